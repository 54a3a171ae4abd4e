/*
 * Supplies a BaseBannerView with a layout id and the child views it needs. Each getter looks up
 * one id inside the inherited bannerContainer and returns that view, or null when the id is
 * absent, following Android findViewById rules. setNativeDate lets the base class bind the data
 * first, then loads the image into the image view when one is found. Every method wraps its work
 * in a wall-clock timer that prints only above a fixed constant and leaves return values
 * unaffected.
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
 * @dccdescription: Interaction ad view using the style 4 layout.
 */
public class InteractionAdView extends BaseBannerView {
    public InteractionAdView(Context context, ViewGroup adContainerView) {
        super(context, adContainerView);
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        
        // R.id fields come from the resource names, so this close button id must keep its exact
        // spelling in the layout; renaming it there means renaming it here.
        View _result = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046445L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return _result;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        
        // The main image is the banner_2 view; setNativeDate below binds the ad picture into
        // whatever this returns.
        ImageView _result = bannerContainer.findViewById(R.id.banner_2);
        
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046445L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return _result;
    }

    @NonNull
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        
        View _result = bannerContainer.findViewById(R.id.btn);
        
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046445L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return _result;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        
        // Every id looked up in this class is expected inside this layout; any id missing from it
        // makes its getter return null.
        int _result = R.layout.yg_sdk_interction_style_4;
        
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046445L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return _result;
    }

    @Override
    public TextView getSubTextView() {
        long start = System.currentTimeMillis();
        
        TextView _result = bannerContainer.findViewById(R.id.des);
        
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046445L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return _result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        
        // This searches within the bannerContainer field for banner_container; View.findViewById
        // also checks the view itself, so it returns the field's own view when that view carries
        // the id.
        ViewGroup _result = bannerContainer.findViewById(R.id.banner_container);
        
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046445L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return _result;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        
        TextView _result = bannerContainer.findViewById(R.id.title);
        
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046445L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return _result;
    }

    @Override
    public TextView getTitleTextView() {
        long start = System.currentTimeMillis();
        
        // Despite the accessor name, this returns the countdown text view; the title lives in
        // getTitleView above.
        TextView _result = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046445L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return _result;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        
        // A fixed style value of 1, returned for every instance regardless of the bound data.
        int _result = 1;
        
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046445L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return _result;
    }

    @Override
    public TextView getBrandView() {
        long start = System.currentTimeMillis();
        
        // This is the same btn id that getClickView uses, so brand text written here lands on the
        // clickable button, one widget serving both roles.
        TextView _result = bannerContainer.findViewById(R.id.btn);
        
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046445L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return _result;
    }

    @Override
    public ImageView getAdLogoView() {
        long start = System.currentTimeMillis();
        
        // The ad logo slot is the ad tag image in this layout.
        ImageView _result = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046445L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return _result;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        
        ImageView _result = bannerContainer.findViewById(R.id.little_icon);
        
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046445L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return _result;
    }

    @Override
    public void setNativeDate(AdViewBinder<?> data) {
        long start = System.currentTimeMillis();
        
        // super.setNativeDate runs before the image binding, so whatever the base class does to
        // the views happens first and the ImageLoadCallback binding comes after it.
        super.setNativeDate(data);
        ImageView imageView = getImageView();
        // If the layout has no banner_2, the image load is skipped without throwing, and the
        // fields already bound by super stay set.
        if (imageView != null) {
            // A new ImageLoadCallback is created on each call, tied to this image view and given
            // the same data object.
            new ImageLoadCallback(imageView).bindData(data);
        }
        
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1715829046445L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
