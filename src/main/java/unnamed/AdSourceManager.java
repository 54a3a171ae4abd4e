/*
 * Keeps one process-wide set of ad platform adapters, built when the singleton is first created.
 * create runs the constructor, whose initAdapters calls loadAdapter once per configured platform;
 * loadAdapter gets an adapter from createAdapter, which uses AdLoaderFactory8 and falls back to
 * AdUnitHandler, and records the platform in loadedIds. loadFromConfig later adds platforms from
 * AdSourceConfigManager, using instantiateAdapter for platforms in platformClasses and loadAdapter
 * for the rest. initAdapter, initAdapterAsync and preloadSources start loading stored adapters
 * with a lock-and-recheck guard, and registerConfig keeps a separate static map of ReflectTarget
 * entries by label; getInstance only works after create.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告源管理器
 * 负责初始化和管理所有广告源的适配器，以及广告源的加载流程
 */
public class AdSourceManager {
    /**
     * Set once by create; getInstance throws until that has happened.
     */
    private static AdSourceManager instance;

    // 配置提供者
    private AdConfig configProvider;

    // 已加载的广告源ID集合
    private Set<String> loadedIds;
    /**
     * Keys come from two sources: loadAdapter stores under the platform string it was given, while
     * instantiateAdapter and registerAdapter store under the adapter's own getPositionKey(), and
     * getAdapter must be called with whichever key was used.
     */
    private Map<String, BaseAdSlot> adapters;

    // 需要预加载的广告平台ID配置
    private final String[] preloadIds = {};
    /**
     * Set after the first preloadSources pass, so later calls return at once even if some adapters
     * were skipped because they were loading or expired.
     */
    private boolean preloaded = false;

    // 平台注册表（标识 -> 平台配置）
    private static final Map<String, ReflectTarget> registry = new HashMap<String, ReflectTarget>();

    // 平台类映射表（平台标识 -> 类对象）
    private static final Map<String, Class<? extends BaseAdSlot>> platformClasses = new HashMap<>();

    /**
     * 私有构造函数，接收配置提供者
     */
    private AdSourceManager(AdConfig configProvider) {
        // The provider and loadedIds must exist before initAdapters runs, because every
        // loadAdapter call reads the provider and may add to loadedIds.
        this.configProvider = configProvider;
        this.loadedIds = new HashSet<>();
        initAdapters();
    }

    /**
     * 创建广告源管理器实例
     */
    public static AdSourceManager create(AdConfig configProvider) {
        // Checked twice so only one thread builds the instance; the provider passed to any later
        // call is ignored once an instance exists.
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(configProvider);
                }
            }
        }
        return instance;
    }

    /**
     * 获取广告源管理器实例
     */
    public static AdSourceManager getInstance() {
        if (instance == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 初始化所有广告适配器
     */
    private void initAdapters() {
        // Clearing on a repeat call keeps adapters from an earlier run from staying in the map.
        if (adapters == null) {
            adapters = new HashMap<>();
        } else {
            adapters.clear();
        }
        // 检查 ID1 是否为空，如果不为空则加载一个 SDK
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getIdOne());

        // 检查 ID2 是否为空，如果不为空则加载一个 SDK
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getIdTwo());

        // 检查 ID3 是否为空，如果不为空则加载一个 SDK
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getIdThree());

        // 检查 ID4 是否为空，如果不为空则加载一个 SDK
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.isEnabled() ? configProvider.getSecretOne() : null);

        // 检查 ID5 是否为空，如果不为空则加载一个 SDK
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getIdFour());

        // 检查 ID6 是否为空，如果不为空则加载一个 SDK
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getSecretTwo(), configProvider.getSecretThree());

        // 检查 ID7 是否为空，如果不为空则加载一个 SDK
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getTimeout());

        // 检查 ID8 是否为空，如果不为空则加载一个 SDK
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getFlag());

        // 检查 ID9 是否为空，如果不为空则加载一个 SDK
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getVersion());

        // 检查 ID10 是否为空，如果不为空则加载一个 SDK
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getFirstId(), configProvider.getSecondId());

        // 检查 ID11 是否为空，如果不为空则加载一个 SDK
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getMode());

        // 检查 ID12 是否为空，如果不为空则加载一个 SDK
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getIdFive());

        // 检查 ID13 是否为空，如果不为空则加载一个 SDK
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 检查 ID14 是否为空，如果不为空则加载一个 SDK
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getLimit());

        // 检查 ID15 是否为空，如果不为空则加载一个 SDK
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getName());

        // 检查 ID16 是否为空，如果不为空则加载一个 SDK
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getTag(), configProvider.getOther());

        // 环境准备就绪，预加载广告源
        if (isEnvironmentReady()) {
            // When the environment is not ready nothing is preloaded here, and the public
            // preloadSources has to be called later.
            preloadSources();
        }
    }

    /**
     * Unlike loadAdapter, a platform with no entry in platformClasses throws
     * IllegalArgumentException instead of falling back, and an empty ID only logs a warning. A
     * failed newInstance is logged, and both maps stay unchanged.
     */
    private void instantiateAdapter(String str, String... idValues) {
        Class<? extends BaseAdSlot> adapterClass = platformClasses.get(str);
        if (adapterClass == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (!hasEmptyArg(idValues)) {
            BaseAdSlot adAdapter = null;
            try {
                adAdapter = (BaseAdSlot) adapterClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog3.logWarn(null, adapterClass.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (adAdapter != null) {
                adapters.put(adAdapter.getPositionKey(), adAdapter);
                // Stored in upper case, so a platform "abc" is recorded as "ABC", and the
                // contains(key) check in loadFromConfig only matches keys that are already upper
                // case.
                loadedIds.add(str.toUpperCase());
                DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adAdapter.getClass().getSimpleName());
            }
        } else {
            DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterClass.getSimpleName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as the success path of instantiateAdapter but with no ID check and no logging; if
     * newInstance fails, nothing is stored.
     */
    private void registerAdapter(String str, Class<? extends BaseAdSlot> cls) {
        BaseAdSlot adAdapter = null;
        try {
            adAdapter = cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adAdapter != null) {
            adapters.put(adAdapter.getPositionKey(), adAdapter);
            loadedIds.add(str.toUpperCase());
        }
    }

    /**
     * Returns false without touching the maps if any ID is null or empty, e.g. ("p", "a", "").
     * Otherwise an adapter is always stored, possibly the AdUnitHandler fallback, and the result
     * is true only for a real adapter. The platform goes into loadedIds only after
     * checkSdkVersion, which may throw. A call with no IDs at all still proceeds.
     */
    private boolean loadAdapter(String str, String... idValues) {
        if (hasEmptyArg(idValues)) {
            return false;
        }
        boolean putAdapter = putAdapter(str);
        if (putAdapter && checkSdkVersion(str)) {
            loadedIds.add(str.toUpperCase());
        }
        return putAdapter;
    }

    private boolean putAdapter(String str) {
        BaseAdSlot createAdapter = createAdapter(str);
        adapters.put(str, createAdapter);
        // The fallback is stored as well, so getAdapter returns non-null even for a platform the
        // factory could not supply.
        return !(createAdapter instanceof AdUnitHandler);
    }

    /**
     * Versions are compared only while the feature flag is on: installed version code 3 against
     * required 5 throws, while 5 against 5 passes. The method returns true in every case that does
     * not throw, including when no installed info is found. When installed info exists,
     * getRequired is expected to return non-null.
     */
    private boolean checkSdkVersion(String str) {
        if (AppBootstrap.isFeatureOn()) {
            AdInfoResolver.Info installedSdkInfo = AdInfoResolver.getInstalled(str);
            AdInfoResolver.Info requiredSdkInfo = AdInfoResolver.getRequired(str);
            if (installedSdkInfo != null && installedSdkInfo.versionCode() < requiredSdkInfo.versionCode()) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredSdkInfo.describe());
            }
            return true;
        }
        return true;
    }

    /**
     * A null or zero-length array counts as having no empty argument, so () gives false while
     * ("x", null) gives true.
     */
    private boolean hasEmptyArg(String... strArr) {
        if (strArr == null || strArr.length == 0) {
            return false;
        }
        for (String str : strArr) {
            if (TextUtils.isEmpty(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when an app config exists and SyncManager does not report a valid state.
     */
    private boolean isEnvironmentReady() {
        if (AppBootstrap.getAppConfig() == null) {
            return false;
        }
        return !SyncManager.getInstance().isValidState();
    }

    public void preloadSources() {
        if (preloaded) {
            return;
        }
        for (String str : preloadIds) {
            BaseAdSlot adAdapter = getAdapter(str);
            if (adAdapter != null && !adAdapter.isLoading()) {
                // Locks on the key string, then checks again inside the lock, so two threads that
                // both passed the outer check do not both call doLoad; expired adapters are not
                // reloaded here.
                synchronized (str) {
                    if (!adAdapter.isLoading() && !adAdapter.isExpired()) {
                        adAdapter.doLoad(AppBootstrap.getApplication(), AppBootstrap.getAppConfig());
                    }
                }
            }
        }
        preloaded = true;
    }

    /**
     * 获取指定广告位的适配器
     *
     * @param positionKey 广告位标识
     * @return 广告平台适配器
     */
    public BaseAdSlot getAdapter(String positionKey) {
        return adapters.get(positionKey);
    }

    /**
     * Uses the same lock-and-recheck loading as preloadSources but without the expiry check. An
     * unknown key does nothing.
     */
    public void initAdapter(String positionKey) {
        BaseAdSlot adAdapter = getAdapter(positionKey);
        if (adAdapter != null && !adAdapter.isLoading()) {
            synchronized (positionKey) {
                if (!adAdapter.isLoading()) {
                    adAdapter.doLoad(AppBootstrap.getApplication(), AppBootstrap.getAppConfig());
                }
            }
        }
    }

    /**
     * The callback gets false for an unknown key, true with an empty message when a load is
     * already running, and otherwise whatever loadAd reports through its LoadCallback.
     */
    public void initAdapterAsync(String positionKey, final ResultCallback callback) {
        BaseAdSlot adAdapter = getAdapter(positionKey);
        if (adAdapter == null) {
            notifyResult(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!adAdapter.isLoading()) {
            synchronized (positionKey) {
                if (!adAdapter.isLoading()) {
                    adAdapter.loadAd(AppBootstrap.getApplication(), AppBootstrap.getAppConfig(), new BaseAdSlot.LoadCallback() {
                        @Override
                        public void onLoadResult(boolean z, String str) {
                            notifyCallback(AdSourceManager.this, callback, z, str);
                        }
                    });
                } else {
                    notifyResult(callback, true, "");
                }
            }
        } else {
            notifyResult(callback, true, "");
        }
    }

    /**
     * Static entry point that the anonymous LoadCallback uses to reach notifyResult on the
     * manager.
     */
    public static void notifyCallback(AdSourceManager adSourceManager, ResultCallback resultCallback, boolean z, String str) {
        adSourceManager.notifyResult(resultCallback, z, str);
    }

    /**
     * A null callback means the result is dropped without error.
     */
    private void notifyResult(ResultCallback callback, boolean z, String str) {
        if (callback == null) {
            return;
        }
        callback.onResult(z, str);
    }

    /**
     * 获取所有已加载的广告源ID
     *
     * @return 广告源ID集合
     */
    public Set<String> getLoadedIds() {
        // A read-only view over the live set, so later additions show through it.
        return Collections.unmodifiableSet(loadedIds);
    }

    /**
     * 获取所有广告平台适配器实例
     */
    public List<BaseAdSlot> getAdapters() {
        // A copy, so later changes to the map are not reflected in the returned list.
        return new ArrayList<>(adapters.values());
    }

    /**
     * 加载配置中的广告源
     */
    public void loadFromConfig() {
        Map<String, AdSourceIDConfig> configMap = AdSourceConfigManager.getInstance().getConfigMap();
        // Keys already in loadedIds, or with a null config, are skipped and only logged.
        for (String key : configMap.keySet()) {
            AdSourceIDConfig sourceConfig = configMap.get(key);
            if (!loadedIds.contains(key) && sourceConfig != null) {
                // 获取广告源ID参数
                List<String> paramList = new ArrayList<>();
                if (!TextUtils.isEmpty(sourceConfig.appId)) {
                    paramList.add(sourceConfig.appId);
                }
                if (!TextUtils.isEmpty(sourceConfig.appKey)) {
                    paramList.add(sourceConfig.appKey);
                }
                if (!TextUtils.isEmpty(sourceConfig.appSecret)) {
                    paramList.add(sourceConfig.appSecret);
                }
                // Holds only the non-empty values, in the order appId, appKey, appSecret: appId
                // "1", empty appKey and appSecret "s" give ["1", "s"], so hasEmptyArg never
                // rejects them. An entry with all three empty gives an empty array, which
                // loadAdapter still accepts.
                String[] params = paramList.toArray(new String[0]);
                // The filtered list is handed to the app config before any adapter is created,
                // whatever the later outcome.
                AppBootstrap.getAppConfig().setAppIdList(sourceConfig.platform, paramList);

                if (AppBootstrap.isFeatureOn()) {
                    DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + sourceConfig.toString());
                    // 只记录参数个数，不输出密钥内容
                    DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + params.length);
                }

                // 检查是否是映射类中存在的平台
                if (platformClasses.containsKey(key)) {
                    DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The branch tests key, but instantiateAdapter looks up sourceConfig.platform
                    // and throws if that value has no registered class.
                    instantiateAdapter(sourceConfig.platform, params);
                } else {
                    // 不在映射类中的平台
                    DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadAdapter(sourceConfig.platform, params);
                }
            } else {
                DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 将参数分发给所有广告适配器
     *
     * @param isClick 分发给各适配器的开关值
     */
    public void dispatchAll(boolean isClick) {
        if (adapters == null) {
            DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Every stored adapter, including AdUnitHandler fallbacks, receives the same flag.
        for (BaseAdSlot adapter : adapters.values()) {
            adapter.reportEvent(isClick);
        }
    }

    /**
     * 加载广告平台适配器
     *
     * @param platformId 广告平台ID
     * @return 广告平台适配器实例
     */
    public BaseAdSlot createAdapter(String platformId) {
        // 从工厂创建平台适配器
        BaseAdSlot adapter = AdLoaderFactory8.loadPlatform(platformId);

        // When the factory returns null, the result is an AdUnitHandler, which putAdapter treats
        // as not loaded.
        if (adapter != null) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId);
        } else {
            DebugLog3.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 创建默认适配器
            adapter = new AdUnitHandler(platformId);
        }

        return adapter;
    }

    /**
     * 获取已注册的平台配置
     * @return 平台配置，未注册时为 null
     */
    @Nullable
    public static ReflectTarget getRegisteredConfig(String str) {
        // Returns null for any label that was never passed to registerConfig.
        return registry.get(str);
    }

    /**
     * 注册平台
     *
     * @param cfg 平台配置
     */
    public static void registerConfig(ReflectTarget cfg) {
        // Entries without a label are ignored, and a later entry with the same label replaces the
        // earlier one.
        if (cfg == null || TextUtils.isEmpty(cfg.label)) return;
        registry.put(cfg.label, cfg);
    }
}
