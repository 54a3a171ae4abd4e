/*
 * Holds the process-wide ad configuration as a singleton: a product-to-position mapping, a
 * per-ad-type strategy map, a whitelist, a sampling rate, price bounds and related flags. init
 * loads local mappings and then either schedules the server mapping fetch after three seconds or
 * leaves it pending for prepare. Two remote paths feed the state. requestConfig fetches a document
 * that is saved through AdPositionCache and timed by lastLoadTime, while fetchAndApply loads an
 * AdConfig3 that applyResponse copies into the fields and broadcasts on EventBus. shouldShowAd and
 * checkDailyFetch re-trigger these fetches on their time rules, and lookups such as getPositionId
 * read the mappings under the shared read-write lock.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告配置管理器 / Ad Config Manager.
 *
 * <p>
 * 负责广告配置的加载、缓存与刷新。
 */
public class AdConfigManager {

    /** 定时刷新间隔 / Periodic refresh interval (12 hours). */
    private static final long refreshIntervalMillis = 12 * 3600 * 1000L;

    /** 5 分钟 / 5 minutes. */
    private static final long shortTimeoutMillis = 5 * 60 * 1000L;

    /**
     * The JVM initializes this holder, and so builds the single instance, on the first call to its
     * getInstance, which gives lazy, thread-safe creation without explicit locking.
     */
    public static class InstanceHolder {
        private static final AdConfigManager instance = new AdConfigManager();

        private InstanceHolder() {
        }

        public static AdConfigManager getInstance() {
            return instance;
        }
    }

    /** 缓存读写锁 / Read-write lock for position caches. */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /** 产品位置缓存 / Product position mapping (from API). */
    private final Map<String, String> productPositions = new HashMap<>();
    /** 本地保存或 assets 中的映射 / Mappings from local cache or assets. */
    private final Map<String, String> cachedPositions = new HashMap<>();
    /** 广告类型配置列表 / Ad type config list keyed by adType. */
    private final Map<Integer, AdConfig3.PositionAdTypeConfig> strategyMap = new HashMap<>();
    /** 上次应用配置的时间 / Last config refresh time (elapsedRealtime). */
    private long lastRefreshTime = -1;
    /**
     * Time of the last document fetch from requestConfig: -1 before any outcome, 0 after a failure
     * so that refreshIfExpired requests again on its next call, otherwise the elapsedRealtime of
     * the success or of a skip in checkDailyFetch.
     */
    private long lastLoadTime = -1;
    /** 广告展示白名单 / Show whitelist. */
    public List<String> whiteList;
    /** 采样率 / Sampling rate percentage. */
    public int sampleRate = 100;
    /**
     * Positions for which isExcluded returns true; applyResponse replaces it from the request
     * frequency config.
     */
    private List<String> excludedList;
    /**
     * Set from clientBid in applyResponse and read only by isAutoLoad.
     */
    private boolean autoLoad;
    /**
     * Once markForceRefresh sets it, shouldSkipLoad returns true; nothing in this class clears it.
     */
    private boolean forceRefresh;
    /**
     * Price bounds parsed in applyResponse; they are null until then, and getMinRatio and
     * getMaxRatio replace null with 1.
     */
    private BigDecimal ecpmFloor;
    private BigDecimal ecpmCeil;
    /**
     * Null means not yet read; getBidType loads it lazily and reports 1 while it stays null.
     */
    private Integer bidType;
    /**
     * Overwritten by bidCacheLimit on each applied config; getRetryCount maps values below 1 to 3.
     */
    public int retryCount = 3;
    /** 配置版本标签 / Config version tag. */
    private String configVersion;
    /** 是否有待执行的拉取 / Whether a deferred fetch is pending. */
    private boolean pendingLoad = false;
    /** 当前是否处于加载中 / Indicates is currently loading. */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /** 是否正在读取缓存配置 / Set while reading cached config. */
    private final AtomicBoolean fetching = new AtomicBoolean(false);

    /** 已触发过拉取的广告位 / Positions that already triggered a fetch. */
    private static final Set<String> requestedKeys = new HashSet<>();

    /**
     * 初始化入口 / Initialize ad config manager.
     */
    public void init() {
        // 加载本地配置与广告位映射 / Load local configs and position mappings.
        AdSourceConfigManager.loadConfigs();
        // Runs after the ad source configs load; its asset fallback runs on another thread, so
        // cachedPositions may still be filling when init returns.
        loadPositions();
        // When the app config is disabled, no mapping fetch is scheduled here and prepare has
        // nothing to run.
        if (AppBootstrap.getAppConfig().isEnabled()) {
            if (AppBootstrap.isPendingInit() && !AppBootstrap.getAppConfig().isReady()) {
                // 延迟 3 秒拉取 / Fetch after 3 seconds.
                TaskExecutor5.runDelayed(this::fetchConfig, 3000);
            } else {
                // 稍后由 prepare() 触发拉取 / Defer fetch until prepare().
                pendingLoad = true;
            }
        }
    }

    /**
     * 执行延迟的拉取 / Run the deferred fetch.
     */
    public void prepare() {
        // Only the first prepare after an init that set the flag starts a fetch; later calls find
        // the flag false.
        if (pendingLoad) {
            pendingLoad = false; // 防止重复触发 / Prevent re-trigger.
            // 执行拉取 / Trigger fetch.
            TaskExecutor5.runInBackground(new Runnable() {
                @Override
                public void run() {
                    // Runs the server mapping fetch off the calling thread through the static
                    // triggerFetch.
                    triggerFetch(AdConfigManager.this);
                }
            });
        }
    }

    /**
     * 空实现 / No-op.
     */
    public void prepareUnused() {
    }

    /**
     * 单次拉取广告配置 / Fetch ad config, one request at a time.
     */
    public void requestConfig() {
        // compareAndSet admits one request at a time: a second call while one is in flight returns
        // here, and the flag is cleared only in onConfigLoaded or onLoadError.
        if (!loading.compareAndSet(false, true)) {
            return;
        }
        DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The success callback saves the document and records the time; the error callback resets
        // the flag and sets lastLoadTime to 0.
        AdStrategyManager.getInstance().requestFileStrategy(document -> onConfigLoaded(document), error -> onLoadError(error));
    }

    /** 拉取失败回调 / Callback when fetch failed.*/
    private void onLoadError(VolleyError error) {
        DebugLog3.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        loading.set(false);
        // Setting 0 rather than -1 makes refreshIfExpired retry on its next call, because it
        // treats 0 as due and -1 as never loaded.
        lastLoadTime = 0;
    }

    /** 拉取成功回调 / Callback when fetch success. */
    private void onConfigLoaded(Document document) {
        if (DebugLog3.isEnabled()) {
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdStrategyConverter.serialize(document));
        }

        // 结束加载 / Loading finished.
        loading.set(false);
        // 保存拉取结果 / Save fetched config.
        AdPositionCache.saveAdCache(document);
        // 记录拉取时间 / Record load time.
        lastLoadTime = SystemClock.elapsedRealtime();
    }

    /**
     * 从缓存或 assets 加载广告位映射 / Load ad position mappings from cache or assets.
     */
    private void loadPositions() {
        Map<String, String> savedIdMap = AdPositionCache.getPlatformMap();
        // A non-empty saved map wins; the bundled asset is parsed, on a background task, only when
        // nothing is saved.
        if (savedIdMap != null && !savedIdMap.isEmpty()) {
            cachedPositions.putAll(savedIdMap);
        } else {
            TaskExecutor3.executeTask(() -> loadLocalAssetConfig());
        }
    }

    /**
     * Static bridge that lets the Runnable in prepare and the delayed task reach fetchConfig.
     */
    public static void triggerFetch(AdConfigManager adConfigManager) {
        adConfigManager.fetchConfig();
    }

    /** 从 assets 加载 productId → positionId 映射 / Load product mapping from assets. */
    private void loadLocalAssetConfig() {
        String raw = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing asset (null text) leaves cachedPositions untouched.
        if (raw != null) {
            List<AdProdID2PosAdIDBean> parsed = null;
            try {
                // A parse failure is printed and leaves parsed null, so no entries are added.
                parsed = JSON.parseArray(raw, AdProdID2PosAdIDBean.class);
            } catch (Exception error) {
                error.printStackTrace();
            }
            if (parsed != null) {
                try {
                    // Writes take the write lock so that readers in getPositionId and hasPosition
                    // never see a half-filled map; when a productID appears twice, its last
                    // positionId is kept.
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < parsed.size(); i++) {
                        AdProdID2PosAdIDBean bean = parsed.get(i);
                        cachedPositions.put(bean.productID, bean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }
    }

    /**
     * 从广告源配置读取竞价类型 / Load bid type from ad source config.
     */
    private void loadBidType() {
        AdSourceIDConfig config = AdSourceConfigManager.getInstance().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (config != null) {
            // Copies the bid type only when the source config exists; otherwise bidType stays as
            // it was, possibly null.
            bidType = config.bidType;
        }
    }

    /** 单例入口 / Get singleton instance. */
    public static AdConfigManager getInstance() {
        long time = System.currentTimeMillis();
        // Returns the holder's instance; the timing around it prints only when the measured gap
        // passes the fixed threshold.
        AdConfigManager manager = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1715829046313L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * 从服务端拉取产品 ID 到广告位的映射 / Fetch product-to-position mappings from server.
     */
    private void fetchConfig() {
        // The record is stamped with uptime now and again in whichever callback runs, and
        // EventReporter2 logs the elapsed time with priority 0 on success or -1 on error.
        TrackedRecord record = new TrackedRecord();
        record.setBaseTime(SystemClock.uptimeMillis());
        AdPositionConfigManager.getInstance(AppBootstrap.getApplication()).requestAdProdIdMappings(new ResultCallback7() {
            public void onMappingsReceived(List<AdProdID2PosAdIDBean> values) {
                // An empty list returns before any report or change, so the earlier mappings stay
                // in use.
                if (values.isEmpty()) {
                    return;
                }
                record.setTimestamp(SystemClock.uptimeMillis());
                record.setPriority2(0);
                EventReporter2.logElapsed(record);
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < values.size(); i++) {
                        AdProdID2PosAdIDBean bean = values.get(i);
                        // Entries are merged into productPositions rather than replacing it, so
                        // positions absent from this response keep their earlier values.
                        productPositions.put(bean.productID, bean.positionId);
                    }
                    if (!productPositions.isEmpty()) {
                        // Once server mappings exist, the local or asset mappings are dropped and
                        // the server map is persisted, which loadPositions reads back on the next
                        // start.
                        cachedPositions.clear();
                        AdPositionCache.saveSourceIdMap(productPositions);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }

            @Override
            public void onError(String reason) {
                record.setPriority2(-1);
                record.setTimestamp(SystemClock.uptimeMillis());
                EventReporter2.logElapsed(record);
            }

            @Override
            public void onSuccess(Object result) {
                // Casts the raw result to a list and hands it to onMappingsReceived.
                onMappingsReceived((List) result);
            }
        });
    }

    /**
     * 拉取并应用广告配置 / Fetch and apply ad config.
     */
    public void fetchAndApply() {
        DataRepository.getInstance(AppBootstrap.getApplication()).loadData(new ResultCallback7() {
            public void onConfigReceived(AdConfig3 values) {
                // The fresh config is applied, then persisted, then lastRefreshTime is set, so
                // shouldShowAd measures its 12-hour window from this point.
                applyConfig(AdConfigManager.this, values);
                AdPositionCache.saveSourceInfo(values);
                setLastRefreshTime(AdConfigManager.this, SystemClock.elapsedRealtime());
                // 广告位上报 / Report config.
                AdConfig3.AdReqFreqConfig adReqFreqConfig = values.adReqFreqConfig;
                // Frequency stats are reported only when the response carries that block.
                if (adReqFreqConfig != null) {
                    StatsFacade.reportBatch(adReqFreqConfig.freqTime, adReqFreqConfig.freqAdIdCeil, adReqFreqConfig.fillSkipRate, adReqFreqConfig.fillAudience);
                }
            }

            @Override
            public void onError(String reason) {
                AdConfig3 cachedConfig = AdPositionCache.getSourceInfo();
                // On failure the last persisted config is applied instead, and a null one resets
                // the whitelist and sampling rate. Setting lastRefreshTime to 0 makes shouldShowAd
                // refetch once elapsedRealtime passes 12 hours; for example, on a device up for 13
                // hours the next check fetches again.
                applyConfig(AdConfigManager.this, cachedConfig);
                setLastRefreshTime(AdConfigManager.this, 0);
            }

            @Override
            public void onSuccess(Object result) {
                onConfigReceived((AdConfig3) result);
            }
        });
    }

    /** 优先使用 30 分钟内的缓存配置，否则拉取 / Use cached config younger than 30 minutes, else fetch. */
    public void cachedOrFetchForServer() {
        fetching.set(true);
        AdConfig3 localConfig = AdPositionCache.getSourceInfo();
        // The cached config is used only when it is present, the feature switch is off and its
        // stored wall-clock update time is under 30 minutes old. Updated 20 minutes ago, it is
        // applied directly; updated 40 minutes ago, or never stored (0), it leads to
        // fetchAndApply.
        if (localConfig != null && !AppBootstrap.isFeatureOn()) {
            long updateTime = AdPositionCache.getLastUpdateTime();
            if (updateTime > 0 && System.currentTimeMillis() - updateTime < 30 * 60 * 1000L) {
                fetching.set(false);
                applyResponse(localConfig);
                // Recording the refresh here starts the same 12-hour window that a fresh fetch
                // would.
                lastRefreshTime = SystemClock.elapsedRealtime();
                DebugLog3.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        fetching.set(false);
        fetchAndApply();
    }

    /**
     * 按广告位触发一次配置拉取 / Trigger one config fetch per position.
     */
    public synchronized void requestPosition(String positionId) {
        // 忽略特定广告位 / Skip the reserved position.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(positionId)) {
            return;
        }
        // 如果已经请求过该广告位，忽略 / Skip already requested placement.
        if (requestedKeys.contains(positionId)) {
            return;
        }
        // 正在加载时忽略 / Skip while loading.
        if (loading.get()) {
            return;
        }
        // Offline calls return without recording the position, so a later call for it can still
        // trigger a fetch.
        if (!DeviceInfo.isNetworkConnected(AppBootstrap.getApplication())) {
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        DebugLog3.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // requestedKeys is static and only grows, so each position triggers at most one
        // requestConfig call for the life of the process; the method is synchronized so two
        // callers cannot both pass the contains check for the same position.
        requestedKeys.add(positionId);
        requestConfig();
    }

    /** 标记强制跳过加载 / Mark loading to be skipped. */
    public void markForceRefresh() {
        forceRefresh = true;
    }

    /**
     * 是否跳过加载 / Whether loading should be skipped.
     */
    public boolean shouldSkipLoad() {
        // forceRefresh overrides the cached flag; otherwise the answer is bidCacheStatus from the
        // persisted config, or false when none is stored.
        if (forceRefresh) {
            DebugLog3.logInfo(EventReporter2.defaultKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        AdConfig3 localConfig = AdPositionCache.getSourceInfo();
        if (localConfig != null && localConfig.adReqFreqConfig != null) {
            boolean bidCache = localConfig.adReqFreqConfig.bidCacheStatus;
            return bidCache;
        }
        return false;
    }

    /** 按广告类型获取配置 / Get config for an ad type. */
    public AdConfig3.PositionAdTypeConfig getStrategy(int type) {
        // Types that applyResponse never stored fall back to createDefault.
        if (strategyMap.containsKey(type)) {
            return strategyMap.get(type);
        }
        return ((AdConfig3.PositionAdTypeConfig) null).createDefault();
    }

    /** 返回缓存配置中的 IP / Get ip from cached config. */
    public String getVersionTag() {
        // Reads the persisted config on each call and returns its ip, or an empty string when no
        // config is stored.
        AdConfig3 config = AdPositionCache.getSourceInfo();
        String ip = "";
        if (config != null) {
            ip = config.ip;
        }
        return ip;
    }

    /** 返回缓存配置中的标签 / Get tag from cached config. */
    public String getConfigTag() {
        AdConfig3 config = AdPositionCache.getSourceInfo();
        return config != null ? config.configTag : "";
    }

    // 是否存在该 ID 的映射 / Check whether a mapping exists for the id.
    public boolean hasPosition(String positionId) {
        try {
            cacheLock.readLock().lock();
            // The lookup uses productPositions whenever it has entries and cachedPositions
            // otherwise; the two are never merged, so a key found only in cachedPositions is
            // missed once server mappings exist.
            Map<String, String> effectiveMap = cachedPositions;
            if (productPositions != null && !productPositions.isEmpty()) {
                effectiveMap = productPositions;
            }
            if (effectiveMap == null) {
                return false;
            }
            return effectiveMap.containsKey(positionId);
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /** 场景是否在白名单中 / Check whether the scene is whitelisted. */
    public boolean isWhiteListed(String scene) {
        // A null whitelist, as before any config is applied, means nothing is whitelisted.
        return whiteList != null && whiteList.contains(scene);
    }

    /** 广告位是否在排除列表中 / Check whether the position is in the excluded list. */
    public boolean isExcluded(String positionId) {
        // Null or empty ids are never excluded, and an empty or unset list excludes nothing.
        if (TextUtils.isEmpty(positionId)) {
            return false;
        }
        if (excludedList != null && excludedList.size() > 0) {
            boolean contains = excludedList.contains(positionId);
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + contains);
            return contains;
        }
        return false;
    }

    /**
     * 按白名单与采样率判断是否展示 / Decide by whitelist and sampling rate.
     */
    public boolean shouldShowAd(String positionId) {

        // A lastRefreshTime of -1 means fetchAndApply has had no outcome yet, and the check below
        // skips refetching in that state.
        long elapsedSinceRefresh = SystemClock.elapsedRealtime() - lastRefreshTime;
        // 超过 12 小时则重新拉取 / Refetch after 12 hours.
        if (lastRefreshTime >= 0 && elapsedSinceRefresh > refreshIntervalMillis) {
            // The refetch does not block, so the decision below uses the current whitelist and
            // rate.
            fetchAndApply();
        }

        // Also re-requests the document when the last attempt failed or is more than 12 hours old.
        refreshIfExpired();

        // Whitelisted positions are shown without sampling.
        if (whiteList != null && whiteList.contains(positionId)) {
            DebugLog3.logDebug(EventReporter2.defaultKey, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        Random random = new Random();
        // nextInt(99) yields 0 to 98; with sampleRate 30 the values 0 to 29 pass, and with the
        // default of 100 every draw passes.
        int result = random.nextInt(99);
        System.out.println(result);
        DebugLog3.logDebug(EventReporter2.defaultKey, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleRate);
        if (result < sampleRate) {
            DebugLog3.logDebug(EventReporter2.defaultKey, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        DebugLog3.logDebug(EventReporter2.defaultKey, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    private void refreshIfExpired() {
        // -1 (never loaded) does not trigger a request here; 0 (last attempt failed) or a success
        // more than 12 hours old does.
        if (lastLoadTime == 0 || (lastLoadTime > 0 && SystemClock.elapsedRealtime() - lastLoadTime > refreshIntervalMillis)) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestConfig();
        }
    }

    /** 返回配置版本 / Get config version. */
    public String getConfigVersion() {
        return configVersion;
    }

    /** 竞价类型，未配置时为 1 / Get bid type, 1 when not set. */
    public int getBidType() {
        if (bidType == null) {
            loadBidType();
        }
        // A null after the lazy load means no source config held a value, so 1 is returned and the
        // load is retried on the next call.
        return bidType == null ? 1 : bidType;
    }

    /** 产品配置 / Get product config. */
    public AdConfig3.RiskEcpmConfig getProdConfig() {
        AdConfig3 sourceInfo = AdPositionCache.getSourceInfo();
        // Null when no config is stored.
        return sourceInfo != null ? sourceInfo.riskShowEcpm : null;
    }

    /** 是否自动加载 / Whether auto load is on. */
    public boolean isAutoLoad() {
        return autoLoad;
    }

    /** 获取配置ratio */
    public static Double getRatio() {
        long time = System.currentTimeMillis();
        AdConfig3 localInfo = AdPositionCache.getSourceInfo();
        // Returns null when no config or no frequency block is stored; shareEcpm itself may also
        // be null.
        if (localInfo != null && localInfo.adReqFreqConfig != null) {
            Double shareEcpm = localInfo.adReqFreqConfig.shareEcpm;
            long endTime = System.currentTimeMillis();
            long costTime = endTime - time;
            if (costTime > 1715829046313L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return shareEcpm;
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - time;
        if (costTime > 1715829046313L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /** 判断是否启用 share /Check if share-ad flag enabled. */
    public static boolean isEnabled() {
        long time = System.currentTimeMillis();
        AdConfig3 localInfo = AdPositionCache.getSourceInfo();
        boolean shareStatus = false;
        // Stays false unless a stored frequency block is present.
        if (localInfo != null && localInfo.adReqFreqConfig != null) {
            shareStatus = localInfo.adReqFreqConfig.shareStatus;
            long endTime = System.currentTimeMillis();
            long costTime = endTime - time;
            if (costTime > 1715829046313L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return shareStatus;
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - time;
        if (costTime > 1715829046313L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shareStatus;
    }

    /** 请求频控配置中的开关 / Flag from the request frequency config. */
    public boolean isFreqConfigEnabled() {
        AdConfig3 localInfo = AdPositionCache.getSourceInfo();
        if (localInfo != null && localInfo.adReqFreqConfig != null) {
            // Follows the same rule as isEnabled: false without a stored config and frequency
            // block.
            return localInfo.adReqFreqConfig.enabled;
        }
        return false;
    }

    /**
     * Stores 1 as the floor if no config set one, and that default stays until applyResponse
     * overwrites it.
     */
    public BigDecimal getMinRatio() {
        long time = System.currentTimeMillis();
        if (ecpmFloor == null) {
            ecpmFloor = BigDecimal.valueOf(1L);
        }
        BigDecimal result = ecpmFloor;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - time;
        if (costTime > 1715829046313L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Ceiling counterpart of getMinRatio, with the same default of 1.
     */
    public BigDecimal getMaxRatio() {
        long time = System.currentTimeMillis();
        if (ecpmCeil == null) {
            ecpmCeil = BigDecimal.valueOf(1L);
        }
        BigDecimal result = ecpmCeil;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - time;
        if (costTime > 1715829046313L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 获取重试次数，小于 1 时为 3 / Get retry count, 3 when below 1. */
    public int getRetryCount() {
        // Zero or negative counts from the config fall back to 3.
        if (retryCount < 1) {
            return 3;
        }
        return retryCount;
    }

    /**
     * 检查是否需要拉取广告配置 / Check whether ad config should be fetched.
     */
    public void checkDailyFetch() {
        // 缓存无效时直接拉取 / Fetch directly when cache is not valid.
        if (!AdPositionCache.isAdCacheValid()) {
            // An invalid cache or an enabled feature switch fetches at once; only the remaining
            // cases go through the time windows below.
            requestConfig();
            return;
        }
        if (AppBootstrap.isFeatureOn()) {
            requestConfig();
            return;
        }

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Only on devices that match the primary manufacturer check, minutes 0 through 10 after
        // midnight skip the fetch.
        if (DeviceInfo.matchesManufacturerPrimary()) {
            if (hour == 0 && minute >= 0 && minute <= 10) {
                // 0 点后 10 分钟内不拉取 / Skip during the 0:00-0:10 window.
                DebugLog3.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Stamping lastLoadTime on a skip postpones refreshIfExpired for 12 hours, not
                // just until the window ends.
                lastLoadTime = SystemClock.elapsedRealtime();
                return;
            }
        }

        // Reads a wall-clock time from the MMKV store; 0 or an absent value means nothing is
        // stored, so the two-hour check is skipped.
        long lastCheckTime = MmkvProvider.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 距保存的时间不足两小时则跳过 / Skip within 2 hours of the stored time.
        if (lastCheckTime > 0 && System.currentTimeMillis() - lastCheckTime < 2 * 3600 * 1000L) {
            // For example, a stored time 90 minutes ago lands here, while one 3 hours ago falls
            // through to requestConfig.
            DebugLog3.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            lastLoadTime = SystemClock.elapsedRealtime();
            return;
        }
        requestConfig();
    }

    /**
     * Static bridges that the callbacks in fetchAndApply use to apply a config and to set
     * lastRefreshTime.
     */
    public static void applyConfig(AdConfigManager adConfigManager, AdConfig3 localInfo) {
        adConfigManager.applyResponse(localInfo);
    }

    public static long setLastRefreshTime(AdConfigManager adConfigManager, long time) {
        adConfigManager.lastRefreshTime = time;
        return time;
    }

    /**
     * Returns the live map, not a copy, so code outside must hold the lock from getCacheLock while
     * reading or writing it.
     */
    public static Map getProductPositions(AdConfigManager adConfigManager) {
        return adConfigManager.productPositions;
    }

    public static Map getCachedPositions(AdConfigManager adConfigManager) {
        return adConfigManager.cachedPositions;
    }

    public static ReadWriteLock getCacheLock(AdConfigManager adConfigManager) {
        return adConfigManager.cacheLock;
    }

    /**
     * 应用配置 / Apply config. */
    private void applyResponse(AdConfig3 response) {
        if (response != null) {
            // The list is assigned by reference, may be null and replaces the previous whitelist.
            whiteList = response.filterEventList;
            // 采样率 / Sampling rate.
            sampleRate = response.uploadRate != null ? response.uploadRate : 100;
            // 应用配置 / Apply response config.
            AdConfig3.AdReqFreqConfig config3 = response.adReqFreqConfig;
            // The excluded positions and auto load change only when the response has a frequency
            // block; otherwise their previous values stay.
            if (config3 != null) {
                excludedList = config3.unusedSharePoolPositionList;
                autoLoad = config3.clientBid;
            }
            try {
                // Any exception from either constructor is swallowed; the floor is assigned first,
                // so a bad ceiling still keeps the new floor alongside the old ceiling.
                ecpmFloor = new BigDecimal(response.wiPrice);
                ecpmCeil = new BigDecimal(response.faPrice);
            } catch (Exception e) {
            }
            String sourceConfig = response.appSourceConfig;
            // 版本 / Save config version.
            configVersion = response.projectId;
            // A non-empty source config is persisted and the ad source setup is reloaded, then the
            // bid type is reread; failures in the reload are swallowed after the save.
            if (!TextUtils.isEmpty(sourceConfig)) {
                AdPositionCache.saveAdSourceIds(sourceConfig);
                // 重新加载广告源配置 / Reload ad source config.
                AdSourceConfigManager.clearAndReload();
                try {
                    AdSourceManager.getInstance().loadFromConfig();
                    loadBidType();
                } catch (Exception e) {
                }
            }
            List<AdConfig3.PositionAdTypeConfig> strategies = response.positionAdTypeConfigs;
            if (strategies != null && !strategies.isEmpty()) {
                // 保存广告类型配置映射 / Save type config map.
                for (AdConfig3.PositionAdTypeConfig it : response.positionAdTypeConfigs) {
                    // Entries are added or overwritten by adType and never removed, so types
                    // dropped from a later config keep their old strategy, and when a list repeats
                    // an adType the last entry wins.
                    strategyMap.put(it.adType, it);
                }
            }
            LoaderFilter.recordConfig(response);
            // 获取投放限制数量 / Update retry count limit.
            retryCount = response.bidCacheLimit;
        } else {
            // A null response clears the whitelist and restores full sampling but leaves every
            // other field as it was; the EventBus post below still runs, carrying null.
            whiteList = new ArrayList<>();
            sampleRate = 100;
        }
        // 进行广告配置广播 / Post config via EventBus.
        EventBus.getDefault().post(new SessionHolder(response));
    }

    /** 根据产品 ID 获取广告位 / Get position id from product id */
    public String getPositionId(String productId) {
        try {
            cacheLock.readLock().lock();
            // Chooses the map the same way as hasPosition. The product id itself comes back when
            // no mapping exists or the mapped value is empty; for example, an unmapped "p1"
            // returns "p1".
            Map<String, String> effectiveMap = cachedPositions;
            if (productPositions != null && !productPositions.isEmpty()) {
                effectiveMap = productPositions;
            }
            if (effectiveMap == null) {
                return productId;
            }
            if (effectiveMap.containsKey(productId)) {
                String positionId = effectiveMap.get(productId);
                if (!TextUtils.isEmpty(positionId)) {
                    return positionId;
                }
            }
        } finally {
            cacheLock.readLock().unlock();
        }
        return productId;
    }

    /**
     * 内部构造 / Private constructor.
     */
    private AdConfigManager() {
        // 禁止外部创建 / Prevent external construction.
    }
}
