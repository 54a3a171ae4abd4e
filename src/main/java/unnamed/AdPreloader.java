/*
 * Picks cached ads that a remote risk list flags and queues each for a fresh load. loadAds runs
 * only when its ECPM input meets a threshold, using 500 unless the product config supplies
 * riskEcpm. It then posts a request through requestRiskPlatforms. The callback keys the returned
 * entries by lowercased platform and runs filterCandidates over the four AdLoaderRegistry3 sources
 * into one map. showAds then loads each entry that canShow still accepts through fetchAd. The
 * static isLoading flag is the only shared state; it keeps runs from overlapping until the
 * callback, or an early exit, clears it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

// 广告预加载程序
public class AdPreloader {

    // 是否在加载中
    private static final AtomicBoolean isLoading = new AtomicBoolean(false);

    // 加载广告
    private static void fetchAd(Context activity, AdLoader loader) {
        long nanoTime = System.currentTimeMillis();

        // Returns without loading when either argument is null, so showAds can pass any map value
        // through without its own check.
        if (activity == null || loader == null) {
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1715829046301L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The new load is built only from the loader's position id, wrapped in a ValueHolder and
        // handed to AdLoadController2 together with the context.
        final ValueHolder vh = new ValueHolder(loader.getPositionId());
        final AdLoadController2 config = new AdLoadController2(activity, vh);
        config.requestLoadFull();
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1715829046301L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 根据风控平台信息筛选缓存中的广告并重新加载

    public static void loadAds(Context activity, double abTestEcpmThreshold) {
        long nanoTime = System.currentTimeMillis();
        // The flag is read and set in two separate steps, so this guard holds only between calls
        // that do not interleave. Once set, every later call returns here until an exit path of
        // the earlier run resets it.
        if (isLoading.get()) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1715829046300L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each return below this point, and each path through the response callback, sets
        // isLoading back to false. A new exit path must do the same or every later loadAds call is
        // turned away.
        isLoading.set(true);

        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Default threshold, replaced by the product config's riskEcpm when that config is
        // present.
        double ecpmThresh = 500;

        final AdConfig3.RiskEcpmConfig adSourceInfo = AdConfigManager.getInstance().getProdConfig();
        if (adSourceInfo != null) {
            ecpmThresh = adSourceInfo.riskEcpm;
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmThresh);
        }
        // The caller's value must be at least the threshold. With the default of 500, an input of
        // 300 stops here and clears the flag, while 500 or 600 goes on to the network request.
        if(abTestEcpmThreshold < ecpmThresh) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + abTestEcpmThreshold
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmThresh);
            isLoading.set(false);
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1715829046300L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // isLoading is reset only inside this callback, so any loadAds call made before it runs
        // returns early at the guard above.
        requestRiskPlatforms(new Observer<List<AbnormalParamResp.AbnormalParam>>() {
            @Override
            public void onChanged(List<AbnormalParamResp.AbnormalParam> abnormalParams) {
                long nanoTimeOnChanged = System.currentTimeMillis();
                // A null list (request error or unparsable reply) and an empty list are treated
                // alike: nothing is filtered and the flag is cleared.
                if (abnormalParams == null || abnormalParams.size() < 1) {
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    isLoading.set(false);
                    long duration = System.currentTimeMillis() - nanoTimeOnChanged;
                    if (duration > 1715829046301L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Builds a map keyed by lowercased platform so that lookups by ad source ignore
                // case.
                ArrayMap<String, AbnormalParamResp.AbnormalParam> riskPlatformMap = toPlatformMap(abnormalParams);
                if (AppBootstrap.isFeatureOn()) {
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(riskPlatformMap));
                }

                // One map collects the results of all four passes. It is keyed by cache key, so an
                // ad from a later source replaces an earlier one with the same key; the order of
                // these calls decides which loader is kept.
                ArrayMap<String, AdLoader> successAdMap = new ArrayMap<>();
                filterCandidates(AdLoaderRegistry3.defaultCacheApi().getAllSortedUnits(), riskPlatformMap, successAdMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
                filterCandidates(AdLoaderRegistry3.defaultStore().getAllSortedUnits(), riskPlatformMap, successAdMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
                filterCandidates(AdLoaderRegistry3.defaultRegistry().getAllSortedUnits(), riskPlatformMap, successAdMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
                filterCandidates(AdLoaderRegistry3.defaultManager().getAllSortedUnits(), riskPlatformMap, successAdMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Loading starts before the flag is cleared, so a new run cannot begin while these
                // loads are being issued.
                showAds(activity, successAdMap);

                isLoading.set(false);
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - nanoTimeOnChanged;
                if (duration > 1715829046301L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1715829046300L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 以平台名(小写)为键建立风控信息映射

    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> toPlatformMap(
            List<AbnormalParamResp.AbnormalParam> abnormalParams) {
        long nanoTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> riskPlatformMap = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam abnormalParam : abnormalParams) {
            // Each entry must have a non-null platform. If two entries share a platform, differing
            // only in case, the later entry in the list replaces the earlier one.
            riskPlatformMap.put(abnormalParam.getPlatform().toLowerCase(), abnormalParam);
        }
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1715829046300L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return riskPlatformMap;
    }

    // 过滤缓存广告：命中风控条件的广告放入结果集合

    private static void filterCandidates(
            Collection<? extends SortedSet<CachedAd>> adCollections, ArrayMap<String, AbnormalParamResp.AbnormalParam> riskPlatformMap,
            ArrayMap<String, AdLoader> successAdMap, String label
    ) {
        long nanoTime = System.currentTimeMillis();
        // A null or empty source only logs its label and adds nothing to the result map.
        if (adCollections == null || adCollections.isEmpty()) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1715829046300L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Null sets, null cached entries and entries without a loader are skipped rather than
        // failing the whole pass.
        for (SortedSet<CachedAd> ads : adCollections) {
            if (ads == null) continue;
            for (CachedAd cachedAd : ads) {
                if (cachedAd == null) continue;
                AdLoader adLoader = cachedAd.loader;
                if (adLoader == null) continue;
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedAd.toString());
                // The platform key comes from the ad source's position key. It keeps the decoded
                // default only when the loader has no ad source.
                String platform = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (adLoader.getAdSource() != null) {
                    platform = adLoader.getAdSource().getPositionKey();
                }
                // Both sides are lowercased, matching how toPlatformMap built its keys. Ads from
                // platforms absent from the risk list are left untouched.
                if (!riskPlatformMap.containsKey(platform.toLowerCase())) {
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskPlatformMap.keySet().toString());
                    continue;
                }
                AbnormalParamResp.AbnormalParam abnormalParam = riskPlatformMap.get(platform.toLowerCase());
                // Guards against a null value stored under a key that is present.
                if (abnormalParam == null) continue;
                // The ad id test passes if the entry's id list holds the decoded value or this
                // loader's own ad id; otherwise the ad is skipped.
                if (abnormalParam.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || abnormalParam.getAdIds().contains(adLoader.getAdId())) {
                    // The position type test passes if the list holds -99 or the loader's position
                    // type.
                    if (abnormalParam.getAdPosTypes().contains(-99) || abnormalParam.getAdPosTypes().contains(adLoader.getAdPositionType())) {

                    } else {
                        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPositionType());
                        continue;
                    }
                } else {
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId());
                    continue;
                }
                // The risk ECPM must be strictly below the ad's. With a risk value of 100, an ad
                // at 150 is kept, while an ad at 100 or 80 is skipped.
                if (abnormalParam.getEcpm() < adLoader.getEcpm()) {

                } else {
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + abnormalParam.getEcpm());
                    continue;
                }
                // 风控不包含竞价广告时跳过竞价广告
                if (abnormalParam.isIncludeBid() || (!adLoader.isBidding() && !adLoader.isServerBidding())) {

                } else {
                    // Reached only when the entry excludes bidding and the loader is either client
                    // or server bidding.
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // Falls back to the position id when the loader's cache key is null or empty, so
                // ads without a cache key that share a position id collapse to one map entry.
                String cacheKey;
                if (!TextUtils.isEmpty(adLoader.getCacheKey())) {
                    cacheKey = adLoader.getCacheKey();
                } else {
                    cacheKey = adLoader.getPositionId();
                }
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
                // The loader is marked for abnormal reload before insertion. A loader later
                // replaced in the map under the same key keeps this mark.
                adLoader.setAbnormalReload(true);
                successAdMap.put(cacheKey, adLoader);
            }
        }
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1715829046300L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 请求风险平台信息

    private static void requestRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> cb) {
        long nanoTime = System.currentTimeMillis();
        // The request path variant depends on whether the SdkHost service reports a screen height
        // of 0. That service must be registered, or getService is called on nothing.
        String sdkNumberTypeName = ServiceLocator.getService(SdkHost.class).getScreenHeight() == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        String requestPath = DeviceInfoBuilder.joinWithTimestamp(sdkNumberTypeName, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The response listener and the error listener both end by calling cb, so loadAds always
        // gets a chance to clear isLoading.
        JsonRequestBuilder
                .newBuilder(AppBootstrap.getApplication())
                .setUrl(requestPath)
                .setResponseListener(response -> {
                    long time = System.currentTimeMillis();
                    List<AbnormalParamResp.AbnormalParam> results = null;
                    if (response != null) {
                        if (AppBootstrap.isFeatureOn()) {
                            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        }
                        // The reply is read back through its string form into AbnormalParamResp.
                        // Only getRiskPlatforms is passed on, and it stays null if the response or
                        // the parse result is null.
                        AbnormalParamResp queryResult = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (queryResult != null) {
                            results = queryResult.getRiskPlatforms();
                        }
                    }
                    // The callback also runs with null results, which loadAds handles as an empty
                    // list.
                    if (cb != null) {
                        cb.onChanged(results);
                    }
                    long duration = System.currentTimeMillis() - time;
                    if (duration > 1715829046301L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long time = System.currentTimeMillis();
                    if (cb != null) {
                        // Any request error is reported as a null list, so the caller does not
                        // need a separate failure path.
                        cb.onChanged(null);
                    }
                    long duration = System.currentTimeMillis() - time;
                    if (duration > 1715829046301L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setHttpMethod(com.android.volley.Request.Method.POST)
                .setDeviceInfo(new DefaultRetryPolicy(15000, 3, 1.0F))
                .build()
                .execute();
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1715829046300L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 是否可以展示
    private static boolean canShow(AdLoader invalidAd) {
        long nanoTime = System.currentTimeMillis();
        // A loader without ad info cannot be checked, so it is never reloaded.
        if (invalidAd == null || invalidAd.getAdInfo() == null) {
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1715829046301L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdConfig config = invalidAd.getAdInfo();
        // Ads already shown, clicked or blocked are rejected first, in that order, before any
        // cache lookup.
        if (config.isShown()) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + invalidAd.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + invalidAd.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1715829046301L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (config.isClicked()) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + invalidAd.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + invalidAd.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1715829046301L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (config.isBlocked()) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + invalidAd.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + invalidAd.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1715829046301L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The four sources filterCandidates walks are each checked for an existing cached copy,
        // each with its own key taken from the ad info. A hit in any of them means a usable ad
        // already exists, so no reload is started.
        if (AdLoaderRegistry3.defaultCacheApi().findCached(config.getFactoryKey()) != null) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + invalidAd.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + invalidAd.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1715829046301L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 加载参数要求忽略缓存时不检查该缓存
        if (!(config.getLoadParams() != null && config.getLoadParams().isIgnoreCache()) && AdLoaderRegistry3.defaultStore().findCached(config.getEncoderKey(), true) != null) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + invalidAd.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + invalidAd.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1715829046301L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // This lookup combines position id, source type and ad id, unlike the single keys used for
        // the other sources.
        if (AdLoaderRegistry3.defaultRegistry().findCached(config.getPositionId(), config.getSourceType(), config.getAdId(), true) != null) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + invalidAd.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + invalidAd.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1715829046301L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (AdLoaderRegistry3.defaultManager().findCached(config.getLogKey()) != null) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + invalidAd.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + invalidAd.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1715829046301L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1715829046301L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // True only when every check above passed.
        return true;
    }

    // 对筛选出的广告逐个检查并加载

    private static void showAds(Context activity, ArrayMap<String, AdLoader> successAdMap) {
        long nanoTime = System.currentTimeMillis();
        // A null or empty map ends the pass with no loads.
        if (successAdMap == null || successAdMap.isEmpty()) {
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1715829046301L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Iterator<String> iterator = successAdMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            AdLoader invalidAd = successAdMap.get(key);
            if (invalidAd != null) {
                // Each entry is checked again at load time. An ad marked for abnormal reload by
                // filterCandidates is still skipped here if canShow rejects it.
                if (canShow(invalidAd)) {
                    fetchAd(activity, invalidAd);
                }
            }
        }
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1715829046301L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
