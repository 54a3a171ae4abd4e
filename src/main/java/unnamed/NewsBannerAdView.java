/*
 * Supplies the layout and child views for a news-style native ad, finding each view by ID inside
 * bannerContainer, which comes from the base class. The logo, subtext, brand and image getters
 * return null, so this layout offers only a title, a click area, a close button and a single-image
 * container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsBannerAdView extends BaseNativeAdView {


    public NewsBannerAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getAdLogoView() {
        return null;
    }

    /**
     * Marked NonNull, so the news_info view must be present in the layout returned by getLayoutId.
     */
    @NonNull
    @Override
    public View getClickView() {
        return bannerContainer.findViewById(R.id.news_info);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_14;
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
    public ImageView getImageView() {
        return null;
    }

    @Override
    public void initShake() {
        // The single-image container is passed to BannerImageLoader as the event listener.
        // getBannerContainer looks the view up on every call, so it yields null unless
        // bannerContainer already holds a view with that ID.
        setEventListener(new BannerImageLoader(getBannerContainer()));
    }
}
