/*
 * Supplies BaseBannerView with the interstitial layout yg_sdk_interction_style_3 and with the
 * child views inside it. Each getter looks up its view by id in the bannerContainer field, so the
 * views are found only after that container holds the inflated layout, and a missing id yields
 * null. The same btn view serves as both the click target and the brand text, and the countdown
 * text serves as the title text view. No image view is offered, and the image style is fixed at 1.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 负责展示插屏广告的View类。
 */
public class InteractionAdView2 extends BaseBannerView {

    /**
     * 构造函数。
     */
    public InteractionAdView2(Context context, ViewGroup group) {
        // Construction is left entirely to BaseBannerView; this class only overrides the view
        // lookups.
        super(context, group);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        // Returns null if the current layout lacks naive_interction_ad_close_btn.
        View closeButton = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getImageView() {
        // Always returns null, so callers must handle a missing image view for this style.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        boolean was_timeout = false;
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 插屏广告没有Logo
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        // @NonNull holds only while the layout contains R.id.btn, since findViewById returns null
        // for an absent id. This is the same view getBrandView returns, so the click area and the
        // brand text share one widget.
        View btnView = bannerContainer.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        // If a different layout is returned here, it must contain every id looked up by the other
        // getters, or they return null.
        int layoutId = R.layout.yg_sdk_interction_style_3;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getSubTextView() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        // Cast to TextView, so a view with id des of another type throws ClassCastException.
        TextView description = (TextView) bannerContainer.findViewById(R.id.des);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        // The local variable shadows the field of the same name. The lookup searches the field's
        // hierarchy for a nested banner_container and returns that child, not the field itself.
        ViewGroup bannerContainer = (ViewGroup) this.bannerContainer.findViewById(R.id.banner_container);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        TextView title = (TextView) bannerContainer.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        // getTitleView returns the title view while this returns the countdown text view, so the
        // two are different widgets despite their similar names.
        TextView title = (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always 1, independent of the ad content.
        return 1;
    }

    @Override
    public TextView getBrandView() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        // This is the same btn view as getClickView, here cast to TextView, so btn must be a
        // TextView in the layout.
        TextView button = (TextView) bannerContainer.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        // The ad tag image is distinct from getImageView, which returns null.
        ImageView adTagView = (ImageView) bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        // Returns null when the layout lacks little_icon.
        ImageView iconView = (ImageView) bannerContainer.findViewById(R.id.little_icon);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }
}
