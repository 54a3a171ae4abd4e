/*
 * Builds an ad bid request from app, screen, network and device details, posts it to a bidding
 * endpoint and hands the parsed protobuf response, or an error message, to a ResultCallback7. A
 * single instance is created in a nested holder and reached through create(). Each requestBid call
 * checks the AdConfigManager auto-load flag to pick a path. When the flag is set, a
 * fastjson-serialized JSON body goes through the default Volley queue, and the JSON reply is
 * copied field by field into a GDTS2SBiddingBean.Resp; otherwise a protobuf Req is sent through
 * ProtobufRequest. Both paths encode the network type as the same numeric connection code and fill
 * the same device fields, and results arrive through the request listeners rather than as return
 * values.
 */
package unnamed;

import static unnamed.StringDecoder.decode;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.NetworkUtils.NetworkType;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 广点通 S2S 接口实现
 */
public final class GdtS2sBiddingSource extends NetworkClient {

    /**
     * Returns the one shared instance. The holder class is only initialized on its first use, so
     * the constructor, and its call to AppBootstrap.getApplication(), runs on the first create()
     * call rather than when this class loads.
     */
    public static GdtS2sBiddingSource create() {
        long _t0 = System.currentTimeMillis();
        try {
            return SingletonHolder.getInstance();
        } finally {
            long _t1 = System.currentTimeMillis() - _t0;
            if (_t1 > 1715829045947L) {
                System.out.println(_t1 + decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Holder idiom: the JVM initializes this class once, on first access, and does so
     * thread-safely, so INSTANCE is built exactly once without any explicit locking.
     */
    public static class SingletonHolder {
        private static final GdtS2sBiddingSource INSTANCE = new GdtS2sBiddingSource();

        private SingletonHolder() {}

        public static GdtS2sBiddingSource getInstance() {
            long _t0 = System.currentTimeMillis();
            try {
                return INSTANCE;
            } finally {
                long _t1 = System.currentTimeMillis() - _t0;
                if (_t1 > 1715829045947L) {
                    System.out.println(_t1 + decode(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    /**
     * Private so that only the holder creates an instance. The application from AppBootstrap must
     * already be available when the holder is first touched, because it is passed to NetworkClient
     * here.
     */
    private GdtS2sBiddingSource() {
        super(AppBootstrap.getApplication());
    }

    /**
     * Always returns null for this source.
     */
    @Override
    public String getIv() {
        long _t0 = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long _t1 = System.currentTimeMillis() - _t0;
            if (_t1 > 1715829045947L) {
                System.out.println(_t1 + decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * The wire format is chosen per call from the current auto-load setting, so a config change
     * takes effect at the next bid. screenAdjustValue is only forwarded on the JSON path; the
     * protobuf path ignores it. Null ids are turned into empty strings on the protobuf path but
     * left as null on the JSON path. Either way the outcome reaches onSuccessCallback or its
     * onError, not the caller.
     */
    public void requestBid(String partId, String priceDoorId, String requestId, String screenAdjustValue, ResultCallback7<GDTS2SBiddingBean.Resp> onSuccessCallback) {
        long _t0 = System.currentTimeMillis();
        try {
            boolean autoLoad = AdConfigManager.getInstance().isAutoLoad();
            if (autoLoad) {
                buildAndSendBidRequest(partId, priceDoorId, requestId, screenAdjustValue, onSuccessCallback);
            } else {
                sendBidRequest(partId, priceDoorId, requestId, onSuccessCallback);
            }
        } finally {
            long _t1 = System.currentTimeMillis() - _t0;
            if (_t1 > 1715829045947L) {
                System.out.println(_t1 + decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 以 protobuf 格式发送竞价请求
     */
    private void sendBidRequest(String partId, String priceDoorId, String requestId, ResultCallback7<GDTS2SBiddingBean.Resp> callback) {
        long _t0 = System.currentTimeMillis();
        try {
            // Connection codes: Ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6, and 0 for every other type,
            // such as 5G, no network or unknown. A phone on 4G therefore sends 6, and code 3 is
            // never produced.
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            int connectionType = networkType == NetworkType.NETWORK_ETHERNET ? 1 :
                    networkType == NetworkType.NETWORK_WIFI ? 2 :
                            networkType == NetworkType.NETWORK_2G ? 4 :
                                    networkType == NetworkType.NETWORK_3G ? 5 :
                                            networkType == NetworkType.NETWORK_4G ? 6 : 0;
            // Generated protobuf setters throw NullPointerException on a null String, which is why
            // each nullable value below is wrapped in StringUtils.nullToEmpty before it is set.
            GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                    .setBuyerId(StringUtils.nullToEmpty(requestId))
                    .build();
            GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                    .setId(StringUtils.nullToEmpty(partId))
                    .setBundle(StringUtils.nullToEmpty(AppUtils.getAppPackageName()))
                    .setName(StringUtils.nullToEmpty(AppUtils.getAppName()))
                    .build();
            // The video size uses the app screen height and width, while the device block below
            // takes the full screen height with the app screen width. The JSON path mirrors this.
            GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                    .setBidfloorcur(decode(new byte[] {}, new byte[] {}))
                    .setTagid(StringUtils.nullToEmpty(priceDoorId))
                    .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                            .setH(ScreenUtils.getAppScreenHeight())
                            .setW(ScreenUtils.getAppScreenWidth())
                            .build())
                    .build();
            // The ifa field is filled from DeviceInfo.getImei, and the extension carries the OAID
            // from the property store and the device id from getDeviceIdOrFallback. The finished
            // Req is then posted through ProtobufRequest, which decodes the reply against the Resp
            // default instance.
            GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                    .setUa(StringUtils.nullToEmpty(DeviceInfo.getWebUserAgent()))
                    .setH(ScreenUtils.getScreenHeight())
                    .setW(ScreenUtils.getAppScreenWidth())
                    .setConnectiontype(connectionType)
                    .setIfa(StringUtils.nullToEmpty(DeviceInfo.getImei(AppBootstrap.getApplication())))
                    .setMake(StringUtils.nullToEmpty(Build.MANUFACTURER))
                    .setModel(StringUtils.nullToEmpty(Build.MODEL))
                    .setOsv(StringUtils.nullToEmpty(Build.VERSION.RELEASE))
                    .setOs(decode(new byte[] {}, new byte[] {}))
                    .setDevicetype(decode(new byte[] {}, new byte[] {}))
                    .setLanguage(decode(new byte[] {}, new byte[] {}))
                    .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(decode(new byte[] {}, new byte[] {})).build())
                    .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder().setOaid(StringUtils.nullToEmpty(AppBootstrap.getPropertyStore().getOaid()))
                            .setAndroidId(StringUtils.nullToEmpty(DeviceInfoBuilder.getDeviceIdOrFallback(AppBootstrap.getApplication()))).build())
                    .build();
            ((ProtobufRequest) ProtobufRequest.newBuilder(appContext, GDTS2SBiddingBean.Resp.getDefaultInstance())
                    .setRequestMessage(GDTS2SBiddingBean.Req.newBuilder()
                            .setExt(ext)
                            .setApp(app)
                            .addImp(imp)
                            .setDevice(device)
                            .build())
                    .setUrl(DeviceInfoBuilder.joinWithTimestamp(DeviceInfoBuilder.getStateTokenC(), decode(new byte[] {}, new byte[] {}), decode(new byte[] {}, new byte[] {})))
                    .setHttpMethod(com.android.volley.Request.Method.POST)
                    .setResponseListener(response -> {
                        // The response is only rendered as JSON text when DebugLog3 is enabled, so
                        // printToString is skipped otherwise. The decoded Resp is then passed on
                        // unchanged.
                        long cbStart = System.currentTimeMillis();
                        try {
                            if (DebugLog3.isEnabled()) {
                                DebugLog3.logInfo(decode(new byte[] {}, new byte[] {}), decode(new byte[] {}, new byte[] {}) + JsonFormat.printToString(response));
                            }
                            callback.onSuccess(response);
                        } finally {
                            long cbElapsed = System.currentTimeMillis() - cbStart;
                            if (cbElapsed > 1715829045947L) {
                                System.out.println(cbElapsed + decode(new byte[] {}, new byte[] {}));
                            }
                        }
                    })
                    .setErrorListener(error -> {
                        long cbStart = System.currentTimeMillis();
                        try {
                            // Only the error's message is forwarded, and it may be null.
                            callback.onError(error.getMessage());
                        } finally {
                            long cbElapsed = System.currentTimeMillis() - cbStart;
                            if (cbElapsed > 1715829045947L) {
                                System.out.println(cbElapsed + decode(new byte[] {}, new byte[] {}));
                            }
                        }
                    })
                    .build()).execute();
        } finally {
            long _t1 = System.currentTimeMillis() - _t0;
            if (_t1 > 1715829045947L) {
                System.out.println(_t1 + decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 以 JSON 格式发送竞价请求
     *
     * @param partId          appId
     * @param priceDoorId     posId
     * @param requestId       buyerId
     * @param callback        回调
     */
    private void buildAndSendBidRequest(String partId, String priceDoorId, String requestId,
                                        String screenAdjustValue, ResultCallback7<GDTS2SBiddingBean.Resp> callback) {
        // Fills BidRequestBean fields directly, without null-to-empty conversion. Values left
        // null, such as a null priceDoorId, are omitted from the JSON body, because fastjson skips
        // null fields by default.
        long _t0 = System.currentTimeMillis();
        try {
            BidRequestBean bidRequestBean = new BidRequestBean();
            // The request id and the impression id are both taken from
            // EventReporter2.getSessionKey().
            bidRequestBean.id = EventReporter2.getSessionKey();
            BidRequestBean.Imp imp = new BidRequestBean.Imp();
            imp.id = EventReporter2.getSessionKey();
            imp.bidFloorCur = decode(new byte[] {}, new byte[] {});
            BidRequestBean.Imp.Video video = new BidRequestBean.Imp.Video();
            // Same size sources as the protobuf path: the video uses app screen height and width.
            video.height = ScreenUtils.getAppScreenHeight();
            video.width = ScreenUtils.getAppScreenWidth();
            imp.video = video;
            imp.tagId = priceDoorId;
            List<BidRequestBean.Imp> impList = new ArrayList<>();
            impList.add(imp);
            bidRequestBean.imps = impList;
            BidRequestBean.App app = new BidRequestBean.App();
            app.id = partId;
            app.bundle = AppUtils.getAppPackageName();
            app.name = AppUtils.getAppName();
            bidRequestBean.app = app;
            BidRequestBean.Device device = new BidRequestBean.Device();
            device.userAgent = DeviceInfo.getWebUserAgent();
            device.height = ScreenUtils.getScreenHeight();
            device.width = ScreenUtils.getAppScreenWidth();
            // Same code table as the protobuf path: Ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6,
            // anything else 0.
            NetworkType networkType = NetworkUtils.getNetworkType();
            if (networkType == NetworkType.NETWORK_ETHERNET) {
                device.connectionType = 1;
            } else if (networkType == NetworkType.NETWORK_WIFI) {
                device.connectionType = 2;
            } else if (networkType == NetworkType.NETWORK_2G) {
                device.connectionType = 4;
            } else if (networkType == NetworkType.NETWORK_3G) {
                device.connectionType = 5;
            } else if (networkType == NetworkType.NETWORK_4G) {
                device.connectionType = 6;
            } else {
                device.connectionType = 0;
            }
            device.ifa = DeviceInfo.getImei(AppBootstrap.getApplication());
            // ifaMd5 is computed from the ifa value just read, so both fields come from the same
            // DeviceInfo.getImei result.
            device.ifaMd5 = HashUtils3.digestString(device.ifa);
            // Only this path sends screenAdjustValue.
            device.screenAdjustValue = screenAdjustValue;
            BidRequestBean.Device.Geo geo = new BidRequestBean.Device.Geo();
            geo.country = decode(new byte[] {}, new byte[] {});
            device.geo = geo;
            device.make = Build.MANUFACTURER;
            device.model = Build.MODEL;
            device.os = decode(new byte[] {}, new byte[] {});
            device.osv = Build.VERSION.RELEASE;
            device.deviceType = decode(new byte[] {}, new byte[] {});
            device.language = decode(new byte[] {}, new byte[] {});
            BidRequestBean.Device.DeviceExt deviceExt = new BidRequestBean.Device.DeviceExt();
            deviceExt.oaid = AppBootstrap.getPropertyStore().getOaid();
            deviceExt.androidId = DeviceInfoBuilder.getDeviceIdOrFallback(AppBootstrap.getApplication());
            device.ext = deviceExt;
            bidRequestBean.device = device;
            BidRequestBean.Ext ext = new BidRequestBean.Ext();
            ext.buyerId = requestId;
            bidRequestBean.ext = ext;
            // The endpoint is resolved once and captured by both listeners, which log it alongside
            // the reply or error.
            String endPoint = decode(new byte[] {}, new byte[] {});
            try {
                // The bean is serialized by fastjson and re-parsed into an org.json JSONObject,
                // which JsonObjectRequest needs as its body. A failure here, or while adding to
                // the queue, is caught below and reported through onError, and no request is sent.
                JSONObject bidRequestJson = new JSONObject(JSON.toJSONString(bidRequestBean));
                DebugLog3.logVerbose(decode(new byte[] {}, new byte[] {}), decode(new byte[] {}, new byte[] {}));
                DebugLog3.logInfo(decode(new byte[] {}, new byte[] {}), decode(new byte[] {}, new byte[] {}) + endPoint);
                DebugLog3.logInfo(decode(new byte[] {}, new byte[] {}), decode(new byte[] {}, new byte[] {}) + bidRequestJson.toString());
                DebugLog3.logVerbose(decode(new byte[] {}, new byte[] {}), decode(new byte[] {}, new byte[] {}));
                // The request goes on the shared default queue, and the reply or error comes back
                // later through the two lambdas.
                RequestQueues.getDefaultQueue(AppBootstrap.getApplication())
                        .add(new JsonObjectRequest(com.android.volley.Request.Method.POST, endPoint, bidRequestJson, response -> {
                            long cbStart = System.currentTimeMillis();
                            try {
                                DebugLog3.logVerbose(decode(new byte[] {}, new byte[] {}), decode(new byte[] {}, new byte[] {}));
                                DebugLog3.logInfo(decode(new byte[] {}, new byte[] {}), decode(new byte[] {}, new byte[] {}) + endPoint);
                                DebugLog3.logInfo(decode(new byte[] {}, new byte[] {}), decode(new byte[] {}, new byte[] {}) + response.toString());
                                DebugLog3.logVerbose(decode(new byte[] {}, new byte[] {}), decode(new byte[] {}, new byte[] {}));
                                try {
                                    // Each missing string field defaults to an empty string, so
                                    // the protobuf setters never receive null.
                                    GDTS2SBiddingBean.Resp.Builder resp = GDTS2SBiddingBean.Resp.newBuilder()
                                            .setId(response.optString(decode(new byte[] {}, new byte[] {}), ""))
                                            .setBidid(response.optString(decode(new byte[] {}, new byte[] {}), ""))
                                            .setCur(response.optString(decode(new byte[] {}, new byte[] {}), ""))
                                            .setToken(response.optString(decode(new byte[] {}, new byte[] {}), ""))
                                            .setNbr(response.optString(decode(new byte[] {}, new byte[] {}), ""));
                                    // A reply with no seatbid array, or an empty one, still yields
                                    // a Resp with only the top-level fields, and it is delivered
                                    // as a success.
                                    JSONArray seatbid = response.optJSONArray(decode(new byte[] {}, new byte[] {}));
                                    if (seatbid != null && seatbid.length() > 0) {
                                        for (int i = 0; i < seatbid.length(); i++) {
                                            // Entries that are not JSON objects are skipped
                                            // without error, both here and in the inner bid loop.
                                            JSONObject seat = seatbid.optJSONObject(i);
                                            if (seat != null) {
                                                GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder().setSeat(seat.optString(decode(new byte[] {}, new byte[] {}), ""));
                                                JSONArray bid = seat.optJSONArray(decode(new byte[] {}, new byte[] {}));
                                                if (bid != null && bid.length() > 0) {
                                                    for (int j = 0; j < bid.length(); j++) {
                                                        JSONObject bidItem = bid.optJSONObject(j);
                                                        if (bidItem != null) {
                                                            // The price is read as a string with a decoded
                                                            // default and parsed as a double; a non-numeric
                                                            // value throws NumberFormatException, which the
                                                            // catch below turns into onError for the whole
                                                            // reply. Height and width fall back to the request's
                                                            // device values, so on a screen 2340 pixels tall a
                                                            // bid without h gets h = 2340.
                                                            seatBidBuilder.addBid(GDTS2SBiddingBean.Bid.newBuilder()
                                                                    .setPrice(Double.parseDouble(bidItem.optString(decode(new byte[] {}, new byte[] {}), decode(new byte[] {}, new byte[] {}))))
                                                                    .setLurl(bidItem.optString(decode(new byte[] {}, new byte[] {}), ""))
                                                                    .setNurl(bidItem.optString(decode(new byte[] {}, new byte[] {}), ""))
                                                                    .setId(bidItem.optString(decode(new byte[] {}, new byte[] {}), ""))
                                                                    .setImpid(bidItem.optString(decode(new byte[] {}, new byte[] {}), ""))
                                                                    .setCid(bidItem.optString(decode(new byte[] {}, new byte[] {}), ""))
                                                                    .setCrid(bidItem.optString(decode(new byte[] {}, new byte[] {}), ""))
                                                                    .setBundle(bidItem.optString(decode(new byte[] {}, new byte[] {}), ""))
                                                                    .setH(bidItem.optInt(decode(new byte[] {}, new byte[] {}), bidRequestBean.device.height))
                                                                    .setW(bidItem.optInt(decode(new byte[] {}, new byte[] {}), bidRequestBean.device.width))
                                                                    .build());
                                                        }
                                                    }
                                                }
                                                // A seat is added even when it carried no bids.
                                                resp.addSeatbid(seatBidBuilder.build());
                                            }
                                        }
                                    }
                                    // Success is only reported after every seat has been parsed,
                                    // so the callback never sees a partially built Resp.
                                    callback.onSuccess(resp.build());
                                } catch (Exception exception) {
                                    // Any exception thrown while rebuilding the reply is reported
                                    // through onError, and onSuccess is not called.
                                    callback.onError(exception.getMessage());
                                }
                            } finally {
                                long cbElapsed = System.currentTimeMillis() - cbStart;
                                if (cbElapsed > 1715829045947L) {
                                    System.out.println(cbElapsed + decode(new byte[] {}, new byte[] {}));
                                }
                            }
                        }, error -> {
                            long cbStart = System.currentTimeMillis();
                            try {
                                // Starts from a decoded default message, used when Volley passes a
                                // null error; otherwise the error's own message, which may itself
                                // be null, replaces it.
                                String message = decode(new byte[] {}, new byte[] {});
                                if (error != null) {
                                    message = error.getMessage();
                                }
                                DebugLog3.logVerbose(decode(new byte[] {}, new byte[] {}), decode(new byte[] {}, new byte[] {}));
                                DebugLog3.logInfo(decode(new byte[] {}, new byte[] {}), decode(new byte[] {}, new byte[] {}) + endPoint);
                                DebugLog3.logInfo(decode(new byte[] {}, new byte[] {}), decode(new byte[] {}, new byte[] {}) + message);
                                DebugLog3.logVerbose(decode(new byte[] {}, new byte[] {}), decode(new byte[] {}, new byte[] {}));
                                // The callback receives only the message text, not the
                                // VolleyError, so status codes and response bodies are not passed
                                // on.
                                callback.onError(message);
                            } finally {
                                long cbElapsed = System.currentTimeMillis() - cbStart;
                                if (cbElapsed > 1715829045947L) {
                                    System.out.println(cbElapsed + decode(new byte[] {}, new byte[] {}));
                                }
                            }
                        }));
            } catch (Exception e) {
                // Reached when JSON conversion or queueing fails. The callback then gets the
                // exception message, and no listener above will fire for this call.
                callback.onError(e.getMessage());
            }
        } finally {
            long _t1 = System.currentTimeMillis() - _t0;
            if (_t1 > 1715829045947L) {
                System.out.println(_t1 + decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
