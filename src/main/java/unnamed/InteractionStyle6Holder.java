/*
 * Binds ad data to one banner layout style. Each getter looks up a child view by id inside the
 * view held in bannerContainer. The image and ad-logo getters return null, and initShake sets
 * nothing up. setNativeDate lets the parent bind first, then fills a second icon, title and
 * subtitle from the same binder. Every method times its own body and prints that time only when it
 * passes a fixed threshold.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle6Holder extends BaseBannerView {
    public InteractionStyle6Holder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getCloseButton() {
        // This start time and the check after the lookup form the timing wrapper that recurs in
        // every method of this class.
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = this.bannerContainer.findViewById(R.id.iv_close);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed time and a decoded suffix are printed only when the difference exceeds the
        // fixed constant; otherwise the method just returns its result.
        if (currentTimeMillis2 > 1715829046447L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046447L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style supplies no main image view, so null is returned.
        return null;
    }

    @Override
    @NonNull
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The bottom_container child serves as the click area. The lookup returns whatever
        // findViewById gives for that id in this layout.
        View findViewById = this.bannerContainer.findViewById(R.id.bottom_container);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046447L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // This resource is the layout that the other ids in this class are looked up in.
        int i = R.layout.yg_sdk_interction_style_6;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046447L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getSubTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The result is cast to TextView, so the sub_title id must name a TextView in the layout.
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.sub_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046447L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // This returns the fl_empty_ad_container child, not the bannerContainer field itself.
        ViewGroup viewGroup = (ViewGroup) this.bannerContainer.findViewById(R.id.fl_empty_ad_container);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046447L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046447L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTitleTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // This title text getter returns the view with id sceneAdSdk_count_down_close.
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.sceneAdSdk_count_down_close);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046447L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getBrandView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The brand view is the tv_view child, cast to TextView.
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.tv_view);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046447L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046447L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No ad-logo view exists in this style, so null is returned.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The icon child is cast to ImageView, so the icon id must name an ImageView.
        ImageView imageView = (ImageView) this.bannerContainer.findViewById(R.id.icon);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046447L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initShake() {
        long currentTimeMillis = System.currentTimeMillis();
        // This style has no shake setup, so only the timing check runs here.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046447L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(AdViewBinder<?> adViewBinder) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent's binding runs first. The extra views below are filled only when the binder
        // is not null.
        super.setNativeDate(adViewBinder);
        if (adViewBinder != null) {
            // The icon URL is loaded into the small icon view through the shared ImageLoader,
            // using the display options from ImageCacheLoader.
            ImageLoader.getInstance().displayImage(adViewBinder.getIconUrl(), (ImageView) this.bannerContainer.findViewById(R.id.iv_app_icon_small), ImageCacheLoader.getImageConfig());
            ((TextView) this.bannerContainer.findViewById(R.id.title_2)).setText(adViewBinder.getAdTitle());
            ((TextView) this.bannerContainer.findViewById(R.id.sub_title_2)).setText(adViewBinder.getDescription());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046447L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
