/*
 * Supplies BaseBannerView with the views of one interaction ad layout. getLayoutId names the
 * layout resource, and each getter looks its view up by id inside bannerContainer, so its result
 * depends on the layout bannerContainer holds when it is called. getImageView always returns null
 * and getImageStyle always returns 1. Every method also measures its own run time and prints it
 * only when it exceeds a fixed threshold.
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
 * 交互广告布局
 */
public class InteractionAdLayout extends BaseBannerView {

    /**
     * Both arguments are passed straight to BaseBannerView.
     */
    public InteractionAdLayout(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long startMillis = System.currentTimeMillis();
        // The layout that every id lookup in this class expects bannerContainer to hold.
        int yg_sdk_interction_style_2 = R.layout.yg_sdk_interction_style_2;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        // The elapsed time is printed only when it is above this fixed threshold.
        if (elapsedMillis > 1715829046444L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return yg_sdk_interction_style_2;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMillis = System.currentTimeMillis();
        // The inner container inside the layout. A null result means the layout held by
        // bannerContainer has no view with this id.
        ViewGroup banner_container_inner = bannerContainer.findViewById(R.id.banner_container_inner);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1715829046444L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return banner_container_inner;
    }

    @Override
    public ImageView getAdLogoView() {
        long startMillis = System.currentTimeMillis();
        // The ad tag view serves as the logo slot.
        ImageView native_interction_ad_tag = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1715829046444L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return native_interction_ad_tag;
    }

    @Override
    public View getCloseButton() {
        long startMillis = System.currentTimeMillis();
        // The close button is looked up by its own id in the same layout.
        View naive_interction_ad_close_btn = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1715829046444L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return naive_interction_ad_close_btn;
    }

    @Override
    public ImageView getIconView() {
        long startMillis = System.currentTimeMillis();
        // The small icon view fills the icon slot.
        ImageView little_icon = bannerContainer.findViewById(R.id.little_icon);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1715829046444L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return little_icon;
    }

    @Override
    public TextView getTitleView() {
        long startMillis = System.currentTimeMillis();
        TextView title = (TextView) bannerContainer.findViewById(R.id.title);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1715829046444L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    @Override
    public TextView getSubTextView() {
        long startMillis = System.currentTimeMillis();
        // The description view serves as the sub-text slot.
        TextView des = (TextView) bannerContainer.findViewById(R.id.des);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1715829046444L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return des;
    }

    @Override
    public TextView getTitleTextView() {
        long startMillis = System.currentTimeMillis();
        // The countdown text view is returned as the title text view, separate from getTitleView's
        // title id.
        TextView native_interction_countdown_text = (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1715829046444L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return native_interction_countdown_text;
    }

    @Override
    public ImageView getImageView() {
        long startMillis = System.currentTimeMillis();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1715829046444L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This layout has no large image view, so the image slot is always null.
        return null;
    }

    @Override
    @NonNull
    public View getClickView() {
        long startMillis = System.currentTimeMillis();
        // The btn view is the click target, and getBrandView returns the same view.
        View btn = bannerContainer.findViewById(R.id.btn);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1715829046444L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return btn;
    }

    @Override
    public TextView getBrandView() {
        long startMillis = System.currentTimeMillis();
        // Reuses the btn id, so the brand text and the click target are one view. The cast
        // requires btn to be a TextView.
        TextView btn_txt = (TextView) bannerContainer.findViewById(R.id.btn);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1715829046444L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return btn_txt;
    }

    @Override
    public int getImageStyle() {
        long startMillis = System.currentTimeMillis();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1715829046444L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A fixed style value of 1 for every ad shown in this layout.
        return 1;
    }
}
