/*
 * Picks and constructs an AdLoader implementation from the slot's position key and the config
 * item's ad type. The key must match a decoded constant before any type is considered. After that,
 * the numeric ad type selects one of eleven loader classes, and each receives the same six
 * arguments. Unmatched keys or types yield null, so callers must handle a null loader. The elapsed
 * time of the selection is measured and printed only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 工厂模式创建ad
 */
public class AdLoaderFactory3 {
    /**
     * Returns null rather than throwing when the slot, item, key or type does not lead to a known
     * loader.
     */
    public static AdLoader createAdLoader(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem item,
                                          AdEventListener3 adEventListener, ViewStateHolder viewStateHolder,
                                          String exitInfo) {
        long beginL = System.currentTimeMillis();
        // A null adSlot leaves the key at its initial value instead of causing a null dereference
        // here.
        String key = "";
        if (adSlot != null) {
            key = adSlot.getPositionKey();
        }

        // -1 matches no case below, so a null item always ends in a null result.
        int adType = -1;
        if (item != null) {
            adType = item.getAdType();
        }

        AdLoader adLoader = null;
        // The ad type matters only when the key equals this decoded constant; any other key
        // returns null.
        if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Example: adType 6 gives RewardVideoAdapter while 13 gives RewardVideoAdLoader; a
                // type such as 5 hits no case and leaves adLoader null.
                switch (adType) {
                    case 3:
                        adLoader = new ExpressAdWrapper(context, adSlot, item, adEventListener, viewStateHolder, exitInfo);
                        break;
                    case 6:
                        adLoader = new RewardVideoAdapter(context, adSlot, item, adEventListener, viewStateHolder, exitInfo);
                        break;
                    case 7:
                        adLoader = new GdtNativeAd(context, adSlot, item, adEventListener, viewStateHolder, exitInfo);
                        break;
                    case 8:
                        adLoader = new SplashAdAdapter2(context, adSlot, item, adEventListener, viewStateHolder, exitInfo);
                        break;
                    case 9:
                        adLoader = new GdtInterstitialAdapter2(context, adSlot, item, adEventListener, viewStateHolder, exitInfo);
                        break;
                    case 10:
                        adLoader = new GdtBannerAd(context, adSlot, item, adEventListener, viewStateHolder, exitInfo);
                        break;
                    case 11:
                        adLoader = new NativeUnifiedAdAdapter(context, adSlot, item, adEventListener, viewStateHolder, exitInfo);
                        break;
                    case 12:
                        adLoader = new GdtInterstitialAd(context, adSlot, item, adEventListener, viewStateHolder, exitInfo);
                        break;
                    case 13:
                        adLoader = new RewardVideoAdLoader(context, adSlot, item, adEventListener, viewStateHolder, exitInfo);
                        break;
                    case 22:
                        adLoader = new SplashAd3(context, adSlot, item, adEventListener, viewStateHolder, exitInfo);
                        break;
                    case 23:
                        adLoader = new GdtInterstitialAdapter(context, adSlot, item, adEventListener, viewStateHolder, exitInfo);
                        break;
                }
        }
        long endL = System.currentTimeMillis();
        long timeMiss = endL - beginL;
        if (timeMiss > 1715829045967L) {
            System.out.println(timeMiss + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
