/*
 * Wraps another MemoryCache so that storing a bitmap first evicts an existing key the comparator
 * rates equal to the new key. Reads, removal, listing and clearing go straight to the delegate.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Comparator;

/**
 * 带比较器的图片缓存。写入时先移除比较结果相等的已有Key
 */
public class ComparatorBitmapCache implements MemoryCache {
    private final MemoryCache delegate;
    private final Comparator<String> comparator;

    /**
     * @param delegate 被代理的实际缓存
     * @param comparator 比较器
     */
    public ComparatorBitmapCache(MemoryCache delegate, Comparator<String> comparator) {
        this.delegate = delegate;
        this.comparator = comparator;
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public Bitmap get(String key) {
        return delegate.get(key);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean putSuccessfully;

        // The scan and eviction hold the delegate's lock, and only the first equal key is removed.
        // For example, if the comparator treats "a_100" and "a_200" as equal, putting "a_200"
        // evicts "a_100".
        synchronized (delegate) {
            String containedKey = null;
            for (String contain : delegate.keys()) {
                if (comparator.compare(key, contain) == 0) {
                    containedKey = contain;
                    break;
                }
            }

            if (containedKey != null) {
                delegate.remove(containedKey);
            }
        }

        // The store runs outside the lock, and its result is returned unchanged.
        putSuccessfully = delegate.put(key, value);
        return putSuccessfully;
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public Bitmap remove(String key) {
        return delegate.remove(key);
    }
}
