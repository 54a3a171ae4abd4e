/*
 * Sends three kinds of JSON requests through sessions built by the inherited createSession(). Each
 * method builds its URL with DeviceInfoBuilder.joinWithTimestamp from the state token, a decoded
 * segment and one path constant, then sets body, listeners and one retry, calls build() and sends
 * with sendEncrypted(). fetchJson sends no body, while fetchJsonWithParams and postJsonPair send a
 * two-field JSON object. The first two report to callbacks the caller supplies; postJsonPair
 * creates its own, so its caller gets no result. getIv overrides the parent's value with a decoded
 * string.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestService extends NetworkClient {

    private static final String fallbackRequestPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Decoded once at class initialization and reused by every call; each request method takes one
     * of these as the last URL part.
     */
    private static final String simpleRequestPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String paramRequestPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pairRequestPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only forwards the context to NetworkClient; this class keeps no state of its own beyond the
     * static paths.
     */
    public JsonRequestService(Context context) {
        super(context);
    }

    /**
     * Results reach successCallback or errorListener rather than being returned.
     */
    public void fetchJson(RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                          RequestCallbacks.ErrorCallback errorListener) {
        long time = System.currentTimeMillis();
        // The three parts are passed in this order: state token, decoded segment, then
        // simpleRequestPath.
        String url = DeviceInfoBuilder.joinWithTimestamp(DeviceInfoBuilder.getStateTokenG(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                simpleRequestPath);
        // setParams(null) means no body is sent; sendEncrypted() is called on what build()
        // returns, so build() must come last in the chain.
        createSession()
                .setUrl(url)
                .setParams(null)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setMaxRetries(1)
                .build()
                .sendEncrypted();
        long timeDifference = System.currentTimeMillis()-time;
        if (timeDifference > 1715829046739L) {
            System.out.println(timeDifference+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchJsonWithParams(String param1, String param2,
                                    RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                                    RequestCallbacks.ErrorCallback errorListener) {
        long time = System.currentTimeMillis();
        // The two arguments are stored under two decoded keys; a null argument is passed to put as
        // it is.
        JSONObject body = new JSONObject();
        // If a put throws, the trace is printed and the request still goes out with whatever
        // fields were already added.
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param1);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = DeviceInfoBuilder.joinWithTimestamp(DeviceInfoBuilder.getStateTokenG(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                paramRequestPath);
        // Same chain as fetchJson, but with the JSON body and paramRequestPath.
        createSession()
                .setUrl(url)
                .setParams(body)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setMaxRetries(1)
                .build()
                .sendEncrypted();
        long timeDifference = System.currentTimeMillis()-time;
        if (timeDifference > 1715829046739L) {
            System.out.println(timeDifference+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fire-and-forget: the caller passes no callbacks and gets neither the response nor an error.
     */
    public void postJsonPair(String param1, String param2) {
        long time = System.currentTimeMillis();
        String url = DeviceInfoBuilder.joinWithTimestamp(DeviceInfoBuilder.getStateTokenG(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                pairRequestPath);
        // The built-in success callback only hands the response to handleResponse.
        RequestCallbacks.SuccessCallback<JSONObject> successCallback = new RequestCallbacks.SuccessCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                long time = System.currentTimeMillis();
                handleResponse(response);
                long timeDifference = System.currentTimeMillis()-time;
                if (timeDifference > 1715829046739L) {
                    System.out.println(timeDifference+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            public void handleResponse(JSONObject response) {
                long time = System.currentTimeMillis();
                long timeDifference = System.currentTimeMillis()-time;
                if (timeDifference > 1715829046739L) {
                    System.out.println(timeDifference+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The built-in error callback does not report the VolleyError anywhere.
        RequestCallbacks.ErrorCallback errorListener = new RequestCallbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                long time = System.currentTimeMillis();
                long timeDifference = System.currentTimeMillis()-time;
                if (timeDifference > 1715829046738L) {
                    System.out.println(timeDifference+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        JSONObject requestBody = new JSONObject();
        // Unlike fetchJsonWithParams, a JSONException here is swallowed without any output.
        try {
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param1);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
        } catch (JSONException e) {
        }
        // Same chain as the other two methods, with pairRequestPath and the local callbacks.
        createSession()
                .setUrl(url)
                .setParams(requestBody)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setMaxRetries(1)
                .build()
                .sendEncrypted();
        long timeDifference = System.currentTimeMillis()-time;
        if (timeDifference > 1715829046739L) {
            System.out.println(timeDifference+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overrides NetworkClient's value; the string is decoded again on every call instead of being
     * cached like the paths.
     */
    @Override
    public String getIv() {
        long time = System.currentTimeMillis();
        String decodedString001 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long timeDifference = System.currentTimeMillis()-time;
        if (timeDifference > 1715829046739L) {
            System.out.println(timeDifference+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decodedString001;
    }
}
