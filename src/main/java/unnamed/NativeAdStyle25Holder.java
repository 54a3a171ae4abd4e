/*
 * Fills the view slots that BaseNativeAdView asks for by looking up ids inside the inherited
 * bannerContainer root. Title, ad tag, close button and the image container come from the style 25
 * layout. The subtitle, brand and main image slots return null, so this style supplies none of
 * them. The whole root is the click target. initShake attaches a BannerImageLoader to the image
 * container with a rounded-corner radius. Every method prints its elapsed time only past a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class NativeAdStyle25Holder extends BaseNativeAdView {
    public NativeAdStyle25Holder(Context context, ViewGroup container) {
        super(context, container);
    }



    /**
     * Returns the style 25 layout resource. Each id looked up below must exist in that hierarchy,
     * or findViewById returns null.
     */
    @Override
    public int getLayoutId() {
        long methodStartTime = System.currentTimeMillis();
        int layoutRes = com.talratra.guang.R.layout.yg_sdk_native_ad_style_25;
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715829046452L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    /**
     * The field bannerContainer is the root view, not the result of getBannerContainer(), so the
     * lookup searches the whole ad view.
     */
    @Override
    public TextView getTitleView() {
        long methodStartTime = System.currentTimeMillis();
        TextView titleView = (TextView)this.bannerContainer.findViewById(com.talratra.guang.R.id.news_title);
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715829046452L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    /**
     * Returns null because style 25 has no subtitle view.
     */
    @Override
    public TextView getSubTextView() {
        long methodStartTime = System.currentTimeMillis();
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715829046452L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBrandView() {
        long methodStartTime = System.currentTimeMillis();
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715829046452L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The ad tag image fills the ad logo slot.
     */
    @Override
    public ImageView getAdLogoView() {
        long methodStartTime = System.currentTimeMillis();
        ImageView adTagView = (ImageView)this.bannerContainer.findViewById(com.talratra.guang.R.id.ad_tag);
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715829046452L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public ImageView getImageView() {
        long methodStartTime = System.currentTimeMillis();
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715829046452L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long methodStartTime = System.currentTimeMillis();
        View closeButton = this.bannerContainer.findViewById(com.talratra.guang.R.id.iv_btn);
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715829046452L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    /**
     * The local variable shadows the field. It returns the news_single_img child, while the field
     * itself stays the root.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long methodStartTime = System.currentTimeMillis();
        ViewGroup bannerContainer = (ViewGroup)this.bannerContainer.findViewById(com.talratra.guang.R.id.news_single_img);
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715829046452L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * Returns the root itself, so a tap anywhere in the ad counts as a click target.
     */
    @NonNull
    @Override
    public View getClickView() {
        long methodStartTime = System.currentTimeMillis();
        ViewGroup root = this.bannerContainer;
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715829046452L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    /**
     * The radius is read from the dimension resource named for style 15, converted by
     * getDimensionPixelSize to whole pixels. If getBannerContainer finds no news_single_img, the
     * loader receives a null container.
     */
    @Override
    public void initShake() {
        long methodStartTime = System.currentTimeMillis();
        this.setEventListener(new BannerImageLoader(this.getBannerContainer(), this.bannerContainer.getResources().getDimensionPixelSize(com.talratra.guang.R.dimen.yg_sdk_ad_style_15_corner)));
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715829046452L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
