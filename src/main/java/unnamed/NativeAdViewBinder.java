/*
 * Supplies a native-ad view binder that names the layout to show and hands the base class the
 * child views inside it, each found by resource id under the inherited bannerContainer field. Each
 * getter does one findViewById on that container, so it returns null when the container has no
 * descendant with that id. getImageView always returns null, and getClickView hands back the same
 * TextView as getBrandView. initShake builds a BannerImageLoader around the inner container from
 * getBannerContainer and sets it as the event listener.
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

/**
 * Overrides only the hooks of BaseNativeAdView and adds no fields of its own; all lookups read the
 * bannerContainer field inherited from the base class.
 */
public class NativeAdViewBinder extends BaseNativeAdView {


    /**
     * Passes both arguments unchanged to the base class, which owns the bannerContainer that every
     * getter below searches.
     */
    public NativeAdViewBinder(Context context, ViewGroup parentViewGroup) {
        super(context, parentViewGroup);
    }



    @Override
    public View getCloseButton() {
        long startTs = System.currentTimeMillis();
        // Typed as a plain View rather than a cast subclass, so whatever widget the layout uses
        // for close_btn is accepted.
        View imageView = bannerContainer.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getImageView() {
        long startTs = System.currentTimeMillis();
        // Never assigned a lookup, so this binder always reports no image view to callers.
        ImageView imageView = null;
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Nullable
    @Override
    public ViewGroup getShakeLayer() {
        long startTs = System.currentTimeMillis();
        // The cast to ViewGroup matches the @Nullable contract: a layout without fl_shake_group
        // yields null here instead of an exception.
        ViewGroup layer = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layer;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTs = System.currentTimeMillis();
        // Reuses getBrandView, so the click target and the brand view are the same default_btn
        // TextView.
        TextView button = getBrandView();
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public int getLayoutId() {
        long startTs = System.currentTimeMillis();
        // The ids searched by every getter in this class are expected to exist in this layout; any
        // id missing from it makes that getter return null.
        int layoutId = R.layout.yg_sdk_native_ad_style_1;
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getSubTextView() {
        long startTs = System.currentTimeMillis();
        TextView subtitleView = (TextView) bannerContainer.findViewById(R.id.ad_subtitle);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitleView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTs = System.currentTimeMillis();
        // The local name shadows the field, so this. is needed to search the inherited container;
        // the result is the inner advanced_view_container, not the field itself.
        ViewGroup bannerContainer = (ViewGroup) this.bannerContainer.findViewById(R.id.advanced_view_container);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getAdLabelView() {
        long startTs = System.currentTimeMillis();
        // The ad label comes from the discount_tag view, not from a view named for labels.
        TextView textView = (TextView) bannerContainer.findViewById(R.id.discount_tag);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long startTs = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getBrandView() {
        long startTs = System.currentTimeMillis();
        // Also serves as the click view through getClickView, so changing this id changes both.
        TextView textView = (TextView) bannerContainer.findViewById(R.id.default_btn);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTs = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getIconView() {
        long startTs = System.currentTimeMillis();
        ImageView icon = (ImageView) bannerContainer.findViewById(R.id.ad_icon);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    @Override
    public void initShake() {
        long startTs = System.currentTimeMillis();
        // Goes through getBannerContainer, so the loader wraps the inner advanced_view_container,
        // and receives null if the layout lacks it.
        setEventListener(new BannerImageLoader(getBannerContainer()));
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
