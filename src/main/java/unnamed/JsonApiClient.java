/*
 * Extends NetworkClient to supply a key and an IV and to send JSON POST requests. getKey returns a
 * token from DeviceInfoBuilder and getIv returns a decoded string. Each post method gets its URL
 * from encryptDefault applied to a decoded path and puts one or two values into a JSONObject under
 * decoded keys. It then passes the URL, params, callbacks, POST and a Volley retry policy to
 * JsonRequestBuilder, which builds and executes the request. A JSONException while filling the
 * params is reported to the error callback as a VolleyError.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonApiClient extends NetworkClient {

    public JsonApiClient(Context context) {
        super(context);
    }

    @Override
    public String getKey() {
        long startTime = System.currentTimeMillis();// 记录开始时间
        // The key is fetched on every call rather than cached, so it reflects whatever
        // DeviceInfoBuilder returns at that moment.
        String result = DeviceInfoBuilder.getStateTokenG();
        long endTime = System.currentTimeMillis();// 记录结束时间
        long usedTime = endTime - startTime;// 耗时
        if (usedTime > 1715829046469L){
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getIv() {
        long startTime = System.currentTimeMillis();// 记录开始时间
        // The IV is decoded again on each call rather than held in a field.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();// 记录结束时间
        long usedTime = endTime - startTime;// 耗时
        if (usedTime > 1715829046469L){
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @description: post 请求参数拼接json请求数据
     */
    public void postJsonWithTwoParams(String firstValue, String secondValue, RequestCallbacks.SuccessCallback<JSONObject>
            successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();// 记录开始时间
        // The result of encryptDefault is used directly as the request URL.
        String api = encryptDefault(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            // Android's JSONObject.put removes the key when the value is null, so a null argument
            // is left out of the body instead of being sent.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
            // The retry policy has a 15000 ms initial timeout, 1 retry and a backoff multiplier of
            // 1.0. Volley's DefaultRetryPolicy therefore gives the retry 15000 + 15000 × 1.0 =
            // 30000 ms.
            JsonRequestBuilder.newBuilder(AppBootstrap.getApplication()).setUrl(api).setParams(params).setResponseListener(successCallback).setErrorListener(errorCallback)
                    .setHttpMethod(com.android.volley.Request.Method.POST)
                    .setDeviceInfo(new DefaultRetryPolicy(1000 * 15, 1, 1.0F)).
                        build().execute();
        } catch (JSONException e) {
            // Callers may pass no error callback; in that case a JSON failure is dropped silently
            // and no request is built.
            if (errorCallback != null) {
                errorCallback.onError(new VolleyError(e));
            }
        }
        long endTime = System.currentTimeMillis();// 记录结束时间
        long usedTime = endTime - startTime;// 耗时
        if (usedTime > 1715829046469L){
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param value
     * @param successCallback
     * @param errorCallback
     * @description: post请求参数拼接json请求数据
     */
    public void postJsonWithParam(String value, RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                                  RequestCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();// 记录开始时间
        // The URL is built the same way as in postJsonWithTwoParams.
        String api = encryptDefault(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            // Only one value goes into the body; the request is otherwise configured like
            // postJsonWithTwoParams, with the same 15 s, one-retry policy.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            JsonRequestBuilder.newBuilder(AppBootstrap.getApplication())
                    .setUrl(api)
                    .setParams(params)
                    .setResponseListener(successCallback)
                    .setErrorListener(errorCallback).setHttpMethod(com.android.volley.Request.Method.POST)
                    .setDeviceInfo(new DefaultRetryPolicy(1000 * 15, 1, 1.0F)).build().execute();
        } catch (JSONException e) {
            // As above, a null error callback means a params failure is silently ignored and
            // nothing is sent.
            if (errorCallback != null) {
                errorCallback.onError(new VolleyError(e));
            }
        }
        long endTime = System.currentTimeMillis();// 记录结束时间
        long usedTime = endTime - startTime;// 耗时
        if (usedTime > 1715829046469L){
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
