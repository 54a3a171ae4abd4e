/*
 * Builds JSON event payloads and sends them to the Sensors Analytics SDK under a single decoded
 * event name. Both public tracking methods call buildPayload with a type code (1 for detailed
 * events, 2 for errors) and a decoded name, add their own fields, then hand the object to
 * trackJson. A static session ID is read into every payload built afterwards; setSessionId
 * replaces it and refreshSessionId resets it to the decoded default. JSON put failures are only
 * printed, and the partly filled object is still sent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * 用于神策数据追踪的工具类
 * 主要功能：事件追踪、错误追踪、会话管理
 */
public class SensorsTracker {

    // 会话ID
    private static String sessionId = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 将会话ID重置为默认值
     */
    public static void refreshSessionId() {
        // Resets to the same decoded value the field initializer uses, so later payloads carry the
        // default ID again.
        sessionId = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * 设置会话ID
     * @param id - 要使用的会话ID
     */
    public static void setSessionId(String id) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + id;
        // Only payloads built after this call see the new ID; with a null ID, JSONObject.put
        // removes the mapping, so the session field is left out.
        sessionId = id;
    }

    /**
     * 跟踪带详情的事件
     * @param event - 事件名称
     * @param eventId - 事件ID
     * @param detail - 事件详情
     */
    public static void trackWithDetail(String event, String eventId, String detail) {
        // Type code 1 marks a detailed event; buildPayload swaps a null or empty detail for a
        // decoded default.
        JSONObject params = buildPayload(1,
                StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
        try {
            // If either put fails, the exception is printed and the payload is still sent with the
            // fields set so far.
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), event);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), eventId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackJson(params);
    }

    /**
     * 跟踪错误信息
     * @param error - 错误信息
     * @param detail - 错误详情
     */
    public static void trackError(String error, String detail) {
        // Type code 2 marks an error payload; the error text is added below under its own key.
        JSONObject params = buildPayload(2,
                StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
        try {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), error);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackJson(params);
    }

    /**
     * 构建事件数据包
     * @param eventType - 事件类型
     * @param event - 事件名称
     * @param detail - 事件详情
     * @return JSONObject 构建好的事件数据
     */
    private static JSONObject buildPayload(int eventType, String event, String detail) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), event);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sessionId);
            // Null and empty detail both take the default branch, so the detail field is present
            // either way.
            if (detail != null && !detail.isEmpty()) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), detail);
            } else {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            // The caller still gets the object, holding every field put before the failure.
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 通过JSON发送事件数据
     * @param params - 包含事件数据的JSONObject
     */
    private static void trackJson(JSONObject params) {
        // Every payload goes out under the same decoded event name through the SDK's shared
        // instance; the type code tells events and errors apart.
        SensorsDataAPI.sharedInstance()
                .track(StringDecoder.decode(new byte[]{},
                new byte[]{}), params);
        // Debug-only formatting of the payload; it does not change what is tracked.
        if (DebugFlags.isDebugEnabled()) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + JsonUtils.formatJson(params.toString());
        }
    }
}
