/*
 * Supplies the views of a list-item native ad layout to BaseNativeAdView by looking them up in
 * bannerContainer. getLayoutId names the layout, and the getters find the image container, title
 * and close button by id. getClickView returns the whole container as the click target. The
 * subtext, brand, image, icon and ad-logo getters return null, so this layout offers none of those
 * views and callers receive null for them. initShake attaches a BannerImageLoader built on the
 * image container as the event listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class ListAdViewHolder extends BaseNativeAdView {
    public ListAdViewHolder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById returns null if the inflated layout lacks image_container; that null would
        // then reach both the callers of this getter and initShake.
        ViewGroup group = bannerContainer.findViewById(R.id.image_container);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046456L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up on every call rather than cached, so each call pays for a view-tree search.
        TextView view = bannerContainer.findViewById(R.id.title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046456L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getSubTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046456L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBrandView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046456L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046456L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046456L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046456L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Null if the layout has no close_btn id, in which case callers get no close view.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046456L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the container itself rather than a child, so the non-null annotation holds only
        // while bannerContainer is set.
        ViewGroup rootView = this.bannerContainer;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046456L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The layout this holder expects; the ids that the getters above look up must exist in it.
        int yg_sdk_video_home_list_ad_item = R.layout.yg_sdk_video_home_list_ad_item;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046456L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_video_home_list_ad_item;
    }

    @Override
    public void initShake() {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls getBannerContainer, so it depends on image_container already being present in
        // bannerContainer when initShake runs.
        setEventListener(new BannerImageLoader(getBannerContainer()));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046456L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
