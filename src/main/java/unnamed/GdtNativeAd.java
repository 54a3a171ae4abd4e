/*
 * Adapts one native unified ad from the com.qq.e SDK to the bidding ad base class.
 * releaseResources starts a load of a single ad. On success, the listener stores the ad as adData,
 * applies its eCPM price and extras, wraps it in a UnifiedNativeAdView kept in nativeAdData, marks
 * the load as succeeded and notifies. On an empty result or no ad, it reports failure. Later calls
 * (show, resume, destroy, bidding reports, style filling and JSON extraction) act on that stored
 * state. Most of them do nothing until a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAd extends BiddingRewardAd {

    /**
     * Null until onADLoaded receives a non-empty list. destroy, resume, both report methods and
     * fillAppInfo check for null, but reflectJsonInfo does not.
     */
    private NativeUnifiedADData adData;

    public GdtNativeAd(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem item, AdEventListener3 listener, ViewStateHolder openAt, String placementId) {
        super(context, adSlot, item, listener, openAt, placementId);
    }

    /**
     * Returns true in every case, whatever the load state.
     */
    public boolean isAvailable3() {
        {
            long start = System.currentTimeMillis();
            final boolean rt;
            rt = true;
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045963L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rt;
        }
    }

    /**
     * Always reports that a load may start, without checking whether an ad is already loaded.
     */
    @Override
    public boolean canLoad() {
        {
            long start = System.currentTimeMillis();
            final boolean rt;
            rt = true;
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045963L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rt;
        }
    }

    @Override
    public void destroy() {
        {
            long start = System.currentTimeMillis();
            // The base class is destroyed first, then the SDK ad object if a load ever succeeded.
            super.destroy();
            if (adData != null) {
                adData.destroy();
            }
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045963L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void performLoseReport() {
        {
            long start = System.currentTimeMillis();
            if (adData != null) {
                // Sends the inherited reportPrice through sendWinNotification. Nothing is sent if
                // no ad has loaded.
                adData.sendWinNotification(reportPrice);
            }
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045963L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void resume() {
        {
            long start = System.currentTimeMillis();
            super.resume();
            if (adData != null) {
                adData.resume();
            }
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045963L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void performReport(String winner, int price) {
        {
            long start = System.currentTimeMillis();
            if (adData != null) {
                // Logs the position, code id, winner and price before the SDK is notified.
                DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
                // Passes the given price, a fixed reason value of 1 and the winner string to the
                // SDK's loss notification.
                adData.sendLossNotification(
                        price,
                        1,
                        winner
                );
            }
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045963L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void fillAppInfo(NativeAdStyle29 style) {
        {
            long start = System.currentTimeMillis();
            if (adData != null) {
                // getAppMiitInfo can return null. In that case none of the four style fields are
                // set and the style keeps its earlier values.
                if (adData.getAppMiitInfo() != null) {
                    style.setVersionName(adData.getAppMiitInfo().getVersionName());
                    style.setAuthorName(adData.getAppMiitInfo().getAuthorName());
                    style.setPrivacyAgreement(adData.getAppMiitInfo().getPrivacyAgreement());
                    style.setPermissionsUrl(adData.getAppMiitInfo().getPermissionsUrl());
                }
            }
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045963L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    @Override
    public AdCallback attachStyle(AdCallback callback) {
        {
            long start = System.currentTimeMillis();
            // Only NativeAdStyle29 callbacks get the app version, author, privacy and permission
            // details. These are filled before the base class attaches the style.
            if (callback instanceof NativeAdStyle29) {
                fillAppInfo((NativeAdStyle29) callback);
            }
            AdCallback ill = super.attachStyle(callback);
            final AdCallback rt = ill;
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045963L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rt;
        }
    }

    @Override
    public Object getAdObject() throws Throwable {
        {
            long start = System.currentTimeMillis();
            // The reflected JSON becomes the ad object, so any exception from the field lookups
            // reaches the caller.
            JSONObject object = reflectJsonInfo();
            final Object rt = object;
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045963L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rt;
        }
    }

    // Reads the ad's JSON through two nested fields and a field of the superclass.
    public JSONObject reflectJsonInfo() throws Throwable {
        {
            long start = System.currentTimeMillis();
            final JSONObject rt;
            // The first lookup reads a field declared on adData's runtime class. If adData is
            // null, adData.getClass() throws a NullPointerException.
            Object fieldValue = ReflectionUtils.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Uses the runtime class of the value from the first lookup. If that value is null,
            // getClass() throws before the second lookup.
            Object nestedValue = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The last field is looked up on the superclass of the nested value's class, not on
            // the class itself. The cast throws ClassCastException if the field holds anything but
            // a JSONObject.
            rt = (JSONObject) ReflectionUtils.getFieldValue(nestedValue, nestedValue.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045963L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rt;
        }
    }

    @Override
    public void showAd(Activity activity) {
        {
            long start = System.currentTimeMillis();
            // nativeAdData is set only by a successful load. Without one, no listener is
            // installed, yet performShow still runs.
            if (nativeAdData != null) {
                // Wraps the current listener with a null second argument. The override only
                // delegates onAdRequested to the base dispatcher.
                AdEventDispatcher proxyRL = new AdEventDispatcher(listener, null) {

                    @Override
                    public void onAdRequested() {
                        {
                            long start = System.currentTimeMillis();
                            super.onAdRequested();
                            {
                                long elapsed = System.currentTimeMillis() - start;
                                if (elapsed > 1715829045962L)
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                };
                nativeAdData.setAdListener(proxyRL);
            }
            performShow(activity);
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045963L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void releaseResources() {
        {
            long start = System.currentTimeMillis();
            // Results come back through these two SDK callbacks, not from loadData.
            NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> list) {
                    {
                        long start = System.currentTimeMillis();
                        // Only the first ad is used. For example, a list of three ads keeps index
                        // 0 and ignores the other two.
                        if (list != null && !list.isEmpty()) {
                            adData = list.get(0);
                            // The bid price comes from the ad's eCPM value and eCPM level, and is
                            // applied before the wrapper view is built.
                            applyPrice(adData.getECPM(), adData.getECPMLevel());
                            applyMapExtras(adData.getExtraInfo());
                            // codeId is passed as both the third and the fifth argument. The view
                            // keeps the same listener that load events go to.
                            UnifiedNativeAdView unifiedNativeAdView = new UnifiedNativeAdView(adData, codeId, positionId, codeId, listener);
                            nativeAdData = unifiedNativeAdView;
                            // The success flag and nativeAdData are both set before any
                            // notification, so a later showAd can install its listener.
                            loadSucceeded = true;

                            // The success notice is skipped when there is no listener, while both
                            // failure paths call notifyLoadFailed without this check.
                            if (listener != null) {
                                notifyLoaded();
                            }
                        } else {
                            // A null or empty list counts as a failed load and reports whatever
                            // error is currently stored.
                            notifyLoadFailed(getError());
                        }
                        {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1715829045962L)
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    {
                        long start = System.currentTimeMillis();
                        // Records the no-fill with a tracking request that has fixed arguments
                        // before logging the SDK code and message.
                        sendTrackingRequest("", 0, 3);
                        DebugLog3.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        // notifyLoadFailed runs before setError, so the failure notice carries the
                        // previously stored error. The new code and message are stored only
                        // afterwards.
                        notifyLoadFailed(getError());
                        setError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1715829045962L)
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            };
            NativeUnifiedAD fullscreenVideoAD;
            // TextUtils.isEmpty treats both null and "" as absent, and the constructor without a
            // placement id is then used.
            if (TextUtils.isEmpty(placementId)) {
                fullscreenVideoAD = new NativeUnifiedAD(context, codeId, nativeADUnifiedListener);
            } else {
                fullscreenVideoAD = new NativeUnifiedAD(context, codeId, nativeADUnifiedListener, placementId);
            }
            // Asks the SDK for exactly one ad, which matches onADLoaded reading only the first
            // list entry.
            fullscreenVideoAD.loadData(1);
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045963L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
