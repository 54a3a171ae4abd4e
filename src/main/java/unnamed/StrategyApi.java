/*
 * Sends ad auto-strategy requests as POSTs. Each request method takes a text from readStrategyText
 * or readStrategyFileText and turns it into the request URL with encryptWithThirdKey. It then
 * queues either a JSON request or a protobuf request built through the project's request builders.
 * encryptWithThirdKey joins that text with getKey and getIv through
 * DeviceInfoBuilder.joinWithTimestamp, and getKey resolves its value through ServerHosts using the
 * host's screen height. The caller's success and error callbacks are handed straight to the built
 * request, so results reach the caller only through them.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;
import com.android.volley.DefaultRetryPolicy;

public class StrategyApi extends NetworkClient {

    public StrategyApi(Context context) {
        super(context);
    }

    /**
     * Returns one of two decoded constants chosen by useProtobuf. Only requestStrategyProto calls
     * it, always with true.
     */
    private String readStrategyText(boolean useProtobuf) {
        long t = System.currentTimeMillis();
        if (useProtobuf) {
            String result = StringDecoder.decode(
                    new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else {
            String result = StringDecoder.decode(
                    new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1715829046131L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * Uses the same pattern as readStrategyText. requestStrategyFile passes true and
     * requestStrategy passes false, so both branches are in use.
     */
    private String readStrategyFileText(boolean useProtobuf) {
        long t = System.currentTimeMillis();
        if (useProtobuf) {
            String result = StringDecoder.decode(
                    new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1715829046131L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else {
            String result = StringDecoder.decode(
                    new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1715829046131L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * Posts an empty JSON object with caching off; the listener receives a JSONObject.
     */
    public void requestStrategy(
            RequestCallbacks.SuccessCallback<JSONObject> listener,
            RequestCallbacks.ErrorCallback errorListener) {
        long t = System.currentTimeMillis();
        // Takes its text from readStrategyFileText with false, not from readStrategyText.
        String url = encryptWithThirdKey(readStrategyFileText(false));
        JSONObject body = new JSONObject();
        // setDeviceInfo gets a DefaultRetryPolicy with a 30000 ms initial timeout, up to 3 retries
        // and multiplier 1.0. Volley adds timeout × multiplier on each retry, so the attempts time
        // out after 30, 60, 120 and 240 seconds.
        JsonRequestBuilder
                .newBuilder(AppBootstrap.getApplication())
                .setUrl(url)
                .setParams(body)
                .setResponseListener(listener)
                .setShouldCache(false)
                .setErrorListener(errorListener)
                .setHttpMethod(com.android.volley.Request.Method.POST)
                .setDeviceInfo(new DefaultRetryPolicy(30000, 3, 1.0F))
                .build().execute();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715829046131L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void requestStrategyProto(
            RequestCallbacks.SuccessCallback<AdAutoStrategyProto.AdAutoStrategyResponse> listener,
            RequestCallbacks.ErrorCallback errorListener) {
        long t = System.currentTimeMillis();
        String url = encryptWithThirdKey(readStrategyText(true));
        // The request message is sent with no fields set. The response is parsed against
        // AdAutoStrategyResponse's default instance.
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        ((ProtobufRequest) ProtobufRequest
                .newBuilder(AppBootstrap.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setRequestMessage(builder.build())
                .setUrl(url)
                .setHttpMethod(com.android.volley.Request.Method.POST)
                .setResponseListener(listener)
                .setErrorListener(errorListener)
                .build()).execute();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715829046131L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns DeviceInfoBuilder.joinWithTimestamp(key, iv, originUrl) as the URL every request
     * method sends to, with the key and iv taken from getKey and getIv.
     */
    @Override
    public String encryptWithThirdKey(String originUrl) {
        long t = System.currentTimeMillis();
        String result = DeviceInfoBuilder.joinWithTimestamp(getKey(), getIv(), originUrl);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715829046131L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Both branches decode a constant and pass the screen height, the "strategy" name and that
     * constant to ServerHosts.resolve. The zero-height branch differs only in which constant it
     * decodes.
     */
    @Override
    public String getKey() {
        long t = System.currentTimeMillis();
        if (ServiceLocator.get(SdkHost.class).getScreenHeight() == 0) {
            String result = StringDecoder.decode(
                    new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1715829046131L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ServerHosts.resolve(ServiceLocator.get(SdkHost.class).getScreenHeight(), "strategy", result);
        }
        String result = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715829046131L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ServerHosts.resolve(ServiceLocator.get(SdkHost.class).getScreenHeight(), "strategy", result);
    }

    /**
     * Protobuf request for strategy files: an empty AdAutoStrategyFileRequest, a response parsed
     * against AdAutoStrategyFileResponse's default instance, and a URL built from
     * readStrategyFileText(true).
     */
    public void requestStrategyFile(
            RequestCallbacks.SuccessCallback<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener,
            RequestCallbacks.ErrorCallback errorListener) {
        long t = System.currentTimeMillis();
        String url = encryptWithThirdKey(readStrategyFileText(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ((ProtobufRequest) ProtobufRequest
                .newBuilder(AppBootstrap.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setRequestMessage(builder.build())
                .setUrl(url)
                .setHttpMethod(com.android.volley.Request.Method.POST)
                .setResponseListener(listener)
                .setErrorListener(errorListener)
                .build()).execute();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715829046131L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a decoded constant used as the second argument to joinWithTimestamp.
     */
    @Override
    public String getIv() {
        long t = System.currentTimeMillis();
        String result = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
