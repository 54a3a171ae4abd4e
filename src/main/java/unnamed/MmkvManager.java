/*
 * Process-wide cache of MMKV stores keyed by ID, reached through the single INSTANCE. getMmkv
 * returns a cached store or calls initialize, which sets up MMKV with Utils.getApp() once, then
 * opens the store and caches it. clearAll empties the contents of every cached store but keeps the
 * stores in the map.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Iterator;

/**
 * MMKV 管理器
 * 负责管理 MMKV 实例的创建和缓存
 */
public class MmkvManager {

  private static final MmkvManager INSTANCE = new MmkvManager();
  private final HashMap<String, MMKV> mmkvCache = new HashMap<>();
  private boolean initialized = false;

  private MmkvManager() {
  }

  /**
   * 获取单例实例
   *
   * @return MmkvManager 实例
   */
  public static MmkvManager getInstance() {

    return INSTANCE;
  }

  /**
   * 清空所有缓存的 MMKV 数据
   */
  public void clearAll() {

    // Only stores opened through getMmkv are reached; stores opened elsewhere are left untouched.
    Iterator<String> keyIterator = this.mmkvCache.keySet().iterator();
    while (keyIterator.hasNext()) {

      String key = keyIterator.next();
      if (this.mmkvCache.containsKey(key)) {

        MMKV mmkv = this.mmkvCache.get(key);
        if (mmkv != null) {

          mmkv.clearAll();
        }
      }
    }
  }

  /**
   * 获取指定 ID 的 MMKV 实例
   *
   * @param mmkvId MMKV 实例的唯一标识符
   * @return MMKV 实例，如果无法创建则返回 null
   */
  public MMKV getMmkv(String mmkvId) {

    // A cache hit returns without initialize, because any cached store was opened after
    // initialization.
    if (this.mmkvCache.containsKey(mmkvId)) {

      MMKV mmkv = this.mmkvCache.get(mmkvId);
      if (mmkv != null) {

        return mmkv;
      }
    }

    // MMKV must be initialized before mmkvWithID; a null result is returned but not cached, so the
    // next call tries again.
    this.initialize();
    MMKV mmkv = MMKV.mmkvWithID(mmkvId);
    if (mmkv != null) {

      this.mmkvCache.put(mmkvId, mmkv);
    }

    return mmkv;
  }

  /**
   * 初始化 MMKV（如果尚未初始化）
   */
  public void initialize() {

    if (!this.initialized) {

      MMKV.initialize(Utils.getApp());
      this.initialized = true;
    }
  }
}
