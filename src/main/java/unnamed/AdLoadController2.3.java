package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {
    private static final int LARGE_BUFFER_LIMIT = 512;
    private static final int FLAG_64 = 64;
    private static final int FLAG_32 = 32;
    private static final int FLAG_128 = 128;
    private static final int FLAG_ENABLED = 1;
    private static final int FLAG_4 = 4;
    private static final int CACHE_SIZE_KB = 1024;
    private static final int FLAG_16 = 16;
    private static final int FLAG_FAILED = 2;
    private static final int BATCH_SIZE = 8;
    private static final int XLARGE_BUFFER_SIZE = 2048;
    private static final int CACHE_CAPACITY = 256;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long DEFAULT_TIMEOUT_MS = 5000L;
    private String adPositionKey;
    private long loadStartTime;
    private CachedAdRequest cachedRequest;
    private String sceneKey;
    private long createdAt;
    private AdListener adCallback;
    private AdChainNode adConfig;
    private long lastOperationTime;
    public String sourceName;
    private AdLoader currentLoader;
    private int adPositionType;
    private String adPositionTypeName;
    private boolean destroyed2 = false;
    private Context context;
    private final String appKey;
    private final String positionKey;
    private ViewStateHolder adRequest;
    private String logTag;
    private final AtomicBoolean cancelled;
    private final AdPositionController adManager;
    public volatile boolean loadActive;

    private void startLoad() {
        long start = System.currentTimeMillis();

        // App not initialized.
        if (!AppBootstrap.isInitialized()) {
            if (adCallback != null) {
                adCallback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1715829046343L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Error: duplicate loading.
        if (I11i1ilIl1()) {
            DebugLog3.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1715829046343L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loadActive = false;
        destroyed2 = false;

        // Positions closed by the remote config fail right away.
        AdConfig3 sourceInfo = AdPositionCache.getSourceInfo();
        List<String> closePositionList = null;
        if (sourceInfo != null) {
            closePositionList = sourceInfo.closePositionList;
        }
        if (closePositionList != null && closePositionList.size() > 0 && closePositionList.contains(positionKey)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog3.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (adCallback != null) {
                adCallback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1715829046343L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        adManager.reset();
        if (isStateFlag1024()) {
            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionKey);
            TaskExecutor3.getInstance().runTask(() -> {loadAdInBackground();});

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1715829046343L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (hasStateFlagOne()) {
            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionKey);

            TaskExecutor3.getInstance().runTask(() -> {postCleanup();});

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1715829046343L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loadStartTime = SystemClock.uptimeMillis();

        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(positionKey);
        int bidStrategyType = 0;
        if (positionConfig != null) {
            bidStrategyType = positionConfig.getBidStrategyType();
        }
        DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + MetricRecord.typeLabel(bidStrategyType));

        String sessionKey = EventReporter2.getSessionKey();
        sceneKey = sessionKey;

        if (isStandardLoad()) {
            LogRecord record = new LogRecord();
            record.setPositionKey(positionKey);
            record.setSessionKey(sessionKey);
            EventReporter2.reportRecord(record);

            if (positionConfig != null) {
                adPositionKey = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();

                adManager.setPositionConfig(positionConfig, sessionKey);
                sourceName = getSceneId();
                if (!TextUtils.isEmpty(adPositionKey)) {
                    if (AdLoaderCache.getInstance().loadOrQueue(adPositionKey, this)) {
                        DebugLog3.logVerbose(logTag, positionKey + " " + adPositionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        long end = System.currentTimeMillis();
                        long time = end - start;
                        if (time > 1715829046343L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    DebugLog3.logVerbose(logTag, positionKey + " " + adPositionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Error: already loading.
            if (!cancelled.compareAndSet(false, true)) {
                DebugLog3.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1715829046343L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // A still usable loader is reported as loaded without a new request.
            if (!isChainReady()) {
                AdLoader activeLoader = getActiveLoader();
                if (activeLoader != null && !activeLoader.isShown() && !isBelowBidLimit(positionConfig, activeLoader) && !CachedAd.isExpired(activeLoader)) {
                    DebugLog3.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    if (adCallback != null) {
                        adCallback.onAdLoaded();
                    }

                    long end = System.currentTimeMillis();
                    long time = end - start;
                    if (time > 1715829046343L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            ViewStateHolder adRequest = getAdRequest();
            String token = adRequest != null ? getAdRequest().getToken() : null;
            adManager.onAdShown(token);

            if (positionConfig != null) {
                adPositionKey = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();
                AdLoader adLoader = loadAd(positionConfig, false);
                if (adLoader != null && !isBelowBidLimit(positionConfig, adLoader)) {
                    recordLoadedBean(positionConfig, adLoader, sessionKey);

                    boolean isTypeOne = MetricRecord.isTypeOne(bidStrategyType);
                    if (!isTypeOne) {
                        MetricRecord record2 = MetricRecord.newBuilder().withUnit(appKey).withLabel(positionKey).withTitle(sessionKey).withScore(getEcpm()).withCount(getLoadStatusCode()).withStatus(bidStrategyType).build();
                        AdPositionConfigManager.getInstance(context).loadPositionConfig(record2);
                    }

                    long end = System.currentTimeMillis();
                    long time = end - start;
                    if (time > 1715829046343L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        if (hasFlag8() && positionConfig != null) {
            adPositionKey = positionConfig.getVAdPosId();
            adPositionType = positionConfig.getAdPositionType();
            adPositionTypeName = positionConfig.getAdPositionTypeName();
            sourceName = getSceneId();
            AdLoader adLoader = currentLoader;
            if (adLoader != null) {
                continueWithLoader(positionConfig, adLoader);
                DebugLog3.logVerbose(logTag, positionKey + " " + adPositionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1715829046343L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (hasFlag128() && positionConfig != null) {
            adPositionKey = positionConfig.getVAdPosId();

            AdLoader adLoader = loadAd(positionConfig, true);
            if (adLoader != null && !isBelowBidLimit(positionConfig, adLoader)) {
                DebugLog3.logDebug(logTag, positionKey + " " + adPositionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                adManager.markLoadedFromCache(positionConfig);
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }

                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1715829046343L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        DebugLog3.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ExtraInfo extra = getOrCreateSlot(sessionKey);
        extra.setTimestamp(SystemClock.uptimeMillis());
        MetricRecord record = MetricRecord.newBuilder().withUnit(appKey).withLabel(positionKey).withTitle(sessionKey).withScore(getEcpm()).withCount(getLoadStatusCode()).withStatus(bidStrategyType).withSource(new ErrorHandler(this, sessionKey)).withEnabled(adRequest != null && adRequest.isHidden()).build();
        AdPositionConfigManager.getInstance(context).loadPositionConfig(record);

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1715829046343L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postLoadTask(IndexedValue regionEntry) {
        long start = System.currentTimeMillis();
        ThreadUtils2.execute(() -> dispatchRequest(regionEntry));
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1715829046343L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(final AdLoadController2 adloadController2) {
        long start = System.currentTimeMillis();
        final Context return_applicationContext = adloadController2.context;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1715829046345L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return return_applicationContext;
    }

    public static AdChainNode getLoaderConfig(final AdLoadController2 adloadController2) {
        long start = System.currentTimeMillis();
        final AdChainNode return_adLoaderConfig = adloadController2.adConfig;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1715829046345L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return return_adLoaderConfig;
    }

}
