/*
 * A BaseNativeAdView style that renders from one fixed layout and exposes only an image container
 * and a click target. The title, icon, sub text, brand, image and close-button getters all return
 * null, so this style supplies none of those views. initShake attaches a BannerImageLoader built
 * from the container that getBannerContainer finds, together with a pixel size read from
 * resources. The inherited bannerContainer view itself serves as the click view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle26ViewHolder extends BaseNativeAdView {

    /**
     * bannerContainer, used throughout this class, is inherited from BaseNativeAdView rather than
     * declared here.
     */
    public NativeAdStyle26ViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long startMillis = System.currentTimeMillis();
        // The layout resource for this style, returned unchanged on every call.
        int i = R.layout.yg_sdk_native_ad_style_26;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046452L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long startMillis = System.currentTimeMillis();
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046452L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no title view.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startMillis = System.currentTimeMillis();
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046452L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no icon view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMillis = System.currentTimeMillis();
        // Searches bannerContainer for the news_single_img id. The result is null if the layout
        // has no view with that id, and the cast throws ClassCastException if that view is not a
        // ViewGroup.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046452L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getSubTextView() {
        long startMillis = System.currentTimeMillis();
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046452L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no sub text view.
        return null;
    }

    @Override
    public TextView getBrandView() {
        long startMillis = System.currentTimeMillis();
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046452L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no brand view.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startMillis = System.currentTimeMillis();
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046452L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no separate image view; images go into the container from
        // getBannerContainer instead.
        return null;
    }

    @Override
    public void initShake() {
        long startMillis = System.currentTimeMillis();
        // This relies on getBannerContainer, so the layout must already be inside bannerContainer.
        // getDimensionPixelSize converts the yg_sdk_ad_style_15_corner dimension to whole pixels
        // before it is passed in.
        setEventListener(new BannerImageLoader(getBannerContainer(), bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046452L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        long startMillis = System.currentTimeMillis();
        // Returns the whole container rather than a child view, which meets the @NonNull contract
        // as long as the base has set bannerContainer.
        ViewGroup viewGroup = bannerContainer;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046452L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public View getCloseButton() {
        long startMillis = System.currentTimeMillis();
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046452L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no close button.
        return null;
    }
}
