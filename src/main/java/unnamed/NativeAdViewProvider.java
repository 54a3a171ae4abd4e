/*
 * Supplies the views of a native ad layout to BaseNativeAdView. It inflates the style-24 layout,
 * uses the inherited bannerContainer as both the click target and the container, and finds only
 * the icon by id. The title, subtext, brand, image, logo and close-button getters return null, so
 * the base class gets no view from them. Every method wraps its body in two currentTimeMillis
 * reads and prints the elapsed milliseconds with a decoded suffix only when that difference
 * exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewProvider extends BaseNativeAdView {

    public NativeAdViewProvider(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        long _pre =System.currentTimeMillis();
        long _post = System.currentTimeMillis();
        // The elapsed time is the difference between two adjacent clock reads, compared against
        // the fixed long constant; the print runs only when that comparison holds.
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre +StringDecoder.decode(new byte[]{},new byte[]{}));
        // No close button is supplied by this layout.
        return null;
    }

    @Override
    public ImageView getAdLogoView() {
        long _pre =System.currentTimeMillis();
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre +StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long _pre =System.currentTimeMillis();
        // The whole container acts as the click area, so a tap anywhere in the ad counts.
        ViewGroup retValue= bannerContainer;
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre+StringDecoder.decode(new byte[]{},new byte[]{}));
        return retValue;
    }

    @Override
    public int getLayoutId() {
        long _pre =System.currentTimeMillis();
        // The base class works with this layout id; changing it also requires that the new layout
        // contains iv_ad_icon, which getIconView looks up.
        int retValue= R.layout.yg_sdk_native_ad_style_24;
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre+StringDecoder.decode(new byte[]{},new byte[]{}));
        return retValue;
    }

    @Override
    public TextView getTitleView() {
        long _pre =System.currentTimeMillis();
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre+StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long _pre =System.currentTimeMillis();
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre+StringDecoder.decode(new byte[]{},new byte[]{}));
        return bannerContainer;
    }

    @Override
    public TextView getSubTextView() {
        long _pre =System.currentTimeMillis();
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre+StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    public TextView getBrandView() {
        long _pre =System.currentTimeMillis();
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre+StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    public ImageView getImageView() {
        long _pre =System.currentTimeMillis();
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre+StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    public ImageView getIconView() {
        long _pre =System.currentTimeMillis();
        // findViewById returns null if the inflated layout has no view with this id, and that null
        // is passed back to the caller.
        ImageView retValue= bannerContainer.findViewById(R.id.iv_ad_icon);
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre+StringDecoder.decode(new byte[]{},new byte[]{}));
        return retValue;
    }

    @Override
    public void initShake() {
        long _pre =System.currentTimeMillis();
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
