/*
 * Base banner ad view that routes countdown values to its title text and attaches an image loader.
 * The constructor runs initListener, which binds a ProgressTextBinder to the title view when one
 * exists; setStrokeWidth then forwards its values to that binder as countdown updates and is
 * ignored when none was bound. initShake builds a BannerImageLoader over the banner container and
 * registers it as the event listener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BaseBannerView extends NativeBannerView implements AdTextStyleTarget {

    private BannerListener bannerListener;

    public BaseBannerView(Context context, ViewGroup container) {
        super(context, container);

        initListener();
    }

    @Override
    public void setStrokeWidth(int strokeWidth) {
        if (bannerListener != null)
            bannerListener.updateCountdown(strokeWidth);
    }

    @Override
    public void setShowAdLabel(boolean showAdLabel) {

    }

    public void initListener() {
        TextView titleView = getTitleTextView();
        if (null != titleView) {
            setBannerListener(new ProgressTextBinder(titleView));
        }
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    /**
     * Zero means keep the loader's default style: initShake calls setImageStyle only for a
     * non-zero value, which comes from an override.
     */
    @ImageStyle
    public int getImageStyle() {
        return 0;
    }

    @Override
    public void initShake() {
        BannerImageLoader imageLoader = new BannerImageLoader(getBannerContainer());
        int imgStyle = getImageStyle();
        if (imgStyle != 0) {
            imageLoader.setImageStyle(imgStyle);
        }
        setEventListener(imageLoader);
    }

    @Override
    public void setNativeDate(AdViewBinder<?> nativeDate) {
        super.setNativeDate(nativeDate);
    }
}
