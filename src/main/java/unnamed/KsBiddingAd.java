/*
 * Loads one ad slot through a server-side bid when the loader is in the bidding state, then
 * reports win and loss outcomes to URLs held by the loader. In doLoad, a bid request token comes
 * from the KsAdSDK load manager for a scene built by createSceneBuilder. The token goes through
 * BidSourceAdapter. A usable first bid is rebuilt, stored as JSON in bidResponse and passed on
 * with its price and notice URLs. Every failure goes through runAsync to loadAd, which sets an
 * error, notifies load failure and sends the win report. Later scenes built by createSceneBuilder
 * carry bidResponse once it is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsBiddingAd extends AbstractCascadeAdLoader {
    /**
     * Same values as the status that reportWinResult writes into the win report: 1 when the
     * winner's position key equals one fixed key, 2 for any other key.
     */
    private static final int AUCTION_FLAG_MATCH = 1;
    private static final int AUCTION_FLAG_OTHER = 2;
    /**
     * JSON text of the rebuilt bid response. It stays null until onBidResponse accepts a bid, and
     * createSceneBuilder passes it to the scene only when it is non-empty.
     */
    public String bidResponse;
    /** 视频声音：0 平台默认，1 静音，其他 有声 */
    public int muteSetting;

    public KsBiddingAd(Context context, BaseAdSlot baseAdSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adEventListener3, ViewStateHolder viewStateHolder, String str) {
        super(context, baseAdSlot, positionConfigItem, adEventListener3, viewStateHolder, str);
    }

    /**
     * Response listener for the win-report request sent by reportWinResult; it only writes a debug
     * log.
     */
    private void reportRequest(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog3.logDebug(logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the KsAdSDK load manager is absent. doLoad treats that the same as an
     * empty token and fails the load with code 504.
     */
    private String requestBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715829046646L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The scene comes from createSceneBuilder, so it already carries bidResponse when an
        // earlier bid has set it.
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRequestToken;
    }

    /**
     * Static bridge so the anonymous bid callback can pass the response JSON, the price (ecpm
     * divided by 100), the win notice URL and the loss notice URL to initialize.
     */
    public static void sendBidWinNotice(KsBiddingAd ksBiddingAd, String str, Double d, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        ksBiddingAd.initialize(str, d, str2, str3);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Response listener for the loss-report request sent by reportLoseResult; it only logs.
     */
    private void reportResponse(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog3.logDebug(logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the win-report request; the failure is logged and not retried.
     */
    private void onRequestError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog3.logDebug(logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Common failure path for every bid error. If the loader was cancelled it does nothing.
     * Otherwise the error text is the code, a fixed separator and the message, for example code
     * "504" from doLoad when no token is available. Load failure is notified first, and then
     * reportWinResult still sends the win report if reportUrl is set.
     */
    private void loadAd(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.cancelled) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715829046646L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        setError(str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
        notifyLoadFailed(getError());
        reportWinResult();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the anonymous callback in doLoad to reach the private runAsync.
     */
    public static void reportBidFailure(KsBiddingAd ksBiddingAd, String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        ksBiddingAd.runAsync(str, str2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands loadAd to TaskExecutor5 instead of calling it inline, so failure handling runs
     * wherever that executor runs its tasks.
     */
    private void runAsync(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor5.execute(() -> loadAd(str, str2));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the loss-report request; it only logs.
     */
    private void onBidError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog3.logDebug(logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the win report only when reportUrl is set. The status is 1 when the winning loader's
     * position key equals one fixed key and 2 otherwise. A null winnerLoader is treated as an
     * empty key. A reason text is picked only for status 2.
     */
    @Override
    public void reportWinResult() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.reportUrl != null) {
            AdLoader loader = this.winnerLoader;
            String sourceType;
            if (loader != null) {
                sourceType = loader.getAdSource().getPositionKey();
            } else {
                sourceType = "";
            }
            int status;
            if (sourceType.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                status = 1;
            } else {
                status = 2;
            }
            String reason = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (status == 2) {
                // string switch on the winning source type
                int index = -1;
                // The hash codes pre-filter before the equals checks. Each of the three known keys
                // maps to index 0, 1 or 2, and any other key leaves index at -1.
                int hashCode = sourceType.hashCode();
                if (hashCode != 67034) {
                    if (hashCode != 70423) {
                        if (hashCode == 93498907 && sourceType.equals(StringDecoder.decode(new byte[]{},
                                new byte[]{}))) {
                            index = 2;
                        }
                    } else if (sourceType.equals(StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        index = 1;
                    }
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    index = 0;
                }
                // Index 0, 1 and 2 each pick their own reason text. Index -1, for example a
                // winning key not among the three, falls through to the last, default reason.
                reason = index != 0
                        ? index != 1
                        ? index != 2
                        ? StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        : StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        : StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        : StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
            // Three placeholders are filled in turn: this loader's ecpm, the status and the
            // reason. A placeholder missing from the URL leaves the URL unchanged for that step.
            String winUrl = this.reportUrl.replace(StringDecoder.decode(new byte[]{},
                    new byte[]{}), String.valueOf(this.ecpm))
                    .replace(StringDecoder.decode(new byte[]{},
                    new byte[]{}), String.valueOf(status))
                    .replace(StringDecoder.decode(new byte[]{},
                    new byte[]{}), reason);
            DebugLog3.logDebug(logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.reportUrl);
            DebugLog3.logDebug(logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + winUrl);
            // The request is fire-and-forget. Both listeners only log, so the outcome never
            // changes this loader's state.
            JsonApiRequest.createBuilder(AppBootstrap.getApplication()).setUrl(winUrl).setResponseListener(response -> reportRequest(response))
                    .setErrorListener(error -> onRequestError(error)).build().execute();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the loss report only when lossReportUrl is set. Two placeholders are filled with
     * getEcpm() and reportPrice.
     */
    @Override
    public void reportLoseResult() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.lossReportUrl != null) {
            DebugLog3.logDebug(logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpm());
            String str = this.lossReportUrl.replace(StringDecoder.decode(new byte[]{},
                    new byte[]{}), String.valueOf(getEcpm()))
                    .replace(StringDecoder.decode(new byte[]{},
                    new byte[]{}), String.valueOf(this.reportPrice));
            DebugLog3.logDebug(logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            // As with the win report, the listeners only log the result.
            JsonApiRequest.createBuilder(AppBootstrap.getApplication()).setUrl(str).setResponseListener(response -> reportResponse(response)).setErrorListener(error -> onBidError(error))
                    .build().execute();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only loaders in the bidding state request a bid. Every failure on that path ends in
     * runAsync, and the success path ends in sendBidWinNotice.
     */
    @Override
    public void doLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isServerBidding()) {
            String bidRequestToken = requestBidToken();
            // TextUtils.isEmpty covers both the null returned when the load manager is missing and
            // an empty token, so both fail with code 504.
            if (TextUtils.isEmpty(bidRequestToken)) {
                runAsync(String.valueOf(504),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715829046646L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The token, codeId and getAdExtra() go to the bid service. The result comes back
            // through onSuccess or onError below.
            BidSourceAdapter.getInstance().requestBid(bidRequestToken, this.codeId, getAdExtra(), new ResultCallback7() {
                // Accepts only a result of 1 with at least one bid, and reads only the first bid.
                // Anything else falls through to the failure code after the labelled block, using
                // the response's result and error message.
                public void onBidResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    long currentTimeMillis = System.currentTimeMillis();
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginRsp = resp.getKsOriginResponse();
                    String valueOf = String.valueOf(ksOriginRsp.getResult());
                    String errorMsg = ksOriginRsp.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> bid = ksOriginRsp.getAdBidsList();
                    failure: {
                        // Example: a result of 0, or a result of 1 with an empty bid list, skips
                        // the block and is reported through reportBidFailure with code "0" or "1"
                        // and the response's message.
                        if (ksOriginRsp.getResult() == 1L && !bid.isEmpty()) {
                            KuaiShouS2SBiddingBean.AdBids adBids = bid.get(0);
                            if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                                String winNoticeUrl = adBids.getWinNoticeUrl();
                                // The ecpm read here fills the win notice placeholder and also
                                // overwrites bidEcpm on the rebuilt first bid, so both carry the
                                // same value.
                                long ecpm = adBids.getEcpm();
                                if (!TextUtils.isEmpty(winNoticeUrl)) {
                                    winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{},
                                            new byte[]{}), String.valueOf(ecpm));
                                }
                                try {
                                    // Rebuilds the response with a modified copy of bid 0. Any
                                    // exception here or while printing to JSON switches the code
                                    // to 512 and jumps to the failure path.
                                    KuaiShouS2SBiddingBean.KsOriginResponse response = ksOriginRsp.toBuilder()
                                            .setAdBids(0,
                                            ksOriginRsp.getAdBids(0).toBuilder().setBidEcpm(ecpm)
                                            .setWinNoticeUrl(winNoticeUrl).build()).build();
                                    KsBiddingAd.this.bidResponse = JsonFormat.printToString(response);
                                    // Example: an ecpm of 1234 gives a price of 12.34.
                                    Double d = adBids.getEcpm() / 100.0;
                                    KsBiddingAd ksBiddingAd = KsBiddingAd.this;
                                    KsBiddingAd.sendBidWinNotice(ksBiddingAd, ksBiddingAd.bidResponse, d, winNoticeUrl, adBids.getLossNoticeUrl());
                                } catch (Exception e) {
                                    valueOf = String.valueOf(512);
                                    errorMsg = StringDecoder.decode(new byte[]{},
                                            new byte[]{});
                                    // Leaves the labelled block for the shared failure reporting
                                    // below, with code 512 and a fixed message.
                                    break failure;
                                }
                                long l = System.currentTimeMillis() - currentTimeMillis;
                                if (l > 1715829046645L) {
                                    System.out.println(l + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                                // The early return keeps the failure reporting below from also
                                // running after a successful bid.
                                return;
                            }
                        }
                    }
                    // An empty code falls back to 512 and an empty message falls back to fixed
                    // text, so reportBidFailure never receives empty values.
                    String code = TextUtils.isEmpty(valueOf) ? String.valueOf(512) : valueOf;
                    String message = TextUtils.isEmpty(errorMsg)
                            ? StringDecoder.decode(new byte[]{},
                            new byte[]{}) : errorMsg;
                    KsBiddingAd.reportBidFailure(KsBiddingAd.this, code, message);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1715829046645L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onError(String str) {
                    long currentTimeMillis = System.currentTimeMillis();
                    KsBiddingAd.reportBidFailure(KsBiddingAd.this, String.valueOf(510), str);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1715829046645L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    long currentTimeMillis = System.currentTimeMillis();
                    onBidResponse((KuaiShouS2SBiddingBean.Resp) obj);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1715829046645L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        } else {
            // Loaders outside the bidding state skip the bid request entirely.
            releaseResources();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up one fixed key in the map and reports its toString() to adStatistic. A null map or a
     * missing or null value reports nothing.
     */
    public void handleExtraInfo(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (obj != null) {
                adStatistic.reportExtra(obj.toString());
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Long.parseLong throws NumberFormatException if codeId is null or not numeric. The reward
     * callback extra data holds the user id and the position id under two fixed keys. bidResponse
     * is attached only once a bid has set it, so the first token request goes out without it.
     */
    public KsScene.Builder createSceneBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(this.codeId));
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), getExtraValue1());
        map.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), getExtraValue2());
        builder.rewardCallbackExtraData(map);
        if (!TextUtils.isEmpty(this.bidResponse)) {
            builder.setBidResponse(this.bidResponse);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /** 平台返回了广告：先记下广告信息 */
    @Override
    public void notifyLoaded() {
        // Runs before the superclass notification, so the statistics are already filled in by the
        // time anything triggered by super.notifyLoaded() runs.
        reportAppInfo();
        super.notifyLoaded();
    }

    /**
     * Expects getAdObject() to return an AdInfo. A null object, or any Throwable such as a failed
     * cast, skips reporting after an error log. Only a Throwable raised while logging that error
     * escapes, and it is rethrown.
     */
    public void reportAppInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        done: {
            AdInfo info;
            try {
                info = (AdInfo) getAdObject();
                if (info == null) {
                    break done;
                }
            } catch (Throwable e) {
                try {
                    e.printStackTrace();
                    DebugLog3.logError(null,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    break done;
                } catch (Throwable e1) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1715829046646L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    throw e1;
                }
            }
            AdInfo.AdBaseInfo adBaseInfo = info.adBaseInfo;
            if (adBaseInfo != null) {
                // With a non-empty app name, the app name, corporation and package are reported.
                // Otherwise only the product name is reported as the app name. The description is
                // reported in both cases.
                if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                    adStatistic.reportAppName(info.adBaseInfo.appName);
                    adStatistic.reportCorporation(info.adBaseInfo.corporationName);
                    adStatistic.reportPackage(info.adBaseInfo.appPackageName);
                } else {
                    adStatistic.reportAppName(info.adBaseInfo.productName);
                }
                adStatistic.reportDescription(info.adBaseInfo.adDescription);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean available = isAvailable();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Runs the runnable synchronously on the caller's thread when the KsAdSDK load manager exists.
     * Otherwise it sets a fixed error and notifies load failure without running it.
     */
    public void runWhenSdkReady(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            setError(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            notifyLoadFailed(getError());
        } else {
            runnable.run();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 服务端竞价中的加载器（状态 5）先向竞价服务要价，其余直接向 SDK 加载 */
    @Override
    public boolean isServerBidding() {
        return getState() == 5;
    }

    /** 激励回调带回的数据：用户 id */
    public String getExtraValue1() {
        // Returns an empty string when no SdkHost is registered, so the scene map never holds a
        // null user id.
        SdkHost host = ServiceLocator.get(SdkHost.class);
        return host == null ? "" : host.getUserId();
    }

    /** 激励回调带回的数据：广告位 id */
    public String getExtraValue2() {
        return positionId;
    }
}
