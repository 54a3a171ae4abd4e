/*
 * Volley JSON request that gunzips responses, checks a nested head object and routes the outcome
 * to the success or error callback, logging through AdLogger2. Volley calls parseNetworkResponse
 * first and, on success, deliverResponse. deliverResponse counts code 1 with error 0 as success;
 * anything else becomes a CommonServerError built by buildServerError. Both constructors keep the
 * url and body text for logging and set a 10000 ms no-retry policy.
 */
package unnamed;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.DefaultRetryPolicy;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端的json 请求
 * 响应头中 code 为 1 且 error 为 0 时成功，否则按服务端错误回调
 */
public class ServerJsonRequest extends JsonObjectRequest {
    /**
     * Value of the head's code field that, together with an error of 0, counts as success.
     */
    public static final int DEFAULT_FLAG = 1;
    private boolean debugEnabled = false;
    private String url;
    private String bodyString;


    /**
     * Reads the error code and message from the head object. A missing key gives 0 and an empty
     * message through optInt and optString. Error code 4 additionally shows the message as a
     * toast. The whole response is logged with the url and body before the error is returned.
     */
    public static CommonServerError buildServerError(String url, String bodyString, JSONObject response, JSONObject data, int code) {
        int errorCode = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String servererror = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (errorCode == 4) {
            ToastUtils2.showToast(AppUtils2.getApplication(), servererror);
        }
        CommonServerError commonServerError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
        commonServerError.setStatus(code);
        commonServerError.setErrorCode(errorCode);
        commonServerError.setMessage(servererror);
        if (DebugFlags2.isEnabled()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + servererror + "   " + url);
        }
        AdLogger2.getInstance().logJson(url, bodyString, response);
        return commonServerError;
    }


    /**
     * Same as the four-argument constructor, plus debugEnabled set to true.
     */
    public static ServerJsonRequest create(String url, JSONObject body, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        ServerJsonRequest request = new ServerJsonRequest(url, body, successCallback, errorCallback);
        request.setDebugEnabled(true);

        return request;
    }


    private void initRetryPolicy() {
        // 10000 ms timeout, 0 retries and multiplier 0, so Volley makes one attempt and never
        // retries.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10000, 0, 0f);
        setRetryPolicy(retryPolicy);
    }


    public ServerJsonRequest(int method, String url, JSONObject body, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        super(method, url, body, successCallback, errorCallback);
        this.url = url;
        // Replacing null here only affects bodyString for logging; the super call already received
        // the original, possibly null, body.
        if (body == null) {
            body = new JSONObject();
        }
        bodyString = body.toString();
        initRetryPolicy();
    }

    public ServerJsonRequest(String url, JSONObject body, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        // Without a method argument, JsonObjectRequest picks GET when body is null and POST
        // otherwise.
        super(url, body, successCallback, errorCallback);
        this.url = url;
        if (body == null) {
            body = new JSONObject();
        }
        bodyString = body.toString();
        DebugLog2.logInfo(body.toString());
        initRetryPolicy();
    }

    @Override
    public String getCacheKey() {
        // The cache key is a decoded prefix plus the URL; the prefix chosen depends on
        // debugEnabled.
        if (debugEnabled) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
        }
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {


            // The body is decompressed before parsing. Any failure, such as data that is not gzip
            // or text that is not JSON, becomes a ParseError that Volley passes to the error path.
            String jsonString = FileUtils3.gunzipToString(response.data);
            // parseCacheHeaders takes cache metadata from the HTTP response headers.
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(JSONObject jsonObject) {

        try {
            DebugLog2.logInfo(jsonObject.toString());
            if (DebugFlags2.isEnabled()) {
                String responseInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
                responseInfo = String.format(responseInfo, url, bodyString, jsonObject.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                responseInfo = "\n" + responseInfo;
            }
            // getJSONObject throws JSONException when the head object is missing, which the catch
            // below turns into a ParseError delivered to the error callback.
            JSONObject headObject = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int code = headObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A missing error field defaults to 0, so a head holding only code 1 counts as
            // success.
            int error = headObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);


            if (code == DEFAULT_FLAG && error == 0) {
                super.deliverResponse(jsonObject);
            } else {
                CommonServerError responseError = buildServerError(url, bodyString, jsonObject, headObject, code);
                // Calling super.deliverError here skips this class's deliverError override and its
                // debug logging.
                super.deliverError(responseError);
            }
            // 服务端错误 下发请求信息
            if (DebugFlags2.isEnabled()) {
                // This code is read from the top-level object, not from the head object.
                int errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (errorCode > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + toString());
                }

            }
            // Runs after both success and server-error delivery, so every parsed response is
            // logged.
            AdLogger2.getInstance().logResponse(url, bodyString, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError volleyError) {
        // The error callback runs first; only afterwards, in debug mode, is a formatted message
        // with url, body and error logged.
        super.deliverError(volleyError);
        if (DebugFlags2.isEnabled()) {
            String errorInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
            errorInfo = String.format(errorInfo, url, bodyString, volleyError.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String lineInfo = "\n" + errorInfo;
            AdLogger2.getInstance().logInfo(url, errorInfo);
        }
    }
}
