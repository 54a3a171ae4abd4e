/*
 * Declares what the host app must supply to the SDK: device, app and user identifiers, version and
 * channel data, region and user agent, mode and feature flags, and hooks for analytics setup,
 * statistics reporting and event recording. Because it extends AppContextProvider, an
 * implementation must also meet that interface. getAdLoaderClass returns a class that implements
 * JsonEventListener.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface SdkHost extends AppContextProvider {

    boolean isNetworkAvailable();

    int getScreenHeight();

    void initAnalytics(Context context, String sensorsDataUrl);

    void reportStatistics(JSONObject extJson);

    void recordEvent(String name, JSONObject json);

    String getProcessName();

    int getSDKVersionCode();

    String getSdkVersionName();

    String getUserId();

    String getChannel();

    int getAppVersionCode();

    String getOaid();

    String getRegion();

    String getUserAgent();

    boolean isLowDevice();

    List<String> getTestDeviceIds();

    String getAppId();

    String getDeviceId();

    boolean isOversea();

    boolean isDebug();

    boolean isSplashEnabled();

    int getLaunchCount();

    String getAndroidId();

    String getOsVersion();

    String getBrand();

    String getModel();

    String getChannelName();

    boolean isAutoLaunch();

    JSONObject getExtraInfo();

    Class<? extends JsonEventListener> getAdLoaderClass();

    boolean isTeenieMode();

    boolean isPrivacySettingsEnabled();

    /** Device ids (IMEI) are not to be read: DeviceInfo.getImei asks before reading them. */
    boolean isDeviceIdCollectionDisabled();
}
