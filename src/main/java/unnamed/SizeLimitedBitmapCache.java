/*
 * Adds a byte budget to ReferenceBitmapCache by keeping a synchronized list of the cached bitmaps
 * and a running size total. Subclasses supply sizeOf and choose the entry to evict.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SizeLimitedBitmapCache extends ReferenceBitmapCache {

	/**
	 * 16777216 is 16 × 1024 × 1024; exceeding it only logs a warning and does not lower the limit.
	 */
	private static final int MAX_CACHE_BYTES = 16777216;
	private static final int MAX_SIZE_MB = 16;

	private final List<Bitmap> bitmaps;

	private final int maxSize;
	private final AtomicInteger currentSize;

	public SizeLimitedBitmapCache(int maxSize) {
		bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());
		this.maxSize = maxSize;
		currentSize = new AtomicInteger();
		if (maxSize > MAX_CACHE_BYTES) {
			Logger2.warn("You set too large memory cache size (more than %1$d Mb)", MAX_SIZE_MB);
		}
	}

	public int getMaxSize() {
		return maxSize;
	}

	@Override
	public void clear() {
		bitmaps.clear();
		currentSize.set(0);
		super.clear();
	}

	// Evicts entries until the new bitmap fits; a bitmap at least as large as the limit is not tracked.
	@Override
	public boolean put(String key, Bitmap value) {
		boolean result = false;
		int valueSize = sizeOf(value);
		int maxSize = getMaxSize();
		int curSize = currentSize.get();
		// With a limit of 100, a current total of 80 and a new size of 30, entries are evicted
		// until the total is 70 or less.
		if (valueSize < maxSize) {
			while (curSize + valueSize > maxSize) {
				Bitmap removedValue = evictOldest();
				if (bitmaps.remove(removedValue)) {
					curSize = currentSize.addAndGet(-sizeOf(removedValue));
				}
			}
			bitmaps.add(value);
			currentSize.addAndGet(valueSize);
			result = true;
		}

		// The base cache receives every value, including one too large to track; the result
		// reports only whether it was counted.
		super.put(key, value);
		return result;
	}

	@Override
	public Bitmap remove(String key) {
		// The value is fetched before removal so its size can be subtracted from the total.
		Bitmap value = super.get(key);
		if (value != null) {
			if (bitmaps.remove(value)) {
				currentSize.addAndGet(-sizeOf(value));
			}
		}
		return super.remove(key);
	}

	public abstract int sizeOf(Bitmap bitmap);

	public abstract Bitmap evictOldest();
}
