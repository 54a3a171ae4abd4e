/*
 * Loads and shows a reward video ad through the mobads SDK's RewardVideoAd, and passes the SDK's
 * callbacks on to the AdEventListener3 held by the base loader. doLoad builds the SDK ad with an
 * anonymous callback object, sets its app id, user id, extra info and request parameters, and then
 * calls load; results come back later through those callbacks. The loader reports itself loaded
 * only from onVideoDownloadSuccess, not from onAdLoaded, and reports failure by first storing a
 * message with setError and then calling notifyLoadFailed with getError. When price bidding is on,
 * the ECPM level is parsed into a price before the load is reported; onAdShow reports a bidding
 * win, and onBiddingFail reports a loss. The static accessors read base-class fields (logTag,
 * codeId, listener) or the rewardVideoAd field for the callback object.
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
 * 全屏视频类广告
 */
public class RewardVideoAdSource extends BaseAdLoader2 {
    /**
     * SDK ad instance, null until doLoad runs; each doLoad call replaces it with a new instance.
     * onBiddingFail checks it for null, but showAd and getAdObject use it directly, so both need
     * doLoad to have run first.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Hands every argument to BaseAdLoader2 unchanged. No SDK object is created here; that happens
     * only in doLoad.
     */
    public RewardVideoAdSource(Context context, BaseAdSlot baseAdSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adEventListener3, ViewStateHolder viewStateHolder, String codeId) {
        super(context, baseAdSlot, positionConfigItem, adEventListener3, viewStateHolder, codeId);
    }

    /**
     * Returns the base loader's logTag, which onAdClose uses as the tag for its log line. Each of
     * the log-tag getters in this class reads the same field, so they all return the same value.
     */
    public static String getCloseLogTag(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = source.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag for the onAdLoaded log line.
     */
    public static String getLoadedLogTag(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = source.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the base loader's codeId, the ad slot id that doLoad also passes to the
     * RewardVideoAd constructor. onAdShow uses it only in its debug line.
     */
    public static String getCodeId(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = source.codeId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns the base listener, which playCompletion null-checks before it forwards onAdRewarded.
     * Each listener getter here reads the same field, so a check through one getter followed by a
     * call through another still refers to one object.
     */
    public static AdEventListener3 getEventListener(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = source.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the debug line written in onAdShow before it reports the bidding win.
     */
    public static String getBidLogTag(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = source.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Does not start a new load. It passes whatever error is currently stored to notifyLoadFailed,
     * so reportLoadFailure must run first, as onAdFailed does, or the failure carries a stale or
     * empty error.
     */
    public static void retryLoad(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        source.notifyLoadFailed(source.getError());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the SDK failure message through setError so that the retryLoad call that follows can
     * read it back with getError.
     */
    public static void reportLoadFailure(RewardVideoAdSource source, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        source.setError(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the playCompletion log line.
     */
    public static String getPlayCompleteLogTag(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = source.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the listener that onAdSkip calls onSkippedVideo on, after checking it through
     * getSkipCheckListener.
     */
    public static AdEventListener3 getSkipListener(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = source.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the error line written in onAdFailed.
     */
    public static String getFailLogTag(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = source.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the listener that onAdClose null-checks before it calls onAdClosed through
     * getAdCloseListener.
     */
    public static AdEventListener3 getCloseListener(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = source.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener that onAdShow calls onAdRequested on, after its null check.
     */
    public static AdEventListener3 getShowListener(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = source.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener that onVideoDownloadSuccess null-checks before calling notifyLoaded.
     */
    public static AdEventListener3 getDownloadCheckListener(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = source.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener that onAdClick null-checks before it forwards the click.
     */
    public static AdEventListener3 getClickCheckListener(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = source.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the onVideoDownloadSuccess log line.
     */
    public static String getDownloadLogTag(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = source.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag for the onAdClick log line.
     */
    public static String getClickLogTag(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = source.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the base listener; the callbacks in doLoad do not call this getter.
     */
    public static AdEventListener3 getDownloadListener(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = source.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener that playCompletion calls onAdRewarded on.
     */
    public static AdEventListener3 getPlayCompleteListener(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = source.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the bid price through setEcpm. onVideoDownloadSuccess calls it with the parsed ECPM
     * level, boxed as a Double, before the load is reported.
     */
    public static void reportEcpm(RewardVideoAdSource source, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        source.setEcpm(ecpm);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the download-failure message through setError; handleVideoDownloadFailure then reads
     * it back through getError.
     */
    public static void reportVideoError(RewardVideoAdSource source, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        source.setError(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener that onAdClick calls onAdClicked on.
     */
    public static AdEventListener3 getClickListener(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = source.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same steps as retryLoad: it reports the stored error through notifyLoadFailed.
     * onVideoDownloadFailed calls it right after reportVideoError.
     */
    public static void handleVideoDownloadFailure(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        source.notifyLoadFailed(source.getError());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the onAdShow log line.
     */
    public static String getShowLogTag(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = source.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045893L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the listener that onAdClose calls onAdClosed on.
     */
    public static AdEventListener3 getAdCloseListener(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = source.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the SDK ad field. It is null before doLoad, which is why onAdShow checks it before
     * it reports the bidding win.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = source.rewardVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Returns the listener that onAdShow null-checks before it calls onAdRequested.
     */
    public static AdEventListener3 getShowCheckListener(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = source.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the error line written in onVideoDownloadFailed.
     */
    public static String getDownloadFailLogTag(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = source.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the listener that onAdSkip null-checks.
     */
    public static AdEventListener3 getSkipCheckListener(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = source.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the onAdSkip log line.
     */
    public static String getSkipLogTag(RewardVideoAdSource source) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = source.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    @Override
    public Object getAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks two levels of fields by reflection: it reads one field of the SDK ad, then a field
        // of the object it got back, and returns that inner object. The field names come from
        // StringDecoder.decode, and any reflection failure leaves through the declared Throwable.
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045893L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public void doLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The callback object is created before the ad is configured, but the SDK calls it only
        // after load has been called at the end of this method. The last constructor argument is
        // passed as false.
        RewardVideoAd rewardVideoAd = new RewardVideoAd(this.context, this.codeId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                // A click is logged and then passed on as onAdClicked. When no listener is set,
                // the click is only logged.
                DebugLog3.logInfo(RewardVideoAdSource.getClickLogTag(RewardVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdSource.getClickCheckListener(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.getClickListener(RewardVideoAdSource.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829045893L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float f) {
                long currentTimeMillis = System.currentTimeMillis();
                // The float argument is not used. A close is passed on as onAdClosed only when a
                // listener is set.
                DebugLog3.logInfo(RewardVideoAdSource.getCloseLogTag(RewardVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdSource.getCloseListener(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.getAdCloseListener(RewardVideoAdSource.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829045893L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // The SDK message is appended to the log line, then stored and reported in that
                // order, so notifyLoadFailed receives this failure's message rather than an
                // earlier one.
                DebugLog3.logError(RewardVideoAdSource.getFailLogTag(RewardVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                RewardVideoAdSource.reportLoadFailure(RewardVideoAdSource.this, str);
                RewardVideoAdSource.retryLoad(RewardVideoAdSource.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829045893L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs. The loader does not count as loaded until the video file download
                // finishes in onVideoDownloadSuccess.
                DebugLog3.logInfo(RewardVideoAdSource.getLoadedLogTag(RewardVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829045893L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                // When the ad is shown, the listener is told through onAdRequested, not through a
                // separate shown event.
                DebugLog3.logInfo(RewardVideoAdSource.getShowLogTag(RewardVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdSource.getShowCheckListener(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.getShowListener(RewardVideoAdSource.this).onAdRequested();
                }
                // Reports a bidding win whenever the SDK ad exists, with the ad's own ECPM level
                // as the price. This call does not check isPriceBidding.
                if (RewardVideoAdSource.getRewardVideoAd(RewardVideoAdSource.this) != null) {
                    // The debug line joins the position key, codeId and ECPM level, separated by
                    // decoded strings.
                    DebugLog3.logDebug(RewardVideoAdSource.getBidLogTag(RewardVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdSource.this.getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdSource.getCodeId(RewardVideoAdSource.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdSource.getRewardVideoAd(RewardVideoAdSource.this).getECPMLevel());
                    RewardVideoAdSource.getRewardVideoAd(RewardVideoAdSource.this).biddingSuccess(RewardVideoAdSource.getRewardVideoAd(RewardVideoAdSource.this).getECPMLevel());
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829045893L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float f) {
                long currentTimeMillis = System.currentTimeMillis();
                // The float argument is not used. The skip is passed on as onSkippedVideo when a
                // listener is set.
                DebugLog3.logInfo(RewardVideoAdSource.getSkipLogTag(RewardVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdSource.getSkipCheckListener(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.getSkipListener(RewardVideoAdSource.this).onSkippedVideo();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829045893L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean z) {
                // The flag argument is ignored, so no reward is signalled from here. The reward is
                // passed on from playCompletion instead.
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829045893L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the failure, stores a fixed decoded message as the error, and then reports
                // the load as failed using that message.
                DebugLog3.logError(RewardVideoAdSource.getDownloadFailLogTag(RewardVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoAdSource.reportVideoError(RewardVideoAdSource.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoAdSource.handleVideoDownloadFailure(RewardVideoAdSource.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829045893L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog3.logInfo(RewardVideoAdSource.getDownloadLogTag(RewardVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With price bidding on, the SDK's ECPM level string goes through parsePrice and
                // is stored by setEcpm before notifyLoaded, so the price is already set when
                // listeners hear about the load. With bidding off, no ECPM is stored here.
                if (RewardVideoAdSource.this.isPriceBidding()) {
                    RewardVideoAdSource rewardVideoAdSource = RewardVideoAdSource.this;
                    double parsePrice = rewardVideoAdSource.parsePrice(RewardVideoAdSource.getRewardVideoAd(rewardVideoAdSource).getECPMLevel());
                    RewardVideoAdSource.reportEcpm(RewardVideoAdSource.this, Double.valueOf(parsePrice));
                }
                // notifyLoaded runs only when a listener is set, so with a null listener a
                // successful download is never reported as loaded.
                if (RewardVideoAdSource.getDownloadCheckListener(RewardVideoAdSource.this) != null) {
                    notifyLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829045893L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                // Finishing playback is what grants the reward: it is passed on as onAdRewarded
                // when a listener is set.
                DebugLog3.logInfo(RewardVideoAdSource.getPlayCompleteLogTag(RewardVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdSource.getEventListener(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.getPlayCompleteListener(RewardVideoAdSource.this).onAdRewarded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829045893L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The field is assigned before any setter and before load. The callbacks read it through
        // getRewardVideoAd, and onBiddingFail and showAd read it as well.
        this.rewardVideoAd = rewardVideoAd;
        // The app id comes from the global config held by AppBootstrap.
        rewardVideoAd.setAppSid(AppBootstrap.getAppConfig().getAppId());
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // User id and extra info come from the base loader; getExtraInfo is called with true.
        this.rewardVideoAd.setUserId(getUserId());
        this.rewardVideoAd.setExtraInfo(getExtraInfo(true));
        // Request parameters come from the base loader's builder and are built fresh on each load.
        this.rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Starts the request. It does not block: success or failure arrives later through the
        // callback object above.
        this.rewardVideoAd.load();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045893L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingFail(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the loss first. The SDK is told only if doLoad has created an ad,
        // so a loader that never loaded skips the SDK report.
        super.onBiddingFail(adLoader);
        if (this.rewardVideoAd != null) {
            String priceStatus = getPriceStatus();
            // The report map is built from the AdLoader passed in and is sent to the SDK together
            // with the price status from getPriceStatus.
            HashMap buildReportMap = buildReportMap(adLoader);
            DebugLog3.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildReportMap.toString());
            this.rewardVideoAd.biddingFail(priceStatus, buildReportMap);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045893L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The type is FULL_VIDEO, which matches the class comment above (full-screen video ad),
        // even though the SDK class is a reward video.
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045893L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The activity argument is not used; the SDK shows the ad by itself. This needs doLoad to
        // have run, because rewardVideoAd is null until then.
        this.rewardVideoAd.show();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045893L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Readiness comes entirely from the base class; nothing specific to the SDK ad is checked
        // here.
        boolean isAvailable = super.isReady();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045893L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }
}
