/*
 * Loads one Baidu express feed ad through the SDK's native manager and, once it has rendered,
 * places its view in the container held by the view-state holder. doLoad starts an asynchronous
 * request whose listener keeps the first returned response in expressResponse, sets the eCPM from
 * it when price bidding is on, attaches an interaction listener and calls render. Render success
 * is the point where the loader reports a load through notifyLoaded. Every failure path (native
 * fail, empty list, no ad, render fail) first stores an error string with setError and then passes
 * getError to notifyLoadFailed. showAd and onBiddingFail act on the stored response, so they only
 * do work after a load has stored one, and the static accessors let the anonymous callbacks reach
 * the loader's fields and inherited methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed ad loader backed by Baidu express responses.
 */
public class BaiduFeedAdLoader extends BaseAdLoader2 {

    /**
     * Compared with the response's getStyleType in showAd. A response whose style equals 0x29 gets
     * a width of three quarters of the screen, and any other style fills the container's width.
     */
    private static final int FEED_STYLE_TYPE = 0x29;

    /**
     * The first response from the latest non-empty onNativeLoad, and null before that. It is
     * written only through setExpressResponse. An empty or failed load leaves the previous value
     * in place, and a new non-empty load replaces it.
     */
    private ExpressResponse expressResponse;

    /**
     * One manager per loader, bound in the constructor to the positionId it sees at that moment.
     * Every doLoad reuses it.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem sourcePosition,
                             AdEventListener3 adListener, ViewStateHolder viewStateHolder, String adId) {
        super(context, adSlot, sourcePosition, adListener, viewStateHolder, adId);
        // Runs after the super call, so it reads positionId as the base constructor left it. The
        // manager keeps the id it was built with, even if positionId changes later.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The result is fixed, so this loader always reports itself as a feed source.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }



    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Readiness comes entirely from the base class. Nothing here checks whether
        // expressResponse is set or whether the SDK still reports the ad as available.
        boolean available = super.isReady();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Must follow a load that stored a response. Any of three guards failing reports error -100
     * through notifyError: a missing response, a response the SDK reports as no longer available,
     * or a missing container or ad view. In those cases no view is added.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressResponse response = expressResponse;
        if (response != null && response.isAdAvailable()) {
            View adView = expressResponse.getExpressAdView();
            if (viewStateHolder.getContainer() != null && adView != null) {
                ViewGroup.LayoutParams layoutParams;
                // Integer arithmetic multiplies before dividing. A 1080 px screen gives 1080 * 3 /
                // 4 = 810 px, and a 1081 px screen gives 3243 / 4 = 810 px. The height stays
                // WRAP_CONTENT in both branches.
                if (expressResponse.getStyleType() == FEED_STYLE_TYPE) {
                    layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Binds the Activity passed to showAd to the response before the view is attached,
                // so the SDK's interactions for this view use that Activity.
                expressResponse.bindInteractionActivity(activity);
                // addView is called again on every showAd. Calling it twice with the same view
                // adds a view that already has a parent, which the Android ViewGroup rejects.
                viewStateHolder.getContainer().addView(adView, layoutParams);
            } else {
                // Covers the case where a usable response exists but there is no container or the
                // SDK returned no view. It uses the same -100 code as the missing-response branch
                // below.
                notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value of one field of the stored response, read by reflection through
     * ReflectUtils with a decoded field name. The method declares Throwable, so a failed
     * reflective lookup reaches the caller as an exception instead of a null result.
     */
    @Override
    public Object getAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object info = ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public void doLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request parameters come entirely from the base builder, and this loader adds nothing
        // to them.
        RequestParameters requestParameters = buildRequestParameters().build();
        // Sets the app id from the global config on the manager before loadExpressAd, so the
        // request carries it. The config must therefore be set up before any load starts.
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getAppId());
        // Returns at once. The outcome arrives later through exactly one of onNativeLoad,
        // onNativeFail or onNoAd. After onNativeLoad, render adds the render callbacks.
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {

            // Logs only. Closing the landing page changes no loader state.
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog3.logInfo(readSourceId(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829045906L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String error = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog3.logError(readAdId(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // The error must be stored before finishLoad, because finishLoad reads it back
                // through getError. Swapping the two calls would report whatever error was stored
                // earlier.
                setNativeFailError(BaiduFeedAdLoader.this, error);
                finishLoad(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829045906L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> adList) {
                long currentTimeMillis1 = System.currentTimeMillis();
                DebugLog3.logInfo(readCodeIdForLoad(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure. The method returns before touching
                // expressResponse, so showAd would still see the response from an earlier load, if
                // any.
                if (adList == null || adList.size() == 0) {
                    setEmptyListError(BaiduFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    runLoadFinish(BaiduFeedAdLoader.this);
                    long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (elapsed1 > 1715829045906L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept, and any further entries in the list are
                // dropped.
                setExpressResponse(BaiduFeedAdLoader.this, adList.get(0));
                // When the slot bids by price, the SDK's eCPM level string goes through parsePrice
                // and is stored as this loader's eCPM before render. Bidding logic elsewhere can
                // then compare it while rendering is still under way.
                if (isPriceBidding()) {
                    double price = parsePrice(getExpressResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    updateEcpm(BaiduFeedAdLoader.this, price);
                }
                // The listener is attached before render on the next statement, so the render
                // success and failure callbacks are sure to reach it.
                getExpressResponse(BaiduFeedAdLoader.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog3.logError(readCodeIdForClick(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (readCallbackForClick(BaiduFeedAdLoader.this) != null) {
                            readCallbackForClickFail(BaiduFeedAdLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715829045905L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog3.logError(readCodeId(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (readCallbackForRender(BaiduFeedAdLoader.this) != null) {
                            readAdListener(BaiduFeedAdLoader.this).onAdRequested();
                        }
                        if (getExpressResponse(BaiduFeedAdLoader.this) != null) {
                            DebugLog3.logDebug(readCodeIdForBid(BaiduFeedAdLoader.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + readAppId(BaiduFeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getExpressResponse(BaiduFeedAdLoader.this).getECPMLevel());
                            // The winning price passed to biddingSuccess is the response's own
                            // getECPMLevel, the same level that parsePrice turned into the eCPM
                            // during load.
                            getExpressResponse(BaiduFeedAdLoader.this).biddingSuccess(getExpressResponse(BaiduFeedAdLoader.this).getECPMLevel());
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715829045905L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String reason, int message) {
                        long currentTimeMillis = System.currentTimeMillis();
                        String error = message + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                        DebugLog3.logError(readCodeIdForFail(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                        // Storing before runLoadError matters, because runLoadError reads the
                        // error back through getError.
                        setRenderError(BaiduFeedAdLoader.this, error);
                        runLoadError(BaiduFeedAdLoader.this);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715829045905L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog3.logError(readCodeIdForRender(BaiduFeedAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                        if (readCallback(BaiduFeedAdLoader.this) != null) {
                            notifyLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715829045905L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog3.logError(readCodeIdForUnion(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715829045905L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Starts rendering the stored response. Its outcome comes back through
                // onAdRenderSuccess or onAdRenderFail on the listener attached above.
                getExpressResponse(BaiduFeedAdLoader.this).render();
                long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsed1 > 1715829045906L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String error = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog3.logError(readPositionId(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                setLoadError(BaiduFeedAdLoader.this, error);
                runFallback(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829045906L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog3.logInfo(readCodeIdForDownloadFail(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829045906L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog3.logInfo(readCodeIdForDownloadOk(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829045906L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingFail(AdLoader winBidder) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onBiddingFail(winBidder);
        if (expressResponse != null) {
            // The status code and the map built from the winning bidder go to biddingFail exactly
            // as logged on the line before.
            String code = getPriceStatus();
            HashMap winInfo = buildReportMap(winBidder);
            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + winInfo.toString());
            expressResponse.biddingFail(code, winInfo);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Static accessors used by the SDK callbacks.

    public static String readPositionId(BaiduFeedAdLoader loader) {
        // Despite the name, returns the loader's logTag. onNoAd uses it as its log tag.
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the listener field. onAdRenderSuccess checks it for null before calling
     * notifyLoaded.
     */
    public static AdEventListener3 readCallback(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag. onAdExposed logs with it.
     */
    public static String readCodeId(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the stored response, which is null until the first non-empty onNativeLoad. Callers
     * after the load can rely on a value, and onAdExposed still checks for null.
     */
    public static ExpressResponse getExpressResponse(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressResponse response = loader.expressResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Writes the field and returns the same argument. The return value is ignored by the one
     * caller, onNativeLoad.
     */
    public static ExpressResponse setExpressResponse(BaiduFeedAdLoader loader, ExpressResponse expressResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.expressResponse = expressResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressResponse;
    }

    public static AdEventListener3 readCallbackForLoad(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Like the other readCodeId accessors, returns logTag. The variants differ only in which
     * callback uses them, here onAdRenderSuccess.
     */
    public static String readCodeIdForRender(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the listener field, used by onAdExposed as the null check guarding onAdRequested.
     */
    public static AdEventListener3 readCallbackForRender(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, used when logging clicks.
     */
    public static String readCodeIdForClick(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the same listener field as readCallbackForClickFail, so the click guard and the
     * click call see one object.
     */
    public static AdEventListener3 readCallbackForClick(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 readCallbackForClickFail(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String readCodeIdForDownloadFail(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String readCodeIdForDownloadOk(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String readCodeIdForUnion(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores a render error through the inherited setError, and runLoadError then reads it back.
     * Each failure path overwrites any earlier error.
     */
    public static void setRenderError(BaiduFeedAdLoader loader, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setError(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports failure with whatever error is currently stored, so the matching setter must run
     * first.
     */
    public static void runLoadError(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed(loader.getError());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String readCodeIdForFail(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the no-ad error that runFallback reports.
     */
    public static void setLoadError(BaiduFeedAdLoader loader, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setError(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Behaves like runLoadError, finishLoad and runLoadFinish, calling notifyLoadFailed with the
     * stored error.
     */
    public static void runFallback(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed(loader.getError());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String readCodeIdForLoad(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used on the empty-list path right after setEmptyListError, and it reports that stored error.
     */
    public static void runLoadFinish(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed(loader.getError());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener field. onAdExposed calls onAdRequested through it.
     */
    public static AdEventListener3 readAdListener(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, used by onLpClosed.
     */
    public static String readSourceId(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String readCodeIdForBid(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag, used by onNativeFail for its error log.
     */
    public static String readAdId(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reports the error that setNativeFailError stored just before it.
     */
    public static void finishLoad(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed(loader.getError());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId, which is also the id the native manager was built with. onAdExposed puts
     * it into its bid-success log line.
     */
    public static String readAppId(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = loader.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Stores the native-fail error that finishLoad reports.
     */
    public static void setNativeFailError(BaiduFeedAdLoader loader, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setError(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the empty-list error text before runLoadFinish reports it.
     */
    public static void setEmptyListError(BaiduFeedAdLoader loader, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setError(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a boxed Double, so the primitive from parsePrice is autoboxed at the call, and it
     * hands the value to the inherited setEcpm. It is only called when price bidding is on.
     */
    public static void updateEcpm(BaiduFeedAdLoader loader, Double price) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setEcpm(price);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
