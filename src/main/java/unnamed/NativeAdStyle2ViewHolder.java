/*
 * Maps the parts of a native ad style onto views looked up by id inside the inherited
 * bannerContainer: a close button, a title, an ad tag, an inner container, and a default button
 * that acts as both the brand view and the click view. initShake attaches its listener to the
 * inner container returned by getBannerContainer.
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
 * 信息流广告(样式2) 持有者
 */
public class NativeAdStyle2ViewHolder extends BaseNativeAdView {

    public NativeAdStyle2ViewHolder(Context context, ViewGroup parent) {
        super(context,parent);
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // findViewById searches only the views under bannerContainer, so this returns null when no
        // view there has this id.
        View closeButton = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1715829046440L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return closeButton;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1715829046440L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This style has no image view, so callers always receive null here.
        return null;
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Reuses getBrandView, so the click target and the brand view are the same default_btn
        // TextView.
        TextView button = getBrandView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1715829046440L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return button;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1715829046440L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public TextView getSubTextView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1715829046440L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This style has no sub-text view, so null is returned, as in getImageView.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Mind the names: this getter returns the advanced_view_container child found inside the
        // bannerContainer field, not the field itself.
        ViewGroup container = bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1715829046440L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return container;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1715829046440L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return titleView;
    }

    @Override
    public TextView getBrandView() {
        long startTime = System.currentTimeMillis();
        // The explicit cast means that a view with this id that is not a TextView fails with
        // ClassCastException here rather than at the caller.
        TextView defaultButton = (TextView) bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1715829046440L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return defaultButton;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView adTag = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1715829046440L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adTag;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1715829046440L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Null, as with the image and sub-text getters: this style has no icon view.
        return null;
    }

    @Override
    public void initShake() {
        long startTime = System.currentTimeMillis();
        // Wraps the inner container from getBannerContainer in a BannerImageLoader and installs it
        // as the event listener; a null container is passed to BannerImageLoader as it is.
        setEventListener(new BannerImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1715829046440L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
