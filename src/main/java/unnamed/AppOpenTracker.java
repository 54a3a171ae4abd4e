/*
 * Holds static state about how the app was opened (an entry value, a cold-start flag and a
 * one-shot flag for a return from a system permission screen) and reports it as one SensorsDataAPI
 * event in trackAppOpen. Callers set the entry and cold-start values before tracking, and those
 * values persist until changed again or reset. A return from the permission page suppresses
 * exactly one report.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * 跟踪《打开app》的埋点
 */
public class AppOpenTracker {
    private static String openAppEntry = StringDecoder.decode(new byte[]{}, new byte[]{});// 打开app的入口

    /**
     * Starts true and returns to true on reset, and is sent as-is, so a warm start must set it to
     * false before tracking.
     */
    private static boolean coldStartUp = true;  // 是否冷启动

    private static boolean fromSystemPermissionPage = false;    // 是否来自系统权限授予的跳转

    public static void setColdStartUp(boolean coldStartUp) {
        AppOpenTracker.coldStartUp = coldStartUp;
    }

    public static void setOpenAppEntry(String openAppEntry) {
        AppOpenTracker.openAppEntry = openAppEntry;
    }

    /**
     * Leaves fromSystemPermissionPage alone, so a pending skip survives a reset.
     */
    public static void reset() {
        openAppEntry = StringDecoder.decode(new byte[]{}, new byte[]{});
        coldStartUp = true;
    }

    /**
     * 标记来自系统权限弹窗的跳转
     */
    public static void setFromSystemPermissionPage(boolean isFromSystemPermissionPage) {
        fromSystemPermissionPage = isFromSystemPermissionPage;
    }

    /**
     * 上传打开app
     */
    public static void trackAppOpen() {
        // While this preference is false, nothing is sent and the permission flag is not consumed.
        if (!AppPrefs.getInstance().getBooleanPref()) {
            return;
        }

        // 来自系统权限授予跳转的
        if (fromSystemPermissionPage) {
            fromSystemPermissionPage = false;
            return;
        }

        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), openAppEntry);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), coldStartUp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugFlags2.isLogEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
