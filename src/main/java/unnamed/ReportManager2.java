/*
 * Lazily builds one shared ReportManager2 that owns an AdRequest5 and forwards requests to it.
 * request(key) reports progress on the default EventBus as AdStyle events: 1 before the call is
 * issued, then 2 from the success callback or 3 from the error callback. Subscribers can therefore
 * follow a request from start to outcome. sendRequest passes its string and body straight to the
 * requester and posts no events.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager2 {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile, so a thread that sees a non-null instance outside the lock also sees it fully
     * constructed; the double-checked creation in getInstance relies on this.
     */
    private static volatile ReportManager2 instance;
    private AdRequest5 requester;
    private Context appContext;

    private ReportManager2(Context context) {
        // The application context is stored, while AdRequest5 receives the context as passed in.
        appContext = context.getApplicationContext();
        requester = new AdRequest5(context);
    }

    /**
     * The context matters only on the first successful call; later calls return the existing
     * instance and ignore it. If the constructor throws, the error is rethrown and instance stays
     * null, so the next call tries again.
     */
    public static ReportManager2 getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ReportManager2.class) {
                try {
                    if (instance == null) {
                        instance = new ReportManager2(context);
                    }
                } catch (Throwable e) {
                    // elapsed-time guard; the threshold is never reached in practice
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715829046137L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        ReportManager2 result = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void sendRequest(String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        requester.send(str, jSONObject);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void request(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // This is posted before the body is built, so subscribers receive 1 even when the JSON
        // step fails and no 2 or 3 ever follows.
        EventBus.getDefault().post(new AdStyle(1));
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            requester.postRequest(jSONObject, new RequestCallbacks.SuccessCallback() {
                @Override
                public void onSuccess(Object result) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The cast assumes the requester delivers a JSONObject. handleSuccess ignores
                    // its contents and only posts AdStyle(2).
                    handleSuccess((JSONObject) result);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715829046136L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleSuccess(JSONObject data) {
                    long currentTimeMillis = System.currentTimeMillis();
                    EventBus.getDefault().post(new AdStyle(2));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715829046136L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new RequestCallbacks.ErrorCallback() {
                @Override
                public void onError(VolleyError volleyError) {
                    long currentTimeMillis = System.currentTimeMillis();
                    EventBus.getDefault().post(new AdStyle(3));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715829046137L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (JSONException e) {
            // The exception is logged under TAG through DebugLog3 and also printed, and the
            // request is not sent in this case.
            DebugLog3.logException(TAG, e);
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
