/*
 * Loads a rewarded video ad through the GDT SDK, optionally running a server-to-server bid first.
 * When getState() equals STATE_FIVE and bidMode equals STATE_ONE, doLoad fetches a buyer id token
 * from the SDK and sends a bid request. On a TaskExecutor5 task it then either hands the token,
 * price and win/loss URLs to initialize, or fails the load and reports a no-bid code. Server-bid
 * outcomes are reported by filling placeholders in reportUrl or lossReportUrl and sending a JSON
 * request; client-side bidding goes through the abstract performReport and performLoseReport
 * instead. createRewardAd builds the SDK ad object, and notifyLoaded copies fields from the ad
 * object into adStatistic before the base class is told.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 处理广点通S2S竞价的激励视频流程
 *
 */
public abstract class BiddingRewardAd extends AbstractCascadeAdLoader {
    /**
     * Placeholder tokens that sendTrackingRequest replaces in reportUrl: COUNT takes the price,
     * TOKEN the token and INDEX the nbr code. reportLoseResult uses only COUNT.
     */
    private static final String COUNT_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TOKEN_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String INDEX_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once when the object is built. isServerBidding is true exactly when this equals
     * AdState.STATE_ONE, and that choice gates every server-bid step in this class.
     */
    public final int bidMode = AdConfigManager.getInstance().getBidType(); //竞胜方式
    
    /**
     * Held weakly so this loader does not keep an activity alive. getActivity refills it when it
     * is unset or its referent has been cleared.
     */
    public WeakReference<Activity> activityRef;
    /** 视频声音：0 平台默认，1 静音，其他 有声 */
    public int muteSetting;

    public BiddingRewardAd(Context appCtx, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem configItem, AdEventListener3 eventListener, ViewStateHolder viewStateHolder, String adUnitId) {
        super(appCtx, adSlot, configItem, eventListener, viewStateHolder, adUnitId);
        // Resolves the activity now so activityRef is set before any load; the return value is not
        // needed here.
        this.getActivity();
    }

    /**
     * 上报RESP
     *
     */
    private void onReportResponse(String response) {
        // Response listener for the loss report sent by reportLoseResult. It only logs, and the
        // response body is not read.
        long timestamp = System.currentTimeMillis();
        DebugLog3.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static bridge used by the anonymous bid callback in doLoad. It fails the load with whatever
     * getError returns at the moment of the call; handleResult calls this before forwardToken
     * stores its new message.
     */
    public static void resetState(BiddingRewardAd rewardAd) {
        long timestamp = System.currentTimeMillis();
        rewardAd.notifyLoadFailed(rewardAd.getError());
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }    
    
    /**
     * 请求失败
     *
     */
    private void onRequestFailed(VolleyError error) {
        // Error listener for the request sent by sendTrackingRequest. It only logs and does not
        // retry.
        long timestamp = System.currentTimeMillis();
        DebugLog3.logDebug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报Post
     *
     */
    private void onPostResponse(String response) {
        // Response listener for the request sent by sendTrackingRequest. It only logs.
        long timestamp = System.currentTimeMillis();
        DebugLog3.logDebug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报错误
     *
     */
    private void onReportError(VolleyError error) {
        // Error listener for the loss report sent by reportLoseResult. It only logs.
        long timestamp = System.currentTimeMillis();
        DebugLog3.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static bridge that stores the given text through setError. handleResult passes the code, a
     * separator and the message joined into one string.
     */
    public static void forwardToken(BiddingRewardAd rewardAd, String token) {
        long timestamp = System.currentTimeMillis();
        rewardAd.setError(token);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static bridge that passes a winning bid to initialize. The price arrives already divided by
     * 100, so a bid price of 1500 arrives here as 15.0.
     */
    public static void forwardBidResult(BiddingRewardAd rewardAd, String token, Double price, String nurl, String lurl) {
        long timestamp = System.currentTimeMillis();
        rewardAd.initialize(token, price, nurl, lurl);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Digests the ad source's position key and sends it as the token, with winPrice as the price
     * and nbr 1. sendTrackingRequest drops the call unless reportUrl is set and server bidding is
     * active.
     */
    @Override
    public void reportWinResult() {
        long timestamp = System.currentTimeMillis();
        String encoded = HashUtils3.digestString(getAdSource().getPositionKey());
        sendTrackingRequest(encoded, winPrice, 1);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True only when getActivity finds an activity, either from the context or, failing that, the
     * top activity.
     */
    public boolean isBiddingEnabledOverride() {
        long timestamp = System.currentTimeMillis();
        boolean result = getActivity() != null;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 上报竞败结果
     *
     */
    @Override
    public void reportLoseResult() {
        long timestamp = System.currentTimeMillis();
        // The loss URL is sent only in server bidding, meaning state STATE_FIVE and bidMode
        // STATE_ONE, and only when such a URL is present.
        if (this.lossReportUrl != null && getState() == AdState.STATE_FIVE && bidMode == AdState.STATE_ONE) {
            // 替换词语
            String placeholder = COUNT_PLACEHOLDER;
            int price = reportPrice;
            // A reportPrice of 0 becomes an empty string; for example, 350 becomes "350".
            String value = (price == 0) ? "" : String.valueOf(price);
            // The field is overwritten with the filled URL, so it keeps the substituted value from
            // then on.
            this.lossReportUrl = this.lossReportUrl.replace(placeholder, value);
            
            // 创建并执行请求
            JsonApiRequest request = JsonApiRequest.createBuilder(AppBootstrap.getApplication())
                .setUrl(this.lossReportUrl)
                .setResponseListener(this::onReportResponse)
                .setErrorListener(this::onReportError)
                .build();
            // The result is only logged, by onReportResponse or onReportError.
            request.execute();
        }
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Copies one entry of extras into adStatistic as the user id, but only when that entry is a
     * String. A null map, a missing key or a value of another type leaves the user id unchanged.
     */
    public void applyMapExtras(Map<String, Object> extras) {
        long timestamp = System.currentTimeMillis();
        if (extras != null) {
            Object userId = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (userId instanceof String) {
                adStatistic.setUserId((String) userId);
            }
        }
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * With an AdListenerRegistry listener, registers an IndexedValue that pairs event with
     * dataTag. With any other listener, event and dataTag are ignored and only onAdShown is
     * called. With a null listener, nothing happens.
     */
    public void dispatchEvent(int event, String dataTag) {
        long timestamp = System.currentTimeMillis();
        if (this.listener != null) {
            if (this.listener instanceof AdListenerRegistry) {
                AdListenerRegistry registry = (AdListenerRegistry) this.listener;
                registry.addAdListener(new IndexedValue(event, dataTag));
            } else {
                this.listener.onAdShown();
            }
        }
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAppId() {
        long timestamp = System.currentTimeMillis();
        // Casts the ad source to GdtSdkProvider, so any other source type throws
        // ClassCastException here.
        GdtSdkProvider source = (GdtSdkProvider) getAdSource();
        String appId = source.getAppId();
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return appId;
    }

    @Override
    public void doLoad() {
        long timestamp = System.currentTimeMillis();
        // Server-to-server bidding runs only when state is STATE_FIVE and bidMode is STATE_ONE.
        // Every other combination clears placementId and bidPrice and calls releaseResources
        // instead.
        if (getState() == AdState.STATE_FIVE) {
            if (bidMode == AdState.STATE_ONE) {
                // Buyer id from the GDT SDK. When it is null or empty, no bid request can be made.
                String token = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                
                if (TextUtils.isEmpty(token)) {
                    // 获取token失败
                    String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Stored first because notifyLoadFailed reads the message back through
                    // getError.
                    setError(errorMsg);
                    notifyLoadFailed(getError());
                    long elapsed = System.currentTimeMillis() - timestamp;
                    if (elapsed > 1715829045952L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // 创建并请求竞价
                GdtS2sBiddingSource.create().requestBid(getAppId(), codeId, token, positionId, new ResultCallback7() {
                    @Override
                    public void onSuccess(Object bidResponse) {
                        long timestamp = System.currentTimeMillis();
                        // Casts the result to Resp, so any other result type throws
                        // ClassCastException.
                        onBidResponse((GDTS2SBiddingBean.Resp) bidResponse);
                        long elapsed = System.currentTimeMillis() - timestamp;
                        if (elapsed > 1715829045951L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    private void postResult(String code, String message) {
                        long timestamp = System.currentTimeMillis();
                        // Runs the failure handling through TaskExecutor5 rather than inline.
                        TaskExecutor5.execute(() -> handleResult(code, message));
                        long elapsed = System.currentTimeMillis() - timestamp;
                        if (elapsed > 1715829045951L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    private void handleResult(String code, String message) {
                        long timestamp = System.currentTimeMillis();
                        // Failure steps in order: fail the load, store "code + separator +
                        // message" as the error, then send tracking with an empty token, price 0
                        // and nbr STATE_FOUR (4). For example, onError("timeout") arrives here
                        // with code "510".
                        BiddingRewardAd.resetState(BiddingRewardAd.this);
                        BiddingRewardAd.forwardToken(BiddingRewardAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        BiddingRewardAd.this.sendTrackingRequest("", 0, AdState.STATE_FOUR);
                        long elapsed = System.currentTimeMillis() - timestamp;
                        if (elapsed > 1715829045951L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    private void handleBidResponse(GDTS2SBiddingBean.Resp response) {
                        long timestamp = System.currentTimeMillis();
                        // The response token becomes the bid token passed on to initialize.
                        String reqId = response.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatBidList = response.getSeatbidList();
                        
                        boolean hasValidBid = false;
                        // Only the first seat and its first bid are used. Empty lists fall through
                        // to the failure path with hasValidBid still false.
                        if (!seatBidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatBidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bidItem = bidList.get(0);
                                String priceStr = String.valueOf(bidItem.getPrice());
                                if (priceStr != null) {
                                    try {
                                        // 竞价成功
                                        Double price = bidItem.getPrice() / 100.0;
                                        BiddingRewardAd.forwardBidResult(BiddingRewardAd.this, reqId, price, bidItem.getNurl(), bidItem.getLurl());
                                        hasValidBid = true;
                                    } catch (Exception e) {
                                        // 竞价结果解析异常 noBid
                                    }
                                }
                            }
                        }
                        
                        // The code defaults to 512 when the response carries no nbr. Otherwise the
                        // response's nbr replaces it, and recognised values add their own text to
                        // errorMsg.
                        if (!hasValidBid) {
                            // 失败
                            String nbr = String.valueOf(512);
                            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            
                            // An nbr value that matches none of the branches keeps the base
                            // message, but its code is still reported.
                            if (!TextUtils.isEmpty(response.getNbr())) {
                                nbr = response.getNbr();
                                
                                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                    errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                    errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                    errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                    errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                    errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                    errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                    errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                    errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                    errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                    errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                    errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                            }
                            // Moves the handling onto TaskExecutor5 again, even though this code
                            // is already running from a TaskExecutor5 task.
                            postResult(nbr, errorMsg);
                        }
                        long elapsed = System.currentTimeMillis() - timestamp;
                        if (elapsed > 1715829045951L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    public void onBidResponse(GDTS2SBiddingBean.Resp response) {
                        long timestamp = System.currentTimeMillis();
                        // Parsing of the bid response goes through TaskExecutor5 rather than
                        // running inline in the callback.
                        TaskExecutor5.execute(() -> handleBidResponse(response));
                        long elapsed = System.currentTimeMillis() - timestamp;
                        if (elapsed > 1715829045951L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onError(String error) {
                        long timestamp = System.currentTimeMillis();
                        // Request-level errors use code 510, while a response without a usable bid
                        // defaults to 512.
                        String nbr = String.valueOf(510);
                        postResult(nbr, error);
                        long elapsed = System.currentTimeMillis() - timestamp;
                        if (elapsed > 1715829045951L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } else {
                // The state is STATE_FIVE but bidding is not server-side, so the bid fields are
                // cleared and resources are released.
                this.placementId = null;
                this.bidPrice = null;
                releaseResources();
            }
        } else {
            // The state is not STATE_FIVE, so this is handled the same way as the branch above:
            // clear the bid fields and release resources.
            this.placementId = null;
            this.bidPrice = null;
            releaseResources();
        }
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报竞价进度
     */
    public void sendTrackingRequest(String token, int price, int nbr) {
        long timestamp = System.currentTimeMillis();
        // Uses the same gate as reportLoseResult: a reportUrl must be present, state must be
        // STATE_FIVE and bidMode must be STATE_ONE.
        if (this.reportUrl != null && getState() == AdState.STATE_FIVE && bidMode == AdState.STATE_ONE) {
            // A price of 0 becomes an empty string; any other value is written as its decimal
            // text.
            String countValue = (price == 0) ? "" : String.valueOf(price);
            // Examples: reportWinResult fills in (digest, winPrice, 1), and the bid failure path
            // fills in ("", "", 4). The field keeps the filled URL afterwards, so later calls
            // start from that URL.
            this.reportUrl = this.reportUrl.replace(COUNT_PLACEHOLDER, countValue)
                                          .replace(TOKEN_PLACEHOLDER, token)
                                          .replace(INDEX_PLACEHOLDER, String.valueOf(nbr));
            
            // Logs the full URL that is about to be requested.
            DebugLog3.logDebug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), 
                             StringDecoder.decode(new byte[]{}, new byte[]{}) + this.reportUrl);
            
            JsonApiRequest request = JsonApiRequest.createBuilder(AppBootstrap.getApplication())
                .setUrl(this.reportUrl)
                .setResponseListener(this::onPostResponse)
                .setErrorListener(this::onRequestFailed)
                .build();
            request.execute();
        }
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Wraps the callback in a NativeAdViewWrapper; wrapTemplate routes through here.
     */
    public AdCallback attachStyle(AdCallback callback) {
        long timestamp = System.currentTimeMillis();
        NativeAdViewWrapper wrapper = new NativeAdViewWrapper(callback);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return wrapper;
    }

    public Activity getActivity() {
        long timestamp = System.currentTimeMillis();
        // Resolves again when nothing is cached or the cached activity has been collected. It
        // prefers the activity behind the context and falls back to the top activity. The result
        // may be null, and that null is stored, so the next call tries again.
        if (this.activityRef == null || this.activityRef.get() == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityUtils.getTopActivity();
            }
            this.activityRef = new WeakReference<>(activity);
        }

        Activity activity = this.activityRef.get();
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return activity;
    }

    @Override
    public void onWinnerLoaded(AdLoader winner) {
        long timestamp = System.currentTimeMillis();
        // The base class handles the winner before any win report is sent from here.
        super.onWinnerLoaded(winner);
        
        // isBidding always returns true, so this branch depends only on bidMode differing from
        // STATE_ONE, which is client-side bidding.
        if (isBidding() && !isServerBidding()) {
            BaseAdSlot source = winner.getAdSource();
            String positionKey = source.getPositionKey();
            String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Picks one of two fixed ids, depending on whether the winner's position key equals a
            // fixed value. That id and winPrice then go to performReport.
            String adId = positionKey.equals(cacheKey) ? 
                       StringDecoder.decode(new byte[]{}, new byte[]{}) : 
                       StringDecoder.decode(new byte[]{}, new byte[]{});
            performReport(adId, winPrice);
        }
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Three cases. In server bidding, the bidPrice already set from the bid is applied again, if
     * there is one. In state STATE_FIVE with client bidding, priceCents/100 is used unless the
     * value is -1; for example, 880 becomes 8.8. In any other state, priceStr is parsed.
     */
    public void applyPrice(int priceCents, String priceStr) {
        long timestamp = System.currentTimeMillis();
        if (getState() == AdState.STATE_FIVE) {
            if (bidMode == AdState.STATE_ONE) {
                if (bidPrice != null) {
                    setBidPrice(bidPrice);
                }
            } else {
                if (priceCents != -1) {
                    setBidPrice(priceCents / 100.0);
                }
            }
        } else {
            // A null or non-numeric priceStr throws inside this try block; the exception is
            // swallowed and the bid price is left unchanged.
            try {
                Double price = Double.valueOf(priceStr);
                setBidPrice(price);
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdSourceType getAdSourceType() {
        long timestamp = System.currentTimeMillis();
        // Which source type applies is decided by AdSourceMapper.
        AdSourceType type = AdSourceMapper.resolveAdSource(this);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return type;
    }

    @Override
    public boolean isBidding() {
        long timestamp = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always true; whether the bidding is client-side or server-side is decided by
        // isServerBidding.
        return true;
    }
    
    /**
     * Client-side win report. onWinnerLoaded calls it with the chosen id and winPrice.
     */
    public abstract void performReport(String key, int price);

    /**
     * Client-side loss report. onHigherLoaderFound calls it when another loader outranks this one.
     */
    public abstract void performLoseReport();
    
    public RewardVideoAD createRewardAd(Context context, String placementId, RewardVideoADListener listener, String key) {
        long timestamp = System.currentTimeMillis();
        Boolean volumeOn = null;
        // A muteSetting of 0 leaves volumeOn null, which selects a constructor without a volume
        // flag. A setting of 1 gives volumeOn false. Any other value gives true.
        if (this.muteSetting != 0) {
            volumeOn = this.muteSetting != AdState.STATE_ONE;
        }
        
        RewardVideoAD rewardAd;
        // With no key, the constructors without a key are used. With a key but no volume
        // preference, true is passed, because the constructor that takes a key also takes a volume
        // flag.
        if (TextUtils.isEmpty(key)) {
            if (volumeOn == null) {
                rewardAd = new RewardVideoAD(context, placementId, listener);
            } else {
                rewardAd = new RewardVideoAD(context, placementId, listener, volumeOn.booleanValue());
            }
        } else {
            if (volumeOn != null) {
                rewardAd = new RewardVideoAD(context, placementId, listener, volumeOn.booleanValue(), key);
            } else {
                rewardAd = new RewardVideoAD(context, placementId, listener, true, key);
            }
        }
        
        // Server-side verification sends back the host user id and, as custom data, positionId.
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
            .setUserId(getUserId())
            .setCustomData(getCustomData())
            .build();
        rewardAd.setServerSideVerificationOptions(options);
        
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rewardAd;
    }

    /** 平台返回了广告：先记下广告信息 */
    @Override
    public void notifyLoaded() {
        // Runs parseResponse before super so that adStatistic is filled before the base class
        // reports the load.
        parseResponse();
        super.notifyLoaded();
    }

    /**
     * Reads the ad object as a JSONObject. It collects three top-level strings and two fields from
     * a nested JSON string into extMap, then copies five of extMap's entries into adStatistic. Any
     * failure is caught, and the copy still runs on whatever extMap already holds.
     */
    public void parseResponse() {
        long timestamp = System.currentTimeMillis();
        JSONObject extMap = null;
        Throwable failure = null;
        
        try {
            // A non-JSONObject ad object throws ClassCastException, which the Throwable catch
            // below absorbs; extMap then stays null.
            JSONObject ext = (JSONObject) getAdObject();
            if (ext != null) {
                extMap = new JSONObject();
                extMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                          ext.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                extMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                          ext.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                extMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                          ext.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                
                // The nested value is a string that is itself parsed as JSON, with a fallback used
                // when the key is absent. If parsing fails, extMap keeps only the three entries
                // already put in.
                JSONObject session = new JSONObject(
                    ext.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                extMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                          session.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                extMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                          session.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            
            // The extracted map is logged only when AppBootstrap.isFeatureOn returns true.
            if (AppBootstrap.isFeatureOn()) {
                DebugLog3.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (extMap != null ? extMap.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable throwable) {
            failure = throwable;
        }
        
        // After a failure, the stack trace is printed and an error is logged, and control then
        // falls through to the copy below.
        if (failure != null) {
            try {
                failure.printStackTrace();
                DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable inner) {
                // Reached only if printing or logging the failure itself throws. The same fields
                // are copied, and then that new throwable is rethrown.
                if (extMap != null) {
                    adStatistic.setAccountId(extMap.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    adStatistic.setSessionId(extMap.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    adStatistic.setDeviceId(extMap.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    adStatistic.setAppVersion(extMap.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    adStatistic.setPayload(extMap.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                }
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw inner;
            }
        }
        
        // Keys that are missing from extMap are written to adStatistic as null, because optString
        // is given a null default.
        if (extMap != null) {
            adStatistic.setAccountId(extMap.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            adStatistic.setSessionId(extMap.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            adStatistic.setDeviceId(extMap.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            adStatistic.setAppVersion(extMap.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            adStatistic.setPayload(extMap.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        }
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isServerBidding() {
        long timestamp = System.currentTimeMillis();
        // True exactly for bid mode STATE_ONE. doLoad, the report methods and applyPrice all
        // branch on this same comparison.
        boolean result = bidMode == AdState.STATE_ONE;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void onHigherLoaderFound(AdLoader contender) {
        long timestamp = System.currentTimeMillis();
        // The base class processes the better loader before the loss report is sent.
        super.onHigherLoaderFound(contender);
        
        // Only client-side bidding reports losses here; in server bidding, losses go through
        // reportLoseResult.
        if (isBidding() && !isServerBidding()) {
            performLoseReport();
        }
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdTextStyleTarget wrapTextStyle(AdTextStyleTarget target) {
        long timestamp = System.currentTimeMillis();
        // Wraps the target in a TextViewWrapper; the target itself is not changed.
        TextViewWrapper wrapper = new TextViewWrapper(target);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715829045952L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return wrapper;
    }
    
    /** 激励回调带回的用户 id */
    public String getUserId() {
        // Returns an empty string when no SdkHost is registered with ServiceLocator.
        SdkHost host = ServiceLocator.get(SdkHost.class);
        return host == null ? "" : host.getUserId();
    }

    /** 激励回调带回的自定义数据：广告位 id */
    public String getCustomData() {
        // The ad position id is what the server-side verification carries back as custom data.
        return positionId;
    }

    /**
     * Plain int codes. They are compared with getState() and bidMode, and STATE_FOUR is also sent
     * as the nbr value in failure tracking.
     */
    public interface AdState {
        int STATE_ONE = 1;
        int STATE_NONE = -1;
        int STATE_TWO = 2;
        int STATE_THREE = 3;
        int STATE_FOUR = 4;
        int STATE_FIVE = 5;
    }

    @Override
    protected AdCallback wrapTemplate(AdCallback view) {
        // Template views get the same NativeAdViewWrapper wrapping as attachStyle.
        return attachStyle(view);
    }
}
