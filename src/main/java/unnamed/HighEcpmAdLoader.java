/*
 * Preloads ads for high-eCPM pool positions and keeps the cache for each position type topped up.
 * Config items come from a cached bean, which is fetched again when it is missing or older than
 * twelve hours, and success-pool items are merged ahead of error-pool items. startPreload queues
 * the items in pendingItems, and preloadBatch starts a bounded number of loads; each load that
 * finishes pulls the next item through advanceQueue. readyKeys tracks position types that have a
 * load in flight, and once both the queue and readyKeys are empty, the batch flag is cleared and
 * AdPreloadManager bidding starts. After a load result, attemptLoad schedules a delayed refill
 * whose delay grows with each consecutive attempt for that type.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 高eCPM预加载
 */
public final class HighEcpmAdLoader {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Queue for the batch preload, consumed from the head. startPreload replaces it with the fresh
     * list built by mergePoolConfigs, so removing entries never touches the bean's own lists.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();
    /**
     * Position-type keys whose load is configured but has not yet reported back. A key is added
     * after a controller is set up and evicted in its load callbacks. It blocks a duplicate load
     * of the same type and keeps the batch open while non-empty.
     */
    private final Set<String> readyKeys = new HashSet<>();
    /**
     * Consecutive refill attempt count per position type, which feeds computeRetryDelay. It is
     * stored only when the delayed task runs, and reset to zero after a successful load or once
     * the cache is full.
     */
    private final Map<String, Integer> cacheCounts = new HashMap<>();
    /**
     * Position types that have a delayed refill scheduled but not yet run. Both attemptLoad and
     * requestAdLoad skip a type while it is present here.
     */
    private final Set<String> loadingKeys = Collections.synchronizedSet(new HashSet<>());
    /**
     * Guards readyKeys only. Reads take the read lock and changes take the write lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final List<ValueCallback2<AdInfo3>> listeners = new ArrayList<>();
    /**
     * True while a batch preload runs. While it is set, requestAdLoad does nothing.
     */
    private final AtomicBoolean loadingFlag = new AtomicBoolean(false);

    /**
     * Set only when a remote fetch succeeds. isConfigStale measures the twelve-hour window from
     * this value.
     */
    private long lastFetchTime;
    /**
     * Reset at the start of every config fetch and passed to each controller through
     * setPositionConfig.
     */
    private long loadStartTime;
    /**
     * Set on every fetch outcome, including when the cached bean is used or the request fails, and
     * passed to controllers along with loadStartTime.
     */
    private long lastFallbackTime;

    /**
     * Returns the single instance held by InstanceHolder. All shared state lives on that instance.
     */
    public static HighEcpmAdLoader getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Begins a batch preload. The flag is raised first, then config items are resolved (cached or
     * fetched), then preloadBatch starts at most concurrency loads. The flag stays up until the
     * queue drains.
     */
    public void startPreload(int concurrency) {
        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the flag is already true it stays true, so a second call still proceeds and replaces
        // the queue.
        loadingFlag.compareAndSet(false, true);
        fetchConfigsIfStale(new ResultCallback7<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {

            // Replaces the queue before starting the batch, so preloadBatch sees only the items
            // just resolved.
            private void handleItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                setPendingItems(HighEcpmAdLoader.this, items);
                preloadBatch(concurrency);
            }

            @Override
            public void onError(String message) {
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // With no items there is no batch to finish, so the flag is cleared here.
                // Otherwise requestAdLoad would stay blocked.
                getLoadingFlag(HighEcpmAdLoader.this).compareAndSet(true, false);
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                handleItems((List) items);
            }

        });
    }

    /**
     * Starts an on-demand load for one type, unless a batch preload is running or a delayed refill
     * for this type is already pending.
     */
    public void requestAdLoad(String adType, String tag) {
        if (loadingFlag.get()) {
            DebugLog3.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (loadingKeys.contains(adType)) {
            DebugLog3.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItemByType(adType);
        // item is null when the cached config is missing or stale, or has no matching type. In
        // that case the load is forced without checking the cache, and loadAdForType fetches the
        // config again.
        if (item == null || !hasEnoughCache(item)) {
            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getInstance() returns this same object, so this is an ordinary call on the current
            // loader.
            getInstance().loadAdForType(adType);
        }
    }

    /**
     * Starts up to count loads from the head of the queue. Each finished load calls advanceQueue
     * to start one more, so at most about count run at a time until the queue empties.
     */
    private void preloadBatch(int count) {
        // 已空
        if (pendingItems == null || pendingItems.isEmpty()) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadingFlag.compareAndSet(true, false);
            AdPreloadManager.getInstance().startBidding();
            return;
        }

        // 已填满
        pendingItems.removeIf(this::hasEnoughCache);
        if (pendingItems.isEmpty()) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager.getInstance().startBidding();
            loadingFlag.compareAndSet(true, false);
            return;
        }

        // For example, with 5 items left and count 2, two loads start now and the other three
        // start one at a time as loads report back.
        int limit = Math.min(pendingItems.size(), count);
        for (int i = 0; i < limit; i++) {
            // loadAd on a type already in flight removes the item and chains into advanceQueue,
            // which can drain the queue before the loop ends.
            if (pendingItems.isEmpty()) {
                return;
            }
            // Always the head, because loadAd removes the item it is given on both of its
            // branches.
            loadAd(pendingItems.get(0));
        }

    }

    /**
     * Listeners receive an AdInfo3 from fireListeners each time a load succeeds, in either the
     * batch path or the single-item path.
     */
    public void addListener(ValueCallback2<AdInfo3> listener) {
        listeners.add(listener);
    }

    public boolean removeListener(ValueCallback2<AdInfo3> listener) {
        return listeners.remove(listener);
    }

    /**
     * Builds a new list with success-pool items first, then error-pool items. A null or empty list
     * is skipped. Because of this order, any lookup by type that takes the first match prefers a
     * success-pool item.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> mergePoolConfigs(HighEcpmPositionConfigBean bean) {
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pools = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> success = bean.poolConfigs;
        if (success != null && !success.isEmpty()) {
            pools.addAll(success);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> fail = bean.errorPoolConfigs;
        if (fail != null && !fail.isEmpty()) {
            pools.addAll(fail);
        }
        return pools;
    }

    /**
     * Delay grows linearly from minDuration to maxDuration over stepCount attempts, then stays
     * capped at maxDuration. The result is scaled by 1000. Example: min 5, max 30, stepCount 6
     * gives step 5 and diff 5. Attempt 1 gives 5000, attempt 3 gives 15000, and attempt 7 gives
     * min(35, 30) × 1000 = 30000.
     */
    public static int computeRetryDelay(int count, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // A stepCount of 0, 1 or 2 gives step 1, which avoids dividing by zero. With step 1, the
        // second attempt already reaches max.
        int step = Math.max(1, item.stepCount - 1);
        int max = item.maxDuration;
        int min = item.minDuration;
        // Integer division truncates the step size. For example, min 5, max 30 and stepCount 4
        // give diff 25 / 3 = 8, so attempt 4 gives 29 and only attempt 5 is capped at 30.
        int diff = (max - min) / step;
        int delay = Math.min(min + (count - 1) * diff, max);
        DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + diff + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return delay * 1000;
    }

    public boolean isConfigStale(HighEcpmPositionConfigBean bean) {
        // 43200000 ms is twelve hours. A null bean is always stale, so callers that see false can
        // merge the bean without a null check.
        return System.currentTimeMillis() - lastFetchTime > 43200000L || bean == null;
    }

    /**
     * Decides whether a position passes the high pool filter in the global source config. It
     * returns true whenever that filter is missing or empty. For the first pool entry whose adType
     * equals the config's position type, it returns false only when that entry's positionId list
     * contains the adType argument.
     */
    public boolean isAllowedByConfig(String adType, PositionConfigBean config) {
        AdConfig3 globalConfig = AdPositionCache.getSourceInfo();
        if (config == null || globalConfig == null) {
            DebugLog3.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        if (globalConfig.highPoolConfigList == null || globalConfig.highPoolConfigList.size() == 0) {
            DebugLog3.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        if (AppBootstrap.isFeatureOn()) {
            // Builds a dump of every pool entry and its position ids, only when the feature switch
            // is on.
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig3.PoolConfig poolConfig : globalConfig.highPoolConfigList) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(poolConfig.adType);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (poolConfig.positionId != null) {
                    for (String id : poolConfig.positionId) {
                        sb.append(id);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            DebugLog3.logDebug(logTag, sb.toString());
        }

        int adType2 = config.getAdPositionType();
        // Only the first entry with a matching type decides the result. Later entries with the
        // same type are never checked.
        for (AdConfig3.PoolConfig pc : globalConfig.highPoolConfigList) {
            if (adType2 != pc.adType) {
                continue;
            }

            if (pc.positionId == null || pc.positionId.isEmpty()) {
                DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            // The string argument is matched against the id list. For example, if the list holds
            // the argument, allow is false and the position is filtered out.
            boolean allow = !pc.positionId.contains(adType);
            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + allow);
            return allow;
        }

        // 全部放行
        DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Always requests the config remotely, without a staleness check. It falls back to the bean
     * cached before the request if the request fails. Callers get the merged item list through
     * callback.
     */
    public void fetchConfigs(ResultCallback7<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        loadStartTime = System.currentTimeMillis();

        // Read before the request starts, so the fallback in onError uses this snapshot rather
        // than anything saved later.
        HighEcpmPositionConfigBean bean = AdPositionCache.getHighEcpmConfig();

        AdPositionConfigManager.getInstance(AppBootstrap.getApplication())
                .requestHighEcpmConfig(new ResultCallback7<HighEcpmPositionConfigBean>() {
                    public void handleBean(HighEcpmPositionConfigBean data) {
                        lastFetchTime = System.currentTimeMillis();
                        lastFallbackTime = System.currentTimeMillis();

                        BidLimitChecker.getInstance().updateFromHighEcpm(data);
                        // The callback runs before the new bean is saved to AdPositionCache, and
                        // BidLimitChecker is updated before either step.
                        callback.onSuccess(mergePoolConfigs(data));
                        AdPositionCache.saveHighEcpmConfig(data);
                    }

                    @Override
                    public void onError(String msg) {
                        lastFallbackTime = System.currentTimeMillis();

                        ErrorReport error = new ErrorReport();
                        error.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        error.message = msg;
                        EventReporter2.reportObject(error.toJson());

                        // When a cached bean exists, a failed request still reports success with
                        // the old items. onError is reached only when there is no cache at all.
                        if (bean != null) {
                            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            BidLimitChecker.getInstance().updateFromHighEcpm(bean);
                            callback.onSuccess(mergePoolConfigs(bean));
                        } else {
                            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            callback.onError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(HighEcpmPositionConfigBean data) {
                        handleBean(data);
                    }
                });
    }

    // Uses the cached config unless it is missing or stale
    private void fetchConfigsIfStale(ResultCallback7<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // loadStartTime is reset even when the cache is fresh, so each controller's timestamps
        // reflect the latest resolve.
        loadStartTime = System.currentTimeMillis();

        HighEcpmPositionConfigBean bean = AdPositionCache.getHighEcpmConfig();

        if (isConfigStale(bean)) {
            AdPositionConfigManager.getInstance(AppBootstrap.getApplication())
                    .requestHighEcpmConfig(new ResultCallback7<HighEcpmPositionConfigBean>() {
                        public void handleBean(HighEcpmPositionConfigBean data) {
                            lastFetchTime = System.currentTimeMillis();
                            lastFallbackTime = System.currentTimeMillis();

                            BidLimitChecker.getInstance().updateFromHighEcpm(data);
                            callback.onSuccess(mergePoolConfigs(data));
                            AdPositionCache.saveHighEcpmConfig(data);
                        }

                        @Override
                        public void onError(String msg) {
                            lastFallbackTime = System.currentTimeMillis();

                            ErrorReport error = new ErrorReport();
                            error.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                            error.message = msg;
                            EventReporter2.reportObject(error.toJson());

                            if (bean != null) {
                                BidLimitChecker.getInstance().updateFromHighEcpm(bean);
                                callback.onSuccess(mergePoolConfigs(bean));
                            } else {
                                callback.onError(msg);
                            }
                        }

                        @Override
                        public void onSuccess(HighEcpmPositionConfigBean data) {
                            handleBean(data);
                        }
                    });
        } else {
            // The fresh cached bean is used directly. lastFallbackTime is refreshed, but
            // lastFetchTime is not, so the twelve-hour window still counts from the last remote
            // success.
            lastFallbackTime = System.currentTimeMillis();
            BidLimitChecker.getInstance().updateFromHighEcpm(bean);
            callback.onSuccess(mergePoolConfigs(bean));
        }
    }

    /**
     * Forces a remote config fetch, then starts a single load for the first item of the matching
     * type if that type's cache is short. Unlike loadAdsFor, it does not check whether
     * AdPreloadManager is preloading.
     */
    public void loadAdForType(String adType) {
        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        fetchConfigs(new ResultCallback7<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                if (data != null && !data.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : data) {
                        // Types are compared as strings, and the first match wins, so success-pool
                        // items are tried before error-pool items. The return ends the search
                        // whether or not a load started.
                        if (adType.equals(String.valueOf(item.getAdPositionType()))) {
                            if (!checkCacheSufficient(HighEcpmAdLoader.this, item)) {
                                triggerLoad(HighEcpmAdLoader.this, item);
                            } else {
                                DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String message) {
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

        });
    }

    /**
     * Looks up the first item of the given type in the cached bean, without any network call. It
     * returns null when the bean is missing or older than twelve hours.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItemByType(String adType) {
        HighEcpmPositionConfigBean bean = AdPositionCache.getHighEcpmConfig();
        if (!isConfigStale(bean)) {
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = mergePoolConfigs(bean);
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                if (String.valueOf(item.getAdPositionType()).equals(adType)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Batch-path load for one queued item. Either way the item leaves the queue. If its type is
     * already in flight, it is skipped and the next item starts; otherwise a controller is
     * configured and the type joins readyKeys.
     */
    private void loadAd(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final String typeKey = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();

        // A second item with the same position type would start a duplicate load, so it is dropped
        // instead.
        if (isReadyKey(typeKey)) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            pendingItems.remove(item);
            advanceQueue();
        } else {
            ValueHolder info = new ValueHolder(poolId);
            AdLoadController2 controller = new AdLoadController2(AppBootstrap.getApplication(), info, new ViewStateHolder());
            controller.setLoadCallback(new AdEventLogger() {

                @Override
                public void onAdLoaded() {
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    // The key is evicted before processNext, so advanceQueue sees the true
                    // in-flight set. For the last load, readyKeys is empty at that point, which
                    // lets the batch end and bidding start.
                    evictReadyKey(HighEcpmAdLoader.this, typeKey);
                    processNext(HighEcpmAdLoader.this);
                    fireListeners(HighEcpmAdLoader.this, controller.getLoaderInfo(), item.getAdPositionType());
                    // Passes true, which resets the attempt count, so any further refill for this
                    // type starts again at minDuration.
                    requestAttempt(HighEcpmAdLoader.this, true, typeKey, item);
                }

                @Override
                public void onAdFailed(String failReason) {
                    DebugLog3.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    evictReadyKey(HighEcpmAdLoader.this, typeKey);
                    processNext(HighEcpmAdLoader.this);

                    List<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                    List<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                    // A failed item is retried only if it carries ad or bid configs. The count is
                    // not reset, so each retry waits longer.
                    boolean isFallTo = (adConfig != null && !adConfig.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty());

                    if (isFallTo) {
                        requestAttempt(HighEcpmAdLoader.this, false, typeKey, item);
                    }
                }
            });
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            controller.setCacheKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            controller.setPositionConfig(item, loadStartTime, lastFallbackTime);

            // The queue entry is removed and the key marked in flight only after the controller is
            // fully configured.
            pendingItems.remove(item);
            addReadyKey(typeKey);
        }
    }

    /**
     * Single-item load used outside the batch. It does not touch pendingItems and does not advance
     * the queue. Its key still joins readyKeys, so while it runs it also holds back the end of a
     * batch.
     */
    private void startLoadingItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final String positionType = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        ValueHolder info = new ValueHolder(poolId);
        // Returns without starting a load if this type is already loading in either path.
        if (isReadyKey(positionType)) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            return;
        }

        final AdLoadController2 c = new AdLoadController2(AppBootstrap.getApplication(), info, null);
        c.setLoadCallback(new AdEventLogger() {

            @Override
            public void onAdLoaded() {
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);

                evictReadyKey(HighEcpmAdLoader.this, positionType);
                fireListeners(HighEcpmAdLoader.this, c.getLoaderInfo(), item.getAdPositionType());
                requestAttempt(HighEcpmAdLoader.this, true, positionType, item);
            }


            @Override
            public void onAdFailed(String failReason) {
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);

                evictReadyKey(HighEcpmAdLoader.this, positionType);
                // Unlike the batch path, a failure here always schedules a refill, with the
                // attempt count not reset.
                requestAttempt(HighEcpmAdLoader.this, false, positionType, item);
            }

        });
        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        c.setPositionConfig(item, loadStartTime, lastFallbackTime);

        addReadyKey(positionType);
    }

    /**
     * Starts the next queued item. When the queue is empty, the batch ends only once no loads
     * remain in flight, so the last load to report back is the one that clears the flag and starts
     * bidding.
     */
    private void advanceQueue() {
        if (!pendingItems.isEmpty()) {
            loadAd(pendingItems.get(0));
        } else {
            if (!hasReadyKeys()) {
                DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadingFlag.compareAndSet(true, false);
                AdPreloadManager.getInstance().startBidding();
            }
        }
    }

    /**
     * Resets the count so the next computeRetryDelay call uses attempt 1, which gives minDuration.
     */
    private void resetCacheCount(String adPositionType) {
        cacheCounts.put(adPositionType, 0);
        DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs after the retry delay. If the cache filled in the meantime, the chain stops and the
     * count resets. Otherwise the attempt number is stored and a new load is requested through
     * loadAdsFor, whose result calls attemptLoad again.
     */
    private void finishCacheFill(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String positionType, int count) {
        DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hasEnoughCache(item)) {
            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetCacheCount(positionType);
            loadingKeys.remove(positionType);
            return;
        }

        putCacheCount(positionType, count);
        // The pending mark is cleared before loadAdsFor, so the attemptLoad reached from that
        // load's callbacks is not rejected as a duplicate.
        loadingKeys.remove(positionType);
        loadAdsFor(positionType);
    }

    /**
     * Schedules a delayed refill for one type unless the cache is already sufficient or a refill
     * is pending. Trace with no reset: stored count 0 gives attempt 1 and the min delay, and the
     * stored 1 then gives attempt 2 and min + diff.
     */
    private void attemptLoad(boolean resetCount, String positionType, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        if (resetCount) {
            // After a success, the count drops to 0. If the cache is still below minCacheCount,
            // the next refill waits only the min delay.
            resetCacheCount(positionType);
        }

        if (hasEnoughCache(item)) {
            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (loadingKeys.contains(positionType)) {
            DebugLog3.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        int newCount = getCacheCount(positionType) + 1;
        int delay = computeRetryDelay(newCount, item);
        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}) + newCount);
        TaskExecutor5.runDelayed(() -> finishCacheFill(item, positionType, newCount), delay);
        // Marks the type as pending, so requests for the same type made before the delayed task
        // runs are refused.
        loadingKeys.add(positionType);
    }

    /**
     * Compares the store's count for this type with item.minCacheCount. Equal counts the cache as
     * enough, so a minCacheCount of 0 is met by any count of zero or more.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        String positionType = String.valueOf(item.getAdPositionType());

        AdLoaderStore cs = AdLoaderRegistry3.defaultStore();
        int current = cs.getCount(positionType, true);
        boolean enough = current >= item.minCacheCount;
        DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + current + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        return enough;
    }

    private void addReadyKey(String positionType) {
        lock.writeLock().lock();
        try {
            readyKeys.add(positionType);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void removeReadyKey(String positionType) {
        lock.writeLock().lock();
        try {
            readyKeys.remove(positionType);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private boolean isReadyKey(String positionType) {
        lock.readLock().lock();
        try {
            return readyKeys.contains(positionType);
        } finally {
            lock.readLock().unlock();
        }
    }

    private boolean hasReadyKeys() {
        lock.readLock().lock();
        try {
            return readyKeys.size() > 0;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Ensures the key maps to a non-null Integer, so getCacheCount can unbox it without a
     * NullPointerException.
     */
    private void ensureCacheEntry(String positionType) {
        if (!cacheCounts.containsKey(positionType)) {
            cacheCounts.put(positionType, 0);
        } else if (cacheCounts.get(positionType) == null) {
            cacheCounts.put(positionType, 0);
        }
    }

    private int getCacheCount(String positionType) {
        ensureCacheEntry(positionType);
        return cacheCounts.get(positionType);
    }

    private void putCacheCount(String positionType, int count) {
        cacheCounts.put(positionType, count);
    }

    /**
     * Refill entry point for one type. It does nothing unless AdPreloadManager reports it is
     * preloading, which also ends a retry chain once preloading stops. Otherwise it resolves the
     * config, fetching only when stale, and starts a single load if the cache is short.
     */
    public void loadAdsFor(String adType) {
        if (!AdPreloadManager.getInstance().isPreloading()) {
            DebugLog3.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        fetchConfigsIfStale(new ResultCallback7<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {

            private void handleItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                if (items != null && !items.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                        if (adType.equals(String.valueOf(item.getAdPositionType()))) {
                            if (!checkCacheSufficient(HighEcpmAdLoader.this, item)) {
                                triggerLoad(HighEcpmAdLoader.this, item);
                            } else {
                                DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                handleItems((List) data);
            }

            @Override
            public void onError(String message) {
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

        });
    }

    /**
     * The static helpers below let the anonymous callbacks reach this instance's private state.
     * Each one only forwards to the matching field or method.
     */
    public static long setLastFetchTime(HighEcpmAdLoader thi, long j) {
        thi.lastFetchTime = j;
        return j;
    }

    public static List setPendingItems(HighEcpmAdLoader thi, List list) {
        thi.pendingItems = list;
        return list;
    }

    public static long setLastFallbackTime(HighEcpmAdLoader thi, long j) {
        thi.lastFallbackTime = j;
        return j;
    }

    public static AtomicBoolean getLoadingFlag(HighEcpmAdLoader thi) {
        return thi.loadingFlag;
    }

    /**
     * Each listener gets its own new AdInfo3 built from the controller's loader info and the
     * item's position type.
     */
    public static void fireListeners(HighEcpmAdLoader thiz, AdSlotInfo tmpInfo, int i) {
        for (ValueCallback2<AdInfo3> listener : thiz.listeners) {
            listener.accept(new AdInfo3(tmpInfo, 2, i));
        }
    }

    public static void evictReadyKey(HighEcpmAdLoader thi, String f) {
        thi.removeReadyKey(f);
    }

    public static void processNext(HighEcpmAdLoader thi) {
        thi.advanceQueue();
    }

    public static void requestAttempt(HighEcpmAdLoader thiz, boolean isResetCache, String p, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        thiz.attemptLoad(isResetCache, p, item);
    }

    public static void triggerLoad(HighEcpmAdLoader thi, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem loadConfig) {
        thi.startLoadingItem(loadConfig);
    }

    public static void preloadBatch(HighEcpmAdLoader thi, int i) {
        thi.preloadBatch(i);
    }

    public static List getMergedConfigs(HighEcpmAdLoader data2, HighEcpmPositionConfigBean data) {
        return data2.mergePoolConfigs(data);
    }

    public static boolean checkCacheSufficient(HighEcpmAdLoader thi, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        return thi.hasEnoughCache(item);
    }

    /**
     * Holds the single instance, created when this class is initialized. The JVM does that on the
     * first get call.
     */
    public static class InstanceHolder {

        private static final HighEcpmAdLoader instance = new HighEcpmAdLoader();

        public static HighEcpmAdLoader get() {
            return instance;
        }

    }

}
