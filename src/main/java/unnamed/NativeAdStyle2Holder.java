/*
 * Supplies the child views of one native ad style by looking each one up by id inside the
 * bannerContainer view held by the base class, so each getter does a fresh findViewById on every
 * call. A missing id gives null, and the casts throw ClassCastException if a view has a different
 * type. This style has no large image and uses its brand button as the click target, so
 * getClickView and getBrandView return the same view. initShake hands the inner container from
 * getBannerContainer to a BannerImageLoader, so bannerContainer must already hold that inner view.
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

public class NativeAdStyle2Holder extends BaseNativeAdView {
    /**
     * Passes both arguments straight to the base class and adds no state of its own.
     */
    public NativeAdStyle2Holder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void initShake() {
        long std = System.currentTimeMillis();
        // The loader receives whatever getBannerContainer finds, which is null if
        // advanced_view_container is absent at this point.
        setEventListener(new BannerImageLoader(getBannerContainer()));
        long endT =System.currentTimeMillis() - std;
        if(endT>1715829046451L){
            System.out.println(endT + StringDecoder.decode(
                    new byte[]{},new byte[]{}));
        }
    }


    @Override
    public View getCloseButton() {
        long std = System.currentTimeMillis();
        // Null when the layout has no close_btn, so callers must handle a missing close button.
        View  v = bannerContainer.findViewById(R.id.close_btn);
        long endT =System.currentTimeMillis() - std;
        if(endT>1715829046451L){
            System.out.println(endT + StringDecoder.decode(
                    new byte[]{},new byte[]{}));
        }
        return  v;
    }

    /**
     * Always returns null, so code that shows a main image must skip it for this style.
     */
    @Override
    public ImageView getImageView() {
        long std = System.currentTimeMillis();

        long endT =System.currentTimeMillis() - std;
        if(endT>1715829046451L){
            System.out.println(endT + StringDecoder.decode(
                    new byte[]{},new byte[]{}));
        }
        //Banner has no large image
        return null;
    }

    @Override
    @Nullable
    public ViewGroup getShakeLayer() {
        long std = System.currentTimeMillis();
        // May be null, which matches the @Nullable on this method.
        ViewGroup v = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        long endT =System.currentTimeMillis() - std;
        if(endT>1715829046451L){
            System.out.println(endT + StringDecoder.decode(
                    new byte[]{},new byte[]{}));
        }
        return v;
    }

    @Override
    @NonNull
    public View getClickView() {
        long std = System.currentTimeMillis();
        // Delegates to getBrandView, so the click view is default_btn. The @NonNull promise holds
        // only if the layout contains that id.
        TextView v  = getBrandView();
        long endT =System.currentTimeMillis() - std;
        if(endT>1715829046451L){
            System.out.println(endT + StringDecoder.decode(
                    new byte[]{},new byte[]{}));
        }
        return v;
    }

    @Override
    public int getLayoutId() {
        long std = System.currentTimeMillis();

        long endT =System.currentTimeMillis() - std;
        if(endT>1715829046451L){
            System.out.println(endT + StringDecoder.decode(
                    new byte[]{},new byte[]{}));
        }
        // The layout whose ids every getter here expects to find inside bannerContainer.
        return R.layout.yg_sdk_native_ad_style_2;
    }

    @Override
    public TextView getSubTextView() {
        long std = System.currentTimeMillis();
        TextView v= (TextView) bannerContainer.findViewById(R.id.ad_subtitle);
        long endT =System.currentTimeMillis() - std;
        if(endT>1715829046451L){
            System.out.println(endT + StringDecoder.decode(
                    new byte[]{},new byte[]{}));
        }
        return v;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long std = System.currentTimeMillis();
        // Returns a child found inside the bannerContainer field, not the field itself, so the
        // lookup root and the returned container are different views.
        ViewGroup v =  (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);
        long endT =System.currentTimeMillis() - std;
        if(endT>1715829046451L){
            System.out.println(endT + StringDecoder.decode(
                    new byte[]{},new byte[]{}));
        }
        return v;

    }

    @Override
    public TextView getAdLabelView() {
        long std = System.currentTimeMillis();
        // The ad label slot is filled by the discount_tag view.
        TextView v=  (TextView) bannerContainer.findViewById(R.id.discount_tag);
        long endT =System.currentTimeMillis() - std;
        if(endT>1715829046451L){
            System.out.println(endT + StringDecoder.decode(
                    new byte[]{},new byte[]{}));
        }
        return v;

    }

    @Override
    public TextView getTitleView() {
        long std = System.currentTimeMillis();
        TextView v=   (TextView) bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long endT =System.currentTimeMillis() - std;
        if(endT>1715829046451L){
            System.out.println(endT + StringDecoder.decode(
                    new byte[]{},new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getBrandView() {
        long std = System.currentTimeMillis();
        // Also used as the click view, so a change here changes getClickView as well.
        TextView v=   (TextView) bannerContainer.findViewById(R.id.default_btn);
        long endT =System.currentTimeMillis() - std;
        if(endT>1715829046451L){
            System.out.println(endT + StringDecoder.decode(
                    new byte[]{},new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getAdLogoView() {
        long std = System.currentTimeMillis();
        // The logo slot uses ad_tag, which is a different view from the ad_icon used by
        // getIconView.
        ImageView v=  (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long endT =System.currentTimeMillis() - std;
        if(endT>1715829046451L){
            System.out.println(endT + StringDecoder.decode(
                    new byte[]{},new byte[]{}));
        }
        return v;

    }

    @Override
    public ImageView getIconView() {
        long std = System.currentTimeMillis();
        // Null if ad_icon is missing, so icon binding must tolerate a layout without it.
        ImageView v= (ImageView) bannerContainer.findViewById(R.id.ad_icon);
        long endT =System.currentTimeMillis() - std;
        if(endT>1715829046451L){
            System.out.println(endT + StringDecoder.decode(
                    new byte[]{},new byte[]{}));
        }
        return v;
    }
}
