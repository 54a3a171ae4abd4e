/*
 * Sends JSON bodies as encrypted POST requests through the NetworkClient session builder. Each
 * public method wraps the caller's payload in a fresh JSONObject under fixed keys, logs it with
 * DebugLog3, and sends it with the caller's success and error callbacks. The methods differ only
 * in that wrapping. postJsonWithFlag adds a boolean true, postJson wraps the payload alone, and
 * postEventData adds an event name and text-encodes the payload with StringCodec. getIv overrides
 * NetworkClient to supply a constant string.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.DefaultRetryPolicy;

public class JsonRequestSender extends NetworkClient {
    /**
     * Tag passed to DebugLog3 for every request body this class logs.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public JsonRequestSender(Context context) {
        super(context);
    }

    public void postJsonWithFlag(JSONObject payload, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = encryptWithSecondKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DebugLog3.logDebug(cacheKey, JsonFormatter.format(body.toString()));
        // Volley's DefaultRetryPolicy(15000, 1, 1.0f) means a 15 s timeout, one retry, and a
        // backoff multiplier of 1.0, so the retry also waits 15 s.
        createSession().setUrl(url).setParams(body).setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f)).setSuccessListener(successCallback).setErrorListener(errorCallback).setMaxRetries(1).build().sendEncrypted();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postJson(JSONObject payload, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = encryptWithSecondKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        try {
            // Same as postJsonWithFlag but without the boolean key.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DebugLog3.logDebug(cacheKey, JsonFormatter.format(body.toString()));
        createSession().setUrl(url).setParams(body).setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f)).setSuccessListener(successCallback).setErrorListener(errorCallback).setMaxRetries(1).build().sendEncrypted();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postEventData(String eventName, JSONObject payload, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = encryptWithSecondKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            // A null payload sends only the event name; the encoded text and the flag are added
            // only when a payload exists.
            if (payload != null) {
                String encodeText = StringCodec.encodeText(payload.toString());
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodeText);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            // If encoding or either put throws, the raw payload object is put instead; the flag is
            // set only if its put, the last step, had already succeeded.
            e.printStackTrace();
            try {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        // Logs the plain, unencoded payload, and only when AppBootstrap.isFeatureOn is true. Any
        // failure here is swallowed, so logging never blocks the send.
        if (AppBootstrap.isFeatureOn() && payload != null) {
            try {
                JSONObject logBody = new JSONObject();
                logBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                logBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
                DebugLog3.logDebug(cacheKey, JsonFormatter.format(logBody.toString()));
            } catch (Exception ignored) {
            }
        }
        createSession().setUrl(url).setParams(body).setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f)).setSuccessListener(successCallback).setErrorListener(errorCallback).setMaxRetries(1).build().sendEncrypted();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.NetworkClient
    public String getIv() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
