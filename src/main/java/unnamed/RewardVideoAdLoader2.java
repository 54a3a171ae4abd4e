/*
 * Loads and shows a reward video ad through the Mobads RewardVideoAd and turns that SDK's
 * callbacks into the events of the shared loader framework in BaseAdLoader2. doLoad builds and
 * configures the ad and starts the request, and the anonymous RewardVideoAdListener then drives
 * the rest: on load it may record an eCPM price before notifying, on failure it stores the message
 * and reports it, and on show, skip, reward, completion and close it forwards to the loader's
 * listener. The static accessors let those callbacks read the loader's listener, log tag, position
 * id and ad at the moment each callback runs. showAd and getAdObject both use the ad created by
 * doLoad, so doLoad must come first, while onBiddingFail checks for it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Reward video loader for one configured position. It keeps only the SDK ad object and inherits
 * context, position id, listener, log tag, error, eCPM and notification handling from
 * BaseAdLoader2.
 */
public class RewardVideoAdLoader2 extends BaseAdLoader2 {
    /**
     * Null until doLoad runs and replaced by each later doLoad. showAd and getAdObject use it
     * without a null check, so they rely on doLoad having run; onBiddingFail and onAdShow check it
     * first.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Adds no state of its own. Every argument goes unchanged to BaseAdLoader2, which owns the
     * listener, tag and position id that the accessors below read.
     */
    public RewardVideoAdLoader2(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem configItem, AdEventListener3 listener, ViewStateHolder viewStateHolder, String tag) {
        super(context, adSlot, configItem, listener, viewStateHolder, tag);
    }

    // Static accessors used by the reward video listener callbacks.
    public static AdEventListener3 getListenerForRewardFailure(RewardVideoAdLoader2 loader) {
        // Reads the listener when called rather than when the callback was built, so a listener
        // swapped on the loader later is still the one notified. This getter is used on the
        // unverified-reward path, where the result is cast to AdListenerRegistry.
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getListenerForLoadedCheck(RewardVideoAdLoader2 loader) {
        // Used only as the null check in onAdLoaded, before notifyLoaded runs.
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagForRewardVerify(RewardVideoAdLoader2 loader) {
        // Returns the inherited log tag; each callback fetches the tag through its own getter like
        // this one.
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getTagForLoaded(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getTagForClick(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static RewardVideoAd getRewardVideoAd(RewardVideoAdLoader2 loader) {
        // Returns the field as it is now, so it can be null before doLoad. onAdShow checks this
        // result before calling biddingSuccess on it.
        long startTime = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = loader.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    public static void reportAdFailure(RewardVideoAdLoader2 loader, String message) {
        // Stores the SDK's failure message with setError. It has to run before
        // loadNextAfterFailure, which reads the stored error back; in the other order the previous
        // error, if any, would be reported instead.
        long startTime = System.currentTimeMillis();
        loader.setError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForFailed(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdEventListener3 getListenerForCompletion(RewardVideoAdLoader2 loader) {
        // Supplies the listener that playCompletion tells about the reward.
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getListenerForSkipCheck(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getListenerForClosed(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getListenerForCloseCheck(RewardVideoAdLoader2 loader) {
        // Null check for onAdClose; when it passes, two separate reads of the same field deliver
        // the completion and close events.
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getListenerForShow(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getListenerForClick(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagForDownloadFailed(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getTagForRewardGranted(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static void loadNextAfterFailure(RewardVideoAdLoader2 loader) {
        // Passes the error stored by reportAdFailure to the base class's notifyLoadFailed. The
        // base class decides what follows, so this class does not notify the listener directly on
        // failure.
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed(loader.getError());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener3 getListenerForRewardCheck(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void reportDownloadFailure(RewardVideoAdLoader2 loader, String message) {
        // Same store as reportAdFailure, but for a failed video download, with a fixed message
        // instead of one from the SDK.
        long startTime = System.currentTimeMillis();
        loader.setError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyEcpm(RewardVideoAdLoader2 loader, Double ecpm) {
        // Stores the price parsed in onAdLoaded. The double from parsePrice is boxed into a Double
        // here, and BaseAdLoader2 keeps it through setEcpm.
        long startTime = System.currentTimeMillis();
        loader.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForBiddingSuccess(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdEventListener3 getListenerForClickCheck(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagForDownloadSuccess(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getTagForCompletion(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getPositionIdForShow(RewardVideoAdLoader2 loader) {
        // Gives the position id requested in doLoad so that onAdShow can add it to its
        // bidding-success log line.
        long startTime = System.currentTimeMillis();
        String positionId = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdEventListener3 getListenerForReward(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getListenerForCompletionCheck(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagForShow(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdEventListener3 getListenerForCompleted(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getListenerForSkip(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagForClose(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdEventListener3 getListenerForShowCheck(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void loadNextAfterDownloadFailure(RewardVideoAdLoader2 loader) {
        // Same as loadNextAfterFailure; it follows reportDownloadFailure so that the download
        // message is the error reported.
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed(loader.getError());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForSkip(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdEventListener3 getListenerForLoaded(RewardVideoAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public Object getAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public void doLoad() {
        long startTime = System.currentTimeMillis();
        // The ad is assigned before any SDK setup or load() call, so the callbacks below, which
        // read it through getRewardVideoAd, find it non-null. The final false argument is passed
        // straight to the SDK constructor.
        this.rewardVideoAd =
                new RewardVideoAd(this.context, this.positionId, new RewardVideoAd.RewardVideoAdListener() {
                    // A click becomes onAdClicked. The listener is null-checked first because a
                    // loader can exist without one, and then the click is only logged.
                    @Override
                    public void onAdClick() {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logInfo(RewardVideoAdLoader2.getTagForClick(RewardVideoAdLoader2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdLoader2.getListenerForClickCheck(RewardVideoAdLoader2.this) != null) {
                            RewardVideoAdLoader2.getListenerForClick(RewardVideoAdLoader2.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829045909L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Sends onAdCompleted and then onAdClosed, in that order, on every close.
                    // playProgress is not read, so a close also reports completion when the video
                    // stopped early.
                    @Override
                    public void onAdClose(float playProgress) {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logInfo(RewardVideoAdLoader2.getTagForClose(RewardVideoAdLoader2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdLoader2.getListenerForCloseCheck(RewardVideoAdLoader2.this) != null) {
                            RewardVideoAdLoader2.getListenerForCompleted(RewardVideoAdLoader2.this).onAdCompleted();
                            RewardVideoAdLoader2.getListenerForClosed(RewardVideoAdLoader2.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829045909L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Logs the SDK message, stores it as the loader's error, then reports it
                    // through notifyLoadFailed. This path has no listener null check because the
                    // report goes through the base class.
                    @Override
                    public void onAdFailed(String message) {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logError(RewardVideoAdLoader2.getTagForFailed(RewardVideoAdLoader2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        RewardVideoAdLoader2.reportAdFailure(RewardVideoAdLoader2.this, message);
                        RewardVideoAdLoader2.loadNextAfterFailure(RewardVideoAdLoader2.this);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829045909L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // In price-bidding mode the SDK's eCPM level string goes through parsePrice
                    // and the result is stored with setEcpm before notifyLoaded, so anything the
                    // base class does on load can already see the price. notifyLoaded is skipped
                    // when no listener is set.
                    @Override
                    public void onAdLoaded() {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logInfo(RewardVideoAdLoader2.getTagForLoaded(RewardVideoAdLoader2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdLoader2.this.isPriceBidding()) {
                            double parsePrice = RewardVideoAdLoader2.this.parsePrice(RewardVideoAdLoader2.getRewardVideoAd(RewardVideoAdLoader2.this).getECPMLevel());
                            RewardVideoAdLoader2.applyEcpm(RewardVideoAdLoader2.this, parsePrice);
                        }
                        if (RewardVideoAdLoader2.getListenerForLoadedCheck(RewardVideoAdLoader2.this) != null) {
                            notifyLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829045909L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // On display, tells the listener with onAdRequested. Then, if the ad exists,
                    // logs the position key, position id and eCPM level, and reports a bidding win
                    // to the SDK, passing back the same eCPM level the ad itself reported.
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logInfo(RewardVideoAdLoader2.getTagForShow(RewardVideoAdLoader2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdLoader2.getListenerForShowCheck(RewardVideoAdLoader2.this) != null) {
                            RewardVideoAdLoader2.getListenerForShow(RewardVideoAdLoader2.this).onAdRequested();
                        }
                        if (RewardVideoAdLoader2.getRewardVideoAd(RewardVideoAdLoader2.this) != null) {
                            DebugLog3.logDebug(RewardVideoAdLoader2.getTagForBiddingSuccess(RewardVideoAdLoader2.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader2.this.getAdSource()
                                            .getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader2.getPositionIdForShow(RewardVideoAdLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader2.getRewardVideoAd(
                                            RewardVideoAdLoader2.this).getECPMLevel());
                            RewardVideoAdLoader2.getRewardVideoAd(RewardVideoAdLoader2.this).biddingSuccess(RewardVideoAdLoader2.getRewardVideoAd(RewardVideoAdLoader2.this).getECPMLevel());
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829045909L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A skip becomes onSkippedVideo; playProgress is not read, so every skip is
                    // forwarded the same way.
                    @Override
                    public void onAdSkip(float playProgress) {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logInfo(RewardVideoAdLoader2.getTagForSkip(RewardVideoAdLoader2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdLoader2.getListenerForSkipCheck(RewardVideoAdLoader2.this) != null) {
                            RewardVideoAdLoader2.getListenerForSkip(RewardVideoAdLoader2.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829045909L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A verified reward calls onAdStarted on the listener. An unverified one casts
                    // the listener to AdListenerRegistry and calls removeAdListener with an
                    // IndexedValue built from -500 and a fixed string. That cast needs the
                    // listener to implement AdListenerRegistry, or a ClassCastException ends this
                    // callback. Nothing happens when the listener is null.
                    @Override
                    public void onRewardVerify(boolean verified) {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logInfo(RewardVideoAdLoader2.getTagForRewardVerify(RewardVideoAdLoader2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + verified);
                        if (RewardVideoAdLoader2.getListenerForRewardCheck(RewardVideoAdLoader2.this) != null) {
                            if (verified) {
                                DebugLog3.logInfo(RewardVideoAdLoader2.getTagForRewardGranted(RewardVideoAdLoader2.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                RewardVideoAdLoader2.getListenerForReward(RewardVideoAdLoader2.this).onAdStarted();
                            } else {
                                ((AdListenerRegistry) RewardVideoAdLoader2.getListenerForRewardFailure(RewardVideoAdLoader2.this))
                                        .removeAdListener(new IndexedValue(-500,
                                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829045909L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A failed video download is treated like a load failure: a fixed message is
                    // stored as the error and reported through notifyLoadFailed, after the error
                    // log.
                    @Override
                    public void onVideoDownloadFailed() {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logError(RewardVideoAdLoader2.getTagForDownloadFailed(RewardVideoAdLoader2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        RewardVideoAdLoader2.reportDownloadFailure(RewardVideoAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        RewardVideoAdLoader2.loadNextAfterDownloadFailure(RewardVideoAdLoader2.this);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829045909L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only logs. Readiness and load notification come from onAdLoaded, not from
                    // the download finishing.
                    @Override
                    public void onVideoDownloadSuccess() {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logInfo(RewardVideoAdLoader2.getTagForDownloadSuccess(RewardVideoAdLoader2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829045909L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Playback completion is what grants the reward here: it calls onAdRewarded.
                    // onAdClose separately sends onAdCompleted.
                    @Override
                    public void playCompletion() {
                        long startTime = System.currentTimeMillis();
                        DebugLog3.logInfo(RewardVideoAdLoader2.getTagForCompletion(RewardVideoAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdLoader2.getListenerForCompletionCheck(RewardVideoAdLoader2.this) != null) {
                            RewardVideoAdLoader2.getListenerForCompletion(RewardVideoAdLoader2.this).onAdRewarded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829045909L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, false);
        // Every SDK setting is applied before load() so that it goes out with the request. The app
        // id comes from the global app config, so AppBootstrap must be set up before any load.
        this.rewardVideoAd.setAppSid(AppBootstrap.getAppConfig().getAppId());
        // The number 3 goes to the SDK unchanged as its download-confirmation policy.
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        this.rewardVideoAd.setUserId(getUserId());
        // getExtraInfo and buildRequestParameters come from BaseAdLoader2; the true argument is
        // passed through as given.
        this.rewardVideoAd.setExtraInfo(getExtraInfo(true));
        this.rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Starts the asynchronous request. Its outcome arrives only through the callbacks above
        // (onAdLoaded, onAdFailed or onVideoDownloadFailed), not as a return value.
        this.rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        boolean ready = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public void onBiddingFail(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.onBiddingFail(adLoader);
        if (this.rewardVideoAd != null) {
            String priceStatus = getPriceStatus();
            HashMap buildReportMap = buildReportMap(adLoader);
            DebugLog3.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildReportMap.toString());
            this.rewardVideoAd.biddingFail(priceStatus, buildReportMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        this.rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean isAvailable = super.isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
