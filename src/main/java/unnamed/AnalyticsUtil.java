/*
 * Wraps the SensorsDataAPI analytics SDK. initSensors picks a server URL by build channel, starts
 * the SDK and registers super properties that ride along with later events. It then reports the
 * device profile and an install activation. setProfile is the common sink: it stamps a timestamp
 * on a profile and sends it either as set-once or as an overwrite, and trackDeviceProfile and
 * setProfileValue build their JSON and hand it there. initSensors has to run before the other
 * methods, since each of them goes through SensorsDataAPI.sharedInstance().
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsUtil {

    /**
     * Reports the install activation through the SDK; initSensors calls it last, after the SDK is
     * started and the device profile is sent.
     */
    public static void trackInstallation2(){
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //上报用户资料
    public static void setProfile(JSONObject profile, boolean userOnce) {
        // A null profile is dropped silently, so callers need no null check.
        if (profile == null) {
            return;
        }
        try {
            // The current time from DateUtils4.formatNow is added under a fixed key; put changes
            // the caller's own JSONObject.
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils4.formatNow());
            // userOnce true uses profileSetOnce, which keeps values the user profile already
            // holds; false uses profileSet, which overwrites them.
            if (userOnce) {
                SensorsDataAPI.sharedInstance().profileSetOnce(profile);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(profile);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报设备资料
     */
    public static void trackDeviceProfile(Context context) {
        //上报渠道
        String entryChannel = ComponentManager.Companion.getInstance().getParamsProvider().getEntryChannel();
        // Also used as the fallback channel below; e.g. an empty provider channel with version
        // name 2.1.0 reports 2.1.0 as the channel.
        String versionName = AppVersionHelper.getVersionName(context);
        //如果自定义entryChannel为空，默认使用壳子的版本号
        entryChannel = !TextUtils.isEmpty(entryChannel) ? entryChannel : versionName;
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys.sdkCipherIv);
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys.sdkExtras);
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionName);
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entryChannel);
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys.sdkVersion);
            // Sent set-once, so the first values stored stay and later launches do not replace
            // them.
            setProfile(profile, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This second block is sent as an overwrite, so the version code and the ReflectionChecks
        // result refresh on each call; a JSONException in the first block does not stop it.
        try {
            JSONObject superProperties = new JSONObject();
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getAppVersionCode(context, context.getPackageName()));
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReflectionChecks.isSupported());
            setProfile(superProperties, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //上报webview
    public static void enableWebViewTracking(WebView webView) {
        // A null view is ignored.
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }


    /**
     * 初始化 SensorsDataAPI
     *
     * @param app
     */
    public static void initSensors(Application app) {
        String channel = DeviceInfoHelper.getChannel(DebugFlags2.isDebug());
        String dataUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The default data URL is replaced only when the channel equals ConfigKeys.sdkFileName.
        if (ConfigKeys.sdkFileName.equals(channel)) {
            dataUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        SAConfigOptions options = new SAConfigOptions(dataUrl);
        options.setAutoTrackEventType(3)
                .enableLog(DebugFlags2.isDebug());
        // When the stored boolean preference is false, collection is disabled on the options, so
        // it applies from the moment the SDK starts.
        if (!AppPrefs.getInstance().getBooleanPref()) {//禁用SDK数据采集
            options.disableDataCollect();
        }
        // The SDK has to be started here before any sharedInstance call below or in the other
        // methods.
        SensorsDataAPI.startWithConfigOptions(app, options);
        // These super properties are attached to later events; any exception here, including from
        // the version helpers, is swallowed, so startup goes on without them.
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys.sdkCipherIv);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppVersionHelper.getVersionName(app));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getAppVersionCode(app, app.getPackageName()));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys.sdkVersion);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (Exception e) {
        }


        //设备资料 上报渠道
        trackDeviceProfile(app);
        //上报1次激活
        trackInstallation2();
    }

    public static void warmUp() {
    }


    /**
     * 上报资料数据
     *
     * @param channel
     */
    public static void setProfileValue(String channel) {
        // Stores the given channel under a fixed key, sent set-once with the timestamp setProfile
        // adds, so a value already in the profile is kept.
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            setProfile(profile, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean isSpecialChannel() {
        return ConfigKeys.sdkCipherIv.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ConfigKeys.sdkCipherIv.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The event is sent first; in debug builds the name and values are also wrapped in one JSON
     * object and formatted, and a JSONException there is ignored because the event is already
     * sent.
     */
    public static void trackEvent(String event, JSONObject values) {
        SensorsDataAPI.sharedInstance().track(event, values);
        if (DebugFlags2.isDebug()) {
            try {
                JSONObject log = new JSONObject();
                log.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                log.put(StringDecoder.decode(new byte[]{}, new byte[]{}), values);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(log.toString());
            } catch (JSONException ignored) {
            }
        }

    }

}
