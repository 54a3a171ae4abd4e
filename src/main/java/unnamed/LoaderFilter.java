/*
 * Holds the latest impression limits as static state guarded by the class lock. recordConfig
 * replaces them and restarts the clock, and findLimits picks the list for a loader's position
 * type. isShowBlocked matches that list against the loader's platform, the elapsed time and the
 * bidding flag.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 全局配置里的展示限制（impressionLimits）：某广告位类型下被限制的平台，
 * 在限制时长（秒，0 为一直）内不再展示、也不从缓存池取出。
 */
public final class LoaderFilter {
    private static List<AdConfig3.ImpressionLimit> impressionLimits;
    private static long recordTime;

    private LoaderFilter() {
    }

    /** 记下新下发的全局配置里的限制 */
    public static synchronized void recordConfig(AdConfig3 config) {
        impressionLimits = config == null ? null : config.impressionLimits;
        // Every limit's time window is measured from this moment, so a new config restarts all
        // windows.
        recordTime = System.currentTimeMillis();
    }

    /** 该加载器的广告位类型有限制，选加载器时需要过滤 */
    public static synchronized boolean shouldIgnoreException(AdLoader loader) {
        // True whenever the position type has any platform limits, whatever the loader's platform
        // or the time.
        return findLimits(loader) != null;
    }

    /** 该加载器的平台正被限制，从缓存池取加载器时跳过它 */
    public static boolean shouldFilter(AdLoader loader) {
        return isShowBlocked(loader);
    }

    /** 该加载器的平台正被限制，不展示 */
    public static synchronized boolean isShowBlocked(AdLoader loader) {
        List<AdConfig3.PlatformLimit> limits = findLimits(loader);
        if (limits == null) {
            return false;
        }
        String platform = loader.getSourceId();
        for (AdConfig3.PlatformLimit limit : limits) {
            boolean samePlatform = limit.limitedPlatform != null && limit.limitedPlatform.equalsIgnoreCase(platform);
            // limitedTime is in seconds; e.g. 60 blocks for 60000 ms after recordConfig, and 0 or
            // less blocks with no end.
            boolean inTime = limit.limitedTime <= 0 || System.currentTimeMillis() - recordTime < limit.limitedTime * 1000L;
            // With limitedBidding set, only bidding loaders are blocked.
            if (samePlatform && inTime && (!limit.limitedBidding || loader.isBidding())) {
                return true;
            }
        }
        return false;
    }

    private static List<AdConfig3.PlatformLimit> findLimits(AdLoader loader) {
        if (impressionLimits == null || loader == null) {
            return null;
        }
        String positionType = String.valueOf(loader.getAdPositionType());
        for (AdConfig3.ImpressionLimit limit : impressionLimits) {
            if (positionType.equals(limit.adPositionType) && limit.platformLimits != null && !limit.platformLimits.isEmpty()) {
                return limit.platformLimits;
            }
        }
        return null;
    }
}
