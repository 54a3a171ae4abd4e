/*
 * Loads and shows ads for one ad position. A public mode entry such as load() or loadSilently()
 * resets the bit set in flags and calls startLoad(). That method reuses a queued, pooled or
 * supplied loader where its mode allows, and otherwise requests the position config with an
 * ErrorHandler attached. ErrorHandler.onSuccess() fills per-session slots, has requestAd() build
 * the loader chain kept in adConfig, and posts a timeout on mainHandler. The dispatcher built by
 * setLoadCallback() clears that timeout on load or failure. showAd() and loadAd(Activity, int)
 * display the chain's loader or the best pooled one, and processLoad() reports each slot's result
 * once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Work here runs on several threads. startLoad() hands work to TaskExecutor3 and ThreadUtils2,
 * shows run on TaskExecutor5, and the timeout runs on the main looper. Of the mutable state, only
 * destroyed and cancelled are atomic and loadActive is volatile. The two slot maps are concurrent
 * and processLoad() is synchronized; every other field is a plain field read and written from
 * whichever thread gets there.
 */
public class AdLoadController2 {
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int BATCH_SIZE = 8;
    private static final int CACHE_CAPACITY = 256;
    private static final int CACHE_SIZE_KB = 1024;
    private static final int FLAG_16 = 16;
    private static final int FLAG_32 = 32;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    private static final int FLAG_4 = 4;
    private static final int FLAG_ENABLED = 1;
    private static final int FLAG_FAILED = 2;
    private static final int LARGE_BUFFER_LIMIT = 512;
    private static final int XLARGE_BUFFER_SIZE = 2048;
    /**
     * Set to false by ErrorHandler.onSuccess() through setReady() once a loader chain has been
     * started. It is set back to true by cancelTimeout(), which runs on load, on failure and on
     * timeout. showAdAt() displays the chain's own loader directly only while this is true.
     * loadAd(Activity, int) fails at once with code 701 when no config is cached and this is true.
     */
    private boolean autoRetry;
    /**
     * Holds the raw config value only when AdConfigManager knows it as a position alias; otherwise
     * it is null. It is passed to the chain builder as the scene id, into metric records as their
     * unit, and into failure messages.
     */
    private final String appKey;
    /**
     * Guards a single in-flight load on the flag-2 path of startLoad(), where compareAndSet(false,
     * true) refuses a second load. cancelTimeout() and unregisterFromManager() clear it again.
     * cancelLoading() posts a 500 result only while it is set.
     */
    private final AtomicBoolean cancelled;
    /**
     * The resolved position id: either the id AdConfigManager maps appKey to, or the raw config
     * value itself. It keys the position config cache, the close-list check, the log tag, the
     * position controller and every failure report.
     */
    private final String positionKey;
    /**
     * Assigned in every constructor through setLoadCallback(), which wraps the caller's listener.
     * Its overrides tie load events back to cancelling the timeout and caching the pool. Calling
     * setLoadCallback() again replaces it.
     */
    private AdEventDispatcher adCallback;
    /**
     * Loader store created lazily by getStore() from the flags and sourceName seen at its first
     * call.
     */
    private AdLoaderRegistry2 adDisplayer;
    /**
     * Callback stored by loadAd(Activity, int) when no config is cached. Both ErrorHandler
     * callbacks forward to it before their own handling, which is how a deferred show resumes once
     * the config arrives.
     */
    private PositionConfigCallback adLoadListener;
    private String adPositionKey;
    /**
     * Head of the current loader chain, built by requestAd() or by startLoad(bean, loader).
     * Walking getParent() from it gives the nodes counted by countChain() and checked by
     * isChainReady(). Its first loader is what getActiveLoader() starts from.
     */
    private AdLoaderChain adConfig;
    /**
     * Set by setEcpmSource(). getEcpm() reads its weight for metric scores, and processLoad()
     * reads its timestamp, name, url, weight and label in the flag-4 mode.
     */
    private AdInfo2 requestConfig;
    private String adPositionTypeName;
    private int adPositionType;
    /**
     * Supplies the raw position value resolved in the constructor. It is passed to the chain
     * builder as its listener and reused by recreate().
     */
    private ValueHolder config;
    /**
     * Optional request state. showAd() replaces it when given a non-null request, and release()
     * clears it. Its token and extras go into reports. While it reports enabled, loadAd(bean,
     * isCallback) skips the high-eCPM store.
     */
    private ViewStateHolder adRequest;
    /**
     * Cleared by requestAd() each time a chain is rebuilt, and set by the dispatcher's
     * onAdClosed(). In feature-on mode, requestAd() warns when it is still false and the old
     * chain's loader is uncached.
     */
    private boolean enabled;
    /**
     * Supplied by initialize(). In the flag-1024 mode, handleLoadResult() reads its pool item as
     * the position config.
     */
    private BottomAdPoolItemHolder loadCallback;
    /**
     * Loader last shown by showAdAt(). processLoad() may prefer it over the chain's loader, and
     * showCachedAd() attaches the current chain to it.
     */
    private AdLoader cachedLoader = null;
    private boolean enabled2;
    /**
     * Set to true when showAdAt() shows a loader and reset by startLoad(). While it is true,
     * getActiveLoader() falls back to selectBestLoader() when the chain has no loader or its
     * loader expired.
     */
    private boolean destroyed2 = false;
    /**
     * Passed to the dispatcher built in setLoadCallback(); addListener() appends to this same
     * list. Copy-on-write keeps iteration over it valid while listeners are being added.
     */
    private List<AdEventListener3> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set only by release(), and isLoading() returns it. Once it is true, startLoad(),
     * showAdInActivity(), showAdAt(), loadAd(Activity, int) and both ErrorHandler callbacks return
     * without work. recreate() builds a fresh controller from the same config and request.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean();
    private Context context;
    /**
     * Given by setPositionConfig(). getLastRequestTime() returns it, and the high-eCPM paths use
     * it as the slot start time and as the report timestamp.
     */
    private long createdAt;
    private long lastUpdateTime;
    private long lastRequestTime;
    /**
     * Bit set that selects the load mode. Each entry except loadLight() clears it and then sets
     * its own bits; for example, loadWithFallback() leaves 2|128 = 130. hasFlag() needs every
     * requested bit. startLoad(), getStore(), saveItem(), the status code and the report nicknames
     * all branch on it.
     */
    private int flags = 0;
    /**
     * Loader supplied by setCurrentLoader(). The flag-8 branches of startLoad() and
     * ErrorHandler.onSuccess() start the chain with it.
     */
    private AdLoader currentLoader;
    /**
     * Per-position controller created in the constructor. It receives strategy, shown, request and
     * result events, and supplies the bid config and ad id that processLoad() reports.
     */
    private final AdPositionController adManager;
    /**
     * Per-session slot state, keyed by the session key from EventReporter2 (the ErrorHandler's
     * adUnitId). getOrCreateSlot() fills it on demand and clearSlot() removes one key.
     */
    private final Map<String, ReadingState> loaderHolders = new ConcurrentHashMap<>();
    /**
     * Text log built by appendLog(), only in feature-on mode.
     */
    private StringBuilder logBuffer;
    private String adSceneKey;
    /**
     * Result handed in by setPositionConfig(). dispatchHighEcpmConfig() turns it into an
     * ErrorHandler success or error, and getBidLimitEcpm() reads its limit.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    /**
     * Uptime at the start of a normal load in startLoad(). requestAd() passes the current uptime
     * minus this value as the request time.
     */
    private long loadStartTime;
    /**
     * Main-looper handler that, in this class, carries only the load timeout posted by
     * ErrorHandler.onSuccess(). cancelTimeout() drops every message on it.
     */
    private final Handler mainHandler;
    /**
     * Reset by the constructor and by startLoad(). The dispatcher's onAdFailed() sets it for one
     * particular failure message.
     */
    public volatile boolean loadActive;
    /**
     * Pool key for the current load. It comes from getSceneId() or the position type, or it is the
     * key of the pool that loadAd(bean, isCallback) took its loader from. getStore(), saveItem(),
     * selectBestLoader() and the caching in onAdLoaded() all use it.
     */
    public String sourceName;
    /**
     * Built in the constructor from a prefix and positionKey; setCacheKey() overwrites it.
     */
    private String logTag;
    public static long DEFAULT_TIMEOUT_MS = 5000L;
    private static final int FLAG_BIT_4 = 4;
    /**
     * Session key of the latest startLoad(). showAdAt() reports it when there is no chain to take
     * a key from.
     */
    private String sceneKey;
    private long lastOperationTime;
    private static final int STATE_CACHED_AD_CALLBACK = 1 << 10;
    private static final int FLAG_8 = 1 << 3;
    private ViewStateHolder requestInfo;
    private boolean loadStarted;
    private long loadTimestamp;
    private static final int FLAG_256 = 256;    // 0x100
    private static final int FLAG_1024 = 1024;   // 0x400
    private static final int FLAG_2048 = 2048;   // 0x800
    /**
     * Read by getSceneId(); when it is empty, positionKey is used instead.
     */
    private String sceneId;
    private static final int FLAG_INITIALIZED = 1;
    private static final int FLAG_BOUND2 = 4;
    private static final int FLAG_BOUND = 16;
    private static final int FLAG_BOUND_STATE = 32;
    private static final int FLAG_STATE_A = 64;
    private static final int FLAG_STATE_B = 128;
    private static final int MAX_AD_CACHE_SIZE = 256;
    private static final int MAX_EXTRA_PAYLOAD_SIZE = 2048;
    private static final int MAX_FLAGS_BYTES = 8;
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String placementId;
    // Bit flags
    private static final int STATE_FLAG_512 = 512;
    private static final int FLAG_1 = 1;
    private static final int STATE_FLAG_1024 = 1024;
    private static final int FLAG_2 = 2;
    private static final int STATE_FLAG_2048 = 2048;
    private static final int STATE_FLAG_256 = 256;
    private AdLoaderChain loaderChain;
    private int status;
    private String adSource;

    /**
     * Delegates with no request and no listener. setLoadCallback() still builds a dispatcher
     * around the null listener, so adCallback is set.
     */
    public AdLoadController2(Context context, @NonNull ValueHolder config) {
        this(context, config, null, null);
    }

    /**
     * Runs on load success, on failure and on timeout, through timedRefresh(). Dropping every
     * pending message removes the timeout that ErrorHandler.onSuccess() posted. Clearing cancelled
     * lets the flag-2 path of startLoad() run again. Setting autoRetry lets showAdAt() show the
     * chain's loader directly.
     */
    private void cancelTimeout() {
        long start = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        cancelled.compareAndSet(true, false);
        autoRetry = true;
        // 耗时检查，阈值远大于任何实际耗时
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets ErrorHandler reach the private requestAd().
     */
    public static void loadAdTimed(AdLoadController2 adLoadController2, String adPositionId, PositionConfigBean adConfig) {
        long start = System.currentTimeMillis();
        adLoadController2.requestAd(adPositionId, adConfig);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses among up to three candidates: the first loader AdLoaderManager offers for this
     * position, and the store's loaders of slot types 0 and 1 under sourceName. It is called by
     * showAdAt() and by getActiveLoader() after a show.
     */
    private AdLoader selectBestLoader() {
        long start = System.currentTimeMillis();
        AdLoader[] list = AdLoaderManager.selectLoaderCandidates(this.positionKey, this, null, true, false);
        AdLoader adLoader;
        // Only the first entry of the manager's array is considered; a null or empty array gives
        // no manager candidate.
        if (list != null && list.length > 0) {
            adLoader = list[0];
        } else {
            adLoader = null;
        }
        if (adLoader != null) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getAdId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSceneKey);
        }
        // This local shadows the field of the same name. A null name skips both store lookups,
        // leaving only the manager candidate.
        String sourceName = getAdSourceName();
        AdLoader adLoader1;
        AdLoader adLoader2;
        if (sourceName != null) {
            adLoader2 = loadAd(sourceName, adSceneKey, 0);
            if (adLoader2 != null) {
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getSourceId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.getLoaderId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.getAdId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.getPositionId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.getEcpm()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.getAdType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSceneKey);
            }
            adLoader1 = loadAd(sourceName, adSceneKey, 1);
            if (adLoader1 != null) {
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader1.getSourceId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader1.getLoaderId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader1.getAdId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader1.getPositionId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader1.getEcpm()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader1.getAdType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader1.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSceneKey);
            }
        } else {
            adLoader1 = null;
            adLoader2 = null;
        }
        // 三个候选中取 lIiI11() 较高者，相等时优先 loadAd 返回的源
        if (adLoader1 == null || adLoader2 != null && adLoader2.getEcpm() > adLoader1.getEcpm()) {
            adLoader1 = adLoader2;
        }
        // Worked example: manager 3.0, type 0 at 2.5, type 1 at 3.5. The first test keeps type 1
        // because 2.5 is not greater than 3.5. The second test replaces the manager's loader
        // because 3.0 is not greater than 3.5. With both store loaders null, the manager's loader
        // is returned unchanged.
        if (adLoader1 != null && (adLoader == null || !(adLoader.getEcpm() > adLoader1.getEcpm()))) {
            adLoader = adLoader1;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Clears cancelled. While autoRetry is false, it also asks AdLoaderCache to fail the waiters
     * it holds for this controller.
     */
    private void unregisterFromManager() {
        long start = System.currentTimeMillis();
        cancelled.compareAndSet(true, false);
        if (!autoRetry) {
            AdLoaderCache.getInstance().failWaiters(this);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns createdAt, the time passed to setPositionConfig(). ErrorHandler uses it as the
     * report timestamp in the flag-64 mode.
     */
    public static long getLastRequestTime(AdLoadController2 adLoadController2) {
        long start = System.currentTimeMillis();
        long createdAt = adLoadController2.createdAt;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createdAt;
    }

    /**
     * Returns the dispatcher. ErrorHandler reads it afresh on each use and checks it for null.
     */
    public static AdEventDispatcher getAdPool(AdLoadController2 adLoadController2) {
        long start = System.currentTimeMillis();
        AdEventDispatcher adListener = adLoadController2.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Hands a load result to the position controller along with whatever getActiveLoader() returns
     * at that moment. After a show, that may be a loader selected from the pools.
     */
    private void dispatchRequest(IndexedValue adLoadResult) {
        long start = System.currentTimeMillis();
        adManager.onLoadResult(this, getActiveLoader(), adLoadResult);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter for autoRetry that returns the value it was given. ErrorHandler calls it with
     * false once the chain has been started.
     */
    public static boolean setReady(AdLoadController2 adLoadController2, boolean b) {
        long start = System.currentTimeMillis();
        adLoadController2.autoRetry = b;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Reports autoRetry; SlotHandle.isReady() reads it.
     */
    public static boolean isReady(AdLoadController2 adLoadController2) {
        long start = System.currentTimeMillis();
        boolean autoRetry = adLoadController2.autoRetry;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoRetry;
    }

    /**
     * Returns the per-position controller for ErrorHandler, SlotHandle and the dispatcher
     * overrides.
     */
    public static AdPositionController getRequestDispatcher(AdLoadController2 adLoadController2) {
        long start = System.currentTimeMillis();
        AdPositionController requestDispatcher = adLoadController2.adManager;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestDispatcher;
    }

    /**
     * Returns adRequest, which is null after release() or when none was given.
     */
    public static ViewStateHolder getAdSettings(AdLoadController2 adLoadController2) {
        long start = System.currentTimeMillis();
        ViewStateHolder adSettings = adLoadController2.adRequest;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSettings;
    }

    /**
     * Stores s as adPositionTypeName; ErrorHandler.onSuccess() passes the config's type name.
     */
    public static String setRequestId(AdLoadController2 adLoadController2, String s) {
        long start = System.currentTimeMillis();
        adLoadController2.adPositionTypeName = s;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Reports a show that found no loader, under event code 701. Fields come from the request when
     * there is one and from the position config. showAdAt() passes its preload flag as the count.
     */
    private void reportLoadEvent(PositionConfigBean adPosition, int sum) {
        long start = System.currentTimeMillis();
        TrackedRecord event = new TrackedRecord();
        ViewStateHolder adRequest = this.adRequest;
        if (adRequest != null) {
            event.setToken(adRequest.getToken());
            event.setPositionKey(this.positionKey);
            event.setPayload(this.adRequest.getToken());
            event.setExtras(this.adRequest.getExtras());
        }
        // A null config is looked up again by positionKey. If it is still null, the event goes out
        // with only the request fields.
        if (adPosition == null) {
            adPosition = AdPositionCache.getPositionConfig(this.positionKey);
        }
        if (adPosition != null) {
            event.setPrefix(adPosition.getCpAdPosId());
            event.setVAdPosId(adPosition.getVAdPosId());
            event.setVadPosName(adPosition.getVadPosName());
            event.setAdPosName(adPosition.getAdPosName());
            event.setAdPositionType(adPosition.getAdPositionType());
            event.setAdPositionTypeName(adPosition.getAdPositionTypeName());
            event.setEventType(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            event.setCount(sum);
            event.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.setStgId(adPosition.getStgId());
            event.setStgName(adPosition.getStgName());
            event.setBody(adPosition.getCrowdId());
            event.setModuleId(adPosition.getModuleId());
            event.setModuleName(adPosition.getModuleName());
            event.setLimit(adPosition.getEcpmLimit());
            event.setSceneKey(this.adSceneKey);
        }
        // The position controller's state goes along as the bid config of this report.
        EventReporter2.reportCustom(event, getBidConfig(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告流程。
     */
    private void startLoad(PositionConfigBean bean, AdLoader loader) {
        // Builds a chain around a loader that is already chosen, instead of asking AdChainBuilder.
        // The connection info carries this controller, the dispatcher, the context, the request,
        // the strategy id and the position type. The new chain replaces adConfig.
        // setAutoStrategy() on the position controller runs before getAdContext() is called on the
        // new chain.
        long currentTimeMillis = System.currentTimeMillis();
        ConnectionInfo info = new ConnectionInfo();
        info.setSettings(this);
        info.setDescription(this.positionKey);
        info.setListener(this.adCallback);
        info.setContext(this.context);
        info.setEndpoint(this.adRequest);
        info.setLabel(bean.getStgId());
        info.setSize(bean.getAdPositionType());
        // Example: a loader with cache type 3 gives version 1; only cache type 0 gives version 0.
        info.setVersion(loader.getCacheType() == 0 ? 0 : 1);
        info.setTag(loader.getSceneName());
        this.adConfig = ChainedAdLoader2.create(info, loader);
        this.appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + loader.getAdSource().getPositionName());
        this.appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + loader.getCacheType());
        this.appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + loader.getPriority());
        this.appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        this.appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + loader.getAdType());
        this.adManager.setAutoStrategy(bean);
        this.adConfig.getAdContext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位情景id
     */
    public static String getAdSlotId(AdLoadController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns positionKey, not sceneId.
        String result = controller.positionKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 显示广告内容物。
     *
     * @param controller     {@link AdLoadController2}
     * @param adPositionBean {@link PositionConfigBean}
     * @param adLoader       {@link AdLoader}
     * @param sceneId        info
     */
    public static void showAdFor(AdLoadController2 controller, PositionConfigBean adPositionBean, AdLoader adLoader, String sceneId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Static bridge that lets ErrorHandler reach the private startLoad(bean, loader).
        controller.startLoad(adPositionBean, adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清除标记。
     */
    private void clearFlags() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every mode entry except loadLight() calls this before setting its own bits, so bits from
        // an earlier mode do not survive. loadLight() adds bit 16 on top of whatever is set.
        this.flags = 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求广告。
     *
     * @param sceneId        广告情景
     * @param adPositionBean {@link PositionConfigBean} 广告位配置
     */
    private void requestAd(String sceneId, PositionConfigBean adPositionBean) {
        long currentTimeMillis = System.currentTimeMillis();
        // 如果广告适配类为空, 并且不需要自动竞价则无需加载了
        if (adPositionBean.getAdConfig() == null && !adPositionBean.isBidStrategy()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046343L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An existing chain is released before the new one is built. In feature-on mode, a warning
        // and a toast come first when the old chain's loader is uncached and no onAdClosed() has
        // set enabled since the last rebuild.
        if (this.adConfig != null) {
            if (AppBootstrap.isFeatureOn()) {
                AdLoader activeLoader = getActiveLoader();
                if (activeLoader != null && !activeLoader.isCached() && !this.enabled) {
                    DebugLog3.logError(this.logTag, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    DebugLog3.logError(this.logTag, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }
            // Cleared here so that, for the next rebuild's check, only a close after this rebuild
            // counts.
            this.enabled = false;
            this.adConfig.release();
        }
        // Example: a loadStartTime of 1000 and an uptime of 1350 give a request time of 350 ms.
        long sinceLoadStart = SystemClock.uptimeMillis() - this.loadStartTime;
        // Bid mode is on when any of bits 2, 4, 32, 64 or 1024 is set. Among the entries that
        // start a load, only load() (bit 1) and setCurrentLoader() (bit 8) leave it off.
        boolean bidMode = hasFlagFailed() || hasFlagClosed() || hasFlagShown() || hasFlag64() || isStateFlag1024();
        AdChainBuilder.LoadParams params = new AdChainBuilder.LoadParams();
        params.tag = sceneId;
        params.sceneId = this.appKey;
        params.bidMode = bidMode;
        params.context = this.context;
        params.session = this;
        params.positionConfig = adPositionBean;
        params.listener = this.config;
        params.requestTime = sinceLoadStart;
        // The built chain replaces adConfig; ErrorHandler.onSuccess() treats a null chain as
        // failure.
        this.adConfig = AdChainBuilder.buildChain(params);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放广告控制器。
     */
    private void release() {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog3.logDebug(this.logTag, this + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // Set first, so that callbacks arriving during the rest of the release already see
        // isLoading() as true and return.
        this.destroyed.set(true);
        // 释放广告回复。
        if (this.adCallback != null) {
            this.adCallback.setDelegate(null);
        }
        // 释放加载器
        AdLoader activeLoader = getActiveLoader();
        if (activeLoader != null) {
            // When AdLoaderCache says this controller cannot start a load, the active loader is
            // only logged and kept. Otherwise a cached active loader is destroyed.
            if (!AdLoaderCache.getInstance().canStartLoad(this)) {
                DebugLog3.logDebug(this.logTag, this + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            // 如果是预加载广告那么需要销毁。
            else if (activeLoader.isCached()) {
                DebugLog3.logDebug(this.logTag, this + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})+activeLoader);
                releaseLoader(activeLoader);
            }
        }
        // Context and request are cleared last; recreate() then uses AppBootstrap's context
        // instead.
        this.context = null;
        this.adRequest = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否有指定标记的flag值。
     */
    private boolean hasFlag(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        // Every bit of the mask must be set. With flags 130 (2|128), hasFlag(128) and hasFlag(130)
        // are true, but hasFlag(129) is false.
        boolean result = (this.flags & flag) == flag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 尝试开启广告异步流程处理。
     */
    private void postCleanup() {
        // Runs handleLoadResult() through TaskExecutor5.execute().
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor5.execute(this::handleLoadResult);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logMessage(AdLoadController2 controller, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.appendLog(msg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Common load path for every mode entry. It fails at once when the app is not initialized or
     * the position is on the remote close list, and does nothing once released. The 1024 and 64
     * modes replay their stored results. Otherwise it tries, in turn, a queued or pooled loader
     * (bit 2), a supplied loader (bit 8) and a pooled loader reported as loaded (bit 128).
     * Anything left requests the position config with an ErrorHandler attached.
     */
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
        if (isLoading()) {
            DebugLog3.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1715829046343L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Both fields are reset for each load. loadActive is set again only by onAdFailed()'s
        // message check. Resetting destroyed2 stops getActiveLoader() from falling back to the
        // pools until the next show.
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

        // The position controller is reset only after the early failure checks, so a refused load
        // leaves its previous state in place.
        adManager.reset();
        // The initialize() mode (1024) uses the pool item already held in loadCallback instead of
        // fetching a config; handleLoadResult() runs on TaskExecutor3.
        if (isStateFlag1024()) {
            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionKey);
            TaskExecutor3.getInstance().runTask(() -> {handleLoadResult();});

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1715829046343L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The high-eCPM mode (64) likewise replays highEcpmConfig. postHighEcpmConfig() then moves
        // the replay onto the main thread.
        if (hasFlag64()) {
            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionKey);

            TaskExecutor3.getInstance().runTask(() -> {postHighEcpmConfig();});

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1715829046343L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Taken before any reuse path, so that requestAd() measures its request time from this
        // point.
        loadStartTime = SystemClock.uptimeMillis();

        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(positionKey);
        // A missing config leaves the strategy type at 0, which still goes into the log and the
        // metric records.
        int bidStrategyType = 0;
        if (positionConfig != null) {
            bidStrategyType = positionConfig.getBidStrategyType();
        }
        DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + MetricRecord.typeLabel(bidStrategyType));

        // This session key becomes the slot key and the ErrorHandler's adUnitId for this load.
        String sessionKey = EventReporter2.getSessionKey();
        sceneKey = sessionKey;

        // Bit 2 is set by markFlag2(), loadWithFallback(), markFlags256And2(), loadSilently() and
        // requestLoadFull(). Only these modes try queueing and reuse before a fresh request.
        if (hasFlagFailed()) {
            LogRecord record = new LogRecord();
            record.setPositionKey(positionKey);
            record.setSessionKey(sessionKey);
            EventReporter2.reportRecord(record);

            if (positionConfig != null) {
                adPositionKey = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();

                // The config and session key reach the position controller before the queue check.
                adManager.setPositionConfig(positionConfig, sessionKey);
                sourceName = getSceneId();
                if (!TextUtils.isEmpty(adPositionKey)) {
                    // When AdLoaderCache.loadOrQueue() returns true, this controller stops here
                    // without fetching a config. On false it logs and goes on.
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
                // Reuse needs a chain that is not fully ready, plus an active loader that has not
                // been shown, is not under the bid floor and has not expired. The dispatcher then
                // reports onAdLoaded() and the chain is left as it is.
                if (activeLoader != null && !activeLoader.isShown() && !isBelowBidLimit(positionConfig, activeLoader) && !activeLoader.isExpired()) {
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
            // The request token goes to the position controller's onAdShown() before the pool
            // lookup; with no request, the token is null.
            adManager.onAdShown(token);

            if (positionConfig != null) {
                adPositionKey = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();
                // isCallback is false here, so the chosen pooled loader is marked consumed.
                AdLoader adLoader = loadAd(positionConfig, false);
                if (adLoader != null && !isBelowBidLimit(positionConfig, adLoader)) {
                    startLoad(positionConfig, adLoader);

                    // When the strategy type is not type one, a metric record still goes to
                    // AdPositionConfigManager although the ad came from a pool. Unlike the final
                    // request below, this record carries no ErrorHandler.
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

        // setCurrentLoader() mode: the supplied loader starts the chain directly. A null supplied
        // loader also returns here, with no callback. Without a cached config, this branch is
        // skipped and the config request below runs.
        if (hasFlag8() && positionConfig != null) {
            adPositionKey = positionConfig.getVAdPosId();
            adPositionType = positionConfig.getAdPositionType();
            adPositionTypeName = positionConfig.getAdPositionTypeName();
            sourceName = getSceneId();
            AdLoader adLoader = currentLoader;
            if (adLoader != null) {
                startLoad(positionConfig, adLoader);
                DebugLog3.logVerbose(logTag, positionKey + " " + adPositionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1715829046343L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // loadWithFallback() mode: a pooled loader found with isCallback true is not marked
        // consumed, and the dispatcher reports it as loaded. Without a usable one, the load goes
        // on to the config request.
        if (hasFlag128() && positionConfig != null) {
            adPositionKey = positionConfig.getVAdPosId();

            AdLoader adLoader = loadAd(positionConfig, true);
            if (adLoader != null && !isBelowBidLimit(positionConfig, adLoader)) {
                DebugLog3.logDebug(logTag, positionKey + " " + adPositionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                adManager.setAutoStrategyAlt(positionConfig);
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
        // Stamps the session's slot with the request uptime. ErrorHandler.onError() measures the
        // logged wait from it, and onSuccess() uses it as the event base time.
        ReadingState extra = getOrCreateSlot(sessionKey);
        extra.setTimestamp(SystemClock.uptimeMillis());
        // The ErrorHandler built with the session key is attached as the record's source. Its
        // onSuccess() is where this class builds the chain. The record's enabled field reflects
        // whether the request is hidden.
        MetricRecord record = MetricRecord.newBuilder().withUnit(appKey).withLabel(positionKey).withTitle(sessionKey).withScore(getEcpm()).withCount(getLoadStatusCode()).withStatus(bidStrategyType).withSource(new ErrorHandler(this, sessionKey)).withEnabled(adRequest != null && adRequest.isHidden()).build();
        AdPositionConfigManager.getInstance(context).loadPositionConfig(record);

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1715829046343L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the hand-off through ThreadUtils2.execute() instead of inline.
     */
    private void postLoadTask(IndexedValue regionEntry) {
        long start = System.currentTimeMillis();
        ThreadUtils2.execute(() -> dispatchRequest(regionEntry));
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1715829046343L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the context, which is null after release().
     */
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

    /**
     * Returns the chain. ErrorHandler checks it after requestAd() to choose between failing and
     * arming the timeout.
     */
    public static AdLoaderChain getLoaderConfig(final AdLoadController2 adloadController2) {
        long start = System.currentTimeMillis();
        final AdLoaderChain return_adLoaderConfig = adloadController2.adConfig;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1715829046345L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return return_adLoaderConfig;
    }

    /**
     * Clears only the masked bits; for example, flags 130 with mask 2 leaves 128.
     */
    private void clearFlags(int mask) {
        long startTime = System.currentTimeMillis();
        flags &= ~mask;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715829046343L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the config's virtual position id, which getSlotId() and getPlacementId() return.
     */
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

    /**
     * Used by the dispatcher's onAdClosed() to set enabled to true.
     */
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

    /**
     * Attaches the current chain to the last shown loader. The loader gets the position config
     * only when it already has ad info; processLoad() passes null as the config. When either the
     * loader or the chain is missing, it only logs.
     */
    private void showCachedAd(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        if (cachedLoader != null && adConfig != null) {
            cachedLoader.setLoaderChain(adConfig);
            if (cachedLoader.getAdInfo() != null) {
                cachedLoader.setPositionConfig(config);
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

    /**
     * Marks the loader released and then destroys it; null is ignored. release() and
     * handleAdClosed() call it for cached loaders.
     */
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
        loader.markReleased();
        loader.destroy();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715829046344L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the best pooled loader for this position from up to three pools. The high-eCPM store
     * is tried only while the request is not enabled and HighEcpmAdLoader allows the position. The
     * slot registry is always asked, and the cache API is asked when the config enables caching.
     * The winner is marked consumed unless isCallback is true, and sourceName becomes the key of
     * the winner's pool.
     */
    private AdLoader loadAd(PositionConfigBean config, boolean isCallback) {
        long startTime = System.currentTimeMillis();
        // getSceneId() falls back to positionKey. The other two keys are both the position type as
        // text; for example, type 5 gives "5" for each.
        String positionId = getSceneId();
        String scenePositionKey = getLoadIndexText();
        String slotId = getPriorityText();
        // An enabled request skips the high-eCPM store entirely.
        boolean isLoading = getAdRequest() != null && getAdRequest().isEnabled();
        AdLoader positionLoader = null;
        if (!isLoading && HighEcpmAdLoader.getInstance().isAllowedByConfig(positionKey, config)) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            positionLoader = AdLoaderRegistry3.defaultStore().fetchLoader(scenePositionKey, false);
            if (positionLoader != null) {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionLoader.getAdSource());
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionLoader.getEcpm());
            } else {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty store triggers a refill for this key, but this call goes on without a
                // store loader.
                HighEcpmAdLoader.getInstance().loadAdsFor(scenePositionKey);
            }
        } else {
            if (isLoading) {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // The slot registry may supply a loader even when nothing is pooled; matches() decides
        // below whether such a loader may be used on its own.
        AdLoader slotPoolLoader = AdLoaderRegistry3.defaultRegistry().getOrCreate(slotId, getPositionKey(), getSlotId(), false);
        boolean isAdLoadThreadRunning = AdLoaderRegistry3.defaultRegistry().matches(positionId, slotId);
        if (slotPoolLoader != null) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotPoolLoader.getAdSource());
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotPoolLoader.getEcpm());
        } else {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This local shadows the field of the same name; the field is not changed here.
        AdLoader cachedLoader = null;
        if (config.isEnableCache()) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoader = AdLoaderRegistry3.defaultCacheApi().getLoader(positionId);
            if (cachedLoader != null) {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getAdSource());
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm());
            } else {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Ties favour the cache loader over the other two, and the store loader over the slot
        // loader. Example: store 2.0, slot 3.5 and cache 3.5 give the slot loader at the inner
        // step and the cache loader at the outer one.
        AdLoader larger = pickHigherEcpm(cachedLoader, pickHigherEcpm(positionLoader, slotPoolLoader));
        // A slot registry loader on its own counts only when matches() accepted the scene id and
        // slot key.
        if (positionLoader == null && cachedLoader == null && !isAdLoadThreadRunning) {
            larger = null;
            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (larger != null) {
            // A store loader that lost records both its own and the winner's eCPM in its
            // statistics; the example above records 2.0 and 3.5.
            if (positionLoader != null && larger != positionLoader) {
                positionLoader.getStatistics().setOriginalEcpm(positionLoader.getEcpm());
                double newLoaderEcpm = larger.getEcpm();
                positionLoader.getStatistics().setWinnerEcpm(newLoaderEcpm);
            }
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + larger.getAdSource());
            if (!isCallback) {
                larger.markConsumed();
            }
            // The store key and the slot key are the same text, so the first two cases set the
            // same sourceName; only a cache win sets the scene id.
            if (larger == positionLoader) {
                sourceName = scenePositionKey;
            } else if (larger == slotPoolLoader) {
                sourceName = slotId;
            } else {
                sourceName = positionId;
            }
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

    /**
     * Stores the position type, which through getLoadIndexText() and getPriorityText() also
     * becomes the store and slot key text.
     */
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

    /**
     * Does nothing once released. With a chain, the position controller and EventReporter2 receive
     * the chain's unit id before displayAd() runs. Without a chain, nothing is shown and no
     * callback fires.
     */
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

    /**
     * Static bridge from the dispatcher's addAdListener() into postLoadTask().
     */
    public static void dispatchError(AdLoadController2 instance, IndexedValue scheduleTask) {
        long startTime = System.currentTimeMillis();
        instance.postLoadTask(scheduleTask);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715829046344L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the position controller about the request. Then, while cancelled shows a load in
     * flight, it posts a 500 result that reaches onLoadResult() through dispatchRequest().
     */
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

    /**
     * Returns adLoadListener, which is null unless loadAd(Activity, int) stored one.
     */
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

    /**
     * Static bridge that lets ErrorHandler's flag-8 branch reach the private startLoad(bean,
     * loader).
     */
    public static void bindLoader(AdLoadController2 instance, PositionConfigBean config, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        instance.startLoad(config, loader);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715829046345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets ErrorHandler remove and post the timeout on this controller's handler.
     */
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

    /**
     * Static bridge to loadAd(bean, isCallback). ErrorHandler passes false to consume the loader,
     * or true to only look for one.
     */
    public static AdLoader accessBuildLoader(AdLoadController2 controller, PositionConfigBean bean, boolean flag) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = controller.loadAd(bean, flag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046344L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * ORs bits in; the mode entries call it after clearFlags().
     */
    private void addFlag(int flag) {
        long startTime = System.currentTimeMillis();
        flags = flag | flags;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046343L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows an ad once a config is known. When the chain's load has ended (autoRetry) and there is
     * an active loader, the chain displays it. Otherwise the best pooled loader is picked,
     * prepared when it is cached, shown directly and kept in cachedLoader. With no usable loader,
     * code 701 is reported both as an event and to the dispatcher. Nothing happens when released,
     * when no mode bit is set, or when bean is null.
     */
    private void showAdAt(Activity activity, int preloadFlag, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.adConfig != null)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoRetry
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        if (!isLoading() && flags != 0 && bean != null) {
            AdLoader result = getActiveLoader();
            // autoRetry turns false when ErrorHandler starts a chain and true when cancelTimeout()
            // ends it. While it is true, the chain's own loader is preferred over a fresh pool
            // pick.
            if (autoRetry && result != null) {
                destroyed2 = true;
                cachedLoader = result;
                showAdInActivity(activity, preloadFlag);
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
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            // A loader that is consumed or under the bid floor is not shown and falls through to
            // the 701 report.
            if (result != null && !result.isConsumed() && !isBelowBidLimit(bean, result)) {
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getSourceId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getAdType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getState()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.isCached()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getAdSourceType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSceneKey);
                // A cached loader is first prepared against the activity, request, scene key and
                // dispatcher. prepare() may return null, which falls through to the 701 report.
                if (result.isCached()) {
                    result = result.prepare(activity, this, adRequest, adSceneKey, adCallback);
                    if (result != null) {
                        AdLoaderChain chain = this.adConfig;
                        if (chain != null) {
                            result.setLoaderChain(chain);
                        }
                    }
                }
                if (result != null) {
                    adManager.onAdRequest(this, positionKey, adSceneKey);
                    destroyed2 = true;
                    cachedLoader = result;
                    AdLoaderChain chain = this.adConfig;
                    String sessionKey;
                    // The reported key is the chain's key when a chain exists, otherwise the
                    // session key of the last startLoad(). The same key selects the slot checked
                    // after show().
                    if (chain != null) {
                        sessionKey = chain.key;
                    } else {
                        sessionKey = sceneKey;
                    }
                    EventReporter2.reportPair(positionKey, sessionKey);
                    result.show(activity, preloadFlag);
                    // getOrCreateSlot() never returns null, so only the running state decides. A
                    // slot already marked running by processLoad() gets the chain attached to the
                    // shown loader.
                    ReadingState slot = getOrCreateSlot(sessionKey);
                    if (slot != null && slot.isRunning()) {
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
            // preloadFlag is passed on as the event count.
            reportLoadEvent(bean, preloadFlag);
            if (adCallback != null) {
                IndexedValue data = new IndexedValue();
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

    /**
     * Replays the stored high-eCPM result through a new ErrorHandler keyed by a fresh session key,
     * with createdAt as the slot's start time. Success goes to onSuccess(), anything else to
     * onError() with code -1. Without a stored result, the dispatcher reports failure.
     */
    private void dispatchHighEcpmConfig() {
        long startTime = System.currentTimeMillis();
        if (highEcpmConfig != null) {
            String sessionKey = EventReporter2.getSessionKey();
            getOrCreateSlot(sessionKey).setStartTime(createdAt);
            if (highEcpmConfig.isSuccess()) {
                new ErrorHandler(this, sessionKey).onSuccess(highEcpmConfig);
            } else {
                new ErrorHandler(this, sessionKey).onError(-1, highEcpmConfig.errorMsg);
            }
        } else {
            AdEventDispatcher listener = this.adCallback;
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

    /**
     * Builds a replacement controller from the same config and request, after resetting the
     * request's state. Flags, listeners added with addListener(), loaders and slots are not
     * carried over, and the new dispatcher wraps no listener.
     */
    public static AdLoadController2 recreate(AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        Context context = controller.context;
        // release() clears context, so the application context from AppBootstrap is used instead.
        if (context == null) {
            context = AppBootstrap.getContext();
        }
        ViewStateHolder request = controller.adRequest;
        if (request != null) {
            request.resetState();
        }
        AdLoadController2 copy = new AdLoadController2(context, controller.config, controller.adRequest);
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

    /**
     * Static bridge to the private startLoad().
     */
    public static void accessLoadNext(AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        controller.startLoad();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046345L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves dispatchHighEcpmConfig() onto the main thread through ThreadUtils2.
     */
    private void postHighEcpmConfig() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> dispatchHighEcpmConfig());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715829046344L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to cancelTimeout(), used by the dispatcher's onAdFailed() and onAdLoaded() and
     * by the timeout itself.
     */
    public static void timedRefresh(AdLoadController2 controller) {
        long _ts = System.currentTimeMillis();
        controller.cancelTimeout();
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1715829046344L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the deferred show in loadAd(Activity, int).
     */
    public static void loadAndShow(AdLoadController2 controller, Activity activity, int adType, PositionConfigBean config) {
        long _ts = System.currentTimeMillis();
        controller.showAdAt(activity, adType, config);
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1715829046345L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns whichever loader has the higher eCPM; on a tie the first one wins.
    private AdLoader pickHigherEcpm(AdLoader loader, AdLoader other) {
        long _ts = System.currentTimeMillis();
        // With one side null the other side is returned, so two nulls give null.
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

    /**
     * Returns appKey, which is null when the raw value was not a known alias.
     */
    public static String getAppKey(AdLoadController2 controller) {
        long _ts = System.currentTimeMillis();
        String key = controller.appKey;
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1715829046345L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Returns adPositionKey, the virtual position id from the config; it is null until set.
     */
    public static String getPlacementId(AdLoadController2 controller) {
        long _ts = System.currentTimeMillis();
        String key = controller.adPositionKey;
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1715829046344L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Public show entry for callers without a config in hand. With a cached config it goes
     * straight to showAdAt(). Without one, it stores a callback in adLoadListener, which
     * ErrorHandler invokes when a config request ends. If autoRetry is already true, that callback
     * is failed at once with 701. A released controller, or one with no mode bits, does nothing.
     */
    public void loadAd(Activity activity, int adType) {
        long _ts = System.currentTimeMillis();
        if (!isLoading() && flags != 0) {
            PositionConfigBean config = AdPositionCache.getPositionConfig(positionKey);
            if (config == null) {
                adLoadListener = new PositionConfigCallback() {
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
                            IndexedValue data = new IndexedValue();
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
                    DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                    adLoadListener.onError(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                }
            } else {
                DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                showAdAt(activity, adType, config);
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

    /**
     * Only bidding loaders are checked; other loaders and null pass. The floor comes from the
     * given config, else the cached one, else -1, so that any eCPM of at least -1 passes. Example:
     * a floor of 5.0 against an eCPM of 4.2 gives true, and callers reject the loader.
     */
    public boolean isBelowBidLimit(PositionConfigBean config, AdLoader loader) {
        long _ts = System.currentTimeMillis();
        if (loader != null && loader.isBidding()) {
            if (config == null) {
                config = AdPositionCache.getPositionConfig(positionKey);
            }
            double ecpm = -1.0;
            if (config != null) {
                ecpm = config.getBidEcpmLimit();
            }
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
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

    /**
     * Returns the destroyed flag, which only release() sets. Callers use it to stop work on a
     * released controller.
     */
    public boolean isLoading() {
        long _ts = System.currentTimeMillis();
        boolean value = destroyed.get();
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1715829046344L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Wraps the caller's listener and the shared listener list in a dispatcher whose overrides add
     * this controller's handling around the base behaviour. Calling it again replaces adCallback,
     * and the methods here pick up the new one on their next read.
     */
    public void setLoadCallback(AdEventListener3 callback) {
        long _ts = System.currentTimeMillis();
        adCallback = new AdEventDispatcher(callback, listeners) {
            @Override
            public void onAdFailed(String errorMsg) {
                long _ts = System.currentTimeMillis();
                DebugLog3.logDebug(AdLoadController2.getLogTag(AdLoadController2.this), AdLoadController2.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // In load() mode (bit 1), the failure is also logged against the position.
                if (AdLoadController2.this.hasStateFlagOne()) {
                    AdLogReporter.logPositionConfig(AdLoadController2.getAdSlotId(AdLoadController2.this), errorMsg);
                }
                // Clearing the timeout here stops it from firing after a failure has already been
                // reported.
                AdLoadController2.timedRefresh(AdLoadController2.this);
                // Only one specific failure message sets loadActive; other messages leave it as
                // startLoad() set it.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorMsg)) {
                    AdLoadController2.this.loadActive = true;
                }
                super.onAdFailed(errorMsg);
                long _elapsed = System.currentTimeMillis() - _ts;
                if (_elapsed > 1715829046340L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Asks the position controller to force a load with the current active loader.
            // onAdRequested() runs this off the calling thread.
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
            public void addAdListener(IndexedValue data) {
                long _ts = System.currentTimeMillis();
                // Each result is logged, handed to the position controller through dispatchError()
                // on ThreadUtils2, and then passed to the base dispatcher.
                AdLogReporter.logAdSource(AdLoadController2.getAdSlotId(AdLoadController2.this), data);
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
                AdLogReporter.logTagged(AdLoadController2.getAdSlotId(AdLoadController2.this));
                // runForceLoad() is queued on ThreadUtils2 before the base callback runs.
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
                DebugLog3.logDebug(AdLoadController2.getLogTag(AdLoadController2.this), AdLoadController2.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader != null ? loader.getIndex() : -1));
                // A bidding loader under the floor turns the load into a failure and skips the
                // base onAdLoaded(); onAdFailed() then clears the timeout.
                if (AdLoadController2.this.isBelowBidLimit(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long _elapsed = System.currentTimeMillis() - _ts;
                    if (_elapsed > 1715829046340L) {
                        System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (AdLoadController2.this.hasStateFlagOne()) {
                    AdLogReporter.logLoaderState(AdLoadController2.getAdSlotId(AdLoadController2.this), AdLoadController2.this.getActiveLoader());
                }
                // The timeout is cleared before listeners hear onAdLoaded().
                AdLoadController2.timedRefresh(AdLoadController2.this);
                super.onAdLoaded();
                // Only after release() has set the destroyed flag (which isLoading() returns) is a
                // loader that is not expired, not failed and in a non-zero state kept in a shared
                // pool under sourceName. In mode 64 that pool is the high-eCPM store; otherwise it
                // is the cache API.
                if (AdLoadController2.this.isLoading() && loader != null && !loader.isExpired() && !loader.isFailed() && loader.getState() != 0) {
                    if (AdLoadController2.this.hasFlag64()) {
                        AdLoaderRegistry3.defaultStore().putLoader2(AdLoadController2.this.sourceName, loader);
                    } else {
                        AdLoaderRegistry3.defaultCacheApi().cacheLoader(AdLoadController2.this.sourceName, loader);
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
                // Setting enabled records that an ad was closed; the next requestAd() checks it.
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

    /**
     * Continues the initialize() mode. The pool item in loadCallback is fed to a new ErrorHandler
     * as a fetched config: success to onSuccess(), anything else to onError() with code -1. The
     * slot is stamped first, so onError() can measure the wait. A missing holder or item fails
     * through the dispatcher.
     */
    private void handleLoadResult() {
        long _ts = System.currentTimeMillis();
        DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loadCallback != null && loadCallback.getPoolItem() != null) {
            String sessionKey = EventReporter2.getSessionKey();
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

    /**
     * 设置高 eCPM 广告位置配置
     *
     * @param config 高 eCPM 配置项
     * @param createdAt 创建时间
     */
    public void setPositionConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, long lastUpdateTime, long createdAt) {
        long startTime = System.currentTimeMillis();

        // 重置标志位并设置标志 64
        clearFlags();
        addFlag(64);

        // 保存配置
        this.highEcpmConfig = config;
        // These fields are set before startLoad() below, whose flag-64 branch reads highEcpmConfig
        // and createdAt through dispatchHighEcpmConfig().
        this.lastUpdateTime = lastUpdateTime;
        this.createdAt = createdAt;

        // 初始化并执行加载
        startLoad();

        // 监控耗时
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告请求参数
     *
     * @return ViewStateHolder 广告请求对象
     */
    public ViewStateHolder getAdRequest() {
        // Returns the request, which is null after release() or when none was given.
        long methodStart = System.currentTimeMillis();
        ViewStateHolder result = adRequest;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1715829046344L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 加载广告位
     *
     * @param activity Android Activity 上下文
     */
    public void loadAd(Activity activity, ViewStateHolder request) {
        // Shows with index -1. A non-null request replaces adRequest before the show runs on
        // TaskExecutor5.
        long startTime = System.currentTimeMillis();
        showAd(activity, -1, request);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前加载器的信息
     *
     * @return 广告加载器信息，如果无可用加载器则返回 null
     */
    public AdSlotInfo getLoaderInfo() {
        // Snapshot of the active loader's ad id, position id, source type, eCPM and priority.
        // Because it goes through getActiveLoader(), it may trigger a pool selection after a show.
        long methodStart = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        AdSlotInfo result = null;
        if (loader != null) {
            result = new AdSlotInfo();
            result.setAdUnitId(loader.getAdId());
            result.setAdPlacement(loader.getPositionId());
            result.setSourceType(loader.getAdSourceType());
            result.setEcpm(loader.getEcpm());
            result.setPriority(loader.getPriority());
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1715829046344L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取当前可用的 AdLoader
     *
     * <p>先从执行链获取加载器；若需要且加载器缺失或已过期，则重新选择</p>
     *
     * @return 可用的 AdLoader 实例，如果无可用加载器则返回 null
     */
    public AdLoader getActiveLoader() {
        long methodStart = System.currentTimeMillis();

        // 从执行链获取加载器
        AdLoader currentLoader = adConfig != null ? adConfig.getFirstLoader() : null;

        // 记录加载器信息
        if (currentLoader != null) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getWeight() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getState() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSessionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adConfig.getAdUnitId());
        }

        // 加载器缺失或已过期时重新选择
        if (destroyed2 && (currentLoader == null || currentLoader.isExpired())) {
            currentLoader = selectBestLoader();
        }
        AdLoader result = currentLoader;

        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1715829046344L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取当前广告的 eCPM 值
     *
     * @return eCPM 值，无请求配置时返回 null
     */
    public Double getEcpm() {
        // May return null: it is null without a prior setEcpmSource(), otherwise the weight of
        // that source. Metric records and slot records take it as their score.
        long methodStart = System.currentTimeMillis();

        if (requestConfig == null) {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1715829046343L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        Double result = requestConfig.getWeight();

        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1715829046343L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Bit 2048, set only by requestLoadFull() together with bit 2.
     */
    public boolean hasFlag2048() {
        long methodStart = System.currentTimeMillis();
        boolean result = hasFlag(2048);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1715829046343L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Bit 256, set by markFlags256And2() and loadStandard().
     */
    public boolean hasFlag256() {
        long methodStart = System.currentTimeMillis();
        boolean result = hasFlag(256);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1715829046343L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Bit 128, set only by loadWithFallback().
     */
    public boolean hasFlag128() {
        long methodStart = System.currentTimeMillis();
        boolean result = hasFlag(128);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1715829046343L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置请求配置并重新加载
     *
     * @param adInfo2 请求配置
     */
    public void setEcpmSource(AdInfo2 adInfo2) {
        // Bit-4 mode. The source is stored before startLoad(), since getEcpm() feeds it into the
        // metric record and processLoad() later reads its timestamp, name, url and label.
        long methodStart = System.currentTimeMillis();

        // 重置标志位并设置标志 4
        clearFlags();
        addFlag(4);

        // 保存配置
        this.requestConfig = adInfo2;

        // 初始化并执行加载
        startLoad();

        // 监控耗时
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加广告事件监听器
     *
     * @param listener 广告事件监听器
     */
    public void addListener(AdEventListener3 listener) {
        // Appends to the list shared with the dispatcher; duplicates are kept.
        long startTime = System.currentTimeMillis();
        listeners.add(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Copies the position and strategy that AdPositionController recorded for this load onto a record.
    private void applyRecordConfig(TrackedRecord record, MessageRecord config) {
        // A null record or config leaves the record as it is. processLoad() passes getBidConfig()
        // here, and its values overwrite the position fields already in the record.
        if (record == null || config == null) {
            return;
        }
        record.setAdPosName(config.getHost());
        record.setAdPositionType(config.getRetryCount());
        record.setAdPositionTypeName(config.getLabel());
        record.setVAdPosId(config.getSummary());
        record.setVadPosName(config.getPath());
        record.setStgId(config.getAuthor());
        record.setStgName(config.getMessage());
        record.setBody(config.getTag());
        record.setSceneKey(config.getContentType());
    }

    /**
     * Drops both the slot state and the strategy result for one key; failWithPositionInfo() does
     * this in the bit-4 mode.
     */
    public void clearSlot(String id) {
        loaderHolders.remove(id);
        slotResults.remove(id);
    }

    /**
     * 获取或创建 Slot
     *
     * <p>如果 Slot 不存在，则创建新的 Slot 对象，并按广告位配置设置其启用状态。</p>
     *
     * @return 返回对应的 Slot 对象
     */
    public ReadingState getOrCreateSlot(String id) {
        long startTime = System.currentTimeMillis();
        ReadingState result;
        // Never returns null. The enabled state comes from AdConfigManager at creation and is not
        // refreshed for existing slots. Every slot reader goes through here, so reading an unknown
        // key also creates it.
        if (loaderHolders.containsKey(id)) {
            result = loaderHolders.get(id);
        } else {
            // 创建新的 Slot
            result = new ReadingState();

            // 设置广告是否开启到 Slot 中
            boolean enabled = AdConfigManager.getInstance().shouldShowAd(positionKey);
            result.setEnabled(enabled);

            loaderHolders.put(id, result);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取 Slot 的启用状态
     */
    public boolean isSlotReady(String id) {
        // Creates the slot when it is missing, so an unknown key reports the current
        // shouldShowAd() answer.
        long startTime = System.currentTimeMillis();
        ReadingState holder = getOrCreateSlot(id);
        boolean result = holder.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查当前加载器是否就绪
     *
     * @return boolean true 表示有就绪的加载器
     */
    public boolean hasReadyLoader() {
        long methodStart = System.currentTimeMillis();
        boolean result = getActiveLoader() != null && getActiveLoader().isReady();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1715829046344L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置 Slot 的级别
     */
    public void setSlotState(String id, int state) {
        // processLoad() later copies this level into the reported record.
        long startTime = System.currentTimeMillis();
        ReadingState holder = getOrCreateSlot(id);
        holder.setLevel(state);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将加载器的记录复制到槽位的记录中
     *
     * @param slotKey 槽位唯一标识
     * @param loader  AdLoader 加载器实例
     */
    public void copyLoaderStateToSlot(String slotKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // 获取该槽位对应的本地加载器持有者实例
        ReadingState holder = getOrCreateSlot(slotKey);

        // 获取加载器中存储的记录
        TrackedRecord loaderInfo = loader.getStatistics();

        // 获取槽位中存储的记录
        TrackedRecord expectedInfo = holder.getRange();

        // The loader must not be null. A slot without a record is left unchanged.
        if (expectedInfo != null) {
            expectedInfo.setLegacyId(loaderInfo.getLegacyId());
            expectedInfo.setHint(loaderInfo.getHint());
            expectedInfo.setTag2(loaderInfo.getHeader());
            expectedInfo.setRegion(loaderInfo.getRegion());
            expectedInfo.setWeight(loaderInfo.getWeight());
            expectedInfo.setRatio(loaderInfo.getRatio());
            expectedInfo.setReady(loaderInfo.isReady());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置标志位，设置标志 512 与 32 后重新加载
     */
    public void clearFlagsLow() {
        // Bits 512 and 32: bid mode on through bit 32, status code 5, and no flag-2 reuse path.
        long methodStart = System.currentTimeMillis();
        clearFlags();
        addFlag(512);
        addFlag(32);

        // 初始化并执行加载
        startLoad();

        // 监控耗时
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public void reportAndReset() {
        // Shows a toast only in feature-on mode, then logs the request token (or null) with the
        // position controller.
        long methodStart = System.currentTimeMillis();
        if (AppBootstrap.isFeatureOn()) {
            Toast.makeText(context, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), Toast.LENGTH_SHORT).show();
        }
        adManager.logEvent(adRequest != null ? adRequest.getToken() : null);
        // 监控耗时
        long elapsedMs = System.currentTimeMillis() - methodStart;
        if (elapsedMs > 1715829046344L) {
            System.out.println(elapsedMs + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 获取缓存的 AdLoader 实例
     */
    public AdLoader getCachedLoader() {
        long start = System.currentTimeMillis();
        AdLoader result = cachedLoader;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046344L) {
            System.out.println(dur + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    public int getPositionType() {
        long start = System.currentTimeMillis();
        int result = adPositionType;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046343L) {
            System.out.println(dur + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Reads the slot's title, creating the slot when missing; processLoad() reports it as the
     * record version.
     */
    public String getSlotLabel(String id) {
        long start = System.currentTimeMillis();
        String result = getOrCreateSlot(id).getTitle();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046344L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 重置标志位，设置标志 256 与 2 后重新加载
     */
    public void markFlags256And2() {
        // Bit 2 sends startLoad() through queueing and pool reuse; bit 256 gives status code 4.
        long start = System.currentTimeMillis();
        clearFlags();
        addFlag(256);
        addFlag(2);
        startLoad();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046343L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置外部提供的加载器并重新加载
     */
    public void setCurrentLoader(AdLoader loader) {
        // Bit-8 mode. The loader is stored before startLoad(), whose flag-8 branch starts the
        // chain with it when the config is already cached.
        long start = System.currentTimeMillis();
        clearFlags();
        addFlag(8);
        this.currentLoader = loader;
        startLoad();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046343L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bit 64, set only by setPositionConfig().
     */
    public boolean hasFlag64() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(64);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046343L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLogTag() {
        long start = System.currentTimeMillis();
        String result = logTag;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046343L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isEnabled2() {
        long start = System.currentTimeMillis();
        boolean result = enabled2;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046343L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Bit 8, set only by setCurrentLoader().
     */
    public boolean hasFlag8() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(8);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046343L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将广告响应数据写入槽位记录
     */
    public void applyAdResponse(String id, AdResponse.Data data) {
        long start = System.currentTimeMillis();
        if (data == null) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1715829046344L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The slot is created when missing, but fields are written only into a record it already
        // holds.
        TrackedRecord record = getOrCreateSlot(id).getRange();
        if (record != null) {
            record.setTitle(data.title);
            record.setDescription(data.description);
            record.setIconUrl(data.iconUrl);
            record.setImageUrl(data.imageUrl);
            record.setButtonText(data.buttonText);
            // The interaction type always ends up as 2: it is set to 2 first, so the check below
            // keeps that value.
            record.setInteractionType(2);
            if (record.getInteractionType() > 0) {
                record.setInteractionType(record.getInteractionType());
            } else {
                record.setInteractionType(2);
            }
            // App name and details are copied only when the response carries app info.
            AppDownloadInfo.Data appData = data.appInfo;
            if (appData != null) {
                record.setAppName(appData.getAppName());
                record.setAppDetails(data.appInfo.getDeveloper(), data.appInfo.getVersion());
            }
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046344L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置标志位，设置标志 2 后重新加载
     */
    public void markFlag2() {
        // Bit 2 alone: queueing and reuse path, bid mode on, status code -1.
        long start = System.currentTimeMillis();
        clearFlags();
        addFlag(2);
        startLoad();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046343L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdSceneKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String sceneKey = this.adSceneKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneKey;
    }

    /**
     * Bit 512, set by clearFlagsLow() and loadSilently().
     */
    public boolean isStateFlag512() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(512);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The position type as text, the same value that getLoadIndexText() and getPriorityText()
     * return.
     */
    public String getLoadIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        String valueOf = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valueOf;
    }

    /**
     * Used as the high-eCPM store key in loadAd(bean, isCallback) and selectBestLoader(boolean,
     * boolean).
     */
    public String getLoadIndexText() {
        long currentTimeMillis = System.currentTimeMillis();
        String valueOf = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valueOf;
    }

    /**
     * Puts a loader under slotId into the store that getStore() creates lazily.
     */
    public void registerLoader(String slotId, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        getStore().putLoader(slotId, loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows with index -1 and keeps the current request.
     */
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        showAd(activity, -1, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderChain getLoaderChain() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderChain adLoaderChain = adConfig;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderChain;
    }

    /**
     * Unlike the private three-argument showAdAt(), this goes through showAd() and only displays
     * the existing chain.
     */
    public void showAdAt(Activity activity, int index) {
        long currentTimeMillis = System.currentTimeMillis();
        showAd(activity, index, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * processLoad() reports this count as the record sequence, and getPositionCount() reads it.
     */
    public void incrementCount(String slotId) {
        long currentTimeMillis = System.currentTimeMillis();
        ReadingState slot = getOrCreateSlot(slotId);
        slot.setCount(slot.getCount() + 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The dispatcher hears onAdClosed() first, which sets enabled. A cached active loader is then
     * destroyed; a chain's uncached loader stays.
     */
    public void handleAdClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        if (adCallback != null) {
            adCallback.onAdClosed();
        }

        AdLoader activeLoader = getActiveLoader();

        if (activeLoader != null && activeLoader.isCached()) {
            releaseLoader(activeLoader);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBidLimitEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        if (highEcpmConfig == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double valueOf = highEcpmConfig.bidLimitEcpm;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valueOf;
    }

    /**
     * Used as the slot registry key in both loader selections.
     */
    public String getPriorityText() {
        long currentTimeMillis = System.currentTimeMillis();
        String valueOf = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valueOf;
    }

    public String getAdSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        String name = sourceName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Resolves the active loader, possibly from the pools, before cancelLoading() runs.
     */
    public void dispatchCurrentLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        cancelLoading(loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects the high-eCPM store's loader (when highEcpmFirst is set), the slot registry's, the
     * cache API's and, when BidLimitChecker allows the position, the manager's. It returns the
     * first entry after sorting with AdLoaderComparator. The list always holds at least two
     * entries, so get(0) has an element, but entries may be null, and their order is up to the
     * comparator.
     */
    public AdLoader selectBestLoader(boolean highEcpmFirst, boolean loaderFlag) {
        long currentTimeMillis = System.currentTimeMillis();
        String sceneKey = getSceneId();
        String loadKey = getLoadIndexText();
        String sortKey = getPriorityText();
        String displayText = getLoadIndex();

        List<AdLoader> candidates = new ArrayList<>();
        if (highEcpmFirst) {
            candidates.add(AdLoaderRegistry3.defaultStore().fetchLoader(loadKey, loaderFlag));
        }

        candidates.add(AdLoaderRegistry3.defaultRegistry().getOrCreate(sortKey, getPositionKey(), getSlotId(), loaderFlag));
        candidates.add(AdLoaderRegistry3.defaultCacheApi().fetchLoader(sceneKey, loaderFlag));

        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(positionKey);
        if (BidLimitChecker.getInstance().isAllowed(positionKey, positionConfig)) {
            candidates.add(AdLoaderRegistry3.defaultManager().getLoader(displayText));
        }
        // 候选加载器排序后取第一个
        Collections.sort(candidates, new AdLoaderComparator());

        AdLoader bestLoader = candidates.get(0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * A missing chain counts as ready. Otherwise every node from adConfig up through getParent()
     * must report isAllReady(); for example, a ready head with an unready parent gives false.
     */
    public boolean isChainReady() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderChain config = adConfig;
        if (config == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        while (config != null) {
            if (!config.isAllReady()) {
                long elapsed2 = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed2 > 1715829046344L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            config = config.getParent();
        }
        long elapsed3 = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed3 > 1715829046344L) {
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Example: flags 130 prints as 10000010.
     */
    public String getFlagsText() {
        long currentTimeMillis = System.currentTimeMillis();
        String text = Integer.toBinaryString(flags);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Bit-1 mode: no bid mode and status code -1. ErrorHandler.onSuccess() checks AdLoaderCache
     * and tries a pooled loader before building a chain.
     */
    public void load() {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog3.logWarn(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        clearFlags();
        addFlag(1);
        startLoad();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bit 1024, set only by initialize().
     */
    public boolean isStateFlag1024() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(1024);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same bit as hasFlagClosed(), set only by setEcpmSource().
     */
    public boolean isStateFlag4() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSceneId() {
        long currentTimeMillis = System.currentTimeMillis();
        // 未设置场景时退回广告位 key
        if (TextUtils.isEmpty(this.sceneId)) {
            String key = positionKey;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        String id = this.sceneId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public BaseAdSlot getCurrentAdParams() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        BaseAdSlot adParams = loader != null ? loader.getAdSource() : null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adParams;
    }

    /**
     * Maps the mode to a code, checked in this order: bit 4 gives 2, 256 gives 4, 512 gives 5,
     * 1024 gives 6, 2048 gives 7, and anything else gives -1. Example: loadStandard() (256|32)
     * gives 4. Metric records carry it as their count.
     */
    public int getLoadStatusCode() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isStateFlag4()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        } else if (hasFlagClosed()) {
            long elapsed2 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed2 > 1715829046344L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        } else if (hasFlag256()) {
            long elapsed3 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed3 > 1715829046344L) {
                System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        } else if (isStateFlag512()) {
            long elapsed4 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed4 > 1715829046344L) {
                System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        } else if (isStateFlag1024()) {
            long elapsed5 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed5 > 1715829046344L) {
                System.out.println(elapsed5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        } else if (hasFlag2048()) {
            long elapsed6 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed6 > 1715829046344L) {
                System.out.println(elapsed6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        } else {
            long elapsed7 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed7 > 1715829046344L) {
                System.out.println(elapsed7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
    }

    /**
     * Looks up the lazily created store; selectBestLoader() calls it with sourceName for slot
     * types 0 and 1.
     */
    public AdLoader loadAd(final String network, final String typeName, int slotTypeCode) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = getStore().getLoader(network, typeName, slotTypeCode);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public String getPositionKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String key = positionKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Reports the first load result for one session slot and marks the slot running, so later
     * calls for the same key only log. The record comes from the active loader, from cachedLoader
     * when it serves this position with a higher eCPM, or from the slot itself. Synchronized, so
     * concurrent results for one controller run one at a time.
     */
    public synchronized void processLoad(String delegateCpmLabel) {
        long startTime = System.currentTimeMillis();
        ReadingState logger = getOrCreateSlot(delegateCpmLabel);
        boolean isSqlCompleted = logger.isRunning();
        int page = logger.getPageIndex();
        int row = logger.getLevel();
        int cursor = logger.getCount();
        String databaseName = logger.getTitle();
        // The slot must already hold a record, which ErrorHandler.onSuccess() stores through
        // setRange(); its counters are read before any change.
        TrackedRecord recorder = logger.getRange();
        int recorderCurrent = recorder.getStatus();
        boolean recorderExists = recorder.getVisible();
        String recorderType = recorder.getLabel4();


        // The position controller's ad id goes into the slot record before any branch runs.
        recorder.setHost2(adManager.getAdId());
        boolean enable = false;
        if (!isSqlCompleted) {
            AdLoader loader = this.getActiveLoader();

            long startMs = recorder.getStartMillis();
            long endMs = SystemClock.uptimeMillis();
            // Example: a chain loader at 2.0 and a cachedLoader for this position at 3.0 give the
            // cachedLoader. On a tie, the chain loader is kept.
            if (cachedLoader != null && cachedLoader.getPositionId().equals(delegateCpmLabel)) {
                if (loader == null || loader.getEcpm() < cachedLoader.getEcpm()) {
                    //使用缓存的广告
                    loader = cachedLoader;
                    String logNa = StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog3.logDebug(logNa + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
                }
            }

            if (loader != null) {
                TrackedRecord chosenRecord;
                // A cached loader for another position reports the slot's own record instead of
                // the loader's statistics.
                if (loader.isCached() && !loader.getPositionId().equals(delegateCpmLabel)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logNa = StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog3.logInfo(logNa + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (hasFlagClosed()) {
                        recorder.setRegionFrom(recorder.getRegion());
                        recorder.setHeader(recorder.getSourceType());
                        recorder.setThreshold(recorder.getEcpm());
                        recorder.setUnit(recorder.getUnitId());
                        // The bit-4 mode reads requestConfig, which setEcpmSource() stored.
                        // Example: an elapsedRealtime of 90000 minus a source timestamp of 85000
                        // records 5000.
                        recorder.setCreatedAt(SystemClock.elapsedRealtime() -
                                requestConfig.getTimestamp());
                    }
                    chosenRecord = recorder;
                } else {
                    chosenRecord = loader.getStatistics();
                    chosenRecord.setRegion(loader.getSourceId());
                    if (hasFlagClosed()) {
                        chosenRecord.setRegionFrom(loader.getSourceId());
                        chosenRecord.setHeader(loader.getAdSource().getPositionName());
                        chosenRecord.setThreshold(loader.getEcpm());
                        chosenRecord.setUnit(loader.getStatistics().getUnitId());
                        // Here the age is measured from the loader's cache time instead of the
                        // current time.
                        chosenRecord.setCreatedAt(loader.getCacheTime() -
                                requestConfig.getTimestamp());
                    }

                }

                String logNa = StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog3.logDebug(logNa + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + chosenRecord.getRegion()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + chosenRecord.getCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + chosenRecord.getEcpm());

                // Position and strategy fields from the position controller overwrite those in the
                // chosen record.
                applyRecordConfig(chosenRecord, this.getBidConfig());
                if (hasFlagClosed()) {
                    chosenRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chosenRecord.setName2(requestConfig.getName());
                    chosenRecord.setCode3(requestConfig.getUrl());

                    chosenRecord.setProgress(requestConfig.getWeight());
                    chosenRecord.setLabel(requestConfig.getLabel());
                } else if (hasFlag64()) {
                    chosenRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isStateFlag1024()) {
                    chosenRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag256()) {
                    chosenRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isStateFlag512()) {
                    chosenRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag2048()) {
                    chosenRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Any failure while reading the ad object only skips the attempts field.
                try {
                    if (loader.getAdObject() != null) {
                        chosenRecord.setAttempts(loader.getAdObject().hashCode());
                    }
                } catch (Throwable ignored) {
                }


                // The slot's counters and record state are copied last, so they override whatever
                // the loader's statistics held.
                chosenRecord.setVerified(recorder.isVerified());
                chosenRecord.setRowIndex(page);
                chosenRecord.setLevel(row);
                chosenRecord.setSequence(cursor);
                chosenRecord.setVersion(databaseName);
                chosenRecord.setStatus(recorderCurrent);
                chosenRecord.setVisible(recorderExists);
                chosenRecord.setAccountName(recorderType);

                // Example: a slot start of 10000 and an end of 10450 give 450 ms. A non-positive
                // result is measured again against the current uptime.
                long startUptime = logger.getStartTime();
                long delay = endMs - startUptime;
                if (delay <= 0L) {
                    delay = SystemClock.uptimeMillis() - startUptime;
                }

                adManager.setDelay(delay);

                String logNabl = StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog3.logDebug(logNabl, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog3.logDebug(logNabl,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + chosenRecord.getRegion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
                DebugLog3.logDebug(logNabl, StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter2.reportLoad(chosenRecord, startUptime, endMs, delay);
                // Marking the slot running sends later calls for this key into the already-running
                // branch.
                logger.setRunning(true);
                enable = true;
                // A visible slot is hidden once, and the position controller then continues with
                // the current chain.
                if (logger.isVisible()) {
                    logger.setVisible(false);
                    adManager.continueLoad(adConfig);
                }

                TrackedRecord adRecord = loader.getStatistics();
                // The request id, source, code, style, session and source type of the winning
                // loader go to BidCache with the current wall-clock time.
                BidCache.getInstance().putRecord(true, adRecord.getRequestId(), loader.getSourceId(), adRecord.getCode(),
                        loader.getSourceId(), loader.getAdStyle(), adRecord.getSessionId(),
                        adRecord.getSourceType(), false, System.currentTimeMillis());


            } else {
                // With no loader at all, the slot's own record is reported with its own duration,
                // and this controller's hash is used as attempts.
                applyRecordConfig(recorder, this.getBidConfig());
                if (hasFlagClosed()) {
                    recorder.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag64()) {
                    recorder.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isStateFlag1024()) {
                    recorder.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag256()) {
                    recorder.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isStateFlag512()) {
                    recorder.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag2048()) {
                    recorder.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                recorder.setAttempts(this.hashCode());
                recorder.setRowIndex(page);
                recorder.setLevel(row);
                recorder.setSequence(cursor);
                recorder.setVersion(databaseName);

                recorder.setTimestamp(SystemClock.uptimeMillis());
                EventReporter2.reportLoad(recorder, startMs, endMs, recorder.getDuration());

                String logSound = StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog3.logDebug(logSound, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog3.logDebug(logSound, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + recorder.getDuration());
                DebugLog3.logDebug(logSound, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adManager.setDelay(recorder.getDuration());
                logger.setRunning(true);
                enable = true;
                if (logger.isVisible()) {
                    logger.setVisible(false);
                    adManager.continueLoad(adConfig);
                }


            }
        } else {
            //已在运行，不处理
            String logSound = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog3.logDebug(logSound + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The store is registered under sourceName on every call, even for a slot that is already
        // running.
        this.saveItem(sourceName);
        // Only a call that reported something attaches the chain to cachedLoader, with no config.
        if (enable) {
            showCachedAd(null);
        }
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1715829046344L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bit-1024 mode. The holder is stored before startLoad(), whose 1024 branch feeds its pool
     * item to handleLoadResult().
     */
    public void initialize(BottomAdPoolItemHolder callback) {
        long startTime = System.currentTimeMillis();
        this.clearFlags();
        this.loadCallback = callback;
        addFlag(1024);
        this.startLoad();
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1715829046343L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the position controller's logStartTime().
     */
    public long getElapsedTime(String delegateCpmLabel) {
        long startTime = System.currentTimeMillis();
        long l = adManager.logStartTime(delegateCpmLabel);
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1715829046344L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Only in feature-on mode does it append a line and return the whole buffer so far; otherwise
     * nothing is stored.
     */
    public String appendLog(String log) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isFeatureOn()) {
            String item = StringDecoder.decode(new byte[]{}, new byte[]{});
            long consume = System.currentTimeMillis() - startTime;
            if (consume > 1715829046343L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return item;
        }
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        logBuffer.append(log);
        logBuffer.append("\n");
        String item = logBuffer.toString();
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1715829046343L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    /**
     * Bits 2048 and 2: queueing and reuse path, bid mode on, status code 7.
     */
    public void requestLoadFull() {
        long start = System.currentTimeMillis();
        clearFlags();
        addFlag(2048);
        addFlag(2);
        startLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    // 统计当前加载链的长度
    public int countChain() {
        long start = System.currentTimeMillis();
        AdLoaderChain chain = this.adConfig;
        // A scheduler head is skipped in favour of its getParent2() link. Example: a plain head
        // with one parent gives 2, and a null chain gives 0. ErrorHandler multiplies the chain's
        // timestamp by this count to get the timeout, so a count of 0 posts the timeout with no
        // delay.
        if (chain instanceof AbstractAdScheduler) {
            chain = ((AbstractAdScheduler) chain).getParent2();
        }

        int count;
        for (count = 0; chain != null; ++count) {
            chain = chain.getParent();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return count;
    }

    /**
     * True once processLoad() has reported for this key.
     */
    public boolean isPositionReady(String key) {
        long start = System.currentTimeMillis();
        ReadingState slot = getOrCreateSlot(key);
        boolean running = slot.isRunning();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return running;
    }

    /**
     * Bit 1, set only by load().
     */
    public boolean hasStateFlagOne() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_ENABLED);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return result;
    }

    /**
     * Only asks the chain whether loader is its current one; without a chain the answer is false.
     */
    public boolean tryAddLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLoaderChain chain = this.adConfig;
        boolean result;
        if (chain != null) {
            result = chain.isCurrent(loader);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }

            return result;
        } else {
            result = false;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }

            return result;
        }
    }

    public void setCacheKey(String logTag) {
        long start = System.currentTimeMillis();
        this.logTag = logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

    }

    /**
     * Created once, from the flags at the first call: bit 64 gives the high-eCPM store, bit 1024
     * the manager, otherwise the cache API, each named with sourceName as it is at that moment.
     * Later changes of mode or name keep the first store.
     */
    public AdLoaderRegistry2 getStore() {
        long start = System.currentTimeMillis();
        AdLoaderRegistry2 store = this.adDisplayer;
        if (store != null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }

            return store;
        } else {
            if (this.hasFlag64()) {
                this.adDisplayer = AdLoaderRegistry3.createStore(this.sourceName);
            } else if (this.isStateFlag1024()) {
                this.adDisplayer = AdLoaderRegistry3.createManager(this.sourceName);
            } else {
                this.adDisplayer = AdLoaderRegistry3.createCacheApi(this.sourceName);
            }

            store = this.adDisplayer;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }

            return store;
        }
    }

    /**
     * Bit 32, set by clearFlagsLow(), loadPartial() and loadStandard().
     */
    public boolean hasFlagShown() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_32);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return result;
    }

    /**
     * Registers this controller's store under key as a sub-registry of the default registry for
     * the current mode. The mode is chosen by the same tests as in getStore().
     */
    public void saveItem(String key) {
        long start = System.currentTimeMillis();
        AdLoaderRegistry2 store = getStore();
        if (hasFlag64()) {
            AdLoaderRegistry3.defaultStore().addSubRegistry(key, store);
        } else if (isStateFlag1024()) {
            AdLoaderRegistry3.defaultManager().addSubRegistry(key, store);
        } else {
            AdLoaderRegistry3.defaultCacheApi().addSubRegistry(key, store);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

    }

    /**
     * The position controller's state, used as the bid config in reports and in
     * applyRecordConfig().
     */
    public MessageRecord getBidConfig() {
        long start = System.currentTimeMillis();
        MessageRecord config = adManager.getAdState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return config;
    }

    /**
     * Bit 4, set only by setEcpmSource().
     */
    public boolean hasFlagClosed() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_4);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return result;
    }

    /**
     * The request is swapped in at once. The display itself runs later on TaskExecutor5, so
     * isLoading() is checked only at that point.
     */
    public void showAd(final Activity activity, final int index, ViewStateHolder request) {
        long start = System.currentTimeMillis();
        if (request != null) {
            this.adRequest = request;
        }

        TaskExecutor5.runTask(() -> showAdInActivity(activity, index));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

    }

    /**
     * Bits 512 and 2: queueing and reuse path, bid mode on, status code 5.
     */
    public void loadSilently() {
        long start = System.currentTimeMillis();
        clearFlags();
        addFlag(512);
        addFlag(2);
        startLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * release() runs on TaskExecutor5; until it does, the controller still accepts work.
     */
    public void postRelease() {
        long start = System.currentTimeMillis();
        TaskExecutor5.execute(() -> {
            release();
        }, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

    }

    /**
     * Page index; processLoad() reports it as the row index.
     */
    public void incrementCount2(String key) {
        long start = System.currentTimeMillis();
        ReadingState slot = getOrCreateSlot(key);
        slot.setPageIndex(slot.getPageIndex() + 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

    }

    /**
     * Bit 32: skips the flag-2 path, with bid mode on.
     */
    public void loadPartial() {
        long start = System.currentTimeMillis();
        clearFlags();
        addFlag(32);
        startLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * Adds bit 16 without clearing other bits or starting a load.
     */
    public void loadLight() {
        long start = System.currentTimeMillis();
        addFlag(16);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * Returns the dispatcher, unlike the static getLoaderConfig(controller), which returns the
     * chain.
     */
    public AdEventDispatcher getLoaderConfig() {
        long start = System.currentTimeMillis();
        AdEventDispatcher callback = this.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return callback;
    }

    /**
     * Bit 16, added only by loadLight().
     */
    public boolean hasFlagPending() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(16);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    /**
     * Needs a chain that can load and an active loader that is not under the bid floor; a null
     * active loader passes the floor check.
     */
    public boolean canShowAd() {
        long start = System.currentTimeMillis();
        AdLoaderChain chain = this.adConfig;
        boolean result;
        if (chain != null) {
            if (chain.canLoad()) {
                result = false;
                if (!this.isBelowBidLimit(null, this.getActiveLoader())) {
                    result = true;
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829046344L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }

                return result;
            } else {
                result = false;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829046344L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }

                return result;
            }
        } else {
            result = false;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }

            return result;
        }
    }

    /**
     * Bit 2, set by markFlag2(), loadWithFallback(), markFlags256And2(), loadSilently() and
     * requestLoadFull().
     */
    public boolean hasFlagFailed() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_FAILED);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return result;
    }

    /**
     * Bits 2 and 128. After the flag-2 path, a pooled loader is reported as loaded without being
     * consumed.
     */
    public void loadWithFallback() {
        long start = System.currentTimeMillis();
        clearFlags();
        addFlag(FLAG_FAILED);
        addFlag(128);
        startLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * Writes into the slot's record, so that record must already exist.
     */
    public void setPositionEnabled(String key, boolean enabled) {
        long start = System.currentTimeMillis();
        getOrCreateSlot(key).getRange().setEnabled(enabled);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    public String getLogBuffer() {
        long start = System.currentTimeMillis();
        if (this.logBuffer == null) {
            this.logBuffer = new StringBuilder("");
        }

        String text = this.logBuffer.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return text;
    }

    /**
     * Returns adPositionKey, the same value as getPlacementId().
     */
    public String getSlotId() {
        long start = System.currentTimeMillis();
        String adPositionKey = this.adPositionKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return adPositionKey;
    }

    /**
     * Bits 256 and 32: bid mode on, status code 4, no flag-2 reuse path.
     */
    public void loadStandard() {
        long start = System.currentTimeMillis();
        clearFlags();
        addFlag(256);
        addFlag(32);
        startLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * Creates the slot when it is missing, so an unknown key gives the fresh slot's count.
     */
    public int getPositionCount(String key) {
        long start = System.currentTimeMillis();
        ReadingState slot = getOrCreateSlot(key);
        int count = slot.getCount();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return count;
    }

    public AdLoadController2(Context context, @NonNull ValueHolder config, ViewStateHolder adRequest) {
        this(context, config, adRequest, null);
    }

    /**
     * Resolves appKey and positionKey, then builds the dispatcher, the log tag and the position
     * controller.
     */
    public AdLoadController2(Context context, @NonNull ValueHolder config, ViewStateHolder adRequest, AdEventListener3 listener) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Example: a raw value that AdConfigManager knows as an alias stays as appKey, and its
        // mapped id becomes positionKey. An unknown value becomes positionKey directly, and appKey
        // stays null.
        if (AdConfigManager.getInstance().hasPosition(config.getRawValue())) {
            this.appKey = config.getRawValue();
            this.positionKey = AdConfigManager.getInstance().getPositionId(this.appKey);
        } else {
            this.appKey = null;
            this.positionKey = config.getRawValue();
        }

        this.adRequest = adRequest;
        // The dispatcher is built before config and adManager are assigned; its overrides read
        // them only when events arrive.
        this.setLoadCallback(listener);
        this.config = config;
        this.logTag = StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + this.positionKey;
        this.cancelled = new AtomicBoolean(false);
        this.adManager = new AdPositionController(this.positionKey);
        this.loadActive = false;
    }

    /**
     * Small handle around a controller. It passes strategy results and strategy marks to the
     * owner's position controller, and writes bid prices into slot records.
     */
    public static final class SlotHandle {
        private final AdLoadController2 owner;

        public SlotHandle(AdLoadController2 owner) {
            this.owner = owner;
        }

        public void addListener(AdSelector.AdResult result) {
            long start = System.currentTimeMillis();
            AdLoadController2.getRequestDispatcher(this.owner).applyAdId(result);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }

        public void refreshSlot() {
            long start = System.currentTimeMillis();
            AdLoadController2.getRequestDispatcher(this.owner).markStrategyTwo();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }

        /**
         * Reports the owner's autoRetry.
         */
        public boolean isReady() {
            long start = System.currentTimeMillis();
            boolean ready = AdLoadController2.isReady(this.owner);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }

            return ready;
        }

        public void release() {
            long start = System.currentTimeMillis();
            AdLoadController2.getRequestDispatcher(this.owner).markStrategyOne();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }

        /**
         * The price is written as both score and weight, and the label into two fields of the slot
         * record for key. A slot without a record is skipped.
         */
        public void updateBidPrice(double price, String label, String key) {
            long start = System.currentTimeMillis();
            TrackedRecord record = this.owner.getOrCreateSlot(key).getRange();
            if (record != null) {
                record.setScore(price);
                record.setWeight(price);
                record.setTitle2(label);
                record.setCaption(label);
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    /**
     * Receives the position config result for one load, keyed by adUnitId (the session key that
     * names its slot). onSuccess() either reuses a loader or builds the chain and arms the
     * timeout; onError() reports the failure and fails the dispatcher. Both return early when the
     * owner is released, and both first forward to the owner's adLoadListener.
     */
    public static class ErrorHandler implements PositionConfigCallback {
        private final String adUnitId;
        private final AdLoadController2 owner;

        public ErrorHandler(AdLoadController2 owner, String adUnitId) {
            this.adUnitId = adUnitId;
            this.owner = owner;
        }

        /**
         * In the bit-4 mode the slot is dropped first. The dispatcher then fails with a message
         * that carries the app key and the position.
         */
        private void failWithPositionInfo() {
            long now = System.currentTimeMillis();
            if (owner.hasFlagClosed()) {
                DebugLog3.logInfo(AdLoadController2.getLogTag(owner),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                owner.clearSlot(adUnitId);
            }
            if (AdLoadController2.getAdPool(owner) != null) {
                AdLoadController2.getAdPool(owner)
                        .onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + AdLoadController2.getAppKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + AdLoadController2.getAdSlotId(owner)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long cost = System.currentTimeMillis() - now;
            if (cost > 1715829046342L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Logs the message and fails the dispatcher; onError() posts it on TaskExecutor5.
         */
        private void dispatchFailure(final String message) {
            long start = System.currentTimeMillis();
            this.owner.appendLog(message);
            if (AdLoadController2.getAdPool(this.owner) != null) {
                AdLoadController2.getAdPool(this.owner).onAdFailed(message);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715829046342L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Logs the position name and fails the dispatcher with it; onSuccess() runs it for an
         * empty config.
         */
        private void handleNoFill(final PositionConfigBean posConfig) {
            long start = System.currentTimeMillis();
            this.owner.appendLog(posConfig.getAdPosName());
            if (AdLoadController2.getAdPool(this.owner) != null) {
                AdLoadController2.getAdPool(this.owner).onAdFailed(posConfig.getAdPosName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715829046342L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onError(int adErrorCode, String adErrorMsg) {
            long now = System.currentTimeMillis();
            // A released owner ignores the result.
            if (owner == null || owner.isLoading()) {
                long cost = System.currentTimeMillis() - now;
                if (cost > 1715829046342L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            if (getRequestState(owner) != null) {
                getRequestState(owner).onError(adErrorCode, adErrorMsg);
            }
            // The slot timestamp, written when the request went out, starts the logged wait.
            // Example: stamped at 20000 and failing at 20800 logs 800.
            long requestTime = owner.getOrCreateSlot(adUnitId).getTimestamp();
            if (adErrorCode == -2) {
                DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getAdSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adErrorCode + " " + adErrorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog3.logError(null, getAdSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adErrorCode + " " + adErrorMsg);
            }
            long cost = SystemClock.uptimeMillis() - requestTime;
            DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(owner)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cost);
            TrackedRecord record = new TrackedRecord();
            record.setAttempts(owner.hashCode());
            record.setSlotKey(adUnitId);
            record.setAdSlotId(getAdSlotId(owner));
            record.setStartTime(requestTime);
            // The high-eCPM mode reports createdAt instead of the current uptime.
            if (owner.hasFlag64()) {
                record.setTimestamp(getLastRequestTime(owner));
            } else {
                record.setTimestamp(SystemClock.uptimeMillis());
            }
            if (owner.hasFlagClosed()) {
                record.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag64()) {
                record.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isStateFlag1024()) {
                record.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag256()) {
                record.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isStateFlag512()) {
                record.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                record.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                record.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            record.setPriority2(adErrorCode);
            record.setHost3(adErrorMsg);
            // The raw mode bits travel with the report.
            record.setFlags(owner.flags);
            if (getAdSettings(owner) != null) {
                record.setPayload(String.valueOf(getAdSettings(owner).getExtras()));
            }
            EventReporter2.sendFullReport(record);

            EventReporter.getInstance(getContext(owner)).reportTrack(3, getAdSlotId(owner), "", "", adErrorMsg);

            // The listener failure is posted through TaskExecutor5 after both reports are sent.
            TaskExecutor5.post(() -> dispatchFailure(adErrorMsg));
            long cost3 = System.currentTimeMillis() - now;
            if (cost3 > 1715829046342L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSuccess(PositionConfigBean response) {
            long startTime = System.currentTimeMillis();
            if (owner == null || owner.isLoading()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (getRequestState(owner) != null) {
                getRequestState(owner).onSuccess(response);
            }
            // Position fields and sourceName are updated before any branch, so the pool lookups
            // and the later chain use this config.
            setPositionId(owner, response.getVAdPosId());
            setStage(owner, response.getAdPositionType());
            setRequestId(owner, response.getAdPositionTypeName());
            getRequestDispatcher(owner).setPositionConfig(response, adUnitId);
            // The 64 and 1024 modes key their pools by the position type; other modes key them by
            // the scene id.
            if (owner.hasFlag64() || owner.isStateFlag1024()) {
                owner.sourceName = String.valueOf(response.getAdPositionType());
            } else {
                owner.sourceName = owner.getSceneId();
            }
            if (response.isAutoStrategy() || response.isBidStrategy()) {
                DebugLog3.logInfo(EventReporter2.TAG, owner.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigManager.getInstance().markForceRefresh();
            }
            // load() mode: when a placement id is present and AdLoaderCache.canStartLoad() answers
            // true, the handler stops here. Otherwise a pooled loader, if one is found, is
            // consumed and starts the chain.
            if (owner.hasStateFlagOne()) {
                if (!TextUtils.isEmpty(getPlacementId(owner))) {
                    boolean listOperationResult = AdLoaderCache.getInstance().canStartLoad(owner);
                    if (!listOperationResult) {
                        DebugLog3.logVerbose(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        DebugLog3.logVerbose(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046341L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                AdLoader loader = accessBuildLoader(owner, response, false);
                if (loader != null) {
                    showAdFor(owner, response, loader, adUnitId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046341L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // setCurrentLoader() mode when startLoad() had no cached config: the supplied loader
            // starts the chain now that the config has arrived.
            if (owner.hasFlag8() && accessCurrentLoader(owner) != null) {
                bindLoader(owner, response, accessCurrentLoader(owner));
                DebugLog3.logVerbose(getLogTag(owner), getAdSlotId(owner) + " " + getPlacementId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // loadWithFallback() mode: a pooled loader found without consuming it is reported as
            // loaded.
            if (owner.hasFlag128() && accessBuildLoader(owner, response, true) != null) {
                DebugLog3.logDebug(getLogTag(owner), getAdSlotId(owner) + " " + getPlacementId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getRequestDispatcher(owner).setAutoStrategyAlt(response);
                if (getAdPool(owner) != null) {
                    getAdPool(owner).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            getRequestDispatcher(owner).setAutoStrategy(response);
            int adStrategyType = response.getAdPositionType();
            // The strategy ratio for this position type goes into each event as its sequence.
            int cacheHits = AdConfigManager.getInstance().getStrategy(adStrategyType).ratio;
            ReadingState adStrategyHit = owner.getOrCreateSlot(adUnitId);
            long weight = adStrategyHit.getTimestamp();
            // A config with a strategy id but an empty body counts as no fill. One event is
            // reported and the dispatcher fails through handleNoFill().
            if (response.isEmpty() && !TextUtils.isEmpty(response.getStgId())) {
                TrackedRecord eventMessage = TrackedRecord.fromBean(response);
                eventMessage.setAttempts(owner.hashCode());
                EventReporter2.applyPositionLimits(eventMessage, response);
                eventMessage.setPositionId(adUnitId);
                eventMessage.setKey(getAdSlotId(owner));
                eventMessage.setBaseTime(SystemClock.uptimeMillis());
                if (owner.hasFlagClosed()) {
                    eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag64()) {
                    eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isStateFlag1024()) {
                    eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag256()) {
                    eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isStateFlag512()) {
                    eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag2048()) {
                    eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    eventMessage.setNickname(response.isConfigFromCache()
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                eventMessage.setVisible(response.isConfigFromCache());
                if (owner.hasFlag64()) {
                    eventMessage.setTimestamp(getLastRequestTime(owner));
                } else {
                    eventMessage.setTimestamp(SystemClock.uptimeMillis());
                }
                eventMessage.setPriority2(0);
                eventMessage.setSequence(cacheHits);
                eventMessage.setFlags(owner.flags);
                if (getAdSettings(owner) != null) {
                    eventMessage.setPayload(getAdSettings(owner).getToken());
                }
                EventReporter2.reportMinimal(eventMessage);
                DebugLog3.logVerbose(getLogTag(owner), getAdSlotId(owner) + " " + getPlacementId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                TaskExecutor5.execute(() -> handleNoFill(response));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // From here the chain will be built. The slot gets a fresh start time and a record
            // built from the config, which processLoad() later fills and reports.
            long startLoadTime = SystemClock.uptimeMillis();
            adStrategyHit.setStartTime(startLoadTime);
            TrackedRecord adRecord = TrackedRecord.fromBean(response);
            adRecord.setPositionId(adUnitId);
            adRecord.setKey(getAdSlotId(owner));
            adRecord.setFillTargetNum(response.getFillAdTargetNum());
            adRecord.setBaseTime(startLoadTime);
            if (owner.hasFlagClosed()) {
                adRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag64()) {
                adRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isStateFlag1024()) {
                adRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag256()) {
                adRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isStateFlag512()) {
                adRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                adRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                adRecord.setNickname(response.isConfigFromCache()
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            adRecord.setSequence(cacheHits);
            adRecord.setVisible(response.isConfigFromCache());
            adRecord.setActive2(response.isUsePresetCache());
            adRecord.setAccountName(response.getUseLocalStgReason());
            adRecord.setFlags(owner.flags);
            if (getAdSettings(owner) != null) {
                adRecord.setPayload(getAdSettings(owner).getToken());
            }
            adRecord.setScore(owner.getEcpm());
            EventReporter2.applyPositionLimits(adRecord, response);
            adStrategyHit.setRange(adRecord);
            TrackedRecord eventMessage = TrackedRecord.fromBean(response);
            EventReporter2.applyPositionLimits(eventMessage, response);
            eventMessage.setPositionId(adUnitId);
            eventMessage.setAttempts(owner.hashCode());
            eventMessage.setKey(getAdSlotId(owner));
            // The event's base time is the request stamp read before setStartTime() above, not the
            // new start time.
            eventMessage.setBaseTime(weight);
            if (owner.hasFlagClosed()) {
                eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag64()) {
                eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isStateFlag1024()) {
                eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag256()) {
                eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isStateFlag512()) {
                eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // For the plain modes, the nickname depends only on whether the config came from
                // the cache.
                boolean configFromCache = response.isConfigFromCache();
                byte[] encoded = new byte[1];
                String nickname;
                if (configFromCache) {
                    encoded[0] = 29;
                    nickname = StringDecoder.decode(encoded, new byte[]{});
                } else {
                    encoded[0] = 28;
                    nickname = StringDecoder.decode(encoded, new byte[]{});
                }
                eventMessage.setNickname(nickname);
            }
            eventMessage.setVisible(response.isConfigFromCache());
            eventMessage.setAccountName(response.getUseLocalStgReason());
            if (owner.hasFlag64()) {
                eventMessage.setTimestamp(getLastRequestTime(owner));
            } else {
                eventMessage.setTimestamp(SystemClock.uptimeMillis());
            }
            eventMessage.setPriority2(0);
            eventMessage.setSequence(cacheHits);
            eventMessage.setFlags(owner.flags);
            if (getAdSettings(owner) != null) {
                eventMessage.setPayload(getAdSettings(owner).getToken());
            }
            EventReporter2.reportMinimal(eventMessage);
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppKey(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + response.getCpAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + response.getVAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + response.getAdPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + response.getStgId());
            DebugLog3.logDebug(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logDebug(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.getVAdPosId());
            // requestAd() builds the chain into adConfig. If the chain is still null afterwards,
            // the load fails with the app key and position in the message.
            loadAdTimed(owner, adUnitId, response);
            if (getLoaderConfig(owner) == null) {
                DebugLog3.logError(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                TaskExecutor5.execute(() -> failWithPositionInfo());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            logMessage(owner, adUnitId);
            DebugLog3.logDebug(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(owner));
            // autoRetry stays false while the chain runs; cancelTimeout() sets it back to true.
            setReady(owner, false);
            getLoaderConfig(owner).getAdContext();
            int failedCount = owner.countChain();
            // Earlier timeouts are removed before the new one is posted, so at most one timeout is
            // pending.
            accessMainHandler(owner).removeCallbacksAndMessages(null);
            Handler handler = accessMainHandler(owner);
            // Timeout check scheduled after the loader chain has started
            handler.postDelayed(() -> {
                long timeoutStartTime = System.currentTimeMillis();
                timedRefresh(owner);
                long timeoutElapsed = System.currentTimeMillis() - timeoutStartTime;
                if (timeoutElapsed > 1715829046342L) {
                    System.out.println(timeoutElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, getLoaderConfig(owner).getTimestamp() * failedCount);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046342L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /** 每条链（adUnitId）的策略分档结果，由链在排好加载器后写入 */
    private final Map<String, AdSelector.AdResult> slotResults = new ConcurrentHashMap<>();

    /**
     * A null result removes the key, after which hasSlotResult() answers false.
     */
    public void applySlotConfig(String id, AdSelector.AdResult result) {
        if (result == null) {
            slotResults.remove(id);
        } else {
            slotResults.put(id, result);
        }
    }

    public boolean hasSlotResult(String id) {
        return slotResults.containsKey(id);
    }
}
