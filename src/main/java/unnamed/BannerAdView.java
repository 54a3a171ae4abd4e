/*
 * Supplies one fixed layout resource and looks up, inside the inherited bannerContainer, the views
 * a BaseNativeAdView needs for this ad style: a title, a button-like text view, and an image
 * container. The title and button-like view are found by id, and the button-like view also serves
 * as the click target. Sub text, icon, ad logo, close button and image slots all return null, so
 * this style has none of them. initShake hands the image container to a BannerImageLoader
 * registered as the event listener. Every method wraps its body in the same elapsed-time
 * try/finally block.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdView extends BaseNativeAdView {
    public BannerAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The getters below look up R.id.sceneadsdk_default_ad_title, R.id.default_btn and
     * R.id.news_single_img inside bannerContainer, so a replacement layout has to keep those ids
     * or the lookups return null.
     */
    @Override
    public int getLayoutId() {
        // This pattern repeats in every method: it measures elapsed milliseconds and prints only
        // when they exceed a fixed threshold. The finally block runs after the return expression
        // is evaluated, so it never changes the value returned.
        long start = System.currentTimeMillis();
        try {
            return R.layout.yg_sdk_native_ad_style_21;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        try {
            return bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returning null leaves this slot empty for this style, as with the icon, ad logo, close
     * button and image getters below.
     */
    @Override
    public TextView getSubTextView() {
        long start = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The brand slot is the R.id.default_btn text view, which getClickView also returns.
     */
    @Override
    public TextView getBrandView() {
        long start = System.currentTimeMillis();
        try {
            return bannerContainer.findViewById(R.id.default_btn);
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Delegates to getBrandView, so the clickable area and the brand text are one view. Changing
     * the id in getBrandView moves both.
     */
    @NonNull
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        try {
            return getBrandView();
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getAdLogoView() {
        long start = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Unlike the inherited bannerContainer field, this returns a child found inside it by
     * R.id.news_single_img. findViewById gives null when that id is absent.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();

        try {
            return bannerContainer.findViewById(R.id.news_single_img);
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();

        try {
            return null;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();

        try {
            return null;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The loader receives the news_single_img child from getBannerContainer(), not the
     * bannerContainer field. If bannerContainer does not yet hold that view, the loader is built
     * with null.
     */
    @Override
    public void initShake() {
        long start = System.currentTimeMillis();
        try {

            setEventListener(new BannerImageLoader(getBannerContainer()));
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
