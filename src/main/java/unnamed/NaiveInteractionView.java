/*
 * Maps each view the BaseBannerView getters ask for to a view found by ID inside bannerContainer,
 * and each such lookup returns null if that ID is absent. getLayoutId names the layout, and
 * initShake installs an ImageStripBinder as the event listener, handing it the big-image view
 * group and the small-image strip. When the binder receives data it shows either one big image
 * through BannerImageLoader or up to three images loaded by URL into the strip.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NaiveInteractionView extends BaseBannerView {

    /**
     * Upper bound on strip images; with five URLs only the first three are considered.
     */
    private static final int MAX_STRIP_IMAGES = 3;

    public NaiveInteractionView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View ret = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1715829046442L)
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1715829046442L)
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always returns null, so callers of this override must cope without an image view.
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        View ret = bannerContainer.findViewById(R.id.interction_title_img);
        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1715829046442L)
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int ret = R.layout.yg_sdk_interction_style_1;
        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1715829046442L)
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public TextView getSubTextView() {
        long start = System.currentTimeMillis();
        TextView ret = bannerContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1715829046442L)
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Unlike the bannerContainer field, this returns a child of it: the big-image view group,
        // which initShake hands to the binder as its container.
        ViewGroup ret = bannerContainer.findViewById(R.id.naive_interction_bigimg_iv);
        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1715829046442L)
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView ret = bannerContainer.findViewById(R.id.naive_interction_title_tv);
        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1715829046442L)
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public TextView getTitleTextView() {
        long start = System.currentTimeMillis();
        TextView ret = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1715829046442L)
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public TextView getBrandView() {
        long start = System.currentTimeMillis();
        TextView ret = bannerContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1715829046442L)
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public ImageView getAdLogoView() {
        long start = System.currentTimeMillis();
        ImageView ret = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1715829046442L)
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1715829046442L)
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always returns null; this view supplies no icon.
        return null;
    }

    @Override
    public void initShake() {
        long start = System.currentTimeMillis();
        // The strip lookup is passed on as a LinearLayout, so that ID must name one, while the
        // big-image group comes from getBannerContainer rather than from the field.
        setEventListener(new ImageStripBinder(getBannerContainer(), bannerContainer.findViewById(R.id.naive_interction_little_img_container)));
        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1715829046442L)
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Listener that fills the ad images once data arrives; it keeps the two target views given at
     * construction and never looks them up again.
     */
    public static class ImageStripBinder extends BaseScalableView {

        private ViewGroup container;
        private LinearLayout imageStrip;
        /**
         * Display options are fetched once per binder and reused for every strip image.
         */
        private DisplayImageOptions displayOptions = ImageCacheLoader.getImageConfig();

        public ImageStripBinder(ViewGroup container, LinearLayout imageStrip) {
            this.container = container;
            this.imageStrip = imageStrip;
        }

        private void renderImageStrip(AdViewBinder<?> binder) {
            long start = System.currentTimeMillis();
            // A missing strip view makes this a no-op, leaving both views untouched.
            if (this.imageStrip == null) {
                long consumed = System.currentTimeMillis() - start;
                if (consumed > 1715829046442L)
                    System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Clears earlier images so that rebinding does not stack new ones onto old ones.
            imageStrip.removeAllViews();
            List<String> tagList = binder.getTagList();
            // bindData calls this only with two or more tags, so the list is non-null here; for
            // example, five tags give a count of 3 and two tags give 2.
            int count = Math.min(tagList.size(), MAX_STRIP_IMAGES);
            for (int i = 0; i < count; i++) {
                String imgUrl = tagList.get(i);
                // An empty URL is skipped without a later one taking its place, so fewer than
                // count images may appear.
                if (!TextUtils.isEmpty(imgUrl)) {
                    ImageView img = new ImageView(this.imageStrip.getContext());
                    img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    img.setBackgroundColor(this.imageStrip.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                    // Adding the view first makes LinearLayout give it default
                    // LinearLayout.LayoutParams; before that getLayoutParams would return null and
                    // the cast and edits below would fail.
                    imageStrip.addView(img);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.width = DimensionUtils.pxToDp(104f);
                    layoutParams.setMargins(DimensionUtils.pxToDp(2.5f), 0, DimensionUtils.pxToDp(2f), 0);
                    img.setLayoutParams(layoutParams);
                    // Loading is asynchronous, so images may appear after this method has
                    // returned.
                    ImageLoader.getInstance().displayImage(imgUrl, img, this.displayOptions);
                }
            }
            // The strip is shown even if every URL was empty and it holds no images.
            ViewUtils2.show(this.imageStrip);
            long consumed = System.currentTimeMillis() - start;
            if (consumed > 1715829046442L)
                System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        private void renderBigImage(AdViewBinder<?> binder) {
            long start = System.currentTimeMillis();
            // A new BannerImageLoader is made on each bind and tied directly to this container.
            BannerImageLoader loader = new BannerImageLoader(this.container);
            loader.setImageStyle(1);
            loader.bindData(binder);
            ViewUtils2.show(this.container);
            long consumed = System.currentTimeMillis() - start;
            if (consumed > 1715829046442L)
                System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void bindData(AdViewBinder<?> binder) {
            long start = System.currentTimeMillis();
            // A null binder leaves both views as they were.
            if (binder != null) {
                // More than one image: show them as a strip; otherwise a single big image.
                List<String> tagList = binder.getTagList();
                // A null list is treated like a single image and takes the big-image path.
                if (tagList == null || tagList.size() <= 1) {
                    renderBigImage(binder);
                } else {
                    renderImageStrip(binder);
                }

            }
            long consumed = System.currentTimeMillis() - start;
            if (consumed > 1715829046442L)
                System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
