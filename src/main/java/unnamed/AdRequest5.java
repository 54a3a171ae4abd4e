/*
 * Sends a JSON parameter object to a server endpoint through the session builder inherited from
 * NetworkClient, and forwards named events to EventManager. postRequest wraps the caller's
 * parameters under a single key and sends them encrypted with one retry. The given callbacks are
 * the only route by which the caller learns the outcome.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequest5 extends NetworkClient {

    /**
     * Used as the log tag when building the request body fails.
     */
    private final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdRequest5(Context context) {
        super(context);
    }

    public void postRequest(
            JSONObject parameters,
            RequestCallbacks.SuccessCallback<JSONObject> successCallback,
            RequestCallbacks.ErrorCallback errorCallback
    ) {
        long startTime = System.currentTimeMillis();
        // The endpoint string is decoded and then passed through the inherited encryptWithFirstKey
        // before it is used as the URL.
        String url = encryptWithFirstKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            // The caller's parameters are nested one level down under this key rather than sent as
            // the top-level body.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), parameters);
            createSession()
                    .setUrl(url)
                    .setParams(body)
                    .setSuccessListener(successCallback)
                    .setErrorListener(errorCallback)
                    .setMaxRetries(1)
                    .build()
                    .sendEncrypted();
        } catch (JSONException e) {
            // When building the body fails the request is never sent, so neither callback is
            // invoked.
            DebugLog3.logException(tag, e);
            e.printStackTrace();
        }
        // Elapsed time is printed only when it is greater than this fixed threshold.
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829046137L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void send(String name, JSONObject data) {
        long startTime = System.currentTimeMillis();
        // appContext is not declared here and comes from the parent class.
        EventManager.getInstance(appContext).trackEvent(name, data);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829046137L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the parent class with a fixed value, decoded again on every call rather than
     * cached.
     */
    @Override
    public String getIv() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829046137L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
