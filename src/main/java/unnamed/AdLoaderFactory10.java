/*
 * Picks and constructs one AdLoader implementation for an ad position. The slot's position key is
 * first matched against a single decoded key. Only on a match does the config item's ad type
 * choose among fourteen loader classes, each built from the same six arguments. Any other key, an
 * unlisted ad type, or a null slot or config item yields null, so callers must check the result.
 * The call is wrapped in a timing check that prints the elapsed milliseconds only when they exceed
 * a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory10 {
    /**
     * Returns a new loader on each call, and passes every argument through unchanged, including a
     * null context, listener, holder or request id.
     */
    public static AdLoader createLoader(Context context, BaseAdSlot baseAdSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adEventListener3, ViewStateHolder adConfig2, String adRequestId) {
        long startTime1715829045913 = System.currentTimeMillis();

        AdLoader splashAdLoader = null;
        // A null slot becomes the empty key, whose hash code is 0, so the outer switch gets -1 and
        // the method returns null.
        String positionKey = baseAdSlot != null ? baseAdSlot.getPositionKey() : "";
        // The value -1 matches no inner case, so a null config item also gives null.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

        // Because of the short-circuit, the hash comparison skips the decode and equals call for
        // almost every key, while equals still rules out a hash collision. A match maps to 0;
        // everything else maps to -1, which has no case.
        switch (positionKey.hashCode() == 93498907 && positionKey.equals(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                )) ? 0 : -1) {
            case 0:
                // Ad types 2 through 15 each map to exactly one loader class, and any other type
                // leaves the result null. For example, a config item with ad type 7 gets a
                // BaiduBannerLoader.
                switch (adType) {
                    case 2:
                        splashAdLoader = new SplashAdAdapter(context, baseAdSlot, positionConfigItem, adEventListener3, adConfig2, adRequestId);
                        break;
                    case 3:
                        splashAdLoader = new BaiduFeedAd2(context, baseAdSlot, positionConfigItem, adEventListener3, adConfig2, adRequestId);
                        break;
                    case 4:
                        splashAdLoader = new BaiduFeedAd3(context, baseAdSlot, positionConfigItem, adEventListener3, adConfig2, adRequestId);
                        break;
                    case 5:
                        splashAdLoader = new BaiduNativeFeedAdapter(context, baseAdSlot, positionConfigItem, adEventListener3, adConfig2, adRequestId);
                        break;
                    case 6:
                        splashAdLoader = new RewardVideoAdLoader2(context, baseAdSlot, positionConfigItem, adEventListener3, adConfig2, adRequestId);
                        break;
                    case 7:
                        splashAdLoader = new BaiduBannerLoader(context, baseAdSlot, positionConfigItem, adEventListener3, adConfig2, adRequestId);
                        break;
                    case 8:
                        splashAdLoader = new BaiduFeedAd(context, baseAdSlot, positionConfigItem, adEventListener3, adConfig2, adRequestId);
                        break;
                    case 9:
                        splashAdLoader = new BaiduFeedAdLoader(context, baseAdSlot, positionConfigItem, adEventListener3, adConfig2, adRequestId);
                        break;
                    case 10:
                        splashAdLoader = new ExpressInterstitialAdLoader(context, baseAdSlot, positionConfigItem, adEventListener3, adConfig2, adRequestId);
                        break;
                    case 11:
                        splashAdLoader = new RewardVideoAdSource(context, baseAdSlot, positionConfigItem, adEventListener3, adConfig2, adRequestId);
                        break;
                    case 12:
                        splashAdLoader = new BaiduFeedAdLoader2(context, baseAdSlot, positionConfigItem, adEventListener3, adConfig2, adRequestId);
                        break;
                    case 13:
                        splashAdLoader = new BaiduFeedAdLoader3(context, baseAdSlot, positionConfigItem, adEventListener3, adConfig2, adRequestId);
                        break;
                    case 14:
                        splashAdLoader = new FullVideoAdLoader(context, baseAdSlot, positionConfigItem, adEventListener3, adConfig2, adRequestId);
                        break;
                    case 15:
                        splashAdLoader = new SplashAdSource(context, baseAdSlot, positionConfigItem, adEventListener3, adConfig2, adRequestId);
                        break;
                }
        }

        long currentTime1715829045913 = System.currentTimeMillis() - startTime1715829045913;

        // The print only runs when the measured duration exceeds this constant, so the timing
        // never changes the returned loader.
        if (currentTime1715829045913 > 1715829045913L) {
            System.out.println(currentTime1715829045913 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }

        return splashAdLoader;
    }
}
