/*
 * Supplies the view lookups for a native ad that uses R.layout.yg_sdk_native_ad_style_23, as
 * overrides of BaseNativeAdView. Every lookup searches the inherited bannerContainer, so the ids
 * only resolve once that container holds the views of this layout. Only the close button, the
 * title and the news_single_img group are found by id. The logo, sub-text, brand and image getters
 * return null, and the whole container serves as the click view. initShake attaches a
 * BannerImageLoader built on the news_single_img group as the event listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView extends BaseNativeAdView {

    public NewsNativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the container has no close_btn view, so callers get null
        // in that case.
        View view = this.bannerContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046452L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046452L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout offers no separate logo view, so null is returned and callers must allow for
        // that.
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        ViewGroup container;
        // The whole container is returned, not a child view, so the full ad area is handed back as
        // the click view. @NonNull holds only while bannerContainer is set.
        container = this.bannerContainer;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046452L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int n = R.layout.yg_sdk_native_ad_style_23;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046452L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The cast requires news_title to be a TextView in the layout; any other view type there
        // throws ClassCastException.
        TextView view = (TextView) this.bannerContainer.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046452L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container;
        container = this.bannerContainer;
        // Unlike getClickView, this narrows to the news_single_img child, so the result is that
        // inner group and not the whole ad. A missing id yields null, and the cast requires the
        // view to be a ViewGroup.
        container = (ViewGroup) container.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046452L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getSubTextView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046452L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The sub-text, brand and image getters all return null because this layout has no such
        // views to bind.
        return null;
    }

    @Override
    public TextView getBrandView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046452L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046452L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initShake() {
        long startTime = System.currentTimeMillis();
        // The loader is built on getBannerContainer's result, so it works on the news_single_img
        // group and not on the full container.
        this.setEventListener(new BannerImageLoader(this.getBannerContainer(), true));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046452L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }
}
