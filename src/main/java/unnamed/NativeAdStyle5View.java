/*
 * Binds the style-5 native ad layout. It names the layout resource to inflate and returns each ad
 * element by looking up a fixed view ID inside bannerContainer, leaving data binding and close
 * handling to BaseNativeAdView and its parent. The getters run findViewById on every call instead
 * of keeping references. The tv_ad_btn view serves as both the click target and the brand view, no
 * standalone image view is given, and initShake attaches a BannerImageLoader built from the image
 * container.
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
 * 原生广告样式5布局（带抖动区域）
 */
public class NativeAdStyle5View extends BaseNativeAdView {

    public NativeAdStyle5View(@NonNull Context context, @Nullable ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        // Null when the layout lacks close_btn; BaseNativeAdView then leaves the close click
        // unwired.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046455L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046455L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns null on every call, so callers of getImageView must handle null; in this style,
        // image content goes through the fl_ad_img container.
        return null;
    }

    @Nullable
    @Override
    public ViewGroup getShakeLayer() {
        long start = System.currentTimeMillis();
        // Shake area container; it is marked @Nullable because the lookup returns null if
        // fl_shake_group is absent.
        ViewGroup shakeLayer = bannerContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046455L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return shakeLayer;
    }

    @NonNull
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        // Declared @NonNull, so the layout must contain tv_ad_btn; findViewById itself returns
        // null when the ID is missing.
        View button = bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046455L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return button;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Layout whose view IDs every lookup in this class assumes; changing it requires keeping
        // those IDs.
        int yg_sdk_native_ad_style_5 = R.layout.yg_sdk_native_ad_style_5;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046455L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return yg_sdk_native_ad_style_5;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView titleView = bannerContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046455L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return titleView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Returns the inner fl_ad_img frame, not the outer bannerContainer field; initShake hands
        // this frame to BannerImageLoader.
        ViewGroup adImageContainer = bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046455L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adImageContainer;
    }

    @Override
    public TextView getSubTextView() {
        long start = System.currentTimeMillis();
        // The sub text view is the one with ID tv_ad_icon_name.
        TextView textView = bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046455L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public TextView getBrandView() {
        long start = System.currentTimeMillis();
        // Same lookup as getClickView, so the brand view and the click target are one TextView.
        TextView button = bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046455L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return button;
    }

    @Override
    public ImageView getAdLogoView() {
        long start = System.currentTimeMillis();
        ImageView tagView = bannerContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046455L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tagView;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView iconView = bannerContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046455L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return iconView;
    }

    @Override
    public void initShake() {
        long start = System.currentTimeMillis();
        // Built from getBannerContainer(), that is, the fl_ad_img frame; if that lookup returns
        // null, the loader receives null.
        setEventListener(new BannerImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046455L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
