/*
 * Picks one cached ad per ad position from two registries of sorted ad sets, passes each candidate
 * through a chain of filters, and reports the picks to a callback. Both fetchAds and requestAd go
 * through a CompositeSelector. It asks RemoteSelector and then CacheSelector, each of which takes
 * the first accepted ad from every sorted set. It then merges their maps so that the higher eCPM
 * wins for each position. The filters are nested: each one asks its next filter first and applies
 * its own check only if that passed, so the age check runs first, then the minimum price check,
 * then the shown check. Filter thresholds are read from AdPositionCache source info on every call.
 * With needReleased true, entries flagged as shown are dropped from the merged result before it is
 * returned.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 通过过滤链从各个选择器中为每个广告位选出广告，并回调结果
 */
public class AdLoadManager2 {

    /**
     * Log tag used by requestAd and logEntries; the filters and selectors pass their own decoded
     * tags instead.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int MILLIS_PER_SECOND = 1000;
    /**
     * 60,000 ms; it turns minute values from config into milliseconds, so a cache time of 10
     * becomes 600,000 ms.
     */
    public static final int MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
    /**
     * Cache time in minutes that TimeoutFilter uses when AdPositionCache has no source info.
     */
    public static final int DEFAULT_TIMEOUT_MINUTES = 10;

    /**
     * 广告选择器
     */
    public interface AdSelector {
        /**
         * @param filter       广告筛选器
         * @param needReleased 是否移除已展示的广告
         * @return 按广告位选出的广告
         */
        HashMap<Integer, CachedAd> selectAds(AdFilter filter, boolean needReleased);
    }

    /**
     * 广告过滤器
     */
    public interface AdFilter {
        /**
         * @return 符合要求 true
         */
        boolean accept(CachedAd cachedAd);
    }

    /**
     * Outermost filter of the chain built in the constructor; one accept call on it runs all three
     * checks.
     */
    private final AdFilter filterChain;
    /**
     * Composite of the remote and cache selectors; the order it merges them in decides eCPM ties,
     * see mergeEntry.
     */
    private final AdSelector selector;
    /**
     * May be null; fetchAds then still runs selection, which can mark tied ads as shown in
     * mergeEntry, but reports nothing.
     */
    private final ResultCallback4 listener;

    public AdLoadManager2(ResultCallback4 listener) {
        this.listener = listener;
        // TimeoutFilter runs first and ValidityFilter last, because each filter evaluates its next
        // filter before itself. Reordering the constructors changes which checks are skipped and
        // logged, but not the final answer, because all three checks must pass.
        this.filterChain = new ValidityFilter(
                new MinPriceFilter(new TimeoutFilter(null)));
        // RemoteSelector results are merged first and CacheSelector second. On equal eCPM without
        // consume, a later-loaded cache ad replaces a remote one; with consume, the remote entry
        // is kept.
        this.selector = new CompositeSelector(new RemoteSelector(), new CacheSelector());
    }

    /**
     * Selects with needReleased true, so any pick whose shown flag is set, or becomes set on an
     * eCPM tie, is left out. A null map is turned into an empty one, so the listener never
     * receives null.
     */
    @WorkerThread
    public void fetchAds() {
        final long startTime = System.currentTimeMillis();
        HashMap<Integer, CachedAd> CachedAds = selector.selectAds(filterChain, true);
        if (listener != null) {
            // Guard for AdSelector implementations that may return null; CompositeSelector itself
            // always returns a map.
            if (CachedAds == null) {
                CachedAds = new HashMap<>();
            }
            listener.onResult(CachedAds);
        }
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1715829046123L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查询指定广告位的广告信息并回调
     */
    @WorkerThread
    public void requestAd(final int adId, final ResultCallback10 loader) {
        // Looks up one position in a non-consuming selection and hands the answer to
        // TaskExecutor5.execute rather than calling the loader inline.
        final long startTime = System.currentTimeMillis();
        // With needReleased false, removeExpired is skipped and mergeEntry marks nothing as shown,
        // so shown-flagged ads can still be returned here and eCPM ties go to the later-loaded ad.
        HashMap<Integer, CachedAd> adHashMap = selector.selectAds(filterChain, false);
        // The map is keyed by loader.getAdPositionType(), so adId must be a position type, not a
        // position id.
        CachedAd CachedAd = adHashMap.get(adId);
        if (CachedAd != null) {
            TaskExecutor5.execute(() -> {
                long consumedTime1 = System.currentTimeMillis();
                // The snapshot values are read when the task runs, not at selection, so
                // getRemainingTime reflects the time of delivery.
                loader.onResult(new MetricsSnapshot(
                        CachedAd.loader.getAdPositionType(),
                        CachedAd.loader.getEcpm(),
                        CachedAd.getRemainingTime()));
                long consumedTime11 = System.currentTimeMillis() - consumedTime1;
                if (consumedTime11 > 1715829046123L) {
                    System.out.println(consumedTime11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // A position with no pick is logged and still answered, with null, so loaders must
            // handle a null snapshot.
            DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            TaskExecutor5.execute(() -> {
                long consumedTime1 = System.currentTimeMillis();
                loader.onResult(null);
                long consumedTime11 = System.currentTimeMillis() - consumedTime1;
                if (consumedTime11 > 1715829046123L) {
                    System.out.println(consumedTime11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1715829046123L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 抽象过滤器
     */
    public abstract static class AbstractAdFilter implements AdFilter {
        /**
         * Public and mutable; null ends the chain, and each subclass treats a null next filter as
         * passing.
         */
        public AdFilter nextFilter;

        public AbstractAdFilter(AdFilter nextFilter) {
            this.nextFilter = nextFilter;
        }

        /**
         * Returns the frequency config from AdPositionCache source info, or null when there is
         * none. It is re-read on every call, so each filter sees the current config and must
         * handle null itself.
         */
        public AdConfig3.AdReqFreqConfig getConfig() {
            final long startTime = System.currentTimeMillis();
            AdConfig3.AdReqFreqConfig adReqFreqConfig = AdPositionCache.getSourceInfo() != null ?
                    AdPositionCache.getSourceInfo().adReqFreqConfig : null;
            long consumedTime = System.currentTimeMillis() - startTime;
            if (consumedTime > 1715829046121L) {
                System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adReqFreqConfig;
        }
    }

    /**
     * 过期时间过滤器
     */
    public static final class TimeoutFilter extends AbstractAdFilter {

        public TimeoutFilter(AdFilter nextFilter) {
            super(nextFilter);
        }

        @Override
        public boolean accept(CachedAd CachedAd) {
            final long startTime = System.currentTimeMillis();
            // In the chain built by the constructor, the next filter here is null, so the age
            // check below runs for every candidate.
            boolean valid = nextFilter == null || nextFilter.accept(CachedAd);
            if (valid) {
                // Minutes from highPriceCacheTime, or DEFAULT_TIMEOUT_MINUTES when there is no
                // config.
                int configValue = getConfig() != null ? getConfig().highPriceCacheTime : DEFAULT_TIMEOUT_MINUTES;
                long startTimeMillis = CachedAd.getLoadTime();
                // Age in milliseconds measured against SystemClock.elapsedRealtime; the difference
                // is only a duration if getLoadTime was recorded on that same clock.
                long startElapsedTime = SystemClock.elapsedRealtime() - startTimeMillis;
                // Whole seconds, used for logging only; 599,999 ms logs as 599.
                long loadElapsedTimeSecond = startElapsedTime / MILLIS_PER_SECOND;
                int adId = CachedAd.loader.getAdPositionType();
                String adFrom = CachedAd.loader.getSourceId();
                // An ad that CachedAd reports as expired is rejected whatever its age.
                boolean isExpiredEntry = CachedAd.isExpired();
                if (isExpiredEntry) {
                    DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adFrom + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadElapsedTimeSecond + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    valid = false;
                } else {
                    // Accepts only ads at least configValue minutes old. With 10, an ad 9 minutes
                    // old (540,000 ms) fails and one 12 minutes old (720,000 ms) passes. The long
                    // cast keeps the product from overflowing int once configValue exceeds 35,791
                    // minutes.
                    valid = startElapsedTime >= configValue * (long) MILLIS_PER_MINUTE;
                    DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adFrom
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadElapsedTimeSecond
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + configValue
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + (valid ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                    );
                }
            }
            long consumedTime = System.currentTimeMillis() - startTime;
            if (consumedTime > 1715829046122L) {
                System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return valid;
        }
    }

    /**
     * 过滤正在展示中的广告
     */
    public static final class ValidityFilter extends AbstractAdFilter {

        public ValidityFilter(AdFilter nextFilter) {
            super(nextFilter);
        }

        @Override
        public boolean accept(CachedAd CachedAd) {
            final long startTime = System.currentTimeMillis();
            // Runs MinPriceFilter, and through it TimeoutFilter, before its own check, so only ads
            // that passed both are checked and logged here.
            boolean valid = nextFilter == null || nextFilter.accept(CachedAd);
            if (valid) {
                // Uses the loader's isShown, a different accessor from CachedAd.getShown, which
                // the selectors and removeExpired read.
                valid = !CachedAd.loader.isShown();
                DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + CachedAd.loader.getAdPositionType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + CachedAd.loader.getAdSource()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + CachedAd.loader.isShown()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + (valid ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                );
            }
            long consumedTime = System.currentTimeMillis() - startTime;
            if (consumedTime > 1715829046121L) {
                System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return valid;
        }
    }

    /**
     * 最低广告价格
     */
    public static final class MinPriceFilter extends AbstractAdFilter {

        public MinPriceFilter(AdFilter nextFilter) {
            super(nextFilter);
        }

        @Override
        public boolean accept(CachedAd CachedAd) {
            final long startTime = System.currentTimeMillis();
            // Runs TimeoutFilter first; the price floor is checked only for ads that passed it.
            boolean valid = nextFilter == null || nextFilter.accept(CachedAd);
            if (valid) {
                // Stays false unless a config entry matches this position; if it stays false, the
                // ad is rejected below.
                boolean isEntryInRange = false;
                int adId = CachedAd.loader.getAdPositionType();
                double price = CachedAd.loader.getEcpm();
                double minPrice = 0;
                // Null when there is no config or no list. Both cases lead to rejection, so
                // without config every ad fails this filter and the selectors return empty maps.
                List<AdConfig3.EcpmConfig> list = (getConfig() != null) ? getConfig().highPriceUnShowRecycleFields : null;
                if (list != null) {
                    for (AdConfig3.EcpmConfig entry : list) {
                        // The first entry whose positionType matches decides, and the break
                        // ignores later duplicates for the same position. Example: an entry with
                        // ecpm 50 rejects a price of 49.9 and accepts a price of 50.
                        if (adId == entry.positionType) {
                            minPrice = entry.ecpm;
                            isEntryInRange = true;
                            valid = price >= minPrice;
                            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(CachedAd.loader.getAdSource())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(price).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(minPrice)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(valid ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .toString());
                            break;
                        }
                    }
                }
                // No matching entry means the position has no floor configured, and the ad is
                // rejected.
                if (!isEntryInRange) {
                    DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + CachedAd.loader.getAdSource()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    valid = false;
                }
            }
            long consumedTime = System.currentTimeMillis() - startTime;
            if (consumedTime > 1715829046121L) {
                System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return valid;
        }
    }


    /**
     * 远程调度优选
     */
    public static final class RemoteSelector implements AdSelector {

        /**
         * Only code inside AdLoadManager2 can construct it.
         */
        private RemoteSelector() {}

        /**
         * 每个广告组取第一个通过过滤的广告
         * @param adFilter 广告过滤器
         * @param consume 是否优先选取已展示的广告
         * @return 按广告位选出的广告
         */
        @Override
        public HashMap<Integer, CachedAd> selectAds(AdFilter adFilter, boolean consume) {
            final long startTime = System.currentTimeMillis();
            // Reads every sorted set from AdLoaderRegistry3.defaultStore().
            Collection<? extends SortedSet<CachedAd>> cachedAdSets = AdLoaderRegistry3.defaultStore().getAllSortedUnits();
            if (cachedAdSets.size() == 0) {
                DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, CachedAd> CachedAds = new HashMap<>();
            // Each sorted set contributes at most one ad: the first in its sort order that passes
            // the filter, because any accept ends the inner loop with a break.
            for (SortedSet<CachedAd> CachedAdSet : cachedAdSets) {
                Iterator<CachedAd> it = CachedAdSet.iterator();
                while (it.hasNext()) {
                    CachedAd CachedAd = it.next();
                    if (adFilter.accept(CachedAd)) {
                        AdLoader loader = CachedAd.loader;
                        int adId = loader.getAdPositionType();
                        // With consume, a shown-flagged ad overwrites an entry already taken for
                        // its position from an earlier set; otherwise the first set to supply a
                        // position keeps it. Example: set A yields an unflagged ad for position 3
                        // and set B a flagged one. With consume, B's ad replaces A's; without it,
                        // A's ad stays.
                        if (consume && CachedAd.getShown()) {
                            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            CachedAds.put(adId, CachedAd);
                            break;
                        } else if (CachedAds.get(adId) == null) {
                            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                            CachedAds.put(adId, CachedAd);
                        }
                        break;
                    }
                }
            }
            // Logging only; the map is not changed.
            if (CachedAds.size() > 0) {
                for (Integer adId : CachedAds.keySet()) {
                    CachedAd CachedAd = CachedAds.get(adId);
                    AdLoader adLoader = (CachedAd != null) ? CachedAd.loader : null;
                    if (adLoader != null) {
                        DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                        );
                    }
                }
            } else {
                DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long consumedTime = System.currentTimeMillis() - startTime;
            if (consumedTime > 1715829046122L) {
                System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return CachedAds;
        }
    }


    /**
     * 缓存调度优选
     */
    public static final class CacheSelector implements AdSelector {

        private CacheSelector() {}

        /**
         * 每个广告组取第一个通过过滤的广告
         * @param adFilter 广告过滤器
         * @param consume 是否优先选取已展示的广告
         * @return 按广告位选出的广告
         */
        @Override
        public HashMap<Integer, CachedAd> selectAds(AdFilter adFilter, boolean consume) {
            final long startTime = System.currentTimeMillis();
            // Same selection as RemoteSelector, but it reads the sorted sets from
            // AdLoaderRegistry3.defaultRegistry().
            Collection<? extends SortedSet<CachedAd>> cachedAdSets = AdLoaderRegistry3.defaultRegistry().getAllSortedUnits();
            if (cachedAdSets.size() == 0) {
                DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, CachedAd> CachedAds = new HashMap<>();
            for (SortedSet<CachedAd> CachedAdSet : cachedAdSets) {
                Iterator<CachedAd> it = CachedAdSet.iterator();
                while (it.hasNext()) {
                    CachedAd CachedAd = it.next();
                    if (adFilter.accept(CachedAd)) {
                        AdLoader loader = CachedAd.loader;
                        int adId = loader.getAdPositionType();
                        if (consume && CachedAd.getShown()) {
                            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            CachedAds.put(adId, CachedAd);
                            break;
                        } else if (CachedAds.get(adId) == null) {
                            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                            CachedAds.put(adId, CachedAd);
                        }
                        break;
                    }
                }
            }
            if (CachedAds.size() > 0) {
                for (Integer adId : CachedAds.keySet()) {
                    CachedAd CachedAd = CachedAds.get(adId);
                    AdLoader adLoader = (CachedAd != null) ? CachedAd.loader : null;
                    if (adLoader != null) {
                        DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                        );
                    }
                }
            } else {
                DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long consumedTime = System.currentTimeMillis() - startTime;
            if (consumedTime > 1715829046123L) {
                System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return CachedAds;
        }
    }


    /**
     * 合并多个选择器的结果
     */
    public static final class CompositeSelector implements AdSelector {
        /**
         * Fixed-size list from Arrays.asList over the constructor arguments; its order is the
         * merge order.
         */
        private final List<AdSelector> candidates;

        private CompositeSelector(AdSelector... candidates) {
            this.candidates = Arrays.asList(candidates);
        }

        @Override
        public HashMap<Integer, CachedAd> selectAds(AdFilter adFilter, boolean consume) {
            final long startTime = System.currentTimeMillis();
            HashMap<Integer, CachedAd> CachedAds = new HashMap<>();
            // Merges each selector's map into one result in list order, skipping null maps.
            for (AdSelector selector : candidates) {
                HashMap<Integer, CachedAd> entries = selector.selectAds(adFilter, consume);
                if (entries != null) {
                    for (Map.Entry<Integer, CachedAd> entry : entries.entrySet()) {
                        Integer adId = entry.getKey();
                        CachedAd CachedAd = entry.getValue();
                        mergeEntry(CachedAds, adId, CachedAd, consume);
                    }
                }
            }

            // Only a consuming selection drops shown-flagged entries, including those flagged on
            // ties in mergeEntry.
            if (consume) {
                removeExpired(CachedAds);
            }
            // Logs the final map after any removal.
            logResults(CachedAds);

            long consumedTime = System.currentTimeMillis() - startTime;
            if (consumedTime > 1715829046121L) {
                System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return CachedAds;
        }

        /**
         * 融合之前的广告(规则：更高收益的广告取代以前的广告)
         */
        private void mergeEntry(HashMap<Integer, CachedAd> CachedAds, Integer adId, CachedAd newCachedAd, boolean consume) {
            final long startTime = System.currentTimeMillis();
            // A position seen for the first time is taken as is, whatever its eCPM.
            if (!CachedAds.containsKey(adId)) {
                CachedAds.put(adId, newCachedAd);
            } else {
                CachedAd oldCachedAd = CachedAds.get(adId);
                // A missing old ad or loader counts as price 0, so any positive new eCPM replaces
                // it.
                double oldPrice = (oldCachedAd != null && oldCachedAd.loader != null) ? oldCachedAd.loader.getEcpm() : 0.00D;
                // Double.compare orders NaN above every other value, so a NaN eCPM from the new ad
                // replaces any old price.
                int result = Double.compare(newCachedAd.loader.getEcpm(), oldPrice);
                if (result > 0) {
                    CachedAds.put(adId, newCachedAd);
                } else if (result == 0) {
                    // On a tie with consume, the old ad is kept and is flagged if either ad is
                    // flagged, so removeExpired then drops the position. Example: a remote ad at
                    // eCPM 30, unflagged, and a cache ad at eCPM 30, flagged, leave that position
                    // empty.
                    if (consume) {
                        if (oldCachedAd.getShown() || newCachedAd.getShown()) {
                            oldCachedAd.setShown(true);
                        }
                    } else if (oldCachedAd.getLoadTime() < newCachedAd.getLoadTime()) {
                        CachedAds.put(adId, newCachedAd);
                    }
                }
            }
            long consumedTime = System.currentTimeMillis() - startTime;
            if (consumedTime > 1715829046121L) {
                System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 已展示的删除
         */
        private void removeExpired(HashMap<Integer, CachedAd> CachedAds) {
            final long startTime = System.currentTimeMillis();
            if (CachedAds != null) {
                // Holds the map size, not a count of shown entries; it only skips work for an
                // empty map.
                int shownCount = CachedAds.size();
                if (shownCount > 0) {
                    // Keys are collected first and removed after the loop, because removing from a
                    // HashMap while iterating its entrySet throws ConcurrentModificationException.
                    List<Integer> purgeList = new ArrayList<>();
                    for (Map.Entry<Integer, CachedAd> entry : CachedAds.entrySet()) {
                        if (entry.getValue().getShown()) {
                            purgeList.add(entry.getKey());
                        }
                    }
                    if (purgeList.size() > 0) {
                        for (Integer purgeId : purgeList) {
                            CachedAd CachedAd = CachedAds.remove(purgeId);
                            if (CachedAd != null) {
                                AdLoader adLoader = CachedAd.loader;
                                // Chooses one of three log labels: bidding is checked first, then
                                // cached, otherwise a third label; the label only goes to the log.
                                String adName = adLoader.isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (adLoader.isCached() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                                DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}) + purgeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                );
                            }
                        }
                    }
                }
            }
            long consumedTime = System.currentTimeMillis() - startTime;
            if (consumedTime > 1715829046121L) {
                System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Public entry point for logging a selection map; CompositeSelector calls it after merging.
     */
    public static void logResults(HashMap<Integer, CachedAd> CachedAds) {
        final long startTime = System.currentTimeMillis();
        logEntries(CachedAds);
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1715829046123L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs a non-null map. It logs one line for each position that has a loader, or a single line
     * when the map is empty.
     */
    private static void logEntries(HashMap<Integer, CachedAd> CachedAds) {
        final long startTime = System.currentTimeMillis();
        int entrySize = CachedAds.size();
        if (entrySize > 0) {
            for (Integer adId : CachedAds.keySet()) {
                CachedAd CachedAd = CachedAds.get(adId);
                AdLoader adLoader = (CachedAd != null) ? CachedAd.loader : null;
                if (adLoader != null) {
                    // Same three-way label rule as removeExpired: bidding first, then cached, else
                    // the third label.
                    String typeName = adLoader.isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (adLoader.isCached() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                    );
                }
            }
        } else {
            DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1715829046123L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
