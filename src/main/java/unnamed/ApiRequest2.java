/*
 * Builds and sends a JSON HTTP request through Volley whose body is a device-information object
 * from DeviceInfoBuilder, stamped with the current time, given an encrypted or encoded copy of
 * itself from Convert, and passed to SignatureHelper.signRequest. Callers get a Builder from
 * createBuilder or Builder.create, set the url, params, callbacks and retry settings, call build,
 * then call sendEncrypted or sendPlain. Each send assembles the body with buildBody and the
 * wrapped parameters with buildParams, builds a JsonBodyRequest with createRequest, and adds it to
 * the request queue. Replies and failures come back through onSuccess and onError, which log the
 * exchange and forward it to the optional listeners.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is public and non-final and is copied once from the Builder in the constructor. Each
 * send reads the fields afresh, so reassigning one after build changes what the next send uses.
 */
public class ApiRequest2 {
    /**
     * Log tag for every verbose log call in this class; its text comes from StringDecoder when the
     * class loads.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * build() rejects a null url, so a built instance starts with one. The androidx annotation is
     * a lint hint and enforces nothing at runtime.
     */
    @NonNull
    public String url;
    /**
     * Used by buildParams only when arrayParams is null or empty; build() replaces a null value
     * with an empty JSONObject.
     */
    public JSONObject jsonParams;
    /**
     * When non-empty, this takes precedence over jsonParams in buildParams.
     */
    public JSONArray arrayParams;
    public int maxRetries;

    public Context context;
    public RequestCallbacks.SuccessCallback<JSONObject> successListener;
    public RequestCallbacks.ErrorCallback errorListener;
    /**
     * Queue that both send methods add to; createBuilder fills it from
     * RequestQueues.getDefaultQueue.
     */
    public RequestQueue requestQueue;
    public int method;
    /**
     * Optional; when it is null, createRequest installs its own 10-second, one-retry policy.
     */
    public DefaultRetryPolicy retryPolicy;

    /**
     * Reads each setting through the Builder's static accessors; Builder.build calls this after it
     * defaults params and checks the url.
     */
    public ApiRequest2(Builder builder) {
        this.jsonParams = Builder.getParams(builder);
        this.arrayParams = Builder.getArrayParams(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMaxRetries(builder);
        this.maxRetries = Builder.getMethod(builder);

    }

    /**
     * Shortcut for Builder.create that uses the queue returned by RequestQueues.getDefaultQueue,
     * so callers need only a Context.
     */
    public static Builder createBuilder(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
		Builder create = Builder.create(context, RequestQueues.getDefaultQueue(context));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed milliseconds are printed only when they exceed the fixed threshold; the same
        // guard wraps most methods in this file.
        if (currentTimeMillis2 > 1715829046691L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return create;
    }

    /**
     * Success path for the request made in createRequest. requestBody is the exact string captured
     * when the request was built, so the log pairs what was sent with what came back. The method
     * logs the method, url, params, body and response, then hands the response to successListener.
     */
    private void onSuccess(String requestBody, JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Prints an empty string for a null jsonParams instead of calling toString on null.
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody);
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no listener set, a successful response is only logged and then dropped.
        if (successListener != null) {
            successListener.onSuccess(response);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046691L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure counterpart of onSuccess: it logs the same request details plus the error message,
     * then forwards the VolleyError.
     */
    private void onError(String requestBody, VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody);
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null errorListener means failures are visible only in the verbose log.
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046691L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends asynchronously, and the result arrives later through onSuccess or onError. If
     * buildBody throws JSONException, the stack trace is printed and nothing is queued, so no
     * callback ever runs for this call.
     */
    public final void sendEncrypted() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // true makes buildBody use Convert.encrypt rather than Convert.encode.
            String requestBody = buildBody(true);
            JSONObject params = buildParams();

            Request<?> request = createRequest(requestBody, params);

            // Volley runs the request off the calling thread and add returns at once, so this
            // method does not wait for a response.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046691L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as sendEncrypted except that buildBody(false) selects Convert.encode; the parameters,
     * callbacks and error handling are identical.
     */
    public final void sendPlain() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            String requestBody = buildBody(false);
            JSONObject params = buildParams();

            Request<?> request = createRequest(requestBody, params);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046691L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the parameter payload. A non-empty arrayParams is wrapped by
     * DeviceInfoBuilder.wrapArray; otherwise jsonParams goes through wrapInObject. For example, an
     * arrayParams of [] has length 0, so jsonParams is used even though the array is not null.
     */
    public JSONObject buildParams() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject params;
        if (arrayParams != null && arrayParams.length() > 0) {
            params = DeviceInfoBuilder.wrapArray(arrayParams);
        } else {
            params = DeviceInfoBuilder.wrapInObject(jsonParams);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046691L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Starts from the device-information object for context and adds the current time. It then
     * converts the whole object, timestamp included, with Convert.encrypt or Convert.encode. That
     * string is stored back in the same object under a second key, and the object is signed and
     * serialised. A JSONException from put propagates to the send methods, which catch it.
     */
    public String buildBody(boolean encrypt) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject j = DeviceInfoBuilder.buildDeviceInfoJson(context);
        // The timestamp goes in before conversion, so the converted string covers it, and two
        // calls made in different milliseconds give different bodies.
        j.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        // r is computed while j does not yet hold the converted entry, so the converted copy never
        // contains itself.
        String r = encrypt ? Convert.encrypt(j) : Convert.encode(j);
        j.put(StringDecoder.decode(new byte[]{}, new byte[]{}), r);

        // sign the assembled payload
        SignatureHelper.signRequest(j);
        // Serialised after signing, so any change signRequest makes to j appears in the returned
        // text.
        String toString = j.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046691L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toString;
    }

    /**
     * Wraps method, url, the wrapped parameters, the body and maxRetries in a JsonBodyRequest and
     * logs what will be sent. It does not enqueue the request; sendEncrypted and sendPlain do that
     * with the returned object.
     */
    public Request<?> createRequest(String requestBody, JSONObject params) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both lambdas capture requestBody and this instance, so the callbacks can log the sent
        // body, and the ApiRequest2 stays reachable until Volley delivers a result.
        Request<JSONObject> request = new JsonBodyRequest(method, url, params, requestBody, response -> onSuccess(requestBody, response), error -> {
            onError(requestBody, error);
        }, maxRetries);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // Volley's DefaultRetryPolicy grows the timeout by timeout times the multiplier on
            // each retry. Here the first try allows 10,000 ms, and the single retry allows 10,000
            // + 10,000 × 1 = 20,000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(10_000, 1, 1f));
        }
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Logs arrayParams whenever it is non-null, even when empty; otherwise it logs jsonParams.
        if (arrayParams != null) {
            DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
        } else {
            DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
        }
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody);
        DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046691L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Collects the settings for ApiRequest2. Instances come only from create, because the
     * constructor is private. Until a setter runs, maxRetries is 1, method is 0 (Volley's
     * Request.Method.GET), and the retry policy, callbacks and params are null.
     */
    public static class Builder {
        private Context context;
        private String url;
        private JSONObject params;
        private JSONArray arrayParams;
        private RequestCallbacks.SuccessCallback<JSONObject> successListener;
        private RequestCallbacks.ErrorCallback errorListener;
        private int maxRetries = 1;
        private DefaultRetryPolicy retryPolicy;
        private RequestQueue requestQueue;
        private int method = 0;

        /**
         * Static accessors like this one are what the ApiRequest2 constructor reads; each returns
         * its field unchanged. This one returns the raw SuccessCallback type, so assigning it to
         * the typed field is an unchecked conversion.
         */
        public static RequestCallbacks.SuccessCallback getSuccessListener(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            RequestCallbacks.SuccessCallback<JSONObject> jSONObjectSuccessCallback = builder.successListener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046690L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jSONObjectSuccessCallback;
        }

        /**
         * Returns the builder's own JSONObject reference, so the built request and the builder
         * share one params object.
         */
        public static JSONObject getParams(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            JSONObject jSONObject = builder.params;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046690L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jSONObject;
        }

        public static int getMaxRetries(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            int i = builder.maxRetries;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046690L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            RequestQueue requestQueue = builder.requestQueue;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046690L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestQueue;
        }

        public static JSONArray getArrayParams(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            JSONArray jSONArray = builder.arrayParams;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046690L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jSONArray;
        }

        public static DefaultRetryPolicy getRetryPolicy(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            DefaultRetryPolicy retryPolicy = builder.retryPolicy;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046690L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retryPolicy;
        }

        public static RequestCallbacks.ErrorCallback getErrorListener(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            RequestCallbacks.ErrorCallback errorCallback = builder.errorListener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046690L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorCallback;
        }

        public static int getMethod(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            int i = builder.method;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046690L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        /**
         * Stores the context and the queue; every other setting keeps its default until a setter
         * changes it.
         */
        public static Builder create(Context context, RequestQueue requestQueue) {
            long currentTimeMillis = System.currentTimeMillis();
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046690L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public static Context getContext(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Context context = builder.context;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046690L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return context;
        }

        public static String getUrl(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            String str = builder.url;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046690L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }

        /**
         * Private, so create is the only entry point and a queue is always assigned together with
         * the context.
         */
        private Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            long currentTimeMillis = System.currentTimeMillis();
            this.url = url;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046690L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setParams(JSONObject params) {
            long currentTimeMillis = System.currentTimeMillis();
            this.params = params;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046690L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Accepts any int without validation.
         */
        public Builder setMaxRetries(int maxRetries) {
            long currentTimeMillis = System.currentTimeMillis();
            this.maxRetries = maxRetries;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046690L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Fills a null params with an empty JSONObject, so a built request's jsonParams starts
         * non-null. A null url is rejected with IllegalArgumentException before any instance is
         * made. Context, callbacks and queue are not checked. The builder can be reused, and later
         * builds share the same params object.
         */
        public ApiRequest2 build() {
            long currentTimeMillis = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                // The exception is created first and thrown only after the timing guard, so
                // elapsed time is still checked on this path.
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829046690L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }
            ApiRequest2 apiRequest2 = new ApiRequest2(this);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715829046690L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiRequest2;
        }

        public Builder setErrorListener(RequestCallbacks.ErrorCallback errorListener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.errorListener = errorListener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046690L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Takes a Volley Request.Method value without checking it; the default of 0 is GET.
         */
        public Builder setMethod(int method) {
            long currentTimeMillis = System.currentTimeMillis();
            this.method = method;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046690L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A non-empty array here makes buildParams ignore whatever setParams supplied.
         */
        public Builder setArrayParams(JSONArray arrayParams) {
            long currentTimeMillis = System.currentTimeMillis();
            this.arrayParams = arrayParams;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046690L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Optional; onSuccess checks for null before calling it.
         */
        public Builder setSuccessListener(RequestCallbacks.SuccessCallback<JSONObject> successListener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.successListener = successListener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046690L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overrides the default policy in createRequest; passing null brings that default back.
         */
        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long currentTimeMillis = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046690L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
