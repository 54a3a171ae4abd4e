/*
 * Builds the ad loader for a slot from its position key and the configured ad type. Only one
 * position key is served, and ad types 1 to 5 each map to their own adapter class, all built from
 * the same six arguments. Any other key or type leaves the result null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 {

    public static AdLoader createAdLoader(Context context, BaseAdSlot baseAdSlot,
                                          PositionConfigBean.PositionConfigItem positionConfigItem,
                                          AdEventListener3 adEventListener,
                                          ViewStateHolder infoStream, String requestId) {
        // Stays null unless both the key check and a type case match, so callers must handle a
        // null loader.
        AdLoader mAdLoader = null;

        // A null slot yields an empty key and a null config yields type -1; neither check
        // dereferences null.
        String positionKey = baseAdSlot != null ? baseAdSlot.getPositionKey() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

        // only the one supported position key yields a loader
        if (positionKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // For example, adType 4 creates KuaishouFullScreenAd, while -1, 0 or 6 fall through to
            // default and return null.
            switch (adType) {
                case 1:
                    mAdLoader = new KsSplashAdAdapter(context, baseAdSlot,
                            positionConfigItem, adEventListener, infoStream, requestId);
                    break;
                case 2:
                    mAdLoader = new KsInterstitialAdapter(context, baseAdSlot,
                            positionConfigItem, adEventListener, infoStream, requestId);
                    break;
                case 3:
                    mAdLoader = new KsDrawAdWrapper(context, baseAdSlot,
                            positionConfigItem, adEventListener, infoStream, requestId);
                    break;
                case 4:
                    mAdLoader = new KuaishouFullScreenAd(context, baseAdSlot,
                            positionConfigItem, adEventListener, infoStream, requestId);
                    break;
                case 5:
                    mAdLoader = new RewardVideoAdAdapter2(context, baseAdSlot,
                            positionConfigItem, adEventListener, infoStream, requestId);
                    break;
                default:
                    break;
            }
        }

        return mAdLoader;
    }

}
