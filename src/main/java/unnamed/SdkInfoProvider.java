/*
 * Answers a host interface's queries about the app, device and configuration by delegating each
 * call to AppBootstrap, its app config or property store, AdPositionCache, PrivacyPolicyManager,
 * EventReporter2 or NotificationRouter. Nearly every method records a start time, fetches its
 * value, prints the elapsed time only if it exceeds a fixed threshold, and then returns. Each
 * result is whatever the delegated call yields, so read the call rather than the method name.
 * Methods that dereference getAppConfig() directly need it to be set first. getOsVersion, getModel
 * and isDeviceIdCollectionDisabled tolerate a null config.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class SdkInfoProvider extends AppContextHolder implements SdkHost {

    /**
     * Builds a log string from a decoded opening piece, then each item followed by a decoded
     * separator, then a decoded closing piece. For example, items [x, y] give
     * opening+x+sep+y+sep+closing, and a null or empty list gives only opening+closing. A null
     * item is appended as the text "null".
     */
    private String joinItems(List<?> list) {
        long l = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (list != null && list.size() > 0) {
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                Object item = iterator.next();
                builder.append(item);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String joined = builder.toString();
        long elapsed = System.currentTimeMillis() - l;
        // This timing check is repeated in nearly every method below. It prints only when the
        // measured milliseconds exceed this fixed threshold, so normally nothing is printed.
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return joined;
    }

    @Override
    public String getChannel() {
        long startTime = System.currentTimeMillis();
        // The result is a decoded constant, not a value read from config or AppBootstrap.
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public int getAppVersionCode() {
        long startTime = System.currentTimeMillis();
        // Assumes the app config is already set; a null config throws NullPointerException here.
        int value = AppBootstrap.getAppConfig().getBuildNumber();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public boolean isPrivacySettingsEnabled() {
        long startTime = System.currentTimeMillis();
        // True exactly when AppBootstrap has no app config yet; no stored setting is consulted.
        boolean value = AppBootstrap.getAppConfig() == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String value = AppBootstrap.getChannel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        // Like getAppVersionCode, this needs a non-null app config.
        String value = AppBootstrap.getAppConfig().getAppId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public boolean isLowDevice() {
        long startTime = System.currentTimeMillis();
        // The result is AppBootstrap's pending-init flag; no device capability is measured here.
        boolean value = AppBootstrap.isPendingInit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public boolean isOversea() {
        long startTime = System.currentTimeMillis();
        // The result is AppBootstrap.isDebug(), which differs from this class's own isDebug()
        // below.
        boolean value = AppBootstrap.isDebug();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public void reportStatistics(JSONObject object) {
        long startTime = System.currentTimeMillis();
        // Wraps the incoming statistics as an error record with a fixed decoded type before
        // handing it to EventReporter2. The object parameter must be non-null.
        ErrorResult errorResult = new ErrorResult();
        errorResult.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
        // org.json's optString returns an empty string for a missing key, so absent fields are
        // reported as empty rather than null.
        String resultInfo = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorSrc = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorResult.resultInfo = resultInfo;
        errorResult.errorSrc = errorSrc;
        EventReporter2.reportObject(errorResult);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public JSONObject getExtraInfo() {
        long startTime = System.currentTimeMillis();
        // Built by AppBootstrap on every call; nothing is cached in this class.
        JSONObject value = AppBootstrap.buildDeviceJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public String getOaid() {
        long startTime = System.currentTimeMillis();
        String value = AppBootstrap.getChannelId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public boolean isAutoLaunch() {
        long startTime = System.currentTimeMillis();
        // The config is null when AdPositionCache has nothing cached. Both branches below only
        // log, and the decision is made in the labelled block.
        AdConfig3 config = AdPositionCache.getSourceInfo();
        boolean result = true;
        if (config == null) {
            DebugLog3.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            String status = config.uploadMarkStatus == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog3.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
        }

        // Breaking out of this block keeps result true, while falling through sets it false. So
        // the method returns true only when a config exists and its uploadMarkStatus is 1; status
        // 0 or a null config gives false.
        enabled: {
            if (config != null) {
                if (config.uploadMarkStatus == 1) {
                    break enabled;
                }
            }

            result = false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public boolean isSplashEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = AppBootstrap.isNotRestricted();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        // The device id is looked up from the application instance held by AppBootstrap.
        String value = AppBootstrap.getPropertyValue(AppBootstrap.getApplication());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public int getSDKVersionCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A fixed code that depends on no config. The timing above has nothing between its two
        // clock reads.
        return 30042;
    }

    @Override
    public String getSdkVersionName() {
        long startTime = System.currentTimeMillis();
        String value = AppBootstrap.getPropertyStore().getSdkVersionName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public boolean isTeenieMode() {
        long startTime = System.currentTimeMillis();
        // Needs a non-null app config, like the other direct getAppConfig() calls.
        boolean value = AppBootstrap.getAppConfig().isTeenagerMode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public List<String> getTestDeviceIds() {
        long startTime = System.currentTimeMillis();
        // The method returns the config's filterEventList field itself, or null when nothing is
        // cached, so callers must handle null.
        AdConfig3 config = AdPositionCache.getSourceInfo();
        List list = null;
        if (config == null) {
            DebugLog3.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            list = config.filterEventList;
            // joinItems is evaluated here only to build the log message.
            DebugLog3.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.joinItems(list));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
    }

    @Override
    public void recordEvent(String name, JSONObject data) {
        long startTime = System.currentTimeMillis();
        EventReporter2.dispatchRecord(name, data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public String getProcessName() {
        long startTime = System.currentTimeMillis();
        String value = AppBootstrap.getAppKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // Only delegates to AppContextHolder's implementation; this class keeps no copy of the
        // application.
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void initAnalytics(Context context, String value) {
        long startTime = System.currentTimeMillis();
        // Forwards both arguments to NotificationRouter.handleNotification; this method does no
        // other setup.
        NotificationRouter.handleNotification(context, value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public String getUserAgent() {
        long startTime = System.currentTimeMillis();
        // The value comes from AppBootstrap.getAppId(), not from any HTTP header source.
        String value = AppBootstrap.getAppId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        String value = AppBootstrap.getPropertyStore().getRegion();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public boolean isDebug() {
        long startTime = System.currentTimeMillis();
        // Callers such as getLaunchCount depend on this flag: the override path there is taken
        // only when isFeatureOn() is true.
        boolean value = AppBootstrap.isFeatureOn();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public String getChannelName() {
        long startTime = System.currentTimeMillis();
        String value = AppBootstrap.getAppConfig().getStoreName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public Class<? extends JsonEventListener> getAdLoaderClass() {
        long startTime = System.currentTimeMillis();
        // The raw Class from the config is returned as a JsonEventListener subtype without a
        // runtime check.
        Class loaderClass = AppBootstrap.getAppConfig().getEventReporterClass();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loaderClass;
    }

    @Override
    public int getLaunchCount() {
        long startTime = System.currentTimeMillis();
        // The application context is fetched first because the fallback path needs it for the
        // package lookup.
        Context context = AppBootstrap.getApplication();
        if (this.isDebug()) {
            String configured = ReflectiveLoader.loadStringConfig();
            // Integer.parseInt throws NumberFormatException on a non-numeric string. A value of 0
            // or below falls through to the fallback; for example, "5" returns 5, while "0"
            // returns the installed version code.
            if (configured != null && Integer.parseInt(configured) > 0) {
                int configuredCount = Integer.parseInt(configured);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046427L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return configuredCount;
            }
        }

        // Fallback: the version code of this app's own package, read through the application
        // context.
        int versionCode = AppUtils4.getVersionCode(context, context.getPackageName());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return versionCode;
    }

    @Override
    public String getOsVersion() {
        long startTime = System.currentTimeMillis();
        String value = null;
        // With this null guard, a missing config yields null instead of throwing; getModel uses
        // the same pattern.
        if (AppBootstrap.getAppConfig() != null) {
            value = AppBootstrap.getAppConfig().getRomName();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public String getModel() {
        long startTime = System.currentTimeMillis();
        String value = null;
        if (AppBootstrap.getAppConfig() != null) {
            value = AppBootstrap.getAppConfig().getBrandName();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public boolean isNetworkAvailable() {
        long startTime = System.currentTimeMillis();
        // Reports the privacy-agreement state from the PrivacyPolicyManager singleton; no
        // connectivity check is made.
        boolean value = PrivacyPolicyManager.getInstance().isPrivacyAgreed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public String getBrand() {
        long startTime = System.currentTimeMillis();
        String value = AppBootstrap.getPropertyStore().getBrand();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public int getScreenHeight() {
        long startTime = System.currentTimeMillis();
        // No display metrics are read; the value is AppBootstrap's status integer.
        int value = AppBootstrap.getStatus();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public String getAndroidId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The empty string is returned on every call, whatever the device.
        return "";
    }

    @Override
    public boolean isDeviceIdCollectionDisabled() {
        // Short-circuits to false on a null config. Otherwise any non-zero privacy mode returns
        // true; for example, mode 2 gives true. Unlike the other methods, this one has no timing
        // check.
        return AppBootstrap.getAppConfig() != null && AppBootstrap.getAppConfig().getPrivacyMode() != 0;
    }
}
