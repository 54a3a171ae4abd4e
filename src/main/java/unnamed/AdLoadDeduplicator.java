/*
 * Skips repeat loads of an ad item. loadAd builds a key from the item and returns early when an
 * MMKV store records that key as loaded, or when the key is already in the in-memory pending list.
 * Otherwise it marks the key pending and posts the item through ApiClient2. The success callback
 * stores the key in MMKV, but the error callback only clears the pending mark, so a failed load
 * can be retried while a finished one stays suppressed.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 广告加载去重处理器
 * <p>
 * 功能：
 * 1. 防止相同广告的并发请求
 * 2. 记录已加载的广告，避免重复加载
 */
public class AdLoadDeduplicator {
    /**
     * Created lazily by getInstance; volatile so that a thread seeing a non-null value also sees
     * the fully constructed object.
     */
    private static volatile AdLoadDeduplicator instance;
    private static final String mmkvKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 存储正在加载中的广告key集合
    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();

    private AdLoadDeduplicator() {
    }

    /**
     * Writes the loaded mark to MMKV before removing the pending mark, so a loadAd arriving in
     * between still finds one of the two marks and does not post again.
     */
    private void onLoadSuccess(String keyString, TestMatchInfo item2, JSONObject resultObject) {
        // 获取mmkv实例
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvKey);
        if (mmkv != null) {
            mmkv.encode(keyString, true);
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String detailMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + item2.toString()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // 从pending列表移除
        pendingKeys.remove(keyString);
    }

    /**
     * Clears only the pending mark and writes nothing to MMKV, so the next loadAd for this key
     * posts a fresh request.
     */
    private void onLoadError(TestMatchInfo item1, String keyString, VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String detailMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + item1.toString()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        // 从pending列表移除
        pendingKeys.remove(keyString);
    }


    /**
     * 获取单例实例
     */
    public static AdLoadDeduplicator getInstance() {
        if (instance == null) {
            synchronized (AdLoadDeduplicator.class) {
                if (instance == null) {
                    instance = new AdLoadDeduplicator();
                }
            }
        }
        return instance;
    }

    /**
     * 开始加载广告（去重处理）
     *
     * @param item2 广告信息
     */
    public void loadAd(TestMatchInfo item2) {
        // The key is a plain concatenation, so owner "ab" with testName "c" and owner "a" with
        // testName "bc" both give "abc" and count as one ad.
        String keyString = item2.owner + item2.testName;
        try {
            MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvKey);
            // A key stored as true means an earlier load succeeded, so nothing is posted; when the
            // store is null, only the pending check below prevents a repeat.
            if (mmkv != null && mmkv.decodeBool(keyString)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String detailMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + item2.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            //还没有保存，则准备保存
            if (pendingKeys.contains(keyString)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String detailMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + item2.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            // 标记为正在加载,加入至pending列表
            pendingKeys.add(keyString);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String detailMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + item2.toString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            // 发起加载请求
            ApiClient2.getInstance().postRequest(
                    item2,
                    resultObject -> onLoadSuccess(keyString, item2, resultObject),
                    error -> onLoadError(item2, keyString, error)
            );
        } catch (Exception ex) {
            // Any exception raised here, including one from postRequest, clears the pending mark
            // so that the key does not stay blocked and a later call can retry.
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String detailMsg1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + item2.toString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ex.getMessage();
            // 从pending列表移除
            pendingKeys.remove(keyString);
        }
    }
}
