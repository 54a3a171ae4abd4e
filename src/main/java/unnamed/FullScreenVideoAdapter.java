/*
 * Loads, tracks and shows a TTAdSdk full-screen video ad for BaseAdLoader. releaseResources builds
 * an AdSlot through buildAdSlot and starts a load. The success callback stores the returned ad,
 * passes its media extra info to applyExtras, attaches a download listener and a newly built
 * interaction listener, then calls notifyLoaded. Load failures go to notifyLoadFailed, and
 * playback events (show, bar click, close, completion, skip) go to the shared AdEventListener3,
 * with show and completion also sent to LegacyTracker. showAd depends on the load callback having
 * run, because it does nothing while the stored ad is null; the many static accessors read or
 * write adapter fields for the anonymous callbacks.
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
 * The fields read below (context, listener, positionId, codeId, logTag, viewStateHolder, adm) are
 * inherited from BaseAdLoader rather than declared here.
 */
public class FullScreenVideoAdapter extends BaseAdLoader {
    /**
     * Null until the load callback stores the ad through setFullScreenVideoAd; showAd and
     * getMediaExtraInfo4 both read it, so calling them before a successful load sees null.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built inside the load callback and attached to the ad there, then attached again in showAd
     * right before playback.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to BaseAdLoader; this class adds no state of its own at
     * construction, so both ad fields start as null.
     */
    public FullScreenVideoAdapter(
            Context context,
            BaseAdSlot config,
            PositionConfigBean.PositionConfigItem slotConfig,
            AdEventListener3 listener,
            ViewStateHolder placementInfo,
            String adUnitId) {
        super(context, config, slotConfig, listener, placementInfo, adUnitId);
    }

    /**
     * Returns the inherited listener, which may be null; onAdShow null-checks it through
     * getShowAdListener, which reads the same field, before calling onAdRequested on this result.
     */
    public static AdEventListener3 getShowListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns positionId, not codeId; the success callback puts it into its load log line.
     */
    public static String getSlotIdForLog(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns the same listener field as getSkippedListener, so the null check in onSkippedVideo
     * covers the call made through the other accessor.
     */
    public static AdEventListener3 getSkipListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener that onVideoComplete calls onAdRewarded on, after getCloseListener has
     * checked the same field for null.
     */
    public static AdEventListener3 getCompleteListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, used as the log tag when the ad is shown.
     */
    public static String getTag(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Writes the adapter's interactionListener field and returns the value that was passed in; the
     * load callback calls it before reading the field back through getInteractionListener.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(
            FullScreenVideoAdapter adapter,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.interactionListener = interactionListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * Same listener field again; onVideoComplete uses it as the null guard before the reward
     * callback.
     */
    public static AdEventListener3 getCloseListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the log line written when the no-argument cache callback fires.
     */
    public static String getLoadCallTag(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag for the log line written when the ad is closed.
     */
    public static String getCachedTag(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Casts the context's application context to Application; a ClassCastException is thrown if
     * that context is not an Application. LegacyTracker.getInstance receives the result in
     * onAdShow.
     */
    public static Application getApplication(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application context = (Application) adapter.context.getApplicationContext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Returns positionId, which the load error log line prints.
     */
    public static String getCodeId(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns the listener used as the guard before notifyLoaded; when it is null, a successful
     * load stores the ad but reports nothing.
     */
    public static AdEventListener3 getLoadListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener on which onAdClose calls onAdClosed, the second of its two calls.
     */
    public static AdEventListener3 getCloseCallback(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes the adapter's ad field and returns the value passed in; this is the only place in
     * this class where fullScreenVideoAd is assigned.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdapter adapter,
            TTFullScreenVideoAd fullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.fullScreenVideoAd = fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    /**
     * Returns logTag for the log line written in onSkippedVideo.
     */
    public static String getErrorTag(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the shared listener field; no caller in this class uses it.
     */
    public static AdEventListener3 getLoadedListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener that onAdVideoBarClick null-checks; getClickCallback reads the same
     * field to deliver onAdClicked.
     */
    public static AdEventListener3 getClickListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener on which onSkippedVideo is forwarded after the getSkipListener null
     * check.
     */
    public static AdEventListener3 getSkippedListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reports a load failure using the base class's getError() value; onError calls it just before
     * reportError, so a single load error reaches notifyLoadFailed twice.
     */
    public static void resetAdState(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.notifyLoadFailed(adapter.getError());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns codeId, the id buildAdSlot passes to setCodeId; onAdShow logs it.
     */
    public static String getAdUnitId(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns positionId, despite the tag-like name; onAdShow puts it in its log line.
     */
    public static String getLoadTag(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns the listener on which onAdVideoBarClick calls onAdClicked.
     */
    public static AdEventListener3 getClickCallback(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards the given message to notifyLoadFailed; onError passes the SDK error code joined to
     * the SDK message.
     */
    public static void reportError(FullScreenVideoAdapter adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.notifyLoadFailed(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the log line written in onVideoComplete.
     */
    public static String getCompleteTag(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the stored ad; the success callback calls it right after setFullScreenVideoAd, so
     * there it returns the ad just received.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd fullScreenVideoAd = adapter.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    /**
     * Returns the inherited viewStateHolder; onAdShow uses it only as a null check before reading
     * the title through getPlacementInfo.
     */
    public static ViewStateHolder getPlacementHolder(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewStateHolder viewStateHolder = adapter.viewStateHolder;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewStateHolder;
    }

    /**
     * Returns logTag for the log line written on a bar click.
     */
    public static String getClickTag(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the stored interaction listener, which the success callback attaches to the ad right
     * after storing it.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(
            FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener = adapter.interactionListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * Returns logTag, not a slot id; the success callback uses it as the log tag.
     */
    public static String getSlotId(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the listener that onAdClose null-checks before its completed and closed calls.
     */
    public static AdEventListener3 getSkipAdListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the viewStateHolder whose getTitle() becomes the LegacyTracker.logEvent argument
     * when the holder is non-null.
     */
    public static ViewStateHolder getPlacementInfo(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewStateHolder viewStateHolder = adapter.viewStateHolder;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewStateHolder;
    }

    /**
     * Returns the listener checked for null in onAdShow before getShowListener delivers
     * onAdRequested.
     */
    public static AdEventListener3 getShowAdListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag; the load error callback uses it as the log tag for logError.
     */
    public static String getLogTag(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Same cast as getApplication, used for the LegacyTracker instance in onVideoComplete; it
     * throws ClassCastException when the application context is not an Application.
     */
    public static Application getActivityApplication(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application context = (Application) adapter.context.getApplicationContext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Returns codeId for the load error log line, which logs it next to positionId.
     */
    public static String getCodeIdForLog(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns codeId for the load success log line.
     */
    public static String getCodeIdForLoad(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns the listener on which onAdClose calls onAdCompleted, which runs before onAdClosed.
     */
    public static AdEventListener3 getCloseAdCallback(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Always reports FULL_VIDEO, so the base class treats this loader as a full-screen video
     * source.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns true unconditionally, so this loader always takes part in bidding.
     */
    @Override
    public boolean isBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Builds the same AdSlot a load would use and asks the TTAdSdk ad manager for a bidding token
     * with it; the true and 8 arguments are passed to getBiddingToken unchanged.
     */
    @Override
    public String getAdToken() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot slot = this.buildAdSlot();
        // If adm is already non-empty, the slot carries it through withBid, so the token request
        // reflects the current bid state.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(slot, true, 8);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Returns the JSONObject read by getMediaExtraInfo4 as the ad object; any failure from that
     * reflective lookup propagates as a Throwable.
     */
    @Override
    public Object getAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject ad = this.getMediaExtraInfo4();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Shows the stored ad on the given activity; it does nothing when either the ad or the
     * activity is null, for example when called before the load succeeded.
     */
    @Override
    public void showAd(Activity act) {
        long currentTimeMillis = System.currentTimeMillis();
        if(this.fullScreenVideoAd != null && act != null) {
            // Attaches a fresh AppDownloadListener and re-attaches the stored interaction
            // listener, so callbacks are wired to this adapter even if they were replaced on the
            // ad after loading.
            this.fullScreenVideoAd.setDownloadListener(new AppDownloadListener(this));
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Shows the ad under the GAME_GIFT_BONUS scene, with a null custom scene string.
            this.fullScreenVideoAd.showFullScreenVideoAd(act, TTAdConstant.RitScenes.GAME_GIFT_BONUS, (String)null);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a new full-screen video load rather than releasing anything; every result of the load
     * is delivered asynchronously to the anonymous listener below.
     */
    @Override
    public void releaseResources() {
        long currentTimeMillis = System.currentTimeMillis();
        // The slot is built at call time, so adm and the bid parameters in effect now are used for
        // this load.
        AdSlot slot = this.buildAdSlot();
        this.createAdNative().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // Inside this anonymous class, toString() is the listener's own toString, not the
                // adapter's.
                DebugLog3.logError(FullScreenVideoAdapter.getLogTag(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForLog(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                FullScreenVideoAdapter.resetAdState(FullScreenVideoAdapter.this);
                FullScreenVideoAdapter.reportError(FullScreenVideoAdapter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829046041L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                long loadStartTime = System.currentTimeMillis();
                DebugLog3.logInfo(FullScreenVideoAdapter.getSlotId(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotIdForLog(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForLoad(FullScreenVideoAdapter.this));
                FullScreenVideoAdapter.setFullScreenVideoAd(FullScreenVideoAdapter.this, fullScreenVideoAd);
                // Passes the SDK's media extra info to the base class's applyExtras before any
                // listener is attached or success is reported.
                FullScreenVideoAdapter.this.applyExtras(FullScreenVideoAdapter.getFullScreenVideoAd(FullScreenVideoAdapter.this).getMediaExtraInfo());
                FullScreenVideoAdapter.getFullScreenVideoAd(FullScreenVideoAdapter.this).setDownloadListener(new AppDownloadListener(FullScreenVideoAdapter.this));
                // Builds the interaction listener that maps SDK playback events onto
                // AdEventListener3, then stores it in the adapter so showAd can re-attach it.
                FullScreenVideoAdapter.setInteractionListener(FullScreenVideoAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog3.logInfo(FullScreenVideoAdapter.getTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getLoadTag(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getAdUnitId(FullScreenVideoAdapter.this));
                        if(FullScreenVideoAdapter.getShowAdListener(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getShowListener(FullScreenVideoAdapter.this).onAdRequested();
                        }

                        // Both getPlacementHolder and getPlacementInfo read viewStateHolder, so
                        // the ternary keeps getTitle() from being called on null.
                        LegacyTracker.getInstance(FullScreenVideoAdapter.getApplication(FullScreenVideoAdapter.this)).logEvent(FullScreenVideoAdapter.getPlacementHolder(FullScreenVideoAdapter.this) != null?FullScreenVideoAdapter.getPlacementInfo(FullScreenVideoAdapter.this).getTitle():"");
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715829046041L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog3.logInfo(FullScreenVideoAdapter.getClickTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(FullScreenVideoAdapter.getClickListener(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getClickCallback(FullScreenVideoAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715829046041L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog3.logInfo(FullScreenVideoAdapter.getCachedTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(FullScreenVideoAdapter.getSkipAdListener(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getCloseAdCallback(FullScreenVideoAdapter.this).onAdCompleted();
                            FullScreenVideoAdapter.getCloseCallback(FullScreenVideoAdapter.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715829046041L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog3.logInfo(FullScreenVideoAdapter.getCompleteTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(FullScreenVideoAdapter.getCloseListener(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getCompleteListener(FullScreenVideoAdapter.this).onAdRewarded();
                        }

                        LegacyTracker.getInstance(FullScreenVideoAdapter.getActivityApplication(FullScreenVideoAdapter.this)).logUsage();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715829046041L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog3.logInfo(FullScreenVideoAdapter.getErrorTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(FullScreenVideoAdapter.getSkipListener(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getSkippedListener(FullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715829046041L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                // Attaches the listener that was just stored; showAd attaches the same object
                // again before playback.
                FullScreenVideoAdapter.getFullScreenVideoAd(FullScreenVideoAdapter.this).setFullScreenVideoAdInteractionListener(FullScreenVideoAdapter.getInteractionListener(FullScreenVideoAdapter.this));
                // Success is reported only when a listener exists; otherwise the ad stays stored
                // and no caller is told it loaded.
                if(FullScreenVideoAdapter.getLoadListener(FullScreenVideoAdapter.this) != null) {
                    notifyLoaded();
                }
                long loadElapsed = System.currentTimeMillis() - loadStartTime;
                if (loadElapsed > 1715829046041L) {
                    System.out.println(loadElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog3.logInfo(FullScreenVideoAdapter.getLoadCallTag(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829046041L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829046041L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request slot from codeId with a 500 by 500 express size, deep links enabled and
     * orientation 1, adds the bid string when adm is non-empty, then lets applyBidParams add
     * further settings before build.
     */
    public AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = (new AdSlot.Builder()).setCodeId(this.codeId).setExpressViewAcceptedSize(500.0F, 500.0F).setSupportDeepLink(true).setOrientation(1);
        // TextUtils.isEmpty treats null and "" alike, so withBid is skipped in both cases and the
        // slot is a plain non-bid request.
        if(!TextUtils.isEmpty(this.adm)) {
            builder.withBid(this.adm);
        }

        // Runs after withBid, so anything applyBidParams sets on the builder is layered on top of
        // the bid string.
        this.applyBidParams(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Reaches into the loaded ad by reflection: it reads one field of the ad, then one field of
     * that value, then invokes a method on the result and casts its return to JSONObject.
     */
    public JSONObject getMediaExtraInfo4() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Relies on fullScreenVideoAd having been stored by the success callback; before that, the
        // reflection starts from null.
        ReflectUtils reflector = ReflectUtils.reflect(this.fullScreenVideoAd);
        Object value = reflector.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        reflector = ReflectUtils.reflect(value);
        value = reflector.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        reflector = ReflectUtils.reflect(value);
        // A ClassCastException follows if the reflected method returns something other than a
        // JSONObject; a null return passes through the cast as null.
        JSONObject object = (JSONObject)reflector.method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046042L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

}
