/*
 * Gathers ad loaders from up to four pools (a cache pool, a high-eCPM store, a single-bid manager
 * and a general ad pool) and chooses which loader to show against the one already held. Each pool
 * is gated by its own switch, taken from the position config or from global config. collectLoaders
 * flattens every enabled pool into one sorted list. fetchLoader takes one loader per pool and
 * keeps the highest eCPM, while selectLoaderCandidates merges whole candidate arrays to return a
 * winner plus a runner-up. Both selection paths replace the current loader only when it is beaten
 * on price, on rank at equal price, or when it is filtered out, and they mark the winner consumed
 * unless asSecond is set.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告Loader管理器，对池里的广告进行选择，选择价格最高的广告
 * 筛选顺序：
 * 1.高价广告池
 * 2.广告池
 * 3.缓存广告池
 * 4.单次竞价池
 * 所有的都不满足，返回空，表示需要重新拉取广告填充
 */
public class AdLoaderManager {

    /**
     * 多次竞价收集广告
     *
     * @param positionId 广告位
     * @param count      数量
     */
    public static List<AdInfo3> collectLoaders(@NonNull String positionId, int count) {
        // Builds a flat list with one AdInfo3 for each unit in each enabled pool. The result is
        // never null and is empty when every switch is off or every enabled pool is empty.
        long startTime = System.currentTimeMillis();
        List<AdInfo3> adInfos = new ArrayList<>();
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(
                positionId);
        // A missing config, or an empty virtual position id, falls back to the raw positionId;
        // only the cache pool lookup uses this key.
        String vAdPosId = (positionConfig == null) ? null : positionConfig.getVAdPosId();
        if (TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = positionId;
        }
        // The high-eCPM store, the single-bid manager and the ad pool are all queried with the
        // count written as a decimal string rather than with a position id, e.g. count 3 gives the
        // key "3".
        String adPoolTag = String.valueOf(count);
        String highPoolTag = String.valueOf(count);
        String logTag = String.valueOf(count);
        // Each switch is read once, up front. useHighEffect and bidEnable depend on the position
        // and its config, useAdPool only on global config, and enableCache is false when no config
        // exists.
        boolean useHighEffect = HighEcpmAdLoader.getInstance().isAllowedByConfig(positionId, positionConfig);
        boolean useAdPool = AdConfigManager.isEnabled();
        //当前广告位是否启用缓存广告
        boolean enableCache = positionConfig != null && positionConfig.isEnableCache();
        boolean bidEnable = BidLimitChecker.getInstance().isAllowed(positionId, positionConfig);
        //是否启用缓存广告机制
        if (enableCache) {
            //缓存广告池
            Set<CachedAd> cacheAdPool = AdLoaderRegistry3.defaultCacheApi().getFilteredUnits(vAdPosId, true);
            // Units are appended in query order: cache, high-eCPM, single bid, ad pool. The list
            // does not deduplicate, so a loader found in two pools appears twice.
            appendLoaders(adInfos, cacheAdPool);

        }

        if (useHighEffect) {
            Set<CachedAd> adPoolCache = AdLoaderRegistry3.defaultStore().getFilteredUnits(highPoolTag, true);
            appendLoaders(adInfos, adPoolCache);
        }

        if (bidEnable) {
            //单次竞价池
            Set<CachedAd> adPoolCache = AdLoaderRegistry3.defaultManager().getFilteredUnits(logTag, true);
            appendLoaders(adInfos, adPoolCache);
        }


        if (useAdPool) {
            //广告池
            Set<CachedAd> adPoolCache = AdLoaderRegistry3.defaultRegistry().getFilteredUnits(adPoolTag, true);
            appendLoaders(adInfos, adPoolCache);
        }



        // TimingComparator sets the final order. Because Collections.sort is stable, the append
        // order above only survives among elements the comparator treats as equal.
        Collections.sort(adInfos, new TimingComparator());
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1715829046297L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return adInfos;
    }


    /**
     * Wraps the loader field of each cached unit in a new AdInfo3 and appends it to the caller's
     * list, which is changed in place. A null or empty set leaves the list unchanged.
     */
    private static void appendLoaders(List<AdInfo3> adInfos, Set<CachedAd> collectList) {
        long startTime = System.currentTimeMillis();
        if (collectList != null && collectList.size() != 0) {
            for (CachedAd cachedAd : collectList) {
                AdInfo3 adInfo3 = new AdInfo3(cachedAd.loader);
                adInfos.add(adInfo3);
            }
            long consume = System.currentTimeMillis() - startTime;
            if (consume > 1715829046297L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1715829046297L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获得更高价格的广告加载器
     */
    private static AdLoader pickHigherPriceLoader(AdLoader loaderA, AdLoader loaderB) {
        // Returns whichever loader is non-null, null when both are, and otherwise the one with the
        // higher eCPM. A tie goes to loaderA because the check is >=. Example: A at 2.5 and B at
        // 2.5 returns A; A at 2.0 and B at 2.5 returns B.
        long startTime = System.currentTimeMillis();
        if (loaderB != null) {
            if (loaderA != null) {
                if (loaderA.getEcpm() >= loaderB.getEcpm()) {
                    long consume = System.currentTimeMillis() - startTime;
                    if (consume > 1715829046297L) {
                        System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return loaderA;
                }
                long consume = System.currentTimeMillis() - startTime;
                if (consume > 1715829046297L) {
                    System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loaderB;
            }
            long consume = System.currentTimeMillis() - startTime;
            if (consume > 1715829046297L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderB;
        }
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1715829046297L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderA;
    }

    /**
     * 池内选择当前价格最高的广告
     *
     * @param adPosId       广告位id
     * @param loadPoolUsage 广告池类型
     * @param currentLoader 当前权重最高的广告
     * @param needFilter    是否进行过滤
     * @return 选中广告加载器
     */
    public static AdLoader selectLoader(String adPosId, AdLoadController2 loadPoolUsage, AdLoader currentLoader, boolean needFilter) {
        // Delegates to fetchLoader with asSecond false, so any loader returned has already been
        // marked consumed. A null result means the current loader should be kept or no pool had a
        // candidate.
        long startTime = System.currentTimeMillis();
        AdLoader fetch = fetchLoader(adPosId, loadPoolUsage, currentLoader, needFilter, false);
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1715829046297L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetch;
    }

    private static void addWrappedLoaders(Collection<AdLoaderRank> adLoaders, AdLoader... loaders) {
        // Wraps each non-null loader in an AdLoaderRank; a null array and null entries are
        // skipped. When the target is a TreeSet, a wrapper that compares equal to one already
        // present is not added, so both the order and the deduplication follow AdLoaderRank's
        // comparison.
        long startTime = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader adLoader : loaders) {
                if (adLoader != null) {
                    adLoaders.add(new AdLoaderRank(adLoader));
                }
            }
        }
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1715829046297L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 池内选择当前各种优先级下价格最高的广告， 数组第一个表示最高的，第二个表示次高的
     *
     * @param adPosId       广告位
     * @param loadPoolUsage 加载广告池类型
     * @param currentLoader 当前广告
     * @param needFilter    是否需要过滤
     * @return 返回选中的广告列表
     */
    public static AdLoader[] selectLoaderCandidates(String adPosId, AdLoadController2 loadPoolUsage, AdLoader currentLoader, boolean needFilter, boolean asSecond) {
        long startTime = System.currentTimeMillis();
        // With no current loader the price stays at -1, so any candidate with a non-negative eCPM
        // passes the price check further down.
        double currentPrice = -1;
        if (currentLoader != null) {
            currentPrice = currentLoader.getEcpm();
        }
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(adPosId);
        // Each pool is keyed by a different controller property: scene id for the cache pool, load
        // index text for the high-eCPM store, priority text for the ad pool and load index for the
        // single-bid manager.
        String cacheAd = loadPoolUsage.getSceneId();
        String bidForAdPool = loadPoolUsage.getLoadIndexText();
        String freeForAdPool = loadPoolUsage.getPriorityText();
        String secondTopicAd = loadPoolUsage.getLoadIndex();
        String logTag = loadPoolUsage.getLogTag();
        // Slot 0 receives the chosen replacement and slot 1 the runner-up.
        AdLoader[] adLoaders = new AdLoader[2];
        AdLoader[] leadAdLoaders = null;
        // The same four switches as in collectLoaders gate the pools here, each read once per
        // call.
        boolean useHighEffect = HighEcpmAdLoader.getInstance().isAllowedByConfig(adPosId, positionConfig);
        if (useHighEffect) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only the first element of the returned array is logged as the pool's top candidate.
            // A null array adds nothing to the merge below, and a null first element still lets
            // any later elements in.
            leadAdLoaders = AdLoaderRegistry3.defaultStore().getLoaders(bidForAdPool, currentLoader, needFilter);
            if (leadAdLoaders != null && leadAdLoaders[0] != null) {
                AdLoader temp = leadAdLoaders[0];
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getSourceId());
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getEcpm());

            } else {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        } else {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        AdLoader[] highPriceLoaders = null;
        boolean useAdPool = AdConfigManager.isEnabled();
        if (useAdPool) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Unlike the other three pools, the ad pool lookup also takes the position id and the
            // controller's slot id.
            highPriceLoaders = AdLoaderRegistry3.defaultRegistry().getAdLoaders(freeForAdPool, adPosId, loadPoolUsage.getSlotId(), currentLoader, needFilter);
            if (highPriceLoaders != null && highPriceLoaders[0] != null) {
                AdLoader temp = highPriceLoaders[0];
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getSourceId());
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getEcpm());

            } else {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        } else {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        // The cache pool is skipped entirely when the position has no config.
        boolean enableCache = positionConfig != null && positionConfig.isEnableCache();
        AdLoader[] cacheAdLoaders = null;
        if (enableCache) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            cacheAdLoaders = AdLoaderRegistry3.defaultCacheApi().getLoaders(cacheAd, currentLoader, needFilter);
            if (cacheAdLoaders != null && cacheAdLoaders[0] != null) {
                AdLoader temp = cacheAdLoaders[0];
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getSourceId());
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getEcpm());

            } else {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        } else {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        boolean bidEnable = BidLimitChecker.getInstance().isAllowed(adPosId, positionConfig);
        AdLoader[] topicAdLoaders = null;

        if (bidEnable) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The single-bid manager is asked through the same getLoaders shape as the high-eCPM
            // store and the cache pool, keyed by load index.
            topicAdLoaders = AdLoaderRegistry3.defaultManager().getLoaders(secondTopicAd, currentLoader, needFilter);
            if (topicAdLoaders != null && topicAdLoaders[0] != null) {
                AdLoader temp = topicAdLoaders[0];
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getSourceId());
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getEcpm());

            } else {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        } else {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        // All candidates are merged into one set ordered by AdLoaderRank, so the order of the four
        // calls below does not decide the winner; the set's first element is taken as the top
        // candidate.
        NavigableSet<AdLoaderRank> adLoaderTreeSet = new TreeSet<>();
        addWrappedLoaders(adLoaderTreeSet, cacheAdLoaders);
        addWrappedLoaders(adLoaderTreeSet, leadAdLoaders);
        addWrappedLoaders(adLoaderTreeSet, topicAdLoaders);
        addWrappedLoaders(adLoaderTreeSet, highPriceLoaders);

        AdLoaderRank high = null;
        AdLoaderRank low = null;
        if (!adLoaderTreeSet.isEmpty()) {
            high = adLoaderTreeSet.first();
        }

        AdLoader high2 = null;
        if (high != null) {
            high2 = high.adLoader;
        }
        // The current loader is added only after the top candidate has been read, so adding it
        // cannot change high, but it can become the runner-up. Example: pools yield A and B and
        // the set orders them A, current, B; then high is A and low is the current loader.
        addWrappedLoaders(adLoaderTreeSet, currentLoader);
        if (high == null || adLoaderTreeSet.isEmpty()) {
            low = null;
        } else {
            // higher gives the element strictly after high in set order, or null when high is the
            // last one.
            low = adLoaderTreeSet.higher(high);
        }
        AdLoader low2 = null;
        if (low != null) {
            low2 = low.adLoader;
        }


        // Slot 0 starts empty, so each early return below means keep the current loader, while
        // slot 1 still carries the runner-up.
        adLoaders[0] = null;
        adLoaders[1] = low2;

        if (high2 != null) {
            // Only when a pool handed back the current loader itself as its top candidate does
            // this branch run, and then nothing replaces it.
            if (high2 == currentLoader) {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long consume = System.currentTimeMillis() - startTime;
                if (consume > 1715829046297L) {
                    System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return adLoaders;
            } else {
                //当前选中的广告加载器
                double highPrice = high2.getEcpm();
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})

                        + high2.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + high2.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + highPrice);

                // When filtering is on and the current loader fails LoaderFilter, the price and
                // rank checks are skipped, so the candidate wins even if it is cheaper; e.g. a
                // filtered current at 8.0 loses to a candidate at 2.0.
                if (needFilter && currentLoader != null && LoaderFilter.shouldFilter(currentLoader)) {
                    DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + highPrice);
                } else {
                    // A cheaper candidate leaves the current loader in place and is returned in
                    // slot 1 as the runner-up, overwriting low2.
                    if (highPrice < currentPrice) {
                        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + highPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                currentPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adLoaders[1] = high2;
                        long consume = System.currentTimeMillis() - startTime;
                        if (consume > 1715829046297L) {
                            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return adLoaders;
                    } else {
                        // Equal eCPM is settled by rankLoader, and the current loader stays when
                        // its rank is at least the candidate's. Example: both at 3.0, a warm-start
                        // cached candidate (8) against an uncached current (10) keeps the current;
                        // an uncached candidate (10) against a cold-start current (7) replaces it.
                        if (highPrice == currentPrice) {
                            int currentRank = rankLoader(high2);
                            int preRank = rankLoader(currentLoader);
                            if (preRank >= currentRank) {
                                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + highPrice +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + high2.getSourceId() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                long consume = System.currentTimeMillis() - startTime;
                                if (consume > 1715829046297L) {
                                    System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return adLoaders;
                            }
                        }
                    }
                }
                // With asSecond true the winner is still placed in slot 0, but it is not marked
                // consumed.
                if (!asSecond) {
                    high2.markConsumed();
                }
                adLoaders[0] = high2;
            }
        }

        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1715829046297L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        // A winning candidate comes back as [high2, low2], where low2 is the set element right
        // after it.
        return adLoaders;
    }

    private static int rankLoader(@Nullable AdLoader loader) {
        // Maps a loader to a tie-break priority used only when prices are equal; a higher value
        // wins. Null gives -1.
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long consume = System.currentTimeMillis() - startTime;
            if (consume > 1715829046297L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return -1;
        }
        //是否温启动
        boolean isThermal = loader.isWarmStartCache();
        //是否冷启动
        boolean isCold = loader.isColdStartCache();
        //是否兜底
        boolean isPatch = loader.isFallbackCache();
        //是否缓存广告
        boolean isAdCache = loader.isCached();
        // needBackSet is true only for a cached loader with none of the warm, cold or fallback
        // flags. Any cached loader that reaches the later branches therefore has at least one flag
        // set, so a non-null loader never keeps the initial 0.
        boolean needBackSet = isAdCache && (!isThermal && !isCold && !isPatch);
        // Ranks are 10 for an uncached loader, 9 for a plain cached one, then 8, 7 and 6 for warm,
        // cold and fallback. The flags are tested in that order, so a loader carrying several
        // takes the first; e.g. warm plus cold gives 8.
        int rank = 0;
        if (!loader.isCached()) {
            //普通广告优先级最大
            rank = 10;
        } else if (needBackSet) {
            //缓存广告排在普通广告之后
            rank = 9;
        } else if (isThermal) {
            //温启动缓存
            rank = 8;
        } else if (isCold) {
            //冷启动其次
            rank = 7;
        } else if (isPatch) {
            //兜底
            rank = 6;
        }
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1715829046297L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return rank;
    }

    /**
     * 取出价格最高的池内广告， 同时删除池内该广告
     *
     * @param adPosId       广告位
     * @param loadPoolUsage 池类型
     * @param currentLoader 当前权重最高的广告
     * @param needFilter    是否进行过滤
     */
    public static AdLoader fetchLoader(String adPosId, AdLoadController2 loadPoolUsage, AdLoader currentLoader, boolean needFilter, boolean asSecond) {
        long startTime = System.currentTimeMillis();
        // Takes at most one loader from each enabled pool, keeps the one with the highest eCPM,
        // and returns it only if it should replace currentLoader. Null means keep the current
        // loader or no pool had a candidate. The pool keys follow the same controller properties
        // as in selectLoaderCandidates.
        double currentPrice = -1;
        if (currentLoader != null) {
            currentPrice = currentLoader.getEcpm();
        }
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(adPosId);
        String cacheIdentify = loadPoolUsage.getSceneId();
        String bidIdentify = loadPoolUsage.getLoadIndexText();
        String freeIdentify = loadPoolUsage.getPriorityText();
        String secondIdentify = loadPoolUsage.getLoadIndex();
        String logTag = loadPoolUsage.getLogTag();
        AdLoader leadAdLoader = null;
        boolean useHighEffect = HighEcpmAdLoader.getInstance().isAllowedByConfig(adPosId, positionConfig);
        if (useHighEffect) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The high-eCPM store and the cache pool answer through obtainLoader, the ad pool
            // through loadAdLoader and the single-bid manager through putLoader. Each result is
            // the pool's single candidate, or null when it has none.
            AdLoader temp = AdLoaderRegistry3.defaultStore().obtainLoader(bidIdentify, currentLoader, needFilter, true);
            leadAdLoader = temp;
            if (temp != null) {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getSourceId());
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getEcpm());

            } else {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        } else {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        AdLoader highPriceLoader = null;
        boolean useAdPool = AdConfigManager.isEnabled();
        if (useAdPool) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdLoader temp = AdLoaderRegistry3.defaultRegistry().loadAdLoader(freeIdentify, adPosId, loadPoolUsage.getSlotId(), currentLoader, needFilter, true);
            highPriceLoader = temp;
            if (temp != null) {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getSourceId());
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getEcpm());

            } else {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        } else {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        // Without a position config the cache pool is never asked.
        boolean enableCache = positionConfig != null && positionConfig.isEnableCache();
        AdLoader cacheAdLoader = null;
        if (enableCache) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdLoader temp = AdLoaderRegistry3.defaultCacheApi().obtainLoader(cacheIdentify, currentLoader, needFilter, true);
            cacheAdLoader = temp;
            if (temp != null) {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getSourceId());
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getEcpm());
            } else {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        } else {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        boolean bidEnable = BidLimitChecker.getInstance().isAllowed(adPosId, positionConfig);
        AdLoader topicAdLoader = null;
        if (bidEnable) {

            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdLoader temp = AdLoaderRegistry3.defaultManager().putLoader(secondIdentify, currentLoader, needFilter);
            topicAdLoader = temp;
            if (temp != null) {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getSourceId());
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getEcpm());

            } else {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        } else {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        // The nesting decides ties in price. The innermost call prefers the single-bid candidate
        // over the ad pool one, the next prefers the high-eCPM one, and the outer call prefers the
        // cache one over all. Example: cache and ad pool candidates both at 4.0, with the others
        // null, gives the cache candidate.
        AdLoader temp = pickHigherPriceLoader(
                cacheAdLoader,
                pickHigherPriceLoader(
                        leadAdLoader,
                        pickHigherPriceLoader(topicAdLoader, highPriceLoader)
                ));

        if (temp != null) {
            //当前选中的广告加载器
            AdLoader high2 = temp;
            // Null is returned when the best pooled loader is the current loader itself, so the
            // caller keeps what it has.
            if (high2 == currentLoader) {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long consume = System.currentTimeMillis() - startTime;
                if (consume > 1715829046297L) {
                    System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return null;
            } else {
                double highPrice = high2.getEcpm();
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})

                        + high2.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + high2.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + highPrice);
                // As in selectLoaderCandidates, a filtered current loader is replaced regardless
                // of price or rank.
                if (needFilter && currentLoader != null && LoaderFilter.shouldFilter(currentLoader)) {
                    DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + highPrice);
                } else {
                    // Unlike selectLoaderCandidates, a cheaper candidate is dropped here instead
                    // of being handed back as a runner-up.
                    if (highPrice < currentPrice) {
                        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + highPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                currentPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long consume = System.currentTimeMillis() - startTime;
                        if (consume > 1715829046297L) {
                            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return null;


                    } else {
                        // With no current loader, both rank -1 and currentPrice -1 apply, so this
                        // branch runs only for a candidate priced at -1. That candidate then wins,
                        // because any non-null loader ranks at least 6.
                        if (highPrice == currentPrice) {
                            int currentRank = rankLoader(high2);
                            int preRank = rankLoader(currentLoader);
                            if (preRank >= currentRank) {
                                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + highPrice +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + high2.getSourceId() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                long consume = System.currentTimeMillis() - startTime;
                                if (consume > 1715829046297L) {
                                    System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return null;
                            }
                        }
                    }
                }
                // With asSecond true the winner is returned without being marked consumed.
                if (!asSecond) {
                    high2.markConsumed();
                }

                long consume = System.currentTimeMillis() - startTime;
                if (consume > 1715829046297L) {
                    System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return high2;
            }
        }
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1715829046297L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        // Reached only when every pool was disabled or produced no candidate.
        return null;
    }
}
