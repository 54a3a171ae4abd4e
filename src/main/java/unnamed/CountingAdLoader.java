/*
 * Keeps a persistent counter in an MMKV store. The counter is loaded when an instance is created,
 * raised under a write lock on each setMessageCallback call, passed to the callback as a decimal
 * string and written back. Counting is skipped when a UserApi service is registered and its last
 * sync is more than a day old. getStatusCode returns a fixed code, and loadAd only times itself.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 计数实现：每次回调时递增计数并持久化到MMKV
 */
public class CountingAdLoader implements AdLoaderListener2 {

    private static final String countTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String timeTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only the write lock is taken here; it makes increment, callback and save one step, so
     * concurrent calls each get a distinct count.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV kv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    /**
     * The starting value is read from the store in the instance initializer and is 0 when the key
     * is absent.
     */
    private int count;

    {
        count = kv.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * 递增计数并通过回调返回
     *
     * @param recordCount 回调
     */
    @Override
    public void setMessageCallback(MessageCallback recordCount) {

        long startTime = System.currentTimeMillis();

        // With no UserApi registered, the age check is skipped and counting always goes ahead.
        UserApi userApi = ServiceLocator.getService(UserApi.class);
        if (userApi != null) {
            // 距上次同步超过一天则不计数
            if (System.currentTimeMillis() - userApi.getLastSyncTime() > 1 * 24 * 60 * 60 * 1000L) {
                DebugLog3.logDebug(countTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715829046358L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }

        lock.writeLock().lock();
        try {
            // The increment comes before the callback, so a stored 4 makes the callback receive
            // "5" and then 5 is saved. If onMessage throws, the save is skipped but the in-memory
            // count stays raised.
            count++;
            DebugLog3.logDebug(countTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + count);
            recordCount.onMessage(String.valueOf(count));
            kv.encode(countKey, count);
        } finally {
            // Unlocking in finally releases the lock even when the callback or the save throws.
            lock.writeLock().unlock();
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715829046358L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    @Override
    public int getStatusCode() {

        long startTime = System.currentTimeMillis();

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715829046358L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return 10030;
    }

    /**
     * 空实现
     *
     * @param adLoader 广告加载器
     * @param callback 回调
     */
    @Override
    public void loadAd(AdLoader adLoader, MessageCallback callback) {

        long startTime = System.currentTimeMillis();

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715829046358L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
