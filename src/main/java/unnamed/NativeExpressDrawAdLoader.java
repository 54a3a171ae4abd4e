/*
 * Requests one template-rendered Draw feed ad from the TTAdSdk, renders it, and passes the outcome
 * to the listener held by BaseAdLoader. releaseResources starts the flow: it builds a request with
 * buildAdSlot and hands it to loadExpressDrawFeedAd. A load error or an empty result reports
 * failure. Otherwise the first ad is kept in expressAd, its callbacks are attached, render() is
 * called, and only a successful render reports the ad as loaded. showAd and readBiddingInfo use
 * expressAd, so they need a finished load first, and destroy clears it. The small static helpers
 * let the anonymous callbacks read the loader's listener, log tag and error.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 模板渲染 Draw 信息流广告加载器
 */
public class NativeExpressDrawAdLoader extends BaseAdLoader {

    /**
     * Holds the first ad of a successful load. It stays null until onNativeExpressAdLoad runs and
     * is set back to null by destroy, so showAd does nothing outside that window.
     */
    public TTNativeExpressAd expressAd;

    /**
     * 构造方法
     *
     * @param context         上下文
     * @param adSlot          广告加载配置
     * @param mediaConfigItem 广告配置信息
     * @param listener        广告加载结果回调
     * @param viewStateHolder 广告容器
     * @param logTag          日志输出标签
     */
    public NativeExpressDrawAdLoader(Context context, BaseAdSlot adSlot,
                                     PositionConfigBean.PositionConfigItem mediaConfigItem,
                                     AdEventListener3 listener, ViewStateHolder viewStateHolder, String logTag) {
        // All configuration, including codeId, adm, listener, viewStateHolder and logTag, is
        // stored by BaseAdLoader; this class adds no state of its own beyond expressAd.
        super(context, adSlot, mediaConfigItem, listener, viewStateHolder, logTag);
    }

    /**
     * Reports a failure using whatever getError returns at that moment. The empty-result path in
     * onNativeExpressAdLoad calls it without storing a new error first.
     */
    public static void finishLoad(NativeExpressDrawAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed(loader.getError());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the render failure text as the loader's error, so a later getError call returns it.
     */
    public static void handleRenderError(NativeExpressDrawAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared listener field. onAdShow uses it only for the null check before
     * forwarding.
     */
    public static AdEventListener3 getShowListener(NativeExpressDrawAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the load failure text. onError calls this before onRenderLoadFinish, so the failure
     * notice carries this message.
     */
    public static void handleLoadError(NativeExpressDrawAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader's log tag for the render-failure log line.
     */
    public static String getRenderErrorTag(NativeExpressDrawAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the same listener field as the other listener getters; each is just a different
     * named entry point to it.
     */
    public static AdEventListener3 getLoadListener(NativeExpressDrawAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onRenderSuccess uses this null check to decide whether notifyLoaded runs.
     */
    public static AdEventListener3 getRenderListener(NativeExpressDrawAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * 构建广告源请求参数
     */
    public AdSlot buildAdSlot() {
        // Screen size is the default. Container size replaces it only when both sides are
        // positive, because a container not yet laid out reports zero. For example, a 1080 by 0
        // container falls back to the full screen for both sides rather than mixing the two
        // sources.
        long startTime = System.currentTimeMillis();
        int adWidth = ScreenUtils.getAppScreenWidth();
        int adHeight = ScreenUtils.getAppScreenHeight();
        ViewStateHolder holder = viewStateHolder;
        if (holder != null) {
            ViewGroup container = holder.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    adHeight = height;
                    adWidth = width;
                }
            }
        }

        // 创建广告加载配置
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DimensionUtils.pxToDp(adWidth), DimensionUtils.pxToDp(adHeight))
                .setImageAcceptedSize(adWidth, adHeight)
                .setOrientation(1);

        // A non-empty adm turns the request into a bid-based load. applyBidParams then adds the
        // base class's bid settings to the same builder before it is built.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        applyBidParams(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Used by onAdClicked as the null check before the click is forwarded.
     */
    public static AdEventListener3 getClickListener(NativeExpressDrawAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onAdShow to reach the listener that receives the exposure as onAdRequested.
     */
    public static AdEventListener3 getExposeListener(NativeExpressDrawAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onAdClicked to reach the listener that receives onAdClicked.
     */
    public static AdEventListener3 getInteractListener(NativeExpressDrawAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reports failure after onError has stored the code and message. It relies on handleLoadError
     * having run first.
     */
    public static void onRenderLoadFinish(NativeExpressDrawAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed(loader.getError());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the tag for the load-error log line in onError.
     */
    public static String getLogTag(NativeExpressDrawAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reports failure with the error stored at call time. onRenderFail calls it before
     * handleRenderError stores the render message.
     */
    public static void onRenderStart(NativeExpressDrawAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed(loader.getError());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射读取广告对象内部的 JSON 信息
     */
    public JSONObject readBiddingInfo() throws Throwable {
        // Starts at expressAd, reads two fields in turn, then calls a method by reflection, and
        // casts the result to JSONObject. Any missing member or wrong type throws, and the
        // method's throws clause passes that on to the caller.
        long startTime = System.currentTimeMillis();
        JSONObject info = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * 获取广告源Token
     */
    @Override
    public String getAdToken() {
        // Builds a fresh request on each call, so the token reflects the container size at that
        // moment, not the size at load time.
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public Object getAdObject() throws Throwable {
        // Exposes the reflected JSON as the ad object. Reflection failures from readBiddingInfo
        // propagate to the caller unchanged.
        long startTime = System.currentTimeMillis();
        JSONObject info = readBiddingInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * 将广告视图添加到容器中
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without a load, or after destroy, expressAd is null and nothing is added.
        if (expressAd != null) {
            // 仅在广告视图尚未挂载到任何父布局时添加
            if (expressAd.getExpressAdView().getParent() == null && viewStateHolder != null && viewStateHolder.getContainer() != null) {
                viewStateHolder.getContainer().addView(expressAd.getExpressAdView());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 销毁广告
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Base cleanup runs first. The ad is then destroyed and the field cleared, so later showAd
        // calls become no-ops.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求并渲染广告
     */
    @Override
    public void releaseResources() {
        long startTime = System.currentTimeMillis();
        // The request size comes from the container at the time of this call. If the container has
        // no size yet, the screen size is used.
        AdSlot adSlot = buildAdSlot();
        createAdNative().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Logs the SDK error code and message under the loader's tag before recording the
                // error.
                DebugLog3.logError(getLogTag(NativeExpressDrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The stored error is the code joined to the message. It must be set before
                // onRenderLoadFinish so the failure notice includes it.
                handleLoadError(NativeExpressDrawAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                onRenderLoadFinish(NativeExpressDrawAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046035L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeExpressAds) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure, reported with the currently stored
                // error; expressAd is left unchanged.
                if (ttNativeExpressAds == null || ttNativeExpressAds.size() == 0) {
                    finishLoad(NativeExpressDrawAdLoader.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046035L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, matching the single-ad request; any further ads in
                // the list are ignored.
                expressAd = ttNativeExpressAds.get(0);
                // The ad's media extra info is handed to the base class before any callback can
                // fire.
                applyExtras(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);
                // Download events go to an AppDownloadListener bound to this loader.
                expressAd.setDownloadListener(new AppDownloadListener(NativeExpressDrawAdLoader.this));
                // Callbacks are attached before render() so the render result reaches this loader.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // The null check and the call read the same listener field, so the click
                        // is forwarded only when a listener exists.
                        if (getClickListener(NativeExpressDrawAdLoader.this) != null) {
                            getInteractListener(NativeExpressDrawAdLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046034L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // An ad exposure is reported to the listener as onAdRequested.
                        if (getShowListener(NativeExpressDrawAdLoader.this) != null) {
                            getExposeListener(NativeExpressDrawAdLoader.this).onAdRequested();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046034L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long startTime = System.currentTimeMillis();
                        // Logs the render failure message, reports failure, and then stores the
                        // code joined to the message as the loader's error.
                        DebugLog3.logError(getRenderErrorTag(NativeExpressDrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        onRenderStart(NativeExpressDrawAdLoader.this);
                        handleRenderError(NativeExpressDrawAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046034L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // The load counts as complete only here, after a successful render; a
                        // loaded but unrendered ad never triggers notifyLoaded.
                        if (getRenderListener(NativeExpressDrawAdLoader.this) != null) {
                            notifyLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046034L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // 开始渲染广告
                expressAd.render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046035L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Identifies this loader as a feed-type ad source.
        return AdSourceType.FEED;
    }
}
