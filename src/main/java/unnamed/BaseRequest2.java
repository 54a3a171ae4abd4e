/*
 * Assembles and queues a Volley request from configuration gathered in a Builder. A subclass
 * builder's build() creates the concrete request, whose constructor copies every builder field
 * into the request. execute() then runs three steps in order. encodeBody() builds a signed JSON
 * body from device info and server time. buildParams() wraps either the array or the object
 * parameters. The subclass createRequest() turns both into a Request, which is added to the queue.
 * Builder fields reassigned after build() do not affect an already built request, though any JSON
 * objects passed in are the same references.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for HTTP requests created through a {@link Builder}
 * 
 * @param <T> Concrete subclass type
 * @param <U> Response data type
 */
public abstract class BaseRequest2<T extends BaseRequest2<T, U>, U> {
    
    // Request configuration
    public JSONObject params;
    /**
     * When this array is non-null and non-empty, buildParams uses it instead of params.
     */
    public JSONArray arrayParams;
    @NonNull public String url;
    public RequestCallbacks.SuccessCallback<U> responseListener;
    public RequestCallbacks.ErrorCallback errorListener;
    public Context context;
    /**
     * Stored under this name for subclasses to read in createRequest; the base class does not
     * touch it after construction.
     */
    public DefaultRetryPolicy deviceInfo;
    public RequestQueue requestQueue;
    /**
     * Copied as given, with no bounds check here; the builder default is 0.
     */
    public int retryCount;
    /**
     * Holds a Request.Method constant; the builder sets POST unless setHttpMethod changes it.
     */
    public int httpMethod;
    public boolean shouldCache;

    /**
     * Computed once, when the class is initialised, from StringDecoder.
     */
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Copies the builder field by field, so a subclass build() must pass a fully configured
     * builder; no field is checked for null here.
     */
    public BaseRequest2(Builder<T, U> builder) {
        this.params            = builder.params;
        this.arrayParams            = builder.arrayParams;
        this.url            =             builder.url;
        this.responseListener            = builder.responseListener;
        this.errorListener            = builder.errorListener;
        
        this.context           = builder.context;
        this.deviceInfo         = builder.deviceInfo;
        this.requestQueue         = builder.requestQueue;
        this.retryCount          =             builder.retryCount;
        this.httpMethod      =             builder.httpMethod;
        this.shouldCache         = builder.shouldCache;
    }

    /**
     * Builds the request and adds it to the request queue
     */
    public final void execute() {
        // Every method here brackets its work with two timestamps and prints the elapsed
        // milliseconds only when they exceed a fixed threshold. Otherwise nothing is printed.
        long ts0 = System.currentTimeMillis();
        
        try {
            // The body is encoded first and with false, so Convert.encode is used rather than
            // encodeFast.
            String body = encodeBody(false);
            JSONObject params = buildParams();
            Request<?> request = createRequest(body, params);
            // Only JSONException is caught below, so requestQueue must be non-null and
            // createRequest must not throw anything else.
            requestQueue.add(request);
        } catch (JSONException e) {
            // On a JSON failure nothing is queued, and errorListener is not called from here, so
            // the caller gets no callback.
            e.printStackTrace();
        }
        
        long ts1 = System.currentTimeMillis();
        if (ts1 - ts0 > 1715829046688L) {
            System.out.println(ts1 - ts0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Build request parameters
     */
    public JSONObject buildParams() {
        long ts0 = System.currentTimeMillis();
        
        JSONObject result;
        // For example, an array [1, 2] goes to wrapArray. An empty array has length 0 and falls
        // through to wrapInObject(params), even when params was never set.
        if (arrayParams != null && arrayParams.length() > 0) {
            result = DeviceInfoBuilder.wrapArray(arrayParams);
        } else {
            result = DeviceInfoBuilder.wrapInObject(params);
        }
        
        long ts1 = System.currentTimeMillis();
        if (ts1 - ts0 > 1715829046688L) {
            System.out.println(ts1 - ts0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Encode request body
     * @param useFastEncode Selects which Convert method encodes the JSON
     */
    public String encodeBody(boolean useFastEncode) throws JSONException {
        // The flag picks the encoder; execute always passes false.
        long ts0 = System.currentTimeMillis();
        
        // Build initial JSON
        JSONObject json = DeviceInfoBuilder.buildDeviceInfoJson(context);
        // The server time is put before conversion, so the converted value below is computed from
        // JSON that already holds it.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServerClock.getInstance().getCurrentTime());
        
        // Attach the converted form of the JSON
        String converted = useFastEncode ? Convert.encodeFast(json) : Convert.encode(json);
        // The converted string is added to the same object it was derived from. The conversion
        // therefore saw the device info and time, but not this field.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), converted);
        
        // Sign the request
        SignatureHelper.signRequest(json);
        
        // Serialised only after signRequest returns, so the string includes whatever signRequest
        // changed in json.
        String result = json.toString();
        
        long ts1 = System.currentTimeMillis();
        if (ts1 - ts0 > 1715829046688L) {
            System.out.println(ts1 - ts0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Create the concrete Volley request
     * @param body Encoded request body
     * @param params Request parameters
     */
    public abstract Request<?> createRequest(String body, JSONObject params);

    /**
     * Base builder class for HTTP requests
     */
    public static abstract class Builder<T extends BaseRequest2<T, U>, U> {
        
        /**
         * POST is the default when setHttpMethod is never called.
         */
        public int httpMethod = Request.Method.POST;
        
        /**
         * Left at 0 unless setRetryCount is called.
         */
        public int retryCount;
        
        public boolean shouldCache;
        public RequestQueue requestQueue;
        public Context context;
        public JSONArray arrayParams;
        public JSONObject params;
        public DefaultRetryPolicy deviceInfo;
        public RequestCallbacks.ErrorCallback errorListener;
        public RequestCallbacks.SuccessCallback<U> responseListener;
        public String url;
        
        /**
         * The context and queue are required up front. The remaining fields are optional and keep
         * their Java defaults, null or 0, except httpMethod and shouldCache.
         */
        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            // Caching is on by default; setShouldCache(false) turns it off.
            shouldCache = true;
        }

        /**
         * Each setter returns Builder<T, U> rather than the subclass type, so a chain can only
         * reach methods declared here. The abstract build() still yields T.
         */
        public Builder<T, U> setUrl(String url) {
            long ts0 = System.currentTimeMillis();
            
            // Stored as given; a null or unset url is copied into the request's @NonNull field
            // without a check.
            this.url = url;
            
            long ts1 = System.currentTimeMillis();
            if (ts1 - ts0 > 1715829046688L) {
                System.out.println(ts1 - ts0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setRetryCount(int retryCount) {
            long ts0 = System.currentTimeMillis();
            
            this.retryCount = retryCount;
            
            long ts1 = System.currentTimeMillis();
            if (ts1 - ts0 > 1715829046688L) {
                System.out.println(ts1 - ts0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setParams(JSONObject params) {
            long ts0 = System.currentTimeMillis();
            
            this.params = params;
            
            long ts1 = System.currentTimeMillis();
            if (ts1 - ts0 > 1715829046688L) {
                System.out.println(ts1 - ts0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setHttpMethod(int httpMethod) {
            long ts0 = System.currentTimeMillis();
            
            this.httpMethod = httpMethod;
            
            long ts1 = System.currentTimeMillis();
            if (ts1 - ts0 > 1715829046688L) {
                System.out.println(ts1 - ts0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setErrorListener(RequestCallbacks.ErrorCallback errorListener) {
            long ts0 = System.currentTimeMillis();
            
            this.errorListener = errorListener;
            
            long ts1 = System.currentTimeMillis();
            if (ts1 - ts0 > 1715829046688L) {
                System.out.println(ts1 - ts0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setResponseListener(RequestCallbacks.SuccessCallback<U> responseListener) {
            long ts0 = System.currentTimeMillis();
            
            this.responseListener = responseListener;
            
            long ts1 = System.currentTimeMillis();
            if (ts1 - ts0 > 1715829046688L) {
                System.out.println(ts1 - ts0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Setting a non-empty array here makes buildParams ignore any object passed to setParams.
         */
        public Builder<T, U> setArrayParams(JSONArray arrayParams) {
            long ts0 = System.currentTimeMillis();
            
            this.arrayParams = arrayParams;
            
            long ts1 = System.currentTimeMillis();
            if (ts1 - ts0 > 1715829046688L) {
                System.out.println(ts1 - ts0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setShouldCache(boolean shouldCache) {
            long ts0 = System.currentTimeMillis();
            
            this.shouldCache = shouldCache;
            
            long ts1 = System.currentTimeMillis();
            if (ts1 - ts0 > 1715829046688L) {
                System.out.println(ts1 - ts0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Accepts a DefaultRetryPolicy, which the request keeps in its field of the same name.
         */
        public Builder<T, U> setDeviceInfo(DefaultRetryPolicy deviceInfo) {
            long ts0 = System.currentTimeMillis();
            
            this.deviceInfo = deviceInfo;
            
            long ts1 = System.currentTimeMillis();
            if (ts1 - ts0 > 1715829046688L) {
                System.out.println(ts1 - ts0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Build the concrete request type
         */
        public abstract T build();
    }
}
