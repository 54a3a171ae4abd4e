/*
 * Wraps one full-screen video ad from the TTAdSdk library behind the BaseAdLoader contract.
 * buildAdSlot describes the request, getAdToken turns that slot into a bidding token,
 * releaseResources starts the actual asynchronous load, and showAd displays whatever the load
 * produced. Within this class only the load-success callback stores the ad and creates its
 * interaction listener, so showAd has nothing to show until a load has succeeded. SDK callbacks
 * are turned into calls on the shared AdEventListener3 field and into LegacyTracker logging,
 * reaching the loader's fields through the static accessors below. Every method also times its own
 * body with System.currentTimeMillis and prints the elapsed value only when it exceeds a fixed
 * constant, without changing its result.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Reads codeId, adm, listener, context and viewStateHolder as fields inherited from BaseAdLoader,
 * and adds only the two SDK-object fields below.
 */
public class FullScreenVideoAdLoader2 extends BaseAdLoader {
    /**
     * Null until onFullScreenVideoAdLoad stores the SDK's ad through setFullScreenVideoAd. showAd
     * checks it for null, and the reflection chain in getMediaExtraInfo5 starts from it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Created and attached to the ad inside onFullScreenVideoAdLoad. showAd attaches this same
     * instance again before each show, so that show's events reach the handlers built at load
     * time.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Forwards every argument unchanged to BaseAdLoader and sets nothing itself, so both ad fields
     * start out null.
     */
    public FullScreenVideoAdLoader2(
            Context context,
            BaseAdSlot baseAdSlot,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdEventListener3 adEventListener3,
            ViewStateHolder viewStateHolder,
            String str) {
        super(context, baseAdSlot, positionConfigItem, adEventListener3, viewStateHolder, str);
    }

    /**
     * Both getAdToken and releaseResources call this, so the bidding-token request and the load
     * describe the same slot: the same code id, size and bid string.
     */
    public AdSlot buildAdSlot() {
        long start = System.currentTimeMillis();
        // Asks for an express view of 500 by 500 with deep-link support, and passes setOrientation
        // the value 1 as it stands.
        AdSlot.Builder supportDeepLink = new AdSlot.Builder().setCodeId(this.codeId)
                .setExpressViewAcceptedSize(500.0f, 500.0f).setSupportDeepLink(true).setOrientation(1);
        // TextUtils.isEmpty is true for both null and "", so a loader without adm builds a plain
        // slot from codeId alone, with no bid attached.
        if (!TextUtils.isEmpty(this.adm)) {
            supportDeepLink.withBid(this.adm);
        }
        // The inherited applyBidParams runs after withBid, so it gets the builder with any bid
        // string already on it. build() follows it, so whatever it sets on the builder ends up in
        // the returned slot.
        applyBidParams(supportDeepLink);
        AdSlot build = supportDeepLink.build();
        long end = System.currentTimeMillis();
        // The elapsed-time check prints only when end minus start exceeds this constant. The slot
        // returned below is the same either way, and the same pattern repeats in every method of
        // the class.
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    @Override
    public String getAdToken() {
        long start = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    // Reads the media extra JSON from the ad's internal objects via reflection
    public JSONObject getMediaExtraInfo5() throws Throwable {
        long start = System.currentTimeMillis();
        // Three reflective steps. It reads a field of the stored ad, then a field of the object
        // that yields, then calls a no-argument method on that and casts the result to JSONObject.
        // A failure at any step propagates as the declared Throwable. The chain starts at
        // fullScreenVideoAd, which in this class only the load-success callback sets.
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public boolean isBidding() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object getAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject extraInfo = getMediaExtraInfo5();
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        TTFullScreenVideoAd tTFullScreenVideoAd = this.fullScreenVideoAd;
        // Both the stored ad and the activity must be non-null. Otherwise the method returns
        // without showing anything and without calling any listener, so the caller gets no signal
        // that nothing happened.
        if (tTFullScreenVideoAd != null && activity != null) {
            // Replaces the download listener set at load time with a new AppDownloadListener tied
            // to this loader, then attaches the stored interaction listener again. Both run before
            // the show call so that its events are routed here.
            tTFullScreenVideoAd.setDownloadListener(new AppDownloadListener(this));
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Shows with the GAME_GIFT_BONUS scene constant and null as the third argument, so no
            // extra scene string is sent.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void releaseResources() {
        long start = System.currentTimeMillis();
        AdSlot slot = buildAdSlot();
        createAdNative().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                long start = System.currentTimeMillis();
                // Logs under codeId as the key. Inside the anonymous class, toString() is the
                // listener's own toString, not the loader's. The message joins it with adm,
                // codeId, the SDK error code and the error message.
                DebugLog3.logError(FullScreenVideoAdLoader2.getAdUnitKeyForLoadFail(FullScreenVideoAdLoader2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader2.getBidIdForError(FullScreenVideoAdLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader2.getCodeIdForError(FullScreenVideoAdLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // callClearState passes whatever getError() returns at this point to
                // notifyLoadFailed. callSetError then stores a string built from the error code
                // and the message as the loader's error.
                FullScreenVideoAdLoader2.callClearState(FullScreenVideoAdLoader2.this);
                FullScreenVideoAdLoader2.callSetError(FullScreenVideoAdLoader2.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long end = System.currentTimeMillis();
                if (end - start > 1715829046044L) {
                    long diff = end - start;
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long start = System.currentTimeMillis();
                DebugLog3.logInfo(FullScreenVideoAdLoader2.getAdUnitKeyForAdLoad(FullScreenVideoAdLoader2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader2.getBidId(FullScreenVideoAdLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader2.getCodeIdForLoad(FullScreenVideoAdLoader2.this));
                FullScreenVideoAdLoader2.setFullScreenVideoAd(FullScreenVideoAdLoader2.this, tTFullScreenVideoAd);
                FullScreenVideoAdLoader2 fullScreenVideoAdLoader2 = FullScreenVideoAdLoader2.this;
                // Passes the SDK's public getMediaExtraInfo result to the inherited applyExtras.
                // This is separate from the reflective JSON that getMediaExtraInfo5 returns.
                fullScreenVideoAdLoader2.applyExtras(FullScreenVideoAdLoader2.getFullScreenVideoAd(fullScreenVideoAdLoader2).getMediaExtraInfo());
                FullScreenVideoAdLoader2.getFullScreenVideoAd(FullScreenVideoAdLoader2.this).setDownloadListener(new AppDownloadListener(FullScreenVideoAdLoader2.this));
                // A new interaction listener is built on each successful load. A second load
                // therefore replaces both the stored ad and this listener.
                FullScreenVideoAdLoader2.setInteractionListener(FullScreenVideoAdLoader2.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long start = System.currentTimeMillis();
                        DebugLog3.logInfo(FullScreenVideoAdLoader2.getAdUnitKeyForClose(FullScreenVideoAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdLoader2.getAdListenerForCloseCheck(FullScreenVideoAdLoader2.this) != null) {
                            FullScreenVideoAdLoader2.getVideoAdListener(FullScreenVideoAdLoader2.this).onAdCompleted();
                            FullScreenVideoAdLoader2.getClosedAdListener(FullScreenVideoAdLoader2.this).onAdClosed();
                        }
                        long end = System.currentTimeMillis();
                        if (end - start > 1715829046044L) {
                            long diff = end - start;
                            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        // The log message joins adm (from getBidIdForClick) and codeId (from
                        // getCodeIdForShow), both read under codeId as the key.
                        DebugLog3.logInfo(FullScreenVideoAdLoader2.getAdUnitKeyForShow(FullScreenVideoAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader2.getBidIdForClick(FullScreenVideoAdLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader2.getCodeIdForShow(FullScreenVideoAdLoader2.this));
                        // The show event reaches the listener as onAdRequested, and only when a
                        // listener is set.
                        if (FullScreenVideoAdLoader2.getAdListenerForShowCheck(FullScreenVideoAdLoader2.this) != null) {
                            FullScreenVideoAdLoader2.getAdListener(FullScreenVideoAdLoader2.this).onAdRequested();
                        }
                        // Runs whether or not a listener is set. It logs the viewStateHolder's
                        // title, or "" when viewStateHolder is null. The application comes from a
                        // cast of context.getApplicationContext(), so a context whose application
                        // context is not an Application would throw ClassCastException here.
                        LegacyTracker.getInstance(FullScreenVideoAdLoader2.getApplicationForShow(FullScreenVideoAdLoader2.this)).logEvent(FullScreenVideoAdLoader2.getAdResponseForCheck(FullScreenVideoAdLoader2.this) != null ? FullScreenVideoAdLoader2.getAdResponse(FullScreenVideoAdLoader2.this).getTitle() : "");
                        long end = System.currentTimeMillis();
                        if (end - start > 1715829046044L) {
                            long diff = end - start;
                            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long start = System.currentTimeMillis();
                        DebugLog3.logInfo(FullScreenVideoAdLoader2.getAdUnitKeyForClick(FullScreenVideoAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdLoader2.getAdListenerForClickCheck(FullScreenVideoAdLoader2.this) != null) {
                            FullScreenVideoAdLoader2.getClickAdListener(FullScreenVideoAdLoader2.this).onAdClicked();
                        }
                        long end = System.currentTimeMillis();
                        if (end - start > 1715829046044L) {
                            long diff = end - start;
                            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long start = System.currentTimeMillis();
                        DebugLog3.logInfo(FullScreenVideoAdLoader2.getAdUnitKeyForSkip(FullScreenVideoAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdLoader2.getAdListenerForSkipCheck(FullScreenVideoAdLoader2.this) != null) {
                            FullScreenVideoAdLoader2.getSkipVideoAdListener(FullScreenVideoAdLoader2.this).onSkippedVideo();
                        }
                        long end = System.currentTimeMillis();
                        if (end - start > 1715829046044L) {
                            long diff = end - start;
                            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        DebugLog3.logInfo(FullScreenVideoAdLoader2.getAdUnitKeyForComplete(FullScreenVideoAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdLoader2.getAdListenerForCompleteCheck(FullScreenVideoAdLoader2.this) != null) {
                            FullScreenVideoAdLoader2.getVideoCompleteAdListener(FullScreenVideoAdLoader2.this).onAdRewarded();
                        }
                        LegacyTracker legacyTracker = LegacyTracker.getInstance(FullScreenVideoAdLoader2.getApplicationForComplete(FullScreenVideoAdLoader2.this));
                        legacyTracker.logUsage();
                        long end = System.currentTimeMillis();
                        if (end - start > 1715829046044L) {
                            long diff = end - start;
                            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Attaches the listener just built to the loaded ad right away. Events from the ad
                // reach these handlers even before showAd attaches it again.
                FullScreenVideoAdLoader2.getFullScreenVideoAd(FullScreenVideoAdLoader2.this).setFullScreenVideoAdInteractionListener(FullScreenVideoAdLoader2.getInteractionListener(FullScreenVideoAdLoader2.this));
                // notifyLoaded runs only when a listener is set. Without one, the ad is stored and
                // wired but no load notification is sent.
                if (FullScreenVideoAdLoader2.getLoadAdListener(FullScreenVideoAdLoader2.this) != null) {
                    notifyLoaded();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1715829046044L) {
                    long diff = end - start;
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1715829046044L) {
                    long diff = end - start;
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long start = System.currentTimeMillis();
                DebugLog3.logInfo(FullScreenVideoAdLoader2.getAdUnitKey(FullScreenVideoAdLoader2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if (end - start > 1715829046044L) {
                    long diff = end - start;
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared listener field, which onAdShow uses for onAdRequested. Every
     * AdEventListener3 accessor below returns this same field, so a null check through one
     * accessor matches a call through another.
     */
    public static AdEventListener3 getAdListener(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader2.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adm rather than a separate bid id, so the load log line shows the bid string given
     * to withBid.
     */
    public static String getBidId(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader2.adm;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener field, read for the null check in onSkippedVideo.
     */
    public static AdEventListener3 getAdListenerForSkipCheck(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader2.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener field, which receives onAdRewarded in onVideoComplete.
     */
    public static AdEventListener3 getVideoCompleteAdListener(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader2.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns codeId, used as the log key in onAdShow, just like the other getAdUnitKey accessors.
     */
    public static String getAdUnitKeyForShow(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader2.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the given interaction listener in the loader and returns that same value, so the call
     * can also be used as an expression.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener) {
        long start = System.currentTimeMillis();
        fullScreenVideoAdLoader2.interactionListener = interactionListener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * Returns the listener field, read for the null check in onVideoComplete.
     */
    public static AdEventListener3 getAdListenerForCompleteCheck(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader2.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns codeId, used as the log key in the no-argument cached callback.
     */
    public static String getAdUnitKey(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader2.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns codeId, used as the log key in onAdClose.
     */
    public static String getAdUnitKeyForClose(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader2.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Casts the context's application context to Application on every call, throwing
     * ClassCastException if it is some other Context. onAdShow passes the result to
     * LegacyTracker.getInstance.
     */
    public static Application getApplicationForShow(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        Application app = (Application) fullScreenVideoAdLoader2.context.getApplicationContext();
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    /**
     * Returns adm for the error log line in onError.
     */
    public static String getBidIdForError(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader2.adm;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener field. onFullScreenVideoAdLoad checks it to decide whether notifyLoaded
     * runs.
     */
    public static AdEventListener3 getLoadAdListener(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader2.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener field, which receives onAdClosed after onAdCompleted in onAdClose.
     */
    public static AdEventListener3 getClosedAdListener(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader2.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Assigns the ad and returns that same reference. onFullScreenVideoAdLoad calls it before
     * anything reads the ad back.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2, TTFullScreenVideoAd fullScreenVideoAd) {
        long start = System.currentTimeMillis();
        fullScreenVideoAdLoader2.fullScreenVideoAd = fullScreenVideoAd;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    /**
     * Returns codeId, used as the log key in onSkippedVideo.
     */
    public static String getAdUnitKeyForSkip(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader2.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the same listener field as the other AdEventListener3 accessors.
     */
    public static AdEventListener3 getLoadedAdListener(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader2.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener field, read for the null check in onAdVideoBarClick.
     */
    public static AdEventListener3 getAdListenerForClickCheck(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader2.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener field, which receives onSkippedVideo.
     */
    public static AdEventListener3 getSkipVideoAdListener(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader2.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Despite its name, this clears nothing. It calls notifyLoadFailed with the loader's current
     * getError() value.
     */
    public static void callClearState(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        fullScreenVideoAdLoader2.notifyLoadFailed(fullScreenVideoAdLoader2.getError());
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns codeId for the onAdShow log message.
     */
    public static String getCodeIdForShow(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader2.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adm, which onAdShow puts in its log message.
     */
    public static String getBidIdForClick(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader2.adm;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener field, which receives onAdClicked.
     */
    public static AdEventListener3 getClickAdListener(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader2.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Passes the string straight to the inherited setError. onError calls it with the error code
     * and message.
     */
    public static void callSetError(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2, String str) {
        long start = System.currentTimeMillis();
        fullScreenVideoAdLoader2.setError(str);
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns codeId, used as the log key in onVideoComplete.
     */
    public static String getAdUnitKeyForComplete(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader2.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the stored ad, which is null before a successful load. onFullScreenVideoAdLoad calls
     * it only after setFullScreenVideoAd.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        TTFullScreenVideoAd ad = fullScreenVideoAdLoader2.fullScreenVideoAd;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns viewStateHolder. onAdShow checks it for null before reading the title through
     * getAdResponse.
     */
    public static ViewStateHolder getAdResponseForCheck(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        ViewStateHolder viewStateHolderVar = fullScreenVideoAdLoader2.viewStateHolder;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewStateHolderVar;
    }

    /**
     * Returns codeId, used as the log key in onAdVideoBarClick.
     */
    public static String getAdUnitKeyForClick(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader2.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the stored interaction listener. At its one call site, setInteractionListener has
     * just assigned it.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener = fullScreenVideoAdLoader2.interactionListener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Returns codeId, used as the log key in onFullScreenVideoAdLoad.
     */
    public static String getAdUnitKeyForAdLoad(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader2.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener field, read for the null check in onAdClose.
     */
    public static AdEventListener3 getAdListenerForCloseCheck(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader2.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same viewStateHolder that getAdResponseForCheck returns, so once that check
     * passes, getTitle is called on a non-null object.
     */
    public static ViewStateHolder getAdResponse(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        ViewStateHolder viewStateHolderVar = fullScreenVideoAdLoader2.viewStateHolder;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewStateHolderVar;
    }

    /**
     * Returns the listener field, read for the null check in onAdShow.
     */
    public static AdEventListener3 getAdListenerForShowCheck(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader2.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns codeId, used as the log key in onError.
     */
    public static String getAdUnitKeyForLoadFail(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader2.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same cast as getApplicationForShow, so the same ClassCastException rule holds.
     * onVideoComplete uses the result to reach LegacyTracker.logUsage.
     */
    public static Application getApplicationForComplete(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        Application app = (Application) fullScreenVideoAdLoader2.context.getApplicationContext();
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    /**
     * Returns codeId for the onError log message.
     */
    public static String getCodeIdForError(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader2.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns codeId for the onFullScreenVideoAdLoad log message.
     */
    public static String getCodeIdForLoad(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader2.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener field, which receives onAdCompleted in onAdClose before onAdClosed.
     */
    public static AdEventListener3 getVideoAdListener(FullScreenVideoAdLoader2 fullScreenVideoAdLoader2) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader2.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046045L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
