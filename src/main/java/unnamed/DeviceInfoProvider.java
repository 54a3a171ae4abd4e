/*
 * Declares the contract a host implements to supply device, app, network, locale and endpoint
 * values to the rest of the program; it holds no state or logic of its own. Most values are
 * returned as strings, with numeric exceptions for platform type, battery level, version code,
 * screen width, install time and density. The Application accessor gives callers a context source
 * without passing one through each call.
 */
package unnamed;

import android.app.Application;

public interface DeviceInfoProvider {

    public String getOaid();

    public int getPlatformType();

    public String getUserAgent();

    public String getNetworkType();

    public String getLanguageCode();

    public String getPackageName();

    public String getRegionCode();

    public int getBatteryLevel();

    public String getChargingState();

    public String getDisplayDensity();

    public String getDiskCacheDir();

    public String getDownloadDir();

    /**
     * Returns the Application object rather than a descriptive value, so callers can reach
     * app-wide services through the provider.
     */
    public Application getApplication();

    public int getAppVersionCode();

    public String getUserToken();

    public String getRequestHost();

    public String getCacheKeyPrefix();

    public String getApiBaseUrl();

    public String getCdnBaseUrl();

    public String getUpdateUrl();

    public String getAppName();

    public String getChannelId();

    public String getDeviceId();

    public String getImei();

    public String getAppVersionName();

    public String getBrandName();

    public String getModelName();

    public String getOsVersion();

    public int getScreenWidth();

    public String getScreenSize();

    public String getCarrierName();

    public String getCountryCode();

    public String getTimezoneId();

    public String getAndroidId();

    public String getBootTime();

    public String getSignatureHash();

    public String getProcessName();

    public String getSdkVersion();

    public String getAdSdkVersion();

    public String getCpuAbi();

    public String getBuildFingerprint();

    public String getKernelVersion();

    public String getMacAddress();

    public String getBluetoothName();

    public String getWifiSsid();

    public String getIpAddress();

    /**
     * Install time is the only long value, unlike the other numeric getters, which return int.
     */
    public long getInstallTime();

    public String getReferrer();

    public String getInstallSource();

    public String getSerialNumber();

    public String getHardwareName();

    public String getFontScale();

    public String getStorageFree();

    public String getMemoryTotal();

    public String getAppDataDir();

    /**
     * Declared as a boxed Float, so implementations may return null, unlike the primitive int and
     * long getters.
     */
    public Float getDensity();

    public String getTrackingId();

    public String getPrivacyPolicyUrl();

    public String getTermsUrl();

    public String getSessionId();

    public String getLogTag();

    public String getLocaleTag();

    public String getAppCodeName();

    public String getCrashReportKey();

    public String getProxyHost();

    public String getReportUrl();

    public String getLicenseKey();
}
