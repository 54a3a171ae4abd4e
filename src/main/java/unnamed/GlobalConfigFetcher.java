/*
 * Fetches a global configuration with an HTTP POST in one of two encodings. The protobuf request
 * has its response converted to AdConfig3 before it reaches the caller. The JSON request hands its
 * JSONObject response to the caller unchanged. Both send the same two values, the SyncCounter
 * count and the app config's supported group packages, and both get their URL by passing a decoded
 * constant through encryptWithThirdKey. Every method times itself with the wall clock and prints
 * only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.DefaultRetryPolicy;

public class GlobalConfigFetcher extends NetworkClient {
    public GlobalConfigFetcher(Context mHostContext) {
        super(mHostContext);
    }

    private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void requestGlobalConfig(RequestCallbacks.SuccessCallback<AdConfig3> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        String url = encryptWithThirdKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The counter value is cast to int for this request, while the JSON variant below puts it
        // in uncast.
        GlobalConfigBeanPb.Req.Builder reqParam = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) SyncCounter.getInstance().getCount())
                .setSupportGroupPackages(AppBootstrap.getAppConfig().getSupportGroupPackages());
        // setDeviceInfo receives a Volley DefaultRetryPolicy here: a 10000 ms initial timeout, one
        // retry, and a backoff multiplier of 1.0, so the retry keeps the same timeout; errors go
        // to errorCallback unconverted.
        ProtobufRequest<GlobalConfigBeanPb.Resp> protoRequest =
                ProtobufRequest.newBuilder(AppBootstrap.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setRequestMessage(reqParam.build())
                .setUrl(url)
                .setHttpMethod(com.android.volley.Request.Method.POST)
                .setResponseListener(resp -> {
                    // This timer starts inside the response listener, so it covers only the
                    // conversion and the caller's callback, not the request itself.
                    long start1 = System.currentTimeMillis();
                    // With a null success callback, convertResp is never called and the response
                    // is discarded.
                    if (successCallback != null) {
                        successCallback.onSuccess(ProtoConfigConverter.convertResp(resp));
                    }
                    long end = System.currentTimeMillis();
                    long costMillis = end - start1;
                    if (costMillis > 1715829046133L) {
                        System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorCallback)
                .setDeviceInfo(new DefaultRetryPolicy(10000, 1, 1.0f))
                .build();
        protoRequest.execute();
        // end is read once execute returns, so this cost covers building the request and that call
        // only.
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046133L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void requestGlobalConfigJson(RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        String url = encryptWithThirdKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = null;
        // new JSONObject() does not throw, so jsonObject is non-null by the time the request is
        // built; a JSONException from either put is swallowed and the request still goes out with
        // any keys added before it.
        try {
             jsonObject = new JSONObject();
             jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppConfig().getSupportGroupPackages());
             jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncCounter.getInstance().getCount());
        } catch (JSONException ignored) {
        }
        // successCallback is handed to the builder as is, so the caller receives the raw
        // JSONObject with no conversion step.
        JsonRequestBuilder request = JsonRequestBuilder.newBuilder(AppBootstrap.getApplication())
                .setUrl(url)
                .setParams(jsonObject)
                .setResponseListener(successCallback)
                .setErrorListener(errorCallback)
                .setHttpMethod(com.android.volley.Request.Method.POST)
                .setDeviceInfo(new DefaultRetryPolicy(10000, 1, 1.0f))
                .build();
        request.execute();
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046133L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String encryptWithThirdKey(String domain) {
        long start = System.currentTimeMillis();
        
        // The result is whatever DeviceInfoBuilder.joinWithTimestamp makes of the state token,
        // getIv's value and domain, in that order; both request methods build their URL here, so
        // changing getIv changes every URL.
        String _result = DeviceInfoBuilder.joinWithTimestamp(DeviceInfoBuilder.getStateTokenC(), getIv(), domain);
        
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046133L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return _result;
    }

    @Override
    public String getIv() {
        long start = System.currentTimeMillis();
        
        // The constant is decoded again on every call; nothing is cached.
        String _result = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046133L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return _result;
    }
}
