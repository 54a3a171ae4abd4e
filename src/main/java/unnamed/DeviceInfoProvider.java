package unnamed;

import android.app.Application;

public interface DeviceInfoProvider {

    public String deviceId();

    public String appVersionName();

    public String trackingId();

    public String cacheKeyPrefix();

    public String privacyPolicyUrl();

    public int appVersionCode();

    public String termsUrl();

    public String updateUrl();

    public String reportUrl();

    public String licenseKey();

    public String userToken();

    public int screenWidth();

    public String sessionId();

    public String requestHost();

    public String deviceChannel();

    public String proxyHost();

    public String apiBaseUrl();

    public String cdnBaseUrl();

    public String packageName();

    public String signatureHash();

    public String appName();

    public String processName();

    public String adSdkVersion();

    public String modelName();

    public String brandName();

    public String osVersion();

    public String userAgent();

    public String screenSize();

    public String netType();

    public String carrierName();

    public String languageCode();

    public String countryCode();

    public String timezoneId();

    public long startupTimestamp();

    public String androidId();

    public String bootTime();

    public String installTime();

    public String installSource();

    public int batteryPercent();

    public String serialNumber();

    public String hardwareName();

    public String chargingState();

    public String displayDensity();

    public String fontScale();

    public String storageFree();

    public String memoryTotal();

    public String cacheDir();

    public Application deviceApp();

    public Float deviceDensity();

    public int screenHeight();

    public String filesDir();

    public String downloadDir();

    public String channelId();

    public String subChannelId();

    public String productId();

    public String userId();

    public String oaid();

    public String imei();

    public String macAddress();

    public String wifiSsid();

    public String ipAddress();

    public String cityCode();

    public String buildNumber();

    public String themeName();

    public String abTestGroup();

    public String installChannel();

    public String configVersion();
}
