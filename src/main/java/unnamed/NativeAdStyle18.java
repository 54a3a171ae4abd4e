/*
 * Native ad style that maps the base view's slots to children of the bannerContainer root: a
 * title, a tag image, a brand name and an image frame. The description slot reuses the title view,
 * while the close-button, main-image and icon slots return null. initShake attaches a
 * BannerImageLoader to the image frame through setEventListener, so it relies on
 * getBannerContainer finding fl_ad_img. The getters look up views on each call instead of caching
 * them, and each timing check prints only when the elapsed time exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle18 extends BaseNativeAdView {
    public NativeAdStyle18(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    @NonNull
    public View getClickView() {
        long enterTime = System.currentTimeMillis();
        // The whole bannerContainer root is the click target, not just the image frame.
        ViewGroup view = this.bannerContainer;
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long enterTime = System.currentTimeMillis();
        // The IDs looked up below must be descendants of bannerContainer, or findViewById returns
        // null for that slot.
        int layoutId = R.layout.yg_sdk_native_ad_style_18;
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long enterTime = System.currentTimeMillis();
        // Looked up again on each call; getSubTextView goes through here too, so both slots share
        // this one view.
        TextView view = this.bannerContainer.findViewById(R.id.tv_ad_title);
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getSubTextView() {
        long enterTime = System.currentTimeMillis();
        // This style has no separate description view; the title view is reused
        TextView view = getTitleView();
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdLogoView() {
        long enterTime = System.currentTimeMillis();
        ImageView view = this.bannerContainer.findViewById(R.id.iv_tag);
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long enterTime = System.currentTimeMillis();
        // Unlike the bannerContainer field, which is the root, this returns the inner fl_ad_img
        // frame that initShake hands to the image loader.
        ViewGroup group = this.bannerContainer.findViewById(R.id.fl_ad_img);
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getBrandView() {
        long enterTime = System.currentTimeMillis();
        TextView view = this.bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initShake() {
        long enterTime = System.currentTimeMillis();
        // Builds a new loader on every call, wrapping whatever getBannerContainer returns,
        // including null if fl_ad_img is absent.
        setEventListener(new BannerImageLoader(getBannerContainer()));
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long enterTime = System.currentTimeMillis();
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style supplies no close button, so callers get null and must handle it.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long enterTime = System.currentTimeMillis();
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No main image view in this style; the image frame from getBannerContainer is used
        // instead.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long enterTime = System.currentTimeMillis();
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon view either; getBrandView supplies the brand name text.
        return null;
    }


}
