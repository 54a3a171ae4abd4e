/*
 * Keeps a running count of ad shows and a summed revenue, restored from MMKV as JSON when
 * constructed and written back after every counted show. The listener entry point loadAd passes
 * the loader's id and eCPM to reportRevenue. reportRevenue drops the report when the user
 * session's sync time is over a day old, and otherwise hands the value to RevenueTracker for
 * conversion to BigDecimal. accumulateRevenue then holds the write lock while it updates the
 * totals, derives a scaled value, notifies the callback when that value changed, and persists the
 * state.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements AdLoaderListener2 {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The write lock covers updates of showCount, totalRevenue and lastEcpm together with the
     * save, so the stored JSON always reflects one consistent state.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private BigDecimal totalRevenue;

    private int showCount = 0;

    /**
     * Holds the last derived value; the callback fires only when a newly derived value differs
     * from it.
     */
    private BigDecimal lastEcpm;

    private final MMKV storage;

    public AdRevenueTracker() {
        storage = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String revenueJson = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(revenueJson)) {
            // The JSON fields map back crosswise to serialize: accumulativeEcpm holds totalRevenue
            // and accumulativeArpu holds lastEcpm.
            RevenueState state = JSON.parseObject(revenueJson, RevenueState.class);
            if (state != null) {
                showCount = state.showCount;
                totalRevenue = new BigDecimal(state.accumulativeEcpm);
                lastEcpm = new BigDecimal(state.accumulativeArpu);
            }
        }
        // Zero defaults cover a first run with nothing stored, so later add and compareTo calls
        // never see null.
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    @Override
    public void setMessageCallback(MessageCallback callback) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getStatusCode() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }

    @Override
    public void loadAd(AdLoader adLoader, MessageCallback callback) {
        long startTime = System.currentTimeMillis();
        // Only the loader's id and eCPM are used, and the id only appears in debug logs.
        reportRevenue(adLoader.getLoaderId(), adLoader.getEcpm(), callback);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportRevenue(String id, double impressionRevenue, MessageCallback callback) {
        long startTime = System.currentTimeMillis();
        UserApi userSession = ServiceLocator.get(UserApi.class);
        if (userSession != null) {
            long lastSyncTime = userSession.getLastSyncTime();
            // more than one day since the session's time: skip
            if (System.currentTimeMillis() - lastSyncTime > 86400000L) {
                DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715829046357L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Conversion to BigDecimal is left to RevenueTracker, and accumulation happens only when
        // it invokes this lambda.
        RevenueTracker.getInstance().withDecimal(impressionRevenue, decimal -> {
            accumulateRevenue(id, userSession, callback, decimal);
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void accumulateRevenue(String id, UserApi userSession, MessageCallback callback, BigDecimal estimatedArpu) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + estimatedArpu);
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastEcpm.toString());
            // The count and sum are updated before the derived value is computed, so that value
            // includes this show.
            showCount++;
            totalRevenue = totalRevenue.add(estimatedArpu);
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            // The derived value is totalRevenue times 100 divided by 1000, kept to three decimals
            // and rounded away from zero. For a total of 1.2345 this gives 123.45 / 1000 =
            // 0.12345, which is stored as 0.124.
            BigDecimal ecpm = totalRevenue.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm.toString());
            // Without a session the show is still counted and saved, but no message is sent.
            if (userSession != null) {
                long lastSyncTime = userSession.getLastSyncTime();
                // The one-day age test is repeated here because the session's sync time is read
                // again when the lambda runs, after the earlier check in reportRevenue.
                if (System.currentTimeMillis() - lastSyncTime <= 86400000L) {
                    // compareTo ignores scale, so 0.120 and 0.12 count as equal. A value unchanged
                    // after rounding sends nothing.
                    if (ecpm.compareTo(lastEcpm) != 0) {
                        DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            callback.onMessage(ecpm.toString());
                        }
                    }
                } else {
                    DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // lastEcpm is updated even when no message was sent, so the next comparison is against
            // the newest value.
            lastEcpm = ecpm;
            // Argument order matters here: the second argument becomes accumulativeEcpm and the
            // third becomes accumulativeArpu, which is how the constructor reads them back.
            String json = RevenueState.serialize(showCount, totalRevenue.toString(), lastEcpm.toString());
            storage.encode(STORAGE_KEY, json);
        } finally {
            lock.writeLock().unlock();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715829046357L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Defines the JSON shape of the saved state. The JSONField names are the stored keys, so
     * renaming them stops previously saved data from being read.
     */
    public static class RevenueState {

        @JSONField(name = "currentAdShowCount")
        public int showCount;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        private RevenueState() {
        }

        public static String serialize(int showCount, String accumulativeEcpm, String accumulativeArpu) {
            long startTime = System.currentTimeMillis();
            RevenueState state = new RevenueState();
            state.showCount = showCount;
            state.accumulativeEcpm = accumulativeEcpm;
            state.accumulativeArpu = accumulativeArpu;
            String jSONString = JSON.toJSONString(state);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715829046357L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jSONString;
        }
    }
}
