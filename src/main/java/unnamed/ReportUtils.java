/*
 * Builds small JSON records from integer arguments and hands each record to
 * EventReporter2.dispatchRecord under an event name of its own. reportCodes and reportResult put
 * the type and then the mode into the record, and differ only in the event name. reportUserId
 * records the id and adds the source id from AppBootstrap's config when one is set. Nested
 * interfaces hold integer flag sets and decoded key names.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUtils {

    public static void reportCodes(int mode, int type) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mode);
        } catch (JSONException e) {
            // If put fails, the record is still dispatched with whatever keys were added before
            // the error.
            e.printStackTrace();
        }
        EventReporter2.dispatchRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829046460L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the record the same way as reportCodes, with type first and then mode, and sends it
     * under its own event name.
     */
    public static void reportResult(int mode, int type) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter2.dispatchRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829046460L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportUserId(int id) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            // The source id is read from the config twice and added only when it is neither null
            // nor zero length, as TextUtils.isEmpty checks.
            if (!TextUtils.isEmpty(AppBootstrap.getAppConfig().getSourceId())) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppConfig().getSourceId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter2.dispatchRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829046460L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Six state values running from 1 through 6 with no gaps.
     */
    public interface StateFlags {
        int STATE_FIRST = 1;
        int STATE_SECOND = 2;
        int STATE_THIRD = 3;
        int STATE_FOURTH = 4;
        int STATE_FIFTH = 5;
        int STATE_SIXTH = 6;
    }

    public interface ModeFlags {
        int MODE_FIRST = 1;
        int MODE_SECOND = 2;
    }

    /**
     * Four type values running from 1 through 4.
     */
    public interface TypeFlags {
        int TYPE_FIRST = 1;
        int TYPE_SECOND = 2;
        int TYPE_THIRD = 3;
        int TYPE_FOURTH = 4;
    }

    /**
     * These names are decoded once, when the interface's fields are first initialized, and then
     * reused.
     */
    public interface UserKeys {
        String userName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String userToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface ReportKeys {
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyType = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyId = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
