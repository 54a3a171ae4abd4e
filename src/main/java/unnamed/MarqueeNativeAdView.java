/*
 * A native ad view for layout yg_sdk_native_ad_style_11 that finds its parts by id inside
 * bannerContainer, which the base class provides. It also sets up an optional marquee view whose
 * colours depend on a style index. The marquee starts hidden and is shown once setClickable runs.
 * The icon, image and sub-text getters return null, so the base class gets none of those views
 * from this style. The shake setup attaches a BannerImageLoader to the fl_ad_img group returned by
 * getBannerContainer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

/**
 * 带跑马灯的信息流广告样式
 */
public class MarqueeNativeAdView extends BaseNativeAdView {

    /**
     * 跑马灯
     */
    private final View adMarqueeView;

    /**
     * bannerContainer is filled in by the super constructor, so the lookup must come after it. The
     * cast assumes any view with this id is an AdMarqueeView.
     */
    public MarqueeNativeAdView(Context context, ViewGroup adView, int nativeAdMarqueeStyleIndex) {
        super(context, adView);
        this.adMarqueeView = this.bannerContainer.findViewById(R.id.adMarqueeView);
        if (this.adMarqueeView != null) {
            ((AdMarqueeView) this.adMarqueeView).setAdMarqueeViewStyle(nativeAdMarqueeStyleIndex);
            // Index 2 gets one colour, given twice. Index 3 gets two sets of three colours. Any
            // other index gets only setAdMarqueeViewStyle.
            if (nativeAdMarqueeStyleIndex == 2) {
                ((AdMarqueeView) this.adMarqueeView).setColors(new int[]{0xFFFFCC00, 0xFFFFCC00});
            } else if (nativeAdMarqueeStyleIndex == 3) {
                ((AdMarqueeView) this.adMarqueeView).setMultiColors(
                        new int[]{0xFFFF639F, 0xFFF74DFF, 0xFF9471FD},
                        new int[]{0xFFA4F4AB, 0xFFF3FF32, 0xFFFFA85F}
                );
            }
            // Kept hidden from construction until setClickable runs.
            ViewUtils2.hide(this.adMarqueeView);
        }
    }

    @Override
    public void setClickable(boolean isShaked) {
        long startTime = System.currentTimeMillis();
        // Base handling runs first; the marquee is shown afterwards.
        super.setClickable(isShaked);
        ViewUtils2.show(this.adMarqueeView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the fl_ad_img child, not bannerContainer itself; initShake passes this group on.
        ViewGroup group = (ViewGroup) this.bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Nullable
    @Override
    public ViewGroup getShakeLayer() {
        long startTime = System.currentTimeMillis();
        // Null when the layout has no fl_shake_group, which the Nullable annotation allows.
        ViewGroup group = (ViewGroup) this.bannerContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no icon view.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no main image view.
        return null;
    }

    @Override
    public TextView getSubTextView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no sub-text view.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) this.bannerContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) this.bannerContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // NonNull holds only while the layout contains tv_ad_btn.
        View view = this.bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id looked up by the getters must exist in this layout.
        int layoutId = R.layout.yg_sdk_native_ad_style_11;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getBrandView() {
        long startTime = System.currentTimeMillis();
        // Same tv_ad_btn view that getClickView returns, so the brand and the click target are one
        // view.
        TextView view = (TextView) this.bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = this.bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initShake() {
        long startTime = System.currentTimeMillis();
        // Uses getBannerContainer, so the listener is bound to the fl_ad_img group.
        setEventListener(new BannerImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
