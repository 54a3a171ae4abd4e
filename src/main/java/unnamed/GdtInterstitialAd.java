/*
 * Wraps a GDT UnifiedInterstitialAD in the bidding ad base class, turning SDK callbacks into calls
 * on the shared AdEventListener3 held in the inherited listener field. releaseResources is the
 * load path: it checks for an activity, builds an anonymous SDK listener, creates the SDK ad
 * object and starts a full-screen load. The other instance methods act on that stored object and
 * skip their work while it is still null: showing, destroying, and sending win or loss bid
 * notifications. getAdObject walks nested SDK fields by reflection and so needs a prior load. The
 * static accessors let the anonymous listener classes read and write the listener, the loaded flag
 * and the ad object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通插屏
 */
public class GdtInterstitialAd extends BiddingRewardAd {

    /**
     * SDK interstitial object; stays null until releaseResources finds an activity, and is read by
     * show, destroy, both bid reports, extractAdInfo and, through getAd, by the callbacks.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes everything to the base class; placementId is kept there and later decides which
     * UnifiedInterstitialAD constructor releaseResources uses.
     */
    public GdtInterstitialAd(Context context, BaseAdSlot slot, PositionConfigBean.PositionConfigItem configItem, AdEventListener3 adEventListener, ViewStateHolder adStateHolder, String placementId) {
        super(context, slot, configItem, adEventListener, adStateHolder, placementId);
    }

    /**
     * Sends the SDK a win notification with the inherited reportPrice, so the price must be set
     * before this is called; does nothing if no ad object exists yet.
     */
    @Override
    public void performLoseReport() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(reportPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045956L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true whatever the load state, so callers cannot use it to tell whether an ad is
     * ready.
     */
    public boolean isAvailable4() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045956L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Delegates to extractAdInfo and lets any reflection or cast failure propagate as the declared
     * Throwable.
     */
    @Override
    public Object getAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = extractAdInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045956L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Logs the position key, codeId and both arguments, then forwards them as a loss notification
     * with i as the first SDK argument, a fixed 1 as the second and str as the third; skipped when
     * no ad object exists.
     */
    @Override
    public void performReport(String str, int i) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            interstitialAd.sendLossNotification(i, 1, str);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045956L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the ad full screen on the given activity; it checks only for a null ad object, not the
     * loaded flag, so showing before onADReceive is left to the SDK to handle.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045956L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base teardown first, then releases the SDK object; the field is not cleared, so a
     * later call reaches the same SDK object again.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045956L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads the ad despite the method name: it needs an activity, because the SDK constructor
     * takes one. With no activity the load ends at once with a failure notification and no SDK
     * object is created.
     */
    @Override
    public void releaseResources() {
        long startTime = System.currentTimeMillis();
        if (getActivity() == null) {
            String error = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog3.logInfo(logTag, error);
            // notifyLoadFailed reads getError() before setError stores the new message, so the
            // failure notification carries the previously stored error, not this one; the same
            // order appears in onNoAD.
            notifyLoadFailed(getError());
            setError(error);
            // Shows a short toast with the position id and message, but only when the app config
            // reports a debug build.
            if (AppBootstrap.getAppConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + " " + error, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829045956L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The listener is built before the ad object because the SDK constructor takes it;
        // callbacks reach this instance through the static accessors below.
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            // Forwards a click to onAdClicked when a listener is set.
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerOnClickedCheck(GdtInterstitialAd.this) != null) {
                    getListenerOnClicked(GdtInterstitialAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045956L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // On close the listener receives onAdCompleted and then onAdClosed, in that order,
            // both guarded by a single null check.
            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerOnClosedCheck(GdtInterstitialAd.this) != null) {
                    getListenerOnClosedNotify(GdtInterstitialAd.this).onAdCompleted();
                    getListenerOnClosedUse(GdtInterstitialAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045956L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Maps the SDK exposure event to the listener's onAdRequested.
            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerOnExposureCheck(GdtInterstitialAd.this) != null) {
                    getListenerOnExposure(GdtInterstitialAd.this).onAdRequested();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045956L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the application triggers no listener call.
            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045956L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045956L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Order matters here: price and ECPM level, then extra info, then the loaded flag are
            // all set before notifyLoaded, so anything reacting to the load already sees the bid
            // data and loaded state. notifyLoaded runs only when a listener is set, but the flag
            // is set either way.
            @Override
            public void onADReceive() {
                long receiveStartTime = System.currentTimeMillis();
                DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                applyPrice(getAd(GdtInterstitialAd.this).getECPM(), getAd(GdtInterstitialAd.this).getECPMLevel());
                applyMapExtras(getAd(GdtInterstitialAd.this).getExtraInfo());
                setLoaded(GdtInterstitialAd.this, true);
                if (getListenerOnReceiveCheck(GdtInterstitialAd.this) != null) {
                    notifyLoaded();
                }
                // The media listener is attached after the load notification; of its callbacks
                // only onVideoComplete reaches the shared listener, and every other one only logs.
                getAd(GdtInterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getListenerOnVideoCompleteCheck(GdtInterstitialAd.this) != null) {
                            getListenerOnVideoComplete(GdtInterstitialAd.this).onAdRewarded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829045956L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829045956L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829045955L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829045956L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829045956L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829045956L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829045956L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829045956L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829045956L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - receiveStartTime;
                if (elapsed > 1715829045956L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045956L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                sendTrackingRequest("", 0, 3);
                DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                notifyLoadFailed(getError());
                setError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045956L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render success and failure trigger no listener call, so only receive and no-ad
            // decide the load outcome.
            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045956L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045956L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The activity is read again here; TextUtils.isEmpty treats both null and "" as empty, so
        // only a non-empty placementId selects the five-argument constructor, with null as its
        // fourth argument.
        Activity activity = getActivity();
        if (TextUtils.isEmpty(placementId)) {
            this.interstitialAd = new UnifiedInterstitialAD(activity, codeId, interstitialListener);
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(activity, codeId, interstitialListener, null, placementId);
        }
        // 加载广告
        this.interstitialAd.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045956L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045956L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Follows a chain of five fields from the SDK object to a JSONObject. The first is read
     * through the SDK object's grandparent class and the next three through each object's own
     * runtime class. The last is read through the superclass of the fourth object. Each step calls
     * getClass() on the previous result, so a null ad object or a null link throws
     * NullPointerException. A final value that is not a JSONObject throws ClassCastException.
     */
    public JSONObject extractAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object object1 = ReflectionUtils.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object object2 = ReflectionUtils.getFieldValue(object1, object1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object object3 = ReflectionUtils.getFieldValue(object2, object2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object object4 = ReflectionUtils.getFieldValue(object3, object3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object = (JSONObject) ReflectionUtils.getFieldValue(object4, object4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045956L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Static entry point that stores an error message on the given ad through setError.
     */
    public static void reportErrorMessage(GdtInterstitialAd ad, String str) {
        long startTime = System.currentTimeMillis();
        ad.setError(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045956L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared listener field; this and every other getListener accessor below read the
     * same field, and differ only in which callback uses them.
     */
    public static AdEventListener3 getListenerOnClicked(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes the inherited loadSucceeded flag and returns the value it was given, so onADReceive
     * sets it to true before notifying.
     */
    public static boolean setLoaded(GdtInterstitialAd ad, boolean z) {
        long startTime = System.currentTimeMillis();
        ad.loadSucceeded = z;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045956L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Gives the anonymous listeners the SDK object, which onADReceive uses for ECPM, ECPM level,
     * extra info and to attach the media listener.
     */
    public static UnifiedInterstitialAD getAd(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = ad.interstitialAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045956L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    /**
     * Calls notifyLoadFailed with whatever error is stored at that moment; it clears no fields.
     */
    public static void resetState(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        ad.notifyLoadFailed(ad.getError());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045956L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listener used by onVideoComplete to deliver onAdRewarded after the matching Check accessor
     * has found it non-null.
     */
    public static AdEventListener3 getListenerOnVideoComplete(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same listener field as the other accessors.
     */
    public static AdEventListener3 getListenerOnLoaded(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Read by onADClicked for its null check; getListenerOnClicked reads the field again for the
     * call itself.
     */
    public static AdEventListener3 getListenerOnClickedCheck(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Listener used by onADExposure to deliver onAdRequested.
     */
    public static AdEventListener3 getListenerOnExposure(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Read by onADReceive to decide whether notifyLoaded runs; the loaded flag is set regardless.
     */
    public static AdEventListener3 getListenerOnReceiveCheck(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045956L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Listener that receives onAdClosed, the second of the two close notifications.
     */
    public static AdEventListener3 getListenerOnClosedUse(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check for the video-complete path; a null listener means the reward event is dropped.
     */
    public static AdEventListener3 getListenerOnVideoCompleteCheck(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Single null check that guards both close notifications in onADClosed.
     */
    public static AdEventListener3 getListenerOnClosedCheck(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Listener that receives onAdCompleted, which fires before onAdClosed.
     */
    public static AdEventListener3 getListenerOnClosedNotify(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check for the exposure path; a null listener means exposure is only logged.
     */
    public static AdEventListener3 getListenerOnExposureCheck(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
