/*
 * Keeps a per-day running total of ad eCPM values and a figure derived from it, and persists both
 * to MMKV. loadAd is the entry point: it passes the loader's id and eCPM to recordValue, which
 * converts the double to a BigDecimal through withDecimal and hands it to recordRevenue.
 * recordRevenue holds the write lock while it resets the totals when the cached day is not today,
 * adds the value, recomputes the derived figure, may notify the caller's callback and saves a
 * StatsSnapshot JSON. InstanceHolder creates the single instance lazily, and the constructor
 * restores the last saved snapshot.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RevenueTracker implements AdLoaderListener2 {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LEGACY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DATE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Guards the count, the totals and cacheDay; recordRevenue takes the write side for the whole
     * read-modify-persist sequence, so concurrent loads cannot lose an increment.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Day strings made with this pattern are what cacheDay and the stored date are compared
     * against, so changing the pattern makes every stored day look stale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    private final MMKV store = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Number of values recorded for the current day; restored from the snapshot and reset to zero
     * on a new day.
     */
    private int adShowCount = 0;
    /**
     * Sum of the eCPM values recorded for the current day.
     */
    private BigDecimal accumulativeEcpm;
    /**
     * Derived from accumulativeEcpm in recordRevenue; it is also the comparison base that decides
     * whether the callback fires.
     */
    private BigDecimal accumulativeArpu;
    /**
     * Day string of the last recorded value; null or empty counts as not today and forces a reset.
     */
    private String cacheDay;

    /**
     * Compares the day stored under DATE_KEY with today. When nothing is stored yet, it stores
     * today and reports true, so the first call on a fresh store counts as cached; when a value
     * exists it is only compared and not rewritten.
     */
    private boolean isTodayCached() {
        long currentTimeMillis = System.currentTimeMillis();
        String string = this.store.getString(DATE_KEY, null);
        if (TextUtils.isEmpty(string)) {
            this.store.putString(DATE_KEY, this.dateFormat.format(Long.valueOf(System.currentTimeMillis())));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046355L) {
                PrintStream printStream = System.out;
                printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean equals = string.equals(this.dateFormat.format(Long.valueOf(System.currentTimeMillis())));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046355L) {
            PrintStream printStream = System.out;
            printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    /**
     * Empty or null input returns false rather than throwing, which is what makes a never-set
     * cacheDay trigger the reset in recordRevenue.
     */
    private boolean isDateToday(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046355L) {
                PrintStream printStream = System.out;
                printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean equals = str.equals(this.dateFormat.format(Long.valueOf(System.currentTimeMillis())));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046355L) {
            PrintStream printStream = System.out;
            printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    private void recordValue(String str, double d, AdLoaderListener2.MessageCallback messageCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The lambda runs synchronously inside withDecimal, so recordRevenue has finished before
        // recordValue returns.
        withDecimal(d, bigDecimal -> {
            recordRevenue(str, messageCallback, bigDecimal);
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046355L) {
            PrintStream printStream = System.out;
            printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static RevenueTracker getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        RevenueTracker instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046355L) {
            PrintStream printStream = System.out;
            printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private void recordRevenue(String str, AdLoaderListener2.MessageCallback messageCallback, BigDecimal bigDecimal) {
        long currentTimeMillis = System.currentTimeMillis();
        // Every step up to the snapshot write happens under the write lock, and the finally block
        // releases it even when logging, arithmetic or the store throws.
        this.lock.writeLock().lock();
        try {
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal);
            // Day rollover: the first value of a new day starts from a count of zero and zero
            // totals instead of adding to the previous day's.
            if (!isDateToday(this.cacheDay)) {
                this.adShowCount = 0;
                this.accumulativeEcpm = new BigDecimal(0);
                this.accumulativeArpu = new BigDecimal(0);
            }
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adShowCount);
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulativeEcpm.toString());
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulativeArpu.toString());
            // The count and the total are updated before the derived figure, so the figure
            // includes the current value.
            this.adShowCount++;
            this.accumulativeEcpm = this.accumulativeEcpm.add(bigDecimal);
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adShowCount);
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulativeEcpm.toString());
            // The derived figure is total × 100 / 1000, that is total / 10, kept to three decimal
            // places and rounded away from zero. Example: a total of 12.34 gives 1234 / 1000 =
            // 1.234; a total of 1.2345 gives 0.12345, rounded up to 0.124.
            BigDecimal divide = this.accumulativeEcpm.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + divide.toString());
            if (isTodayCached()) {
                DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // compareTo ignores scale, so 1.230 and 1.23 count as equal and do not fire the
                // callback; only a numeric change notifies.
                if (divide.compareTo(this.accumulativeArpu) != 0) {
                    DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A null callback is allowed; the value is still recorded and persisted.
                    if (messageCallback != null) {
                        messageCallback.onMessage(divide.toString());
                    }
                }
            } else {
                DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The new figure replaces the old one even when the callback was skipped, so the next
            // call compares against it.
            this.accumulativeArpu = divide;
            this.cacheDay = this.dateFormat.format(Long.valueOf(System.currentTimeMillis()));
            // The snapshot stores the numbers as BigDecimal.toString strings, which the
            // constructor parses back with new BigDecimal.
            String json = StatsSnapshot.toJson(this.adShowCount, this.accumulativeEcpm.toString(), this.accumulativeArpu.toString(), this.cacheDay);
            this.store.putString(STATS_KEY, json);
        } finally {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046355L) {
                PrintStream printStream = System.out;
                printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal string, so 0.1 becomes 0.1 instead of
     * the long binary expansion that new BigDecimal(double) would give. The callback is invoked
     * once, on the calling thread.
     */
    public void withDecimal(double d, ValueCallback2 valueCallback2) {
        long currentTimeMillis = System.currentTimeMillis();
        valueCallback2.onValue(BigDecimal.valueOf(d));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046355L) {
            PrintStream printStream = System.out;
            printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdLoaderListener2
    public void setMessageCallback(AdLoaderListener2.MessageCallback messageCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046355L) {
            PrintStream printStream = System.out;
            printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdLoaderListener2
    public int getStatusCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046355L) {
            PrintStream printStream = System.out;
            printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }

    @Override // unnamed.AdLoaderListener2
    public void loadAd(AdLoader adLoader, AdLoaderListener2.MessageCallback messageCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader is ignored: nothing is recorded and no callback fires.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046355L) {
                PrintStream printStream = System.out;
                printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        recordValue(adLoader.getLoaderId(), adLoader.getEcpm(), messageCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046355L) {
            PrintStream printStream = System.out;
            printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the derived figure held in accumulativeArpu, not the most recent eCPM; it is zero
     * until a snapshot is restored or a value is recorded.
     */
    public BigDecimal getLastEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        BigDecimal bigDecimal = this.accumulativeArpu;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046355L) {
            PrintStream printStream = System.out;
            printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bigDecimal;
    }

    /**
     * Restores state from a stored JSON snapshot when one exists and parses; otherwise the count
     * stays 0 and both totals default to zero, so recordRevenue never sees a null BigDecimal.
     */
    private RevenueTracker() {
        StatsSnapshot statsSnapshot;
        String string = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(string) && (statsSnapshot = JSON.parseObject(string, StatsSnapshot.class)) != null) {
            this.adShowCount = statsSnapshot.currentAdShowCount;
            this.accumulativeEcpm = new BigDecimal(statsSnapshot.accumulativeEcpm);
            this.accumulativeArpu = new BigDecimal(statsSnapshot.accumulativeArpu);
            this.cacheDay = statsSnapshot.cacheDayArpu;
        }
        if (this.accumulativeEcpm == null) {
            this.accumulativeEcpm = new BigDecimal(0);
        }
        if (this.accumulativeArpu == null) {
            this.accumulativeArpu = new BigDecimal(0);
        }
    }

    public static class StatsSnapshot {
        /**
         * These JSONField names are the keys that toJson writes and the constructor reads back;
         * renaming one stops previously saved data from restoring.
         */
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private StatsSnapshot() {
        }

        /**
         * Builds a throwaway snapshot only to serialize it with fastjson; the caller supplies
         * already formatted strings.
         */
        public static String toJson(int adShowCount, String ecpm, String arpu, String cacheDay) {
            long currentTimeMillis = System.currentTimeMillis();
            StatsSnapshot statsSnapshot = new StatsSnapshot();
            statsSnapshot.currentAdShowCount = adShowCount;
            statsSnapshot.accumulativeEcpm = ecpm;
            statsSnapshot.accumulativeArpu = arpu;
            statsSnapshot.cacheDayArpu = cacheDay;
            String json = JSON.toJSONString(statsSnapshot);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046354L) {
                PrintStream printStream = System.out;
                printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM does once under its
         * class-initialization lock, so getInstance returns one shared instance without explicit
         * synchronization.
         */
        private static final RevenueTracker INSTANCE = new RevenueTracker();

        private InstanceHolder() {
        }

        public static RevenueTracker getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            RevenueTracker revenueTracker = INSTANCE;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046355L) {
                PrintStream printStream = System.out;
                printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return revenueTracker;
        }
    }

    /**
     * Receives the converted value from withDecimal.
     */
    public interface ValueCallback2 {
        void onValue(BigDecimal value);
    }
}
