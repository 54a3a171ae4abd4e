/*
 * Builds the AdConfig the ad SDK is started with, once per factory, and keeps it for reuse. A
 * single AdSdkFactory is created by the nested holder and exposed through getInstance. createSdk
 * fills an AdConfig builder from the passed AdSourceConfig, the static ConfigKeys values, device
 * and app helpers, and the log categories chosen by buildLogConfigs, then caches the result in
 * sdk. Because the cache is checked first, only the first createSdk call reads its argument.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdSdkFactory {

    /**
     * Copied from the holder's instance when this class initialises, so both getInstance methods
     * return the same object.
     */
    private static final AdSdkFactory instance = SingletonHolder.getInstance();

    /**
     * Holds the one factory instance, which the JVM creates when this holder class is first
     * initialised.
     */
    public static class SingletonHolder {
        private static final AdSdkFactory instance = new AdSdkFactory();

        private SingletonHolder() {
        }

        public static AdSdkFactory getInstance() {
            return instance;
        }
    }

    /**
     * Config cached by createSdk. It is null until the first call, and every later call returns it
     * as is.
     */
    private AdConfig sdk;

    private AdSdkFactory() {
    }


    /**
     * 创建广告Sdk
     */
    public AdConfig createSdk(@NonNull AdSourceConfig adSourceConfig) {
        // Later calls skip the builder entirely, so a different AdSourceConfig passed then has no
        // effect.
        if (null == sdk) {
            // channelType is 0 when the channel is blank, else 2 when it is not set, else 1.
            // packageValid maps the feature flag to 1 or 0. The log categories come from
            // buildLogConfigs on the config's adProvider.
            AdConfig.AdConfigBuilder adConfigBuilder = AdConfig.autoPlay()
                    .enabled(adSourceConfig.enabled)
                    .channelType(DeviceInfoHelper.isChannelBlank() ? 0 : DeviceInfoHelper.isChannelNotSet() ? 2 : 1)
                    .logLevel(ConfigKeys.sdkLogLevel)
                    .storeName(ConfigKeys.sdkStoreName)
                    .storeUrl(ConfigKeys.sdkStoreUrl)
                    .marketUrl(ConfigKeys.sdkStoreUrl)
                    .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .cipherIv(ConfigKeys.sdkCipherIv)
                    .versionName(AppVersionHelper.getVersionName(AppUtils2.getApplication()))
                    .buildTime(ConfigKeys.sdkBuildTime)
                    .buildNumber(ConfigKeys.sdkBuildNumber)
                    .bufferSize(ConfigKeys.bufferSize)
                    //应用名
                    .appName(AppUtils2.getApplication().getResources().getString(R.string.app_name))
                    .shareCodeSupplier(() -> ComponentManager.Companion.getInstance().getShareService().getShareCode())
                    .cacheTimeout(ConfigKeys.cacheTimeout)
                    .fileMode(ConfigKeys.sdkFileMode)
                    .fileExt(ConfigKeys.sdkFileExt)
                    .mimeType(ConfigKeys.sdkMimeType)
                    .maxSize(ConfigKeys.sdkMaxSize)
                    .minSize(ConfigKeys.sdkMinSize)
                    .flags(ConfigKeys.sdkFlags)
                    .signature(ConfigKeys.sdkSignature)
                    .metaData(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .options(ConfigKeys.sdkOptions)
                    .verifyToken(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .activityClass(adSourceConfig.activityClass)
                    .serverMode(DebugFlags2.getServerMode())
                    .enableDefaults(true)
                    .eventReporterClass(EventReporter3.class)
                    .packageCheck(AppIntegrityChecker.checkPackageName())
                    .packageValid(AppIntegrityChecker.isFeatureEnabled() ? 1 : 0)
                    .packageMode(0)
                    .packageInfo(AppIntegrityChecker.getAllowedKeys().toString())
                    .initStateChecker(new InitStateChecker())
                    .debugEnabled(adSourceConfig.debugEnabled)
                    .romName(RomDetector2.getRomName(AppUtils2.getApplication()))
                    .brandName(RomDetector2.getBrandName())
                    .logConfigs(buildLogConfigs(adSourceConfig.adProvider));
            // Any Throwable from reading the build tag or setting meteorAppId is swallowed, so a
            // failure here never stops the config from being built.
            try {
                String buildTag = ConfigKeys.sdkBuildTag;
                // An empty or null tag falls back to the cipher IV value, so meteorAppId is taken
                // from one of the two.
                if (TextUtils.isEmpty(buildTag)) {
                    adConfigBuilder.meteorAppId(ConfigKeys.sdkCipherIv);
                } else {
                    adConfigBuilder.meteorAppId(buildTag);
                }
            } catch (Throwable th) {
                // ignored
            }
            this.sdk = adConfigBuilder.build();
        }

        return this.sdk;
    }

    /**
     * Turns the provider's boolean switches into LogConfigE entries. A null provider gives the
     * fixed pair AD_LOAD and AD_SOURCE. Otherwise each enabled switch adds its one entry in the
     * order checked below, so a provider with only isAdLoadEnabled and isPushEnabled true yields
     * [AD_LOAD, PUSH]. A provider with none enabled yields an empty array, not the defaults.
     */
    private LogConfigE[] buildLogConfigs(AdProvider logFlags) {
        if (logFlags == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }

        List<LogConfigE> list = new ArrayList<>();

        if (logFlags.isUserTagEnabled()) {
            list.add(LogConfigE.USER_TAG);
        }

        if (logFlags.isAdStatUploadEnabled()) {
            list.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }

        if (logFlags.isAdStatistLogEnabled()) {
            list.add(LogConfigE.AD_STATIST_LOG);
        }

        if (logFlags.isRecordAdShowCountEnabled()) {
            list.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }

        if (logFlags.isAdLoadEnabled()) {
            list.add(LogConfigE.AD_LOAD);
        }

        if (logFlags.isHighEcpmEnabled()) {
            list.add(LogConfigE.HIGH_ECPM);
        }

        if (logFlags.isNetRequestEnabled()) {
            list.add(LogConfigE.NET_REQUEST);
        }

        if (logFlags.isInnerSensorsDataEnabled()) {
            list.add(LogConfigE.INNER_SENSORS_DATA);
        }

        if (logFlags.isWindControlEnabled()) {
            list.add(LogConfigE.WIND_CONTROL);
        }

        if (logFlags.isBehaviorEnabled()) {
            list.add(LogConfigE.BEHAVIOR);
        }

        if (logFlags.isAdSourceEnabled()) {
            list.add(LogConfigE.AD_SOURCE);
        }

        if (logFlags.isPushEnabled()) {
            list.add(LogConfigE.PUSH);
        }

        if (logFlags.isAdLoaderInterceptEnabled()) {
            list.add(LogConfigE.AD_LOADER_INTERCEPT);
        }

        // The zero-length array argument lets toArray allocate a LogConfigE array of the list's
        // exact size.
        return list.toArray(new LogConfigE[0]);
    }

    public static AdSdkFactory getInstance() {
        return instance;
    }
}
