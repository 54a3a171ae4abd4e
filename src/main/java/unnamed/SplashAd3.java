/*
 * A GdtNativeAd that reports itself as a splash source and, when its view state holder has a
 * container, styles the ad with a SplashAdView built in that container. It keeps the last
 * SplashAdView it made, so the view's animator can be cancelled when a newer view replaces it or
 * when the ad is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd3 extends GdtNativeAd {

    private SplashAdView currentAdView;

    public SplashAd3(Context context,
                     BaseAdSlot slot,
                     PositionConfigBean.PositionConfigItem item,
                     AdEventListener3 l,
                     ViewStateHolder moduleId,
                     String defaultBg) {
        super(context, slot, item, l, moduleId, defaultBg);
    }

    @Override
    public AdCallback attachStyle(AdCallback parent) {
        long start = System.currentTimeMillis();
        // A missing holder and a holder without a container both fall back to the parent's
        // styling, and currentAdView stays as it was.
        ViewGroup container = viewStateHolder == null ? null : viewStateHolder.getContainer();
        if (container == null) {
            AdCallback ret = super.attachStyle(parent);
            long consumed = System.currentTimeMillis() - start;
            if (consumed > 1715829045957L)
                System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ret;
        }
        SplashAdView adView = new SplashAdView(this.context, container);
        // The previous view's animator is cancelled before its reference is dropped, so it does
        // not keep running once nothing here can reach it.
        if (currentAdView != null) {
            this.currentAdView.cancelAnimator();
        }
        this.currentAdView = adView;
        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1715829045957L)
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The parent callback is not used on this path; the new view itself is returned as the
        // callback.
        return adView;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType ret = AdSourceType.SPLASH;
        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1715829045957L)
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // Parent teardown runs first, and clearing the reference afterwards means a second destroy
        // finds null and skips the cancel.
        super.destroy();
        if (this.currentAdView != null) {
            currentAdView.cancelAnimator();
            this.currentAdView = null;
        }
        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1715829045957L)
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
