/*
 * Loads Baidu feed ads through the Baidu SDK's native manager and adapts the results to the shared
 * loader base class. doLoad sends the request, and the SDK listener sends each outcome into shared
 * state. A failure, no-fill or empty result sets an error and then reports it. A success keeps the
 * first response, records its price when price bidding is on, wraps it in a BaiduNativeAd and
 * notifies the listener. Later calls use that stored response: showAd installs a listener that
 * reports a bidding win when the ad is requested, and onBiddingFail reports a loss. The static
 * helpers take the instance as an explicit argument and read or write its inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Keeps one SDK manager for the loader's lifetime and the most recent response it returned.
 */
public class BaiduFeedAd extends BaseAdLoader2 {
    private final BaiduNativeManager baiduNativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list. onBiddingFail, showAd's bidding report
     * and getAdObject all depend on it being set first.
     */
    private NativeResponse nativeResponse;
    
    public BaiduFeedAd(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 listener, ViewStateHolder viewStateHolder, String positionId) {
        super(context, adSlot, positionConfigItem, listener, viewStateHolder, positionId);
        // codeId is read after super(...) returns, so the manager is bound to whatever slot id the
        // base constructor assigned.
        baiduNativeManager = new BaiduNativeManager(context, codeId);
    }
    
    @Override
    public void doLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // Request parameters come from the base class builder, so every load uses the same request
        // settings that the base class defines.
        RequestParameters parameters = buildRequestParameters().build();
        // The app id is set again on each load, just before loadFeedAd, so the manager always uses
        // the current value from the bootstrap configuration.
        baiduNativeManager.setAppSid(AppBootstrap.getAppConfig().getAppId());
        baiduNativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int reason, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Joins the numeric reason code and the SDK message into one string, which is used
                // both for the log and for the stored error.
                String format = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog3.logError(getPositionIdForFail(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + format);
                // The error must be stored before finishFailedLoad runs, because that helper reads
                // it back with getError() and passes it to notifyLoadFailed.
                reportLoadFailure(BaiduFeedAd.this, format);
                finishFailedLoad(BaiduFeedAd.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715829045902L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog3.logInfo(getPositionIdForLoad(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                // A null list and an empty list are handled the same way: an error is stored and
                // the load is reported as failed, the same outcome as a real failure.
                if (list == null || list.size() == 0) {
                    reportEmptyLoad(BaiduFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    
                    // Like the failure path, this relies on reportEmptyLoad having just set the
                    // error that notifyLoadFailed will receive.
                    finishEmptyLoad(BaiduFeedAd.this);
                    
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1715829045902L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                
                // Only the first response is kept and any others in the list are ignored. It must
                // be stored before the bidding and wrapping steps below, since both read it back
                // through getNativeResponse.
                setNativeResponse(BaiduFeedAd.this, list.get(0));
                
                // The price is parsed and recorded only in price-bidding mode. Otherwise the base
                // class keeps whatever ecpm it already had.
                if (BaiduFeedAd.this.isPriceBidding()) {
                    double ecpm = parsePrice(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    
                    // The parsed double is autoboxed to the Double parameter of reportEcpm, which
                    // hands it to setEcpm.
                    reportEcpm(BaiduFeedAd.this, ecpm);
                }
                
                // The wrapper is built with the loader's current context and listener and stored
                // in nativeAdData, where showAd later finds it.
                setCachedAd(BaiduFeedAd.this, new BaiduNativeAd(getContext(BaiduFeedAd.this), getNativeResponse(BaiduFeedAd.this), getListener(BaiduFeedAd.this)));
                
                // notifyLoaded is skipped when no listener is attached. The cached ad stays stored
                // either way, so a later isReady or showAd can still use it.
                if (getAdListener(BaiduFeedAd.this) != null) {
                    notifyLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715829045902L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onNoAd(int reason, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Builds the message the same way as onNativeFail, but sends it through the no-ad
                // helpers. The caller still sees it through notifyLoadFailed.
                String format = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog3.logError(getPositionIdForNoAd(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + format);
                reportNoAdMessage(BaiduFeedAd.this, format);
                finishNoAd(BaiduFeedAd.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715829045902L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // Video download results are only logged. They do not change load state or notify
                // the listener.
                DebugLog3.logInfo(getPositionIdForVideoSuccess(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715829045902L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715829045902L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // A failed video download is logged as an error but does not fail the load, since
                // the ad was already delivered through onNativeLoad.
                DebugLog3.logError(getPositionIdForNoAdCallback(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715829045902L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045902L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always returns the INTERACTION source type, whatever the request or response.
        AdSourceType type = AdSourceType.INTERACTION;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045902L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
    
    @Override
    public void onBiddingFail(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles its own bidding-failure work first. The SDK is told about the
        // loss only if a response was actually loaded.
        super.onBiddingFail(adLoader);
        
        if (nativeResponse != null) {
            // The price status and the report map both come from base-class helpers. The map is
            // built from the loader that won, which is passed in as adLoader.
            String priceStatus = getPriceStatus();
            
            HashMap buildReportMap = buildReportMap(adLoader);
            
            DebugLog3.logDebug(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildReportMap.toString());
            // Sends the loss report to the SDK object that made the bid, so that response can
            // account for the lost auction.
            nativeResponse.biddingFail(priceStatus, buildReportMap);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045902L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // When nothing has loaded, nativeAdData is null and no listener is installed, but
        // performShow below is still called.
        if (nativeAdData != null) {
            // The wrapper was built with the loader's context at load time. Switching to the
            // showing activity lets it use an Activity context during display.
            if (nativeAdData instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAdData).setContext(activity);
            }
            
            // Wraps the existing listener so that every event is still forwarded through the
            // dispatcher and one bidding step is added when the ad is requested.
            nativeAdData.setAdListener(new AdEventDispatcher(listener, null) {
                @Override
                public void onAdRequested() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Forwards the event first, then reports the bidding win.
                    super.onAdRequested();
                    
                    // The win is reported only in price-bidding mode and only when a response
                    // exists. It uses the response's own ECPM level as the winning price, so the
                    // price sent matches what the SDK quoted.
                    if (BaiduFeedAd.this.isPriceBidding() && BaiduFeedAd.getNativeResponse(BaiduFeedAd.this) != null) {
                        DebugLog3.logDebug(BaiduFeedAd.getPositionIdForShow(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.getSlotId(BaiduFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        
                        BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).biddingSuccess(BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1715829045902L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        
        // Display is left to the base class. This override only prepares the wrapper and its
        // listener before that call.
        performShow(activity);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045902L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Readiness is decided entirely by the base class. This override adds nothing but the
        // timing check.
        boolean available = super.isReady();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045902L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }
    
    // Reads an internal field of the loaded response by reflection
    @Override
    public Object getAdObject() throws Throwable {
        // Declared to throw Throwable, so any error from the reflective lookup goes to the caller
        // and is not caught here.
        long currentTimeMillis = System.currentTimeMillis();
        Object info = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045902L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
    
    /**
     * Gives the anonymous SDK listener the loader's listener so that it can be passed into the
     * BaiduNativeAd wrapper.
     */
    public static AdEventListener3 getListener(BaiduFeedAd adEventListener3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adEventListener3.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045903L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * Stores the wrapper as the loader's cached ad and returns the same object, so a caller can
     * chain on the assignment.
     */
    public static AdViewBinder setCachedAd(BaiduFeedAd simpleAdViewBinder, AdViewBinder adViewBinder) {
        long currentTimeMillis = System.currentTimeMillis();
        simpleAdViewBinder.nativeAdData = adViewBinder;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045903L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adViewBinder;
    }
    
    /**
     * Sets the error but does not report it. finishNoAd must follow so that the listener hears
     * about it.
     */
    public static void reportNoAdMessage(BaiduFeedAd baiduFeedAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd.setError(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045903L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static String getPositionIdForNoAd(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = baiduFeedAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045903L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }
    
    /**
     * Takes a boxed Double and passes it unchanged to setEcpm.
     */
    public static void reportEcpm(BaiduFeedAd baiduFeedAd, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd.setEcpm(d);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045903L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Reports whatever error is currently stored. If called without a preceding setError, the
     * listener gets the earlier value.
     */
    public static void finishFailedLoad(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd.notifyLoadFailed(baiduFeedAd.getError());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045903L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static String getPositionIdForFail(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = baiduFeedAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045903L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }
    
    /**
     * Does the same work as finishFailedLoad. Only the call site differs, so the empty-result path
     * reaches the listener the same way as a real failure.
     */
    public static void finishEmptyLoad(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd.notifyLoadFailed(baiduFeedAd.getError());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045903L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static String getPositionIdForNoAdCallback(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = baiduFeedAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045903L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }
    
    /**
     * Does the same work as finishFailedLoad and finishEmptyLoad, reporting the stored error
     * through notifyLoadFailed.
     */
    public static void finishNoAd(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd.notifyLoadFailed(baiduFeedAd.getError());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045903L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static String getPositionIdForShow(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = baiduFeedAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045903L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }
    
    /**
     * Stores the combined reason-and-message string from onNativeFail as the loader's error.
     */
    public static void reportLoadFailure(BaiduFeedAd baiduFeedAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd.setError(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045903L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static String getPositionIdForVideoSuccess(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = baiduFeedAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045903L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }
    
    /**
     * Returns the loader's base context, which BaiduNativeAd is built with at load time before
     * showAd replaces it with the activity.
     */
    public static Context getContext(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = baiduFeedAd.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045903L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }
    
    public static String getPositionIdForLoad(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = baiduFeedAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045902L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }
    
    /**
     * Read by the SDK callbacks and the show listener. It returns null until onNativeLoad has
     * stored a response, so callers check for null where that matters.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAd.nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045903L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }
    
    /**
     * Returns the stored response, matching the chaining style of setCachedAd.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd baiduFeedAd, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd.nativeResponse = nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045903L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }
    
    /**
     * Stores the error for an empty or null result list so that finishEmptyLoad can report it.
     */
    public static void reportEmptyLoad(BaiduFeedAd baiduFeedAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd.setError(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045903L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns the slot id the SDK manager was built with, used here only in the bidding-success
     * log line.
     */
    public static String getSlotId(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = baiduFeedAd.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045903L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }
    
    /**
     * Reads the same listener field as getAdListener and getListener. None of the code shown here
     * calls this method.
     */
    public static AdEventListener3 getListenerForLoaded(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = baiduFeedAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045903L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * onNativeLoad uses this as a null check to decide whether notifyLoaded is called.
     */
    public static AdEventListener3 getAdListener(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = baiduFeedAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829045903L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
