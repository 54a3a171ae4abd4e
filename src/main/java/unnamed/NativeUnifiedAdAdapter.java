/*
 * Adapts a native ad SDK's unified native ad to the bidding reward ad base class. releaseResources
 * starts the load: it builds a listener, creates a NativeUnifiedAD from codeId (adding placementId
 * when one is set) and requests one ad. On success the first returned item goes into nativeAd, its
 * price and extras are applied, and it is wrapped in a UnifiedNativeAdView stored in nativeAdData;
 * the loaded flag is then set and the listener notified. showAd, the bid result reports, resume
 * and destroy act on those two fields once they are set. The static accessors let the anonymous
 * listener reach the adapter's inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Shares two pieces of state across callbacks: nativeAd, the SDK object, and the inherited
 * nativeAdData, the view wrapper. Both are null until onADLoaded succeeds.
 */
public class NativeUnifiedAdAdapter extends BiddingRewardAd {
    /**
     * Holds the first item of the latest successful load. Every forwarding method null-checks it,
     * so calls made before a load completes skip the SDK step.
     */
    private NativeUnifiedADData nativeAd;

    public NativeUnifiedAdAdapter(Context context, BaseAdSlot slot, PositionConfigBean.PositionConfigItem config, AdEventListener3 listener, ViewStateHolder viewStateHolder, String str) {
        // Passes every argument unchanged to the base class, which owns context, codeId,
        // placementId, listener, logTag and muteSetting.
        super(context, slot, config, listener, viewStateHolder, str);
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true whatever the adapter's state, so this adapter never blocks a load request.
        return true;
    }

    public boolean isAdAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true even before any load, without reading loadSucceeded or nativeAd.
        return true;
    }

    @Override
    public void releaseResources() {
        long startTime = System.currentTimeMillis();
        NativeUnifiedAD nativeAD;
        // Despite the method name, this builds the load callbacks and starts a load. The listener
        // is defined first because it must be handed to the NativeUnifiedAD constructor below.
        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // Sends a tracking request with an empty string, 0 and 3 before any failure is
                // logged or reported.
                NativeUnifiedAdAdapter.this.sendTrackingRequest("", 0, 3);
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(adError.getErrorCode());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(adError.getErrorMsg());
                // Logs the SDK error code and message under the adapter's log tag.
                DebugLog3.logError(NativeUnifiedAdAdapter.getLogTag(NativeUnifiedAdAdapter.this), sb.toString());
                // The listener gets two failure notifications in this order: first with the base
                // class's getError() value, then with the SDK code and message joined into one
                // string.
                NativeUnifiedAdAdapter.onLoadError(NativeUnifiedAdAdapter.this);
                NativeUnifiedAdAdapter.onLoadFailure(NativeUnifiedAdAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045954L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure. The return comes before setNativeAd,
                // so a previously stored nativeAd is left as it was.
                if (list == null || list.isEmpty()) {
                    NativeUnifiedAdAdapter.onEmptyAdResponse(NativeUnifiedAdAdapter.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829045954L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only index 0 is used, which matches the single ad requested by loadData(1). This
                // must run before the getNativeAd calls below, which read the field it sets.
                NativeUnifiedAdAdapter.setNativeAd(NativeUnifiedAdAdapter.this, list.get(0));
                NativeUnifiedAdAdapter nativeUnifiedAdAdapter = NativeUnifiedAdAdapter.this;
                // Feeds the ad's eCPM and eCPM level into the base class's bidding price.
                nativeUnifiedAdAdapter.applyPrice(NativeUnifiedAdAdapter.getNativeAd(nativeUnifiedAdAdapter).getECPM(), NativeUnifiedAdAdapter.getNativeAd(NativeUnifiedAdAdapter.this).getECPMLevel());
                NativeUnifiedAdAdapter nativeUnifiedAdAdapter2 = NativeUnifiedAdAdapter.this;
                // Passes the SDK ad's extra info map to the base class.
                nativeUnifiedAdAdapter2.applyMapExtras(NativeUnifiedAdAdapter.getNativeAd(nativeUnifiedAdAdapter2).getExtraInfo());
                VideoOption videoOption = null;
                // getVideoMode and getAutoPlayMode both return muteSetting. When it is 0,
                // videoOption stays null. When it is 1, both mute flags are true. Any other value,
                // for example 2, builds an option with both flags false.
                if (NativeUnifiedAdAdapter.getVideoMode(NativeUnifiedAdAdapter.this) != 0) {
                    boolean z = true;
                    if (NativeUnifiedAdAdapter.getAutoPlayMode(NativeUnifiedAdAdapter.this) != 1) {
                        z = false;
                    }
                    videoOption = new VideoOption.Builder().setAutoPlayMuted(z).setDetailPageMuted(z).build();
                }
                // The view receives codeId, through getPlacementId, rather than placementId, along
                // with the log tag, the position key and the same listener. The view is stored in
                // nativeAdData, which showAd reads.
                NativeUnifiedAdAdapter.setBiddingCallback(NativeUnifiedAdAdapter.this, new UnifiedNativeAdView(NativeUnifiedAdAdapter.getNativeAd(NativeUnifiedAdAdapter.this), videoOption, NativeUnifiedAdAdapter.getAdTag(NativeUnifiedAdAdapter.this), NativeUnifiedAdAdapter.this.getAdSource().getPositionKey(), NativeUnifiedAdAdapter.getPlacementId(NativeUnifiedAdAdapter.this), NativeUnifiedAdAdapter.getSourceListener(NativeUnifiedAdAdapter.this)));
                // Sets loadSucceeded before notifying, so the loaded callback already sees the
                // adapter as loaded.
                NativeUnifiedAdAdapter.setLoaded(NativeUnifiedAdAdapter.this, true);
                // Skips notifyLoaded when no listener was supplied. The loaded flag stays set
                // either way.
                if (NativeUnifiedAdAdapter.getLoadListener(NativeUnifiedAdAdapter.this) != null) {
                    notifyLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045954L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty is true for both null and an empty string, so either case uses the
        // constructor without a placement id.
        if (TextUtils.isEmpty(this.placementId)) {
            nativeAD = new NativeUnifiedAD(this.context, this.codeId, adListener);
        } else {
            nativeAD = new NativeUnifiedAD(this.context, this.codeId, adListener, this.placementId);
        }
        // Requests exactly one ad. The result arrives later through adListener's onADLoaded or
        // onNoAD.
        nativeAD.loadData(1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // nativeAdData is set only by a successful load. If it is null, performShow still runs,
        // just without the dispatcher attached.
        if (this.nativeAdData != null) {
            // The override only calls super.onAdRequested(), so the view's events behave exactly
            // as AdEventDispatcher handles them for this.listener.
            this.nativeAdData.setAdListener(new AdEventDispatcher(this.listener, null) {
                @Override
                public void onAdRequested() {
                    long startTime = System.currentTimeMillis();
                    super.onAdRequested();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829045955L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs the base class's show logic after the listener is attached.
        performShow(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is torn down before the SDK ad. nativeAd is not cleared afterwards, so a
        // later resume or report still reaches the destroyed object.
        super.destroy();
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void performLoseReport() {
        long startTime = System.currentTimeMillis();
        if (this.nativeAd != null) {
            // Sends the SDK a win notification carrying the base class's reportPrice.
            this.nativeAd.sendWinNotification(this.reportPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void performReport(String str, int i) {
        long startTime = System.currentTimeMillis();
        if (this.nativeAd != null) {
            // Logs the position key, codeId and both report arguments before the SDK call.
            DebugLog3.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            // Forwards i as the first argument, a constant 1 as the second and str as the third.
            this.nativeAd.sendLossNotification(i, 1, str);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Returns the SDK ad's raw JSON, so any reflection or cast failure in getRawNativeJson
        // propagates to the caller.
        JSONObject object = getRawNativeJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    // Reads the SDK's internal ad JSON through a chain of private fields
    public JSONObject getRawNativeJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // First hop: reads a field declared on nativeAd's runtime class. Calling this before a
        // load throws a NullPointerException at nativeAd.getClass().
        Object fieldValue = ReflectionUtils.getFieldValue(this.nativeAd, this.nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Second hop: reads a field declared on the runtime class of the first hop's value. A null
        // result there fails the same way at getClass().
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the second value's class, not the class
        // itself. The cast throws ClassCastException if that field holds something other than a
        // JSONObject.
        JSONObject object = (JSONObject) ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Writes nativeAd for the anonymous listener and returns the value it was given, so the call
     * can be chained.
     */
    public static NativeUnifiedADData setNativeAd(NativeUnifiedAdAdapter adapter, NativeUnifiedADData nativeUnifiedADData) {
        long startTime = System.currentTimeMillis();
        adapter.nativeAd = nativeUnifiedADData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    /**
     * Reads nativeAd; returns null before the first successful load.
     */
    public static NativeUnifiedADData getNativeAd(NativeUnifiedAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        NativeUnifiedADData data = adapter.nativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    public static boolean setLoaded(NativeUnifiedAdAdapter adapter, boolean z) {
        long startTime = System.currentTimeMillis();
        // Writes the base class's loadSucceeded flag; the listener only ever passes true.
        adapter.loadSucceeded = z;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static AdEventListener3 getLoadListener(NativeUnifiedAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // This getter, getSourceListener and getAdListener all return the same listener field.
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getSourceListener(NativeUnifiedAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPlacementId(NativeUnifiedAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns codeId, not placementId, so the view built in onADLoaded receives the code id.
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static void onLoadError(NativeUnifiedAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Has the same body as onEmptyAdResponse: a failure with the base class's getError()
        // value.
        adapter.notifyLoadFailed(adapter.getError());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener3 getAdListener(NativeUnifiedAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdTag(NativeUnifiedAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static int getAutoPlayMode(NativeUnifiedAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Reads muteSetting, the same field getVideoMode reads.
        int muteSetting = adapter.muteSetting;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return muteSetting;
    }

    public static int getVideoMode(NativeUnifiedAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Reads muteSetting, so "video mode off" and "mute setting 0" are the same condition.
        int muteSetting = adapter.muteSetting;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return muteSetting;
    }

    public static AdViewBinder setBiddingCallback(NativeUnifiedAdAdapter adapter, AdViewBinder adViewBinder) {
        long startTime = System.currentTimeMillis();
        // Stores the view wrapper that showAd later attaches its listener to.
        adapter.nativeAdData = adViewBinder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adViewBinder;
    }

    public static void onEmptyAdResponse(NativeUnifiedAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Reports a failure for a null or empty ad list using getError(), since there is no SDK
        // error to report.
        adapter.notifyLoadFailed(adapter.getError());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTag(NativeUnifiedAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static void onLoadFailure(NativeUnifiedAdAdapter adapter, String str) {
        long startTime = System.currentTimeMillis();
        // Reports a failure with the caller's message, here the SDK code and message joined into
        // one string.
        adapter.notifyLoadFailed(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resume() {
        long startTime = System.currentTimeMillis();
        // Resumes the base class first, then the SDK ad, but only if one has been loaded.
        super.resume();
        if (this.nativeAd != null) {
            this.nativeAd.resume();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
