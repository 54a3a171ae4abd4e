/*
 * Builds and sends POST requests through JsonRequestBuilder, with one method for each shape of
 * request body. Each method gets its URL from encryptDefault, which passes the DeviceInfoBuilder
 * state token, the value of getIv and a decoded string to DeviceInfoBuilder.joinWithTimestamp.
 * Results reach the caller only through the success and error callbacks passed in. The appContext
 * inherited from NetworkClient supplies the builder's context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestHelper extends NetworkClient {

    public ApiRequestHelper(Context context) {
        super(context);
    }

    public void fetchBiddingResponse(RequestCallbacks.SuccessCallback<String> successCallback,
                                     RequestCallbacks.ErrorCallback errorCallback) {
        // Sends an empty JSON object as the body, and turns the response into a string with
        // toString before passing it to the success callback.
        String url = encryptDefault(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonRequestBuilder.newBuilder(appContext)
                .setUrl(url)
                .setParams(new JSONObject())
                .setResponseListener(response -> successCallback.onSuccess(response.toString()))
                .setErrorListener(errorCallback)
                .setHttpMethod(com.android.volley.Request.Method.POST)
                .build()
                .execute();
    }

    public void requestWithParam(String params,
                                 RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                                 RequestCallbacks.ErrorCallback errorCallback) {
        String url = encryptDefault(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject paramObject = new JSONObject();
        // A failed put is only printed, so the request is still sent with whatever keys were set
        // before the failure.
        try {
            paramObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonRequestBuilder.newBuilder(appContext)
                .setUrl(url)
                .setParams(paramObject)
                .setHttpMethod(com.android.volley.Request.Method.POST)
                .setResponseListener(successCallback)
                .setErrorListener(errorCallback)
                .build()
                .execute();
    }

    public void requestWithParamList(String params, List<String> paramArray,
                                     RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                                     RequestCallbacks.ErrorCallback errorCallback) {
        String url = encryptDefault(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            // The array key is added only for a non-null, non-empty list, so an empty list gives
            // the same body as requestWithParam. It shares a try with the first put, so if that
            // put fails the array is skipped too.
            if (paramArray != null && paramArray.size() > 0) {
                paramObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(paramArray));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonRequestBuilder.newBuilder(appContext)
                .setUrl(url)
                .setParams(paramObject)
                .setHttpMethod(com.android.volley.Request.Method.POST)
                .setResponseListener(successCallback)
                .setErrorListener(errorCallback)
                .build()
                .execute();
    }

    @Override
    public String encryptDefault(String decryptData) {
        return DeviceInfoBuilder.joinWithTimestamp(DeviceInfoBuilder.getStateTokenE(), getIv(), decryptData);
    }

    @Override
    public String getIv() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
