/*
 * Supplies the views of a news-style ad banner to BaseBannerView. Most accessors look their view
 * up by id inside bannerContainer, which is expected to hold the layout named by getLayoutId. The
 * image view, ad label and title text view are not provided and return null. initShake attaches a
 * rounded image loader, aimed at the view from getBannerContainer, as the event listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsStyleAdView extends BaseBannerView {

    public NewsStyleAdView(Context context, ViewGroup container) {
        super(context, container);

    }

    @Override
    public View getCloseButton() {
        
        
        View rVal = bannerContainer.findViewById(R.id.close_btn);
        
        
        return rVal;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        
        
        TextView rVal = getBrandView();
        
        
        return rVal;
    }

    @Override
    public int getLayoutId() {
        
        
        int rVal = R.layout.yg_sdk_interction_style_14;
        
        
        return rVal;
    }

    @Override
    public TextView getSubTextView() {
        
        
        TextView rVal = bannerContainer.findViewById(R.id.news_info);
        
        
        return rVal;
    }

    /**
     * Returns the news_single_img child rather than bannerContainer itself, and initShake uses it
     * as the image loader's target.
     */
    @Override
    public ViewGroup getBannerContainer() {
        
        
        ViewGroup rVal = bannerContainer.findViewById(R.id.news_single_img);
        
        
        return rVal;
    }

    @Override
    public TextView getAdLabelView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        
        
        TextView rVal = bannerContainer.findViewById(R.id.news_title);
        
        
        return rVal;
    }

    @Override
    public TextView getTitleTextView() {
        return null;
    }

    @Override
    public TextView getBrandView() {
        
        
        TextView rVal = bannerContainer.findViewById(R.id.default_btn);
        
        
        return rVal;
    }

    @Override
    public ImageView getAdLogoView() {
        
        
        ImageView rVal = bannerContainer.findViewById(R.id.ad_tag);
        
        
        return rVal;
    }

    @Override
    public ImageView getIconView() {
        
        
        ImageView rVal = bannerContainer.findViewById(R.id.iv_ad_icon);
        
        
        return rVal;
    }

    /**
     * Needs bannerContainer to be set, because it reads its resources. It sets no shake handling
     * here; it only installs the loader, with image style 1, as the event listener.
     */
    @Override
    public void initShake() {
        
        
        // Image loader for the banner container, sized by the style's corner dimension
        int round = bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // Both corner values take the same dimension, and the last two arguments are zero.
        BannerImageLoader imageLoader = new BannerImageLoader(getBannerContainer(), round, round, 0, 0);
        imageLoader.setImageStyle(1);
        setEventListener(imageLoader);
        
    }
}
