/*
 * Loads, renders and shows a single native express (template) ad from the ad SDK as a feed-type
 * loader. releaseResources starts an asynchronous load with the slot from buildAdSlot, keeps the
 * first returned ad and renders it. On a successful render it stores the view and its pixel size
 * and reports the ad as loaded; showAd then attaches that view to the holder's container and
 * re-installs the SDK listeners. getAdToken builds the same slot to get a bidding token, and
 * getMediaExtraJson reads a JSON object out of the loaded ad by reflection. The callbacks, showAd
 * and destroy all share expressAd, expressListener, adView, adWidth and adHeight.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAd extends BaseAdLoader {

    
    /**
     * The single loaded ad. It is set from the first element of the load result and cleared by
     * destroy, so null means nothing is loaded or the ad was destroyed.
     */
    private TTNativeExpressAd expressAd;
    
    /**
     * Created in the load callback and stays null until a load succeeds. showAd passes it to the
     * ad again on every show.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressListener;
    
    /**
     * The rendered ad view handed over by onRenderSuccess. showAd adds it only while it has no
     * parent, so repeated showAd calls do not add it twice.
     */
    private View adView;
    
    /**
     * Pixel size of the rendered view, converted from the width and height that onRenderSuccess
     * reports. Both stay 0 until a render succeeds, and showAd then adds the view with default
     * layout params.
     */
    private int adWidth;
    private int adHeight;

    public NativeExpressAd(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem config,
                           AdEventListener3 eventListener, ViewStateHolder viewHolder, String tag) {
        super(context, adSlot, config, eventListener, viewHolder, tag);
    }

    
    /**
     * The requested width is the container's inner width (width minus left and right padding),
     * converted with DimensionUtils.pxToDp. For example, a 1080 px container with 24 px padding on
     * each side gives 1032 px before conversion. The width falls back to 320 when there is no
     * holder or container, or when the inner width is not positive, such as a container that has
     * not been laid out yet and reports width 0.
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        
        int expressViewWidth = 320;
        if (viewStateHolder != null && viewStateHolder.getContainer() != null) {
            ViewGroup container = viewStateHolder.getContainer();
            int containerWidth = container.getWidth();
            int paddingLeft = container.getPaddingLeft();
            int paddingRight = container.getPaddingRight();
            int availableWidth = containerWidth - paddingLeft - paddingRight;

            if (availableWidth > 0) {
                expressViewWidth = DimensionUtils.pxToDp(availableWidth);
            }
        }

        
        // The height is passed as 0, and the real size is taken from onRenderSuccess. An ad count
        // of 1 matches the load callback, which only uses the first ad.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .setImageAcceptedSize(640, 320);

        
        // A non-empty adm is passed to the builder through withBid, so the load uses that bid
        // response. When adm is empty the slot is built without it.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }

        applyBidParams(builder);

        AdSlot adSlot = builder.build();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046034L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return adSlot;
    }

    /**
     * Builds the same slot that a later load would use, so the token is requested for a matching
     * slot configuration.
     */
    @Override
    public String getAdToken() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        String token = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 5);
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046034L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return token;
    }

    /**
     * Delegates to getMediaExtraJson, so it returns null before a load or after destroy. Any
     * reflection failure propagates to the caller.
     */
    @Override
    public Object getAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = getMediaExtraJson();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046034L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Walks two levels of fields inside the SDK ad object and then calls a method on the second
     * object; that method's result is returned as a JSONObject. If ReflectUtils cannot find a
     * member it throws, and the throws clause lets that exception reach the caller. Returns null
     * while expressAd is null.
     */
    public JSONObject getMediaExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        if (expressAd == null) {
            {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046034L) {
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return null;
        }

        // Reads a JSON object out of the SDK's internal ad objects via reflection
        Object nativeResponse = ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();

        
        // The field read here belongs to the object returned by the previous step, so the order of
        // these reads cannot change.
        Object resourceManager = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();

        
        // The method's return value is cast to JSONObject, so a result of another type fails at
        // this assignment.
        JSONObject mediaExtra = ReflectUtils.reflect(resourceManager)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046034L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return mediaExtra;
    }

    /**
     * Needs a completed render to place anything: until onRenderSuccess has set adView, this only
     * installs the listeners.
     */
    @Override
    public void showAd(android.app.Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without an activity, nothing is set up, because the dislike callback below is bound to
        // an activity.
        if (activity == null) {
            DebugLog3.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046034L) {
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }

        // The listeners are installed again on each show, with a new download listener that wraps
        // this loader. If showAd runs before a load succeeds, expressListener is still null here.
        if (expressAd != null) {
            
            expressAd.setDownloadListener(new AppDownloadListener(this));
            
            expressAd.setExpressInteractionListener(expressListener);

            
            // Choosing a dislike option removes the ad's express view from its parent and reports
            // the ad as closed. onCancel and onShow only run the timing block.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long startTime = System.currentTimeMillis();
                    if (expressAd != null) {
                        ViewUtils2.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046033L) {
                            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onCancel() {
                    long startTime = System.currentTimeMillis();
                    
                    {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046033L) {
                            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onShow() {
                    long startTime = System.currentTimeMillis();
                    
                    {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046033L) {
                            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        }

        
        // Requires a rendered view that is not yet attached and a container to put it in. The view
        // is wrapped in a new FrameLayout that is full width, wraps its content and asks for
        // centre gravity; that gravity only takes effect if the container honours FrameLayout
        // params.
        if (adView != null && adView.getParent() == null && viewStateHolder != null && viewStateHolder.getContainer() != null) {
            ViewGroup container = viewStateHolder.getContainer();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            FrameLayout centerFrame = new FrameLayout(activity);
            layoutParams.gravity = android.view.Gravity.CENTER;
            container.addView(centerFrame, layoutParams);
            // When the render reported a size, the view is given exactly that pixel size and
            // centred in the frame. Otherwise it is added with the frame's default params.
            if (adWidth > 0 && adHeight > 0) {
                FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(adWidth, adHeight);
                childParams.gravity = android.view.Gravity.CENTER;
                centerFrame.addView(adView, childParams);
            } else {
                centerFrame.addView(adView);
            }
        }
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046034L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs the base cleanup first, then destroys the SDK ad and clears the reference. After that,
     * getMediaExtraJson returns null and showAd skips setting up listeners. adView is not cleared
     * here.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046034L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts an asynchronous load, so the result arrives only through the callbacks below. Success
     * is reported only after a render succeeds, not when the fetch completes.
     */
    @Override
    public void releaseResources() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        createAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                long startTime = System.currentTimeMillis();
                setError(errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                DebugLog3.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                notifyLoadFailed(getError());
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046033L) {
                        System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure. No new error is set here, so getError
                // returns whatever setError last stored.
                if (ads == null || ads.isEmpty()) {
                    notifyLoadFailed(getError());
                    {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046033L) {
                            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    return;
                }

                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used, which matches the ad count of 1 requested in
                // buildAdSlot.
                expressAd = ads.get(0);
                // Passes the SDK's media extra info for this ad to the base class before
                // rendering.
                applyExtras(expressAd.getMediaExtraInfo());

                
                expressAd.setDownloadListener(new AppDownloadListener(NativeExpressAd.this));

                
                // Maps SDK events to the event listener: a show is reported as onAdRequested and a
                // click as onAdClicked. Render results decide whether the load succeeded or
                // failed.
                expressListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                        {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1715829046033L) {
                                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (listener != null) {
                            listener.onAdRequested();
                        }
                        {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1715829046033L) {
                                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        setError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        notifyLoadFailed(getError());
                        {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1715829046033L) {
                                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        adView = view;
                        
                        adWidth = DimensionUtils.dpToPx(width);
                        adHeight = DimensionUtils.dpToPx(height);
                        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The loaded notification is sent only when an event listener is present.
                        if (listener != null) {
                            notifyLoaded();
                        }
                        {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1715829046033L) {
                                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                };

                // The listener is installed before render() so that the render callbacks above are
                // delivered for this render.
                expressAd.setExpressInteractionListener(expressListener);
                expressAd.render();
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046033L) {
                        System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046034L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports this loader as a feed-type ad source.
        return AdSourceType.FEED;
    }
}
