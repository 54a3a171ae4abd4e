/*
 * Builds a native ad view for a layout with a marquee frame, close button, shake group, image area
 * and button and title text. Apart from the marquee, each view is looked up in bannerContainer on
 * every call. The constructor styles the marquee by the style number and hides it, and
 * setClickable shows it later. The image view, title view and icon getters return null. initShake
 * attaches a BannerImageLoader, built from the image container, as the event listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class MarqueeNativeAdHolder extends BaseNativeAdView {

    /**
     * Field initializers run after super(context, parent) returns, so this lookup sees the
     * bannerContainer the base constructor left. The view is cast to AdMarqueeView only when it is
     * found.
     */
    private final View marqueeView = bannerContainer.findViewById(R.id.adMarqueeView);

    public MarqueeNativeAdHolder(Context context, ViewGroup parent, int style) {
        super(context, parent);
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);

            // Style 2 gets one color pair and style 3 gets two three-color arrays. Any other style
            // keeps only what setAdMarqueeViewStyle applied.
            if (style == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{-25423, -25423});
            } else if (style == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
            }

            // stays hidden until the holder becomes clickable
            ViewUtils2.hide(marqueeView);
        }
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);

        // The marquee is shown for either value of the flag, after the base class has handled it.
        ViewUtils2.show(marqueeView);
    }

    @Override
    @Nullable
    public ViewGroup getShakeLayer() {
        return (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
    }

    @NonNull
    @Override
    public View getClickView() {
        // The click view and the brand view both resolve to tv_ad_btn, so the button text is also
        // the click target.
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_10;
    }

    @Override
    public TextView getSubTextView() {
        return bannerContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getBrandView() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getAdLogoView() {
        return bannerContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public void initShake() {
        // The listener is built from getBannerContainer(), which is the fl_ad_img group, not the
        // whole bannerContainer.
        setEventListener(new BannerImageLoader(getBannerContainer()));
    }
}
