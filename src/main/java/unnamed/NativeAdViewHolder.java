package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Native ad view without a banner image.
 */
public class NativeAdViewHolder extends BaseNativeAdView {

    public NativeAdViewHolder(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    /**
     * The ad subtitle view.
     */
    @Override
    public TextView getSubTextView() {
        return bannerContainer.findViewById(R.id.sub_title);
    }

    /**
     * This style has no media view.
     */
    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    /**
     * The ad title view.
     */
    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.title);
    }

    /**
     * The ad action view.
     */
    @Override
    public TextView getBrandView() {
        return bannerContainer.findViewById(R.id.btn);
    }

    /**
     * The ad identifier view.
     */
    @Override
    public ImageView getAdLogoView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    /**
     * The ad icon view.
     */
    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.icon);
    }

    @Override
    public void setNativeDate(AdViewBinder<?> selfDevelopView) {
        super.setNativeDate(selfDevelopView);
    }

    /**
     * Gets the view for the close button.
     */
    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @NonNull
    @Override
    public View getClickView() {
        return getBrandView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_no_banner;
    }

    // This style has no shake effect.
    @Override
    public void initShake() {

    }
}
