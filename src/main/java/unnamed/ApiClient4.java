/*
 * Builds Volley requests whose JSON payload is enriched, encrypted and Base64-encoded, then nested
 * in a device-info wrapper before being queued. Callers get the lazily created singleton and call
 * one of the two request methods. Each method builds the URL, takes a wrapper from
 * DeviceInfoHelper, puts the output of signRequestBody into it and passes it through
 * wrapEncryptedPayload. It then adds the resulting ServerJsonRequest to the inherited queue and
 * returns a RequestCanceller for it.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import com.android.volley.DefaultRetryPolicy;

public class ApiClient4 extends BaseNetworkHolder {
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile ApiClient4 instance = null;


    public static ApiClient4 getInstance() {
        if (instance == null) {
            synchronized (ApiClient4.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (instance == null) {
                    instance = new ApiClient4();
                }
            }
        }
        return instance;
    }

    private ApiClient4() {
        super(AppUtils2.getApplication());
    }

    @Override
    public String getTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Adds three fields (cipher IV, OAID, current time in milliseconds) to the caller's object in
     * place, encrypts its JSON text and returns the Base64 form. If anything throws, the plain
     * JSON text is returned instead, and any fields already put stay in the object.
     */
    private String signRequestBody(JSONObject jsonObject) {
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys.sdkCipherIv);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getOaidCompat(context));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] encryptKey = Encryptor2.encrypt(jsonObject.toString().getBytes(), 3);


            // NO_WRAP keeps the Base64 output on a single line so it can be stored as one JSON
            // string value.
            byte[] bodyBytes = Base64.encode(encryptKey, Base64.NO_WRAP);
            return new String(bodyBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 对做完加密和签名的数据体放入到http请求中
     * 生成请求加入线程队列
     */
    public RequestCanceller createSignedRequest(JSONObject jsonObject, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) throws Exception {
        String url = DeviceInfoHelper.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DebugFlags2.isEnabled());
        JSONObject postJson = DeviceInfoHelper.buildWrappedInfo(context);
        int confId = AppPrefs.getInstance().getIntPref();
        // The stored int preference is written into the caller's object before signing, so it ends
        // up inside the encrypted payload; the caller's object is changed.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), confId);

        postJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signRequestBody(jsonObject));

        JSONObject postBody = DeviceInfoHelper.wrapEncryptedPayload(postJson, DebugFlags2.isEnabled());
        ServerJsonRequest request = new ServerJsonRequest(url,
                postBody, successCallback, errorCallback);
        request.setDebugEnabled(true);
        queue.add(request);
        return RequestCanceller.of(request);
    }

    /**
     * 创建不附加配置id的请求，超时5000ms且不重试
     */
    public RequestCanceller createUnsignedRequest(JSONObject jsonObject, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) throws Exception {
        String url = DeviceInfoHelper.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DebugFlags2.isEnabled());
        JSONObject postJson = DeviceInfoHelper.buildWrappedInfo(context);
        postJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signRequestBody(jsonObject));
        JSONObject postBody = DeviceInfoHelper.wrapEncryptedPayload(postJson, DebugFlags2.isEnabled());
        ServerJsonRequest request = new ServerJsonRequest(url,
                postBody, successCallback, errorCallback);
        request.setDebugEnabled(true);
        // 5000 ms timeout, 0 retries and backoff multiplier 0 replace the 10000 ms policy that the
        // ServerJsonRequest constructor set.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 0, 0f);
        request.setRetryPolicy(retryPolicy);
        queue.add(request);
        return RequestCanceller.of(request);
    }
}
