package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/** The SDK's statistics events, sent through EventReporter5's report pipeline. */
public final class EventReporter2 {

    public static final String TAG = LogConfigE.AD_STAT_UPLOAD_TAG.getValue();
    public static final String defaultKey = LogConfigE.AD_STATIST_LOG.getValue();

    private EventReporter2() {
    }

    /** A new id for one request or session record. */
    public static String getSessionKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Sends a named event with its data. */
    public static void dispatchRecord(String name, JSONObject data) {
        EventReporter5.getInstance().trackEventWithParams(name, data);
    }

    /** Sends a report object (mostly an error description) as it is. */
    public static void reportObject(JSONObject data) {
        EventReporter5.getInstance().postReport(data);
    }

    public static void reportError(int code, String message) {
        JSONObject data = new JSONObject();
        try {
            data.put("code", code);
            data.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportObject(data);
    }

    /** Reports which ad unit a position loads. */
    public static void reportPair(String positionKey, String adUnitId) {
        JSONObject data = new JSONObject();
        try {
            data.put("position", positionKey);
            data.put("unit", adUnitId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportObject(data);
    }
}
