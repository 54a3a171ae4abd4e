package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController2 {
    private static final int FLAG_4 = 1 << 2;
    private static final int STATE_CACHED_AD_CALLBACK = 1 << 10;
    private static final int FLAG_FAILED = 1 << 1;
    private static final int FLAG_8 = 1 << 3;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long DEFAULT_TIMEOUT_MS = 5000L;
    private PositionConfigCallback loadCallback;
    private String adPositionKey;
    private AdRequestInfo requestInfo;
    private String adSceneKey;
    private boolean loadStarted;
    private AdLoadListener adLoadListener;
    private long createdAt;
    private AdListener adCallback;
    private AdChainNode adConfig;
    private long loadTimestamp;
    public String sourceName;
    private boolean autoRetry;
    private AdLoader currentLoader;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private int adPositionType;
    private String adPositionTypeName;
    // bit flags of the load state
    private int flags = 0;
    private boolean destroyed2 = false;
    private AdLoader cachedLoader = null;
    private Context context;
    private final Handler mainHandler;
    private final String appKey;
    private final String positionKey;
    private AdConfig2 adRequest;
    private AdParams adParams;
    private String logTag;
    private final AdPositionController adManager;

    public static Handler accessMainHandler(AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        Handler handler = controller.mainHandler;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046345L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    public static AdLoader accessBuildLoader(AdLoadController2 controller, PositionConfigBean bean, boolean flag) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = controller.buildLoader(bean, flag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046344L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    private void addFlag(int flag) {
        long startTime = System.currentTimeMillis();
        flags = flag | flags;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046343L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showAdAt(Activity activity, int preloadFlag, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.adConfig != null)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoRetry
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        if (!isLoading() && flags != 0 && bean != null) {
            AdLoader result = getActiveLoader();
            if (autoRetry && result != null) {
                destroyed2 = true;
                cachedLoader = result;
                showAd(activity, preloadFlag);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1715829046344L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            this.adPositionKey = bean.getVAdPosId();
            this.adPositionType = bean.getAdPositionType();
            this.adPositionTypeName = bean.getAdPositionTypeName();
            result = selectBestLoader();
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            if (result != null && !result.isUsed() && !isBelowBidLimit(bean, result)) {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getSourceId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getPlatformType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getLoadState()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.isLazy()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getPositionKey()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getPlatformInfo()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSceneKey);
                if (result.isLazy()) {
                    result = result.createLazyLoader(activity, this, adRequest, adSceneKey, adCallback);
                    if (result != null) {
                        AdChainNode chain = this.adConfig;
                        if (chain != null) {
                            result.setChain(chain);
                        }
                    }
                }
                if (result != null) {
                    adManager.registerShowing(this, positionKey, adSceneKey);
                    destroyed2 = true;
                    cachedLoader = result;
                    AdChainNode chain = this.adConfig;
                    String sessionKey;
                    if (chain != null) {
                        sessionKey = chain.getPositionKey();
                    } else {
                        sessionKey = currentSessionKey();
                    }
                    AdLogger.bindSession(positionKey, sessionKey);
                    result.show(activity, preloadFlag, true);
                    AdSlot slot = getSlot(sessionKey);
                    if (slot != null && slot.isActive()) {
                        showCachedAd(bean);
                    }
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1715829046344L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            reportLoadEvent(bean, preloadFlag);
            if (adCallback != null) {
                AdData2 data = new AdData2();
                data.setIndex(701);
                data.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adCallback.addAdListener(data);
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715829046344L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046344L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Records on the slot which kind of chain served it, from the stages found along the chain.
    private void markChainType(String sessionKey) {
        long startTime = System.currentTimeMillis();
        AdChainNode node = this.adConfig;
        boolean custom = node instanceof CustomChainNode;
        boolean foundUpper = false;
        boolean foundLower = false;
        for (; node != null; node = node.getNext()) {
            if (node.getStage() < 2) {
                foundLower = true;
            } else {
                foundUpper = true;
            }
            if (foundLower && foundUpper) {
                break;
            }
        }
        String chainType = foundUpper
                ? custom
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})
                : custom
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        getSlot(sessionKey).setChainType(chainType);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046343L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyLoadMode(AdStatParams params, AdSessionInfo session) {
        long startTime = System.currentTimeMillis();
        params.setSource(session.getSource());
        if (isReuseMode()) {
            params.setLoadMode(3);
        } else if (isHighEcpmMode()) {
            params.setLoadMode(4);
        } else if (!isPreloadEnabled() && !isCacheEnabled()) {
            params.setLoadMode(0);
        } else if (isPreloadHit()) {
            params.setLoadMode(1);
        } else if (isCacheHit()) {
            params.setLoadMode(2);
        } else if (isPoolHit()) {
            params.setLoadMode(2);
        } else {
            params.setLoadMode(0);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046344L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startChainLoad(PositionConfigBean bean, AdLoader loader, String sessionKey) {
        long startTime = System.currentTimeMillis();
        ChainBuildParams params = new ChainBuildParams();
        params.setController(this);
        params.setPositionKey(positionKey);
        params.setListener(adCallback);
        params.setContext(context);
        params.setRequest(adRequest);
        params.setStgId(bean.getStgId());
        params.setAdPositionType(bean.getAdPositionType());
        params.setSessionKey(sessionKey);
        params.setLoadFlag(loader.getCacheType() == 0 ? 0 : 1);
        AdLoadController2 owner = loader.getController();
        if (owner != null) {
            owner.loadStarted = true;
            if (!owner.isReuseMode() && !owner.isHighEcpmMode()) {
                if (bean.isLocalCacheConfig()) {
                    loader.getStatistics()
                            .setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    loader.getStatistics()
                            .setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else if (owner.isHighEcpmMode()) {
                loader.getStatistics().setModuleId(bean.getModuleId());
                loader.getStatistics().setModuleName(bean.getModuleName());
                loader.getStatistics().setAdPosName(bean.getAdPosName());
                loader.getStatistics().setAdPositionType(bean.getAdPositionType());
                loader.getStatistics().setAdPositionTypeName(bean.getAdPositionTypeName());
            }
        }
        adConfig = ChainFactory.create(params, loader);
        loadStarted = true;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getConfig().getId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlatformType());
        adManager.onChainStart(bean);
        adConfig.start();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046344L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchHighEcpmConfig() {
        long startTime = System.currentTimeMillis();
        if (highEcpmConfig != null) {
            String sessionKey = AdLogger.newSessionKey();
            getSlot(sessionKey).setStartTime(createdAt);
            if (highEcpmConfig.isSuccess()) {
                new HighEcpmCallback(this, sessionKey).onSuccess(highEcpmConfig);
            } else {
                new HighEcpmCallback(this, sessionKey).onFail(-1, highEcpmConfig.errorMsg);
            }
        } else {
            AdListener listener = this.adCallback;
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046344L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoadController2 recreate(AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        Context context = controller.context;
        if (context == null) {
            context = AppContextHolder.getContext();
        }
        AdConfig2 request = controller.adRequest;
        if (request != null) {
            request.resetState();
        }
        AdLoadController2 copy = new AdLoadController2(context, controller.adParams, controller.adRequest);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046343L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return copy;
    }

    public static AdLoader accessCurrentLoader(AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = controller.currentLoader;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046344L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public static void accessLoadNext(AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        controller.loadNext();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046345L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postHighEcpmConfig() {
        long startTime = System.currentTimeMillis();
        ThreadUtils.runOnUiThread(() -> dispatchHighEcpmConfig());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046344L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
