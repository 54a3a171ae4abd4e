/*
 * Builds Volley requests that send a JSONObject as the request body and hand the reply back as a
 * JSONObject. JsonBuilder collects settings through BaseRequest2.Builder, and build2 checks them
 * before wrapping them in a JsonRequestBuilder. createRequest wraps deliverSuccess and
 * deliverError as callbacks and creates a JsonStringRequest with a retry policy. JsonStringRequest
 * passes the body through Convert.encode and can pass the reply through Convert.decode. It
 * compares a code field in the reply with its successCode, then forwards either the selected
 * result string, which a callback parses into a JSONObject, or a YGServerError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.DefaultRetryPolicy;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRequestBuilder extends BaseRequest2<JsonRequestBuilder, JSONObject> {

    /**
     * Takes the default RequestQueue for the context from RequestQueues and returns a JsonBuilder
     * bound to it. Callers set options on the builder and then call build or build2.
     */
    public static BaseRequest2.Builder<JsonRequestBuilder, JSONObject> newBuilder(Context context) {
        long start = System.currentTimeMillis();
        JsonRequestBuilder.JsonBuilder builder = new JsonRequestBuilder.JsonBuilder(context, RequestQueues.getDefaultQueue(context));
        long elapsed = System.currentTimeMillis()- start;
        if(elapsed> 1715829046694L)  System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return builder;
    }

    /**
     * super copies the builder's state. retryCount is then forced to 0. createRequest passes
     * retryCount as the successCode argument of JsonStringRequest, so unless it is changed later,
     * a reply whose code field is 0 counts as success.
     */
    public JsonRequestBuilder(BaseRequest2.Builder<JsonRequestBuilder,JSONObject> builder) {
        super(builder);
        retryCount = 0;
    }


    /**
     * Runs when the parsed reply reaches this request. If verbose logging is on, it logs the retry
     * count, url, params, tag and result, with null params or result logged as empty text. It then
     * forwards the result to responseListener. If no listener is set, the result is dropped
     * without notice.
     */
    private void deliverSuccess(String tag, JSONObject result) {
        long start = System.currentTimeMillis();
        if (DebugLog3.isEnabled()) {
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (result != null ? result.toString() : ""));
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (responseListener != null) {
            responseListener.onResponse(result);
        }
        long elapsed = System.currentTimeMillis()- start;
        if(elapsed> 1715829046694L)  System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Mirrors deliverSuccess for failures. It logs the same request details plus the error
     * message, or empty text when error is null, then forwards the error to errorListener if one
     * is set.
     */
    private void deliverError(String tag, VolleyError error) {
        long start = System.currentTimeMillis();
        if (DebugLog3.isEnabled()) {
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount);
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(error != null ? error.getMessage() : "").toString());
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis()- start;
        if(elapsed> 1715829046694L)  System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * mjs is the tag string and jsJO the body. Both lambdas capture the tag, so each delivered
     * result or error is logged against the request that produced it.
     */
    @Override
    public Request<?> createRequest(final String mjs, JSONObject jsJO) {
        long start = System.currentTimeMillis();
        RequestCallbacks.SuccessCallback<JSONObject> listener = (RequestCallbacks.SuccessCallback<JSONObject>) mjs1 -> deliverSuccess(mjs, mjs1);
        RequestCallbacks.ErrorCallback errorListener = mjs2 -> JsonRequestBuilder.this.deliverError(mjs, mjs2);
        // retryCount fills the successCode argument. shouldCache fills the parameter that
        // JsonStringRequest stores as its decodeResponse flag, not Volley's cache setting.
        JsonStringRequest request = new JsonStringRequest(httpMethod, url, jsJO,
                mjs, shouldCache, listener, errorListener, retryCount);
        // A non-null deviceInfo policy takes priority. Otherwise Volley's DefaultRetryPolicy gets
        // a 10000 ms timeout, 1 retry and a backoff multiplier of 1.0. With these values, the
        // first attempt waits 10000 ms and the retry waits 10000 + 10000 × 1.0 = 20000 ms.
        DefaultRetryPolicy retryPolicy = deviceInfo;
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1.0F));
        }
        if (DebugLog3.isEnabled()) {
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // When arrayParams is set it is logged instead of params.
            if (arrayParams != null) {
                DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.arrayParams.toString());
            } else {
                DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            }
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mjs);
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis()- start;
        if(elapsed> 1715829046694L)  System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return request;
    }


    /**
     * Extends the raw Builder type, so its inherited fields and build signature are untyped;
     * build2 gives callers the concrete type.
     */
    public static class JsonBuilder extends BaseRequest2.Builder {
        public JsonBuilder(Context context,RequestQueue queue) {
            super(context,queue);

        }

        /**
         * Replaces null params with an empty JSONObject, so a built request never holds null
         * params. It throws IllegalArgumentException only when url is null; an empty url string
         * passes this check.
         */
        public JsonRequestBuilder build2() {
            long start = System.currentTimeMillis();
            if(params==null){
                params = new JSONObject();
            }
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis()- start;
                if(elapsed> 1715829046694L)  System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw exception;
            }

            JsonRequestBuilder request = new JsonRequestBuilder(this);
            long elapsed = System.currentTimeMillis()- start;
            if(elapsed> 1715829046694L)  System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return request;
        }

        /**
         * Delegates to build2, so both entry points apply the same default and the same url check.
         */
        @Override
        public BaseRequest2 build(){
            long start = System.currentTimeMillis();
            JsonRequestBuilder request = build2();
            long elapsed = System.currentTimeMillis()- start;
            if(elapsed> 1715829046694L)  System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return request;
        }

    }


    /**
     * Extends the raw JsonRequest type. The payload is handled as a String throughout:
     * parseNetworkResponse returns Response<String> and deliverResponse casts its argument to
     * String.
     */
    public static class JsonStringRequest extends JsonRequest {

        public final static int DEFAULT_CODE = 0;
        /**
         * Starts at DEFAULT_CODE, but the constructor always overwrites it with its successCode
         * argument.
         */
        private int successCode = DEFAULT_CODE;
        /**
         * Holds the tag string, possibly with one key removed; getHeaders sends it as the only
         * header when it is non-empty.
         */
        private String authToken;
        /**
         * When true, the reply body goes through Convert.decode before JSON parsing.
         */
        private boolean decodeResponse;

        public JsonStringRequest(int method, String url, JSONObject jsonRequest, String mjs, boolean
                shouldCache, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorCallback errorListener, int successCode) {

            // jsonRequest must be non-null, since its toString is passed to Convert.encode to form
            // the body. The inner callback turns the result string into a JSONObject and routes a
            // JSONException to errorListener as a VolleyError. A null listener means nothing is
            // called.
            super(method, url, Convert.encode(jsonRequest.toString()), new RequestCallbacks.SuccessCallback<String>() {

                @Override
                public void onSuccess(String s) {
                    long start = System.currentTimeMillis();
                    if (listener != null) {
                        try {
                            listener.onResponse(new JSONObject(s));
                        } catch (JSONException e) {
                            errorListener.onErrorResponse(new VolleyError(e));
                        }
                    }
                    long elapsed = System.currentTimeMillis()- start;
                    if(elapsed> 1715829046694L)  System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }, errorListener);
            this.decodeResponse = shouldCache;
            if (DebugLog3.isEnabled()) {
                DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(jsonRequest.toString()));
            }
            this.successCode = successCode;
            // The raw tag is kept first, so the header value remains the tag unchanged if the JSON
            // handling below fails or finds nothing to remove.
            this.authToken = mjs;
            // If the tag parses as a JSON object and contains a certain key, that key is removed
            // and the object is serialized again as the header value. A tag that is not JSON
            // throws JSONException, which is swallowed, so the raw tag stays in place.
            try {
                JSONObject authToken = new JSONObject(mjs);
                if (authToken.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    authToken.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.authToken = authToken.toString();
                }
            } catch (JSONException e) {

            }
        }

        /**
         * The content type is a fixed string produced by StringDecoder.
         */
        @Override
        public String getBodyContentType() {
            long start = System.currentTimeMillis();
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis()- start;
            if(elapsed> 1715829046694L)  System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return s;
        }

        /**
         * With a non-empty authToken, the map holds that single header and nothing from
         * super.getHeaders. An empty or null token falls back to Volley's default headers.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long start = System.currentTimeMillis();
            Map<String, String> headers;
            if (!TextUtils.isEmpty(authToken)) {
                headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);
                long elapsed = System.currentTimeMillis()- start;
                if(elapsed> 1715829046694L)  System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }else{
                headers = super.getHeaders();
                long elapsed = System.currentTimeMillis()- start;
                if(elapsed> 1715829046694L)  System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        /**
         * The body bytes become a String using the platform default charset. With decodeResponse
         * set, a null result from Convert.decode on a non-empty body falls back to the raw text.
         * An empty body can still leave null here, which parseJsonResponse handles. Any exception,
         * including one from Convert, becomes a ParseError response, and cache headers come from
         * HttpHeaderParser.
         */
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long start = System.currentTimeMillis();
            try {

                String jsonString = null;
                if(decodeResponse){
                    jsonString = Convert.decode(new String(response.data));
                    if(response.data.length>0 && jsonString == null) jsonString = new String(response.data);
                }else{
                    jsonString = new String(response.data);
                }

                Response<String> result = Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
                long elapsed = System.currentTimeMillis()- start;
                if(elapsed> 1715829046694L)  System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            } catch (Exception e) {
                Response<String> error = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis()- start;
                if(elapsed> 1715829046694L)  System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return error;
            }
        }

        /**
         * Volley calls this with the String produced by parseNetworkResponse; it goes to
         * parseJsonResponse rather than straight to the listener.
         */
        @Override
        public void deliverResponse(Object obj) {
            long start = System.currentTimeMillis();
            parseJsonResponse((String) obj);
            long elapsed = System.currentTimeMillis()- start;
            if(elapsed> 1715829046694L)  System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * 解析json
         */
        public void parseJsonResponse(String jsonStr) {
            // A null string is replaced by a fixed StringDecoder value before delivery, so the
            // listener is still called.
            long start = System.currentTimeMillis();
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonStr);
            if (jsonStr == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis()- start;
                if(elapsed> 1715829046694L)  System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // optInt returns 0 when the key is missing or not numeric. With the default
                // successCode of 0, a reply with no code field therefore takes the success branch.
                int errCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (errCode == successCode) {
                    //success
                    String result = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // optString returns "" for a missing key, so an absent result, an empty one,
                    // or one equal to a fixed string is all replaced by the same fixed value
                    // before delivery.
                    if (result == null || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result) || "".equals(result)) {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        super.deliverResponse(result);
                    }

                } else {
                    //error
                    String errMessage = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Any code other than successCode becomes a YGServerError carrying that code
                    // and the reply's message field. It goes through Volley's deliverError, which
                    // reaches JsonRequestBuilder.deliverError through the captured errorListener.
                    YGServerError serverError = new YGServerError();
                    serverError.setErrorCode(errCode);
                    serverError.setMessage(errMessage);
                    deliverError(serverError);

                }

            } catch (Exception ex) {
                // Catches both malformed JSON and any exception thrown during delivery inside the
                // try. Each becomes a ParseError whose stack trace is copied from the cause, so
                // logs point to where the failure began.
                if (DebugLog3.isEnabled())
                    ex.printStackTrace();
                ParseError exception = new ParseError(ex);
                exception.setStackTrace(ex.getStackTrace());
                deliverError(exception);
            }
            long elapsed = System.currentTimeMillis()- start;
            if(elapsed> 1715829046694L)  System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
