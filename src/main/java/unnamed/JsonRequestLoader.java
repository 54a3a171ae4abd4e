/*
 * Builds a Volley request that sends a JSON body and routes its outcome to callbacks supplied
 * through the nested Builder. The Builder passes URL, body, method, retry count, retry policy and
 * an ErrorCallback to an ApiRequest2 builder, and keeps two SuccessCallback<JSONObject> instances
 * of its own. createRequest wraps the call in a JsonBodyRequest whose listeners log the method,
 * URL, parameters, tag and outcome, then pass the result to the inherited successListener or
 * errorListener. The constructor replaces successListener with a wrapper that passes the most
 * recently built parameters to one stored callback and the response to the other. The parameter
 * object stays null until buildParams has run.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.RequestCallbacks.ErrorCallback;
import unnamed.RequestCallbacks.SuccessCallback;

/**
 * Subclass of ApiRequest2 created through Builder.build; it reads the inherited method, url,
 * jsonParams, arrayParams, maxRetries, retryPolicy and listener fields, which are not declared
 * here.
 */
public final class JsonRequestLoader extends ApiRequest2 {

    /**
     * Holds the JSONObject returned by the last buildParams call, not a server reply; it is null
     * until buildParams runs.
     */
    private JSONObject lastResponse;
    /**
     * Set by Builder.setSuccessListener; the wrapper built in the constructor passes it the
     * JSONObject that the wrapper receives.
     */
    private final SuccessCallback<JSONObject> successListener2;
    /**
     * Set by Builder.setErrorCallback; it has the SuccessCallback type, and the wrapper passes it
     * lastResponse, which holds the built parameters, not an error.
     */
    private final SuccessCallback<JSONObject> errorListener2;

    /**
     * The superclass is configured from the builder's ApiRequest2.Builder first, so the inherited
     * fields are in place before the two callbacks are copied.
     */
    public JsonRequestLoader(Builder builder) {
        super(Builder.getConfig(builder));
        this.successListener2 = Builder.getSuccessListener(builder);
        this.errorListener2 = Builder.getErrorListener(builder);
        // Replaces the inherited successListener with a wrapper; the private onSuccess passes
        // responses to whatever this field holds.
        this.successListener = new SuccessCallback() {
            @Override
            public void onSuccess(Object data) {
                deliver((JSONObject) data);
            }

            // Calls errorListener2 with lastResponse first, then successListener2 with the data,
            // and skips either one that is null. For example, if buildParams returned {"a":1} and
            // the data is {"ok":true}, errorListener2 gets {"a":1} and then successListener2 gets
            // {"ok":true}.
            public void deliver(JSONObject undeliveredParcelable) {
                if (JsonRequestLoader.getErrorListener(JsonRequestLoader.this) != null) {
                    JsonRequestLoader.getErrorListener(JsonRequestLoader.this).onResponse(JsonRequestLoader.getLastResponse(JsonRequestLoader.this));
                }
                if (JsonRequestLoader.getSuccessListener(JsonRequestLoader.this) != null) {
                    JsonRequestLoader.getSuccessListener(JsonRequestLoader.this).onResponse(undeliveredParcelable);
                }
            }
        };
    }

    /**
     * Static accessor the anonymous wrapper uses to reach errorListener2; it returns a raw
     * SuccessCallback.
     */
    public static SuccessCallback getErrorListener(JsonRequestLoader jsonRequestLoader) {
        return jsonRequestLoader.errorListener2;
    }

    /**
     * Called by the JsonBodyRequest response lambda. It logs each request detail, writing empty
     * text for null params or a null response, then forwards the response.
     */
    private void onSuccess(String tag, JSONObject response) {
        // Log the success response
        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + method);
        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + url);
        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (this.jsonParams != null ? this.jsonParams.toString() : ""));
        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + tag);
        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (response != null ? response.toString() : ""));
        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Read into a local variable so the null check and the call use the same reference.
        SuccessCallback<JSONObject> listener = this.successListener;
        if (listener != null) {
            listener.onResponse(response);
        }
    }


/**
 * Error counterpart of onSuccess, with the same log sequence. A null error is logged as empty text
 * but is still passed to the listener.
 */
private void onError(String tag, VolleyError error) {
        // Log the error response
        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + method);
        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + url);
        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (this.jsonParams != null ? this.jsonParams.toString() : ""));
        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + tag);
        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (error != null ? error.getMessage() : ""));
        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // errorListener is the inherited ErrorCallback set through Builder.setErrorListener;
        // errorListener2 is not used on this path.
        ErrorCallback listener = this.errorListener;
        if (listener != null) {
            listener.onError(error);
        }
    }

    /**
     * Gives the wrapper access to lastResponse, which holds the built parameters, or null before
     * buildParams has run.
     */
    public static JSONObject getLastResponse(JsonRequestLoader jsonRequestLoader) {
        return jsonRequestLoader.lastResponse;
    }

    public static SuccessCallback getSuccessListener(JsonRequestLoader jsonRequestLoader) {
        return jsonRequestLoader.successListener2;
    }

    /**
     * Builds the request but does not queue it. The body argument is sent as given; jsonParams and
     * arrayParams are only logged. Both lambdas capture tag, so the callbacks log the tag this
     * request was built with.
     */
    @Override
    public Request<?> createRequest(String tag, JSONObject body) {
        Request<JSONObject> page = new JsonBodyRequest(method, url, body, tag, response -> onSuccess(tag, response), error -> onError(tag, error), this.maxRetries);
        DefaultRetryPolicy retryPolicy2 = this.retryPolicy;
        if (retryPolicy2 != null) {
            page.setRetryPolicy(retryPolicy2);
        } else {
            // Fallback when no policy is set: Volley's DefaultRetryPolicy(30000, 0, 1.0f) means a
            // 30-second timeout, zero retries and a backoff multiplier of 1.0.
            page.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        }
        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + method);
        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + url);

        // Check if arrayParams is not null and log it
        if (this.arrayParams != null) {
            // arrayParams takes precedence in the log. jsonParams is logged only when no array
            // body is set, and empty text is logged when both are null.
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + arrayParams.toString());
        } else {
            // Log jsonParams if arrayParams is null
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (this.jsonParams != null ? this.jsonParams.toString() : ""));
        }

        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + tag);

        DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // The request is returned with its retry policy already applied.
        return page;
    }


    /**
     * Caches the superclass result so a later delivery can pass it to errorListener2; each call
     * overwrites the previous value.
     */
    @Override
    public JSONObject buildParams() {
        JSONObject createParams = super.buildParams();
        lastResponse = createParams;
        return createParams;
    }

    /**
     * Most setters forward to an ApiRequest2.Builder; only the two SuccessCallbacks are kept here
     * for the JsonRequestLoader constructor to read.
     */
    public static class Builder {
        private SuccessCallback<JSONObject> successListener;
        private SuccessCallback<JSONObject> errorListener;
        private final ApiRequest2.Builder config;

        /**
         * config is created from the context right away, so every setter can forward to it
         * immediately.
         */
        public Builder(Context context) {
            this.config = ApiRequest2.createBuilder(context);
        }

        /**
         * Static accessors read by the JsonRequestLoader constructor.
         */
        public static ApiRequest2.Builder getConfig(Builder builder) {
            return builder.config;
        }

        public static SuccessCallback getSuccessListener(Builder builder) {
            return builder.successListener;
        }

        public static SuccessCallback getErrorListener(Builder builder) {
            return builder.errorListener;
        }

        /**
         * Each call creates a new loader from the builder's current config and callbacks.
         */
        public JsonRequestLoader build() {
            return new JsonRequestLoader(this);
        }

        /**
         * Stores the string through setUrl, so it becomes the URL, not a request tag.
         */
        public Builder setTag(String str) {
            this.config.setUrl(str);
            return this;
        }

        public Builder setJsonBody(JSONObject jSONObject) {
            this.config.setParams(jSONObject);
            return this;
        }

        /**
         * Forwards the int to setMaxRetries, not to the HTTP method.
         */
        public Builder setMethod(int i) {
            this.config.setMaxRetries(i);
            return this;
        }

        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            this.config.setRetryPolicy(retryPolicy);
            return this;
        }

        /**
         * This ErrorCallback goes into config and is reached through onError; it is separate from
         * setErrorCallback.
         */
        public Builder setErrorListener(ErrorCallback errorListener) {
            this.config.setErrorListener(errorListener);
            return this;
        }

        /**
         * Forwards the int to config.setMethod, not to a retry setting.
         */
        public Builder setRetries(int i) {
            this.config.setMethod(i);
            return this;
        }

        /**
         * createRequest only logs the array body; the body it sends comes from its caller.
         */
        public Builder setJsonArrayBody(JSONArray jSONArray) {
            this.config.setArrayParams(jSONArray);
            return this;
        }

        public Builder setSuccessListener(SuccessCallback<JSONObject> successListener) {
            this.successListener = successListener;
            return this;
        }

        /**
         * Stores a SuccessCallback that receives the built parameters when the wrapper delivers a
         * success.
         */
        public Builder setErrorCallback(SuccessCallback<JSONObject> successCallback) {
            this.errorListener = successCallback;
            return this;
        }
    }
}
