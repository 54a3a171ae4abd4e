/*
 * Requests a server-to-server ad bid and delivers the result as a protobuf Resp through a
 * ResultCallback7. requestBid is the entry point. When AdConfigManager reports auto-load, it posts
 * a JSON body with Volley and rebuilds the JSON reply into protobuf builders. Otherwise it sends a
 * protobuf request through ProtobufRequest and passes that reply on unchanged. One instance lives
 * in the nested InstanceHolder and is reached through getInstance, and getKey and getIv override
 * NetworkClient methods; every method and callback times itself and prints the elapsed
 * milliseconds only above a fixed limit.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class BidSourceAdapter extends NetworkClient {

    /**
     * Returns the holder's instance; the JVM builds it once, when InstanceHolder is first
     * initialized, and class initialization makes that single construction thread-safe.
     */
    public static BidSourceAdapter getInstance() {
        long startTime = System.currentTimeMillis();
        BidSourceAdapter instance = BidSourceAdapter.InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        // This print fires only when the measured milliseconds exceed the fixed limit; the same
        // check closes each method and listener below.
        if (elapsed > 1715829046654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return instance;
    }

    /**
     * Runs once, from the holder's initializer, so the application object from AppBootstrap is
     * read at that moment and not at each request.
     */
    public BidSourceAdapter() {
        super(AppBootstrap.getApplication());
    }

    /**
     * Builds a JSON body holding sourceTag, extraParam, sdkToken and an impression array for
     * posId, then posts it to a fixed URL through the default Volley queue. It converts the JSON
     * reply field by field into a Resp. Failures while building the body reach callback.onError
     * before this method returns, while network and reply-conversion failures reach it later from
     * the listeners.
     */
    private final void sendBidRequest(String sdkToken, String posId, String sourceTag, String extraParam, ResultCallback7<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        String url = StringDecoder.decode(new byte[] {}, new byte[] {});
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sourceTag);
            body.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extraParam);
            body.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sdkToken);
            // The impression array carries exactly one entry at index 0, holding posId and the
            // constant 1.
            JSONArray impressions = new JSONArray();
            JSONObject impression = new JSONObject();
            impression.put(StringDecoder.decode(new byte[] {}, new byte[] {}), posId);
            impression.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
            impressions.put(0, impression);
            body.put(StringDecoder.decode(new byte[] {}, new byte[] {}), impressions);
            // The URL and the serialized body are handed to DebugLog3 before the request is
            // queued.
            DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            DebugLog3.logInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + url);
            DebugLog3.logInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + body.toString());
            DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            // The request is only queued here, so the method returns before either listener runs
            // and the callback on this path comes later.
            RequestQueues.getDefaultQueue(AppBootstrap.getApplication()).add(new JsonObjectRequest(com.android.volley.Request.Method.POST, url, body, response -> {
                long responseStart = System.currentTimeMillis();
                DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                DebugLog3.logInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + url);
                DebugLog3.logInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + response.toString());
                DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                try {
                    // Missing numeric fields fall back to -1 and missing strings to empty, so a
                    // sparse reply still yields a Resp; a reply of {} gives result -1, llsid -1,
                    // empty strings and no bids.
                    long result = response.optLong(StringDecoder.decode(new byte[] {}, new byte[] {}), -1L);
                    String errorMsg = response.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
                    long llsid = response.optLong(StringDecoder.decode(new byte[] {}, new byte[] {}), -1L);
                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder builder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(result).setErrorMsg(errorMsg).setLlsid(llsid).setEgid(response.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), "")).setCookie(response.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), "")).setImpAdInfo(response.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), "")).setExtra(response.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), ""));
                    // A missing or empty array leaves the builder with no bids, and entries that
                    // are not JSON objects are skipped.
                    JSONArray adBids = response.optJSONArray(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (adBids != null && adBids.length() > 0) {
                        int index = 0;
                        while (index < adBids.length()) {
                            JSONObject bidObject = adBids.optJSONObject(index);
                            if (bidObject != null) {
                                // The creative id defaults to -1 but both price fields default to
                                // 0, so an entry lacking prices still becomes a bid priced at
                                // zero.
                                builder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder().setCreativeId(bidObject.optLong(StringDecoder.decode(new byte[] {}, new byte[] {}), -1L)).setEcpm(bidObject.optLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0L)).setBidEcpm(bidObject.optLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0L)).setWinNoticeUrl(bidObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), "")).setLossNoticeUrl(bidObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), "")).build());
                            }

                            ++index;
                        }
                    }

                    // The request id is llsid written as text: llsid 42 gives "42", and an absent
                    // llsid gives "-1".
                    callback.onSuccess(KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId("" + llsid).setKsOriginResponse(builder.build()).build());
                } catch (Exception exception) {
                    // onSuccess sits inside this try, so an exception thrown by the callback
                    // itself is also routed here, and onError can then follow onSuccess.
                    callback.onError(exception.getMessage());
                }
                long responseElapsed = System.currentTimeMillis() - responseStart;
                if (responseElapsed > 1715829046654L) {
                    System.out.println(responseElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }, (VolleyError error) -> {
                long errorStart = System.currentTimeMillis();
                // The message starts from a fixed default and is replaced by the VolleyError's own
                // message whenever an error object is present; that message may itself be null.
                String message = StringDecoder.decode(new byte[] {}, new byte[] {});
                if (error != null) {
                    message = error.getMessage();
                }

                DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                DebugLog3.logInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + url);
                DebugLog3.logInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                callback.onError(message);
                long errorElapsed = System.currentTimeMillis() - errorStart;
                if (errorElapsed > 1715829046654L) {
                    System.out.println(errorElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }));
        }
        catch (Exception e) {
            // Catches exceptions from building the body or enqueuing, and reports them
            // synchronously on the caller's thread.
            callback.onError(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sends a protobuf Req holding the token, turned from null into empty by StringUtils, and one
     * impression for posId, then forwards the Resp unchanged. posId must parse as a decimal long:
     * Long.parseLong otherwise throws NumberFormatException before any request exists, and nothing
     * here catches it, so it reaches requestBid's caller. The URL comes from
     * DeviceInfoBuilder.joinWithTimestamp applied to state token C and two fixed strings.
     */
    private void requestBidFallback(String sdkToken, String posId, ResultCallback7<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        ((ProtobufRequest) ProtobufRequest.newBuilder(AppBootstrap.getApplication(), KuaiShouS2SBiddingBean.Resp.getDefaultInstance()).setRequestMessage(KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken(StringUtils.nullToEmpty(sdkToken)).addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(posId)).build()).build()).setUrl(DeviceInfoBuilder.joinWithTimestamp(DeviceInfoBuilder.getStateTokenC(), StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}))).setHttpMethod(com.android.volley.Request.Method.POST).setResponseListener(resp -> {
            long responseStart = System.currentTimeMillis();
            // The whole Resp is formatted as JSON text only when DebugLog3 reports it is enabled,
            // which avoids that cost otherwise.
            if (DebugLog3.isEnabled()) {
                DebugLog3.logInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + JsonFormat.printToString(resp));
            }
            callback.onSuccess(resp);
            long responseElapsed = System.currentTimeMillis() - responseStart;
            if (responseElapsed > 1715829046654L) {
                System.out.println(responseElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }).setErrorListener(e -> {
            long errorStart = System.currentTimeMillis();
            // Unlike the Volley path, there is no default text here; the error's own message is
            // forwarded as is.
            callback.onError(e.getMessage());
            long errorElapsed = System.currentTimeMillis() - errorStart;
            if (errorElapsed > 1715829046654L) {
                System.out.println(errorElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }).build()).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Chooses the transport on each call from AdConfigManager. With auto-load on, it takes the
     * JSON path and uses the config tag as the source tag. With it off, it takes the protobuf
     * path, which drops extraParam.
     */
    public final void requestBid(String sdkToken, String posId, String extraParam, ResultCallback7<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isAutoLoad()) {
            this.sendBidRequest(sdkToken, posId, AdConfigManager.getInstance().getConfigTag(), extraParam, callback);
        } else {
            this.requestBidFallback(sdkToken, posId, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns state token C from DeviceInfoBuilder, the same value that forms the first part of
     * the fallback request's URL.
     */
    @Override
    public String getKey() {
        long startTime = System.currentTimeMillis();
        String key = DeviceInfoBuilder.getStateTokenC();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return key;
    }

    /**
     * Returns a string that StringDecoder builds from fixed inputs on each call.
     */
    @Override
    public String getIv() {
        long startTime = System.currentTimeMillis();
        String iv = StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return iv;
    }

    /**
     * Holds the single adapter; INSTANCE is constructed when this class is first initialized,
     * which defers construction until the first getInstance call.
     */
    public static class InstanceHolder {
        private static final BidSourceAdapter INSTANCE = new BidSourceAdapter();

        private InstanceHolder() {}

        public static BidSourceAdapter getInstance() {
            long startTime = System.currentTimeMillis();
            BidSourceAdapter instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046654L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return instance;
        }
    }

}
