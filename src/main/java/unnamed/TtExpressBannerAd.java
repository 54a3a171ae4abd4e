/*
 * Wraps the SDK's express banner ad. It builds a request slot sized from the host container,
 * fetches one banner in releaseResources, renders it, and adds its view to the container in
 * showAd. The interaction listener created after a fetch turns SDK click, show and render events
 * into calls on the inherited listener and updates loader flags shared with BaseAdLoader. showAd
 * needs a finished load first, since it returns early while expressAd is null and reuses the
 * listener stored at load time. destroy releases the SDK ad and clears the reference, so later
 * showAd calls do nothing.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtExpressBannerAd extends BaseAdLoader {

    private TTNativeExpressAd expressAd;
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    //广告高度（dp）
    public int adHeight = 0;

    public TtExpressBannerAd(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem item,
                             AdEventListener3 adEventListener, ViewStateHolder viewStateHolder, String posId) {
        super(context, adSlot, item, adEventListener, viewStateHolder, posId);
    }

    /**
     * 构造广告slot
     */
    public AdSlot buildAdSlot() {
        // Width is in dp. It falls back to 320 when there is no container or it has no usable
        // width yet, e.g. before layout. A 1080px container with 24px padding on each side gives
        // 1032px, which is then converted to dp.
        int imgWidth;

        //从容器中获取宽度
        if (viewStateHolder != null && viewStateHolder.getContainer() != null) {
            ViewGroup container = viewStateHolder.getContainer();
            int paddingHorizontal = container.getPaddingStart() + container.getPaddingEnd();
            int realWidth = container.getWidth() - paddingHorizontal;
            if (realWidth > 0) {
                imgWidth = DimensionUtils.pxToDp(realWidth);
            } else {
                imgWidth = 320;
            }
        } else {
            imgWidth = 320;
        }

        // adHeight stays 0 unless a caller sets it, and it is passed as the accepted height. One
        // ad is requested, and the image size is fixed at 640x320.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(imgWidth, adHeight)
                .setImageAcceptedSize(640, 320);
        // Bid data is attached only when adm is non-empty, so a request without it goes out as a
        // plain request.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        // Runs after withBid, so the inherited bid parameters go onto the same builder before
        // build.
        applyBidParams(builder);
        AdSlot adSlot = builder.build();
        return adSlot;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public String getAdToken() {
        // The token is built from a fresh slot, so it reflects the container width at the time of
        // the call.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 1);
    }

    public JSONObject extractJson() throws Throwable {
        // Walks two fields and then one method by reflection. It throws if expressAd is null or a
        // member is absent, and the cast fails if the result is not a JSONObject.
        Object outerValue = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object innerValue = ReflectUtils.reflect(outerValue).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return (JSONObject) ReflectUtils.reflect(innerValue).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public Object getAdObject() throws Throwable {
        // Callers get the reflected JSON rather than the SDK ad object.
        return extractJson();
    }

    @Override
    public void showAd(Activity activity) {
        // Stops if nothing is loaded or the view already has a parent; Android's addView throws
        // for a child that already has a parent.
        if (expressAd == null || expressAd.getExpressAdView().getParent() != null) {
            return;
        }
        if (viewStateHolder == null || viewStateHolder.getContainer() == null) {
            return;
        }

        // Listeners are set again at show time; interactionListener is the instance created when
        // the ad loaded.
        expressAd.setDownloadListener(new AppDownloadListener(this));
        //设置广告交互监听
        expressAd.setExpressInteractionListener(interactionListener);
        //设置不喜欢按钮
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike reason detaches the view and reports a close. expressAd is
                // kept, so a later showAd can attach the view again.
                if (expressAd != null) {
                    ViewUtils2.removeFromParent(expressAd.getExpressAdView());
                }
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onCancel() {
            }
        });

        viewStateHolder.getContainer().addView(expressAd.getExpressAdView());
    }

    @Override
    public void releaseResources() {
        AdSlot adSlot = buildAdSlot();
        createAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The stored error combines the code and the message, and it is what
                // notifyLoadFailed receives.
                setError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed(getError());
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result returns without reporting either success or failure.
                if (list == null || list.size() == 0) {
                    return;
                }
                // Only the first ad is used, matching setAdCount(1).
                expressAd = list.get(0);
                applyExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadListener(TtExpressBannerAd.this));
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // A show clears both load flags and is reported as onAdRequested.
                        loadStarted = false;
                        loadSucceeded = false;
                        if (listener != null) {
                            listener.onAdRequested();
                        }
                        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        notifyLoadFailed(getError());
                        DebugLog3.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is reported only after rendering succeeds, not when the fetch
                        // returns, and only while a listener is attached.
                        if (listener != null) {
                            notifyLoaded();
                        }
                        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);

                //渲染
                expressAd.render();
            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reported as BANNER whatever ad was fetched.
        return AdSourceType.BANNER;
    }
}
