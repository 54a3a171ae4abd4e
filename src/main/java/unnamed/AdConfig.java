/*
 * Holds the SDK's app-wide settings as private fields read through getters. Only the nested
 * builder writes most of them: it fills one instance created up front and hands it out from build.
 * After that, only the enabled flag and the per-platform app id lists can change, through
 * setEnabled and setAppIdList. Readiness depends on both enabled and appKey, and isConfigured
 * forwards to isReady, so the two always agree.
 */
package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * 广告 SDK 的应用参数，由 AdSdkFactory 用 AdConfig.autoPlay() 的构建器创建。
 * 各平台初始化器从这里读应用 id、key 等参数。
 */
public class AdConfig {
    /**
     * Part of the readiness check together with appKey. It can be set by the builder and again
     * later through setEnabled, so a config can become ready or unready after build.
     */
    private boolean enabled;
    private int channelType;
    private String logLevel;
    private String storeName;
    private String storeUrl;
    private String marketUrl;
    private String appKey;
    private String cipherIv;
    private String versionName;
    private String buildTime;
    private int buildNumber;
    private int bufferSize;
    private String appName;
    /**
     * Kept as a supplier rather than a string, so the value comes from whoever calls get on it, at
     * the time of that call.
     */
    private Supplier<String> shareCodeSupplier;
    private String cacheTimeout;
    private String fileMode;
    private String fileExt;
    private String mimeType;
    private String maxSize;
    private String minSize;
    private String flags;
    private String signature;
    private String metaData;
    private String options;
    private String verifyToken;
    /**
     * The generic bound limits it to Activity subclasses; it stays null unless the builder is
     * given one.
     */
    private Class<? extends Activity> activityClass;
    private StatusListener statusListener;
    private int serverMode;
    private boolean enableDefaults;
    private Class<?> eventReporterClass;
    private boolean packageCheck;
    private int packageValid;
    private int packageMode;
    private String packageInfo;
    private Object initStateChecker;
    private boolean debugEnabled;
    private String romName;
    private String brandName;
    /**
     * The builder stores the array it receives and the getter returns that same array, so changes
     * made through either reference show in both.
     */
    private Object[] logConfigs;
    private String meteorAppId;
    private String appWebKey;
    private String sdkAppId;
    private String oaidConfig;
    private int privacyMode;
    private List<String> excludedTokens;
    private String primaryKey;
    private String secondaryKey;
    private String idOne;
    private String idTwo;
    private String idThree;
    private String idFour;
    private String idFive;
    private String secretOne;
    private String secretTwo;
    private String secretThree;
    private String firstId;
    private String secondId;
    private String timeout;
    private String flag;
    private String mode;
    private String limit;
    private String name;
    private String tag;
    private String other;
    private boolean available;
    /**
     * Starts as an empty string rather than null, so getRequestParam returns a non-null value.
     */
    private String requestParam = "";
    private boolean reportDisabled;
    /**
     * Like requestParam, it starts empty rather than null.
     */
    private String supportGroupPackages = "";
    /** 平台 → 该平台的应用 id（可多个，第一个生效） */
    private final Map<String, List<String>> appIdLists = new HashMap<>();

    private boolean forceShowPrivacy;
    private RevokeCallback revokeCallback;

    /**
     * Private, so the only way to get an instance is through the builder that autoPlay returns.
     */
    private AdConfig() {
    }

    /**
     * Returns a new builder on each call; each builder owns its own AdConfig, so separate calls
     * give independent configs.
     */
    public static AdConfigBuilder autoPlay() {
        return new AdConfigBuilder();
    }

    /** Whether the privacy dialog shows even to a signed-in user; off unless set. */
    public boolean isForceShowPrivacy() {
        return forceShowPrivacy;
    }

    /** Told when the user withdraws the privacy consent; none unless set. */
    public RevokeCallback getRevokeCallback() {
        return revokeCallback;
    }

    public interface RevokeCallback {
        void onRevoke();
    }

    /** Built and ready for the platforms (PendingAppQueue submits nothing before). */
    public boolean isConfigured() {
        // Gives the same result as isReady: true only when enabled is set and appKey is not null.
        return isReady();
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Besides setAppIdList, this is the only setter on a built config. Turning it off makes
     * isReady and isConfigured false even when an appKey is present.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getLogLevel() {
        return logLevel;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getMarketUrl() {
        return marketUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public StatusListener getStatusListener() {
        return statusListener;
    }

    public String getCipherIv() {
        return cipherIv;
    }

    /**
     * Returns the value given to the builder's versionName.
     */
    public String getVersion() {
        return versionName;
    }

    public String getBuildTime() {
        return buildTime;
    }

    public int getBuildNumber() {
        return buildNumber;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public String getAppName() {
        return appName;
    }

    public Supplier<String> getShareCodeSupplier() {
        return shareCodeSupplier;
    }

    public String getCacheTimeout() {
        return cacheTimeout;
    }

    public String getFileMode() {
        return fileMode;
    }

    public String getFileExt() {
        return fileExt;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getMaxSize() {
        return maxSize;
    }

    public String getMinSize() {
        return minSize;
    }

    public String getFlags() {
        return flags;
    }

    public String getSignature() {
        return signature;
    }

    public String getMetaData() {
        return metaData;
    }

    public String getOptions() {
        return options;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    public int getServerMode() {
        return serverMode;
    }

    public boolean isEnableDefaults() {
        return enableDefaults;
    }

    public Class<?> getEventReporterClass() {
        return eventReporterClass;
    }

    public boolean isPackageCheck() {
        return packageCheck;
    }

    public int getPackageValid() {
        return packageValid;
    }

    public int getPackageMode() {
        return packageMode;
    }

    public String getPackageInfo() {
        return packageInfo;
    }

    public Object getInitStateChecker() {
        return initStateChecker;
    }

    public boolean isDebug() {
        return debugEnabled;
    }

    public String getRomName() {
        return romName;
    }

    public String getBrandName() {
        return brandName;
    }

    public Object[] getLogConfigs() {
        return logConfigs;
    }

    /**
     * Returns the value given to the builder's meteorAppId.
     */
    public String getAppId() {
        return meteorAppId;
    }

    public String getAppWebKey() {
        return appWebKey;
    }

    public String getSdkAppId() {
        return sdkAppId;
    }

    public String getOaidConfig() {
        return oaidConfig;
    }

    /** SdkInfoProvider.isTeenieMode reads it; no builder call sets a teenager mode. */
    public boolean isTeenagerMode() {
        return false;
    }

    /** ReportUtils.reportUserId adds it when set; no builder call sets a source id. */
    public String getSourceId() {
        return null;
    }

    public int getPrivacyMode() {
        return privacyMode;
    }

    public List<String> getExcludedTokens() {
        return excludedTokens;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getSecondaryKey() {
        return secondaryKey;
    }

    public String getIdOne() {
        return idOne;
    }

    public String getIdTwo() {
        return idTwo;
    }

    public String getIdThree() {
        return idThree;
    }

    public String getIdFour() {
        return idFour;
    }

    public String getIdFive() {
        return idFive;
    }

    public String getSecretOne() {
        return secretOne;
    }

    public String getSecretTwo() {
        return secretTwo;
    }

    public String getSecretThree() {
        return secretThree;
    }

    public String getFirstId() {
        return firstId;
    }

    public String getSecondId() {
        return secondId;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getFlag() {
        return flag;
    }

    public String getMode() {
        return mode;
    }

    public String getLimit() {
        return limit;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getOther() {
        return other;
    }

    /** 构建完成、可以交给各平台初始化 */
    public boolean isReady() {
        // Only a null key is rejected; its content is not checked. Because enabled defaults to
        // false, a config built with a key but without enabled(true) is not ready.
        return enabled && appKey != null;
    }

    public boolean isAvailable() {
        return available;
    }

    public String getRequestParam() {
        return requestParam;
    }

    public boolean isReportDisabled() {
        return reportDisabled;
    }

    public String getSupportGroupPackages() {
        return supportGroupPackages;
    }

    public List<String> getAppIdList(String platform) {
        // Returns null for a platform never passed to setAppIdList. The list returned is the
        // stored one, not a copy.
        return appIdLists.get(platform);
    }

    /** 全局配置下发的平台应用参数（AdSourceIDConfig 的 appId、appKey、appSecret） */
    public void setAppIdList(String platform, List<String> ids) {
        // Replaces any earlier list for the same platform. The list is kept by reference, so later
        // changes the caller makes to it show up in getAppIdList.
        appIdLists.put(platform, ids);
    }

    /**
     * Each method writes straight into the single AdConfig and returns the builder for chaining.
     * Fields that are never set keep Java's defaults: null for objects, 0 for ints, false for
     * booleans.
     */
    public static class AdConfigBuilder {
        /**
         * Created once with the builder. Because build hands out this same instance, calling build
         * twice returns one object, and calling a setter after build changes the config already
         * handed out.
         */
        private final AdConfig config = new AdConfig();

        /**
         * Needed, together with a non-null appKey, for isReady to return true.
         */
        public AdConfigBuilder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public AdConfigBuilder channelType(int channelType) {
            config.channelType = channelType;
            return this;
        }

        public AdConfigBuilder logLevel(String logLevel) {
            config.logLevel = logLevel;
            return this;
        }

        public AdConfigBuilder storeName(String storeName) {
            config.storeName = storeName;
            return this;
        }

        public AdConfigBuilder storeUrl(String storeUrl) {
            config.storeUrl = storeUrl;
            return this;
        }

        public AdConfigBuilder marketUrl(String marketUrl) {
            config.marketUrl = marketUrl;
            return this;
        }

        /**
         * A null key keeps isReady false whatever enabled is set to.
         */
        public AdConfigBuilder appKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public AdConfigBuilder cipherIv(String cipherIv) {
            config.cipherIv = cipherIv;
            return this;
        }

        public AdConfigBuilder versionName(String versionName) {
            config.versionName = versionName;
            return this;
        }

        public AdConfigBuilder buildTime(String buildTime) {
            config.buildTime = buildTime;
            return this;
        }

        public AdConfigBuilder buildNumber(int buildNumber) {
            config.buildNumber = buildNumber;
            return this;
        }

        public AdConfigBuilder bufferSize(int bufferSize) {
            config.bufferSize = bufferSize;
            return this;
        }

        public AdConfigBuilder appName(String appName) {
            config.appName = appName;
            return this;
        }

        /**
         * Only the supplier is stored here; it is not called during building.
         */
        public AdConfigBuilder shareCodeSupplier(Supplier<String> shareCodeSupplier) {
            config.shareCodeSupplier = shareCodeSupplier;
            return this;
        }

        public AdConfigBuilder cacheTimeout(String cacheTimeout) {
            config.cacheTimeout = cacheTimeout;
            return this;
        }

        public AdConfigBuilder fileMode(String fileMode) {
            config.fileMode = fileMode;
            return this;
        }

        public AdConfigBuilder fileExt(String fileExt) {
            config.fileExt = fileExt;
            return this;
        }

        public AdConfigBuilder mimeType(String mimeType) {
            config.mimeType = mimeType;
            return this;
        }

        public AdConfigBuilder maxSize(String maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public AdConfigBuilder minSize(String minSize) {
            config.minSize = minSize;
            return this;
        }

        public AdConfigBuilder flags(String flags) {
            config.flags = flags;
            return this;
        }

        public AdConfigBuilder signature(String signature) {
            config.signature = signature;
            return this;
        }

        public AdConfigBuilder metaData(String metaData) {
            config.metaData = metaData;
            return this;
        }

        public AdConfigBuilder options(String options) {
            config.options = options;
            return this;
        }

        public AdConfigBuilder verifyToken(String verifyToken) {
            config.verifyToken = verifyToken;
            return this;
        }

        /**
         * Stored as given; passing null leaves getActivityClass returning null.
         */
        public AdConfigBuilder activityClass(Class<? extends Activity> activityClass) {
            config.activityClass = activityClass;
            return this;
        }

        public AdConfigBuilder serverMode(int serverMode) {
            config.serverMode = serverMode;
            return this;
        }

        public AdConfigBuilder enableDefaults(boolean enableDefaults) {
            config.enableDefaults = enableDefaults;
            return this;
        }

        public AdConfigBuilder eventReporterClass(Class<?> eventReporterClass) {
            config.eventReporterClass = eventReporterClass;
            return this;
        }

        public AdConfigBuilder packageCheck(boolean packageCheck) {
            config.packageCheck = packageCheck;
            return this;
        }

        public AdConfigBuilder packageValid(int packageValid) {
            config.packageValid = packageValid;
            return this;
        }

        public AdConfigBuilder packageMode(int packageMode) {
            config.packageMode = packageMode;
            return this;
        }

        public AdConfigBuilder packageInfo(String packageInfo) {
            config.packageInfo = packageInfo;
            return this;
        }

        public AdConfigBuilder initStateChecker(Object initStateChecker) {
            config.initStateChecker = initStateChecker;
            return this;
        }

        public AdConfigBuilder debugEnabled(boolean debugEnabled) {
            config.debugEnabled = debugEnabled;
            return this;
        }

        public AdConfigBuilder romName(String romName) {
            config.romName = romName;
            return this;
        }

        public AdConfigBuilder brandName(String brandName) {
            config.brandName = brandName;
            return this;
        }

        /**
         * The array is stored without copying.
         */
        public AdConfigBuilder logConfigs(Object[] logConfigs) {
            config.logConfigs = logConfigs;
            return this;
        }

        /**
         * This value is what getAppId returns.
         */
        public AdConfigBuilder meteorAppId(String meteorAppId) {
            config.meteorAppId = meteorAppId;
            return this;
        }

        public AdConfig build() {
            // Nothing is checked here; an incomplete config is returned as it is, and isReady
            // reports whether it can be used.
            return config;
        }
    }
}
