/*
 * Keeps a size-limited bitmap cache that chooses what to evict by how often each bitmap has been
 * read. A successful put starts the bitmap's count at zero. Each get that finds a counted bitmap
 * adds one. Remove and clear drop counts along with the parent's entries. evictOldest scans the
 * counts under the map's lock, returns the bitmap with the fewest hits and drops its count.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HitCountBitmapCache extends SizeLimitedBitmapCache {

    /**
     * Counts are kept per bitmap rather than per key, so two keys holding the same bitmap share
     * one count.
     */
    private final Map<Bitmap, Integer> hitCounts = Collections.synchronizedMap(new HashMap<>());

    public HitCountBitmapCache(int i) {
        super(i);
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap bitmap) {
        return new WeakReference(bitmap);
    }

    @Override
    public void clear() {
        this.hitCounts.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String str) {
        Bitmap bitmap = super.get(str);
        if (bitmap != null) {
            Integer num = this.hitCounts.get(bitmap);
            if (num != null) {
                // Only bitmaps that already have a count are bumped, so a count of 2 becomes 3.
                this.hitCounts.put(bitmap, Integer.valueOf(num.intValue() + 1));
            }
        }
        return bitmap;
    }

    @Override
    public boolean put(String str, Bitmap bitmap) {
        if (super.put(str, bitmap)) {
            // The count starts at 0 only when the parent accepted the bitmap, so a rejected put
            // leaves no count behind.
            this.hitCounts.put(bitmap, 0);
            return true;
        }
        return false;
    }

    @Override
    public int sizeOf(Bitmap bitmap) {
        // The byte size is bytes per row times rows; for example, 1600 bytes per row and 300 rows
        // give 480000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public Bitmap evictOldest() {
        // Iterating a synchronizedMap's view is only atomic while its lock is held, which is why
        // the scan below sits inside the synchronized block.
        Set<Map.Entry<Bitmap, Integer>> entrySet = this.hitCounts.entrySet();
        Bitmap leastUsed;
        // Picks the bitmap with the fewest hits.
        synchronized (this.hitCounts) {
            leastUsed = null;
            Integer lowestCount = null;
            for (Map.Entry<Bitmap, Integer> entry : entrySet) {
                if (leastUsed == null) {
                    leastUsed = entry.getKey();
                    lowestCount = entry.getValue();
                } else {
                    Integer count = entry.getValue();
                    // Only a strictly lower count replaces the current pick, so on a tie the first
                    // entry the iteration meets wins.
                    if (count.intValue() < lowestCount.intValue()) {
                        lowestCount = count;
                        leastUsed = entry.getKey();
                    }
                }
            }
        }
        // If no counts exist, leastUsed stays null, this remove does nothing, and null is
        // returned.
        this.hitCounts.remove(leastUsed);
        return leastUsed;
    }

    @Override
    public Bitmap remove(String str) {
        // The lookup goes through super.get, so finding the bitmap here does not raise its hit
        // count.
        Bitmap bitmap = super.get(str);
        if (bitmap != null) {
            this.hitCounts.remove(bitmap);
        }
        return super.remove(str);
    }
}
