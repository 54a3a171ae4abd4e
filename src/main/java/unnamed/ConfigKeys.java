package unnamed;

public class ConfigKeys {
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
    
    public static final int bufferSize = AdConfigHolder2.getInstance().getConfigLoader().getBufferSize();
    public static final String cacheTimeout = AdConfigHolder2.getInstance().getConfigLoader().getCacheTimeout();
    public static final String sdkVersion = AdConfigHolder2.getInstance().getConfigLoader().getSdkVersion();
    public static final String sdkName = AdConfigHolder2.getInstance().getConfigLoader().getSdkName();
    public static final String sdkBuild = AdConfigHolder2.getInstance().getConfigLoader().getSdkBuild();
    public static final String sdkChannel = AdConfigHolder2.getInstance().getConfigLoader().getSdkChannel();
    public static final String sdkRegion = AdConfigHolder2.getInstance().getConfigLoader().getSdkRegion();
    public static final String sdkToken = AdConfigHolder2.getInstance().getConfigLoader().getSdkToken();
    public static final String sdkSecret = AdConfigHolder2.getInstance().getConfigLoader().getSdkSecret();
    public static final String sdkEndpoint = AdConfigHolder2.getInstance().getConfigLoader().getSdkEndpoint();
    public static final String sdkRetryCount = AdConfigHolder2.getInstance().getConfigLoader().getSdkRetryCount();
    public static final String sdkRetryDelay = AdConfigHolder2.getInstance().getConfigLoader().getSdkRetryDelay();
    public static final String sdkLogLevel = AdConfigHolder2.getInstance().getConfigLoader().getSdkLogLevel();
    public static final String sdkDebugTag = AdConfigHolder2.getInstance().getConfigLoader().getSdkDebugTag();
    public static final String sdkCodeName = AdConfigHolder2.getInstance().getConfigLoader().getSdkCodeName();
    public static final String sdkProductName = AdConfigHolder2.getInstance().getConfigLoader().getSdkProductName();
    public static final String sdkPackageName = AdConfigHolder2.getInstance().getConfigLoader().getSdkPackageName();
    public static final String sdkStoreName = AdConfigHolder2.getInstance().getConfigLoader().getSdkStoreName();
    public static final String sdkStoreUrl = AdConfigHolder2.getInstance().getConfigLoader().getSdkStoreUrl();
    public static final String sdkConfigUrl = AdConfigHolder2.getInstance().getConfigLoader().getSdkConfigUrl();
    public static final String sdkApiKey = AdConfigHolder2.getInstance().getConfigLoader().getSdkApiKey();
    public static final String sdkAppKey = AdConfigHolder2.getInstance().getConfigLoader().getSdkAppKey();
    public static final String sdkAppSecret = AdConfigHolder2.getInstance().getConfigLoader().getSdkAppSecret();
    public static final String sdkAppToken = AdConfigHolder2.getInstance().getConfigLoader().getSdkAppToken();
    public static final String sdkUserAgent = AdConfigHolder2.getInstance().getConfigLoader().getSdkUserAgent();
    public static final String sdkHeaderName = AdConfigHolder2.getInstance().getConfigLoader().getSdkHeaderName();
    public static final String sdkHeaderValue = AdConfigHolder2.getInstance().getConfigLoader().getSdkHeaderValue();
    public static final long sdkTimestamp = AdConfigHolder2.getInstance().getConfigLoader().getSdkTimestamp();
    public static final String sdkNonce = AdConfigHolder2.getInstance().getConfigLoader().getSdkNonce();
    public static final String sdkSignature = AdConfigHolder2.getInstance().getConfigLoader().getSdkSignature();
    public static final String sdkSignMethod = AdConfigHolder2.getInstance().getConfigLoader().getSdkSignMethod();
    public static final String sdkAlgorithm = AdConfigHolder2.getInstance().getConfigLoader().getSdkAlgorithm();
    public static final String sdkCipherName = AdConfigHolder2.getInstance().getConfigLoader().getSdkCipherName();
    public static final String sdkCipherKey = AdConfigHolder2.getInstance().getConfigLoader().getSdkCipherKey();
    public static final String sdkCipherIv = AdConfigHolder2.getInstance().getConfigLoader().getSdkCipherIv();
    public static final int sdkKeyLength = AdConfigHolder2.getInstance().getConfigLoader().getSdkKeyLength();
    public static final String sdkHashName = AdConfigHolder2.getInstance().getConfigLoader().getSdkHashName();
    public static final String sdkHashSalt = AdConfigHolder2.getInstance().getConfigLoader().getSdkHashSalt();
    public static final String sdkFileName = AdConfigHolder2.getInstance().getConfigLoader().getSdkFileName();
    public static final String sdkFilePath = AdConfigHolder2.getInstance().getConfigLoader().getSdkFilePath();
    public static final String sdkCharset = AdConfigHolder2.getInstance().getConfigLoader().getSdkCharset();
    public static final String sdkFileExt = AdConfigHolder2.getInstance().getConfigLoader().getSdkFileExt();
    public static final String sdkFileMode = AdConfigHolder2.getInstance().getConfigLoader().getSdkFileMode();
    public static final String sdkMimeType = AdConfigHolder2.getInstance().getConfigLoader().getSdkMimeType();
    public static final String sdkLanguage = AdConfigHolder2.getInstance().getConfigLoader().getSdkLanguage();
    public static final String sdkCountry = AdConfigHolder2.getInstance().getConfigLoader().getSdkCountry();
    public static final String sdkTimeout = AdConfigHolder2.getInstance().getConfigLoader().getSdkTimeout();
    public static final String sdkMaxSize = AdConfigHolder2.getInstance().getConfigLoader().getSdkMaxSize();
    public static final String sdkMinSize = AdConfigHolder2.getInstance().getConfigLoader().getSdkMinSize();
    public static final String sdkQueueName = AdConfigHolder2.getInstance().getConfigLoader().getSdkQueueName();
    public static final String sdkThreadName = AdConfigHolder2.getInstance().getConfigLoader().getSdkThreadName();
    public static final String sdkPoolSize = AdConfigHolder2.getInstance().getConfigLoader().getSdkPoolSize();
    public static final String sdkPriority = AdConfigHolder2.getInstance().getConfigLoader().getSdkPriority();
    public static final String sdkFlags = AdConfigHolder2.getInstance().getConfigLoader().getSdkFlags();
    public static final String sdkOptions = AdConfigHolder2.getInstance().getConfigLoader().getSdkOptions();
    public static final String sdkExtras = AdConfigHolder2.getInstance().getConfigLoader().getSdkExtras();
    public static final String sdkMetadata = AdConfigHolder2.getInstance().getConfigLoader().getSdkMetadata();
    public static final String sdkVersionCode = AdConfigHolder2.getInstance().getConfigLoader().getSdkVersionCode();
    public static final String sdkBuildTime = AdConfigHolder2.getInstance().getConfigLoader().getSdkBuildTime();
    public static final int sdkBuildNumber = AdConfigHolder2.getInstance().getConfigLoader().getSdkBuildNumber();
    public static final String sdkBuildHash = AdConfigHolder2.getInstance().getConfigLoader().getSdkBuildHash();
    public static final String sdkBuildTag = AdConfigHolder2.getInstance().getConfigLoader().getSdkBuildTag();
    
    
    public static class ConfigValues {
        public static final String endpoint = AdConfigHolder2.getInstance().getConfigLoader().getEndpoint();
        public static final int maxCount = AdConfigHolder2.getInstance().getConfigLoader().getMaxCount();
    }
}
