/*
 * Sends a server-side bidding request for one ad slot and delivers the outcome as a
 * CSJS2SBiddingBean.Resp through a ResultCallback7. requestBid is the public entry point and
 * chooses one of two private paths from AdConfigManager.isAutoLoad(). requestCsjBid posts a
 * CSJS2SBiddingCustomBean.BidRequest in raw mode and converts the returned BidResponse into a
 * Resp, while requestAdsBid posts a Req and receives a Resp directly. Both paths build the slot id
 * from the app id, position id and code id, allow one retry, and report success through onSuccess
 * and failure through onError with the error message. The single instance is reached through
 * getInstance and uses the application context held by NetworkClient.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

/**
 * 头条竞价广告源网络客户端，用于执行头条竞价请求。
 * 该类负责处理竞价请求的发送和响应接收，使用单例模式确保全局只有一个实例。
 */
public final class CsjBiddingSource extends NetworkClient {

    /**
     * 单例支持类，负责初始化和持有单例实例。
     */
    public static class InstanceHolder {
        // 单例实例
        private static final CsjBiddingSource INSTANCE = new CsjBiddingSource();

        private InstanceHolder() {
            // 私有构造函数，防止外部实例化
        }

        /**
         * 获取CsjBiddingSource的单例实例。
         */
        public static CsjBiddingSource getInstance() {
            // INSTANCE is created when InstanceHolder is first initialized, and the JVM runs class
            // initialization once, so every call hands back the same object.
            long startTime = System.currentTimeMillis();
            boolean was_timeout = false;
            CsjBiddingSource instance = INSTANCE;
            long endTime = System.currentTimeMillis();
            // Elapsed milliseconds are compared with a fixed constant, and only when the
            // difference exceeds it is the duration printed to standard output followed by a
            // decoded text; the same check closes every method in this file.
            if ((endTime - startTime) > 1715829046052L) {
                was_timeout = true;
            }
            if (was_timeout) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * 私有构造函数，防止外部实例化。
     */
    private CsjBiddingSource() {
        // Passes the application object from AppBootstrap to NetworkClient; both request methods
        // later read the inherited appContext when creating ProtobufRequest builders, and being
        // private this constructor runs only through InstanceHolder.
        super(AppBootstrap.getApplication());
    }

    /**
     * 获取单例实例。
     * 这个方法提供了一种全局访问CsjBiddingSource单例的方式。
     */
    public static CsjBiddingSource getInstance() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        CsjBiddingSource instance;
        // 通过单例持有类获取实例
        instance = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046053L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 请求CSJ竞价。
     */
    private void requestCsjBid(String sdkToken, String positionId, String codeId, String ip, final ResultCallback7<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // The response is parsed against the BidResponse default instance in raw mode. The request
        // id comes from EventReporter2's session key, and ip and sdkToken pass through
        // StringUtils.nullToEmpty before reaching protobuf setters, which throw on null.
        // positionId and codeId are concatenated directly into the slot id after the app id,
        // between decoded separators, so a null one becomes the text null inside the id.
        boolean was_timeout = false;
        // 初始化并执行请求
        ((ProtobufRequest) ProtobufRequest.newBuilder(this.appContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance()).enableRawMode()
                .setRequestMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                                .setRequestId(StringUtils.nullToEmpty(EventReporter2.getSessionKey())) // Request ID
                                .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{})) // Adx name
                                .setIp(StringUtils.nullToEmpty(ip)) // IP
                                .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder().setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId)
                                                .build()) // Ad slot
                                .setSdkToken(StringUtils.nullToEmpty(sdkToken)) // SDK token
                                .build()) // Build request message
                .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) // Request URL
                .setRetryCount(1) // Set retry count
                .setResponseListener(response -> {
                    // Runs with the parsed BidResponse and calls onSuccess even when the response
                    // carries no ads, so callers must inspect the status code and price
                    // themselves.
                    long startTime2 = System.currentTimeMillis();
                    boolean isTimeout2 = false;
                    // The whole response is printed as JSON with JsonFormat on every call, without
                    // the DebugLog3.isEnabled check that requestAdsBid uses.
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                    // Status code, reason and description are copied unconditionally, so a Resp is
                    // produced even for an empty bid.
                    CSJS2SBiddingBean.Resp.Builder responseBuilder = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(response.getStatusCode())
                            .setReason(response.getReason())
                            .setDesc(response.getDesc());
                    // Only the first ad is read and any later ads are dropped. Its integer price
                    // is divided by 100.0, so 1234 becomes 12.34 and 5 becomes 0.05; with no ads
                    // the price field stays unset.
                    if (response.getAdsCount() > 0) {
                        // Set price
                        responseBuilder.setPrice((double) response.getAds(0).getPrice() / 100.0);
                        // Extract creative details
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = response.getAds(0).getCreative();
                        // Markup and notice URLs are copied only when the creative has at least
                        // one win or loss notice URL, so a creative with neither yields a Resp
                        // with a price but no adm; both URL lists keep their original order.
                        if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                            responseBuilder.setAdm(creative.getAdm());
                            for (String url : creative.getWinNoticeUrlList()) {
                                responseBuilder.addWinNoticeUrl(url);
                            }
                            for (String url : creative.getLossNoticeUrlList()) {
                                responseBuilder.addLossNoticeUrl(url);
                            }
                        }
                    }
                    // Notify success
                    callback.onSuccess(responseBuilder.build());
                    long endTime2 = System.currentTimeMillis();
                    if ((endTime2 - startTime2) > 1715829046053L) {
                        isTimeout2 = true;
                    }
                    if (isTimeout2) {
                        System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    // Failures reach the caller only as error.getMessage(); the error object
                    // itself is not passed on, and onSuccess is not called on this path.
                    long startTime3 = System.currentTimeMillis();
                    boolean isTimeout3 = false;
                    // Notify failure
                    callback.onError(error.getMessage());
                    long endTime3 = System.currentTimeMillis();
                    if ((endTime3 - startTime3) > 1715829046053L) {
                        isTimeout3 = true;
                    }
                    if (isTimeout3) {
                        System.out.println((endTime3 - startTime3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()) // Build request
                .execute(); // Execute request
        // This measurement covers building the request and the execute call; the response and
        // error listeners time themselves separately.
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046053L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求广告竞价。
     */
    private void requestAdsBid(String sdkToken, String positionId, String codeId, final ResultCallback7<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // Here the expected response type is Resp itself, so the parsed message goes straight to
        // onSuccess with no conversion, and raw mode is not enabled. The request carries only the
        // token and one slot id built the same way as in requestCsjBid, with positionId and codeId
        // concatenated unwrapped. The URL comes from DeviceInfoBuilder.joinWithTimestamp applied
        // to the state token and two decoded strings.
        boolean was_timeout = false;
        // 初始化并执行请求
        ((ProtobufRequest) ProtobufRequest.newBuilder(this.appContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(CSJS2SBiddingBean.Req.newBuilder().setToken(StringUtils.nullToEmpty(sdkToken)) // SDK token
                        .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId) // Ad slot
                        .build()) // Build request message
                .setUrl(DeviceInfoBuilder.joinWithTimestamp(DeviceInfoBuilder.getStateTokenC(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))) // Request URL
                .setRetryCount(1) // Set retry count
                .setResponseListener(resp -> {
                    long startTime2 = System.currentTimeMillis();
                    boolean isTimeout2 = false;
                    // JSON printing is skipped when DebugLog3 is disabled, so the response is not
                    // serialized when nothing would be logged.
                    if (DebugLog3.isEnabled()) {
                        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                    }
                    // Notify success
                    callback.onSuccess(resp);
                    long endTime2 = System.currentTimeMillis();
                    if ((endTime2 - startTime2) > 1715829046053L) {
                        isTimeout2 = true;
                    }
                    if (isTimeout2) {
                        System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    // As in requestCsjBid, only the error message is forwarded through onError.
                    long startTime3 = System.currentTimeMillis();
                    boolean isTimeout3 = false;
                    // Notify failure
                    callback.onError(error.getMessage());
                    long endTime3 = System.currentTimeMillis();
                    if ((endTime3 - startTime3) > 1715829046053L) {
                        isTimeout3 = true;
                    }
                    if (isTimeout3) {
                        System.out.println((endTime3 - startTime3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()) // Build request
                .execute(); // Execute request
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046053L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求竞价广告数据。
     */
    public void requestBid(String sdkToken, String positionId, String codeId, String ip, ResultCallback7<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        // 根据配置选择合适的请求方式
        AdConfigManager configManager = AdConfigManager.getInstance();
        // When isAutoLoad() is true, the BidRequest/BidResponse path that includes the IP is used;
        // otherwise the Req/Resp path is used. The setting is read on every call, so a config
        // change applies to the next request.
        if (configManager.isAutoLoad()) {
            requestCsjBid(sdkToken, positionId, codeId, ip, callback);
        } else {
            // The ip argument is dropped on this path, since requestAdsBid has no parameter for
            // it.
            requestAdsBid(sdkToken, positionId, codeId, callback);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046053L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getIv() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        boolean was_timeout = false;
        if ((endTime - startTime) > 1715829046053L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null; nothing in this class computes a value for it.
        return null;
    }
}
