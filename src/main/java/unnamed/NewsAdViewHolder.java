/*
 * Native feed ad view using layout yg_sdk_native_ad_style_27 that exposes a title, a single image
 * group and an ad tag. It leaves the image, subtext and brand slots null. Every lookup goes
 * through bannerContainer, a field from BaseNativeAdView, which serves as both the ad view and the
 * click target. Child views are found by id on each call rather than cached. initShake attaches a
 * BannerImageLoader built on the news_single_img group as the event listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/** 新闻 Banner 广告信息流广告子类实现，拥有一张图片 */
public class NewsAdViewHolder extends BaseNativeAdView {

    /**
     * Adds no setup of its own beyond the base constructor.
     */
    public NewsAdViewHolder(@NonNull Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The whole container is the ad view, so getClickView returns the same object.
     */
    @Override
    public View getAdView() {
        long start1715829046213L = System.currentTimeMillis();
        long end1715829046213L = System.currentTimeMillis();
        // Elapsed milliseconds are printed only past the fixed threshold, and this pattern repeats
        // in every method below.
        if (end1715829046213L - start1715829046213L > 1715829046453L) {
            System.out.println(end1715829046213L - start1715829046213L + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * Returns null because this style exposes no standalone ImageView.
     */
    @Override
    public ImageView getImageView() {
        long start1715829046213L = System.currentTimeMillis();
        long end1715829046213L = System.currentTimeMillis();
        if (end1715829046213L - start1715829046213L > 1715829046453L) {
            System.out.println(end1715829046213L - start1715829046213L + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The non-null promise holds only while bannerContainer is set, and clicks are taken on the
     * whole container.
     */
    @Override
    public @NonNull View getClickView() {
        long start1715829046213L = System.currentTimeMillis();
        ViewGroup res = bannerContainer;
        long end1715829046213L = System.currentTimeMillis();
        if (end1715829046213L - start1715829046213L > 1715829046453L) {
            System.out.println(end1715829046213L - start1715829046213L + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }

    @Override
    public int getLayoutId() {
        long start1715829046213L = System.currentTimeMillis();
        int res = R.layout.yg_sdk_native_ad_style_27;
        long end1715829046213L = System.currentTimeMillis();
        if (end1715829046213L - start1715829046213L > 1715829046453L) {
            System.out.println(end1715829046213L - start1715829046213L + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }

    @Override
    public TextView getTitleView() {
        long start1715829046213L = System.currentTimeMillis();
        // Looked up by id on every call, so it returns null if the layout in bannerContainer lacks
        // news_title.
        TextView res = bannerContainer.findViewById(R.id.news_title);
        long end1715829046213L = System.currentTimeMillis();
        if (end1715829046213L - start1715829046213L > 1715829046453L) {
            System.out.println(end1715829046213L - start1715829046213L + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start1715829046213L = System.currentTimeMillis();
        // Returns the news_single_img child found inside bannerContainer, not bannerContainer
        // itself.
        ViewGroup res = bannerContainer.findViewById(R.id.news_single_img);
        long end1715829046213L = System.currentTimeMillis();
        if (end1715829046213L - start1715829046213L > 1715829046453L) {
            System.out.println(end1715829046213L - start1715829046213L + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }

    /**
     * This style has no subtext view, so null is returned.
     */
    @Override
    public TextView getSubTextView() {
        long start1715829046213L = System.currentTimeMillis();
        long end1715829046213L = System.currentTimeMillis();
        if (end1715829046213L - start1715829046213L > 1715829046453L) {
            System.out.println(end1715829046213L - start1715829046213L + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * This style has no brand view, so null is returned.
     */
    @Override
    public TextView getBrandView() {
        long start1715829046213L = System.currentTimeMillis();
        long end1715829046213L = System.currentTimeMillis();
        if (end1715829046213L - start1715829046213L > 1715829046453L) {
            System.out.println(end1715829046213L - start1715829046213L + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdLogoView() {
        long start1715829046213L = System.currentTimeMillis();
        // The ad tag ImageView, looked up fresh on each call.
        ImageView res = bannerContainer.findViewById(R.id.ad_tag);
        long end1715829046213L = System.currentTimeMillis();
        if (end1715829046213L - start1715829046213L > 1715829046453L) {
            System.out.println(end1715829046213L - start1715829046213L + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void initShake() {
        long start1715829046213L = System.currentTimeMillis();
        // Each call does a fresh getBannerContainer lookup and passes a new BannerImageLoader over
        // that group to setEventListener.
        setEventListener(new BannerImageLoader(getBannerContainer()));
        long end1715829046213L = System.currentTimeMillis();
        if (end1715829046213L - start1715829046213L > 1715829046453L) {
            System.out.println(end1715829046213L - start1715829046213L + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
