/*
 * Wraps a reward video ad from the TT ad SDK in the BaseAdLoader contract. releaseResources
 * requests the ad, and the load callback stores the TTRewardVideoAd and builds an interaction
 * listener; showAd then attaches that listener and plays the video in the given activity. Playback
 * events go to the shared AdEventListener3 and are recorded on the inherited adStatistic record,
 * on AdActivityTracker and on LegacyTracker. The public static accessors let the anonymous
 * callbacks reach private and inherited fields, and most of them return the same listener, logTag,
 * codeId, positionId or adStatistic field under different names.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RewardVideoAdAdapter extends BaseAdLoader {

    /**
     * Null until onRewardVideoAdLoad stores the loaded ad; showAd, getAdInfoJson and the playback
     * callbacks read it from here.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Starts false and is flipped only by compareAndSet in onRewardArrived; nothing in this class
     * sets it back, so onAdStarted is reached at most once per adapter even if several valid
     * rewards arrive.
     */
    private final AtomicBoolean rewardGuard = new AtomicBoolean(false);

    /**
     * Key under which showAd registers adTags in AdActivityTracker and which onAdShow and
     * onVideoError release again.
     */
    private String positionKey;
    private ArrayList<String> adTags;
    /**
     * Built in the load callback and kept so showAd can bind it to the ad again right before
     * playing.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    public RewardVideoAdAdapter(Context context, BaseAdSlot config, PositionConfigBean.PositionConfigItem positionParams, AdEventListener3 listener, ViewStateHolder holder, String tag) {
        super(context, config, positionParams, listener, holder, tag);
        // Concatenates a decoded prefix, the position type and this object's hashCode() with no
        // separator; for position type 3 and hash code 41 the key is the prefix followed by "341",
        // so it varies with the instance.
        this.positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionParams.getAdPositionType() + hashCode();
        adTags = new ArrayList<>();
        adTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void showAd(Activity activity) {
        // Without a loaded ad or without an activity the call does nothing, so showing before a
        // successful load is silently ignored.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            // Registering the keywords before showRewardVideoAd lets onAdShow find and release
            // positionKey when the SDK reports the show.
            AdActivityTracker.getInstance().putKeywords(positionKey, adTags);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public String getAdToken() {
        // Returns the SDK bidding token for the slot from buildAdSlot; since isBidding returns
        // true, the adapter takes part in bidding through this token rather than a plain load.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }

    @Override
    public boolean isBidding() {
        return true;
    }

    // Reads the ad's JSON info through reflection on the SDK's internal objects.
    public JSONObject getAdInfoJson() throws Throwable {
        // Reads two nested fields and then calls a method on the SDK ad object, each name decoded
        // at run time; if any step fails, ReflectUtils throws and the exception propagates, which
        // is why the method declares Throwable.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public Object getAdObject() throws Throwable {
        // Hands out the reflected JSON as the ad object, so callers get the same result and the
        // same exceptions as getAdInfoJson.
        return getAdInfoJson();
    }


    // Requests a reward video ad and wires up its callbacks.
    @Override
    public void releaseResources() {
        // The request goes through the native instance from createAdNative with the slot from
        // buildAdSlot; the outcome arrives only through the listener passed here.
        createAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                DebugLog3.logError(getAdIdForCache(RewardVideoAdAdapter.this), RewardVideoAdAdapter.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTitleForLoad(RewardVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionForClick(RewardVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // setError must run before markFailed, because markFailed passes getError() to
                // notifyLoadFailed; the stored text is the error code, a decoded separator and the
                // message, e.g. code 40001 and message "m" give "40001", the separator, then "m".
                reportLoadError(RewardVideoAdAdapter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                markFailed(RewardVideoAdAdapter.this);

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                DebugLog3.logInfo(getAdIdForSuccess(RewardVideoAdAdapter.this), RewardVideoAdAdapter.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTitleForLoaded(RewardVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosition(RewardVideoAdAdapter.this));
                // The ad is stored first because every following line reads it back through
                // getRewardVideoAd; moving this later would dereference a null field on the first
                // load.
                setRewardVideoAd(RewardVideoAdAdapter.this, ttRewardVideoAd);
                // Passes the ad's media extra info to applyExtras before any listener is set, so
                // the extras are in place by the time events arrive.
                applyExtras(getRewardVideoAd(RewardVideoAdAdapter.this).getMediaExtraInfo());
                getRewardVideoAd(RewardVideoAdAdapter.this).setDownloadListener(new AppDownloadListener(RewardVideoAdAdapter.this));
                // The listener is stored on the adapter as well as attached below, so showAd can
                // rebind the same instance before playing.
                setRewardInteractionListener(RewardVideoAdAdapter.this, new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        DebugLog3.logInfo(getAdIdForExpose(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTitle(RewardVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionForShow(RewardVideoAdAdapter.this));
                        // releaseKey drops the key that showAd registered, and its boolean result
                        // is recorded on adStatistic through setSelected.
                        boolean isRepeat = AdActivityTracker.getInstance().releaseKey(getPositionKey(RewardVideoAdAdapter.this));
                        getRewardBeanForShow(RewardVideoAdAdapter.this).setSelected(isRepeat);
                        // Asks AdActivityTracker whether the adStatistic description counts as a
                        // duplicate under a decoded key, and stores that answer through
                        // setEnabledOverride.
                        boolean replace = AdActivityTracker.getInstance().isDuplicateClick(StringDecoder.decode(new byte[]{}, new byte[]{}), getRewardBeanForShowValue(RewardVideoAdAdapter.this).getDescription());
                        getRewardBean(RewardVideoAdAdapter.this).setEnabledOverride(replace);

                        // The null check uses getAdCallbackForShowing and the call uses
                        // getAdCallbackForShowed; both return the same listener field, so the
                        // check covers the call. The other callbacks pair their accessors the same
                        // way.
                        if (getAdCallbackForShowing(RewardVideoAdAdapter.this) != null) {
                            getAdCallbackForShowed(RewardVideoAdAdapter.this).onAdRequested();
                        }
                        // Logs the title of the view state holder, or an empty string when the
                        // holder is null; both accessors return viewStateHolder.
                        LegacyTracker.getInstance(getAppContextForShow(RewardVideoAdAdapter.this)).logEvent(getAdConfigForShow(RewardVideoAdAdapter.this) != null ? getAdConfig(RewardVideoAdAdapter.this).getTitle() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        DebugLog3.logInfo(getAdIdForClose(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The touch-repeated flag is written to adStatistic only when a listener
                        // exists, and it is recorded before onAdClicked is forwarded.
                        if (getAdCallbackForClick(RewardVideoAdAdapter.this) != null) {
                            getRewardBeanForBar(RewardVideoAdAdapter.this).setTouchRepeated(AdActivityTracker.getInstance().isTouchRepeated());
                            getAdCallbackForBarClick(RewardVideoAdAdapter.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        DebugLog3.logInfo(getAdIdForTitleLog(RewardVideoAdAdapter.this), RewardVideoAdAdapter.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallback(RewardVideoAdAdapter.this) != null) {
                            // Close is reported in a fixed order: onAdCompleted, then the
                            // touch-repeated flag on adStatistic, then onAdClosed.
                            getAdCallbackForClosing(RewardVideoAdAdapter.this).onAdCompleted();
                            getRewardBeanForClose(RewardVideoAdAdapter.this).setTouchRepeated(AdActivityTracker.getInstance().isTouchRepeated());
                            getAdCallbackForClosed(RewardVideoAdAdapter.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        DebugLog3.logInfo(getAdIdForClick(RewardVideoAdAdapter.this), RewardVideoAdAdapter.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForComplete(RewardVideoAdAdapter.this) != null) {
                            // Completion is reported as onAdRewarded when a listener exists, while
                            // the usage log below runs either way.
                            getAdCallbackForVideoComplete(RewardVideoAdAdapter.this).onAdRewarded();
                        }
                        LegacyTracker.getInstance(getAppContextForComplete(RewardVideoAdAdapter.this)).logUsage();
                    }

                    @Override
                    public void onVideoError() {
                        // Releases positionKey first so a failed playback does not leave the
                        // keywords registered from showAd.
                        AdActivityTracker.getInstance().releaseKey(getPositionKey(RewardVideoAdAdapter.this));
                        DebugLog3.logInfo(getAdIdForVideoError(RewardVideoAdAdapter.this), RewardVideoAdAdapter.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTitleForError(RewardVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionForError(RewardVideoAdAdapter.this));

                        LegacyTracker.getInstance(getAppContext(RewardVideoAdAdapter.this)).logUsage();
                        // isTimeout is true only when the ad exists and System.currentTimeMillis()
                        // is past getExpirationTimestamp(); e.g. an expiry of 1000 and a current
                        // time of 1001 give true, which appends a decoded suffix to the stored
                        // error text.
                        boolean isTimeout = getRewardVideoAd(RewardVideoAdAdapter.this) != null && System.currentTimeMillis() > getRewardVideoAd(RewardVideoAdAdapter.this).getExpirationTimestamp();
                        reportPlayError(RewardVideoAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}) + (isTimeout ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // The fixed code -500 and a decoded message go to dispatchError, which
                        // picks the listener call by listener type.
                        reportVideoError(RewardVideoAdAdapter.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }

                    @Override
                    public void onSkippedVideo() {
                        // Skips are forwarded unchanged to the listener; neither the reward guard
                        // nor adStatistic is touched here.
                        if (getAdCallbackForSkip(RewardVideoAdAdapter.this) != null) {
                            getAdCallbackForSkipped(RewardVideoAdAdapter.this).onSkippedVideo();
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // Wraps the SDK extra bundle so reward name, amount, extra data and error
                        // details can be read by getter.
                        RewardBundle rewardBundle = new RewardBundle(extraInfo);
                        DebugLog3.logInfo(getAdIdForLoad(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardBundle.getRewardName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardBundle.getRewardAmount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardBundle.getRewardExtra());
                        // For an invalid reward the error code and message are logged and passed
                        // in an IndexedValue to removeAdListener, with the listener cast to
                        // AdListenerRegistry; the reward guard stays false.
                        if (!isRewardValid) {
                            DebugLog3.logWarn(getAdIdForShow(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardBundle.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardBundle.getErrorMessage());
                            if (getAdCallbackForRewardFail(RewardVideoAdAdapter.this) != null) {
                                ((AdListenerRegistry) getAdCallbackForShow(RewardVideoAdAdapter.this)).removeAdListener(new IndexedValue(rewardBundle.getErrorCode(), rewardBundle.getErrorMessage()));

                            }
                        } else if (rewardType == 0) {
                            // Reward type 0 additionally logs the reward name and amount;
                            // otherwise it ends like the branch below, where the first valid
                            // reward triggers onAdStarted once.
                            DebugLog3.logDebug(getAdId(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardBundle.getRewardName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardBundle.getRewardAmount());
                            if (getAdCallbackForError(RewardVideoAdAdapter.this) != null) {
                                if (getRewardGuard(RewardVideoAdAdapter.this).compareAndSet(false, true)) {
                                    getAdCallbackForReward(RewardVideoAdAdapter.this).onAdStarted();
                                }
                            }
                        } else {
                            // Any non-zero reward type shares the same guard, so a type 0 reward
                            // followed by another type still yields a single onAdStarted.
                            if (getAdCallbackForRewardOk(RewardVideoAdAdapter.this) != null) {
                                if (getRewardGuard(RewardVideoAdAdapter.this).compareAndSet(false, true)) {
                                    getAdCallbackForBar(RewardVideoAdAdapter.this).onAdStarted();
                                }
                            }
                        }
                    }


                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean isRewardValid, int rewardAmount, String rewardName, int errorCode, String errorMessage) {
                        // This deprecated callback only logs whether the reward is valid; all
                        // reward handling rests on onRewardArrived.
                        DebugLog3.logDebug(getAdIdForReward(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid);

                    }
                });
                // Binding the listener at load time means events reach it even before showAd binds
                // it again.
                getRewardVideoAd(RewardVideoAdAdapter.this).setRewardAdInteractionListener(getRewardInteractionListener(RewardVideoAdAdapter.this));

                // notifyLoaded runs only when a listener exists; without one the ad is still
                // stored and can be shown, but no load success is reported.
                if (getAdCallbackForLoaded(RewardVideoAdAdapter.this) != null) {
                    notifyLoaded();
                }
            }

            // Cache notifications are ignored; the adapter treats the ad as ready as soon as
            // onRewardVideoAdLoad runs.
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }
        });
    }

    /**
     * Static accessor for the anonymous callbacks; this and the other AdEventListener3 accessors
     * all return the same listener field, which may be null, so callers check it first.
     */
    public static AdEventListener3 getAdCallbackForVideoComplete(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.listener;
    }

    public static AdEventListener3 getAdCallbackForBarClick(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.listener;
    }

    public static TTRewardVideoAd.RewardAdInteractionListener getRewardInteractionListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.rewardInteractionListener;
    }

    /**
     * Returns positionId, which the log lines use as the ad's title field; getAdTitleForError,
     * getAdTitleForLoad and getAdTitle return the same value.
     */
    public static String getAdTitleForLoaded(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.positionId;
    }

    /**
     * Returns the shared adStatistic record; every TrackedRecord accessor here returns this one
     * object, so writes from different callbacks land on the same record.
     */
    public static TrackedRecord getRewardBeanForShow(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adStatistic;
    }

    public static AdEventListener3 getAdCallbackForSkip(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.listener;
    }

    /**
     * Returns codeId, used as the position part of the log lines by all the getAdPosition
     * accessors.
     */
    public static String getAdPositionForError(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.codeId;
    }

    /**
     * When a listener exists, a registry listener gets the code and message through addAdListener,
     * and any other listener only gets onAdShown without the error details; with a null listener
     * nothing happens.
     */
    private void dispatchError(int i, String s) {
        if (listener != null) {

            if (listener instanceof AdListenerRegistry) {
                ((AdListenerRegistry) listener).addAdListener(new IndexedValue(i, s));

            } else {
                listener.onAdShown();
            }
        }
    }

    public static AdEventListener3 getAdCallbackForLoad(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.listener;
    }

    public static String getAdPositionForClick(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.codeId;
    }

    public static AdEventListener3 getAdCallbackForRewardOk(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.listener;
    }

    public static AdEventListener3 getAdCallbackForShowed(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.listener;
    }

    /**
     * Returns logTag, the tag every DebugLog3 call in this class uses; all getAdId accessors
     * return it.
     */
    public static String getAdIdForExpose(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    public static String getAdIdForLoad(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    public static TrackedRecord getRewardBeanForShowValue(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adStatistic;
    }

    public static String getAdIdForReward(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    public static AdEventListener3 getAdCallbackForSkipped(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.listener;
    }

    /**
     * Returns viewStateHolder, which may be null; onAdShow checks it before reading its title.
     */
    public static ViewStateHolder getAdConfig(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.viewStateHolder;
    }

    public static ViewStateHolder getAdConfigForShow(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.viewStateHolder;
    }

    /**
     * Exposes the shared reward guard so both valid-reward branches in onRewardArrived test and
     * set the same flag.
     */
    public static AtomicBoolean getRewardGuard(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.rewardGuard;
    }

    public static String getAdIdForCache(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    /**
     * Routes a playback error code and message to dispatchError.
     */
    public static void reportVideoError(RewardVideoAdAdapter rewardVideoAdAdapter, int i, String s) {
        rewardVideoAdAdapter.dispatchError(i, s);
    }

    public static AdEventListener3 getAdCallbackForClosing(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.listener;
    }

    public static TrackedRecord getRewardBeanForBar(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adStatistic;
    }

    public static AdEventListener3 getAdCallbackForReward(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.listener;
    }

    public static String getAdPosition(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.codeId;
    }

    /**
     * Stores the load error text with setError; markFailed reads it back, so this call must come
     * first.
     */
    public static void reportLoadError(RewardVideoAdAdapter rewardVideoAdAdapter, String s) {
        rewardVideoAdAdapter.setError(s);
    }

    /**
     * Casts the application context to Application for LegacyTracker; the two other app-context
     * accessors do the same.
     */
    public static Application getAppContextForShow(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return (Application) rewardVideoAdAdapter.context.getApplicationContext();
    }

    public static AdEventListener3 getAdCallbackForLoaded(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.listener;
    }

    public static String getAdIdForVideoError(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    public static String getAdTitleForError(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.positionId;
    }

    public static Application getAppContextForComplete(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return (Application) rewardVideoAdAdapter.context.getApplicationContext();
    }

    public static String getAdIdForShow(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    /**
     * Stores the playback error text through the same setError used for load failures, replacing
     * any earlier text.
     */
    public static void reportPlayError(RewardVideoAdAdapter rewardVideoAdAdapter, String s) {
        rewardVideoAdAdapter.setError(s);
    }

    /**
     * Returns positionKey so the callbacks release the same key that showAd registered.
     */
    public static String getPositionKey(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.positionKey;
    }

    /**
     * Reports the load as failed with whatever getError() holds at call time, so it depends on a
     * prior setError.
     */
    public static void markFailed(RewardVideoAdAdapter rewardVideoAdAdapter) {
        rewardVideoAdAdapter.notifyLoadFailed(rewardVideoAdAdapter.getError());
    }

    /**
     * May return null before a successful load; onVideoError checks for that before reading the
     * expiry time.
     */
    public static TTRewardVideoAd getRewardVideoAd(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.rewardVideoAd;
    }

    public static AdEventListener3 getAdCallbackForClick(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.listener;
    }

    public static String getAdTitleForLoad(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.positionId;
    }

    public static String getAdIdForTitleLog(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    public static AdEventListener3 getAdCallbackForRewardFail(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.listener;
    }

    public static AdEventListener3 getAdCallbackForComplete(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.listener;
    }

    public static TrackedRecord getRewardBeanForClose(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adStatistic;
    }

    public static String getAdId(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    public static String getAdTitle(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.positionId;
    }

    public static AdEventListener3 getAdCallbackForError(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.listener;
    }

    public static AdEventListener3 getAdCallbackForShow(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.listener;
    }

    public static AdEventListener3 getAdCallback(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.listener;
    }

    public static AdEventListener3 getAdCallbackForShowing(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.listener;
    }

    public static AdEventListener3 getAdCallbackForBar(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.listener;
    }

    public static AdEventListener3 getAdCallbackForClosed(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.listener;
    }

    public static Application getAppContext(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return (Application) rewardVideoAdAdapter.context.getApplicationContext();
    }

    public static String getAdIdForClick(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    public static String getAdIdForClose(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    public static String getAdIdForSuccess(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    public static TrackedRecord getRewardBean(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adStatistic;
    }

    public static String getAdPositionForShow(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.codeId;
    }

    /**
     * Stores the loaded ad and returns the same argument, so the call can be used as an
     * expression.
     */
    public static TTRewardVideoAd setRewardVideoAd(RewardVideoAdAdapter rewardVideoAdAdapter, TTRewardVideoAd tTRewardVideoAd) {
        rewardVideoAdAdapter.rewardVideoAd = tTRewardVideoAd;
        return tTRewardVideoAd;
    }

    /**
     * Stores the interaction listener and returns it, the same pattern as setRewardVideoAd.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener setRewardInteractionListener(RewardVideoAdAdapter rewardVideoAdAdapter, TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        rewardVideoAdAdapter.rewardInteractionListener = rewardAdInteractionListener;
        return rewardAdInteractionListener;
    }

    /**
     * Tells callers this adapter serves reward video ads, whatever the slot configuration says.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
