/*
 * Wraps one interstitial ad from the KsAdSDK load manager as a bidding ad for the surrounding ad
 * framework. releaseResources hands loadInterstitial to runWhenSdkReady, and the SDK's
 * asynchronous load callback keeps the first returned ad in interstitialAd, builds
 * interactionListener and reports success or failure to the base class. Those two fields are the
 * only state shared between loading and display: showAd reattaches the listener and plays the ad
 * in a given Activity, and getAdObject reads the loaded ad's first AdInfo by reflection. Both
 * therefore depend on a load having completed first, and SDK events reach the owner only through
 * the inherited listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsInterstitialAdapter extends KsBiddingAd {
    /**
     * Built on each successful load and kept so showAd can attach the same callbacks again before
     * every display; null until the first load succeeds.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;
    /**
     * First ad from the latest successful load; while null, showAd returns early and getAdObject
     * throws a NullPointerException at getClass.
     */
    private KsInterstitialAd interstitialAd;

    /**
     * Adds no state of its own; every argument goes unchanged to KsBiddingAd.
     */
    public KsInterstitialAdapter(Context context, BaseAdSlot baseAdSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adEventListener3, ViewStateHolder viewStateHolder, String str) {
        super(context, baseAdSlot, positionConfigItem, adEventListener3, viewStateHolder, str);
    }

    /**
     * Requests one interstitial for the scene built by createSceneBuilder; the result arrives
     * later in the anonymous listener, so this method returns before either callback runs and
     * before the fields are set.
     */
    private void loadInterstitial() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {

            // Failure path: logs the SDK code and message, calls notifyLoadFailed with the value
            // getError holds at that moment, then stores the code and message joined into one
            // string through setError.
            public void onError(int i, String str) {
                long startTime = System.currentTimeMillis();
                DebugLog3.logError(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                KsInterstitialAdapter.this.notifyLoadFailed(KsInterstitialAdapter.this.getError());
                KsInterstitialAdapter.this.setError(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046653L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                long startTime = System.currentTimeMillis();
                DebugLog3.logDebug(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                // A null or empty list is handled like onError, and it returns before any field is
                // written, so an ad from an earlier load stays in interstitialAd.
                if (list == null || list.size() == 0) {
                    KsInterstitialAdapter.this.notifyLoadFailed(KsInterstitialAdapter.this.getError());
                    KsInterstitialAdapter.this.setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046653L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept; any further entries in the list are ignored.
                KsInterstitialAdapter.this.interstitialAd = list.get(0);
                // Passes the ad's media extra info to the base class before any callbacks are
                // wired.
                KsInterstitialAdapter.this.handleExtraInfo(KsInterstitialAdapter.this.interstitialAd.getMediaExtraInfo());
                // Translates SDK events for the owner: click to onAdClicked, show to
                // onAdRequested, page dismissal to onAdClosed and skip to onSkippedVideo, while
                // the rest are only logged.
                KsInterstitialAdapter.this.interactionListener = new KsInterstitialAd.AdInteractionListener() {

                    public void onAdClicked() {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logDebug(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Each forward checks listener for null, since the base class field may be
                        // unset when the SDK fires an event.
                        if (KsInterstitialAdapter.this.listener != null) {
                            KsInterstitialAdapter.this.listener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046653L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only logged; the owner's close notification comes from onPageDismiss
                    // instead.
                    public void onAdClosed() {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logDebug(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046653L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logDebug(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // An SDK show event reaches the owner as onAdRequested, not as a separate
                        // show callback.
                        if (KsInterstitialAdapter.this.listener != null) {
                            KsInterstitialAdapter.this.listener.onAdRequested();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046653L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Page dismissal is the one event forwarded as onAdClosed.
                    public void onPageDismiss() {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logDebug(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsInterstitialAdapter.this.listener != null) {
                            KsInterstitialAdapter.this.listener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046653L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void onSkippedAd() {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logDebug(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsInterstitialAdapter.this.listener != null) {
                            KsInterstitialAdapter.this.listener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046653L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Video start, end and play errors, including the two error codes, are only
                    // written to the debug log.
                    public void onVideoPlayEnd() {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logDebug(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046653L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void onVideoPlayError(int i, int i2) {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logDebug(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046653L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void onVideoPlayStart() {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logDebug(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046653L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached right after creation so the ad carries its callbacks even before
                // showAd, which attaches the same listener again.
                KsInterstitialAdapter.this.interstitialAd.setAdInteractionListener(KsInterstitialAdapter.this.interactionListener);
                // notifyLoaded is the inherited method of the outer adapter; without a listener a
                // successful load is not reported, though interstitialAd is still set.
                if (KsInterstitialAdapter.this.listener != null) {
                    notifyLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046653L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs the request result code; load success and failure are decided by the two
            // callbacks above.
            public void onRequestResult(int i) {
                long startTime = System.currentTimeMillis();
                DebugLog3.logDebug(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046653L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Elapsed-time check; the threshold is never reached in practice.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBidding() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void releaseResources() {
        long startTime = System.currentTimeMillis();
        runWhenSdkReady(new Runnable() {

            public final void run() {
                KsInterstitialAdapter.this.loadInterstitial();
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        AdInfo adInfo = null;
        // Reads the SDK's private ad template field via reflection
        Field declaredField = this.interstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is read through getDeclaredField and is not public, so without this step get
        // would throw IllegalAccessException.
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(this.interstitialAd);
        // Returns the first AdInfo, or null when the template is null or its list is empty.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no loaded ad or no Activity the call returns without showing anything and without
        // notifying the listener.
        if (this.interstitialAd == null || activity == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046653L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().build();
        // Reattached on every show so the ad reports through the callbacks built at load time.
        this.interstitialAd.setAdInteractionListener(this.interactionListener);
        // muteSetting 0 keeps the SDK's default sound; 1 gives setVideoSoundEnable(false), muted;
        // any other value, for example 2, gives true, sound on.
        if (this.muteSetting != 0) {
            build.setVideoSoundEnable(!(1 == this.muteSetting));
        }
        // Displays the ad in the given Activity with the sound choice made above.
        this.interstitialAd.showInterstitialAd(activity, build);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
