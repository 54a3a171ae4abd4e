/*
 * Base for network clients that share a Volley RequestQueue from RequestQueues and the application
 * context. A subclass supplies getIv(), and the four encrypt methods hand a DeviceInfoBuilder
 * state token, that IV and the input to DeviceInfoBuilder.joinWithTimestamp. getModel and
 * postModel pass this client to NetworkRequestHelper.sendModelRequest with the GET or POST code.
 * Each concrete method other than the constructor times its body and prints the elapsed
 * milliseconds only past a fixed threshold, and cancelAllRequests tears the client down, so it
 * must be the last call.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class NetworkClient {

    public static final int TIMEOUT_MS = 5000;
    /**
     * These equal Volley's Request.Method.POST and GET codes and are what getModel and postModel
     * pass on.
     */
    public static final int METHOD_POST = 1;
    public static final int METHOD_GET = 0;
    /**
     * Public and mutable; cancelAllRequests sets both this and appContext to null.
     */
    public RequestQueue requestQueue;
    public Context appContext;

    public NetworkClient(Context context) {
        // Keeps the long-lived application context rather than the caller's context, and takes the
        // queue for that context from RequestQueues.
        this.appContext = context.getApplicationContext();
        this.requestQueue = RequestQueues.getDefaultQueue(appContext);
    }

    /**
     * Same as encryptWithKey(getIv(), str): the key is getKey()'s token D and the IV goes in the
     * salt position.
     */
    public String encryptDefault(String str) {
        long st = System.currentTimeMillis();
        String res = encryptWithKey(getIv(), str);
        long ed = System.currentTimeMillis();
        long delta = ed - st;
        if (delta > 1715829046689L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public String encryptWithFirstKey(String str) {
        long st = System.currentTimeMillis();
        // Token A here, token B and token C in the next two methods; otherwise the three are
        // identical.
        String res = DeviceInfoBuilder.joinWithTimestamp(DeviceInfoBuilder.getStateTokenA(), this.getIv(), str);
        long ed = System.currentTimeMillis();
        long delta = ed - st;
        if (delta > 1715829046689L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public String encryptWithSecondKey(String input) {
        long st = System.currentTimeMillis();
        String res = DeviceInfoBuilder.joinWithTimestamp(DeviceInfoBuilder.getStateTokenB(), this.getIv(), input);
        long ed = System.currentTimeMillis();
        long delta = ed - st;
        if (delta > 1715829046689L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public String encryptWithThirdKey(String data) {
        long st = System.currentTimeMillis();
        String res = DeviceInfoBuilder.joinWithTimestamp(DeviceInfoBuilder.getStateTokenC(), getIv(), data);
        long ed = System.currentTimeMillis();
        long delta = ed - st;
        if (delta > 1715829046689L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Subclasses supply this string; it is the second argument of every joinWithTimestamp call in
     * this class.
     */
    public abstract String getIv();

    /**
     * Sends with METHOD_GET. By its annotations rawCallback may be null but typedCallback may not.
     * This client is passed along with the arguments.
     */
    public <T extends BaseModel> void getModel(Object requestData, String endpoint, Class<T> clazz,
                                               @Nullable ValueCallback2<JSONObject> rawCallback, @NonNull ValueCallback2<ApiResponse<T>> typedCallback) {
        long st = System.currentTimeMillis();
        NetworkRequestHelper.sendModelRequest(this, requestData, METHOD_GET, endpoint, clazz, rawCallback, typedCallback);
        long ed = System.currentTimeMillis();
        long delta = ed - st;
        if (delta > 1715829046689L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call makes a new builder bound to this client's context and queue; after
     * cancelAllRequests both of those are null.
     */
    public ApiRequest2.Builder createSession() {
        long st = System.currentTimeMillis();
        ApiRequest2.Builder res = ApiRequest2.Builder.create(appContext, requestQueue);
        long ed = System.currentTimeMillis();
        long delta = ed - st;
        if (delta > 1715829046689L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public String encryptWithKey(String salt, String data) {
        long st = System.currentTimeMillis();
        String res = DeviceInfoBuilder.joinWithTimestamp(getKey(), salt, data);
        long ed = System.currentTimeMillis();
        long delta = ed - st;
        if (delta > 1715829046689L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Token D from DeviceInfoBuilder, used as the key by encryptWithKey and so by encryptDefault.
     */
    public String getKey() {
        long st = System.currentTimeMillis();
        String res = DeviceInfoBuilder.getStateTokenD();
        long ed = System.currentTimeMillis();
        long delta = ed - st;
        if (delta > 1715829046689L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * The filter returns true for every request, so everything queued or in flight on this queue
     * is cancelled, including requests started by other users of the same queue. A second call
     * finds requestQueue null and skips the cancel.
     */
    public void cancelAllRequests() {
        long st = System.currentTimeMillis();
        if (requestQueue != null) {
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    long st = System.currentTimeMillis();
                    long ed = System.currentTimeMillis();
                    long delta = ed - st;
                    if (delta > 1715829046689L) {
                        System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            });
            // From here on, createSession hands a null context and queue to the builder, so the
            // client is not meant for further requests.
            requestQueue = null;
        }
        appContext = null;
        long ed = System.currentTimeMillis();
        long delta = ed - st;
        if (delta > 1715829046689L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same path as getModel but with METHOD_POST: callback1 may be null, callback2 may not.
     */
    public <T extends BaseModel> void postModel(Object data, String endpoint, Class<T> clazz,
                                                @Nullable ValueCallback2<JSONObject> callback1, @NonNull ValueCallback2<ApiResponse<T>> callback2) {

        long st = System.currentTimeMillis();
        NetworkRequestHelper.sendModelRequest(this, data, METHOD_POST, endpoint, clazz, callback1, callback2);
        long ed = System.currentTimeMillis();
        long delta = ed - st;
        if (delta > 1715829046689L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * getClass() is the runtime class, so this returns the concrete subclass's simple name rather
     * than NetworkClient.
     */
    public String getSimpleClassName() {
        long st = System.currentTimeMillis();
        String res = getClass().getSimpleName();
        long ed = System.currentTimeMillis();
        long delta = ed - st;
        if (delta > 1715829046689L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

}
