/*
 * Sends a POST with an empty JSON body to an address passed through encryptDefault from the
 * NetworkClient base. It reports the outcome through the caller's success and error callbacks. The
 * getKey and getIv overrides supply a key from DeviceInfoBuilder and a decoded IV to the
 * NetworkClient contract.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;

import org.json.JSONObject;

public class JsonRequestTask extends NetworkClient {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonRequestTask(Context context) {
        super(context);
    }

    /**
     * Builds and runs the request in one chain. Any exception thrown while building or executing
     * is logged, printed, and passed to errorCallback wrapped in a VolleyError, so callers see a
     * single error path. With a null errorCallback the failure is only logged.
     */
    public void requestJson(RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        String url = this.encryptDefault(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject params = new JSONObject();
            // Volley's DefaultRetryPolicy(30000, 1, 1.0F) means a 30-second first timeout and one
            // retry. With multiplier 1.0 the retry's timeout grows by 30000 × 1.0, to 60 seconds.
            JsonRequestBuilder.newBuilder(AppBootstrap.getApplication())
                    .setUrl(url)
                    .setParams(params)
                    .setResponseListener(successCallback)
                    .setErrorListener(errorCallback)
                    .setHttpMethod(com.android.volley.Request.Method.POST)
                    .setDeviceInfo(new DefaultRetryPolicy(30000, 1, 1.0F))
                    .build().execute();
        } catch (Exception e) {
            DebugLog3.logException(TAG, e);
            e.printStackTrace();
            if (errorCallback != null) {
                errorCallback.onError(new VolleyError(e));
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public String getKey() {
        long startTime = System.currentTimeMillis();
        String key = DeviceInfoBuilder.getStateTokenG();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return key;
    }

    @Override
    public String getIv() {
        long startTime = System.currentTimeMillis();
        String iv = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return iv;
    }
}
