/*
 * Adapts a reward video ad from the KsAdSDK load manager to the KsBiddingAd base class, turning
 * SDK callbacks into calls on the inherited listener and statistics record. Loading starts in
 * releaseResources, which waits for the SDK through runWhenSdkReady and then requests an ad. On a
 * non-empty result the first ad is kept in rewardVideoAd; errors and empty results are stored with
 * setError before notifyLoadFailed reads them back through getError. showAd needs a loaded,
 * enabled ad: it attaches the interaction listener, builds the play config, registers positionKey
 * with AdActivityTracker and starts playback. Static helpers that take the adapter as an argument
 * read or write its listener, logTag, adStatistic, rewardVideoAd and positionKey, and the
 * anonymous callbacks reach that state through them.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RewardVideoAdAdapter2 extends KsBiddingAd {
    /**
     * Stays null until onRewardVideoAdLoad stores the first ad of a successful result; showAd
     * returns early while it is null, and getAdObject reads it by reflection.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Built once in the constructor from a decoded prefix, the ad position type and this
     * instance's hashCode, so adapters for the same position type usually get different keys;
     * showAd registers it with AdActivityTracker and the play-start and play-error callbacks
     * release it.
     */
    private String positionKey;
    /**
     * Holds one decoded entry added in the constructor; showAd passes it to
     * AdActivityTracker.putKeywords together with positionKey.
     */
    private ArrayList<String> logTags ;

    public RewardVideoAdAdapter2(
            Context context,
            BaseAdSlot baseAdSlot,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdEventListener3 adEventListener,
            ViewStateHolder adRenderInfoDelegate,
            String rckStr) {
        // All arguments go unchanged to KsBiddingAd, which owns the listener, logTag, adStatistic
        // and muteSetting used below; the key fields are set only after this call returns.
        super(context, baseAdSlot, positionConfigItem, adEventListener, adRenderInfoDelegate, rckStr);

        // hashCode is called on the object being built, so the key depends on instance identity
        // and not only on the configuration item.
        this.positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + this.hashCode();
        this.logTags = new ArrayList<>();
        this.logTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the inherited adStatistic record; the play and dismiss callbacks use this helper and
     * its sister helpers to set selection, override and repeated-touch flags on it.
     */
    public static TrackedRecord getAdPresenter(RewardVideoAdAdapter2 adapter) {
        // Each helper and callback here brackets its work with a start time and an elapsed check;
        // the print only runs when the elapsed milliseconds exceed the fixed constant, so the
        // result is just the field read or the call in between.
        long startTime = System.currentTimeMillis();
        TrackedRecord presenter = adapter.adStatistic;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return presenter;
    }

    /**
     * Returns the inherited listener, which onPageDismiss null-checks before calling the completed
     * and closed events.
     */
    public static AdEventListener3 getCallbackForDismiss(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the stored ad; onRewardVideoAdLoad calls it right after setRewardVideoAd, so at that
     * point it is never null.
     */
    public static KsRewardVideoAd getRewardVideoAd(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        KsRewardVideoAd ad = adapter.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns the inherited logTag used when logging a playback error.
     */
    public static String getTagForVideoError(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the inherited logTag used by the load onError callback.
     */
    public static String getTagForLoad(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the inherited listener; onVideoSkipToEnd checks it for null before the skipped
     * event.
     */
    public static AdEventListener3 getCallbackForSkip(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the inherited logTag used when logging a click.
     */
    public static String getTagForClick(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the inherited logTag used for the warning logged when the extra reward type is not
     * 1.
     */
    public static String getTagForExtraRewardFail(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Calls notifyLoadFailed with whatever getError returns, so notifyEmptyResult must have stored
     * the message first; the empty-result branch of onRewardVideoAdLoad calls the two in that
     * order.
     */
    public static void handleEmptyResult(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        adapter.notifyLoadFailed(adapter.getError());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited logTag used when logging an extra reward check.
     */
    public static String getTagForExtraReward(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the inherited listener that onVideoPlayStart checks for null before reporting
     * onAdRequested.
     */
    public static AdEventListener3 getCallbackForPlayStart(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the inherited logTag used when logging a skip.
     */
    public static String getTagForSkip(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the inherited listener; onRewardVideoAdLoad only calls notifyLoaded when this is not
     * null.
     */
    public static AdEventListener3 getCallbackForLoaded(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the inherited listener that receives onAdClicked.
     */
    public static AdEventListener3 getCallbackForClick(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the inherited listener that receives onAdClosed after onAdCompleted in
     * onPageDismiss.
     */
    public static AdEventListener3 getCallbackForErrorCheck(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the inherited listener that onVideoPlayEnd checks before calling onAdRewarded.
     */
    public static AdEventListener3 getCallbackForPlayEndCheck(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Only stores the message with setError; it does not notify anyone, so the load onError
     * callback follows it with handleLoadFailure.
     */
    public static void notifyLoadError(RewardVideoAdAdapter2 adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.setError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener; it reads the same field as the other callback getters.
     */
    public static AdEventListener3 getCallbackForAdLoaded(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the inherited logTag used when logging onRewardVerify.
     */
    public static String getTagForRewardVerify(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Writes the ad into the private field and returns the same ad, which lets the anonymous load
     * listener set state it cannot reach by plain field access from a static context.
     */
    public static KsRewardVideoAd setRewardVideoAd(RewardVideoAdAdapter2 adapter, KsRewardVideoAd rewardVideoAd) {
        long startTime = System.currentTimeMillis();
        adapter.rewardVideoAd = rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Returns the inherited logTag used when logging a load result.
     */
    public static String getTagForLoadCallback(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the inherited logTag used when logging playback start.
     */
    public static String getTagForPlayStart(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the inherited listener that receives onSkippedVideo.
     */
    public static AdEventListener3 getCallbackForSkipped(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the inherited listener that onRewardVerify calls onAdStarted on.
     */
    public static AdEventListener3 getCallbackForRewarded(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the inherited logTag used when logging page dismissal.
     */
    public static String getTagForDismiss(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the inherited listener, cast to AdListenerRegistry by onExtraRewardVerify after an
     * instanceof check on the same field.
     */
    public static AdEventListener3 getCallbackForExtraRewardNotify(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the inherited listener that receives onAdCompleted in onPageDismiss.
     */
    public static AdEventListener3 getCallbackForClosing(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the inherited listener; onAdClicked uses it as the null guard before updating
     * statistics and reporting the click.
     */
    public static AdEventListener3 getCallbackForClose(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the inherited adStatistic, whose hint onVideoPlayStart passes to the duplicate-click
     * check.
     */
    public static TrackedRecord getAdPresenterForPlay(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        TrackedRecord presenter = adapter.adStatistic;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return presenter;
    }

    public static AdEventListener3 getCallbackForPlayBegin(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the key built in the constructor, used to release the entry that showAd registered
     * with AdActivityTracker.
     */
    public static String getPositionKey(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String positionKey = adapter.positionKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey;
    }

    /**
     * Stores the empty-result message with setError; handleEmptyResult then reads it back through
     * getError.
     */
    public static void notifyEmptyResult(RewardVideoAdAdapter2 adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.setError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener; onExtraRewardVerify needs it non-null before the registry
     * cast.
     */
    public static AdEventListener3 getCallbackForReward(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the inherited adStatistic that receives the duplicate-click result as its enabled
     * override.
     */
    public static TrackedRecord getAdPresenterForStart(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        TrackedRecord presenter = adapter.adStatistic;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return presenter;
    }

    /**
     * Returns the inherited adStatistic that receives the releaseKey result through setSelected.
     */
    public static TrackedRecord getAdPresenterForReady(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        TrackedRecord presenter = adapter.adStatistic;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return presenter;
    }

    /**
     * Returns the inherited listener that onVideoPlayEnd calls onAdRewarded on.
     */
    public static AdEventListener3 getCallbackForPlayComplete(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Calls notifyLoadFailed with the message stored by the preceding setError; calling it first
     * would pass whatever error was stored before.
     */
    public static void handleLoadFailure(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        adapter.notifyLoadFailed(adapter.getError());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener that onRewardVerify checks for null.
     */
    public static AdEventListener3 getCallbackForRewardVerify(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the inherited adStatistic whose repeated-touch flag is set on dismissal.
     */
    public static TrackedRecord getAdPresenterForDismiss(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        TrackedRecord presenter = adapter.adStatistic;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return presenter;
    }

    /**
     * Returns the inherited logTag used when logging playback end.
     */
    public static String getTagForPlayEnd(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the playback error text as "code" plus a decoded separator plus "extra"; no
     * load-failure notice follows this call.
     */
    public static void setPlayError(RewardVideoAdAdapter2 adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.setError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener that onExtraRewardVerify tests with instanceof
     * AdListenerRegistry.
     */
    public static AdEventListener3 getCallbackForExtraReward(RewardVideoAdAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Builds a scene from the inherited createSceneBuilder and asks the SDK load manager for
     * reward video ads; the result arrives later on the anonymous listener, so this method returns
     * before any ad is stored.
     */
    private void requestRewardVideoAd() {
        long startTime = System.currentTimeMillis();
        KsScene adScene = createSceneBuilder().build();

        KsAdSDK.getLoadManager().loadRewardVideoAd(adScene, new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adResultData) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046646L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 请求广告失败的回调方法
             * @param code 广告错误码
             * @param msg  错误信息
             */
            @Override
            public void onError(int code, String msg) {
                // On failure the error text is built as code, separator and message, stored first
                // and then passed to notifyLoadFailed, so the listener sees this exact text.
                long startTime = System.currentTimeMillis();
                DebugLog3.logError(getTagForLoad(RewardVideoAdAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                notifyLoadError(RewardVideoAdAdapter2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                handleLoadFailure(RewardVideoAdAdapter2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046646L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adResultData) {
                // Logs the result, then either keeps the first ad or reports an empty result as a
                // load failure.
                long startTime = System.currentTimeMillis();
                DebugLog3.logError(getTagForLoadCallback(RewardVideoAdAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Accepts the list only when it is non-null, non-empty and its first element is
                // non-null; an empty list or a list whose first entry is null both take the
                // failure branch, and only index 0 is ever used.
                if (adResultData != null && adResultData.size() > 0 && adResultData.get(0) != null) {
                    setRewardVideoAd(RewardVideoAdAdapter2.this,adResultData.get(0));
                    // The stored ad's media extra info goes to the inherited handleExtraInfo
                    // before listeners are told the ad has loaded.
                    handleExtraInfo(getRewardVideoAd(RewardVideoAdAdapter2.this).getMediaExtraInfo());
                    // With a null listener the ad is still stored but notifyLoaded is skipped.
                    if (getCallbackForLoaded(RewardVideoAdAdapter2.this) != null){
                        notifyLoaded();}

                } else {
                    // The decoded message is stored first so that handleEmptyResult can read it
                    // back through getError when it calls notifyLoadFailed.
                    notifyEmptyResult(RewardVideoAdAdapter2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    handleEmptyResult(RewardVideoAdAdapter2.this);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046646L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void releaseResources() {
        long startTime = System.currentTimeMillis();
        // Defers the request until the inherited runWhenSdkReady runs the lambda; nothing is
        // loaded if that callback never fires.
        runWhenSdkReady(() -> requestRewardVideoAd());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns true and does not look at rewardVideoAd; showAd checks isAdEnable itself.
     */
    public boolean isAdValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * With a listener that is an AdListenerRegistry, the code and message are wrapped in an
     * IndexedValue and passed to addAdListener; any other non-null listener gets onAdShown
     * instead, and a null listener gets nothing.
     */
    public void reportError(int errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        if (this.listener != null) {
            if(listener instanceof AdListenerRegistry){
                ((AdListenerRegistry) this.listener).addAdListener(new IndexedValue(errorCode, errorMessage));
            }else{
                this.listener.onAdShown();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Returns silently when no ad has loaded, the SDK reports the ad as not enabled, or the
        // activity is null; no error reaches the listener in these cases.
        if (this.rewardVideoAd == null || !this.rewardVideoAd.isAdEnable() || activity == null) {
            return;
        }

        // The interaction listener is attached before showRewardVideoAd so that no playback event
        // is missed.
        this.rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onVideoPlayStart() {
                // Releases the key registered before playback and records the returned flag as the
                // statistics selection, then records the duplicate-click check for the statistics
                // hint as its enabled override.
                long startTime = System.currentTimeMillis();
                DebugLog3.logInfo(getTagForPlayStart(RewardVideoAdAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                boolean subVideoExposed = AdActivityTracker.getInstance().releaseKey(getPositionKey(RewardVideoAdAdapter2.this));
                getAdPresenterForReady(RewardVideoAdAdapter2.this).setSelected(subVideoExposed);
                boolean duplicateClick = AdActivityTracker
                        .getInstance()
                        .isDuplicateClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                getAdPresenterForPlay(RewardVideoAdAdapter2.this).getHint());
                getAdPresenterForStart(RewardVideoAdAdapter2.this).setEnabledOverride(duplicateClick);

                // The null check and the call use two helpers that read the same listener field,
                // so the listener checked is the one called.
                if (getCallbackForPlayStart(RewardVideoAdAdapter2.this) != null) {
                    getCallbackForPlayBegin(RewardVideoAdAdapter2.this).onAdRequested();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046646L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告播放结束
             */
            @Override
            public void onVideoPlayEnd() {
                // Reports onAdRewarded to the listener when playback reaches its end.
                long startTime = System.currentTimeMillis();
                DebugLog3.logInfo(getTagForPlayEnd(RewardVideoAdAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCallbackForPlayEndCheck(RewardVideoAdAdapter2.this) != null) {
                    getCallbackForPlayComplete(RewardVideoAdAdapter2.this).onAdRewarded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046646L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 播放出错
             * @param code 错误码
             * @param extra 扩展信息
             */
            @Override
            public void onVideoPlayError(int code, int extra) {
                // Releases the position key first so that a failed playback does not leave the
                // entry registered, then logs, stores "code separator extra" via setPlayError and
                // forwards the code with a decoded prefix plus extra to reportError.
                long startTime = System.currentTimeMillis();
                AdActivityTracker.getInstance().releaseKey(getPositionKey(RewardVideoAdAdapter2.this));
                DebugLog3.logInfo(getTagForVideoError(RewardVideoAdAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                setPlayError(RewardVideoAdAdapter2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                reportError(code, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046646L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 跳过播放
             * @param skippedDuration 当前跳转时长
             */
            @Override
            public void onVideoSkipToEnd(long skippedDuration) {
                // Forwards a skip to onSkippedVideo; skippedDuration is not used.
                long startTime = System.currentTimeMillis();
                DebugLog3.logInfo(getTagForSkip(RewardVideoAdAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCallbackForSkip(RewardVideoAdAdapter2.this) != null) {
                    getCallbackForSkipped(RewardVideoAdAdapter2.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046646L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 点击广告区域
             */
            @Override
            public void onAdClicked() {
                // Sets the repeated-touch flag from AdActivityTracker on the statistics before the
                // click reaches the listener, so the listener sees the updated record.
                long startTime = System.currentTimeMillis();
                DebugLog3.logInfo(getTagForClick(RewardVideoAdAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCallbackForClose(RewardVideoAdAdapter2.this) != null) {
                    getAdPresenter(RewardVideoAdAdapter2.this).setTouchRepeated(AdActivityTracker.getInstance().isTouchRepeated());
                    getCallbackForClick(RewardVideoAdAdapter2.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046646L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExtraRewardVerify(@KsExtraRewardType int extraRewardType) {
                // Only extraRewardType 1 is handled: a non-null listener that is an
                // AdListenerRegistry gets a new Placeholder as its show callback; any other type
                // is logged as a warning and ignored.
                long startTime = System.currentTimeMillis();
                DebugLog3.logInfo(getTagForExtraReward(RewardVideoAdAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType);
                if (extraRewardType == 1) {
                    if (getCallbackForReward(RewardVideoAdAdapter2.this) != null && getCallbackForExtraReward(RewardVideoAdAdapter2.this) instanceof AdListenerRegistry) {
                        ((AdListenerRegistry) getCallbackForExtraRewardNotify(RewardVideoAdAdapter2.this)).setShowCallback(new Placeholder());
                    }
                } else {
                    DebugLog3.logWarn(getTagForExtraRewardFail(RewardVideoAdAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046646L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify() {
                // On reward verification the listener's onAdStarted is called, guarded by the same
                // null check as the other callbacks.
                long startTime = System.currentTimeMillis();
                DebugLog3.logInfo(getTagForRewardVerify(RewardVideoAdAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCallbackForRewardVerify(RewardVideoAdAdapter2.this) != null) {
                    getCallbackForRewarded(RewardVideoAdAdapter2.this).onAdStarted();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046646L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * @param stepIndex 倒计时结束次数
             * @param stepAllNum 总的倒计时次数
             */
            @Override
            public void onRewardStepVerify(int stepIndex, int stepAllNum) {
                // Step progress is ignored; only the timing lines run.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046646L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 关闭广告页面
             */
            @Override
            public void onPageDismiss() {
                // Updates the repeated-touch flag, then reports onAdCompleted before onAdClosed;
                // with a null listener neither the statistics nor the listener are touched.
                long startTime = System.currentTimeMillis();
                DebugLog3.logInfo(getTagForDismiss(RewardVideoAdAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (getCallbackForDismiss(RewardVideoAdAdapter2.this) != null) {
                    getAdPresenterForDismiss(RewardVideoAdAdapter2.this).setTouchRepeated(AdActivityTracker.getInstance().isTouchRepeated());
                    getCallbackForClosing(RewardVideoAdAdapter2.this).onAdCompleted();

                    getCallbackForErrorCheck(RewardVideoAdAdapter2.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046646L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Playback is configured for portrait because showLandscape is false.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();
        // 0 时保持默认声音设置，1 时静音
        if (this.muteSetting != 0) {
            // muteSetting 1 disables sound, any other non-zero value enables it; for example
            // muteSetting 2 gives 2 != 1, so setVideoSoundEnable(true).
            config.setVideoSoundEnable(
                    this.muteSetting != 1);
        }

        // The key and tags are registered just before playback; onVideoPlayStart and
        // onVideoPlayError release the same key through getPositionKey.
        AdActivityTracker.getInstance().putKeywords(positionKey, logTags);
        rewardVideoAd.showRewardVideoAd(activity, config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // 通过反射读取广告对象内部的 AdInfo
        Field field = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getDeclaredField looks only at fields declared on the ad's own class, not inherited
        // ones, and setAccessible lets a private field be read; a null ad, a missing field or a
        // value that is not an AdInfo surfaces as the thrown exception.
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(rewardVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
