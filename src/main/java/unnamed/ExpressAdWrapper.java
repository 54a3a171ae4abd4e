/*
 * Loads one template-style native ad through the Tencent ad SDK's NativeExpressAD and shows it
 * centered inside a host container. releaseResources starts the request and installs a listener.
 * Its onADLoaded stores the first returned view in adView, records its price and extras, and marks
 * the load successful. The other callbacks log events and forward exposure, click and close to the
 * listener. showAd, both bidding reports and fetchAdExtraInfo all read adView, so they have
 * nothing to act on until a load has succeeded; fetchAdExtraInfo also requires it to be non-null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * @description: 优量汇信息流模板广告
 */
public class ExpressAdWrapper extends BiddingRewardAd {

    /**
     * Holds the view from the latest successful load. It stays null until onADLoaded receives a
     * non-empty list, and destroyAdView leaves it set.
     */
    private NativeExpressADView adView;

    public ExpressAdWrapper(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem config,
                            AdEventListener3 listener, ViewStateHolder viewStateHolder, String appId) {
        super(context, adSlot, config, listener, viewStateHolder, appId);
    }

    // 通过反射逐层读取广告视图内部的广告信息
    public JSONObject fetchAdExtraInfo() throws Throwable {
        // Each step reads a named field from the previous value. The third and fourth reads look
        // the field up on the superclass of the previous value's runtime class, so a change in the
        // SDK's internal class layout ends the chain with a Throwable. The last value must be a
        // JSONObject or the cast throws ClassCastException.
        Object fieldValue = ReflectionUtils.getFieldValue(adView, adView.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nestedValue = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object superValue = ReflectionUtils.getFieldValue(nestedValue, nestedValue.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfo = ReflectionUtils.getFieldValue(superValue, superValue.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) adInfo;
    }

    @Override
    public void performLoseReport() {
        if (adView != null) {
            // Hands the inherited reportPrice to the SDK. Nothing is sent when no ad has loaded.
            adView.sendWinNotification(reportPrice);
        }
    }

    @Override
    public void performReport(String winAdnId, int adnEcpm) {
        if (adView != null) {
            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winAdnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnEcpm);
            // Passes the winner's id and eCPM along with a fixed reason argument of 1.
            adView.sendLossNotification(adnEcpm, 1, winAdnId);
        }
    }

    @Override
    public Object getAdObject() throws Throwable {
        // Returns the reflected JSON rather than the view, so any reflection failure reaches the
        // caller as a Throwable.
        return fetchAdExtraInfo();
    }

    @Override
    public void showAd(Activity activity) {
        // Requiring a view with no parent makes a repeated showAd call a no-op instead of letting
        // addView throw IllegalStateException.
        if (adView != null && adView.getParent() == null) {
            if (viewStateHolder != null) {
                ViewGroup adContainer = viewStateHolder.getContainer();
                if (adContainer != null) {
                    // render is started before the view is attached. Its outcome arrives later
                    // through onRenderSuccess or onRenderFail, and both only log.
                    adView.render();
                    FrameLayout.LayoutParams parentLp = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    // The wrapper spans the container's width with wrap-content height, and the ad
                    // is centered inside it at wrap-content size.
                    FrameLayout layoutWrapper = new FrameLayout(activity);
                    parentLp.gravity = Gravity.CENTER;
                    adContainer.addView(layoutWrapper, parentLp);
                    FrameLayout.LayoutParams lp_v = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    lp_v.gravity = Gravity.CENTER;
                    layoutWrapper.addView(adView, lp_v);
                    // destroyAdView is handed to AdViewUtils.attachCloseAction as the callback,
                    // together with the wrapper and the ad view.
                    AdViewUtils.attachCloseAction(layoutWrapper, adView, this::destroyAdView);
                }
            }
        }
    }

    private void destroyAdView() {
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean canLoad() {
        // Always allows loading, with no precondition.
        return true;
    }

    @Override
    public void releaseResources() {
        // Builds the SDK listener first and then issues a single request at the end of the method,
        // so results arrive asynchronously through this listener.
        NativeExpressAD.NativeExpressADListener delegate = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A null or empty list counts as a load failure and is reported with whatever
                // error getError currently holds.
                if (adList == null || adList.isEmpty()) {
                    // 加载失败
                    notifyLoadFailed(getError());
                    return;
                }
                // Only the first view is kept, since loadAD asks for one ad.
                adView = adList.get(0);

                // 获取 ecpm 信息
                AdData data = adView.getBoundData();
                if (data != null) {
                    // Price data is applied only when the SDK bound an AdData to the view.
                    applyPrice(data.getECPM(), data.getECPMLevel());
                }

                // 设置扩展信息
                applyMapExtras(adView.getExtraInfo());
                // The flag is set before notifying, so it already holds when the listener runs.
                loadSucceeded = true;

                if (listener != null) {
                    notifyLoaded();
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                // 曝光
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // Exposure is forwarded as onAdRequested.
                    listener.onAdRequested();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                // 点击
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                // 关闭
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                // 跳转至第三方应用
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAD(AdError adError) {
                // 无广告或加载失败
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Sends a tracking request with an empty id, 0 and 3 before the failure is
                // reported.
                sendTrackingRequest("", 0, 3);
                notifyLoadFailed(getError());
                // Stores the error code and message, joined by a separator, for later getError
                // calls.
                setError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };

        // The request uses the activity returned by getActivity as its context.
        ContextWrapper context = getActivity();
        if (context == null) {
            context = context;
        }
        // A width of 320 dp is used when the container is missing or not yet measured. For
        // example, a 1080px container with 24px padding on each side gives 1032px, which px2dp
        // turns into 344 dp at density 3.
        int width = 320;
        if (viewStateHolder != null && viewStateHolder.getContainer() != null) {
            ViewGroup view = viewStateHolder.getContainer();
            int containerWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            if (containerWidth > 0) {
                width = SizeUtils.px2dp(containerWidth);
            }
        }

        NativeExpressAD nativeAd;
        // A null or empty placementId selects the constructor without it.
        if (TextUtils.isEmpty(placementId)) {
            nativeAd = new NativeExpressAD(context, new ADSize(width, ViewGroup.LayoutParams.WRAP_CONTENT),
                    positionId, delegate);
        } else {
            nativeAd = new NativeExpressAD(context, new ADSize(width, ViewGroup.LayoutParams.WRAP_CONTENT),
                    positionId, delegate, placementId);
        }

        // Video ads use autoplay policy 0 and start muted.
        nativeAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // Requests exactly one ad, matching the single view kept in onADLoaded.
        nativeAd.loadAD(1);
    }

}
