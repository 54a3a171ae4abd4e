package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 文章信息流
 */
public class NativeAdBannerView extends BaseNativeAdView {

    public NativeAdBannerView(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return adView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getTitleView() {
        return adView.findViewById(R.id.news_title);
    }

    @Override
    public TextView getCtaView() {
        return null;
    }

    @Override
    public View getIconView10() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ImageView getCoverView() {
        return null;
    }

    @NonNull
    @Override
    public View getAdContainer() {
        return getBannerContainer();
    }

    @Override
    public void initShake() {
        setBannerImageLoader(new BannerImageLoader(getBannerContainer()));
    }


    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_13;
    }
}
