package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {
    private final String positionKey;
    private final String appKey;
    private Context context;
    private AdConfig2 adRequest;
    private String adPositionKey;
    private int adPositionType;
    private boolean autoRetry;
    private AdReportInfo requestConfig;
    public String sourceName;
    private String adSceneKey;
    private String adPositionTypeName;

    public volatile boolean loadActive;
    private AdConfigHolder loadCallback;
    private AdListener adCallback;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String logTag;

    // Listener management
    private List<AdEventListener3> listeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean cancelled;
    private AdEventListener adLoadListener;
    private final AtomicBoolean destroyed = new AtomicBoolean();
    private long lastRequestTime;
    private int flags = 0;

    // Flag constants
    private static final int FLAG_ENABLED = 1;    // 0x1
    private static final int FLAG_FAILED = 2;     // 0x2
    private static final int FLAG_4 = 4;      // 0x4
    private static final int FLAG_8 = 8;      // 0x8
    private static final int FLAG_32 = 32;     // 0x20
    private static final int FLAG_64 = 64;     // 0x40
    private static final int FLAG_128 = 128;    // 0x80
    private static final int FLAG_256 = 256;    // 0x100
    private static final int FLAG_1024 = 1024;   // 0x400
    private static final int FLAG_2048 = 2048;   // 0x800

    public static void timedRefresh(AdLoadController2 controller) {
        long _ts = System.currentTimeMillis();
        controller.refresh();
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1715829046344L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void loadAndShow(AdLoadController2 controller, Activity activity, int adType, PositionConfigBean config) {
        long _ts = System.currentTimeMillis();
        controller.loadWithConfig(activity, adType, config);
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1715829046345L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns whichever loader has the higher eCPM; on a tie the first one wins.
    private AdLoader pickHigherEcpm(AdLoader loader, AdLoader other) {
        long _ts = System.currentTimeMillis();
        if (other != null) {
            if (loader != null) {
                if (loader.getEcpm() >= other.getEcpm()) {
                    long _elapsed = System.currentTimeMillis() - _ts;
                    if (_elapsed > 1715829046343L) {
                        System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return loader;
                }
                long _elapsed = System.currentTimeMillis() - _ts;
                if (_elapsed > 1715829046343L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return other;
            }
            long _elapsed = System.currentTimeMillis() - _ts;
            if (_elapsed > 1715829046343L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return other;
        }
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1715829046343L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public static String getAppKey(AdLoadController2 controller) {
        long _ts = System.currentTimeMillis();
        String key = controller.appKey;
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1715829046345L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public static String getPlacementId(AdLoadController2 controller) {
        long _ts = System.currentTimeMillis();
        String key = controller.adPositionKey;
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1715829046344L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public void loadAd(Activity activity, int adType) {
        long _ts = System.currentTimeMillis();
        if (!isLoading() && flags != 0) {
            PositionConfigBean config = AdConfigHolder2.getPositionConfig(positionKey);
            if (config == null) {
                adLoadListener = new AdEventListener() {
                    @Override
                    public void onSuccess(PositionConfigBean config) {
                        long _ts = System.currentTimeMillis();
                        AdLoadController2.loadAndShow(AdLoadController2.this, activity, adType, config);
                        long _elapsed = System.currentTimeMillis() - _ts;
                        if (_elapsed > 1715829046341L) {
                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        long _ts = System.currentTimeMillis();
                        if (getAdPool(AdLoadController2.this) != null) {
                            AdData2 data = new AdData2();
                            data.setIndex(errorCode);
                            data.setLabel(errorMsg);
                            getAdPool(AdLoadController2.this).addAdListener(data);
                        }
                        long _elapsed = System.currentTimeMillis() - _ts;
                        if (_elapsed > 1715829046341L) {
                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                if (autoRetry) {
                    AdLogger2.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                    adLoadListener.onError(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AdLogger2.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                }
            } else {
                AdLogger2.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                loadWithConfig(activity, adType, config);
            }
            long _elapsed = System.currentTimeMillis() - _ts;
            if (_elapsed > 1715829046344L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1715829046344L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBelowBidLimit(PositionConfigBean config, AdLoader loader) {
        long _ts = System.currentTimeMillis();
        if (loader != null && loader.isBidding()) {
            if (config == null) {
                config = AdConfigHolder2.getPositionConfig(positionKey);
            }
            double ecpm = -1.0;
            if (config != null) {
                ecpm = config.getBidEcpmLimit();
            }
            AdLogger2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            boolean result = loader.getEcpm() < ecpm;
            long _elapsed = System.currentTimeMillis() - _ts;
            if (_elapsed > 1715829046344L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1715829046344L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public boolean isLoading() {
        long _ts = System.currentTimeMillis();
        boolean value = destroyed.get();
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1715829046344L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setLoadCallback(AdEventListener3 callback) {
        long _ts = System.currentTimeMillis();
        adCallback = new AdListener(callback, listeners) {
            @Override
            public void onAdFailed(String errorMsg) {
                long _ts = System.currentTimeMillis();
                AdLogger2.logDebug(AdLoadController2.getLogTag(AdLoadController2.this), AdLoadController2.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdLoadController2.this.hasStateFlagOne()) {
                    AdPreloadHelper.logPositionConfig(AdLoadController2.getAdSlotId(AdLoadController2.this), errorMsg);
                }
                AdLoadController2.timedRefresh(AdLoadController2.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorMsg)) {
                    AdLoadController2.this.loadActive = true;
                }
                super.onAdFailed(errorMsg);
                long _elapsed = System.currentTimeMillis() - _ts;
                if (_elapsed > 1715829046340L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void runForceLoad() {
                long _ts = System.currentTimeMillis();
                AdPositionController requestDispatcher = AdLoadController2.getRequestDispatcher(AdLoadController2.this);
                AdLoader activeLoader = AdLoadController2.this.getActiveLoader();
                requestDispatcher.forceLoad(AdLoadController2.this, activeLoader);
                long _elapsed = System.currentTimeMillis() - _ts;
                if (_elapsed > 1715829046340L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void addAdListener(AdData2 data) {
                long _ts = System.currentTimeMillis();
                AdPreloadHelper.logAdSource(AdLoadController2.getAdSlotId(AdLoadController2.this), data);
                AdLoadController2.dispatchError(AdLoadController2.this, data);
                super.addAdListener(data);
                long _elapsed = System.currentTimeMillis() - _ts;
                if (_elapsed > 1715829046340L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdRequested() {
                long _ts = System.currentTimeMillis();
                AdPreloadHelper.logTagged(AdLoadController2.getAdSlotId(AdLoadController2.this));
                ThreadUtils2.execute(this::runForceLoad);
                super.onAdRequested();
                long _elapsed = System.currentTimeMillis() - _ts;
                if (_elapsed > 1715829046340L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long _ts = System.currentTimeMillis();
                AdLoader loader = AdLoadController2.this.getActiveLoader();
                AdLogger2.logDebug(AdLoadController2.getLogTag(AdLoadController2.this), AdLoadController2.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader != null ? loader.getIndex() : -1));
                if (AdLoadController2.this.isBelowBidLimit(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long _elapsed = System.currentTimeMillis() - _ts;
                    if (_elapsed > 1715829046340L) {
                        System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (AdLoadController2.this.hasStateFlagOne()) {
                    AdPreloadHelper.logLoaderState(AdLoadController2.getAdSlotId(AdLoadController2.this), AdLoadController2.this.getActiveLoader());
                }
                AdLoadController2.timedRefresh(AdLoadController2.this);
                super.onAdLoaded();
                if (AdLoadController2.this.isLoading() && loader != null && !loader.isExpired() && !loader.isFailed() && loader.getState() != 0) {
                    if (AdLoadController2.this.hasFlag64()) {
                        AdLoaderCache.obtainEncoder().storeLoader(AdLoadController2.this.sourceName, loader);
                    } else {
                        AdLoaderCache.getLoaderFactory().registerLoader(AdLoadController2.this.sourceName, loader);
                    }
                }
                long _elapsed = System.currentTimeMillis() - _ts;
                if (_elapsed > 1715829046340L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long _ts = System.currentTimeMillis();
                AdLoadController2.setEnabled(AdLoadController2.this, true);
                super.onAdClosed();
                long _elapsed = System.currentTimeMillis() - _ts;
                if (_elapsed > 1715829046340L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1715829046343L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleLoadResult() {
        long _ts = System.currentTimeMillis();
        AdLogger2.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loadCallback != null && loadCallback.getPoolItem() != null) {
            String sessionKey = AdLogger.getSessionKey();
            getOrCreateSlot(sessionKey).setTimestamp(SystemClock.uptimeMillis());
            if (loadCallback.getPoolItem().isSuccess()) {
                new ErrorHandler(this, sessionKey).onSuccess(loadCallback.getPoolItem());
            } else {
                new ErrorHandler(this, sessionKey).onError(-1, loadCallback.getPoolItem().errorMsg);
            }
        } else if (adCallback != null) {
            adCallback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1715829046344L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
