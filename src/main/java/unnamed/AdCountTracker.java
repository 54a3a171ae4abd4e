/*
 * Counts ad loads whose style is 4 or 6 and keeps the running total in an MMKV store so it
 * survives restarts. The count starts from the stored value. Each matching loadAd call raises it
 * under a write lock, reports it to the caller's MessageCallback as a decimal string and writes it
 * back to the store. The other listener methods do no counting, and getStatusCode always returns
 * 5.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCountTracker implements AdLoaderListener2 {

    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String lastKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Guards count so that the increment, the callback and the store write of one loadAd call
     * happen together.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV store = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Read once at construction, and 0 when the store holds no value under that key.
     */
    private int count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    @Override
    public void setMessageCallback(MessageCallback messageCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getStatusCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 5;
    }

    @Override
    public void loadAd(AdLoader adLoader, MessageCallback messageCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader returns early without touching count or the store.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adStyle = adLoader.getAdStyle();
        // Only styles 6 and 4 are counted, and any other style sends no message. For example, with
        // count 3 a style-4 loader makes count 4, the callback receives "4" and 4 is stored.
        if (adStyle == 6 || adStyle == 4) {
            lock.writeLock().lock();
            try {
                count++;
                String mid = adLoader.getPositionId();
                DebugLog3.logDebug(countKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + mid);
                DebugLog3.logDebug(countKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                // The callback runs while the write lock is held. If it throws, or messageCallback
                // is null, count is already incremented and the store write below is skipped, but
                // the finally still releases the lock.
                messageCallback.onMessage(String.valueOf(count));
                store.encode(lastKey, count);
            } finally {
                lock.writeLock().unlock();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
