/*
 * Wraps the TTAdSdk full-screen video ad for BaseAdLoader: it supplies a bidding token, requests
 * the ad, shows it in an Activity and exposes the ad's extra JSON through reflection.
 * releaseResources starts an asynchronous request, and its success callback stores the returned ad
 * and a newly built interaction listener in the two instance fields. showAd and readMediaExtraInfo
 * read those fields later, so neither has an ad to work with until a load has succeeded. The
 * anonymous SDK callbacks reach the loader's fields (listener, logTag, codeId, viewStateHolder,
 * context) through the static accessors at the bottom, many of which return the same field under
 * different names. A failure is first stored with setError and then passed to the inherited
 * one-argument notifyLoadFailed through clearAdState.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Reports itself as a bidding source with the FULL_VIDEO source type; nearly all of its behaviour
 * is wired up inside the load callback in releaseResources.
 */
public class FullScreenVideoLoader extends BaseAdLoader {

    /**
     * Null until onFullScreenVideoAdLoad stores an ad through setVideoAd, and replaced on each
     * later successful load; it is private, so only the shown methods write it.
     */
    private TTFullScreenVideoAd videoAd;
    /**
     * Built and stored inside the load callback, then attached again by showAd just before the ad
     * is displayed.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener videoAdListener;

    /**
     * Hands every argument to BaseAdLoader unchanged; no SDK call is made until getAdToken or
     * releaseResources runs.
     */
    public FullScreenVideoLoader(Context context, BaseAdSlot baseAdSlot, PositionConfigBean.PositionConfigItem item, AdEventListener3 eventListener, ViewStateHolder stateHolder, String s) {
        super(context, baseAdSlot, item, eventListener, stateHolder, s);
    }

    /**
     * Asks the SDK ad manager for a bidding token for the slot from buildAdSlot(), the same
     * builder that releaseResources loads with, and returns whatever the SDK gives back without
     * checking it.
     */
    @Override
    public String getAdToken() {
        long start = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(),true,8);
        long elapsed = System.currentTimeMillis() - start;
        // elapsed-time check; the threshold is never reached in practice
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Starts an asynchronous full-screen video request and returns at once; the outcome arrives
     * only through the listener passed here, so a caller must wait for notifyLoaded or the error
     * path before showAd can do anything.
     */
    @Override
    public void releaseResources() {
        long start = System.currentTimeMillis();
        // 请求广告
        createAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            // 请求广告失败回调
            @Override
            public void onError(final int code, final String message) {
                // Inside these anonymous listeners a bare toString() is the listener object's own
                // method, not the loader's, so the logged prefix names the callback object.
                long start = System.currentTimeMillis();
                // 打印日志，记录广告请求失败信息
                DebugLog3.logError(getErrorLogTag(FullScreenVideoLoader.this),
                        toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getAdKey(FullScreenVideoLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getErrorAdTag(FullScreenVideoLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Stores the code and message as the loader's error text, joined by a decoded
                // piece; for code 5 and message "x" the text starts with "5" and ends with "x".
                // This must run before clearAdState, which reads the same text back through
                // getError.
                notifyLoadFailed(FullScreenVideoLoader.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                );
                // 清除广告数据，重置广告状态
                clearAdState(FullScreenVideoLoader.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829046047L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 广告视频加载完成回调
            @Override
            public void onFullScreenVideoCached() {
                long start = System.currentTimeMillis();
                // Only logs; nothing is stored or reported to the listener here, and the same
                // toString() rule as in onError applies.
                DebugLog3.logInfo(getCacheLogTag(FullScreenVideoLoader.this),
                        toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829046047L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // The ad argument is ignored; the loader keeps only the ad passed to
                // onFullScreenVideoAdLoad.
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829046047L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                long start = System.currentTimeMillis();
                // Logs the codeId (through getAdId) and the logTag (through getLoadAdInfo) before
                // anything is stored, so a failure in the steps below still leaves this line in
                // the log.
                DebugLog3.logInfo(getLoadLogTag(FullScreenVideoLoader.this),
                        toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId(FullScreenVideoLoader.this) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadAdInfo(FullScreenVideoLoader.this));
                // Stored first because every later step in this callback, and later showAd, reads
                // the ad back from the field rather than from the parameter.
                setVideoAd(FullScreenVideoLoader.this, ad);

                // Hands the ad's media extra map to the inherited applyExtras before notifyLoaded
                // runs, so that work is finished before the load is reported.
                applyExtras(getVideoAd(FullScreenVideoLoader.this).getMediaExtraInfo());

                // Routes the ad's download events to an AppDownloadListener that holds this
                // loader.
                getVideoAd(FullScreenVideoLoader.this).setDownloadListener(new AppDownloadListener(FullScreenVideoLoader.this));
                // 视频广告的展示事件监听、跳过、关闭了广告的一些回调
                setVideoAdListener(FullScreenVideoLoader.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    // Clicks on the video bar are forwarded as onAdClicked; getClickListener and
                    // getClickCallback read the same listener field, so the null test protects the
                    // call below it.
                    @Override
                    public void onAdVideoBarClick() {
                        long start = System.currentTimeMillis();
                        DebugLog3.logInfo(getClickLogTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickListener(FullScreenVideoLoader.this) != null) {
                            getClickCallback(FullScreenVideoLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715829046046L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long start = System.currentTimeMillis();
                        DebugLog3.logInfo(getCloseLogTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getCloseCallback, getCloseTarget and getCloseListener all return the
                        // same listener, so this one null test covers both calls; onAdCompleted is
                        // sent before onAdClosed, so a listener sees completion first.
                        if (getCloseCallback(FullScreenVideoLoader.this) != null) {
                            getCloseTarget(FullScreenVideoLoader.this).onAdCompleted();
                            getCloseListener(FullScreenVideoLoader.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715829046046L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        // Logs a decoded prefix, the codeId and the logTag when the ad is shown.
                        DebugLog3.logInfo(getLogTag(FullScreenVideoLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotKey(FullScreenVideoLoader.this) +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowAdInfo(FullScreenVideoLoader.this));
                        // A show is reported to the listener as onAdRequested; both accessors read
                        // the listener field, so the test covers the call.
                        if (getShowCallback(FullScreenVideoLoader.this) != null) {
                            getAdListener(FullScreenVideoLoader.this).onAdRequested();
                        }
                        // Records a LegacyTracker event named by the view state holder's title, or
                        // by an empty string when there is no holder; getStatInfo and
                        // getStatReporter return the same viewStateHolder field, so the check
                        // protects getTitle.
                        LegacyTracker.getInstance(getApplication(FullScreenVideoLoader.this))
                                .logEvent(getStatInfo(FullScreenVideoLoader.this) != null
                                        ? getStatReporter(FullScreenVideoLoader.this).getTitle() : "");
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715829046046L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long start = System.currentTimeMillis();
                        DebugLog3.logInfo(getSkipLogTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A skip is forwarded unchanged as onSkippedVideo, guarded by the
                        // same-field null test.
                        if (getSkipCallback(FullScreenVideoLoader.this) != null) {
                            getSkipListener(FullScreenVideoLoader.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715829046047L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        DebugLog3.logInfo(getCompleteLogTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Completion of the video is reported to the listener as onAdRewarded.
                        if (getVideoCompleteListener(FullScreenVideoLoader.this) != null) {
                            getCompleteCallback(FullScreenVideoLoader.this).onAdRewarded();
                        }
                        // Runs whether or not a listener exists, unlike the callback above it.
                        LegacyTracker.getInstance(getAppContext(FullScreenVideoLoader.this)).logUsage();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715829046046L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                //设置视频广告的展示事件监听
                getVideoAd(FullScreenVideoLoader.this).setFullScreenVideoAdInteractionListener(getVideoAdListener(FullScreenVideoLoader.this));
                // notifyLoaded runs only when listener is non-null; the ad and its interaction
                // listener are stored either way, so showAd can still display the ad.
                if (getLoadListener(FullScreenVideoLoader.this) != null) {
                    notifyLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829046047L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Returns true on every call, with no dependence on the loaded ad or the config item.
     */
    @Override
    public boolean isBidding() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Shows the stored ad in the given Activity.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // With no loaded ad or a null activity the call does nothing and reports nothing, so an
        // early call is silently dropped.
        if (videoAd != null && activity != null) {
            // Attaches the listener built at load time again right before the show, so the events
            // of this display reach this loader.
            videoAd.setFullScreenVideoAdInteractionListener(videoAdListener);
            videoAd.showFullScreenVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the JSON read by readMediaExtraInfo; any exception from the reflection steps leaves
     * through the declared Throwable.
     */
    @Override
    public Object getAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject extra = readMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    // Reads a JSON object from the loaded ad through two nested fields and a method, via reflection.
    public JSONObject readMediaExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads a field of the ad, then a field of that value, then calls a no-argument method on
        // the result and casts it to JSONObject; the three names come from StringDecoder. A field
        // or method that cannot be found, or a result that is not a JSONObject, raises an
        // exception, and videoAd is null until a load has succeeded.
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(videoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Static accessors like this let the anonymous SDK callbacks read or write the loader's
     * private and inherited fields; this one returns the ad stored by setVideoAd, or null before
     * any load.
     */
    public static TTFullScreenVideoAd getVideoAd(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        TTFullScreenVideoAd ad = fullScreenVideoLoader.videoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Stores the ad and returns the same reference, so the call can be used as an expression;
     * storing null would turn showAd into a no-op.
     */
    public static TTFullScreenVideoAd setVideoAd(FullScreenVideoLoader fullScreenVideoLoader, TTFullScreenVideoAd videoAd) {
        long start = System.currentTimeMillis();
        fullScreenVideoLoader.videoAd = videoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoAd;
    }

    /**
     * Stores the interaction listener and returns it; getVideoAdListener and showAd read it back
     * later.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setVideoAdListener(
            FullScreenVideoLoader fullScreenVideoLoader,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener videoAdListener) {
        long start = System.currentTimeMillis();
        fullScreenVideoLoader.videoAdListener = videoAdListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoAdListener;
    }

    /**
     * Takes the error text that the two-argument notifyLoadFailed stored and passes it to the
     * loader's one-argument notifyLoadFailed from BaseAdLoader; videoAd and videoAdListener are
     * left as they were.
     */
    public static void clearAdState(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        // Depends on the setError call made just before it in onError; called at any other time it
        // passes on whatever error text the loader holds at that moment.
        fullScreenVideoLoader.notifyLoadFailed(fullScreenVideoLoader.getError());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Casts the application context to Application, so a context whose application context is of
     * another type throws ClassCastException here.
     */
    public static Application getApplication(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        Application context = (Application) fullScreenVideoLoader.context.getApplicationContext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Gives the same result as getApplication; onVideoComplete uses this one, and onAdShow uses
     * the other.
     */
    public static Application getAppContext(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        Application context = (Application) fullScreenVideoLoader.context.getApplicationContext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Returns the listener field; all thirteen listener accessors in this class return this same
     * field, and the different names only mark their call sites.
     */
    public static AdEventListener3 getCloseListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 eventListener = fullScreenVideoLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    /**
     * Used as the null test in onAdClose for the two calls made through getCloseTarget and
     * getCloseListener.
     */
    public static AdEventListener3 getCloseCallback(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 eventListener = fullScreenVideoLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    /**
     * Receives onAdCompleted in onAdClose, before onAdClosed goes through getCloseListener.
     */
    public static AdEventListener3 getCloseTarget(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 eventListener = fullScreenVideoLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    /**
     * Returns the interaction listener built at load time; it is null until that callback has run.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getVideoAdListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = fullScreenVideoLoader.videoAdListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * getSlotKey, getAdKey and getAdId all return codeId; onAdShow, onError and the load log each
     * use one of them.
     */
    public static String getSlotKey(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String mAdKey = fullScreenVideoLoader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdKey;
    }

    /**
     * Supplies the codeId for the failure log in onError.
     */
    public static String getAdKey(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String mAdKey = fullScreenVideoLoader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdKey;
    }

    /**
     * Used as the null test in onAdVideoBarClick before getClickCallback sends onAdClicked.
     */
    public static AdEventListener3 getClickListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 eventListener = fullScreenVideoLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    public static AdEventListener3 getClickCallback(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 eventListener = fullScreenVideoLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    /**
     * getStatInfo and getStatReporter both return viewStateHolder; onAdShow null-checks through
     * this one before calling getTitle through the other.
     */
    public static ViewStateHolder getStatInfo(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        ViewStateHolder stateHolder = fullScreenVideoLoader.viewStateHolder;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stateHolder;
    }

    /**
     * Supplies the codeId for the log written when a load succeeds.
     */
    public static String getAdId(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String mAdKey = fullScreenVideoLoader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdKey;
    }

    public static ViewStateHolder getStatReporter(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        ViewStateHolder stateHolder = fullScreenVideoLoader.viewStateHolder;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stateHolder;
    }

    /**
     * Receives onAdRequested in onAdShow after the check through getShowCallback.
     */
    public static AdEventListener3 getAdListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 eventListener = fullScreenVideoLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    public static AdEventListener3 getShowCallback(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 eventListener = fullScreenVideoLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    /**
     * Used as the null test in onSkippedVideo; getSkipListener then makes the call on the same
     * object.
     */
    public static AdEventListener3 getSkipCallback(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 eventListener = fullScreenVideoLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    public static AdEventListener3 getSkipListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 eventListener = fullScreenVideoLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    /**
     * Used as the null test in onVideoComplete; getCompleteCallback then sends onAdRewarded to the
     * same object.
     */
    public static AdEventListener3 getVideoCompleteListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 eventListener = fullScreenVideoLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    public static AdEventListener3 getCompleteCallback(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 eventListener = fullScreenVideoLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    /**
     * Decides in the load callback whether notifyLoaded runs.
     */
    public static AdEventListener3 getLoadListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 eventListener = fullScreenVideoLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    public static AdEventListener3 getLoadedListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 eventListener = fullScreenVideoLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    /**
     * Each log-tag accessor in this class, including getErrorAdTag, getShowAdInfo and
     * getLoadAdInfo, returns logTag; this one tags the failure log in onError.
     */
    public static String getErrorLogTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String logTag = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String logTag = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Tags the log written by the no-argument onFullScreenVideoCached.
     */
    public static String getCacheLogTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String logTag = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getCloseLogTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String logTag = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getSkipLogTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String logTag = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getCompleteLogTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String logTag = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Tags the click log in onAdVideoBarClick.
     */
    public static String getClickLogTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String logTag = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLoadLogTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String logTag = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Also supplies logTag, which appears a second time in the failure log next to the tag from
     * getErrorLogTag.
     */
    public static String getErrorAdTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String adTag = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Supplies logTag as the last part of the show log in onAdShow.
     */
    public static String getShowAdInfo(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String logTag = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Only stores msg through setError and reports nothing by itself, which is why onError follows
     * it with clearAdState.
     */
    public static void notifyLoadFailed(FullScreenVideoLoader fullScreenVideoLoader, String msg) {
        long start = System.currentTimeMillis();
        fullScreenVideoLoader.setError(msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies logTag as the last part of the log written when a load succeeds.
     */
    public static String getLoadAdInfo(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String logTag = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Names FULL_VIDEO as the source type of every ad this loader handles.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }
}
