/*
 * Requests a single native ad through the TTAdSdk API and reports the outcome through the base
 * loader. releaseResources builds an AdSlot from codeId and, when present, adm, then starts
 * loadNativeAd. On success the listener stores the first ad, wraps it in a TTNativeAdWrapper and
 * calls notifyLoaded; on an error or an empty list it records a message and reports failure. The
 * static helpers let the anonymous listener read and write the loader's fields. getAdToken reuses
 * the same slot settings to fetch a bidding token, getAdObject reads JSON out of the ad by
 * reflection, and destroy frees the SDK ad before the base class cleans up.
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

public class TtNativeAdLoader extends BaseAdLoader {

    /**
     * Null until a load succeeds; it is set only through setTtNativeAd from the load callback, and
     * destroy checks for null before using it.
     */
    private TTNativeAd ttNativeAd;

    public TtNativeAdLoader(Context context, BaseAdSlot baseAdSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 callbackGroup, ViewStateHolder viewStateHolder, String adUnitId) {
        super(context, baseAdSlot, positionConfigItem, callbackGroup, viewStateHolder, adUnitId);
    }

    /**
     * Stores the wrapper as nativeAdData and returns it unchanged.
     */
    public static AdViewBinder setListener(TtNativeAdLoader loader, AdViewBinder wrapper) {
        long startTime = System.currentTimeMillis();
        loader.nativeAdData = wrapper;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * Reports failure with whatever message setError last stored. destroyAd does the same, and
     * each of the two failure paths in the load listener calls one of them right after storing its
     * message.
     */
    public static void release(TtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed(loader.getError());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getListener, getCallback and getAdCallback all return the same listener field.
     */
    public static AdEventListener3 getListener(TtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * notifyError and notifyFailure both only store the message through setError; neither one
     * reports the failure on its own.
     */
    public static void notifyError(TtNativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static TTNativeAd getTtNativeAd(TtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        TTNativeAd ad = loader.ttNativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static void notifyFailure(TtNativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener3 getCallback(TtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getAdCallback(TtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns codeId, the ID given to the SDK slot and used as the log tag after a successful
     * load.
     */
    public static String getAdUnitId(TtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static TTNativeAd setTtNativeAd(TtNativeAdLoader loader, TTNativeAd ad) {
        long startTime = System.currentTimeMillis();
        loader.ttNativeAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static void destroyAd(TtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed(loader.getError());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests one ad of native type 1, with deep links allowed and a preferred image size of
     * 600x257. A new slot is built on every call, so current codeId and adm values are always
     * used.
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setImageAcceptedSize(600, 257).setNativeAdType(1).setAdCount(1);
        // When adm holds a value, withBid attaches it to the slot; TextUtils.isEmpty also treats
        // null as empty, so a null adm skips this step.
        if (!TextUtils.isEmpty(this.adm)) {
            builder.withBid(this.adm);
        }
        // applyBidParams runs after withBid and before build, so whatever it sets ends up in the
        // same slot.
        applyBidParams(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public String getAdToken() {
        long startTime = System.currentTimeMillis();
        // The token request goes through buildAdSlot, so it uses the same code ID, size and
        // ad-count settings as a real load.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public Object getAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject json = reflectAdJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        performShow(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Guarded because no SDK ad exists if loading failed or never finished; the SDK ad is
        // freed before the base class's own cleanup.
        if (ttNativeAd != null) {
            ttNativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void releaseResources() {
        long startTime = System.currentTimeMillis();
        AdSlot slot = buildAdSlot();
        // The request is asynchronous: this method returns as soon as loadNativeAd is issued, and
        // the result arrives later through onError or onNativeAdLoad.
        createAdNative().loadNativeAd(slot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The SDK code and message are combined into one string and stored first, so
                // destroyAd, which reports getError, passes this message on.
                notifyError(TtNativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                destroyAd(TtNativeAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046039L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure even though the SDK reported a load.
                if (list == null || list.isEmpty()) {
                    notifyFailure(TtNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    release(TtNativeAdLoader.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046039L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept; the slot asks for one ad, and any further entries are
                // ignored.
                setTtNativeAd(TtNativeAdLoader.this, list.get(0));
                // The ad's media extra info is applied before the wrapper is built and before
                // success is announced.
                applyExtras(getTtNativeAd(TtNativeAdLoader.this).getMediaExtraInfo());
                // The wrapper gets the ad, the loader's listener and the loader itself, and is
                // stored as nativeAdData for later display.
                setListener(TtNativeAdLoader.this, new TTNativeAdWrapper(getTtNativeAd(TtNativeAdLoader.this), getCallback(TtNativeAdLoader.this), TtNativeAdLoader.this));
                DebugLog3.logInfo(getAdUnitId(TtNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // notifyLoaded fires only when a listener is set; without one the ad stays stored
                // but success is never announced.
                if (getListener(TtNativeAdLoader.this) != null) {
                    notifyLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046039L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads a JSON object out of the SDK ad's internals through reflection
    public JSONObject reflectAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads one field from ttNativeAd, then a field from that object, then calls a method on
        // the result and casts it to JSONObject. The names are resolved at run time, so a change
        // in the SDK's internal layout shows up as a reflection exception or ClassCastException,
        // which propagates to getAdObject.
        JSONObject json = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(ttNativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Fixed value: every instance of this loader reports the BANNER source type.
        return AdSourceType.BANNER;
    }
}
