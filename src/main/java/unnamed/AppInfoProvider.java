/*
 * Implements DeviceInfoProvider by returning fixed values rather than querying the device. Most
 * string getters return either a decoded constant, an empty string, or a value from the
 * AppConfig2, ConfigKeys or AppConstants6 classes. The only state is the Application passed to the
 * constructor. getDiskCacheDir reuses getApiBaseUrl as its fallback, and getUserToken is the one
 * getter that reads the app manifest.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppInfoProvider implements DeviceInfoProvider {

    /**
     * Stored as given and returned unchanged by getApplication; no other method here uses it.
     */
    private Application application;

    public AppInfoProvider(Application application) {
        this.application = application;
    }

    @Override
    public String getOaid() {
        return StringDecoder.decode( new byte[]{},new byte[]{});
    }

    @Override
    public int getPlatformType() {
        // Returns a static field from AppConfig2 rather than a value computed here, so changing
        // that field changes what callers receive.
        return AppConfig2.versionCode;
    }

    @Override
    public String getUserAgent() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    @Override
    public String getNetworkType() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    @Override
    public String getLanguageCode() {
        return StringDecoder.decode( new byte[]{},new byte[]{});
    }

    @Override
    public String getPackageName() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    @Override
    public String getRegionCode() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    @Override
    public int getBatteryLevel() {
        // Reuses another AppConfig2 static instead of reading the battery state.
        return AppConfig2.maxCacheBytes;
    }

    @Override
    public String getChargingState() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    @Override
    public String getDisplayDensity() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    @Override
    public String getDiskCacheDir() {
        // Uses getApiBaseUrl as a fallback when the decoded value is empty, so the caller never
        // receives an empty directory from this branch.
        if (TextUtils.isEmpty(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            return getApiBaseUrl();
        }
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    @Override
    public String getDownloadDir() {
        // Returns a shared ConfigKeys static, so any other code reading that field sees the same
        // value.
        return ConfigKeys.sdkCipherIv;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public int getAppVersionCode() {
        return AppConstants6.Values.INT_VALUE;
    }

    @Override
    public String getUserToken() {
        // Reads a meta-data entry from the app manifest through MetaDataUtils; the result depends
        // on what the manifest declares under the decoded key.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public String getRequestHost() {
        return StringDecoder.decode( new byte[]{},new byte[]{});
    }

    @Override
    public String getCacheKeyPrefix() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    @Override
    public String getApiBaseUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    @Override
    public String getCdnBaseUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    @Override
    public String getUpdateUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    @Override
    public String getAppName() {
        return "";
    }

    @Override
    public String getChannelId() {
        return "";
    }

    @Override
    public String getDeviceId() {
        return "";
    }

    @Override
    public String getImei() {
        return "";
    }

    @Override
    public String getAppVersionName() {
        return "";
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getModelName() {
        return "";
    }

    @Override
    public String getOsVersion() {
        return "";
    }

    @Override
    public int getScreenWidth() {
        // A fixed number rather than a measurement of the display.
        return 101;
    }

    @Override
    public String getScreenSize() {
        return "";
    }

    @Override
    public String getCarrierName() {
        // Returns null rather than an empty string, unlike most string getters here, so callers
        // must check for null.
        return null;
    }

    @Override
    public String getCountryCode() {
        return "";
    }

    @Override
    public String getTimezoneId() {
        return "";
    }

    @Override
    public String getAndroidId() {
        return "";
    }

    @Override
    public String getBootTime() {
        return "";
    }

    @Override
    public String getSignatureHash() {
        return "";
    }

    @Override
    public String getProcessName() {
        return "";
    }

    @Override
    public String getSdkVersion() {
        return "";
    }

    @Override
    public String getAdSdkVersion() {
        return "";
    }

    @Override
    public String getCpuAbi() {
        return "";
    }

    @Override
    public String getBuildFingerprint() {
        return "";
    }

    @Override
    public String getKernelVersion() {
        return "";
    }

    @Override
    public String getMacAddress() {
        return "";
    }

    @Override
    public String getBluetoothName() {
        return "";
    }

    @Override
    public String getWifiSsid() {
        return "";
    }

    @Override
    public String getIpAddress() {
        return "";
    }

    @Override
    public long getInstallTime() {
        // A fixed constant, not the package's real install timestamp.
        return 600000L;
    }

    @Override
    public String getReferrer() {
        return "";
    }

    @Override
    public String getInstallSource() {
        return "";
    }

    @Override
    public String getSerialNumber() {
        return "";
    }

    @Override
    public String getHardwareName() {
        return "";
    }

    @Override
    public String getFontScale() {
        return "";
    }

    @Override
    public String getStorageFree() {
        return "";
    }

    @Override
    public String getMemoryTotal() {
        return "";
    }

    @Override
    public String getAppDataDir() {
        return "";
    }

    @Override
    public Float getDensity() {
        // A boxed Float set to null, so unboxing it directly in a caller would throw a
        // NullPointerException.
        return null;
    }

    @Override
    public String getTrackingId() {
        return "";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "";
    }

    @Override
    public String getTermsUrl() {
        return "";
    }

    @Override
    public String getSessionId() {
        return "";
    }

    @Override
    public String getLogTag() {
        return "";
    }

    @Override
    public String getLocaleTag() {
        return "";
    }

    @Override
    public String getAppCodeName() {
        return "";
    }

    @Override
    public String getCrashReportKey() {
        // Also null rather than empty, so callers must check for null.
        return null;
    }

    @Override
    public String getProxyHost() {
        return "";
    }

    @Override
    public String getReportUrl() {
        return "";
    }

    @Override
    public String getLicenseKey() {
        return "";
    }
}
