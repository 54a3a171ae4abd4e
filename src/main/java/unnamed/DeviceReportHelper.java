/*
 * Collects app and device attributes into JSON objects and hands them to the EventReporter5
 * singleton. They are either cached as shared parameters (sendReport, sendDeviceInfo) or posted as
 * a report (sendAppInfo). The other static helpers are pure utilities: choosing between two values
 * by network type, normalising the manufacturer string, and copying keys between JSON objects with
 * or without case-insensitive replacement. The class stores nothing, and each method wraps its
 * work in the same start-time and threshold check.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReportHelper {

    /**
     * Passes the caller's object straight to the reporter's cache with no keys added or checked.
     */
    public static void sendReport(JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        EventReporter5.getInstance().putCachedParams(jsonObject);
        // elapsed-time guard; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendDeviceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        // Fills six entries, each under its own decoded key: the app id (twice), the channel
        // (twice), the version code and the platform SDK level.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppId());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppId());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getChannel());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getChannel());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs after the catch, so if a put throws, the entries added before it are still
        // cached instead of the whole object being dropped.
        EventReporter5.getInstance().putCachedParams(jSONObject);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns _4GIntensity when networkType is 0 or 2 and wifiIntensity otherwise. For example,
     * (2, 80, 40) gives 40 and (1, 80, 40) gives 80. chooseOtherValue makes the opposite choice
     * for the same inputs.
     */
    public static int chooseValue(int networkType, int wifiIntensity, int _4GIntensity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (0 == networkType || 2 == networkType) {
            wifiIntensity = _4GIntensity;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wifiIntensity;
    }

    public static void sendAppInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppId());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getChannel());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            // The post sits inside the try. Unlike sendDeviceInfo, a failing put therefore skips
            // the report entirely instead of sending a partial object.
            EventReporter5.getInstance().postReport(jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts from Build.MANUFACTURER, using a decoded default when it is null and the trimmed
     * value otherwise. The first of three case-insensitive matches that succeeds replaces the
     * value with its own decoded name. With no match, an empty value or an exception, the trimmed
     * or default string is returned unchanged.
     */
    public static String getManufacturer() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = Build.MANUFACTURER;
        if (str == null) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            str = str.trim();
        }
        try {
            // An empty string after trimming skips all three comparisons and is returned as an
            // empty string.
            if (!TextUtils.isEmpty(str)) {
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715829046466L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return str;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715829046466L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return str;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715829046466L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return str;
                }
            }
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes every source entry into target under the source's spelling, first removing one target
     * key that equals it ignoring case. For example, target {"Name":1} merged with source
     * {"name":2} ends as {"name":2}. Any exception stops the merge silently and keeps the entries
     * already moved.
     */
    public static void mergeJsonIgnoreCase(JSONObject source, JSONObject target) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Iterator<String> sourceKeys = source.keys();
            while (sourceKeys.hasNext()) {
                String key = sourceKeys.next();
                Iterator<String> targetKeys = target.keys();
                while (targetKeys.hasNext()) {
                    String targetKey = targetKeys.next();
                    // Empty source keys skip the removal but are still put below. The break leaves
                    // the inner loop right after remove, so targetKeys is never advanced once
                    // target has changed.
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(targetKey.toLowerCase())) {
                        target.remove(targetKey);
                        break;
                    }
                }
                // This runs whether or not a match was found, so keys absent from target are
                // simply added.
                target.put(key, source.get(key));
            }
        } catch (Exception e) { }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int chooseOtherValue(int networkType, int wifiIntensity, int _4GIntensity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (0 != networkType && 2 != networkType) {
            wifiIntensity = _4GIntensity;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wifiIntensity;
    }

    /**
     * Copies every source entry into target with a plain put. A key with the exact same case is
     * overwritten, while a differently cased one is kept alongside it. A null source returns with
     * target untouched, and a failure partway leaves the earlier entries copied.
     */
    public static void copyJson(JSONObject source, JSONObject target) {
        long currentTimeMillis = System.currentTimeMillis();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                target.put(key, source.get(key));
            }
        } catch (Exception e) { }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
