package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_16 = 1 << 4;
    public String sourceName;
    private String logTag;
    private final AdPositionController adManager;
    private PositionConfigCallback adLoadListener;
    private ViewStateHolder adRequest;
    private int flags = 0;
    private final AtomicBoolean cancelled;
    private boolean destroyed2 = false;
    private final String positionKey;
    private AdLoader cachedLoader = null;
    private boolean enabled2;
    private long loadStartTime;
    private long lastRequestTime;
    private boolean enabled;
    private AdLoaderChain adConfig;
    private String adPositionKey;
    private AdEventDispatcher adCallback;
    private int adPositionType;
    private AdLoaderRegistry2 adDisplayer;

    private void clearFlags(int mask) {
        long startTime = System.currentTimeMillis();
        flags &= ~mask;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715829046343L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setPositionId(AdLoadController2 instance, String id) {
        long startTime = System.currentTimeMillis();
        instance.adPositionKey = id;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715829046344L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static boolean setEnabled(AdLoadController2 instance, boolean enable) {
        long startTime = System.currentTimeMillis();
        instance.enabled = enable;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715829046344L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enable;
    }

    private void showCachedAd(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        if (cachedLoader != null && adConfig != null) {
            cachedLoader.setAdConfig(adConfig);
            if (cachedLoader.getAdInfo() != null) {
                cachedLoader.applyAdData(cachedLoader.getAdInfo().getAdData());
            } else {
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715829046344L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTag(AdLoadController2 instance) {
        long startTime = System.currentTimeMillis();
        String returnValue = instance.logTag;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715829046344L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    private void releaseLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1715829046344L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.stopLoad();
        loader.destroy();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715829046344L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader loadAd(PositionConfigBean config, boolean isCallback) {
        long startTime = System.currentTimeMillis();
        String positionId = getSceneId();
        String scenePositionKey = getLoadIndexText();
        String slotId = getPriorityText();
        boolean isLoading = getAdRequest() != null && getAdRequest().isPending();
        AdLoader positionLoader = null;
        if (!isLoading && AdLoadController2Helper.getInstance().isPreloadEnabled(positionKey, config)) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            positionLoader = AdLoaderRegistry3.obtainEncoder().findLoader(scenePositionKey, false);
            if (positionLoader != null) {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionLoader.getAdSource());
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionLoader.getEcpm());
            } else {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoadController2Helper.getInstance().startPreload(scenePositionKey);
            }
        } else {
            if (isLoading) {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        AdLoader slotPoolLoader = AdLoaderRegistry3.getPool().acquireLoader(slotId, getPositionKey(), getSlotId(), false);
        boolean isAdLoadThreadRunning = AdLoaderRegistry3.getPool().hasLoader(positionId, slotId);
        if (slotPoolLoader != null) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotPoolLoader.getAdSource());
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotPoolLoader.getEcpm());
        } else {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader cachedLoader = null;
        if (config.isEnableCache()) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoader = AdLoaderRegistry3.getLoaderFactory().getCachedLoader(positionId);
            if (cachedLoader != null) {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getAdSource());
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm());
            } else {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader larger = pickHigherEcpm(cachedLoader, pickHigherEcpm(positionLoader, slotPoolLoader));
        if (positionLoader == null && cachedLoader == null && !isAdLoadThreadRunning) {
            larger = null;
            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (larger != null) {
            if (positionLoader != null && larger != positionLoader) {
                positionLoader.getStatistics().setOriginalEcpm(positionLoader.getEcpm());
                double newLoaderEcpm = larger.getEcpm();
                positionLoader.getStatistics().setWinnerEcpm(newLoaderEcpm);
            }
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + larger.getAdSource());
            if (!isCallback) {
                larger.markUsed();
            }
            if (larger.isFromPreload()) {
                sourceName = scenePositionKey;
            }
            if (larger.isFromPool()) {
                sourceName = slotId;
            }
            sourceName = positionId;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1715829046343L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return larger;
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715829046343L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static int setStage(AdLoadController2 instance, int stage) {
        long startTime = System.currentTimeMillis();
        instance.adPositionType = stage;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715829046344L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stage;
    }

    private void showAdInActivity(Activity activity, int downloadHandleMode) {
        long startTime = System.currentTimeMillis();
        if (isLoading()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1715829046344L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adConfig != null) {
            adManager.onAdRequest(this, positionKey, adConfig.getAdUnitId());
            EventReporter2.reportPair(positionKey, adConfig.getAdUnitId());
            adConfig.displayAd(activity, downloadHandleMode);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715829046344L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void dispatchError(AdLoadController2 instance, IndexedValue scheduleTask) {
        long startTime = System.currentTimeMillis();
        instance.postLoadTask(scheduleTask);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715829046344L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void cancelLoading(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        adManager.handleRequest(this);
        if (cancelled.get()) {
            postLoadTask(new IndexedValue(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715829046344L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static PositionConfigCallback getRequestState(AdLoadController2 instance) {
        long startTime = System.currentTimeMillis();
        PositionConfigCallback returnValue = instance.adLoadListener;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715829046344L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static void bindLoader(AdLoadController2 instance, PositionConfigBean config, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        instance.startLoad(config, loader);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715829046345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
