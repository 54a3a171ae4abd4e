package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Locale;

/**
 * The SDK's static facade: the application, the debug switches and the ids that the SDK's classes
 * read. The application comes from the DeviceInfoProvider that AdConfigHolder2 holds; the SDK's
 * config (AdConfig, built by AdSdkFactory.createSdk) is handed in by init.
 */
public final class AppBootstrap {

    private static final PropertyStore propertyStore = new PropertyStore();
    private static String channel;
    private static volatile AdConfig appConfig;
    private static volatile boolean initialized;

    private AppBootstrap() {
    }

    /** Takes the SDK's config; its debug switch turns the SDK's log (DebugLog3) on or off. */
    public static void init(AdConfig config) {
        appConfig = config;
        DebugLog3.setEnabled(config.isDebug());
        initialized = true;
    }

    public static AdConfig getAppConfig() {
        return appConfig;
    }

    public static AdConfig getConfig() {
        return appConfig;
    }

    public static String getAppId() {
        return appConfig == null ? "" : appConfig.getAppId();
    }

    public static String getAppKey() {
        return appConfig == null ? "" : appConfig.getAppKey();
    }

    /** The app's channel (the APK's in debug mode, else the built-in one). */
    public static String getChannelId() {
        return DeviceInfoHelper.getChannelId(DebugFlags2.getContext());
    }

    /** The SDK is on (AdConfig.isEnabled). */
    public static boolean isNotRestricted() {
        return appConfig != null && appConfig.isEnabled();
    }

    public static Application getApplication() {
        return AdConfigHolder2.getInstance().getConfigLoader().getApplication();
    }

    public static Context getContext() {
        return getApplication();
    }

    public static Activity getTopActivity() {
        return ActivityTracker3.getInstance().getTopActivity();
    }

    public static boolean isFeatureOn() {
        return DebugFlags.isDebug();
    }

    public static boolean isDebug() {
        return DebugFlags.isDebug();
    }

    /** The server mode (0, 2 or 3) that the request tokens pick their hosts by. */
    public static int getStatus() {
        return DebugFlags2.getServerMode();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isPendingInit() {
        return !initialized;
    }

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String value) {
        channel = value;
    }

    /** Keeps the device id that the id SDK returned. */
    public static void setProperty(String deviceId) {
        propertyStore.deviceId = deviceId;
    }

    /** Keeps the OAID that the id loaders returned. */
    public static void setExtra(String oaid) {
        propertyStore.oaid = oaid;
    }

    public static PropertyStore getPropertyStore() {
        return propertyStore;
    }

    public static PropertyStore getDeviceIdHolder() {
        return propertyStore;
    }

    /** The device id kept by setProperty, else the Android id. */
    public static String getPropertyValue(Application application) {
        String deviceId = propertyStore.deviceId;
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId == null ? "" : deviceId;
    }

    public static void submitEvent(String name, JSONObject args) {
        ServiceLocator.get(SdkHost.class).recordEvent(name, args);
    }

    /** The ids and device values kept for the SDK. */
    public static final class PropertyStore {
        private volatile String deviceId;
        private volatile String oaid;

        public String getDeviceId() {
            return deviceId;
        }

        public String getValue() {
            return deviceId;
        }

        public String getOaid() {
            return oaid;
        }

        public String getBrand() {
            return Build.BRAND;
        }

        public String getRegion() {
            return Locale.getDefault().getCountry();
        }

        public String getSdkVersionName() {
            return AdConfigHolder2.getInstance().getConfigLoader().getSdkVersion();
        }
    }
}
