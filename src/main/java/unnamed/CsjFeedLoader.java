/*
 * Loads one feed ad through the TTAdSdk and hands it to the base loader's listener.
 * releaseResources builds an AdSlot and starts the load. On success it keeps the first ad, wraps
 * it as nativeAdData, applies its media extras and notifies the listener; on error it logs and
 * reports failure. getAdToken requests a bidding token from the same slot settings, and destroy
 * releases the SDK ad. The static accessors give the anonymous load callback access to inherited
 * fields.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class CsjFeedLoader extends BaseAdLoader {

    private TTFeedAd feedAd;

    public CsjFeedLoader(Context context, BaseAdSlot baseAdSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adEventListener, ViewStateHolder adViewStateHolder, String debugTag) {
        super(context, baseAdSlot, positionConfigItem, adEventListener, adViewStateHolder, debugTag);
        // Because this is set here, buildAdSlot calls supportRenderControl on every slot this
        // loader builds.
        supportRenderControl = true;
    }

    /**
     * Static accessors expose inherited codeId, logTag, positionId and listener to the load
     * callback; getAdCodeId, getSlotKey, getTagValue, getAdListener and getAdCallback duplicate
     * others.
     */
    public static String getCodeId(CsjFeedLoader loader) {
        return loader.codeId;
    }

    /**
     * Returns the holder it stored so the call can be used inline.
     */
    public static AdViewBinder setAdHolder(CsjFeedLoader loader, AdViewBinder adHolder) {
        loader.nativeAdData = adHolder;
        return adHolder;
    }

    public static TTFeedAd setFeedAd(CsjFeedLoader loader, TTFeedAd feedAd) {
        loader.feedAd = feedAd;
        return feedAd;
    }

    public static String getTag(CsjFeedLoader loader) {
        return loader.logTag;
    }

    public static String getPosId(CsjFeedLoader loader) {
        return loader.positionId;
    }

    public static String getAdCodeId(CsjFeedLoader loader) {
        return loader.codeId;
    }

    public static AdEventListener3 getAdListener(CsjFeedLoader loader) {
        return loader.listener;
    }

    public static AdEventListener3 getListenerRef(CsjFeedLoader loader) {
        return loader.listener;
    }

    public static TTFeedAd getFeedAd(CsjFeedLoader loader) {
        return loader.feedAd;
    }

    /**
     * Neither this nor notifyNoFill sets an error; both pass whatever error is currently stored to
     * notifyLoadFailed.
     */
    public static void reportFailure(CsjFeedLoader loader) {
        loader.notifyLoadFailed(loader.getError());
    }

    public static String getSlotKey(CsjFeedLoader loader) {
        return loader.positionId;
    }

    /**
     * Both getAdToken and releaseResources call this, so the token and the load use the same slot
     * settings: one ad, a 640x320 image size, deep links allowed, and the current user ID and
     * media extra.
     */
    public AdSlot buildAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);
        // Base-class bid parameters are applied before the optional render-control and bid
        // settings.
        applyBidParams(builder);
        if (supportRenderControl) {
            builder.supportRenderControl();
        }
        // When adm is non-empty, withBid attaches it; otherwise the slot is a plain request.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        return builder.build();
    }

    /**
     * Only records the message as the error; nothing is notified.
     */
    public static void reportError(CsjFeedLoader loader, String message) {
        loader.setError(message);
    }

    public static AdEventListener3 getAdCallback(CsjFeedLoader loader) {
        return loader.listener;
    }

    public static String getTagValue(CsjFeedLoader loader) {
        return loader.logTag;
    }

    public static void notifyNoFill(CsjFeedLoader loader) {
        loader.notifyLoadFailed(loader.getError());
    }

    @Override
    public String getAdToken() {
        // The token comes from the SDK's ad manager for a freshly built slot, so it reflects the
        // current codeId and adm.
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        return ttAdManager.getBiddingToken(buildAdSlot(), false, 5);
    }

    @Override
    public Object getAdObject() throws Throwable {
        // Any reflection failure propagates to the caller through the throws clause.
        return reflectFeedJson();
    }

    @Override
    public void showAd(Activity activity) {
        performShow(activity);
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, then the SDK ad is destroyed and cleared so a second
        // destroy skips it.
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    @Override
    public void releaseResources() {
        // Starts an asynchronous feed load; results arrive only through the listener below.
        TTAdNative ttAdNative = createAdNative();
        ttAdNative.loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // Logs the position ID, code ID, error code and message.
                DebugLog3.logInfo(getTagValue(CsjFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPosId(CsjFeedLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(CsjFeedLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                reportFailure(CsjFeedLoader.this);
                reportError(CsjFeedLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ttFeedAdList) {
                DebugLog3.logInfo(getTag(CsjFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotKey(CsjFeedLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdCodeId(CsjFeedLoader.this));
                // A null or empty list counts as no fill and reports the stored error.
                if (ttFeedAdList == null || ttFeedAdList.isEmpty()) {
                    notifyNoFill(CsjFeedLoader.this);
                } else {
                    // Only the first ad is kept, matching the slot's ad count of one.
                    setFeedAd(CsjFeedLoader.this, ttFeedAdList.get(0));
                    // The wrapper receives the ad, the listener and this loader, and becomes
                    // nativeAdData.
                    setAdHolder(CsjFeedLoader.this, new TTNativeAdWrapper(getFeedAd(CsjFeedLoader.this), getListenerRef(CsjFeedLoader.this), CsjFeedLoader.this));
                    // Extras are applied before notifying so the listener sees them.
                    applyExtras(ttFeedAdList.get(0).getMediaExtraInfo());
                    // Without a listener the ad stays stored but nobody is told it loaded.
                    if (getAdListener(CsjFeedLoader.this) != null) {
                        notifyLoaded();
                    }
                }
            }
        });
    }

    // Reads the raw ad JSON out of the SDK's internal objects via reflection.
    public JSONObject reflectFeedJson() throws Throwable {
        // Three field reads and then a method call walk inward from feedAd, and the result is cast
        // to JSONObject.
        JSONObject feedImp = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(feedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return feedImp;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Identifies this loader's ads as feed ads.
        return AdSourceType.FEED;
    }
}
