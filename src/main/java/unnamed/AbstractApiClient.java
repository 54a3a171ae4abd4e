/*
 * Abstract client that sends JSON payloads to a server and buffers reported statistics through a
 * shared StatWorker. report() queues a named stat in that worker, and flush() hands off to the
 * worker's flush. onJsonResult() posts a received JSON object as an encrypted POST request tagged
 * with the subclass's getApiPath(). Each request built by createRequest() also sends any JSON
 * given to its error-callback slot back into the same worker. Subclasses only have to supply
 * getApiPath().
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class AbstractApiClient extends NetworkClient implements JsonCallback, EventLogger {

    /**
     * Built in the field initializer, so it exists once super(context) returns and before any
     * method below can run; it gets this client as its first argument and null as its second.
     */
    private final StatWorker store = new StatWorker(this, null);

    public AbstractApiClient(Context context) {
        super(context);
    }

    /**
     * Static accessor so the anonymous callback in createRequest can reach the private worker of
     * the enclosing client.
     */
    public static StatWorker storeOf(AbstractApiClient client) {
        // Each method here measures its body's elapsed milliseconds and prints only when that
        // exceeds the constant, adding a suffix built by StringDecoder.
        long start = System.currentTimeMillis();
        StatWorker store = client.store;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715829045927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    /**
     * Returns a builder bound to the inherited appContext, which already carries a callback;
     * callers chain tag, body, method and listeners onto it before build().
     */
    public final JsonRequestLoader.Builder createRequest() {
        long start = System.currentTimeMillis();
        JsonRequestLoader.Builder builder = new JsonRequestLoader.Builder(appContext)
                .setErrorCallback(new RequestCallbacks.SuccessCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jSONObject) {
                        long start = System.currentTimeMillis();
                        handleJson(jSONObject);
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1715829045927L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleJson(JSONObject jSONObject) {
                        long start = System.currentTimeMillis();
                        // Queues the JSON in the enclosing client's worker through storeOf rather
                        // than the field, so responses from every request built here end up in the
                        // same store.
                        AbstractApiClient.storeOf(AbstractApiClient.this).enqueueJson(jSONObject);
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1715829045927L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715829045927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public void onJsonResult(JSONObject jSONObject) {
        long start = System.currentTimeMillis();
        createRequest()
                .setTag(getApiPath())
                .setJsonBody(jSONObject)
                .setMethod(Request.Method.POST)
                .setSuccessListener(new RequestCallbacks.SuccessCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jSONObject) {
                        long start = System.currentTimeMillis();
                        // A successful response is only logged at debug level; its body is not
                        // stored or returned.
                        handleJson(jSONObject);
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1715829045927L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleJson(JSONObject jSONObject) {
                        long start = System.currentTimeMillis();
                        DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1715829045927L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new RequestCallbacks.ErrorCallback() {
                    @Override
                    public void onError(VolleyError volleyError) {
                        long start = System.currentTimeMillis();
                        // Volley's getMessage() may be null, in which case string concatenation
                        // logs the text "null".
                        DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1715829045927L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build()
                .sendEncrypted();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715829045927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long start = System.currentTimeMillis();
        store.flush();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715829045927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final void report(String str, JSONObject jSONObject) {
        long start = System.currentTimeMillis();
        store.enqueueStat(str, jSONObject);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715829045927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each subclass supplies this path; onJsonResult uses it as the request tag.
     */
    public abstract String getApiPath();

    /**
     * Final, so subclasses cannot change the tag; the value is built by StringDecoder on each
     * call.
     */
    public final String getTag() {
        long start = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715829045927L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}
