/*
 * Loads and shows an interstitial ad through the SDK's ExpressInterstitialAd, and turns the SDK's
 * callbacks into state on the base loader and calls on the shared AdEventListener3. doLoad creates
 * the SDK ad from codeId and the configured app id, attaches a listener, sets the request
 * parameters and starts the load. Later callbacks record an error string or an eCPM on the loader
 * and pass load, click, close and exposure events on to the listener. showAd shows the ad only
 * when the SDK reports it ready, and onBiddingFail hands a lost-bid price and a report map back to
 * the SDK. The static helpers read codeId, listener or expressAd from a given loader so the
 * anonymous listener can reach them, and most methods time their own body against a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度模板插屏广告加载器
 */
public class ExpressInterstitialAdLoader extends BaseAdLoader2 {

    /**
     * Stays null until doLoad runs, and each doLoad call replaces it with a new SDK object.
     * getAdObject, showAd and onBiddingFail read it; showAd and onBiddingFail check it for null
     * first.
     */
    private ExpressInterstitialAd expressAd;

    /**
     * Passes every argument straight to BaseAdLoader2. No SDK object exists yet; it is created
     * only in doLoad.
     */
    public ExpressInterstitialAdLoader(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener3 eventListener, ViewStateHolder holder, String posId) {
        super(context, adSlot, positionConfig, eventListener, holder, posId);
    }

    /**
     * Returns the base class's readiness unchanged. It does not consult expressAd.isReady(), which
     * only showAd checks.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean isAvailable = super.isReady();
        long elapsed = System.currentTimeMillis() - start;
        // The print runs only when the measured milliseconds exceed this constant. For a body that
        // takes a few milliseconds the test is false, so the method just returns the base result.
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }

    /**
     * Chains two reflective field reads: the first reads a field of expressAd, and the second
     * reads a field of that value. A failure in either lookup leaves this method as the declared
     * Throwable, so callers must handle it.
     */
    @Override
    public Object getAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads a nested response object out of the SDK ad through reflection
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }


    /**
     * Order matters here. The SDK object is built with codeId, then given the app id, the listener
     * and the request parameters, and only then is load() called, so no result can arrive before a
     * listener is attached.
     */
    @Override
    public void doLoad() {
        long start = System.currentTimeMillis();
        expressAd = new ExpressInterstitialAd(context, codeId);
        // The app id comes from the global configuration held by AppBootstrap, not from the
        // position config passed to the constructor.
        expressAd.setAppSid(AppBootstrap.getAppConfig().getAppId());
        expressAd.setLoadListener(new ExpressInterstitialListener() {

            // A no-fill is handled in two steps. reportNoAd first stores the combined error string
            // on the loader, and reportNoAdDone then reads it back through getError. Swapping the
            // two calls would report a stale or empty error.
            @Override
            public void onNoAd(int errorCode, String message) {
                long start = System.currentTimeMillis();
                DebugLog3.logInfo(getNoAdTag(ExpressInterstitialAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With errorCode 40 and message "no fill", the stored error becomes "40no fill",
                // because the int and the String are joined with no separator.
                reportNoAd(ExpressInterstitialAdLoader.this, errorCode, message);
                reportNoAdDone(ExpressInterstitialAdLoader.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045891L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This callback, not onADLoaded, is where the load is reported as successful. In price
            // bidding the price is stored before notifyLoaded runs, so anything reacting to the
            // load can already read it.
            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                if (isPriceBidding()) {
                    // The SDK returns the eCPM level as a string, and parsePrice turns it into a
                    // double. getExpressAd returns the field assigned in doLoad before this
                    // listener was attached.
                    double price = parsePrice(getExpressAd(ExpressInterstitialAdLoader.this).getECPMLevel());
                    reportEcpm(ExpressInterstitialAdLoader.this, price);
                }
                // notifyLoaded is skipped when no listener is set, so with a null listener the
                // load is never reported as successful.
                if (getLoadListenerRef(ExpressInterstitialAdLoader.this) != null) {
                    DebugLog3.logInfo(getVideoSuccessTag(ExpressInterstitialAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045891L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. The loader is not marked as failed here; load failure reaches the base
            // loader only through onNoAd or onAdFailed.
            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                DebugLog3.logInfo(getVideoFailTag(ExpressInterstitialAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045891L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // getShowListener and getExposeListener both return the same listener field. The null
            // check therefore guards the onAdRequested call that follows it.
            @Override
            public void onADExposed() {
                long start = System.currentTimeMillis();
                DebugLog3.logInfo(getExposedTag(ExpressInterstitialAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowListener(ExpressInterstitialAdLoader.this) != null) {
                    getExposeListener(ExpressInterstitialAdLoader.this).onAdRequested();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045891L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // An exposure failure is reported through notifyError with code -100, the same code
            // showAd uses when the ad is not ready.
            @Override
            public void onADExposureFailed() {
                long start = System.currentTimeMillis();
                notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045891L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The null check and the call use two helpers that both return the listener field, so
            // onAdClicked is forwarded only when a listener exists.
            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                DebugLog3.logInfo(getClickTag(ExpressInterstitialAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerRef(ExpressInterstitialAdLoader.this) != null) {
                    getClickListener(ExpressInterstitialAdLoader.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045891L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the close to onAdClosed under the same null check on the shared listener.
            @Override
            public void onAdClose() {
                long start = System.currentTimeMillis();
                DebugLog3.logInfo(getCloseTag(ExpressInterstitialAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListenerRef(ExpressInterstitialAdLoader.this) != null) {
                    getCloseListener(ExpressInterstitialAdLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045891L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. Load success is reported by onVideoDownloadSuccess instead.
            @Override
            public void onADLoaded() {
                long start = System.currentTimeMillis();
                DebugLog3.logInfo(getLoadedTag(ExpressInterstitialAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045891L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Mirrors onNoAd: it stores codeId-free error text as the error code joined with the
            // message, then reports that stored error through notifyLoadFailed.
            @Override
            public void onAdFailed(int errorCode, String message) {
                long start = System.currentTimeMillis();
                DebugLog3.logInfo(getFailTag(ExpressInterstitialAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportAdFailed(ExpressInterstitialAdLoader.this, errorCode, message);
                reportAdFailDone(ExpressInterstitialAdLoader.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045891L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Landing-page close is only logged and is not forwarded to the listener.
            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                DebugLog3.logInfo(
                        getLpClosedTag(ExpressInterstitialAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045891L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Cache success is only logged; it does not call notifyLoaded.
            @Override
            public void onAdCacheSuccess() {
                long start = System.currentTimeMillis();
                DebugLog3.logInfo(
                        getCacheSuccessTag(ExpressInterstitialAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045891L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Cache failure is only logged; it does not fail the load.
            @Override
            public void onAdCacheFailed() {
                long start = System.currentTimeMillis();
                DebugLog3.logInfo(getCacheFailTag(ExpressInterstitialAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045891L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The parameters come from the base class builder and are set before load() so they apply
        // to this request.
        expressAd.setRequestParameters(buildRequestParameters().build());
        // The results of this call arrive through the listener attached above.
        expressAd.load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns codeId, which each log call in the listener uses as its tag. The tag helpers below
     * all return the same field.
     */
    public static String getLpClosedTag(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        String str = adLoader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getClickTag(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        String str = adLoader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the loader's listener field, which may be null. Callers compare it against null
     * before using it.
     */
    public static AdEventListener3 getClickListenerRef(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 adEventListener3 = adLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener3;
    }

    public static String getCloseTag(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        String str = adLoader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getNoAdTag(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        String str = adLoader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores errorCode followed by message as the loader's error. A null message is appended as
     * the text "null" under Java string concatenation.
     */
    public static void reportNoAd(ExpressInterstitialAdLoader adLoader, int errorCode, String message) {
        long start = System.currentTimeMillis();
        adLoader.setError(errorCode + message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must run after reportNoAd, because it forwards whatever getError returns at this moment to
     * notifyLoadFailed.
     */
    public static void reportNoAdDone(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        adLoader.notifyLoadFailed(adLoader.getError());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same listener field as getLoadListenerRef.
     */
    public static AdEventListener3 getLoadListener(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 adEventListener3 = adLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener3;
    }

    public static String getVideoFailTag(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        String str = adLoader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getVideoSuccessTag(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        String str = adLoader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used by onVideoDownloadSuccess to decide whether notifyLoaded runs.
     */
    public static AdEventListener3 getLoadListenerRef(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 adEventListener3 = adLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener3;
    }

    /**
     * Returns the loader's current SDK object, which is null if doLoad has not run on that loader.
     */
    public static ExpressInterstitialAd getExpressAd(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        ExpressInterstitialAd expressInterstitialAd = adLoader.expressAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressInterstitialAd;
    }

    /**
     * Takes a boxed Double, so the primitive price from onVideoDownloadSuccess is autoboxed at the
     * call. The value is stored on the loader through setEcpm.
     */
    public static void reportEcpm(ExpressInterstitialAdLoader adLoader, Double ecpm) {
        long start = System.currentTimeMillis();
        adLoader.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener field. onADExposed uses it only for its null check.
     */
    public static AdEventListener3 getShowListener(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 adEventListener3 = adLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener3;
    }

    public static String getExposedTag(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        String str = adLoader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLoadedTag(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        String str = adLoader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same storing rule as reportNoAd: the code's decimal digits are followed directly by the
     * message.
     */
    public static void reportAdFailed(ExpressInterstitialAdLoader adLoader, int errorCode, String message) {
        long start = System.currentTimeMillis();
        adLoader.setError(errorCode + message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getFailTag(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        String str = adLoader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getCacheSuccessTag(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        String str = adLoader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getCacheFailTag(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        String str = adLoader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the same listener field whose null check is made through getShowListener.
     */
    public static AdEventListener3 getExposeListener(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 adEventListener3 = adLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener3;
    }

    /**
     * Same as reportNoAdDone, and must likewise run after the error has been stored.
     */
    public static void reportAdFailDone(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        adLoader.notifyLoadFailed(adLoader.getError());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The close path checks nullness with this helper and calls through getCloseListener, and both
     * read the same field.
     */
    public static AdEventListener3 getCloseListenerRef(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 adEventListener3 = adLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener3;
    }

    public static AdEventListener3 getCloseListener(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 adEventListener3 = adLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener3;
    }

    /**
     * Returns the listener that onAdClick calls onAdClicked on, after the null check through
     * getClickListenerRef.
     */
    public static AdEventListener3 getClickListener(ExpressInterstitialAdLoader adLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 adEventListener3 = adLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener3;
    }

    /**
     * The base handling runs first in every case. The SDK is told about the lost bid only when
     * doLoad has created expressAd; otherwise the method stops after the base call.
     */
    @Override
    public void onBiddingFail(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        super.onBiddingFail(adLoader);
        if (expressAd != null) {
            // The price status and the report map are computed once and used both for the debug
            // log and for the biddingFail call, so the logged values match what the SDK receives.
            String price = getPriceStatus();
            HashMap tuple = buildReportMap(adLoader);
            // The debug line joins the position key, codeId, the price and the map's toString
            // under codeId as the log tag.
            DebugLog3.logDebug(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + tuple.toString());
            expressAd.biddingFail(price, tuple);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns INTERACTION as the source type for this interstitial loader.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * The ad is shown only when doLoad has created it and the SDK reports it ready. Otherwise
     * notifyError is called with -100, so a caller that shows the ad before loading finishes gets
     * an error instead of a show.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
