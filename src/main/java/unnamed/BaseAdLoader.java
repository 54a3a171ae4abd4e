/*
 * Loads one slot through the Pangle (TTAdSdk) SDK, optionally after a server-side bid. When
 * isServerBidding() holds, doLoad sends the token from getAdToken to CsjBiddingSource. A good
 * response stores adm and hands the price and the win and loss URL lists to initialize; any
 * failure goes through postFailure onto TaskExecutor5. buildAdSlot then puts adm, the prime-rit
 * parameters and the sizes into the SDK request. After a load, initAdInfo copies fields from the
 * ad's JSON into adStatistic. The show, win and loss hooks parse the stored JSON URL arrays and
 * fire one request per URL; their callbacks only log.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * CSJ 广告加载器基类
 */
public abstract class BaseAdLoader extends AbstractCascadeAdLoader {

    /**
     * Ad markup from the bid response, written by handleResponse before the success check, so a
     * failed response also overwrites it. When non-empty, buildAdSlot passes it to withBid, and
     * finishLoading rewrites a placeholder inside it.
     */
    public String adm;
    /**
     * When true, buildAdSlot calls supportRenderControl() on the builder; nothing in this class
     * sets it.
     */
    public boolean supportRenderControl;
    /** 预加载的主代码位与加载序号（有主代码位时带上） */
    public String primeRit;
    /**
     * Sent only together with a non-empty primeRit (see applyBidParams); otherwise it is never
     * read.
     */
    public int adloadSeq;

    public BaseAdLoader(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem positionConfigItem,
                       AdEventListener3 CSJAdEventListener, ViewStateHolder csjViewStatHelper, String positionId) {
        // All arguments go to the superclass unchanged; this class adds no setup of its own.
        super(context, adSlot, positionConfigItem, CSJAdEventListener, csjViewStatHelper, positionId);
    }

    /**
     * 获取请求令牌
     * @return 请求令牌
     */
    public abstract String getAdToken();

    /**
     * 发起竞价请求
     */
    @Override
    public void doLoad() {
        long startTime = System.currentTimeMillis();
        // Only loaders in state 5 take the bidding path; every other state goes straight to
        // releaseResources below.
        if (BaseAdLoader.this.isServerBidding()) {
            // An empty token would make the bid request useless, so code 504 is posted as a load
            // failure and no request is sent.
            if (TextUtils.isEmpty(getAdToken())) {
                postFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046030L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The callback flows onSuccess → dispatchResponse → TaskExecutor5 → handleResponse,
            // while transport errors arrive in onError; both end in either notifyBiddingSuccess or
            // reportFailure.
            CsjBiddingSource.getInstance().requestBid(BaseAdLoader.this.getAdToken(), BaseAdLoader.this.positionId, BaseAdLoader.this.codeId, BaseAdLoader.this.getAdExtra(), new ResultCallback7() {
                // A response counts as a win only when its status equals a fixed decoded code and
                // adm is non-empty; every other outcome falls through to reportFailure with the
                // status code and desc.
                private void handleResponse(CSJS2SBiddingBean.Resp csjS2SBiddingResp) {
                    long startTime = System.currentTimeMillis();
                    String statusCode = String.valueOf(csjS2SBiddingResp.getStatusCode());
                    if (TextUtils.isEmpty(statusCode)) {
                        statusCode = String.valueOf(512);
                    }
                    BaseAdLoader.this.adm = csjS2SBiddingResp.getAdm();
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusCode) && !TextUtils.isEmpty(BaseAdLoader.this.adm)) {
                        try {
                            // The price goes through its string form before parsing; a parse
                            // failure lands in the catch block, turns the code into 512 and drops
                            // to the failure report below instead of returning.
                            Double bidPrice = Double.parseDouble(String.valueOf(csjS2SBiddingResp.getPrice()));
                            ProtocolStringList winNoticeUrl = csjS2SBiddingResp.getWinNoticeUrlList();
                            ProtocolStringList loseNoticeUrl = csjS2SBiddingResp.getLossNoticeUrlList();
                            BaseAdLoader loader = BaseAdLoader.this;
                            // The win and loss notice lists are turned into JSON array strings and
                            // passed to initialize as its report-URL and loss-report-URL
                            // arguments; adm travels as the placementId argument.
                            notifyBiddingSuccess(loader, loader.adm, bidPrice, JSON.toJSONString(winNoticeUrl), JSON.toJSONString(loseNoticeUrl));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1715829046029L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } catch (Exception e) {
                            statusCode = String.valueOf(512);
                        }
                    }
                    // An empty desc is swapped for a fixed decoded message, so the failure text
                    // always carries some description.
                    String desc = csjS2SBiddingResp.getDesc();
                    reportFailure(BaseAdLoader.this, statusCode, TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046029L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Passes the parsed response to TaskExecutor5.execute rather than handling it
                // inside the network callback.
                public void dispatchResponse(CSJS2SBiddingBean.Resp csjS2SBiddingResp) {
                    long startTime = System.currentTimeMillis();
                    TaskExecutor5.execute(() -> handleResponse(csjS2SBiddingResp));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046029L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String error) {
                    long startTime = System.currentTimeMillis();
                    String message;
                    if (TextUtils.isEmpty(error)) {
                        message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        message = error;
                    }
                    // Transport-level errors are reported with code 510, kept apart from 504
                    // (missing token) and 512 (bad price).
                    reportFailure(BaseAdLoader.this, String.valueOf(510), message);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046029L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long startTime = System.currentTimeMillis();
                    // The cast assumes the bidding source always delivers a
                    // CSJS2SBiddingBean.Resp; any other type throws ClassCastException here.
                    dispatchResponse((CSJS2SBiddingBean.Resp) o);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046029L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // The non-bidding path: releaseResources is the only work doLoad does for states other
            // than 5.
            releaseResources();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报失败
     */
    private void reportFailureSync(String code, String message) {
        long startTime = System.currentTimeMillis();
        // Once the loader is cancelled, a late failure is dropped, so no error or notice goes out
        // after cancellation.
        if (cancelled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046030L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The stored error is code, a decoded separator, then message; getError() returns that
        // combined text for the listener.
        setError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        notifyLoadFailed(getError());
        // A failed load still runs the win report, but reportWinResult sends nothing unless
        // reportUrl is set and isReady() holds.
        reportWinResult();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 切换线程上报失败
     */
    private void postFailure(String code, String message) {
        long startTime = System.currentTimeMillis();
        // All failure reporting goes through TaskExecutor5, so reportFailureSync runs on that
        // executor no matter which thread called postFailure.
        TaskExecutor5.execute(() -> reportFailureSync(code, message));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报失败
     */
    public static void reportFailure(BaseAdLoader csjAdLoader, String code, String message) {
        long startTime = System.currentTimeMillis();
        // Static wrapper so the anonymous bidding callback can reach the private postFailure of
        // the loader it belongs to.
        csjAdLoader.postFailure(code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞价成功回调
     */
    public static void notifyBiddingSuccess(BaseAdLoader csjAdLoader, String placementId, Double bidPrice, String reportUrl, String lossReportUrl) {
        long startTime = System.currentTimeMillis();
        // The adm string fills the placementId parameter; initialize receives the bid price and
        // both URL JSON strings as given.
        csjAdLoader.initialize(placementId, bidPrice, reportUrl, lossReportUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置响应参数
     */
    public void applyExtras(Map<String, Object> adInfo) {
        long startTime = System.currentTimeMillis();
        Object adId;
        Object placement;
        // A null map is ignored. Each of the two values is stored only if it is a String, so
        // missing keys or other types leave adStatistic as it was.
        if (adInfo != null) {
            adId = adInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            placement = adInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logDebug(BaseAdLoader.this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            DebugLog3.logDebug(BaseAdLoader.this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + placement);
            if (adId instanceof String) {
                adStatistic.setAdId((String) adId);
            }
            if (placement instanceof String) {
                adStatistic.setPlacement((String) placement);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报成功
     */
    private void onWinResponse(String response) {
        long startTime = System.currentTimeMillis();
        // Only logs; the success body of a win-notice request is not read.
        DebugLog3.logDebug(BaseAdLoader.this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求响应
     */
    private void onRequestResponse(String response) {
        long startTime = System.currentTimeMillis();
        // Only logs; the response to a show-report request is not read.
        DebugLog3.logDebug(BaseAdLoader.this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 失败上报响应
     */
    private void onLoseResponse(String response) {
        long startTime = System.currentTimeMillis();
        // Only logs; the loss-notice response has no further effect.
        DebugLog3.logDebug(BaseAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报失败
     */
    private void onWinError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        // A failed win notice is only logged and never retried.
        DebugLog3.logDebug(BaseAdLoader.this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求错误
     */
    private void onRequestError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        // A failed show report is only logged and never retried.
        DebugLog3.logDebug(BaseAdLoader.this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报失败
     */
    private void onLoseError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        // A failed loss notice is only logged and never retried.
        DebugLog3.logDebug(BaseAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前广告
     */
    public Object getCurrentAd() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null here, so initAdInfo's class-name step runs only when a subclass overrides
        // this.
        return null;
    }

    /**
     * 获取广告槽位
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        // App screen size in pixels is the default for both sizes. The image size stays in pixels,
        // and the express-view size goes to dp through SizeUtils.px2dp; for example, 1080 px at
        // density 3 becomes 360 dp.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder withBid = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(screenWidth, screenHeight).setExpressViewAcceptedSize((float) SizeUtils.px2dp((float) screenWidth), (float) SizeUtils.px2dp((float) screenHeight)).setUserID(getUserId()).setMediaExtra(getMediaExtra()).setOrientation(1);
        // Prime-rit parameters are added before the build, so they ride along with every slot, bid
        // or not.
        applyBidParams(withBid);
        if (supportRenderControl) {
            withBid.supportRenderControl();
        }
        // withBid is set only after a successful server bid stored non-empty markup; otherwise the
        // slot is a plain SDK request.
        if (!TextUtils.isEmpty(adm)) {
            withBid.withBid(adm);
        }
        // For splash slots with a view holder, the container's size replaces the screen size. A
        // container with zero width or height, for example one not yet laid out, falls back to the
        // screen size, and a null container keeps the defaults from above.
        if (getAdSourceType() == AdSourceType.SPLASH && viewStateHolder != null) {
            ViewGroup moduleId = viewStateHolder.getContainer();
            if (moduleId != null) {
                int moduleWidth = moduleId.getWidth();
                int moduleHeight = moduleId.getHeight();
                if (moduleWidth <= 0 || moduleHeight <= 0) {
                    withBid.setImageAcceptedSize(screenWidth, screenHeight);
                    withBid.setExpressViewAcceptedSize((float) SizeUtils.px2dp((float) screenWidth), (float) SizeUtils.px2dp((float) screenHeight));
                } else {
                    withBid.setImageAcceptedSize(moduleWidth, moduleHeight);
                    withBid.setExpressViewAcceptedSize((float) SizeUtils.px2dp((float) moduleWidth), (float) SizeUtils.px2dp((float) moduleHeight));
                }
            }
        }
        AdSlot adSlot = withBid.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * 上报展示
     */
    @Override
    public void markShown() {
        long startTime = System.currentTimeMillis();
        // super.markShown() runs first. The stored reportUrl JSON array is then parsed, each URL
        // gets one decoded placeholder substitution, and one request fires per URL with callbacks
        // that only log.
        super.markShown();
        List<String> displayReportUrl = JSON.parseArray(this.reportUrl, String.class);
        if (displayReportUrl != null) {
            for (String url : displayReportUrl) {
                url = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog3.logDebug(BaseAdLoader.this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                JsonApiRequest.createBuilder(AppBootstrap.getApplication()).setUrl(url).setResponseListener(response -> onRequestResponse(response)).setErrorListener(volleyError -> onRequestError(volleyError)).build().execute();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报成功
     */
    @Override
    public void reportWinResult() {
        long startTime = System.currentTimeMillis();
        String str;
        // Sends nothing unless a report URL list exists and isReady() holds; this guard also
        // covers the call from reportFailureSync.
        if (reportUrl != null && isReady()) {
            AdLoader loader = winnerLoader;
            if (loader != null) {
                // Maps the winning loader's position key to one of five decoded labels. The
                // hashCode switch picks a case and equals confirms it, so a hash collision cannot
                // select the wrong label; c starts at 65535 to mean no match.
                String sourceType = loader.getAdSource().getPositionKey();
                char c = 65535;
                switch (sourceType.hashCode()) {
                    case -1818601297:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 4;
                            break;
                        }
                        break;
                    case 70423:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 0;
                            break;
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 1;
                            break;
                        }
                        break;
                    case 1202078029:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 2;
                            break;
                        }
                        break;
                    case -660666483:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 3;
                            break;
                        }
                        break;
                    default:
                        break;
                }
                if (c == 0) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 1) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 2) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 3) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    // An unknown key, or no winner at all, gives an empty label, and the URLs are
                    // still sent with that placeholder blanked.
                    str = c == 4 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                }
            } else {
                str = "";
            }
            List<String> displayWinUrl = JSON.parseArray(this.reportUrl, String.class);
            if (displayWinUrl != null) {
                for (String winUrl : displayWinUrl) {
                    // Each URL gets three substitutions in order: a fixed decoded pair, then a
                    // placeholder replaced by winPrice, then one replaced by the label chosen
                    // above.
                    winUrl = winUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winPrice)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                    DebugLog3.logDebug(BaseAdLoader.this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(winPrice) + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                    JsonApiRequest.createBuilder(AppBootstrap.getApplication()).setUrl(winUrl).setResponseListener(response -> onWinResponse(response)).setErrorListener(volleyError -> onWinError(volleyError)).build().execute();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报失败
     */
    @Override
    public void reportLoseResult() {
        long startTime = System.currentTimeMillis();
        // Same guard as the win report; loss URLs are requested exactly as stored, with no
        // placeholder substitution.
        if (lossReportUrl != null && isReady()) {
            List<String> loseUrls = JSON.parseArray(lossReportUrl, String.class);
            if (loseUrls != null) {
                for (String loseUrl : loseUrls) {
                    JsonApiRequest.createBuilder(AppBootstrap.getApplication()).setUrl(loseUrl).setResponseListener(response -> onLoseResponse(response)).setErrorListener(volleyError -> onLoseError(volleyError)).build().execute();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否可以加载
     */
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true here; subclasses may override to block loading.
        return true;
    }

    /**
     * 创建广告加载对象
     */
    public TTAdNative createAdNative() {
        long startTime = System.currentTimeMillis();
        // Creates a new TTAdNative from the SDK's ad manager with this loader's context on every
        // call; nothing is cached.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adNative;
    }

    /**
     * 初始化广告信息
     */
    /** 平台返回了广告：先记下广告信息 */
    @Override
    public void notifyLoaded() {
        // Ad info is recorded before super.notifyLoaded(), so whatever the superclass triggers on
        // load already sees the filled-in adStatistic.
        initAdInfo();
        super.notifyLoaded();
    }

    public void initAdInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject adInfo = null;
        try {
            // If getAdObject() is not a JSONObject, the cast throws and the catch block below
            // handles it like a parse error.
            JSONObject extraConfig = (JSONObject) getAdObject();
            if (extraConfig != null && extraConfig.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // A nested JSON string stored under one key is parsed into adInfo, and two fields
                // from the outer object are copied in. Malformed nested JSON throws, and adInfo
                // stays null.
                adInfo = new JSONObject(extraConfig.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraConfig.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraConfig.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable th) {
            // Any failure is logged, and the current ad's class name is recorded instead of the
            // parsed fields.
            DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getCurrentAd() != null) {
                adStatistic.setClassName(getCurrentAd().getClass().getName());
            }
        } finally {
            // The five statistics are set only when parsing succeeded; a key missing from adInfo
            // gives null through optString.
            if (adInfo != null) {
                adStatistic.setSource(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adStatistic.setChannel(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adStatistic.setVersion(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adStatistic.setRegion(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adStatistic.setExtra(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true here; the loader places no condition of its own on loading.
        return true;
    }

    /**
     * 申请参数
     */
    public void applyBidParams(AdSlot.Builder adSlotBuilder) {
        long startTime = System.currentTimeMillis();
        // With a non-empty primeRit, both primeRit and adloadSeq go onto the builder; otherwise
        // only codeId is logged and the builder is left unchanged.
        if (!TextUtils.isEmpty(primeRit)) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + primeRit + StringDecoder.decode(new byte[]{}, new byte[]{}) + adloadSeq);
            adSlotBuilder.setPrimeRit(primeRit).setAdloadSeq(adloadSeq);
        } else {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 完成加载
     */
    @Override
    public void finishLoading() {
        long startTime = System.currentTimeMillis();
        // The floor is divided by 1000 and then by 100; for example, a priceFloor of 150000
        // becomes 150 and then 1.5, which is what goes into adm.
        double eCpmPrice = priceFloor / 1000.0;
        double fixEcpmPrice = eCpmPrice / 100.0;
        // Unless the config manager says to skip, a decoded price placeholder in adm is replaced
        // with the scaled floor. super.finishLoading() runs on both branches.
        if (!AdConfigManager.getInstance().shouldSkipLoad()) {
            adm = adm.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(fixEcpmPrice));
            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fixEcpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 服务端竞价中的加载器（状态 5）先向竞价服务要价，其余直接向 SDK 加载 */
    @Override
    public boolean isServerBidding() {
        // State 5 marks a loader still waiting for a server bid; doLoad checks this before it
        // talks to the bidding service.
        return getState() == 5;
    }

    /** 激励回调带回的用户 id */
    public String getUserId() {
        SdkHost host = ServiceLocator.get(SdkHost.class);
        // Falls back to an empty string when no SdkHost is registered with ServiceLocator, so the
        // slot never gets a null user id.
        return host == null ? "" : host.getUserId();
    }

    /** 激励回调带回的自定义数据：广告位 id */
    public String getMediaExtra() {
        // The media extra carried with the reward callback is just positionId.
        return positionId;
    }

    /** 模板视图交给平台前的包装，默认不包 */
    public AdCallback wrapAdView(AdCallback view) {
        // Returns the view unchanged; subclasses override this to wrap template views.
        return view;
    }

    @Override
    protected AdCallback wrapTemplate(AdCallback view) {
        // Forwards the superclass hook to wrapAdView, so subclasses only need to override
        // wrapAdView.
        return wrapAdView(view);
    }
}
