/*
 * Network client that sends two encrypted JSON requests. Each one decodes a path suffix, encrypts
 * it with encryptWithSecondKey and sends the result as the URL of a session from createSession.
 * The caller's success and error callbacks are attached to that session. The two requests differ
 * only in their suffix and retry count, and getIv supplies the IV string that this subclass
 * overrides.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class JsonApiClient2 extends NetworkClient {
    private final String requestTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonApiClient2(Context context) {
        super(context);
    }

    public void fetchJsonPrimary(RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        final String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The URL passed to the session is the encrypted form, not the plain suffix.
        String encryptedSuffix = encryptWithSecondKey(suffix);

        createSession()
                .setUrl(encryptedSuffix)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setMaxRetries(1)
                .build()
                .sendEncrypted();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchJsonSecondary(RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        final String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encryptedSuffix = encryptWithSecondKey(suffix);

        // This session is built with the same chain but no retries, so the first failure goes to
        // errorListener.
        createSession()
                .setUrl(encryptedSuffix)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setMaxRetries(0)
                .build()
                .sendEncrypted();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getIv() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
