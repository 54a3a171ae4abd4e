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
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_20;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return contentView.findViewById(R.id.news_single_img);
    }

    @Override
    public ImageView getIconView() {
        return contentView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public ImageView getBannerImage() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public TextView getCtaView() {
        return null;
    }

    @Override
    public void initShake() {
        applyCornerRadius(new BannerImageLoader(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }

    @Override
    public View getCloseButton() {
        return contentView.findViewById(R.id.close_btn);
    }
}
