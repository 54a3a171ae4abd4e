/*
 * Drives one platform ad unit through request, readiness and display. prepareLoad marks the start
 * and calls the subclass's doLoad. The subclass then reports back through notifyLoaded or
 * notifyLoadFailed, which update the flags and state and pass the loader to its AdLoaderChain:
 * onLoaderAttached on success, onLoad on failure. Loaders link through next/prev pointers and an
 * optional fallback. isReady combines success, consumption, release and expiry, and it gates both
 * show and getAvailableLoader. A loader can be rebound to a new request by prepare, rearmed by
 * reset and released by destroy, after which load callbacks are ignored.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AdCallback;
import unnamed.AdEventListener3;
import unnamed.AdLoadController2;
import unnamed.AdLoaderChain;
import unnamed.AdSelector;
import unnamed.AdViewBinder;
import unnamed.AdViewFactory;
import unnamed.AdViewFactory2;
import unnamed.BaseAdSlot;
import unnamed.EventReporter2;
import unnamed.TrackedRecord;
import unnamed.ValueHolder;
import unnamed.ViewStateHolder;

/**
 * 一个广告平台的一条广告源（一个代码位）的加载器，是各平台加载器的基类。
 * 加载链（AdLoaderChain）把加载器串成链表，按价格与优先级加载、比较、展示；
 * 子类只实现平台 SDK 的请求（doLoad）与展示（showAd），在 SDK 回调里调用 notifyLoaded / notifyLoadFailed。
 */
public abstract class AdLoader {
    /** 缓存广告默认有效期（分钟） */
    public static final int DEFAULT_EXPIRE_MINUTES = 30;

    /**
     * Values held in state: markLoadStart, notifyLoaded and notifyLoadFailed move it through
     * LOADING, READY and FAILED, while markShown, markCached, destroy and reset set SHOWN, CACHED,
     * RELEASED and IDLE directly.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_WAITING = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_FAILED = 4;
    /** 5 是服务端竞价的状态 */
    public static final int STATE_SERVER_BIDDING = 5;
    public static final int STATE_SHOWN = 6;
    public static final int STATE_RELEASED = 7;
    public static final int STATE_CACHED = 8;

    /** 缓存来源：不是缓存 / 冷启动缓存 / 温启动缓存 / 兜底缓存 */
    public static final int CACHE_NONE = 0;
    public static final int CACHE_COLD_START = 1;
    public static final int CACHE_WARM_START = 2;
    public static final int CACHE_FALLBACK = 3;

    /** 广告层级：未分层 / 一级 / 二级 / 三级 */
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_PRIMARY = 1;
    public static final int LEVEL_SECONDARY = 2;
    public static final int LEVEL_TERTIARY = 3;

    /**
     * Constructor inputs; prepare later overwrites context and viewStateHolder, and replaces
     * listener only when a non-null one is passed.
     */
    public Context context;
    public BaseAdSlot source;
    public PositionConfigBean.PositionConfigItem item;
    public AdEventListener3 listener;
    public ViewStateHolder viewStateHolder;
    public String positionId;
    public String logTag;
    /** 平台的代码位 id */
    public String codeId;
    public String appId;
    public double priceFloor;
    public double predictEcpmValue;
    public int predictEcpmFloor;
    /**
     * Record handed to EventReporter2 by trackEvent; setStatistics can replace it, so
     * getStatistics returns whatever was set last.
     */
    public TrackedRecord adStatistic = new TrackedRecord();

    /**
     * These three flags encode the load phase: isLoading means started but not finished, isFailed
     * means finished without success, and isLoaded is success alone.
     */
    public boolean loadStarted;
    public boolean loadFinished;
    public boolean loadSucceeded;
    /**
     * Set by show through markConsumed and cleared by retain; while true, isReady is false.
     */
    public boolean consumed;
    public boolean cancelled;
    public boolean required;
    public boolean rejected;
    /**
     * Read by getRemainingRetries, which turns it into a count of 0 or 1.
     */
    public boolean needsReload;
    public boolean exhausted;
    public boolean cascaded;
    public boolean cacheHit;
    public boolean weightReady;
    /** 出价；null 时取配置里的价格 */
    public Double ecpm;

    /**
     * Neighbours in the loader chain plus an optional fallback; destroy nulls all three, so a
     * released loader no longer points at any other.
     */
    private AdLoader nextLoader;
    private AdLoader prevLoader;
    private AdLoader fallbackLoader;
    private AdLoaderChain loaderChain;
    private AdLoadController2 controller;
    private PositionConfigBean positionConfig;
    private ValueHolder valueHolder;
    private String sceneName;
    private String adExtra;
    private String sessionId;
    /** 同一来源的加载器共用的竞价 token（LoaderTracker 分发） */
    public String token;
    private String errorMessage;
    private int index;
    /**
     * Starts at STATE_IDLE; only setState can set STATE_SERVER_BIDDING, and setLoadState then
     * leaves it there, so load progress shows only in the boolean flags.
     */
    private int state = STATE_IDLE;
    /**
     * 1 after onWinnerLoaded, 2 after onBiddingFail, 0 until either runs unless setBidResult
     * writes another value.
     */
    private int bidResult;
    private int rivalResult;
    /**
     * Incremented by each markLoadStart and not cleared by reset, so it counts every attempt
     * across reloads.
     */
    private int loadCount;
    private int cacheType = CACHE_NONE;
    private int level = LEVEL_NONE;
    private int expireMinutes = DEFAULT_EXPIRE_MINUTES;
    private double weight;
    private boolean shown;
    private boolean released;
    private boolean cached;
    private boolean bidding;
    private boolean showCountLimited;
    private boolean abnormalReload;
    /**
     * Wall-clock time of the first load start; markLoadStart sets it only while it is 0, so
     * reloads keep the first value.
     */
    private long requestTime;
    /**
     * Uptime of the latest load start, so wall-clock changes do not shift it.
     */
    private long loadStartTime;
    /**
     * Wall-clock time of the last success; 0 means never loaded, which isExpired treats as not
     * expired.
     */
    private long cacheTime;

    public AdLoader(Context context, BaseAdSlot source, PositionConfigBean.PositionConfigItem item,
                    AdEventListener3 listener, ViewStateHolder params, String positionId) {
        this.context = context;
        this.source = source;
        this.item = item;
        this.listener = listener;
        this.viewStateHolder = params;
        this.positionId = positionId;
        // With a null item, codeId and ecpm stay null, so getEcpm returns 0 and getLoaderId yields
        // "null_null".
        if (item != null) {
            this.codeId = item.getAdId();
            this.ecpm = item.getThirdEcpm();
        }
        // Runtime subclass name, so each platform loader logs under its own class.
        this.logTag = getClass().getSimpleName();
    }

    // ---------------------------------------------------------------- 子类实现

    /** 广告的展示形式 */
    public abstract AdSourceType getAdSourceType();

    /**
     * 向平台 SDK 请求广告；SDK 回调里调用 notifyLoaded()（链的 onLoaderAttached）
     * 或 notifyLoadFailed(String)（链的 onLoad）
     */
    public abstract void doLoad();

    /** 用平台 SDK 展示已加载的广告 */
    public abstract void showAd(Activity activity);

    /** 平台 SDK 返回的广告对象（上报用），没有时为 null */
    public Object getAdObject() throws Throwable {
        return null;
    }

    /** 平台的竞价 token，不支持时为 null */
    public String getAdToken() {
        return null;
    }

    /** 竞价失败：更高价的加载器胜出（调度器的通知，交给 onHigherLoaderFound） */
    public void onBiddingFail(AdLoader winner) {
        // Records the loss before delegating to onHigherLoaderFound, which does nothing here
        // unless a subclass overrides it.
        bidResult = 2;
        onHigherLoaderFound(winner);
    }

    /** 本加载器胜出 */
    public void onWinnerLoaded(AdLoader loser) {
        bidResult = 1;
    }

    /** 链中找到了更高价的加载器（竞价平台在这里发竞败通知） */
    public void onHigherLoaderFound(AdLoader higher) {
    }

    /** 上报本加载器的一个统计事件 */
    public void trackEvent(String event) {
        EventReporter2.reportEvent(adStatistic, 0, event);
    }

    public boolean canLoad() {
        // reset clears loadStarted and cancelled, so a reset loader can load again unless it was
        // released.
        return !loadStarted && !released && !cancelled;
    }

    // ---------------------------------------------------------------- 加载与展示

    /** 开始加载（只加载一次） */
    public void prepareLoad() {
        // loadStarted stays true until reset, so repeated calls send one request; unlike canLoad,
        // cancelled is not checked here.
        if (loadStarted || released) {
            return;
        }
        // Flags are set before doLoad so that a synchronous SDK callback inside doLoad is not
        // overwritten by the start marking afterwards.
        markLoadStart();
        try {
            doLoad();
        } catch (Throwable e) {
            // A throw from doLoad becomes an ordinary failure, so the chain still hears of it;
            // String.valueOf turns a null message into "null".
            notifyLoadFailed(String.valueOf(e.getMessage()));
        }
    }

    public void markLoadStart() {
        loadStarted = true;
        loadFinished = false;
        loadSucceeded = false;
        loadCount++;
        setLoadState(STATE_LOADING);
        loadStartTime = SystemClock.uptimeMillis();
        if (requestTime == 0) {
            requestTime = System.currentTimeMillis();
        }
    }

    /** 平台返回了广告 */
    public void notifyLoaded() {
        // Callbacks arriving after destroy are dropped, so a released loader neither changes state
        // nor notifies the listener or chain.
        if (released) {
            return;
        }
        loadFinished = true;
        loadSucceeded = true;
        errorMessage = null;
        setLoadState(STATE_READY);
        // Starts the expiry clock: with the default 30-minute TTL, a success at time T stops being
        // ready once more than 1,800,000 ms have passed.
        cacheTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdLoaded();
        }
        if (loaderChain != null) {
            loaderChain.onLoaderAttached(this);
        }
    }

    /** 平台没有返回广告 */
    public void notifyLoadFailed(String reason) {
        if (released) {
            return;
        }
        loadFinished = true;
        loadSucceeded = false;
        errorMessage = reason;
        setLoadState(STATE_FAILED);
        if (loaderChain != null) {
            loaderChain.onLoad(this);
        }
    }

    /** 展示广告；position 为展示位序号 */
    public void show(Activity activity, int position) {
        // Not ready covers a failed or pending load, a consumed, released or expired one; only
        // errorMessage records why and nothing is shown.
        if (!isReady()) {
            setError("not ready");
            return;
        }
        // Marked shown and consumed before the SDK call, so even if showAd throws, show cannot
        // display this loader a second time.
        markShown();
        markConsumed();
        showAd(activity);
    }

    public void destroy() {
        // loadSucceeded is left as is, but released alone makes isReady false and makes the notify
        // calls return early.
        released = true;
        state = STATE_RELEASED;
        nextLoader = null;
        prevLoader = null;
        fallbackLoader = null;
    }

    /** 重置为可以再次加载 */
    public void reset() {
        // released, consumed, shown, cacheTime and loadCount are kept, so a released or consumed
        // loader is still not ready after reset; a server-bidding state is overwritten with IDLE.
        loadStarted = false;
        loadFinished = false;
        loadSucceeded = false;
        cancelled = false;
        errorMessage = null;
        state = STATE_IDLE;
    }

    public void resume() {
    }

    /** 缓存的加载器给新的广告位请求再用 */
    public AdLoader prepare(Context context, AdLoadController2 controller, ViewStateHolder params, String sceneName,
                            AdEventListener3 listener) {
        // Rebinds to the new request and marks a cache hit without touching the load flags, so a
        // loaded, unconsumed loader stays ready.
        this.context = context;
        this.controller = controller;
        this.viewStateHolder = params;
        this.sceneName = sceneName;
        // A null listener keeps the previous one rather than clearing it.
        if (listener != null) {
            this.listener = listener;
        }
        cacheHit = true;
        return this;
    }

    // ---------------------------------------------------------------- 链表

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public AdLoader getPrevLoader() {
        return prevLoader;
    }

    public void setPrevLoader(AdLoader prevLoader) {
        this.prevLoader = prevLoader;
    }

    public AdLoaderChain getLoaderChain() {
        return loaderChain;
    }

    public void setLoaderChain(AdLoaderChain loaderChain) {
        this.loaderChain = loaderChain;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** 销毁自己及后面的加载器 */
    public void destroyChain() {
        // next is read before destroy because destroy nulls nextLoader; only this loader and those
        // after it are reached, never those before.
        AdLoader loader = this;
        while (loader != null) {
            AdLoader next = loader.nextLoader;
            loader.destroy();
            loader = next;
        }
    }

    public void setFallbackLoader(AdLoader fallbackLoader) {
        this.fallbackLoader = fallbackLoader;
    }

    /** 可展示的加载器：自己就绪时是自己，否则是备用加载器里可展示的 */
    public AdLoader getAvailableLoader() {
        if (isReady()) {
            return this;
        }
        // Follows fallback links until a ready loader is found: A (not ready) with fallback B
        // (ready) returns B, while A pointing at itself returns null.
        return fallbackLoader == null || fallbackLoader == this ? null : fallbackLoader.getAvailableLoader();
    }

    /** 包装加载器时返回被包装的加载器 */
    public AdLoader getInnerLoader() {
        return this;
    }

    // ---------------------------------------------------------------- 状态

    public boolean isLoaded() {
        return loadSucceeded;
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public boolean isLoading() {
        return loadStarted && !loadFinished;
    }

    public boolean isPending() {
        // Not started since the last reset and not released; cancelled is not considered.
        return !loadStarted && !released;
    }

    public boolean isFailed() {
        return loadFinished && !loadSucceeded;
    }

    /** 加载成功、未展示、未过期、未释放 */
    public boolean isReady() {
        return loadSucceeded && !consumed && !released && !isExpired();
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void markConsumed() {
        consumed = true;
    }

    /** 交给又一个等同一广告位的请求：仍可用 */
    public void retain() {
        // Clears consumed only, so a loader that is still loaded, unexpired and unreleased becomes
        // ready again while shown and state stay as set.
        consumed = false;
    }

    public boolean isShown() {
        return shown;
    }

    public void markShown() {
        shown = true;
        state = STATE_SHOWN;
    }

    public boolean isReleased() {
        return released;
    }

    public void markReleased() {
        destroy();
    }

    public boolean isExpired() {
        // getTtl() * 60_000L is long arithmetic, so large TTLs do not overflow int; setCacheTime
        // moves the window.
        return cacheTime > 0 && System.currentTimeMillis() - cacheTime > getTtl() * 60_000L;
    }

    /** 有效期（分钟） */
    public int getTtl() {
        return expireMinutes;
    }

    public void setExpireTime(int minutes) {
        this.expireMinutes = minutes;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public boolean isCached() {
        return cached;
    }

    public void markCached() {
        cached = true;
        state = STATE_CACHED;
    }

    public int getCacheType() {
        return cacheType;
    }

    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    public boolean isColdStartCache() {
        return cacheType == CACHE_COLD_START;
    }

    public boolean isWarmStartCache() {
        return cacheType == CACHE_WARM_START;
    }

    public boolean isFallbackCache() {
        return cacheType == CACHE_FALLBACK;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isPrimary() {
        return level == LEVEL_PRIMARY;
    }

    public boolean isSecondary() {
        return level == LEVEL_SECONDARY;
    }

    public boolean isTertiary() {
        return level == LEVEL_TERTIARY;
    }

    public void markReady() {
        state = STATE_READY;
    }

    public void markWaiting() {
        state = STATE_WAITING;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** 加载过程的状态；服务端竞价的加载器（由链的竞价配置标记）保持其状态，竞价与竞胜/竞败通知按它判断 */
    private void setLoadState(int loadState) {
        // For example, state 5 stays 5 through LOADING, READY and FAILED; any other state takes
        // the new value.
        if (state != STATE_SERVER_BIDDING) {
            state = loadState;
        }
    }

    public String getError() {
        return errorMessage;
    }

    public void setError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public long getLoadStartTime() {
        return loadStartTime;
    }

    public void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    /** 还能再加载的次数：标记了需要重新加载的还有一次 */
    public int getRemainingRetries() {
        return needsReload ? 1 : 0;
    }

    // ---------------------------------------------------------------- 价格与竞价

    public double getEcpm() {
        return ecpm == null ? 0 : ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getWeight() {
        return weight;
    }

    public boolean hasWeight() {
        return weightReady;
    }

    /** 按分层结果设置权重 */
    public void applyResult(AdSelector.AdResult result, Object extra) {
        if (result != null) {
            // A null result leaves weight and weightReady unchanged, so hasWeight stays false
            // until a result arrives; extra is not used here.
            weight = result.weight;
            weightReady = true;
        }
    }

    /** 配置里的排序值（priorityS） */
    public int getPriority() {
        // 0 when there is no config item.
        return item == null ? 0 : item.getPriorityS();
    }

    public boolean isBidding() {
        return bidding;
    }

    public void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    /** 带价竞价、服务端竞价的加载器由子类覆盖 */
    public boolean isPriceBidding() {
        return false;
    }

    public boolean isServerBidding() {
        return false;
    }

    /** 竞价方式：1 竞价，0 瀑布流 */
    public int getBidType() {
        // Follows the bidding flag alone, independent of isPriceBidding and isServerBidding.
        return bidding ? 1 : 0;
    }

    public void setBidPrice(Double price) {
        // Accepts null, which getEcpm then reads as 0.
        this.ecpm = price;
    }

    public int getBidResult() {
        return bidResult;
    }

    public void setBidResult(int bidResult) {
        this.bidResult = bidResult;
    }

    public int getRivalResult() {
        return rivalResult;
    }

    public void setRivalResult(int rivalResult) {
        this.rivalResult = rivalResult;
    }

    // ---------------------------------------------------------------- 标识与配置

    public PositionConfigBean.PositionConfigItem getAdInfo() {
        return item;
    }

    public BaseAdSlot getAdSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    /** 平台代码位 id */
    public String getAdId() {
        return codeId;
    }

    /** 平台名 */
    public String getSourceId() {
        return item == null ? null : item.getAdPlatform();
    }

    public String getLoaderId() {
        // Platform name and code id joined by an underscore; either part prints as "null" when
        // missing.
        return getSourceId() + "_" + getAdId();
    }

    public int getAdType() {
        return item == null ? 0 : item.getAdType();
    }

    public int getAdPositionType() {
        return item == null ? 0 : item.getAdPositionType();
    }

    public int getAdStyle() {
        return item == null ? 0 : item.getAdStyle();
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public AdLoadController2 getController() {
        return controller;
    }

    /** 归入一次广告位请求 */
    public void bindSession(AdLoadController2 controller, String sessionId) {
        this.controller = controller;
        this.sessionId = sessionId;
    }

    /** 缓存池里存放本加载器的 key */
    public String getCacheKey() {
        // Every loader with the same positionId gets the same key.
        return positionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public TrackedRecord getStatistics() {
        return adStatistic;
    }

    public void setStatistics(TrackedRecord record) {
        this.adStatistic = record;
    }

    /** 请求时附带的标记，缓存的加载器按它与场景匹配新的请求 */
    public String getAdExtra() {
        return adExtra;
    }

    public void setAdExtra(String adExtra) {
        this.adExtra = adExtra;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public ValueHolder getValueHolder() {
        return valueHolder;
    }

    public void setValueHolder(ValueHolder valueHolder) {
        this.valueHolder = valueHolder;
    }

    public boolean isShowCountLimited() {
        return showCountLimited;
    }

    public void setShowCountLimited(boolean showCountLimited) {
        this.showCountLimited = showCountLimited;
    }

    public boolean isAbnormalReload() {
        return abnormalReload;
    }

    public void setAbnormalReload(boolean abnormalReload) {
        this.abnormalReload = abnormalReload;
    }

    /** 在广告位内按价格排好的名次（PositionAdLoader 排序后写入） */
    public int priceRank;

    /** 信息流广告的素材：平台加载后填入 */
    public AdViewBinder<?> nativeAdData;

    /** 模板视图放进容器前的平台包装（各平台基类用各自的钩子），默认不包 */
    protected AdCallback wrapTemplate(AdCallback view) {
        // Overriders may return a view whose getAdView sits inside wrapper parents; performShow
        // climbs past them.
        return view;
    }

    /** 信息流广告展示：用接入方的模板（没有时用默认模板）绑定 nativeAdData，放进容器 */
    public void performShow(Activity activity) {
        // With no view holder, no container or no nativeAdData nothing is added, but the loader is
        // still marked shown at the end.
        ViewGroup container = viewStateHolder == null ? null : viewStateHolder.getContainer();
        if (nativeAdData != null && container != null) {
            // A factory supplied through the view holder takes precedence over the default
            // AdViewFactory; both are keyed by getAdStyle().
            AdViewFactory2 factory = viewStateHolder.getListener();
            AdCallback view = factory != null
                    ? factory.createView(getAdStyle(), activity, container, nativeAdData)
                    : AdViewFactory.createAdView(getAdStyle(), activity, container, nativeAdData);
            view = wrapTemplate(view);
            View adView = view.getAdView();
            // Climbs to the outermost View ancestor, because a view that already has a parent
            // cannot be added to another ViewGroup.
            while (adView.getParent() instanceof View) {
                adView = (View) adView.getParent(); // 平台包装过的模板：放进容器的是最外层
            }
            // Earlier content is removed so the container holds only this ad.
            container.removeAllViews();
            container.addView(adView);
            view.setNativeDate(nativeAdData);
        }
        // Unlike show, this never calls markConsumed, so consumption is left to the caller.
        markShown();
    }
}
