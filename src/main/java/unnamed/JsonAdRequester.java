/*
 * Sends a signed, wrapped JSON request through one shared network holder that is built lazily and
 * bound to the application context. requestJson adds three caller values to the device info, wraps
 * the payload, queues the request and returns a handle that can cancel it.
 */
package unnamed;

import org.json.JSONObject;

public class JsonAdRequester extends BaseNetworkHolder {
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile JsonAdRequester instance;

    private JsonAdRequester() {
        super(AppUtils2.getApplication());
    }

    public static JsonAdRequester getInstance() {
        if (instance == null) {
            synchronized (JsonAdRequester.class) {
                if (instance == null) {
                    instance = new JsonAdRequester();
                }
            }
        }
        return instance;
    }

    @Override
    public String getTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestCanceller requestJson(String str, String str2, int i, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) throws Exception {
        // Signed from the request tag and the debug flag.
        String signedString = DeviceInfoHelper.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DebugFlags2.isDebug());
        JSONObject params = DeviceInfoHelper.buildWrappedInfo(this.context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        ServerJsonRequest httpTask = new ServerJsonRequest(signedString, DeviceInfoHelper.wrapEncryptedPayload(params, DebugFlags2.isDebug()), successCallback, errorCallback);
        httpTask.setDebugEnabled(true);
        // Results arrive through the callbacks, not through the return value.
        this.queue.add(httpTask);
        return RequestCanceller.of(httpTask);
    }
}
