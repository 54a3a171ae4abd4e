/*
 * Loads one native ad through the bytedance openadsdk SDK and exposes it through the BaseAdLoader
 * contract. releaseResources starts the load with the AdSlot from buildAdSlot. The SDK's
 * NativeAdListener then either records a failure or stores the first returned ad in nativeAd,
 * wraps it into the base class's nativeAdData and notifies the listener. getAdToken asks the SDK
 * for a bidding token built from the same slot settings. getAdObject reads a JSON object out of
 * the stored ad by reflection, so it depends on a load having succeeded first, and the static
 * helpers let the anonymous listener reach the loader's fields.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 头条原生广告加载器
 */
@Deprecated
public class ToutiaoNativeAdLoader extends BaseAdLoader {

    /**
     * The ad from the last successful load; it stays null until onNativeAdLoad stores one, which
     * is why destroy checks it before releasing.
     */
    private TTNativeAd nativeAd;

    /**
     * Passes every argument to BaseAdLoader unchanged; no SDK request is made until
     * releaseResources runs.
     */
    public ToutiaoNativeAdLoader(
            Context context,
            BaseAdSlot adapter,
            PositionConfigBean.PositionConfigItem adConfig,
            AdEventListener3 listener,
            ViewStateHolder appIdAdIdWrapper,
            String defaultPosId) {
        super(context, adapter, adConfig, listener, appIdAdIdWrapper, defaultPosId);
    }

    /**
     * Builds a fresh AdSlot on every call, so the token always reflects the current codeId and
     * adm, and returns whatever token getBiddingToken gives back.
     */
    @Override
    public String getAdToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046048L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Returns the result of getMediaExtraInfo2 as is; any reflection failure propagates through
     * the declared Throwable.
     */
    @Override
    public Object getAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = this.getMediaExtraInfo2();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046048L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * All display work is left to the base class's performShow with the given activity.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        performShow(activity);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046048L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the SDK ad first and then lets the base class clean up; calling this before any
     * load is harmless here because nativeAd is still null.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046048L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name this starts the ad request: it gets a TTAdNative from createAdNative and
     * calls loadNativeAd with a slot from buildAdSlot, and the outcome arrives through the
     * listener below.
     */
    @Override
    public void releaseResources() {
        long currentTimeMillis = System.currentTimeMillis();
        createAdNative().loadNativeAd(buildAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                long currentTimeMillis = System.currentTimeMillis();
                // On an SDK error the listener is told through notifyLoadFailed, and the error
                // code and message joined into one string become the loader's stored error.
                resetOnError(ToutiaoNativeAdLoader.this);
                reportError(ToutiaoNativeAdLoader.this,
                        errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715829046048L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list counts as a failed load: the listener is notified, an error
                // string is stored, and nativeAd keeps whatever value it had.
                if (ads == null || ads.isEmpty()) {
                    resetOnEmptyAd(ToutiaoNativeAdLoader.this);
                    reportLoadFailure(ToutiaoNativeAdLoader.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1715829046048L) {
                        System.out.println(l
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is used, matching the single ad requested by setAdCount(1) in
                // buildAdSlot.
                setNativeAd(ToutiaoNativeAdLoader.this, ads.get(0));
                ToutiaoNativeAdLoader loader = ToutiaoNativeAdLoader.this;
                // The ad's own getMediaExtraInfo result goes to applyExtras before the wrapper is
                // built and before the listener hears of the load.
                loader.applyExtras(getNativeAd(loader).getMediaExtraInfo());
                // The wrapper receives the stored ad, the listener and this loader, and is kept in
                // the base class's nativeAdData field.
                setCallback(ToutiaoNativeAdLoader.this, new TTNativeAdWrapper(getNativeAd(ToutiaoNativeAdLoader.this), getListenerRef(ToutiaoNativeAdLoader.this), ToutiaoNativeAdLoader.this));
                DebugLog3.logInfo(getPosId(ToutiaoNativeAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // notifyLoaded runs only when a listener is set, so a loader built with a null
                // listener still stores the ad but signals nothing.
                if (getListener(ToutiaoNativeAdLoader.this) != null)
                    notifyLoaded();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715829046048L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046048L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request slot from codeId with deep links allowed, a 600 by 257 accepted image
     * size, native ad type 2 and exactly one ad.
     */
    public AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);

        // TextUtils.isEmpty treats null and the empty string alike, so withBid is applied only
        // when adm holds some text.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }

        // applyBidParams is handed the builder last, just before build, so it sees every setting
        // made above.
        applyBidParams(builder);
        AdSlot slot = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046048L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Stores the message through setError; onError calls it with the code and message joined.
     */
    public static void reportError(ToutiaoNativeAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setError(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046048L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same effect as reportError; onNativeAdLoad uses it when no ad came back.
     */
    public static void reportLoadFailure(ToutiaoNativeAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setError(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046048L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the currently stored error from getError to notifyLoadFailed; the empty-list branch
     * of onNativeAdLoad calls it.
     */
    public static void resetOnEmptyAd(ToutiaoNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed(loader.getError());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046048L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the currently stored error from getError to notifyLoadFailed; onError calls it.
     */
    public static void resetOnError(ToutiaoNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed(loader.getError());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046048L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes nativeAd and returns the same value, so the call can also be used as an expression.
     */
    public static TTNativeAd setNativeAd(ToutiaoNativeAdLoader loader, TTNativeAd value) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.nativeAd = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046048L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes the base class's nativeAdData field and returns the value given.
     */
    public static AdViewBinder setCallback(ToutiaoNativeAdLoader loader, AdViewBinder value) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.nativeAdData = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046048L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads nativeAd for the listener, which calls it right after setNativeAd and so sees the
     * newly stored ad.
     */
    public static TTNativeAd getNativeAd(ToutiaoNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeAd nativeAd = loader.nativeAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046048L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    /**
     * Returns the base class's listener field; this getter and the two below read the same field
     * and differ only in name.
     */
    public static AdEventListener3 getListener(ToutiaoNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046048L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getListenerCopy(ToutiaoNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046048L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getListenerRef(ToutiaoNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046048L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Despite its name this returns codeId, the same value buildAdSlot sends to the SDK, and it
     * serves as the tag for DebugLog3.logInfo.
     */
    public static String getPosId(ToutiaoNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = loader.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046048L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }


    /**
     * Reads a private field of nativeAd, then a private field of that value, then calls a
     * no-argument method on the inner object and takes its result as a JSONObject; the field and
     * method are found by name, so a different internal layout in the SDK makes this throw, as
     * does a result of another type at the assignment.
     */
    public JSONObject getMediaExtraInfo2() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads two nested private fields of the SDK ad object, then calls a method on the inner one
        Object value = ReflectUtils
                .reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        value = ReflectUtils
                .reflect(value)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        JSONObject object = ReflectUtils
                .reflect(value)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046048L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Every instance reports INTERACTION as its source type, regardless of slot settings or load
     * state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }
}
