/*
 * Loads, renders and shows one interaction express ad from the SDK, reporting results through the
 * base loader's notify methods and the listener. releaseResources builds an AdSlot, requests ads,
 * keeps the first in expressAd, attaches download and interaction listeners and renders it.
 * notifyLoaded fires only after a successful render. showAd reuses the stored ad and interaction
 * listener, so it does nothing until a load has delivered an ad. destroy releases the ad and
 * clears the field.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲模板广告请求器
 */
@Deprecated
public class TtExpressAdLoader extends BaseAdLoader {

    /**
     * 模板渲染广告对象
     */
    private TTNativeExpressAd expressAd;
    /**
     * 广告交互监听器
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * 模板广告样式
     */
    private int adStyle;

    /**
     * adStyle is read once from the config and later picks the requested express view height in
     * adjustExpressHeight.
     */
    public TtExpressAdLoader(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem configBean, AdEventListener3 listener, ViewStateHolder viewStateHolder, String positionId) {
        super(context, adSlot, configBean, listener, viewStateHolder, positionId);
        adStyle = configBean.getAdStyle();
    }

    /**
     * 构建广告请求插槽
     */
    public AdSlot buildAdSlot() {
        // 广告请求插槽
        AdSlot.Builder builder = new AdSlot.Builder()
                // 广告位ID
                .setCodeId(codeId)
                // 设置支持DeepLink
                .setSupportDeepLink(true)
                // 广告数量
                .setAdCount(1)
                // 模板广告宽高
                .setExpressViewAcceptedSize(350, adjustExpressHeight(350))
                // 图片尺寸
                .setImageAcceptedSize(640, 320);
        // 设置BID
        if (!TextUtils.isEmpty(adm)) {
            // A non-empty adm makes this a bid-based load using that payload; otherwise the slot
            // is a plain request by codeId.
            builder.withBid(adm);
        }
        // Base-class bid parameters go onto the same builder after withBid and just before
        // building.
        applyBidParams(builder);
        return builder.build();
    }

    /**
     * 调整模板广告高度
     */
    private int adjustExpressHeight(int width) {
        // Integer arithmetic on the width: with 350, style 52 gives 350, style 53 gives 350/2*3 =
        // 525, style 54 gives 350/3*2 = 116*2 = 232, and any other style gives 0.
        if (adStyle == 52) {
            return width;
        } else if (adStyle == 53) {
            return width / 2 * 3;
        } else if (adStyle == 54) {
            return width / 3 * 2;
        }
        return 0;
    }

    @Override
    public void releaseResources() {
        // 创建广告请求插槽
        AdSlot adSlot = buildAdSlot();
        // This override starts the load; results arrive asynchronously in the listener below,
        // which sets expressAd and interactionListener.
        createAdNative().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DebugLog3.logError(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                notifyLoadFailed(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                notifyLoadFailed(getError());
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is reported as a load failure with the base error.
                if (ads == null || ads.size() == 0) {
                    notifyLoadFailed(getError());
                    return;
                }
                // Only the first ad is kept; its media extras go to applyExtras before the
                // listeners are attached.
                expressAd = ads.get(0);
                applyExtras(expressAd.getMediaExtraInfo());
                // 设置广告下载监听
                expressAd.setDownloadListener(new AppDownloadListener(TtExpressAdLoader.this));
                // 设置广告交互监听
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        DebugLog3.logInfo(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        DebugLog3.logInfo(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        DebugLog3.logInfo(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            // The SDK's show callback is forwarded to the listener as
                            // onAdRequested.
                            listener.onAdRequested();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        DebugLog3.logError(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // A render failure is reported as a load failure, since success is only
                        // signalled after rendering.
                        notifyLoadFailed(getError());
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (listener != null) {
                            // Load success is signalled here, not in the load callback, and only
                            // when a listener is set.
                            notifyLoaded();
                        }
                    }
                };
                // 设置广告交互监听器
                expressAd.setExpressInteractionListener(interactionListener);
                // 渲染广告
                expressAd.render();
            }
        });
    }

    @Override
    public Object getAdObject() throws Throwable {
        return readInternalJson();
    }

    @Override
    public String getAdToken() {
        // Builds a fresh AdSlot on each call, so the token reflects the current codeId, adm and
        // adStyle.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
    }

    /**
     * 通过反射读取广告对象内部的JSON数据
     */
    public JSONObject readInternalJson() throws Throwable {
        // Needs a prior successful load: with expressAd null this throws NullPointerException, and
        // reflection failures propagate to the caller of getAdObject.
        Field field = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object adData = field.get(expressAd);
        // Calls a no-argument method on the field's value and casts the result to JSONObject; any
        // other result type throws ClassCastException.
        Method method = adData.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) method.invoke(adData);
    }

    @Override
    public void showAd(Activity ctx) {
        // 防止崩溃
        if (expressAd != null && ctx != null) {
            // 展示前重新设置广告下载监听和广告交互监听器
            expressAd.setDownloadListener(new AppDownloadListener(this));
            // Listeners are set again right before showing, with a new download listener bound to
            // this loader.
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(ctx);
        }
    }

    @Override
    public void destroy() {
        // The base class is destroyed first; clearing expressAd afterwards makes later showAd
        // calls no-ops.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Identifies this loader as an interaction ad source.
        return AdSourceType.INTERACTION;
    }
}
