/*
 * Caches views by string key through weak references, so a cached view can still be garbage
 * collected, after which a lookup returns null. cacheView stores or replaces an entry and getView
 * reads one. clearCache empties the map and sets it to null, after which cacheView does nothing
 * and getView returns null for the rest of this object's life.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeakViewCache {
    /**
     * Becomes null only after clearCache runs on a non-empty map; every method checks for null
     * first.
     */
    private Map<String, WeakReference<? extends View>> viewCache;

    public WeakViewCache() {
        this.viewCache = new HashMap();
    }

    public void clearCache() {
        long start = System.currentTimeMillis();
        // An empty map is left in place, so the cache stays usable if clearCache runs before
        // anything was cached.
        if (this.viewCache == null || this.viewCache.isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046117L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        for (Map.Entry<String, WeakReference<? extends View>> entry : this.viewCache.entrySet()) {
            WeakReference<? extends View> weakReference = entry.getValue();
            if (weakReference != null) {
                // Each reference is cleared explicitly before the map itself is emptied and
                // dropped.
                weakReference.clear();
            }
        }
        this.viewCache.clear();
        // once cleared, the cache is disabled for further use
        this.viewCache = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046117L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public <T extends View> void cacheView(String str, T t) {
        long start = System.currentTimeMillis();
        if (this.viewCache == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046117L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        WeakReference<? extends View> weakReference = this.viewCache.get(str);
        // A new reference is made when the key is absent, its view was collected, or a different
        // view is passed; passing the same live view again keeps the existing entry. Example:
        // cacheView("a", v1) then cacheView("a", v2) replaces the entry so getView("a") returns
        // v2.
        if (weakReference == null || weakReference.get() == null || weakReference.get() != t) {
            weakReference = new WeakReference<>(t);
            this.viewCache.put(str, weakReference);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046117L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View getView(String str) {
        long start = System.currentTimeMillis();
        if (this.viewCache == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046117L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            return null;
        }
        WeakReference<? extends View> weakReference = this.viewCache.get(str);
        // Null for an unknown key or for a view that has already been collected.
        View view = weakReference != null ? weakReference.get() : null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046117L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
