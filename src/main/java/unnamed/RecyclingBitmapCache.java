package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 可回收的位图缓存类
 * 继承自SizeLimitedBitmapCache，实现基于弱引用的缓存机制
 * 当内存紧张时，被缓存的位图可以被垃圾回收
 */
public class RecyclingBitmapCache extends SizeLimitedBitmapCache {

    // 用于跟踪已缓存的位图列表
    private final List<Bitmap> bitmapPool;

    /**
     * 构造函数
     *
     * @param Capacity 缓存容量限制
     */
    public RecyclingBitmapCache(int Capacity) {
        super(Capacity);
        this.bitmapPool = Collections.synchronizedList(new LinkedList<>());
    }

    /**
     * 创建位图的弱引用
     *
     * @param bitmap 要创建引用的位图
     * @return 弱引用对象
     */
    @Override
    public Reference<Bitmap> createReference(Bitmap bitmap) {
        return new WeakReference<>(bitmap);
    }

    /**
     * 清空缓存
     */
    @Override
    public void clear() {
        bitmapPool.clear();
        super.clear();
    }

    /**
     * 计算位图占用的内存大小
     *
     * @param value 位图对象
     * @return 位图占用的字节数
     */
    @Override
    public int sizeOf(Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }

    /**
     * 移除最旧的位图
     *
     * @return 被移除的位图
     */
    @Override
    public Bitmap evictOldest() {
        return bitmapPool.remove(0);
    }

    /**
     * 放入位图到缓存
     *
     * @param key 缓存键
     * @param value 位图对象
     * @return 是否成功放入缓存
     */
    @Override
    public boolean put(String key, Bitmap value) {
        if (super.put(key, value)) {
            bitmapPool.add(value);
            return true;
        }
        return false;
    }

    /**
     * 移除指定键的位图
     *
     * @param key 缓存键
     * @return 被移除的位图
     */
    @Override
    public Bitmap remove(String key) {
        Bitmap removedBitmap = super.get(key);
        if (removedBitmap != null) {
            bitmapPool.remove(removedBitmap);
        }
        return super.remove(key);
    }
}
