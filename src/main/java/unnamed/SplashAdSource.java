/*
 * Loader that passes all constructor arguments straight to ExpressInterstitialAdLoader and reports
 * SPLASH as its ad source type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdSource extends ExpressInterstitialAdLoader {

    public SplashAdSource(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem mPositionConfigItem,
                          AdEventListener3 adEventListener, ViewStateHolder adLoaderStateHolder, String isBidding) {
        super(context, adSlot, mPositionConfigItem, adEventListener, adLoaderStateHolder, isBidding);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // 开始统计执行时间
        long attResWs = System.currentTimeMillis();
        // The finally block runs after the return value is chosen. It measures elapsed
        // milliseconds and prints them with a decoded suffix only when they exceed the fixed
        // threshold.
        try {
            return AdSourceType.SPLASH;
        } finally {
            // 结束统计执行时间
            long attResWe = System.currentTimeMillis();
            // 计算执行时间
            long attResTime = attResWe - attResWs;
            // 如果执行时间超过阈值，打印执行时间
            if (attResTime > 1715829045901L) {
                System.out.println("" + attResTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
