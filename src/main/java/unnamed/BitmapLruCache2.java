/*
 * Caches bitmaps in a size-limited base cache, which gets weak references from createReference. A
 * synchronized, access-ordered LinkedHashMap holds strong references to the same bitmaps in
 * least-recently-used order. put stores in the base first and copies into the strong map only when
 * the base accepts the bitmap. get, remove and clear touch both maps, and evictOldest takes the
 * eldest entry from the strong map.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bitmap cache holding weak references, with recently used entries also kept in an access-ordered map.
 */
public class BitmapLruCache2 extends SizeLimitedBitmapCache {

    private static final int INITIAL_CAPACITY = 10;
    /**
     * A load factor above 1 lets the table hold more entries than it has buckets before it
     * resizes.
     */
    private static final float LOAD_FACTOR = 1.1f;

    /**
     * The true flag orders iteration by access, eldest first, which evictOldest relies on.
     */
    private final Map<String, Bitmap> strongRefs = Collections.synchronizedMap(
            new LinkedHashMap<String, Bitmap>(INITIAL_CAPACITY, LOAD_FACTOR, true));

    /** @param sizeLimit maximum cache size */
    public BitmapLruCache2(int sizeLimit) {
        super(sizeLimit);
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }

    @Override
    public void clear() {
        strongRefs.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String key) {
        // touch the entry so the access-ordered map marks it as recently used
        strongRefs.get(key);
        return super.get(key);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        // A bitmap the base rejects is never added to the strong map, so the two maps agree on
        // what is cached.
        if (super.put(key, value)) {
            strongRefs.put(key, value);
            return true;
        }
        return false;
    }

    @Override
    public int sizeOf(Bitmap value) {
        // Size in bytes is the row stride times the height: a 100×50 bitmap with 400-byte rows
        // counts as 20,000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap evictOldest() {
        // Iterating a view of a synchronized map needs the map's own lock held by hand. Returns
        // null when nothing is held.
        synchronized (strongRefs) {
            Iterator<Map.Entry<String, Bitmap>> it = strongRefs.entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry<String, Bitmap> eldest = it.next();
                Bitmap value = eldest.getValue();
                it.remove();
                return value;
            }
            return null;
        }
    }

    @Override
    public Bitmap remove(String key) {
        strongRefs.remove(key);
        return super.remove(key);
    }
}
