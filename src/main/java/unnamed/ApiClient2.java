/*
 * Queues a request whose body carries device information plus three fields of a TestMatchInfo,
 * sent to a signed URL through the queue inherited from BaseNetworkHolder. getInstance lazily
 * creates one shared client with double-checked locking, and the volatile field makes the finished
 * object visible to other threads. The constructor is public, so other instances can still be
 * made.
 */
package unnamed;

import org.json.JSONObject;

public class ApiClient2 extends BaseNetworkHolder {
    private volatile static ApiClient2 instance;

    public ApiClient2() {
        super(AppUtils2.getApplication());
    }

    public static ApiClient2 getInstance() {
        if (null == instance) {
            synchronized (ApiClient2.class) {
                if (null == instance) {
                    instance = new ApiClient2();
                }
            }
        }
        return instance;
    }


    @Override
    public String getTag() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }


    public RequestCanceller postRequest(TestMatchInfo testMatchInfo, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) throws Exception {
        // The URL is built from a decoded base string, this holder's request tag and the debug
        // flag.
        String url = DeviceInfoHelper.buildSignedString(StringDecoder.decode(new byte[]{},new byte[]{}), getRequestTag(), DebugFlags2.isDebug());
        //设备通用信息
        final JSONObject postBody = DeviceInfoHelper.buildWrappedInfo(context);

        postBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), testMatchInfo.isMatch);
        postBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), testMatchInfo.owner);
        postBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), testMatchInfo.testName);

        // The body is passed through DeviceInfoHelper.wrapEncryptedPayload before queuing, and the
        // returned canceller lets the caller drop the request.
        ServerJsonRequest task = new ServerJsonRequest(url, DeviceInfoHelper.wrapEncryptedPayload(postBody, DebugFlags2.isDebug()), successCallback, errorCallback);
        task.setDebugEnabled(true);
        queue.add(task);
        return RequestCanceller.of(task);
    }
}
