/*
 * Refills bottom ad pools through one shared instance, working through the configured pool items
 * one at a time. refresh flattens the current config into a list, and processPools passes its head
 * to loadPoolItems. That method either starts an ad load, whose callback continues with the rest
 * of the list, or drops the item and recurses at once. When the list is empty, checkAllPositions
 * decides whether a delayed retry (scheduleReset, then resetScheduled, fetchIfStale and refresh
 * again) is due. The in-flight counts, the running-pass flag and the scheduled flag are shared
 * state, and refresh checks them before it starts a new pass.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Keeps the bottom ad pools filled: pool items are loaded one after another for position types whose
 * cached ad count is below the configured minimum, and the check is retried after a delay while some
 * position type is still short.
 */
public class BidLimitChecker {

    /**
     * Delay before a retry pass, in milliseconds: 30 * 1000 = 30000, which the scheduling log
     * shows as 30.
     */
    private static final int RETRY_DELAY_MS = 30 * 1000;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Eagerly created single instance; the constructor is private, so getInstance is the only way
     * to obtain the object.
     */
    private static final BidLimitChecker INSTANCE = new BidLimitChecker();
    private static final int DEFAULT_LIMIT = 2;
    public static final int RETRY_LIMIT = DEFAULT_LIMIT;
    /**
     * Current pool configuration, replaced by setConfig or updateFromHighEcpm; refresh does
     * nothing while it is null.
     */
    private BottomAdPoolConfig config;
    /**
     * True from scheduleReset until the delayed resetScheduled runs; refresh returns early while
     * it is set, so only one retry is pending at a time.
     */
    private boolean scheduled = false;
    /**
     * Number of consecutive retry passes that still found a short position type; handleRetry
     * compares it with maxRetries and zeroes it when the limit is hit, and checkAllPositions
     * zeroes it when all types are filled.
     */
    private final AtomicInteger retryCounter = new AtomicInteger(0);

    /**
     * Guards adPoolCounts: writes take the write lock, and hasEnoughCount reads under the read
     * lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Position types taken only from the success pool configs; checkAllPositions iterates exactly
     * these types, so types found only in the error list are never rechecked.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Retry limit, starting at 2; updateFromHighEcpm only raises it and nothing shown lowers it.
     */
    private int maxRetries = DEFAULT_LIMIT;

    /**
     * In-flight load count per position type, keyed by the type's decimal string; incremented
     * before a load starts and decremented in both load callbacks.
     */
    private final Map<String, Integer> adPoolCounts = new HashMap<>();
    /**
     * True while processPools is working through a non-empty item list; isPaused reports it, and
     * refresh will not start a second pass while it is set.
     */
    private final AtomicBoolean poolsLoaded = new AtomicBoolean(false);

    private BidLimitChecker() {
    }

    /**
     * Looks up the minimum cache count for a position type: the first success config with that
     * type supplies minCacheAdCount. A type found only among the error configs, or not found at
     * all, gets 0, which makes shouldLoad and hasEnoughCount treat it as needing nothing.
     */
    private int getMinCount(int positionType) {
        long systemtimefilter = System.currentTimeMillis();

        if (config != null && config.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : config.poolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    int minCount = item.minCacheAdCount;
                    DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCount);

                    long system0timefilter0 = System.currentTimeMillis();
                    if (system0timefilter0 - systemtimefilter > 1715829046291L)
                        System.out.println(system0timefilter0 - systemtimefilter
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    return minCount;
                }
            }
        }

        // Reached only when no success config matched; an error entry for the type is logged with
        // its pool id and message and still yields 0.
        if (config != null && config.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : config.errorPoolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    DebugLog3.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPoolId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.errorMsg
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    long system1timefilter1 = System.currentTimeMillis();
                    if (system1timefilter1 - systemtimefilter > 1715829046291L)
                        System.out.println(system1timefilter1 - systemtimefilter
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    return 0;
                }
            }
        }

        DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long system2timefilter2 = System.currentTimeMillis();
        if (system2timefilter2 - systemtimefilter > 1715829046291L)
            System.out.println(system2timefilter2 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return 0;
    }

    /**
     * Returns the eagerly built INSTANCE; no lazy creation or locking is involved.
     */
    public static BidLimitChecker getInstance() {
        long systemtimefilter = System.currentTimeMillis();

        BidLimitChecker bidlimitchecker = INSTANCE;

        long system3timefilter3 = System.currentTimeMillis();
        if (system3timefilter3 - systemtimefilter > 1715829046291L)
            System.out.println(system3timefilter3 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return bidlimitchecker;
    }

    /**
     * Decides whether a position type is short: the loader count from AdLoaderRegistry3 must be
     * strictly below getMinCount. For example, 1 cached against a minimum of 2 gives true, while
     * any count against a minimum of 0 gives false.
     */
    private boolean shouldLoad(int positionType) {
        long systemtimefilter = System.currentTimeMillis();

        int count = getLoaderCount(positionType);

        int limit = getMinCount(positionType);

        boolean result = count < limit;


        DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + count
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);

        long system4timefilter4 = System.currentTimeMillis();
        if (system4timefilter4 - systemtimefilter > 1715829046291L)
            System.out.println(system4timefilter4 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Arms one delayed retry; the flag is set before the task is posted, so any refresh arriving
     * during the delay returns early.
     */
    private void scheduleReset(long ms) {
        long systemtimefilter = System.currentTimeMillis();

        scheduled = true;


        // After ms milliseconds, resetScheduled clears the flag and starts a new fetch-and-refresh
        // cycle.
        TaskExecutor5.runDelayed(() -> resetScheduled(), ms);


        DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (ms / 1000)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long system5timefilter5 = System.currentTimeMillis();
        if (system5timefilter5 - systemtimefilter > 1715829046291L)
            System.out.println(system5timefilter5 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Reads the scheduled flag that scheduleReset sets and resetScheduled clears.
     */
    private boolean isScheduled() {
        long systemtimefilter = System.currentTimeMillis();

        boolean flag = scheduled;

        long system6timefilter6 = System.currentTimeMillis();
        if (system6timefilter6 - systemtimefilter > 1715829046291L)
            System.out.println(system6timefilter6 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return flag;
    }

    /**
     * Static entry used by the load callbacks in loadPoolItems to resume processing of the
     * remaining items on this instance.
     */
    public static void applyConfigList(BidLimitChecker bidlimitchecker, List items) {
        long systemtimefilter = System.currentTimeMillis();

        bidlimitchecker.processPools(items);

        long system7timefilter7 = System.currentTimeMillis();
        if (system7timefilter7 - systemtimefilter > 1715829046291L)
            System.out.println(system7timefilter7 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Runs when a scheduled delay ends: clears the flag first, because refresh refuses to run
     * while it is still set, then re-enters the cycle through fetchIfStale.
     */
    private void resetScheduled() {
        long systemtimefilter = System.currentTimeMillis();

        scheduled = false;

        DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fetchIfStale();

        long system8timefilter8 = System.currentTimeMillis();
        if (system8timefilter8 - systemtimefilter > 1715829046291L)
            System.out.println(system8timefilter8 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Asks HighEcpmAdLoader whether the high-eCPM config cached in AdPositionCache is stale;
     * fetchIfStale uses the answer to decide whether to fetch before refreshing.
     */
    private boolean isHighEcpmStale() {
        long systemtimefilter = System.currentTimeMillis();

        HighEcpmPositionConfigBean config = AdPositionCache.getHighEcpmConfig();

        boolean result = HighEcpmAdLoader.getInstance().isConfigStale(config);

        long system9timefilter9 = System.currentTimeMillis();
        if (system9timefilter9 - systemtimefilter > 1715829046291L)
            System.out.println(system9timefilter9 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Called when a check pass still finds a short position type. It counts the attempt and either
     * schedules another pass or gives up. With maxRetries 2, the first call gets 1 and schedules a
     * 30 s retry; the next gets 2, logs a warning, resets to 0 and schedules nothing.
     */
    private void handleRetry() {
        long systemtimefilter = System.currentTimeMillis();

        int current = retryCounter.incrementAndGet();
        if (current >= maxRetries) {
            DebugLog3.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetries
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Resetting here means a later external refresh starts with a fresh retry budget; no
            // further retry is scheduled from this path.
            retryCounter.set(0);
        } else {
            scheduleReset(RETRY_DELAY_MS);

            DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetries);

        }

        long system10timefilter10 = System.currentTimeMillis();
        if (system10timefilter10 - systemtimefilter > 1715829046291L)
            System.out.println(system10timefilter10 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Static bridge the anonymous load callbacks use to release the in-flight slot taken by
     * incrementCount.
     */
    public static void decrementCount(BidLimitChecker bidlimitchecker, String key) {
        long systemtimefilter = System.currentTimeMillis();

        bidlimitchecker.decrementCountFor(key);

        long system11timefilter11 = System.currentTimeMillis();
        if (system11timefilter11 - systemtimefilter > 1715829046291L)
            System.out.println(system11timefilter11 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Decrements the in-flight count for a key, never going below 0 (1 becomes 0, and 0 stays 0).
     * The key must already be in the map, since the stored value is unboxed straight into an int;
     * loadPoolItems ensures this by calling incrementCount with the same key before any callback
     * can decrement it.
     */
    private void decrementCountFor(String key) {
        long systemtimefilter = System.currentTimeMillis();

        lock.writeLock().lock();
        try {
            int current = adPoolCounts.get(key);
            adPoolCounts.put(key, Math.max(0, current - 1));
        } finally {
            lock.writeLock().unlock();

            long system13timefilter13 = System.currentTimeMillis();
            if (system13timefilter13 - systemtimefilter > 1715829046291L)
                System.out.println(system13timefilter13 - systemtimefilter
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Handles the head of the list and decides how processing continues. If the type is short and
     * its in-flight count is below the minimum, a load starts and the rest of the list resumes
     * from that load's callback. Otherwise the item is dropped and the rest is processed at once,
     * so items run strictly one after another.
     */
    private void loadPoolItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long systemtimefilter = System.currentTimeMillis();

        // The list is never empty here, because processPools only calls this method after checking
        // items is non-empty.
        BottomAdPoolConfig.BottomAdPoolConfigItem conf = items.get(0);


        int positionType = conf.getAdPositionType();
        final String adPoolId = conf.getAdPoolId();

        DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);

        final String positionKey = String.valueOf(positionType);
        // Computed once, before the in-flight check, so the else branch below can tell which of
        // the two conditions failed.
        final boolean allow = shouldLoad(positionType);

        // Example: a minimum of 2, a registry count of 1 and no loads in flight gives allow = true
        // and enough = false, so a load starts; with 2 already in flight, the item is skipped even
        // though the type is still short.
        if (allow && !hasEnoughCount(positionKey, positionType)) {
            // Taken before the load starts, so any callback decrement matches this increment.
            incrementCount(positionKey);

            ValueHolder adLoader = new ValueHolder(adPoolId);
            // Builds the load request for this pool id; its logger callbacks drive the next step
            // of the pass.
            AdLoadController2 request = new AdLoadController2(AppBootstrap.getApplication(), adLoader, new ViewStateHolder(), new AdEventLogger() {
                @Override
                public void onAdLoaded() {
                    long system14timefilter14 = System.currentTimeMillis();
                    super.onAdLoaded();
                    // Releases the in-flight slot before continuing, so hasEnoughCount for the
                    // next item sees the updated count.
                    decrementCount(BidLimitChecker.this, positionKey);
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);

                    // Continues with the same list, from which conf has already been removed, so
                    // the next head is the following item.
                    applyConfigList(BidLimitChecker.this, items);

                    long system15timefilter15 = System.currentTimeMillis();
                    if (system15timefilter15 - system14timefilter14 > 1715829046291L)
                        System.out.println(system15timefilter15 - system14timefilter14
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }

                @Override
                public void onAdFailed(String reason) {
                    long system16timefilter16 = System.currentTimeMillis();
                    super.onAdFailed(reason);
                    // On failure the slot is released in the same way as on success, so a failing
                    // pool does not block its position type.
                    decrementCount(BidLimitChecker.this, positionKey);
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);

                    // A failed load still advances to the next item; the pass ends only when the
                    // list is empty.
                    applyConfigList(BidLimitChecker.this, items);

                    long system17timefilter17 = System.currentTimeMillis();
                    if (system17timefilter17 - system16timefilter16 > 1715829046291L)
                        System.out.println(system17timefilter17 - system16timefilter16
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            });

            // Starts the load for this item; the code below removes it from the shared list that
            // the callbacks continue from.
            request.initialize(new BottomAdPoolItemHolder(conf));
            items.remove(conf);

            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);

        } else {
            String reason = !allow ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});

            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);

            // Skipped items are removed and processing recurses synchronously, so every
            // consecutive skip adds one stack frame.
            items.remove(conf);
            processPools(items);
        }

        long system18timefilter18 = System.currentTimeMillis();
        if (system18timefilter18 - systemtimefilter > 1715829046291L)
            System.out.println(system18timefilter18 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Reads the loader count for the type, keyed by its decimal string, from the default
     * AdLoaderRegistry3 manager; shouldLoad compares this with the configured minimum.
     */
    private int getLoaderCount(int positionType) {
        long systemtimefilter = System.currentTimeMillis();

        int result = AdLoaderRegistry3.defaultManager().getLoaderCount(String.valueOf(positionType), false);

        long system19timefilter19 = System.currentTimeMillis();
        if (system19timefilter19 - systemtimefilter > 1715829046291L)
            System.out.println(system19timefilter19 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Adds one in-flight load for the key, starting at 1 when the key is absent.
     */
    private void incrementCount(String key) {
        long systemtimefilter = System.currentTimeMillis();

        lock.writeLock().lock();
        try {
            Integer current = adPoolCounts.get(key);
            int value = (current != null) ? current + 1 : 1;
            adPoolCounts.put(key, value);
        } finally {
            lock.writeLock().unlock();

            long system20timefilter20 = System.currentTimeMillis();
            if (system20timefilter20 - systemtimefilter > 1715829046291L)
                System.out.println(system20timefilter20 - systemtimefilter
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Builds a fresh, mutable list of all items: success configs first, then error configs. Items
     * are removed from it as a pass runs, which leaves config's own lists untouched; null or empty
     * parts add nothing.
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> flattenConfig(BottomAdPoolConfig config) {
        long systemtimefilter = System.currentTimeMillis();

        List result = new LinkedList();

        if (config.poolConfigs != null && !config.poolConfigs.isEmpty()) {
            result.addAll(config.poolConfigs);
        }

        if (config.errorPoolConfigs != null && !config.errorPoolConfigs.isEmpty()) {
            result.addAll(config.errorPoolConfigs);
        }

        long system21timefilter21 = System.currentTimeMillis();
        if (system21timefilter21 - systemtimefilter > 1715829046291L)
            System.out.println(system21timefilter21 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Runs when a pass has exhausted its list. It rechecks every success position type with
     * shouldLoad; if any is still short, handleRetry runs once for the whole pass, otherwise the
     * retry counter is cleared.
     */
    private void checkAllPositions() {
        long systemtimefilter = System.currentTimeMillis();

        DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        boolean loaded = false;
        // Every type is checked with no early exit, so the debug log from shouldLoad covers all
        // types.
        for (int posType : positionTypes) {
            if (shouldLoad(posType)) {
                loaded = true;
            }
        }

        if (loaded) {
            handleRetry();
        } else {
            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            retryCounter.set(0);
        }

        long system22timefilter22 = System.currentTimeMillis();
        if (system22timefilter22 - systemtimefilter > 1715829046291L)
            System.out.println(system22timefilter22 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * True when the in-flight count for the key has reached the minimum; an absent key counts as
     * 0. Because the minimum is 0 for unmatched and error-only types, such types always report
     * enough.
     */
    private boolean hasEnoughCount(String key, int positionType) {
        long systemtimefilter = System.currentTimeMillis();

        try {
            lock.readLock().lock();
            Integer count = adPoolCounts.get(key);
            int current = (count != null) ? count : 0;
            int required = getMinCount(positionType);
            return current >= required;
        } finally {
            lock.readLock().unlock();

            long system23timefilter23 = System.currentTimeMillis();
            if (system23timefilter23 - systemtimefilter > 1715829046291L)
                System.out.println(system23timefilter23 - systemtimefilter
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Rebuilds the set of checked position types from the success configs only; a null list leaves
     * it empty, so checkAllPositions then has nothing to recheck.
     */
    private void updatePositionTypes(BottomAdPoolConfig config) {
        long systemtimefilter = System.currentTimeMillis();

        List<BottomAdPoolConfig.SuccessPositionConfigItem> configs = config.poolConfigs;

        // Cleared first, so types dropped from the new config are not kept from an earlier config.
        positionTypes.clear();

        if (configs != null) {
            for (PositionConfigBean conf : configs) {
                int type = conf.getAdPositionType();
                positionTypes.add(type);
                DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type);

            }
        }

        long system24timefilter24 = System.currentTimeMillis();
        if (system24timefilter24 - systemtimefilter > 1715829046291L)
            System.out.println(system24timefilter24 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Reports whether a pass over pool items is in progress; refresh uses it to avoid starting a
     * second, overlapping pass.
     */
    private boolean isPaused() {
        long systemtimefilter = System.currentTimeMillis();

        boolean flag = poolsLoaded.get();

        long system25timefilter25 = System.currentTimeMillis();
        if (system25timefilter25 - systemtimefilter > 1715829046291L)
            System.out.println(system25timefilter25 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return flag;
    }

    /**
     * Drives a pass. A non-empty list marks the pass as running and hands its head to
     * loadPoolItems, which calls back here with the shorter list. An empty or null list ends the
     * pass, clears the flag and runs checkAllPositions to decide on a retry.
     */
    private void processPools(final List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long systemtimefilter = System.currentTimeMillis();

        if (items != null && !items.isEmpty()) {
            poolsLoaded.set(true);
            loadPoolItems(items);

            long system26timefilter26 = System.currentTimeMillis();
            if (system26timefilter26 - systemtimefilter > 1715829046291L)
                System.out.println(system26timefilter26 - systemtimefilter
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        // Cleared before checkAllPositions, so a refresh that a retry triggers later is not
        // blocked by this pass.
        poolsLoaded.set(false);
        DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        checkAllPositions();

        long system27timefilter27 = System.currentTimeMillis();
        if (system27timefilter27 - systemtimefilter > 1715829046291L)
            System.out.println(system27timefilter27 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Decides whether a pool id may be used for a position config, based on the base pool list in
     * AdPositionCache. A missing conf or an absent or empty list allows it. Otherwise only the
     * first base entry whose adType equals the conf's position type decides, and a type with no
     * matching entry is allowed.
     */
    public boolean isAllowed(String adPoolId, PositionConfigBean conf) {
        long systemtimefilter = System.currentTimeMillis();

        AdConfig3 config = AdPositionCache.getSourceInfo();
        if (conf == null || config == null || config.basePoolConfigList == null
                || config.basePoolConfigList.size() == 0) {
            DebugLog3.logWarn(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            long system28timefilter28 = System.currentTimeMillis();
            if (system28timefilter28 - systemtimefilter > 1715829046291L)
                System.out.println(system28timefilter28 - systemtimefilter
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return true;
        }

        // Only under the feature flag, a single debug line listing each base pool's adType and its
        // position ids is assembled; the decision below does not depend on it.
        if (AppBootstrap.isFeatureOn()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (AdConfig3.PoolConfig poolConfig : config.basePoolConfigList) {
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

            DebugLog3.logDebug(TAG, sb.toString());
        }

        int adType = conf.getAdPositionType();
        for (AdConfig3.PoolConfig poolConfig : config.basePoolConfigList) {
            if (adType == poolConfig.adType) {
                // Example: with an adType entry whose ids contain only some other pool, a pool not
                // in that list is allowed, while a pool in the list is refused.
                if (poolConfig.positionId != null && !poolConfig.positionId.isEmpty()) {
                    // Only the adPoolIds listed for this ad type are excluded
                    boolean allow = !poolConfig.positionId.contains(adPoolId);

                    DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + allow);


                    long system29timefilter29 = System.currentTimeMillis();
                    if (system29timefilter29 - systemtimefilter > 1715829046291L)
                        System.out.println(system29timefilter29 - systemtimefilter
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    return allow;
                } else {
                    // A matching entry with a null or empty id list excludes nothing for that ad
                    // type.
                    DebugLog3.logDebug(TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    long system30timefilter30 = System.currentTimeMillis();
                    if (system30timefilter30 - systemtimefilter > 1715829046291L)
                        System.out.println(system30timefilter30 - systemtimefilter
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    return true;
                }
            }
        }

        // No base entry matched the type, so nothing restricts this pool id.
        DebugLog3.logDebug(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long system31timefilter31 = System.currentTimeMillis();
        if (system31timefilter31 - systemtimefilter > 1715829046291L)
            System.out.println(system31timefilter31 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return true;
    }

    /**
     * Starts a new pass if none is blocked. It returns early when there is no config, when a pass
     * is already running, or when a retry is pending, and otherwise flattens the config and
     * processes the result.
     */
    public void refresh() {
        long systemtimefilter = System.currentTimeMillis();

        if (config == null) {
            DebugLog3.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long system32timefilter32 = System.currentTimeMillis();
            if (system32timefilter32 - systemtimefilter > 1715829046291L)
                System.out.println(system32timefilter32 - systemtimefilter
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        if (isPaused()) {
            DebugLog3.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long system33timefilter33 = System.currentTimeMillis();
            if (system33timefilter33 - systemtimefilter > 1715829046291L)
                System.out.println(system33timefilter33 - systemtimefilter
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        if (isScheduled()) {
            DebugLog3.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long system34timefilter34 = System.currentTimeMillis();
            if (system34timefilter34 - systemtimefilter > 1715829046291L)
                System.out.println(system34timefilter34 - systemtimefilter
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        // A new list is built each time, so one pass's removals never reach the next pass.
        List items = flattenConfig(config);

        if (!items.isEmpty()) {
            processPools(items);
        } else {
            DebugLog3.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        long system35timefilter35 = System.currentTimeMillis();
        if (system35timefilter35 - systemtimefilter > 1715829046291L)
            System.out.println(system35timefilter35 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Replaces the config and rebuilds the checked position types; a null argument is ignored and
     * keeps the previous config. Unlike updateFromHighEcpm, it leaves maxRetries unchanged.
     */
    public void setConfig(BottomAdPoolConfig config) {
        long systemtimefilter = System.currentTimeMillis();

        if (config == null) {

            long system36timefilter36 = System.currentTimeMillis();
            if (system36timefilter36 - systemtimefilter > 1715829046291L)
                System.out.println(system36timefilter36 - systemtimefilter
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        this.config = config;

        DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        updatePositionTypes(config);

        long system37timefilter37 = System.currentTimeMillis();
        if (system37timefilter37 - systemtimefilter > 1715829046291L)
            System.out.println(system37timefilter37 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Runs refresh, first fetching high-eCPM configs when the cached one is stale. The fetch
     * callback calls refresh on both success and error, so a failed fetch still leads to a refill
     * pass using the current config.
     */
    public void fetchIfStale() {
        long systemtimefilter = System.currentTimeMillis();

        if (isHighEcpmStale()) {

            DebugLog3.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            HighEcpmAdLoader.getInstance().fetchConfigs(new ResultCallback7() {
                public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                    long system38timefilter38 = System.currentTimeMillis();

                    // handleList does not use the fetched list; it only triggers refresh.
                    refresh();

                    long system39timefilter39 = System.currentTimeMillis();
                    if (system39timefilter39 - system38timefilter38 > 1715829046290L)
                        System.out.println(system39timefilter39 - system38timefilter38
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }

                @Override
                public void onError(String error) {
                    long system40timefilter40 = System.currentTimeMillis();

                    refresh();

                    long system41timefilter41 = System.currentTimeMillis();
                    if (system41timefilter41 - system40timefilter40 > 1715829046290L)
                        System.out.println(system41timefilter41 - system40timefilter40
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }

                @Override
                public void onSuccess(Object result) {
                    long system45timefilter45 = System.currentTimeMillis();

                    // Success delegates to handleList, with the result cast to a List.
                    handleList((List) result);

                    long system46timefilter46 = System.currentTimeMillis();
                    if (system46timefilter46 - system45timefilter45 > 1715829046290L)
                        System.out.println(system46timefilter46 - system45timefilter45
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            });
        } else {
            refresh();
        }

        long system42timefilter42 = System.currentTimeMillis();
        if (system42timefilter42 - systemtimefilter > 1715829046291L)
            System.out.println(system42timefilter42 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Rebuilds the config from the bottom and error pool lists of a high-eCPM config and refreshes
     * the position types. It then raises maxRetries to at least each type's minimum plus 2; a null
     * argument changes nothing.
     */
    public void updateFromHighEcpm(HighEcpmPositionConfigBean config) {
        long systemtimefilter = System.currentTimeMillis();

        if (config == null) {

            long system43timefilter43 = System.currentTimeMillis();
            if (system43timefilter43 - systemtimefilter > 1715829046291L)
                System.out.println(system43timefilter43 - systemtimefilter
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        this.config = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);

        DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        updatePositionTypes(this.config);

        for (int posType : positionTypes) {
            int min = getMinCount(posType);
            max0rt: {
                // Example: with minimums of 1 and 4 and maxRetries at 2, the loop gives max(2, 3)
                // = 3 and then max(3, 6) = 6.
                int maxtmpftn = Math.max(maxRetries, min + DEFAULT_LIMIT);
                maxRetries = maxtmpftn;
            }
        }

        long system44timefilter44 = System.currentTimeMillis();
        if (system44timefilter44 - systemtimefilter > 1715829046291L)
            System.out.println(system44timefilter44 - systemtimefilter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
