package unnamed;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Decorator for {@link MemoryCache}. If a cached object is older than the max age then it
 * will be removed from cache on the next access.
 */
public class ExpiringBitmapCache implements MemoryCache {

    private final MemoryCache delegate;
    private final Map<String, Long> maxAgeMap = Collections.synchronizedMap(new HashMap<String, Long>());
    private final long defaultMaxAge;

    /**
     * @param delegate      Wrapped memory cache
     * @param defaultMaxAge Max object age <b>(in seconds)</b>. If object age will exceed this value then it'll be removed from cache on next treatment (and
     *                      therefore be reloaded).
     */
    public ExpiringBitmapCache(MemoryCache delegate, long defaultMaxAge) {
        this.delegate = delegate;
        this.defaultMaxAge = defaultMaxAge * 1000;// to milliseconds
    }

    /**
     * @return Cached bitmap. Returns <b>null</b> if no value is associated to <b>key</b> or if cached value is expired.
     */
    @Override
    public Bitmap get(String key) {
        Long maxAge = maxAgeMap.get(key);
        // May be null if object are added to cache without max age
        if (maxAge != null) {
            if (System.currentTimeMillis() - maxAge > defaultMaxAge) {
                delegate.remove(key);
                maxAgeMap.remove(key);
            }
        }

        return delegate.get(key);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean put = delegate.put(key, value);
        if (put) {
            maxAgeMap.put(key, System.currentTimeMillis());
        }
        return put;
    }

    @Override
    public Bitmap remove(String key) {
        maxAgeMap.remove(key);
        return delegate.remove(key);
    }

    @Override
    public void clear() {
        delegate.clear();
        maxAgeMap.clear();
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }
}
