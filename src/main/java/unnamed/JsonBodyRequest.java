/*
 * A Volley JSON request that gunzips and parses the response, then checks a status-code field
 * against an expected value before passing the result on. A matching code delivers the data
 * object, or an empty object, to the success callback; any other code becomes a YGServerError
 * carrying the code and message. The route string, stripped of one key when it parses as JSON,
 * replaces all default headers as a single header. Each override times itself and prints only past
 * a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBodyRequest extends JsonObjectRequest {
    private String requestBody;
    /**
     * The value of the response's code field that counts as success; the short constructor uses 0.
     */
    private int expectedCode = CODE_SUCCESS;
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_UNKNOWN = -1;
    public static final int CODE_ERROR = -3;
    public static final int CODE_AUTH_FAILED = -4;
    public static final int CODE_TIMEOUT = -2;

    public JsonBodyRequest(int version, String session, JSONObject requestBody, String route,
                           RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                           RequestCallbacks.ErrorCallback errorCallback) {
        this(version, session, requestBody, route, successCallback, errorCallback, CODE_SUCCESS);
    }

    public JsonBodyRequest(int version, String session, JSONObject requestBody, String route,
                           RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                           RequestCallbacks.ErrorCallback errorCallback, int expectedCode) {
        // JsonObjectRequest receives the first three arguments as HTTP method, URL and request
        // body, and the callbacks as its listeners.
        super(version, session, requestBody, successCallback, errorCallback);
        // The raw route is kept unless it parses as a JSON object containing the key below, in
        // which case that key is removed and the object is re-serialized. A route that is not JSON
        // keeps its raw text, because the exception is caught.
        this.requestBody = route;
        try {
            JSONObject header = new JSONObject(route);
            if (header.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                header.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.requestBody = header.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.expectedCode = expectedCode;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        // A non-empty value replaces the parent's headers entirely with this one header; a null or
        // empty value falls back to the parent's headers.
        if (!TextUtils.isEmpty(requestBody)) {
            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestBody);
            long elapsed = System.currentTimeMillis() - startTime;
            // prints only when the call took implausibly long
            if (elapsed > 1715829046695L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
        Map<String, String> headers = super.getHeaders();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    public void deliverJsonResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (DebugLog3.isEnabled()) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        }
        try {
            // optInt returns 0 for a missing or non-numeric field, so with the default
            // expectedCode of 0, a response that has no code field still counts as success.
            int codeLabel = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (codeLabel == expectedCode) {
                String dataStr = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // optString returns an empty string for a missing field, so a missing data field
                // also delivers an empty object instead of null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{})
                        .equals(dataStr) || "".equals(dataStr)) {
                    super.deliverResponse(new JSONObject());
                } else {
                    // optJSONObject returns null when the value is not an object, such as an array
                    // or a number, so the success callback can receive null.
                    JSONObject result = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    super.deliverResponse(result);
                }
            } else {
                // On a code mismatch, the server's code and message go to the error listener
                // rather than the success callback.
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError serverError = new YGServerError();
                serverError.setErrorCode(codeLabel);
                serverError.setMessage(message);

                deliverError(serverError);
            }
        } catch (Exception e) {
            if (DebugLog3.isEnabled()) {
                e.printStackTrace();
            }
            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        // Volley's delivery goes through the status-code check, so callers never see the raw
        // envelope.
        deliverJsonResponse(response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        Response<JSONObject> parsed;
        String jsonCompressed;
        try {
            // The response bytes must be gzip data holding JSON; a failure at either step yields a
            // ParseError response instead of an exception.
            jsonCompressed = FileUtils3.gunzipToString(response.data);
            JSONObject jsonObject = new JSONObject(jsonCompressed);
            parsed = Response.success(
                    jsonObject,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            Response<JSONObject> errorResponse = Response.error(new ParseError(e));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046695L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorResponse;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parsed;
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        // The body is the parent's serialization of the JSON object passed to the constructor.
        byte[] body = super.getBody();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    @Override
    public String getBodyContentType() {
        long startTime = System.currentTimeMillis();
        // A fixed content type overrides the one JsonObjectRequest would declare.
        String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentType;
    }
}
