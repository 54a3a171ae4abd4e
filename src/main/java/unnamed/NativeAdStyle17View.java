/*
 * Supplies the child views of one native ad layout to BaseNativeAdView: getLayoutId names the
 * layout, and most getters look up children of the inherited bannerContainer by id, so they return
 * null when the container lacks that id. The close, image, brand and icon getters always return
 * null in this style, and getClickView returns the container itself. initShake wraps the
 * advanced_view_container child in a BannerImageLoader and registers it through setEventListener.
 * Each method times itself and prints the elapsed milliseconds only when they exceed a fixed
 * constant.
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

/**
 * 原生广告样式17视图实现类
 * <p>
 * 使用布局 yg_sdk_native_ad_style_17，包含摇一摇图层容器，
 * 继承自基础原生广告视图。
 */
public class NativeAdStyle17View extends BaseNativeAdView {

    /**
     * 构造函数
     *
     * @param context   上下文对象
     * @param container 父容器布局
     */
    public NativeAdStyle17View(Context context, ViewGroup container) {
        // All setup happens in the base constructor; this class adds no fields of its own.
        super(context, container);
    }

    /**
     * 获取媒体视图
     *
     * @return 媒体视图（此样式为null）
     */
    @Override
    public View getCloseButton() {
        long t0 = System.currentTimeMillis();
        // This style has no view for this slot, so callers must handle null.
        View result = null;
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1715829046450L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 获取图标图像视图
     *
     * @return 图标图像视图（此样式为null）
     */
    @Override
    public ImageView getImageView() {
        long t0 = System.currentTimeMillis();
        ImageView result = null;
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1715829046450L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 获取摇一摇图层
     *
     * @return 摇一摇图层容器，如果未找到则返回null
     */
    @Nullable
    @Override
    public ViewGroup getShakeLayer() {
        long t0 = System.currentTimeMillis();
        // findViewById returns null when the layout has no fl_shake_group child, which the
        // @Nullable annotation allows.
        ViewGroup shakeLayer = bannerContainer.findViewById(R.id.fl_shake_group);
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1715829046450L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return shakeLayer;
    }

    /**
     * 获取根视图
     *
     * @return 根视图容器
     */
    @NonNull
    @Override
    public View getClickView() {
        long t0 = System.currentTimeMillis();
        // The root container is returned without a child lookup, so the @NonNull promise holds as
        // long as the base class has set bannerContainer.
        View result = bannerContainer;
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1715829046450L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 获取布局资源ID
     *
     * @return 布局资源ID，R.layout.yg_sdk_native_ad_style_17
     */
    @Override
    public int getLayoutId() {
        long t0 = System.currentTimeMillis();
        // The ids looked up by the other getters must exist in this layout, or those getters
        // return null.
        int layoutId = R.layout.yg_sdk_native_ad_style_17;
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1715829046450L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    /**
     * 获取副标题视图
     *
     * @return 副标题视图
     */
    @Override
    public TextView getSubTextView() {
        long t0 = System.currentTimeMillis();
        // Looks up ad_subtitle inside the root container, giving null when it is absent.
        TextView subtitleView = bannerContainer.findViewById(R.id.ad_subtitle);
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1715829046450L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return subtitleView;
    }

    /**
     * 获取横幅容器
     *
     * @return 横幅容器视图组
     */
    @Override
    public ViewGroup getBannerContainer() {
        long t0 = System.currentTimeMillis();
        // The local variable shadows the inherited field, so this. is needed to search inside the
        // field rather than the not yet assigned local.
        ViewGroup bannerContainer = this.bannerContainer.findViewById(R.id.advanced_view_container);
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1715829046450L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bannerContainer;
    }

    /**
     * 获取标题视图
     *
     * @return 标题视图
     */
    @Override
    public TextView getTitleView() {
        long t0 = System.currentTimeMillis();
        // The title view uses the sceneadsdk_default_ad_title id, not an ad_ prefixed one like the
        // subtitle.
        TextView titleView = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1715829046450L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return titleView;
    }

    /**
     * 获取关闭按钮
     *
     * @return 关闭按钮（此样式为null）
     */
    @Override
    public TextView getBrandView() {
        long t0 = System.currentTimeMillis();
        // This style has no brand text view, so null is returned.
        TextView result = null;
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1715829046450L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 获取广告标签视图
     *
     * @return 广告标签视图
     */
    @Override
    public ImageView getAdLogoView() {
        long t0 = System.currentTimeMillis();
        // The ad tag is read as an ImageView, so the ad_tag id must name an image view in the
        // layout.
        ImageView adTag = bannerContainer.findViewById(R.id.ad_tag);
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1715829046450L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adTag;
    }

    /**
     * 获取图标视图
     *
     * @return 图标视图（此样式为null）
     */
    @Override
    public ImageView getIconView() {
        long t0 = System.currentTimeMillis();
        // This style has no icon, so null is returned, as with getImageView.
        ImageView result = null;
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1715829046450L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 为横幅容器设置图片加载器。
     */
    @Override
    public void initShake() {
        long t0 = System.currentTimeMillis();
        // Goes through getBannerContainer, so the loader receives the advanced_view_container
        // child, or null when the layout lacks it; call it only after bannerContainer holds the
        // inflated layout.
        setEventListener(new BannerImageLoader(getBannerContainer()));
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1715829046450L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
