package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.google.gson.Gson;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.base.log.LogConfigE;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The SDK's statistics events, sent through EventReporter5's report pipeline. A record (TrackedRecord,
 * AdRecord, MessageRecord and the like) goes as its Gson JSON, as PendingAppQueue stores it, with the
 * event's code and values beside it.
 */
public final class EventReporter2 {

    public static final String TAG = LogConfigE.AD_STAT_UPLOAD_TAG.getValue();
    public static final String defaultKey = LogConfigE.AD_STATIST_LOG.getValue();
    private static final Gson gson = new Gson();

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

    /** A report bean (ErrorReport, AdErrorResponse and the like) goes as its Gson JSON. */
    public static void reportObject(Object bean) {
        reportObject(toJson(bean, -1, null));
    }

    public static void reportError(int code, String message) {
        reportRecord(null, code, message);
    }

    /** Reports which ad unit a position loads. */
    public static void reportPair(String positionKey, String adUnitId) {
        JSONObject data = new JSONObject();
        put(data, "position", positionKey);
        put(data, "unit", adUnitId);
        reportObject(data);
    }

    public static void reportEventWithCode(Object record, int code) {
        reportRecord(record, code, null);
    }

    public static void reportWithCode(Object record, int code) {
        reportRecord(record, code, null);
    }

    public static void report(Object record, int code) {
        reportRecord(record, code, null);
    }

    public static void reportEvent(Object record, int code, String message) {
        reportRecord(record, code, message);
    }

    public static void reportCustom(Object record, Object bidConfig, int code, String message) {
        JSONObject data = toJson(record, code, message);
        put(data, "bid", bidConfig == null ? null : toJson(bidConfig, -1, null));
        reportObject(data);
    }

    public static void reportWithDetails(Object record, String cacheKey, int code, Object loadIndex) {
        JSONObject data = toJson(record, code, null);
        put(data, "cacheKey", cacheKey);
        put(data, "loadIndex", loadIndex);
        reportObject(data);
    }

    public static void reportLoad(Object record, long start, long end, long duration) {
        JSONObject data = toJson(record, -1, null);
        put(data, "start", start);
        put(data, "end", end);
        put(data, "duration", duration);
        reportObject(data);
    }

    public static void reportRecord(Object record) {
        reportRecord(record, -1, null);
    }

    public static void reportMinimal(Object record) {
        reportRecord(record, -1, null);
    }

    public static void reportDetailed(Object record) {
        reportRecord(record, -1, null);
    }

    public static void reportFull(Object record) {
        reportRecord(record, -1, null);
    }

    public static void sendFullReport(Object record) {
        reportRecord(record, -1, null);
    }

    public static void logElapsed(Object record) {
        reportRecord(record, -1, null);
    }

    public static void reportDeviceInfo(Object state) {
        reportRecord(state, -1, null);
    }

    public static void reportRequest(Object state) {
        reportRecord(state, -1, null);
    }

    /** Copies the position's strategy, crowd, module, eCPM limit, show limit and fill target onto the record (as AdLoadController2 does for its events). */
    public static void applyPositionLimits(TrackedRecord record, PositionConfigBean config) {
        if (record == null || config == null) {
            return;
        }
        record.setStgId(config.getStgId());
        record.setStgName(config.getStgName());
        record.setBody(config.getCrowdId());
        record.setModuleId(config.getModuleId());
        record.setModuleName(config.getModuleName());
        record.setLimit(config.getEcpmLimit());
        record.setRetries(config.getShowLimit());
        record.setFillTargetNum(config.getFillAdTargetNum());
    }

    public static JSONObject buildSessionJson(Object state) {
        JSONObject data = toJson(state, -1, null);
        reportObject(data);
        return data;
    }

    private static void reportRecord(Object record, int code, String message) {
        reportObject(toJson(record, code, message));
    }

    /** The record's fields as JSON, with the code (when not -1) and the message (when given). */
    private static JSONObject toJson(Object record, int code, String message) {
        JSONObject data;
        try {
            data = record == null ? new JSONObject() : new JSONObject(gson.toJson(record));
        } catch (JSONException e) {
            data = new JSONObject();
        }
        if (code != -1) {
            put(data, "code", code);
        }
        put(data, "message", message);
        return data;
    }

    private static void put(JSONObject data, String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
