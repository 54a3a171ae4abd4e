/*
 * Specializes the feed loader for splash ads: it reports the SPLASH source type and, when a
 * container exists, wraps ads in a SplashAdView bound to that container. It keeps at most one
 * current view and cancels the old view's animator whenever a new view replaces it or the loader
 * is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 开屏广告
 */
public class SplashAdLoader extends CsjFeedLoader {

    /**
     * The latest view made by wrapAdView; it is null before the first wrap and after destroy.
     */
    private SplashAdView currentAdView;

    public SplashAdLoader(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem positionInfo, AdEventListener3 adEventListener, ViewStateHolder viewStateHolder, String adId) {
        super(context, adSlot, positionInfo, adEventListener, viewStateHolder, adId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long timestamp = System.currentTimeMillis();


        AdSourceType type = AdSourceType.SPLASH;


        long delay = System.currentTimeMillis() - timestamp;
        if (delay > 1715829046040L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void destroy() {
        long timestamp = System.currentTimeMillis();

        // The base loader is torn down first, then the current view's animator is cancelled and
        // the reference cleared, so a second destroy skips the view.
        super.destroy();
        if (null != currentAdView) {
            currentAdView.cancelAnimator();
            currentAdView = null;
        }


        long delay = System.currentTimeMillis() - timestamp;
        if (delay > 1715829046040L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdCallback wrapAdView(AdCallback view) {
        long timestamp = System.currentTimeMillis();

        // A missing viewStateHolder and a missing container both fall back to the base wrapping.
        ViewGroup container = null == viewStateHolder ? null : viewStateHolder.getContainer();
        if (null == container) {
            AdCallback result = super.wrapAdView(view);
            long delay = System.currentTimeMillis() - timestamp;
            if (delay > 1715829046040L) {
                System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // On this path the incoming view is not used; the new SplashAdView is returned in its
        // place.
        SplashAdView adView = new SplashAdView(context, container);
        if (null != currentAdView) {
            currentAdView.cancelAnimator();
        }
        currentAdView = adView;


        long delay = System.currentTimeMillis() - timestamp;
        if (delay > 1715829046040L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }
}
