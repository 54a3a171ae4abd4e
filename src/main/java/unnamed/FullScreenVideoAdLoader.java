/*
 * Loads, holds and shows one full-screen video ad from the openadsdk SDK for one ad position, and
 * passes the SDK's callbacks on to the AdEventListener3 given at construction. Control starts in
 * releaseResources, which asks the SDK for an ad and returns at once. The load callback stores the
 * ad, applies its extras, builds an interaction listener and tells the base class the load
 * succeeded. showAd can then attach listeners and play the ad, and destroy drops it. The many
 * static accessors let the anonymous callbacks read the outer loader's inherited fields (listener,
 * logTag, codeId, viewStateHolder, context) through a loader passed in. showAd, getMediaExtraJson
 * and getAdObject need a load to have succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Builds on BaseAdLoader, whose listener, logTag, codeId, viewStateHolder and context fields are
 * read throughout. This subclass adds only two pieces of state: the loaded ad and the interaction
 * listener built for it.
 */
public class FullScreenVideoAdLoader extends BaseAdLoader {
    /**
     * Hands every argument unchanged to BaseAdLoader and keeps no state of its own from them. So
     * fullScreenVideoAd and interactionListener stay null until a load succeeds.
     */
    public FullScreenVideoAdLoader(Context context, BaseAdSlot baseAdSlot, PositionConfigBean.PositionConfigItem item, AdEventListener3 adEventListener, ViewStateHolder viewStateHolder, String str) {
        super(context, baseAdSlot, item, adEventListener, viewStateHolder, str);
    }

    /**
     * Created anew inside each successful load callback and kept here so showAd can attach the
     * same instance again just before display. It is null before the first successful load, and
     * destroy leaves it in place.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * The ad from the most recent successful load. setFullScreenVideoAd sets it from the load
     * callback and destroy sets it back to null. showAd checks it for null, while
     * getMediaExtraJson and getAdObject read through it without any check.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    // Reads the ad's internal JSON through reflection.
    public JSONObject getMediaExtraJson() throws Throwable {
        // Every method in this class, the anonymous callbacks included but not the constructor,
        // uses the same timing pattern. It records the start time, does its work, computes the
        // elapsed milliseconds, and prints that number with a decoded suffix to standard output
        // only when it exceeds a fixed threshold. Removing the pattern does not change any
        // returned value.
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of the ad, then a field of that result, then calls a method on the
        // innermost object and casts its return value to JSONObject. The member names come from
        // StringDecoder at runtime. A missing member or a result of another type ends in an
        // exception that the throws clause passes to the caller. The chain starts from
        // fullScreenVideoAd, so it needs an ad that is currently loaded.
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The print happens only above the threshold; otherwise the method just returns the
        // reflected object.
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Requests a bidding token from the SDK's ad manager using a slot from buildAdSlot, the same
     * base-class method that releaseResources uses for loading. The token therefore describes the
     * same slot request. The boolean and the integer are fixed arguments passed as they stand.
     */
    @Override
    public String getAdToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Returns false in every case, so callers that branch on this treat the loader as non-bidding,
     * even though getAdToken still produces a token when asked.
     */
    @Override
    public boolean isBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the reflected extra JSON, not the TTFullScreenVideoAd itself. Any exception from
     * getMediaExtraJson, including the one it throws when no ad is loaded, reaches the caller
     * unchanged.
     */
    @Override
    public Object getAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extraJson = getMediaExtraJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    /**
     * Reports the fixed value AdSourceType.INTERACTION for every instance, whatever position
     * config was passed to the constructor.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Shows only when an ad is loaded and not destroyed and an activity is given. If either is
        // missing the call returns quietly, and the listener is not told that showing failed.
        if (fullScreenVideoAd != null && activity != null) {
            // Attaches a new AppDownloadListener each time, replacing the one set in the load
            // callback. It also attaches the stored interaction listener again, so playback events
            // reach this loader's callbacks.
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Plays the ad with the GAME_GIFT_BONUS scene constant and a null custom scene string.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base-class cleanup runs first, then the ad reference is cleared. After this, showAd does
        // nothing and getMediaExtraJson has no ad to read. The null check around the assignment
        // does not change the outcome.
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, this method starts an ad load. It gets a native loader from createAdNative
     * and a slot from buildAdSlot, registers the callback object below and returns without
     * waiting. The result arrives later, through onError on failure or onFullScreenVideoAdLoad on
     * success. Calling it again starts another load, and that load's success replaces the stored
     * ad and interaction listener.
     */
    @Override
    public void releaseResources() {
        long currentTimeMillis = System.currentTimeMillis();
        createAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the SDK error code and message together with the loader's codeId, which is
                // read twice, through getSlotId and getAdUnitId, and joined with decoded
                // separators.
                DebugLog3.logError(FullScreenVideoAdLoader.getErrorTag(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitId(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // resetAd passes the loader's current getError() value to the base
                // notifyLoadFailed. reportError then stores the error code and message, joined by
                // a decoded separator, through setError. The stored ad is not cleared here, so an
                // ad from an earlier success stays in place.
                FullScreenVideoAdLoader.resetAd(FullScreenVideoAdLoader.this);
                FullScreenVideoAdLoader.reportError(FullScreenVideoAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829046043L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                // The cache notification without an ad argument only logs. It changes no state and
                // notifies no listener.
                DebugLog3.logInfo(FullScreenVideoAdLoader.getLoadTag(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829046043L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the success with codeId, which is read twice through getCodeId and
                // getAdUnitIdRef.
                DebugLog3.logInfo(FullScreenVideoAdLoader.getLogTag(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitIdRef(FullScreenVideoAdLoader.this));
                // The ad is stored before anything else because every later step in this callback
                // reads it back through getFullScreenVideoAd.
                setFullScreenVideoAd(FullScreenVideoAdLoader.this, tTFullScreenVideoAd);
                FullScreenVideoAdLoader fullScreenVideoAdLoader = FullScreenVideoAdLoader.this;
                // Passes the SDK's media extra info for this ad to the base-class applyExtras
                // before any listener is told the load succeeded.
                fullScreenVideoAdLoader.applyExtras(getFullScreenVideoAd(fullScreenVideoAdLoader).getMediaExtraInfo());
                // A download listener is attached at load time too. showAd replaces it with a
                // fresh AppDownloadListener before playback.
                getFullScreenVideoAd(FullScreenVideoAdLoader.this).setDownloadListener(new AppDownloadListener(FullScreenVideoAdLoader.this));
                // The interaction listener turns SDK playback events into AdEventListener3 calls.
                // It is stored on the loader and not only attached to the ad, so showAd can attach
                // the same instance again.
                setInteractionListener(FullScreenVideoAdLoader.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Logs codeId twice, through getSlotName and getPlacementTag, which both
                        // return that field.
                        DebugLog3.logInfo(FullScreenVideoAdLoader.getTagName(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotName(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementTag(FullScreenVideoAdLoader.this));
                        // The null check and the call both read the same listener field, so
                        // onAdRequested fires only when a listener was given at construction.
                        if (getShowListener(FullScreenVideoAdLoader.this) != null) {
                            getShowCallback(FullScreenVideoAdLoader.this).onAdRequested();
                        }
                        // Sends the viewStateHolder's title to the tracker, or the empty string
                        // when no holder was given. getBidInfo and getBidResult return the same
                        // holder, so the null check protects the getTitle call. The tracker is
                        // obtained with the application context cast to Application.
                        LegacyTracker.getInstance(getContext(FullScreenVideoAdLoader.this)).logEvent(getBidInfo(FullScreenVideoAdLoader.this) != null ? getBidResult(FullScreenVideoAdLoader.this).getTitle() : "");
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1715829046042L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A skip is logged and, when a listener exists, forwarded as
                        // onSkippedVideo.
                        DebugLog3.logInfo(FullScreenVideoAdLoader.getSkipTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getSkipCallback(FullScreenVideoAdLoader.this) != null) {
                            getSkipCallbackRef(FullScreenVideoAdLoader.this).onSkippedVideo();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1715829046042L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A click on the video bar is reported to the listener as onAdClicked.
                        DebugLog3.logInfo(FullScreenVideoAdLoader.getBidTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickCallbackRef(FullScreenVideoAdLoader.this) != null) {
                            getClickListener(FullScreenVideoAdLoader.this).onAdClicked();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1715829046042L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog3.logInfo(FullScreenVideoAdLoader.getShowTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // When a listener exists, closing sends two calls in a fixed order to that
                        // same listener: onAdCompleted first, then onAdClosed.
                        if (getCloseCallback(FullScreenVideoAdLoader.this) != null) {
                            getCloseListener(FullScreenVideoAdLoader.this).onAdCompleted();
                            getClickCallback(FullScreenVideoAdLoader.this).onAdClosed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1715829046042L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog3.logInfo(FullScreenVideoAdLoader.getVideoTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Completing the video is reported as onAdRewarded, and only when a
                        // listener exists.
                        if (getVideoCompleteCallback(FullScreenVideoAdLoader.this) != null) {
                            getRewardListener(FullScreenVideoAdLoader.this).onAdRewarded();
                        }
                        // The usage event is logged on every completion, whether or not a listener
                        // was given.
                        LegacyTracker.getInstance(getContextRef(FullScreenVideoAdLoader.this)).logUsage();
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1715829046042L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Attaches the listener just built, read back through getInteractionListener, so
                // events are routed even if showAd is never reached.
                getFullScreenVideoAd(FullScreenVideoAdLoader.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdLoader.this));
                // notifyLoaded runs only when a listener was given. Without one, the ad is still
                // stored and showAd can still play it.
                if (getLoadCallback(FullScreenVideoAdLoader.this) != null) {
                    notifyLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829046043L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
                // The overload that carries the ad does nothing except the timing check. Cache
                // completion does not change state or notify anyone.
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829046043L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * From here on, static accessors let the anonymous callbacks reach the outer loader's fields
     * through a loader passed in. Eight of them return logTag: getLoadTag, getLogTag, getTagName,
     * getErrorTag, getSkipTag, getVideoTag, getShowTag and getBidTag. Changing logTag changes the
     * tag of every log line in this class.
     */
    public static String getLoadTag(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = fullScreenVideoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the same logTag as getLoadTag; the successful-load log uses it.
     */
    public static String getLogTag(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = fullScreenVideoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag for the onAdShow log.
     */
    public static String getTagName(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = fullScreenVideoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag for the onError log.
     */
    public static String getErrorTag(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = fullScreenVideoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Six accessors return codeId: getCodeId, getSlotId, getAdUnitIdRef, getAdUnitId, getSlotName
     * and getPlacementTag. A log line that calls two of them prints the same value twice.
     */
    public static String getCodeId(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = fullScreenVideoAdLoader.codeId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns codeId; the onError log uses it together with getAdUnitId.
     */
    public static String getSlotId(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = fullScreenVideoAdLoader.codeId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns codeId; the successful-load log uses it after getCodeId.
     */
    public static String getAdUnitIdRef(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = fullScreenVideoAdLoader.codeId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns the viewStateHolder given at construction, which may be null. onAdShow calls it only
     * for the null check before reading the title through getBidResult.
     */
    public static ViewStateHolder getBidInfo(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewStateHolder viewStateHolder = fullScreenVideoAdLoader.viewStateHolder;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewStateHolder;
    }

    /**
     * Returns listener. This is the null check that decides whether notifyLoaded runs after a
     * successful load.
     */
    public static AdEventListener3 getLoadCallback(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener for the null check in onAdShow.
     */
    public static AdEventListener3 getShowListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener; onAdShow calls onAdRequested on it.
     */
    public static AdEventListener3 getShowCallback(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener for the null check in onAdClose.
     */
    public static AdEventListener3 getCloseCallback(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener; onAdClose calls onAdCompleted on it.
     */
    public static AdEventListener3 getCloseListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener; onAdClose calls onAdClosed on it second, even though the name says click.
     */
    public static AdEventListener3 getClickCallback(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the skip log.
     */
    public static String getSkipTag(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = fullScreenVideoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns listener; onSkippedVideo forwards the skip to it.
     */
    public static AdEventListener3 getSkipCallbackRef(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the video-complete log.
     */
    public static String getVideoTag(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = fullScreenVideoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the application context cast to Application; the cast throws ClassCastException if
     * that context is another Context type. onVideoComplete uses it to get the tracker.
     */
    public static Application getContextRef(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        Application context = (Application) fullScreenVideoAdLoader.context.getApplicationContext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Same cast as getContextRef; onAdShow uses it to get the tracker.
     */
    public static Application getContext(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        Application context = (Application) fullScreenVideoAdLoader.context.getApplicationContext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Returns the current ad, which is null before the first successful load and after destroy.
     * The load callback calls it only after setFullScreenVideoAd has run.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd fullScreenVideoAd = fullScreenVideoAdLoader.fullScreenVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    /**
     * Returns listener for the null check in onAdVideoBarClick.
     */
    public static AdEventListener3 getClickCallbackRef(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener; onAdVideoBarClick calls onAdClicked on it.
     */
    public static AdEventListener3 getClickListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener for the null check in onSkippedVideo.
     */
    public static AdEventListener3 getSkipCallback(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns codeId, the second copy printed by the onError log.
     */
    public static String getAdUnitId(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = fullScreenVideoAdLoader.codeId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns logTag for the close log.
     */
    public static String getShowTag(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = fullScreenVideoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns codeId, the first copy printed by the onAdShow log.
     */
    public static String getSlotName(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = fullScreenVideoAdLoader.codeId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns logTag for the bar-click log.
     */
    public static String getBidTag(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = fullScreenVideoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Stores the ad on the loader and returns the same reference, so a call can also be used as an
     * expression. Passing null here clears the ad just as destroy does.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdLoader fullScreenVideoAdLoader, TTFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdLoader.fullScreenVideoAd = tTFullScreenVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTFullScreenVideoAd;
    }

    /**
     * Stores the interaction listener and returns it. showAd and the load callback both read this
     * stored value back.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdLoader fullScreenVideoAdLoader, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdLoader.interactionListener = fullScreenVideoAdInteractionListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Returns codeId, the second copy printed by the onAdShow log.
     */
    public static String getPlacementTag(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = fullScreenVideoAdLoader.codeId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns listener, the same field as getLoadCallback.
     */
    public static AdEventListener3 getLoadedCallback(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same viewStateHolder as getBidInfo; onAdShow reads the title from it once
     * getBidInfo has shown it is not null.
     */
    public static ViewStateHolder getBidResult(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewStateHolder viewStateHolder = fullScreenVideoAdLoader.viewStateHolder;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewStateHolder;
    }

    /**
     * Returns listener for the null check in onVideoComplete.
     */
    public static AdEventListener3 getVideoCompleteCallback(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener; onVideoComplete calls onAdRewarded on it.
     */
    public static AdEventListener3 getRewardListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = fullScreenVideoAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the stored interaction listener, null until a successful load has built one.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener = fullScreenVideoAdLoader.interactionListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * Passes the message to the base-class setError. In onError the message is the SDK code and
     * text joined by a decoded separator.
     */
    public static void reportError(FullScreenVideoAdLoader fullScreenVideoAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdLoader.setError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the base-class getError() value to notifyLoadFailed. It does not clear
     * fullScreenVideoAd or the interaction listener; only the listener is notified.
     */
    public static void resetAd(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdLoader.notifyLoadFailed(fullScreenVideoAdLoader.getError());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046043L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
