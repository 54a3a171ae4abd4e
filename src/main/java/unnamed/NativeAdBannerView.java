/*
 * Binds a feed-style native ad layout to the slots of BaseNativeAdView. The layout comes from
 * getLayoutId. Only the title and the image container are looked up by id inside the inherited
 * bannerContainer, and the other view getters return null. The image container also serves as the
 * click view, and initShake attaches a BannerImageLoader to it as the event listener.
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
 * 文章信息流
 */
public class NativeAdBannerView extends BaseNativeAdView {

    public NativeAdBannerView(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
    }

    @Override
    public TextView getSubTextView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.news_title);
    }

    @Override
    public TextView getBrandView() {
        return null;
    }

    @Override
    public View getCloseButton() {
        return null;
    }

    @Override
    public ImageView getAdLogoView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        // The @NonNull promise holds only while the inflated layout contains a news_single_img
        // view.
        return getBannerContainer();
    }

    @Override
    public void initShake() {
        setEventListener(new BannerImageLoader(getBannerContainer()));
    }


    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_13;
    }
}
