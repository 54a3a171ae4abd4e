/*
 * Fills in a base native ad view for one banner layout by finding its child views by id under the
 * inherited bannerContainer. The title, sub text, brand and image-container getters return those
 * lookups, while the close button, image and icon getters return null because this style exposes
 * none of them. getClickView reuses getBrandView's lookup, and initShake wraps the result of
 * getBannerContainer in a BannerImageLoader, so bannerContainer must already hold the inflated
 * layout before these getters or initShake run.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeBannerAdView extends BaseNativeAdView {

    /**
     * Both arguments go straight to the base constructor; this class declares no fields of its
     * own.
     */
    public NativeBannerAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        long timeMillis = System.currentTimeMillis();
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046449L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null marks that this layout has no separate close view.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long timeMillis = System.currentTimeMillis();
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046449L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // As with the close button, no image view is exposed here, so any code using this getter
        // must cope with null.
        return null;
    }

    @Override
    @NonNull
    public View getClickView() {
        long timeMillis = System.currentTimeMillis();
        // The click target is the same tv_btn view that getBrandView finds, so changing that id
        // moves both the brand text and the click area.
        TextView view = getBrandView();
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046449L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long timeMillis = System.currentTimeMillis();
        // A fixed constant, so every instance of this class uses the same style_12 layout.
        int layoutId = R.layout.yg_sdk_native_ad_style_12;
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046449L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long timeMillis = System.currentTimeMillis();
        // If news_title is missing, findViewById returns null; if it exists but is not a TextView,
        // the cast throws ClassCastException.
        TextView view = (TextView) bannerContainer.findViewById(R.id.news_title);
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046449L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long timeMillis = System.currentTimeMillis();
        // news_single_img is what initShake later hands to BannerImageLoader, so this id must name
        // a ViewGroup.
        ViewGroup group = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046449L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getSubTextView() {
        long timeMillis = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.news_info);
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046449L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBrandView() {
        long timeMillis = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.tv_btn);
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046449L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long timeMillis = System.currentTimeMillis();
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046449L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null for the same reason as getImageView: this style has no icon.
        return null;
    }

    @Override
    public void initShake() {
        long timeMillis = System.currentTimeMillis();
        // The container is looked up afresh and a new loader is created on each call.
        setEventListener(new BannerImageLoader(getBannerContainer(), true));
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046449L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
