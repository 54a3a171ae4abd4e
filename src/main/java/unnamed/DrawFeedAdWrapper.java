/*
 * Loads a single draw-feed ad through TTAdNative, keeps it in drawFeedAd, and serves it to the
 * BaseAdLoader flow for bidding, showing, view wrapping and release. The load runs in
 * releaseResources. On success the first ad is stored, wrapped in a TTNativeAdWrapper held as
 * nativeAdData, and the listener is told it loaded. On an empty list or an SDK error, the failure
 * is notified and an error message is stored. showAd and getExtraInfoJson read drawFeedAd, so they
 * expect the load callback to have run first. The static accessors let the anonymous load listener
 * reach the wrapper's fields.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲 Draw 信息流广告加载器
 */
public class DrawFeedAdWrapper extends BaseAdLoader {
    /**
     * Stays null until the load callback stores the first ad of the returned list.
     */
    private TTDrawFeedAd drawFeedAd;

    public DrawFeedAdWrapper(Context ctx,
                             BaseAdSlot adSlot,
                             PositionConfigBean.PositionConfigItem positionConfigItem,
                             AdEventListener3 adEventListener,
                             ViewStateHolder viewStateHolder,
                             String adSourceTag) {
        super(ctx, adSlot, positionConfigItem, adEventListener, viewStateHolder, adSourceTag);
    }

    @Override
    public String getAdToken() {
        // Asks the SDK for a bidding token built from the same buildAdSlot slot that the load
        // uses.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
    }

    /**
     * Reads one field of the ad, then a field of that object, then calls a no-argument method on
     * the result and casts its return value to JSONObject. A missing member fails with an
     * exception, and a return value that is not a JSONObject raises ClassCastException.
     */
    public JSONObject getExtraInfoJson() throws Throwable {
        // 通过反射逐层取出广告内部对象，再调用其方法拿到额外信息
        ReflectUtils antClass = ReflectUtils.reflect(drawFeedAd);
        ReflectUtils nativeClass = ReflectUtils.reflect((Object) antClass.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        ReflectUtils materialClass = ReflectUtils.reflect((Object) nativeClass.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        ReflectUtils extraClass = materialClass.method(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object extraObj = extraClass.get();
        return (JSONObject) extraObj;
    }

    @Override
    public Object getAdObject() throws Throwable {
        return getExtraInfoJson();
    }

    /**
     * Activity 设置
     */
    @Override
    public void showAd(Activity activity) {
        // Without an activity the download activity is left unset, but the show still goes ahead.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        performShow(activity);
    }


    /**
     * 释放广告
     */
    @Override
    public void destroy() {
        // The null check lets destroy run before any ad has loaded, and the parent cleanup runs in
        // either case.
        TTNativeAd foundAd = drawFeedAd;
        if (foundAd != null) {
            foundAd.destroy();
        }
        super.destroy();
    }

    @Override
    public AdCallback wrapAdView(AdCallback rawView) {
        AdCallback adView = super.wrapAdView(rawView);
        // The parent's result is returned unchanged if it is already a DefaultBannerRender, or if
        // there is no holder or no container.
        if (adView instanceof DefaultBannerRender) {
            return adView;
        }
        ViewGroup container = viewStateHolder == null ? null : viewStateHolder.getContainer();
        if (container == null) {
            return adView;
        }
        // The holder's getSizes value becomes the gradient colours, and a non-zero getCount
        // becomes the button text colour. A null or zero value leaves the render's own setting in
        // place.
        DefaultBannerRender bannerRender = new DefaultBannerRender(context, container);
        if (viewStateHolder.getSizes() != null) {
            bannerRender.setGradientColors(viewStateHolder.getSizes());
        }
        if (viewStateHolder.getCount() != 0) {
            bannerRender.setButtonTextColor(viewStateHolder.getCount());
        }
        return bannerRender;
    }

    @Override
    public void releaseResources() {
        // Starts the ad load; all later work happens in the listener callbacks.
        createAdNative().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                if (list != null && !list.isEmpty()) {
                    // Its media extra info is applied and its video is made interruptible before
                    // it is wrapped.
                    setDrawFeedAd(DrawFeedAdWrapper.this, list.get(0));
                    applyExtras(getDrawFeedAd(DrawFeedAdWrapper.this).getMediaExtraInfo());
                    getDrawFeedAd(DrawFeedAdWrapper.this).setCanInterruptVideoPlay(true);

                    setDrawAdListener(DrawFeedAdWrapper.this, new TTNativeAdWrapper(getDrawFeedAd(DrawFeedAdWrapper.this), getAdListenerForCallback(DrawFeedAdWrapper.this), DrawFeedAdWrapper.this));
                    // With no listener, the ad is still stored and wrapped, but no loaded notice
                    // is sent.
                    if (getAdListener(DrawFeedAdWrapper.this) != null) {
                        notifyLoaded();
                    }
                } else {
                    notifyLoadFailed(DrawFeedAdWrapper.this);
                    reportLoadFailure(DrawFeedAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int i, String s) {
                notifyLoadError(DrawFeedAdWrapper.this);
                // The stored message joins the SDK error code, a decoded string and the SDK
                // message, in that order.
                reportErrorMessage(DrawFeedAdWrapper.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                DebugLog3.logInfo(getSlotId(DrawFeedAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    public static TTDrawFeedAd setDrawFeedAd(DrawFeedAdWrapper drawFeedAdWrapper, TTDrawFeedAd feedAd) {
        return drawFeedAdWrapper.drawFeedAd = feedAd;
    }

    public static String getSlotId(DrawFeedAdWrapper drawFeedAdWrapper) {
        return drawFeedAdWrapper.codeId;
    }

    public static AdEventListener3 getAdListener(DrawFeedAdWrapper drawFeedAdWrapper) {
        return drawFeedAdWrapper.listener;
    }

    public static void reportErrorMessage(DrawFeedAdWrapper drawFeedAdWrapper, String message) {
        drawFeedAdWrapper.setError(message);
    }

    public static void reportLoadFailure(DrawFeedAdWrapper drawFeedAdWrapper, String code) {
        drawFeedAdWrapper.setError(code);
    }

    /**
     * Behaves the same as notifyLoadError: both pass the currently stored error to the instance
     * notifyLoadFailed.
     */
    public static void notifyLoadFailed(DrawFeedAdWrapper drawFeedAdWrapper) {
        drawFeedAdWrapper.notifyLoadFailed(drawFeedAdWrapper.getError());
    }

    public static AdViewBinder setDrawAdListener(DrawFeedAdWrapper drawFeedAdWrapper, AdViewBinder binder) {
        return drawFeedAdWrapper.nativeAdData = binder;
    }

    public static AdEventListener3 getAdCallback(DrawFeedAdWrapper drawFeedAdWrapper) {
        return drawFeedAdWrapper.listener;
    }

    public static AdEventListener3 getAdListenerForCallback(DrawFeedAdWrapper drawFeedAdWrapper) {
        return drawFeedAdWrapper.listener;
    }

    public static TTDrawFeedAd getDrawFeedAd(DrawFeedAdWrapper drawFeedAdWrapper) {
        return drawFeedAdWrapper.drawFeedAd;
    }

    public static void notifyLoadError(DrawFeedAdWrapper drawFeedAdWrapper) {
        drawFeedAdWrapper.notifyLoadFailed(drawFeedAdWrapper.getError());
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
