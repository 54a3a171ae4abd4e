/*
 * Lets a waiting thread block until a given number of distinct integer IDs have each been reported
 * through onLoaded, or until a timeout passes. onLoaded records each ID in a sparse boolean set
 * and counts the latch down only the first time that ID is seen, so repeated reports of one ID
 * never count twice. Waiters call await or awaitWithTimeout, which return once the count reaches
 * zero.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CountDownGate
{
    /**
     * Starts at the constructor's count; a count of zero lets every await return at once, and a
     * negative count makes the CountDownLatch constructor throw IllegalArgumentException.
     */
    private final CountDownLatch latch;
    /**
     * IDs that have already been counted; in the shown code it is read and written only from
     * within the synchronized onLoaded, which keeps the check-then-mark step atomic.
     */
    private final SparseBooleanArray loadedIds;

    public CountDownGate(final int count) {
        this.latch = new CountDownLatch(count);
        this.loadedIds = new SparseBooleanArray();
    }

    private boolean isLoaded(final int adType) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean loaded = this.loadedIds.get(adType);
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046375L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    private void markLoaded(final int adType) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.loadedIds.put(adType, true);
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046375L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true if the count reached zero in time and false if the wait elapsed first; the
     * first argument is read in the given unit, so it is milliseconds only when unit is
     * MILLISECONDS.
     */
    public boolean awaitWithTimeout(final long timeoutMillis, final TimeUnit unit) throws Exception {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean await = this.latch.await(timeoutMillis, unit);
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046375L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return await;
    }

    public void await() throws Exception {
        final long currentTimeMillis = System.currentTimeMillis();
        this.latch.await();
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046375L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example with count 2: onLoaded(5), onLoaded(5), onLoaded(7) counts down twice and releases
     * waiters on the third call; later calls with new IDs count down a latch already at zero,
     * which changes nothing.
     */
    public synchronized void onLoaded(final int adType) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (!this.isLoaded(adType)) {
            this.markLoaded(adType);
            this.latch.countDown();
        }
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046374L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
