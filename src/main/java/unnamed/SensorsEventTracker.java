/*
 * Sends up to three analytics events through the Sensors Data SDK, each at most once until
 * resetFlags re-arms it. Each tracker guards its send with compareAndSet on its own AtomicBoolean,
 * so even concurrent callers produce a single event. buildEvent creates the base payload of a
 * state name and numeric state value. The uninstall trackers add one more field before sendEvent
 * passes the payload to track under one fixed event name.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 神策埋点
 */
public class SensorsEventTracker {

    private static AtomicBoolean uninstallEnterSent = new AtomicBoolean(false);

    private static AtomicBoolean uninstallPageSent = new AtomicBoolean(false);

    private static AtomicBoolean startSent = new AtomicBoolean(false);

    /**
     * Re-arms all three one-shot trackers. The three sets are not atomic together, so a concurrent
     * tracker may see some flags cleared and others not.
     */
    public static void resetFlags() {
        uninstallEnterSent.set(false);
        startSent.set(false);
        uninstallPageSent.set(false);
    }

    /**
     * An exception from put is caught and printed, so the caller still gets an object, possibly
     * missing fields.
     */
    public static JSONObject buildEvent(int activityStateValue, String activityState) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * All trackers share this event name and are told apart by state value: 1 for uninstall entry,
     * 2 for start, 3 for uninstall page click.
     */
    private static void sendEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugFlags.isDebug()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    public static void trackAppStart() {
        // Only the call that flips false to true sends, and later calls see true and do nothing.
        if (startSent.compareAndSet(false, true)) {
            sendEvent(buildEvent(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public static void trackUninstallEnter(String uninstallEnterType) {
        if (uninstallEnterSent.compareAndSet(false, true)) {
            JSONObject jsonObject = buildEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // With org.json, putting a null value removes the key, so a null type leaves only
                // the two base fields.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uninstallEnterType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendEvent(jsonObject);
        }
    }

    public static void trackUninstallPageClick(String uninstallPageClick) {
        if (uninstallPageSent.compareAndSet(false, true)) {
            // This uses the same one-shot pattern, with state value 3 and the click value as the
            // extra field.
            JSONObject jsonObject = buildEvent(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uninstallPageClick);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendEvent(jsonObject);
        }
    }

}
