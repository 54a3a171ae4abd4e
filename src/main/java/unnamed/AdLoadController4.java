/*
 * Drives one round of fetching a position configuration for an ad slot held by an
 * AbstractAdScheduler, then hands control back to that scheduler. A load starts from the runnable
 * returned by getTask, which reaches onStop. onStop gathers the best price per ad source from the
 * scheduler's loader chain, posts a timeout task and sends the request with this object as
 * callback. The reply comes back through onSuccess, or through onError when the reply is unusable
 * or the timeout fires, and both paths end in onStart. The loading flag allows only one request in
 * flight, and timedOut makes onSuccess and onError ignore replies that arrive after the timeout.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shares mutable state with the scheduler: it writes flags such as loaded, preloadEnabled and
 * exhausted on session, and reads its loader chain, handler and parent controller.
 */
public class AdLoadController4 implements Controller, PositionConfigCallback {
    /**
     * Delay in milliseconds between sending a request and running timeoutTask, which then reports
     * an error with level 500.
     */
    public static final int retryDelayMs = 5000;

    private final String logTag;

    /**
     * Taken from session.config at construction; it may be null, which onError checks before
     * reporting.
     */
    private final AdLoadController2 adRequest;

    private final AbstractAdScheduler session;

    /**
     * Assigned only in isCancelled from session.adUnitId and used only as the prefix of log lines;
     * before that call it is null and concatenates as "null".
     */
    private String slotId;

    /**
     * True while a request is in flight. onStop sets it by compareAndSet so a second call cannot
     * start a second request, and onSuccess and onError clear it.
     */
    private final AtomicBoolean loading;

    /**
     * Set true only in onSuccess after a non-empty configuration is handed to the parent position.
     * Nothing shown resets it, so from then on onStart takes the parent-controller path whenever a
     * parent exists.
     */
    private volatile boolean configReady;

    // 超时时标标志位
    private volatile boolean timedOut;

    // 超时下一步任务
    private final Runnable timeoutTask;

    /**
     * SystemClock.uptimeMillis() at the moment sendRequest issues the request; onSuccess subtracts
     * it to get the round-trip time, and onError reports it as the base time.
     */
    private long lastRequestTime;

    /**
     * The scheduler's tag and config are copied once, so later changes to session.config are not
     * seen by adRequest, though onStop builds its handle from session.config directly.
     */
    public AdLoadController4(AbstractAdScheduler session) {
        this.session = session;
        this.logTag = session.tag;
        this.adRequest = session.config;
        this.loading = new AtomicBoolean(false);
        timedOut = false;
        // A single Runnable instance is kept so that removeCallbacks in onSuccess and onError
        // cancels exactly the task posted in onStop.
        timeoutTask = this::handleTimeout;
    }

    /**
     * Runs when the runnable from getTask executes: it marks preloading on the scheduler, then
     * starts a request through onStop, which does nothing if one is already in flight.
     */
    private void startLoad() {
        long t0 = System.currentTimeMillis();
        session.preloadEnabled = true;
        DebugLog3.logInfo(logTag, slotId + StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ));
        onStop();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1715829046288L) {
            System.out.println(t1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * Serializes the map with fastjson only when debug logging is on, so the cost is paid only for
     * log output; a null map or disabled logging yields an empty string.
     */
    private String toJsonString(Map<?, ?> map) {
        long t0 = System.currentTimeMillis();
        if (map != null && DebugLog3.isEnabled()) {
            String s = JSON.toJSONString(map);
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1715829046288L) {
                System.out.println(t1 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return s;
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1715829046288L) {
            System.out.println(t1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return "";
    }

    /**
     * Sets the scheduler flags fallbackEnabled2 and isBiddingMode to true; called from onStart and
     * isCancelled before control returns to the scheduler.
     */
    private void markFlagsReady() {
        long t0 = System.currentTimeMillis();
        session.fallbackEnabled2 = true;
        session.isBiddingMode = true;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1715829046288L) {
            System.out.println(t1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * Walks the loader linked list from headLoader via getNextLoader and builds, for each position
     * key, the highest price among loaders that are loading or finished. A loader counts with its
     * ecpm only if it is loaded or a cache hit, otherwise with -1, so a source with only pending
     * loaders maps to -1. For example, loaders A(pending), A(3.0, loaded), B(5.0, cache hit) give
     * {A=3.0, B=5.0}: A's -1 is stored first, then replaced because 3.0 > -1.
     */
    private Map<String, Double> collectPrices() {
        long t0 = System.currentTimeMillis();
        Map<String, Double> priceMap = new HashMap<>();
        String maxSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        double global = 0.0;
        for (AdLoader loader = session.headLoader; loader != null; loader = loader.getNextLoader()) {
            if (loader.isLoading() || loader.isLoadFinished()) {
                // source name
                String source = loader.getAdSource().getPositionKey();
                double price = -1;
                if (loader.isLoaded() || loader.cacheHit) {
                    price = loader.getEcpm();
                }
                Double tempPrice = priceMap.get(source);
                if (tempPrice == null) {
                    priceMap.put(source, price);
                } else {
                    double priceDouble = tempPrice;
                    if (price > priceDouble) {
                        priceMap.put(source, price);
                    }
                }
                // The overall maximum starts at 0.0 and uses a strict comparison, so only positive
                // prices replace maxSource. If no price is positive, the report carries 0.0 with
                // the initial maxSource, and on ties the earlier source in the chain wins.
                if (price > global) {
                    global = price;
                    maxSource = source;
                }
            }
        }
        // The overall best price is reported before the map is returned, so each onStop that
        // passes the loading guard also updates the bid price on the slot.
        reportBidResult(global, maxSource, session.adUnitId);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1715829046288L) {
            System.out.println(t1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return priceMap;
    }

    /**
     * Builds a fresh SlotHandle around adRequest for each report and passes it the price, source
     * key and ad unit id.
     */
    private void reportBidResult(double price, String sourceName, String adGroupId) {
        long t0 = System.currentTimeMillis();
        AdLoadController2.SlotHandle handle = new AdLoadController2.SlotHandle(adRequest);
        handle.updateBidPrice(price, sourceName, adGroupId);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1715829046288L) {
            System.out.println(t1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * Runs via session.loadHandler when no reply arrived within retryDelayMs. onError is called
     * while timedOut is still false, so it still reports and falls back through onStart. timedOut
     * is set only afterwards, so that a late onSuccess or onError returns early.
     */
    private void handleTimeout() {
        long t0 = System.currentTimeMillis();
        onError(500,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        timedOut = true;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1715829046288L) {
            System.out.println(t1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * Reads the volatile flag once, so the caller sees the value written by onSuccess even when
     * that ran on another thread.
     */
    private boolean isConfigReady() {
        long t0 = System.currentTimeMillis();
        boolean b = configReady;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1715829046288L) {
            System.out.println(t1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return b;
    }

    /**
     * Decides where control goes after a request round or for an empty scheduler. Without a parent
     * controller or a received configuration, it clears session.loaded, sets the flags and hands
     * control back to the scheduler: scheduleRefresh when caching is enabled, otherwise
     * executeDeferred.
     */
    @Override
    public void onStart() {
        long t0 = System.currentTimeMillis();
        if (session.parentController == null || !isConfigReady()) {
            // The outer condition can hold for two reasons, and this picks the log message: the
            // else branch means the configuration is ready but there is no parent controller.
            if (!isConfigReady()) {
                DebugLog3.logInfo(logTag, slotId + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            } else {
                DebugLog3.logInfo(logTag, slotId + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            session.loaded = false;
            markFlagsReady();
            if (session.cacheEnabled) {
                session.scheduleRefresh();
            } else {
                session.executeDeferred();
            }
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1715829046288L) {
                System.out.println(t1 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return;
        }
        // With the configuration ready and a parent present, only getAdContext is called on the
        // parent, and its return value is not used here.
        DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ));
        session.parentController.getAdContext();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1715829046288L) {
            System.out.println(t1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * Starts a request unless one is in flight. Prices are collected and the slot refreshed first.
     * timedOut is reset before the timeout is posted, so an earlier timeout does not block the new
     * reply. The timeout is posted before sendRequest, so even a callback delivered during
     * sendRequest can cancel it.
     */
    @Override
    public void onStop() {
        long t0 = System.currentTimeMillis();
        if (!loading.compareAndSet(false, true)) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1715829046288L) {
                System.out.println(t1 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return;
        }
        Map<String, Double> prices = collectPrices();
        AdLoadController2.SlotHandle handle = new AdLoadController2.SlotHandle(session.config);
        handle.refreshSlot();
        timedOut = false;
        session.loadHandler.postDelayed(timeoutTask, retryDelayMs);
        sendRequest(prices, this);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1715829046288L) {
            System.out.println(t1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * Only the first call marks the scheduler exhausted and starts a request; later calls see
     * exhausted already set and do nothing.
     */
    @Override
    public void onCancel() {
        long t0 = System.currentTimeMillis();
        if (!session.exhausted) {
            session.exhausted = true;
            DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
            onStop();
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1715829046288L) {
            System.out.println(t1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * Marks the scheduler loaded when findBestLoader returns a loader; otherwise it clears the
     * loaders with argument true. A refresh is scheduled in either case.
     */
    @Override
    public void onComplete() {
        long t0 = System.currentTimeMillis();
        session.loaded = session.findBestLoader() != null;
        if (!session.loaded) {
            session.clearLoaders(true);
        }
        session.scheduleRefresh();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1715829046288L) {
            System.out.println(t1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * Handles a failed round; it is called from handleTimeout with level 500 and from onSuccess
     * with level -500. It always cancels the pending timeout and clears loading, so a new request
     * can start even when this method returns early.
     */
    @Override
    public void onError(int level, String message) {
        long t0 = System.currentTimeMillis();
        DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ) + level + StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ) + message);
        session.loadHandler.removeCallbacks(timeoutTask);
        loading.set(false);
        // Returns without reporting or calling onStart when the round already timed out (the
        // timeout call itself reported earlier), when there is no config, or while adRequest
        // reports it is still loading.
        if (timedOut || adRequest == null || adRequest.isLoading()) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1715829046288L) {
                System.out.println(t1 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return;
        }
        // Uptime at failure; with baseTime set to lastRequestTime, the two times in the record
        // differ by the request duration, e.g. sent at 10000 and failed at 10350 gives 350 ms.
        long costTime = SystemClock.uptimeMillis();
        TrackedRecord payload = new TrackedRecord();
        payload.setAttempts(adRequest.hashCode());
        payload.setAdUnitId(session.adUnitId);
        payload.setPositionKey(adRequest.getPositionKey());
        payload.setBaseTime(lastRequestTime);
        payload.setTimestamp(costTime);
        payload.setNickname(StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ));
        payload.setPriority2(level);
        payload.setHost3(message);
        payload.setCode(StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ));
        payload.setFlagsBinary(adRequest.getFlagsText());
        payload.setVersion(4);
        EventReporter2.reportFull(payload);
        // After reporting, onStart runs. Unless an earlier round set configReady and a parent
        // controller exists, this falls back to the scheduler's refresh or deferred path.
        onStart();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1715829046288L) {
            System.out.println(t1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * Each call returns a new Runnable, and running it goes through startLoad into onStop.
     */
    @Override
    public Runnable getTask() {
        long t0 = System.currentTimeMillis();
        Runnable r = () -> {
            startLoad();
        };
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1715829046288L) {
            System.out.println(t1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return r;
    }

    /**
     * Builds the request record from the scheduler's key, placement and ad unit id, the config's
     * load status code and position type, and the per-source prices, with callback as its source
     * (this object when called from onStop). The send time is stored just before the request goes
     * out, so onSuccess measures the full round trip.
     */
    public void sendRequest(Map<String, Double> prices, PositionConfigCallback callback) {
        long t0 = System.currentTimeMillis();
        if (DebugLog3.isEnabled()) {
            DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ) + toJsonString(prices));
        }

        MetricRecord req = MetricRecord.newBuilder().withTitle(session.key).withLabel(session.placement)
                .withUnit(session.adUnitId)
                .withCount(adRequest.getLoadStatusCode()).withStatus(adRequest.getPositionType())
                .withEnabled(true).withMetrics(prices).withSource(callback)
                .build();

        lastRequestTime = SystemClock.uptimeMillis();
        AdPositionConfigManager.getInstance(session.context).loadPositionConfig(req);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1715829046288L) {
            System.out.println(t1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * Handles the configuration reply. A reply after the timeout is dropped. A missing or empty
     * adConfig, or a parent that is not an AbstractAdPosition, is turned into onError with level
     * -500.
     */
    @Override
    public void onSuccess(PositionConfigBean bean) {
        long t0 = System.currentTimeMillis();
        DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ));
        session.loadHandler.removeCallbacks(timeoutTask);
        loading.set(false);
        if (timedOut) {
            DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1715829046288L) {
                System.out.println(t1 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return;
        }
        if (bean != null && bean.getAdConfig() != null && bean.getAdConfig().size() != 0) {
            if (!(session.parentController instanceof AbstractAdPosition)) {
                DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
                onError(-500, StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
                long t1 = System.currentTimeMillis() - t0;
                if (t1 > 1715829046288L) {
                    System.out.println(t1 + StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ));
                }
                return;
            }
            DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
            // Marked ready before onStart so that onStart takes the parent-controller path. The
            // elapsed time since sendRequest, e.g. 10350 - 10000 = 350 ms, is passed to the
            // position as its timeout before the configuration is set.
            configReady = true;
            long elapsed = SystemClock.uptimeMillis() - lastRequestTime;
            AbstractAdPosition position = (AbstractAdPosition) session.parentController;
            position.setTimeout(elapsed);
            position.setPositionConfig(bean);
            onStart();
        } else {
            DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
            onError(-500, StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1715829046288L) {
            System.out.println(t1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * Besides answering, this sets slotId and sets the flags when there is no parent. If the
     * scheduler is empty, it runs onStart directly and returns false; otherwise it returns true.
     */
    @Override
    public boolean isCancelled() {
        long t0 = System.currentTimeMillis();
        slotId = session.adUnitId;

        if (session.parentController == null) {
            markFlagsReady();
        }

        DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ));

        if (session.isEmpty()) {
            DebugLog3.logInfo(logTag, slotId + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
            markFlagsReady();
            onStart();

            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1715829046288L) {
                System.out.println(t1 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }

            return false;
        }

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1715829046288L) {
            System.out.println(t1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }

        return true;
    }

}
