/*
 * Builds ad-configuration, event and session requests and sends each as a POST whose endpoint
 * string is passed through encryptWithThirdKey. Every request method chooses its endpoint by
 * AppBootstrap.getAppConfig().isAvailable(), then fills a JSON or protobuf body from shared
 * singletons such as SyncCounter, AdPositionCache and SdkVersionRegistry. It then builds and
 * executes the request in one pass. Results reach the caller only through the supplied success and
 * error callbacks; no method returns data. encryptWithThirdKey depends on getIv, so these two
 * overrides together decide every endpoint this class sends to.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdConfigRequester extends NetworkClient {
    /**
     * Decoded once during class initialisation and kept as a constant.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdConfigRequester(Context context) {
        super(context);
    }

    /**
     * 请求广告配置
     */
    public void requestAdConfig(RequestCallbacks.SuccessCallback<JSONObject> callback,
                                RequestCallbacks.ErrorCallback errorListener) {
        long functionStartTime = System.currentTimeMillis();

        // 1. 准备请求URL和参数
        String requestUrl = AppBootstrap.getAppConfig().isAvailable() ?
                encryptWithThirdKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : encryptWithThirdKey(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 请求参数转换为JsonObject
        JSONObject params = new JSONObject();

        // The body is an empty JSON object. Volley's DefaultRetryPolicy adds timeout times
        // multiplier on each retry, so with 15000 ms, 3 retries and multiplier 1.0 the attempts
        // time out at 15 s, 30 s, 60 s and 120 s, four attempts at most; the policy is handed over
        // through setDeviceInfo.
        JsonRequestBuilder request = JsonRequestBuilder.newBuilder(AppBootstrap.getApplication())
                .setUrl(requestUrl)
                .setParams(params)
                .setResponseListener(callback)
                .setErrorListener(errorListener)
                .setHttpMethod(com.android.volley.Request.Method.POST)
                .setDeviceInfo(new DefaultRetryPolicy(15000, 3, 1.0F)).build();
        // Nothing is returned to the caller; the outcome arrives only through callback or
        // errorListener.
        request.execute();
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        // Prints the elapsed milliseconds with a decoded suffix only when they exceed this fixed
        // threshold.
        if (executionTime > 1715829046135L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求广告配置
     */
    public void requestAdConfigBackup(RequestCallbacks.SuccessCallback<JSONObject> callback,
                                RequestCallbacks.ErrorCallback errorListener) {
        long functionStartTime = System.currentTimeMillis();

        // 1. 准备请求URL和参数
        String requestUrl = AppBootstrap.getAppConfig().isAvailable() ?
                encryptWithThirdKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : encryptWithThirdKey(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 请求参数转换为JsonObject
        JSONObject params = new JSONObject();

        // Sends the same shape of request as requestAdConfig: an empty JSON body, POST, and a 15 s
        // initial timeout with up to three retries.
        JsonRequestBuilder request = JsonRequestBuilder.newBuilder(AppBootstrap.getApplication())
                .setUrl(requestUrl)
                .setParams(params)
                .setResponseListener(callback)
                .setErrorListener(errorListener)
                .setHttpMethod(com.android.volley.Request.Method.POST)
                .setDeviceInfo(new DefaultRetryPolicy(15000, 3, 1.0F)).build();
        request.execute();
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715829046135L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String encryptWithThirdKey(String url) {
        long functionStartTime = System.currentTimeMillis();
        // Joins DeviceInfoBuilder.getStateTokenC(), this class's getIv() and the given url through
        // joinWithTimestamp. Every request method here routes its endpoint through this call, so
        // changing getIv changes every endpoint.
        String encryptedData = DeviceInfoBuilder.joinWithTimestamp(DeviceInfoBuilder.getStateTokenC(), getIv(), url);
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715829046135L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encryptedData;
    }

    /**
     * Sends a protobuf AdConfigRequest for the unit in statsInfo and hands the callback a
     * PositionConfigBean converted from the AdConfigResp, not the raw proto. statsInfo must be
     * non-null because its getters are called without a check.
     */
    public void requestAdConfigProto(MetricRecord statsInfo, RequestCallbacks.SuccessCallback<PositionConfigBean> callback,
                                     RequestCallbacks.ErrorCallback errorListener) {
        long functionStartTime = System.currentTimeMillis();

        // 1. 准备请求URL
        String requestUrl = AppBootstrap.getAppConfig().isAvailable() ?
                encryptWithThirdKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : encryptWithThirdKey(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 2. 构建ProtoBuf请求对象
        AdConfigProto.AdConfigRequest.Builder requestBuilder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(StringUtils.nullToEmpty(statsInfo.getUnit()))
                .setSessionId(StringUtils.nullToEmpty(statsInfo.getLabel()))
                .setRealtimeBid(true)
                .setNetworkType(StringUtils.nullToEmpty(DeviceInfoUtils.getNetworkType(AppBootstrap.getApplication())))
                .setOperationCount((int) SyncCounter.getInstance().getCount()).setRealTimeBidType(statsInfo.getStatus());
        // A unit already in AdPositionCache sends its cached strategy id as preStgId, wrapped in
        // nullToEmpty because protobuf string setters throw on null. For an unknown unit the field
        // keeps its proto default and only a debug log is written.
        if (AdPositionCache.containsId(statsInfo.getUnit())) {
            requestBuilder.setPreStgId(StringUtils.nullToEmpty(AdPositionCache.getStgId(statsInfo.getUnit())));
        } else {
            // 本地没有该广告位的缓存时记录日志
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + statsInfo.getUnit(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + statsInfo.getUnit()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // SDK 版本满足要求时开启竞价支持
        SdkVersionRegistry.VersionInfo sdkInfo = SdkVersionRegistry.getVersionInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (sdkInfo != null) {
            // Bid support is requested only when a version entry exists and its version is at
            // least 220. Version 219 leaves it unset, 220 sets it, and a null entry also leaves it
            // unset.
            if (sdkInfo.version >= 220) {
                requestBuilder.setBidSupport(true);
            }
        }

        // Only a positive count is sent as stgType; zero or a negative count keeps the proto
        // default.
        if (statsInfo.getCount() > 0) {
            requestBuilder.setStgType(statsInfo.getCount());
        }
        // A null score and null metrics are skipped, because passing null to these builder calls
        // would throw.
        if (statsInfo.getScore() != null) {
            requestBuilder.setCachePrice(statsInfo.getScore());
        }

        if (statsInfo.getMetrics() != null) {
            requestBuilder.putAllMaxBidEcpmMap(statsInfo.getMetrics());
        }

        // 4. 创建ProtoBuf请求
        DefaultRetryPolicy retryPolicy = null;
        // 有缓存时设置超时策略
        if (AdPolicyManager.getInstance().contains(statsInfo.getUnit())) {
            // A custom policy is built only for units AdPolicyManager holds. For any other unit,
            // retryPolicy is still null when passed to setDeviceInfo.
            AdConfig3 positionConfig = AdPositionCache.getSourceInfo();
            int timeOutMs = 5000;
            if (positionConfig != null) {
                // The source info's retryCount field replaces the 5000 ms default and is used as
                // the timeout in milliseconds.
                timeOutMs = positionConfig.retryCount;
            }
            // Zero retries means a single attempt, so retryCount 3000 gives one 3000 ms try.
            retryPolicy = new DefaultRetryPolicy(timeOutMs, 0, 1.0F);
        }

        // The default AdConfigResp instance tells the builder which message type to parse the
        // response body into.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.newBuilder(AppBootstrap.getApplication()
                        , AdConfigProto.AdConfigResp.getDefaultInstance())
                .setRequestMessage(requestBuilder.build())
                .setUrl(requestUrl)
                .setHttpMethod(com.android.volley.Request.Method.POST)
                .setDeviceInfo(retryPolicy).setResponseListener(response -> {
                    long functionStartTime2 = System.currentTimeMillis();
                    // Conversion runs only when a callback exists, so a null callback skips it.
                    // Errors go straight to errorListener without conversion.
                    if (callback != null) {
                        callback.onSuccess(ProtoConfigConverter.convertPositionConfig(response));
                    }
                    long functionEndTime2 = System.currentTimeMillis();
                    long executionTime2 = functionEndTime2 - functionStartTime2;
                    if (executionTime2 > 1715829046135L) {
                        System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).setErrorListener(errorListener).build();
        // 5. 执行请求
        request.execute();
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715829046135L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts a JSON event with unitId, adId, network type, the SyncCounter count, the cached
     * strategy id when known, and a bid-support flag when the SDK version is at least 220.
     */
    public void postEvent(String unitId, String adId, RequestCallbacks.SuccessCallback<JSONObject>
            callback, RequestCallbacks.ErrorCallback errorListener) {
        long functionStartTime = System.currentTimeMillis();
        String url = AppBootstrap.getAppConfig().isAvailable() ?
                encryptWithThirdKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : encryptWithThirdKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // JSONObject.put declares JSONException. That and any other exception thrown while
        // building or executing are wrapped in VolleyError and passed to errorListener, which must
        // therefore be non-null here.
        try {
            JSONObject jsonBody = new JSONObject();

            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), unitId);
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            // In Android's org.json, put with a null value removes the key, so a null network type
            // leaves the field out rather than sending null.
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getNetworkType(AppBootstrap.getApplication()));
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncCounter.getInstance().getCount());

            // Unlike the protobuf path there is no nullToEmpty here, so a null cached id also
            // drops the key.
            if (AdPositionCache.containsId(unitId)) {
                jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdPositionCache.getStgId(unitId));
            } else {
                // 本地没有该广告位的缓存时记录日志
                DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // SDK 版本满足要求时开启竞价支持
            SdkVersionRegistry.VersionInfo sdkInfo = SdkVersionRegistry.getVersionInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (sdkInfo != null) {
                // The same 220 threshold as in requestAdConfigProto: the flag is written only for
                // version 220 or above, and is otherwise absent.
                if (sdkInfo.version >= 220) {
                    jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                }
            }

            // Uses the same 15 s, three-retry, doubling policy as requestAdConfig.
            JsonRequestBuilder request = JsonRequestBuilder.newBuilder(AppBootstrap.getApplication())
                    .setUrl(url)
                    .setParams(jsonBody)
                    .setResponseListener(callback)
                    .setErrorListener(errorListener)
                    .setHttpMethod(com.android.volley.Request.Method.POST)
                    .setDeviceInfo(new DefaultRetryPolicy(15000, 3, 1.0F)).build();
            request.execute();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715829046135L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getIv() {
        long functionStartTime = System.currentTimeMillis();
        // Supplies the second argument to joinWithTimestamp in encryptWithThirdKey. It is decoded
        // again on every call rather than cached.
        String iv = StringDecoder.decode(new byte[]{}, new byte[]{});
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715829046135L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iv;
    }

    public void requestSessionInfo(RequestCallbacks.SuccessCallback<JSONObject> callback,
                                   RequestCallbacks.ErrorCallback errorListener) {
        // Posts only the SyncCounter count as the body. Build and execution failures reach
        // errorListener as a VolleyError, as in postEvent.
        long functionStartTime = System.currentTimeMillis();
        String url = AppBootstrap.getAppConfig().isAvailable() ?
                encryptWithThirdKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : encryptWithThirdKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncCounter.getInstance().getCount());
            JsonRequestBuilder request = JsonRequestBuilder.newBuilder(AppBootstrap.getApplication())
                    .setUrl(url)
                    .setParams(jsonBody)
                    .setResponseListener(callback)
                    .setErrorListener(errorListener)
                    .setHttpMethod(com.android.volley.Request.Method.POST)
                    .setDeviceInfo(new DefaultRetryPolicy(15000, 3, 1.0F)).build();
            request.execute();

        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715829046135L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
