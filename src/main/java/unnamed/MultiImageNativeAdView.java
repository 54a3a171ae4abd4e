/*
 * Binds a native ad to the yg_sdk_native_ad_style_4 layout: a title, info text, close button and a
 * row of image views. The getters look up views inside the inherited bannerContainer and return
 * null for the main image, brand and logo that this style does not use. setNativeDate lets the
 * base class bind its fields first, then fills the image row from the binder's tag list.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class MultiImageNativeAdView extends BaseNativeAdView {

    public MultiImageNativeAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Returns the bannerContainer field inherited from BaseNativeAdView; every lookup below
     * searches inside it.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046454L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * Layout resource for this style; the ids news_title, news_info, close_btn and
     * multiple_img_container are looked up by the methods below.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int yg_sdk_native_ad_style_42 = R.layout.yg_sdk_native_ad_style_4;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046454L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_42;
    }

    /**
     * Looked up on each call rather than cached, so the result always comes from the current
     * bannerContainer.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView findViewById = bannerContainer.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046454L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public TextView getSubTextView() {
        long startTime = System.currentTimeMillis();
        TextView findViewById = bannerContainer.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046454L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * Returns null: this style has no single main image, and bindImages fills the image row
     * instead.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046454L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null; this style looks up no brand view.
     */
    @Override
    public TextView getBrandView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046454L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null; this style looks up no ad logo view.
     */
    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046454L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        ViewGroup rootView1 = bannerContainer;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046454L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView1;
    }

    /**
     * findViewById returns null when the layout has no close_btn, so callers receive null rather
     * than an exception.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View findViewById = bannerContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046454L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public void setNativeDate(AdViewBinder<?> adViewBinder) {
        long startTime = System.currentTimeMillis();
        // The base class binds first, and the image row is filled only afterwards and only when
        // the layout contains multiple_img_container.
        super.setNativeDate(adViewBinder);
        LinearLayout container = bannerContainer.findViewById(R.id.multiple_img_container);
        if (container != null) {
            // getTagList supplies the image URLs, in display order.
            bindImages(container, adViewBinder.getTagList());
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046454L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void bindImages(LinearLayout container, List<String> imageUrls) {
        long startTime = System.currentTimeMillis();
        // A null or empty list hides the whole row, so images from an earlier bind on this view do
        // not stay visible.
        if (imageUrls == null || imageUrls.isEmpty()) {
            ViewUtils2.hide(container);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715829046454L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only as many images load as there are both URLs and child slots. With 5 URLs and 3
        // children, 3 images load; with 2 URLs and 3 children, the first 2 load and the third
        // child is left as it was.
        final int count = Math.min(imageUrls.size(), container.getChildCount());

        for (int i = 0; i < count; i++) {
            // Each child up to count must be an ImageView, or this cast throws ClassCastException.
            ImageView imageView = (ImageView) container.getChildAt(i);

            if (i >= container.getChildCount()) {
                imageView.setVisibility(View.INVISIBLE);
                continue;
            }

            ViewUtils2.show(imageView);

            // ImageLoader loads each URL asynchronously into its slot, using the default simple
            // display options.
            ImageLoader.getInstance().displayImage(
                    imageUrls.get(i),
                    imageView,
                    DisplayImageOptions.createSimple());
        }
        // Shown again because an earlier call with no URLs may have hidden the container.
        ViewUtils2.show(container);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046454L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
