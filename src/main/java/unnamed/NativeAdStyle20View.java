/*
 * Layout variant 20 for native ads: it names its layout resource and finds the banner container,
 * icon and close button inside bannerContainer. Title, subtitle, image, logo and brand lookups
 * return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 原生广告样式20
 */
public class NativeAdStyle20View extends BaseNativeAdView {

    public NativeAdStyle20View(Context context, ViewGroup bannerView) {
        super(context, bannerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_20;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getSubTextView() {
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        // The whole root container is the click target rather than a single child view.
        return bannerContainer;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ImageView getAdLogoView() {
        return null;
    }

    @Override
    public TextView getBrandView() {
        return null;
    }

    @Override
    public void initShake() {
        // The listener is a BannerImageLoader built from the banner container and the style-15
        // corner dimension converted to pixels.
        setEventListener(new BannerImageLoader(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }
}
