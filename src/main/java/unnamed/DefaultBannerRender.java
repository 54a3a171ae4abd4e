/*
 * Fills BaseNativeAdView with a fixed banner layout, finding each title, description, icon, logo,
 * button and click view by id inside bannerContainer. getBrandView styles the action button with a
 * rounded gradient and a text color that the two setters can change. initShake builds a
 * BannerImageLoader for the inner container with image style 2 and registers it as the event
 * listener. No custom ad view or large image view is provided, as both getters return null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

/**
 * @Des 默认banner广告渲染子类
 */
public class DefaultBannerRender extends BaseNativeAdView {

    //渐变色
    private int[] gradientColors = {0xFFF5454D, 0xFFC835F4};
    //按钮字体颜色
    private int buttonTextColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public DefaultBannerRender(Context context, ViewGroup container) {
        super(context, container);
    }


    /**
     * banner的布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_video_draw_style_layout;
    }

    /**
     * 不提供自定义的广告 view
     */
    @Override
    public View getAdView() {
        return null;
    }

    /**
     * 图片样式
     */
    @ImageStyle
    public int getImageStyle() {
        // This fixed value is what initShake passes to the image loader.
        return 2;
    }

    /**
     * @param gradientColors 传入两个颜色值，为渐变色。只传入一个颜色值，为不需要渐变色。
     *                       默认渐变色 0xFFF5454D, 0xFFC835F4
     */
    @SuppressWarnings("unused")
    public void setGradientColors(int[] gradientColors) {
        // A null or empty array keeps the current colors; one color is doubled, so {0xFF000000}
        // becomes {0xFF000000, 0xFF000000} and still passes the length check in getBrandView.
        // Longer arrays are kept as given, not copied.
        if (gradientColors != null && gradientColors.length > 1)
            this.gradientColors = gradientColors;
        else if (gradientColors != null && gradientColors.length == 1)
            this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};
    }

    /**
     * @param buttonTextColor 按钮字体颜色
     */
    @SuppressWarnings("unused")
    public void setButtonTextColor(int buttonTextColor) {
        // Passing 0 makes getBrandView keep the layout's own text color.
        this.buttonTextColor = buttonTextColor;
    }

    /**
     * 返回 desc 的 view
     */
    @Override
    public TextView getSubTextView() {
        // Each getter searches bannerContainer again on every call; nothing is cached.
        return (TextView) bannerContainer.findViewById(R.id.ad_des);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.ad_view_container);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) bannerContainer.findViewById(R.id.ad_title);
    }

    /**
     * 返回 action 的 view，并设置渐变背景和字体颜色
     */
    @Override
    public TextView getBrandView() {
        // Styling is applied again on every call, building a new drawable each time.
        TextView buttonView = (TextView) bannerContainer.findViewById(R.id.ad_btn);
        if (gradientColors != null && gradientColors.length > 1) {
            // The gradient runs from bottom-left to top-right across the colors in array order.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            // 22 dp is converted to pixels for the current screen density.
            gradientDrawable.setCornerRadius(DimensionUtils.dpToPx(22.0F));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            buttonView.setBackground(gradientDrawable);
        }
        // 0 counts as unset, so a fully transparent black text color cannot be chosen here.
        if (buttonTextColor != 0)
            buttonView.setTextColor(buttonTextColor);
        return buttonView;
    }

    @Override
    public ImageView getAdLogoView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getIconView() {
        return (ImageView) bannerContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    /**
     * 返回点击区域的 view
     */
    @NonNull
    @Override
    public View getClickView() {
        return bannerContainer.findViewById(R.id.click_view);
    }

    /**
     * 创建图片加载器并设置图片样式
     */
    @Override
    public void initShake() {
        // The loader is bound to the inner ad_view_container, not to bannerContainer itself.
        BannerImageLoader imageLoader = new BannerImageLoader(getBannerContainer());
        imageLoader.setImageStyle(getImageStyle());
        setEventListener(imageLoader);
    }
}
