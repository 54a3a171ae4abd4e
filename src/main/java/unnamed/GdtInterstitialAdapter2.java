/*
 * Wraps a unified interstitial ad from the com.qq.e SDK in the BiddingRewardAd base class.
 * releaseResources creates the SDK ad with an anonymous listener and starts loading; showAd
 * displays it; destroy releases it. The listener feeds results back through the base class:
 * onADReceive records price and extras, sets loadSucceeded and calls notifyLoaded, while onNoAD
 * reports failure and stores an error string. The interstitialAd field is shared by all these
 * paths and stays null until releaseResources finds an Activity; showAd, destroy and the two
 * report methods check it for null, but getRawJson does not. The static helpers read or write
 * instance fields for the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAdapter2 extends BiddingRewardAd {
    /**
     * Assigned only in releaseResources, and replaced by a new SDK object on each call that
     * reaches an Activity; null before the first such call.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument to the base class unchanged; no SDK object is created here, so
     * interstitialAd is still null afterwards.
     */
    public GdtInterstitialAdapter2(Context context, BaseAdSlot baseAdSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adEventListener3, ViewStateHolder viewStateHolder, String str) {
        super(context, baseAdSlot, positionConfigItem, adEventListener3, viewStateHolder, str);
    }

    /**
     * Maps muteSetting to an SDK video option: 0 leaves the SDK default untouched, 1 mutes both
     * autoplay and the detail page, and any other value (for example 2 or -1) builds an option
     * with both unmuted. Does nothing while interstitialAd is null. It runs both before loadAD and
     * before show, so a muteSetting change made between load and show still takes effect at show
     * time.
     */
    private void applyVideoOption() {
        VideoOption build;
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            int i = this.muteSetting;
            if (i != 0) {
                boolean z = true;
                if (i == 1) {
                    build = new VideoOption.Builder().setAutoPlayMuted(z).setDetailPageMuted(z).build();
                } else {
                    // z is reset here, so every value other than 0 and 1 ends up unmuted rather
                    // than muted.
                    z = false;
                    build = new VideoOption.Builder().setAutoPlayMuted(z).setDetailPageMuted(z).build();
                }
                this.interstitialAd.setVideoOption(build);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns codeId; onADReceive uses it as the tag for its log line.
     */
    public static String getPosIdForLog(GdtInterstitialAdapter2 gdtInterstitialAdapter2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtInterstitialAdapter2.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the shared listener field; onADClicked calls onAdClicked on it after
     * peekClickListener has seen it non-null.
     */
    public static AdEventListener3 getClickListener(GdtInterstitialAdapter2 gdtInterstitialAdapter2) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        AdEventListener3 adEventListener3 = gdtInterstitialAdapter2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener3;
    }

    /**
     * Returns the SDK ad without a null check; onADReceive uses it to read price and extra info,
     * which is only reached after the ad has been created.
     */
    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAdapter2 gdtInterstitialAdapter2) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = gdtInterstitialAdapter2.interstitialAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    /**
     * Returns the same listener field as the other listener getters.
     */
    public static AdEventListener3 getLoadListenerOnReceive(GdtInterstitialAdapter2 gdtInterstitialAdapter2) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        AdEventListener3 adEventListener3 = gdtInterstitialAdapter2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener3;
    }

    /**
     * Stores z in loadSucceeded and returns the same value; onADReceive passes true, and nothing
     * in this class sets it back to false.
     */
    public static boolean setReady(GdtInterstitialAdapter2 gdtInterstitialAdapter2, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAdapter2.loadSucceeded = z;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Delegates to setError. In onNoAD this runs after resetState, so the notifyLoadFailed call
     * there receives the error held before this failure, and the new code-plus-message string is
     * stored afterwards.
     */
    public static void applyErrorMessage(GdtInterstitialAdapter2 gdtInterstitialAdapter2, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAdapter2.setError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns codeId; onADClicked uses it as its log tag.
     */
    public static String getPosIdForClick(GdtInterstitialAdapter2 gdtInterstitialAdapter2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtInterstitialAdapter2.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener field; onADExposure forwards the exposure to it as onAdRequested.
     */
    public static AdEventListener3 getExposureListener(GdtInterstitialAdapter2 gdtInterstitialAdapter2) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        AdEventListener3 adEventListener3 = gdtInterstitialAdapter2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener3;
    }

    /**
     * Null probe used by onADExposure before calling getExposureListener; both read the same
     * field.
     */
    public static AdEventListener3 peekExposureListener(GdtInterstitialAdapter2 gdtInterstitialAdapter2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 adEventListener3 = gdtInterstitialAdapter2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener3;
    }

    /**
     * Returns codeId for the exposure log line.
     */
    public static String getPosIdForExposure(GdtInterstitialAdapter2 gdtInterstitialAdapter2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtInterstitialAdapter2.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener field; onADClosed calls onAdClosed on it.
     */
    public static AdEventListener3 getCloseListener(GdtInterstitialAdapter2 gdtInterstitialAdapter2) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        AdEventListener3 adEventListener3 = gdtInterstitialAdapter2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener3;
    }

    /**
     * Null probe for onADClicked; reads the same field that getClickListener returns.
     */
    public static AdEventListener3 peekClickListener(GdtInterstitialAdapter2 gdtInterstitialAdapter2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 adEventListener3 = gdtInterstitialAdapter2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener3;
    }

    /**
     * Null probe for onADClosed; reads the same field that getCloseListener returns.
     */
    public static AdEventListener3 peekCloseListener(GdtInterstitialAdapter2 gdtInterstitialAdapter2) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        AdEventListener3 adEventListener3 = gdtInterstitialAdapter2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener3;
    }

    /**
     * Clears nothing; it reports a load failure through notifyLoadFailed, passing whatever
     * getError currently returns.
     */
    public static void resetState(GdtInterstitialAdapter2 gdtInterstitialAdapter2) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAdapter2.notifyLoadFailed(gdtInterstitialAdapter2.getError());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns codeId for the onNoAD log line.
     */
    public static String getPosIdForError(GdtInterstitialAdapter2 gdtInterstitialAdapter2) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        String str = gdtInterstitialAdapter2.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener field; onADReceive calls notifyLoaded only when this is non-null.
     */
    public static AdEventListener3 getLoadListener(GdtInterstitialAdapter2 gdtInterstitialAdapter2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 adEventListener3 = gdtInterstitialAdapter2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener3;
    }

    // Walks the SDK's internal fields by reflection down to the raw ad response JSON.
    public JSONObject getRawJson() throws Throwable {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        // Starts two levels above the SDK ad's runtime class, then follows seven more field reads.
        // Each hop looks the field up on the runtime class of the previous value, except the last
        // two, which look on its superclass. A null interstitialAd, or a null value at any hop,
        // throws NullPointerException on getClass, and a final value that is not a JSONObject
        // throws ClassCastException. Nothing is caught, so these and any throwable from
        // ReflectionUtils reach the caller.
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        Object fieldValue = ReflectionUtils.getFieldValue(unifiedInterstitialAD, unifiedInterstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectionUtils.getFieldValue(fieldValue3, fieldValue3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue5 = ReflectionUtils.getFieldValue(fieldValue4, fieldValue4.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue6 = ReflectionUtils.getFieldValue(fieldValue5, fieldValue5.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue7 = ReflectionUtils.getFieldValue(fieldValue6, fieldValue6.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = (JSONObject) ReflectionUtils.getFieldValue(fieldValue7, fieldValue7.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Sends the SDK a win notification carrying winPrice; does nothing before the ad has been
     * created.
     */
    @Override
    public void performLoseReport() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD liteAbstractAD = this.interstitialAd;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(this.winPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the position key, placementId, str and i under codeId, then sends a loss notification
     * with i first, a fixed 1 second and str third. The whole step is skipped while no ad exists.
     */
    @Override
    public void performReport(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            DebugLog3.logDebug(this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.interstitialAd.sendLossNotification(i, 1, str);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the JSON from getRawJson, so it carries every failure that method can throw.
     */
    @Override
    public Object getAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject rawJson = getRawJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawJson;
    }

    /**
     * Reapplies the video option so the current muteSetting is used for this display; if loading
     * never created an ad, nothing is shown and no error is raised.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            applyVideoOption();
            this.interstitialAd.show(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base cleanup runs first, then the SDK object is destroyed. The field is not cleared, so
     * later calls still see a non-null interstitialAd.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a load despite its name. Without an Activity it logs, reports a load failure carrying
     * the previous error, stores the new message as the error, optionally shows a toast, and
     * returns before any SDK object is created.
     */
    @Override
    public void releaseResources() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog3.logInfo(this.codeId, decode);
            notifyLoadFailed(getError());
            setError(decode);
            // The toast, which shows positionId followed by the message, appears only when the app
            // config reports debug mode.
            if (AppBootstrap.getAppConfig().isDebug()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + "\u0020" + decode, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829045965L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The listener is bound to this adapter instance. Each callback reads listener and codeId
        // through the static helpers at the moment it fires, so it sees the values current at that
        // time, not those at creation.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // A click is logged under codeId and forwarded as onAdClicked only when a listener
                // is set.
                DebugLog3.logInfo(GdtInterstitialAdapter2.getPosIdForClick(GdtInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAdapter2.peekClickListener(GdtInterstitialAdapter2.this) != null) {
                    GdtInterstitialAdapter2.getClickListener(GdtInterstitialAdapter2.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1715829045965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Unlike the other callbacks, the close log line is written with a null tag.
                DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAdapter2.peekCloseListener(GdtInterstitialAdapter2.this) != null) {
                    GdtInterstitialAdapter2.getCloseListener(GdtInterstitialAdapter2.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1715829045965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // An exposure is logged and forwarded to the listener as onAdRequested, not as a
                // separate exposure event.
                DebugLog3.logInfo(GdtInterstitialAdapter2.getPosIdForExposure(GdtInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAdapter2.peekExposureListener(GdtInterstitialAdapter2.this) != null) {
                    GdtInterstitialAdapter2.getExposureListener(GdtInterstitialAdapter2.this).onAdRequested();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1715829045965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the application, opening, render success or failure and video caching are
            // not forwarded; these callbacks only run the timing check.
            @Override
            public void onADLeftApplication() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1715829045965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1715829045965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long currentTimeMillis2 = System.currentTimeMillis();
                DebugLog3.logInfo(GdtInterstitialAdapter2.getPosIdForLog(GdtInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                GdtInterstitialAdapter2 gdtInterstitialAdapter2 = GdtInterstitialAdapter2.this;
                // Price is taken from the SDK ad's ECPM and ECPM level, then its extra-info map
                // goes to applyMapExtras. Both steps run before loadSucceeded is set and before
                // notifyLoaded, so the bid data is already in place when the load is announced.
                gdtInterstitialAdapter2.applyPrice(GdtInterstitialAdapter2.getInterstitialAd(gdtInterstitialAdapter2).getECPM(), GdtInterstitialAdapter2.getInterstitialAd(GdtInterstitialAdapter2.this).getECPMLevel());
                GdtInterstitialAdapter2 gdtInterstitialAdapter22 = GdtInterstitialAdapter2.this;
                gdtInterstitialAdapter22.applyMapExtras(GdtInterstitialAdapter2.getInterstitialAd(gdtInterstitialAdapter22).getExtraInfo());
                // loadSucceeded becomes true even when no listener is set; only notifyLoaded
                // depends on the listener.
                GdtInterstitialAdapter2.setReady(GdtInterstitialAdapter2.this, true);
                if (GdtInterstitialAdapter2.getLoadListener(GdtInterstitialAdapter2.this) != null) {
                    notifyLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1715829045965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis2 = System.currentTimeMillis();
                DebugLog3.logInfo(GdtInterstitialAdapter2.getPosIdForError(GdtInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // The tracking request is sent before the failure is reported through resetState.
                GdtInterstitialAdapter2.this.sendTrackingRequest("", 0, 3);
                GdtInterstitialAdapter2.resetState(GdtInterstitialAdapter2.this);
                GdtInterstitialAdapter2 gdtInterstitialAdapter2 = GdtInterstitialAdapter2.this;
                // The stored error is the SDK error code, a separator string and the SDK message
                // joined into one string.
                GdtInterstitialAdapter2.applyErrorMessage(gdtInterstitialAdapter2, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1715829045965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis2 = java.lang.System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1715829045965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1715829045965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1715829045965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty is true for both null and "", so either case uses the three-argument
        // constructor. A non-empty placementId selects the five-argument form, with null as the
        // fourth argument.
        Activity activity = getActivity();
        if (!TextUtils.isEmpty(this.placementId)) {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.codeId, adListener, null, this.placementId);
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.codeId, adListener);
        }
        // The video option must be applied after construction and before loadAD, because
        // applyVideoOption does nothing while the field is null.
        applyVideoOption();
        this.interstitialAd.loadAD();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true; no precondition is checked here, and the Activity check happens in
     * releaseResources.
     */
    @Override
    public boolean canLoad() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
