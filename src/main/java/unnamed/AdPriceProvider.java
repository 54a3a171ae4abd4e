/*
 * Reports an ad's price for some loaders: for ad types 6 and 4, loadAd passes the loader's eCPM to
 * RevenueTracker.withDecimal, and that callback logs the loader id and the decimal, then hands the
 * decimal's string to the caller's MessageCallback. setMessageCallback does not store the
 * callback, so the callback that receives the price is always the one passed to loadAd.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPriceProvider implements AdLoaderListener2 {
    /**
     * Tag shared by both debug lines written in the withDecimal callback.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void setMessageCallback(AdLoaderListener2.MessageCallback messageCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046360L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getStatusCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046360L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed value, independent of any loader or call made on this object.
        return 7;
    }

    @Override
    public void loadAd(AdLoader adLoader, final AdLoaderListener2.MessageCallback messageCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader returns at once, so messageCallback is never called for it.
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046360L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adType = adLoader.getAdType();
        // For any other ad type no price is produced and messageCallback is never reached, so
        // callers must not wait on it for those types.
        if (adType == 6 || adType == 4) {
            // messageCallback is called only from inside this lambda, once withDecimal supplies
            // the converted eCPM.
            RevenueTracker.getInstance().withDecimal(adLoader.getEcpm(), decimal -> {
                long currentTimeMillis3 = System.currentTimeMillis();
                String adName = adLoader.getLoaderId();
                DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adName);
                DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());
                // The caller receives the decimal's text form, for example "1.25", not a number.
                messageCallback.onMessage(decimal.toString());
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1715829046360L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715829046360L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
