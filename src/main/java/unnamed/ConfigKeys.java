/*
 * Gathers string keys and configuration values into static constants, all fixed when the class is
 * first initialized. The key strings come from StringDecoder.decode applied to pairs of byte
 * arrays, and the remaining fields are each copied from one getter of the config loader held by
 * the AdConfigHolder2 singleton. Because these are method results rather than compile-time
 * constants, readers see the values as they were read at initialization, and later changes in the
 * loader are not reflected.
 */
package unnamed;

public class ConfigKeys {
    /**
     * Each key string is StringDecoder.decode applied to the two byte arrays on its line,
     * evaluated once during class initialization; the same pattern repeats for every key field
     * down to keyTimezone.
     */
    public static final String keyAppName = StringDecoder.decode(new byte[]{
    }, new byte[]{

    });
    public static final String keyAppVersion = StringDecoder.decode(new byte[]{
    }, new byte[]{

    });
    
    public static final String keyChannel = StringDecoder.decode(new byte[]{
    }, new byte[]{

    });
    
    public static final String keyDeviceModel = StringDecoder.decode(new byte[]{
    }, new byte[]{

    });
    public static final String keyVendor = StringDecoder.decode(new byte[]{
    }, new byte[]{

    });
    public static final String keyOsVersion = StringDecoder.decode(new byte[]{
    }, new byte[]{

    });
    public static final String keyLocale = StringDecoder.decode(new byte[]{
    }, new byte[]{

    });
    public static final String keyRegion = StringDecoder.decode(new byte[]{
    }, new byte[]{

    });
    public static final String keyTimezone = StringDecoder.decode(new byte[]{
    }, new byte[]{

    });
    
    /**
     * Static initializers run top to bottom on first use of ConfigKeys, so this is the first
     * loader read. Every field repeats the getInstance().getConfigLoader() chain; if that chain
     * throws or yields null at any line, class initialization fails with
     * ExceptionInInitializerError and every later use of ConfigKeys fails as well.
     */
    public static final int bufferSize = AdConfigHolder2.getInstance().getConfigLoader().getPlatformType();
    /**
     * Field names here do not describe the data: cacheTimeout holds the loader's cache key prefix,
     * and each field below holds exactly what the getter on its own line returns, so follow the
     * getter when changing one.
     */
    public static final String cacheTimeout = AdConfigHolder2.getInstance().getConfigLoader().getCacheKeyPrefix();
    public static final String sdkVersion = AdConfigHolder2.getInstance().getConfigLoader().getSdkVersion();
    public static final String sdkName = AdConfigHolder2.getInstance().getConfigLoader().getAppName();
    public static final String sdkBuild = AdConfigHolder2.getInstance().getConfigLoader().getBuildFingerprint();
    public static final String sdkChannel = AdConfigHolder2.getInstance().getConfigLoader().getChannelId();
    public static final String sdkRegion = AdConfigHolder2.getInstance().getConfigLoader().getRegionCode();
    public static final String sdkToken = AdConfigHolder2.getInstance().getConfigLoader().getUserToken();
    public static final String sdkSecret = AdConfigHolder2.getInstance().getConfigLoader().getLicenseKey();
    public static final String sdkEndpoint = AdConfigHolder2.getInstance().getConfigLoader().getApiBaseUrl();
    /**
     * sdkRetryCount holds the string from getBootTime and sdkRetryDelay the string from
     * getFontScale; neither is a count or delay computed in this class.
     */
    public static final String sdkRetryCount = AdConfigHolder2.getInstance().getConfigLoader().getBootTime();
    public static final String sdkRetryDelay = AdConfigHolder2.getInstance().getConfigLoader().getFontScale();
    public static final String sdkLogLevel = AdConfigHolder2.getInstance().getConfigLoader().getLogTag();
    public static final String sdkDebugTag = AdConfigHolder2.getInstance().getConfigLoader().getTrackingId();
    public static final String sdkCodeName = AdConfigHolder2.getInstance().getConfigLoader().getAppCodeName();
    public static final String sdkProductName = AdConfigHolder2.getInstance().getConfigLoader().getBrandName();
    public static final String sdkPackageName = AdConfigHolder2.getInstance().getConfigLoader().getProcessName();
    public static final String sdkStoreName = AdConfigHolder2.getInstance().getConfigLoader().getInstallSource();
    public static final String sdkStoreUrl = AdConfigHolder2.getInstance().getConfigLoader().getUpdateUrl();
    public static final String sdkConfigUrl = AdConfigHolder2.getInstance().getConfigLoader().getCdnBaseUrl();
    public static final String sdkApiKey = AdConfigHolder2.getInstance().getConfigLoader().getCrashReportKey();
    public static final String sdkAppKey = AdConfigHolder2.getInstance().getConfigLoader().getSignatureHash();
    public static final String sdkAppSecret = AdConfigHolder2.getInstance().getConfigLoader().getSessionId();
    public static final String sdkAppToken = AdConfigHolder2.getInstance().getConfigLoader().getDeviceId();
    public static final String sdkUserAgent = AdConfigHolder2.getInstance().getConfigLoader().getUserAgent();
    public static final String sdkHeaderName = AdConfigHolder2.getInstance().getConfigLoader().getRequestHost();
    public static final String sdkHeaderValue = AdConfigHolder2.getInstance().getConfigLoader().getProxyHost();
    /**
     * sdkTimestamp is the only long field, taken from getInstallTime; bufferSize, sdkKeyLength and
     * sdkBuildNumber are the int fields in this class, and every other field here is a String.
     */
    public static final long sdkTimestamp = AdConfigHolder2.getInstance().getConfigLoader().getInstallTime();
    public static final String sdkNonce = AdConfigHolder2.getInstance().getConfigLoader().getSerialNumber();
    public static final String sdkSignature = AdConfigHolder2.getInstance().getConfigLoader().getTermsUrl();
    public static final String sdkSignMethod = AdConfigHolder2.getInstance().getConfigLoader().getReferrer();
    public static final String sdkAlgorithm = AdConfigHolder2.getInstance().getConfigLoader().getCpuAbi();
    public static final String sdkCipherName = AdConfigHolder2.getInstance().getConfigLoader().getKernelVersion();
    /**
     * sdkCipherKey stores the getImei result and sdkCipherIv stores getPackageName; no cipher is
     * set up or used in this class.
     */
    public static final String sdkCipherKey = AdConfigHolder2.getInstance().getConfigLoader().getImei();
    public static final String sdkCipherIv = AdConfigHolder2.getInstance().getConfigLoader().getPackageName();
    /**
     * Int from getAppVersionCode; as with every field here, its value is whatever the loader
     * returned at initialization and is never refreshed.
     */
    public static final int sdkKeyLength = AdConfigHolder2.getInstance().getConfigLoader().getAppVersionCode();
    public static final String sdkHashName = AdConfigHolder2.getInstance().getConfigLoader().getHardwareName();
    public static final String sdkHashSalt = AdConfigHolder2.getInstance().getConfigLoader().getMacAddress();
    /**
     * sdkFileName and sdkFilePath hold directory paths from getDownloadDir and getAppDataDir, not
     * file names.
     */
    public static final String sdkFileName = AdConfigHolder2.getInstance().getConfigLoader().getDownloadDir();
    public static final String sdkFilePath = AdConfigHolder2.getInstance().getConfigLoader().getAppDataDir();
    public static final String sdkCharset = AdConfigHolder2.getInstance().getConfigLoader().getLanguageCode();
    public static final String sdkFileExt = AdConfigHolder2.getInstance().getConfigLoader().getBluetoothName();
    public static final String sdkFileMode = AdConfigHolder2.getInstance().getConfigLoader().getChargingState();
    public static final String sdkMimeType = AdConfigHolder2.getInstance().getConfigLoader().getNetworkType();
    public static final String sdkLanguage = AdConfigHolder2.getInstance().getConfigLoader().getLocaleTag();
    public static final String sdkCountry = AdConfigHolder2.getInstance().getConfigLoader().getCountryCode();
    /**
     * sdkTimeout holds a timezone id string from getTimezoneId, not a duration.
     */
    public static final String sdkTimeout = AdConfigHolder2.getInstance().getConfigLoader().getTimezoneId();
    public static final String sdkMaxSize = AdConfigHolder2.getInstance().getConfigLoader().getStorageFree();
    public static final String sdkMinSize = AdConfigHolder2.getInstance().getConfigLoader().getMemoryTotal();
    public static final String sdkQueueName = AdConfigHolder2.getInstance().getConfigLoader().getScreenSize();
    public static final String sdkThreadName = AdConfigHolder2.getInstance().getConfigLoader().getOsVersion();
    public static final String sdkPoolSize = AdConfigHolder2.getInstance().getConfigLoader().getIpAddress();
    public static final String sdkPriority = AdConfigHolder2.getInstance().getConfigLoader().getWifiSsid();
    public static final String sdkFlags = AdConfigHolder2.getInstance().getConfigLoader().getDisplayDensity();
    public static final String sdkOptions = AdConfigHolder2.getInstance().getConfigLoader().getOaid();
    public static final String sdkExtras = AdConfigHolder2.getInstance().getConfigLoader().getCarrierName();
    public static final String sdkMetadata = AdConfigHolder2.getInstance().getConfigLoader().getReportUrl();
    public static final String sdkVersionCode = AdConfigHolder2.getInstance().getConfigLoader().getAppVersionName();
    public static final String sdkBuildTime = AdConfigHolder2.getInstance().getConfigLoader().getAdSdkVersion();
    /**
     * Int from getBatteryLevel, captured once at initialization; the final field keeps that single
     * reading.
     */
    public static final int sdkBuildNumber = AdConfigHolder2.getInstance().getConfigLoader().getBatteryLevel();
    public static final String sdkBuildHash = AdConfigHolder2.getInstance().getConfigLoader().getPrivacyPolicyUrl();
    public static final String sdkBuildTag = AdConfigHolder2.getInstance().getConfigLoader().getAndroidId();
    
    
    /**
     * Nested class with its own initialization: its two fields are read only when ConfigValues
     * itself is first used, which can happen later than, and independently of, the outer class's
     * initialization.
     */
    public static class ConfigValues {
        /**
         * endpoint holds the getDiskCacheDir result and maxCount the int from getScreenWidth.
         */
        public static final String endpoint = AdConfigHolder2.getInstance().getConfigLoader().getDiskCacheDir();
        public static final int maxCount = AdConfigHolder2.getInstance().getConfigLoader().getScreenWidth();
    }
}
