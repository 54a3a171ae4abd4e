/*
 * Builds a banner renderer for an ad and feeds it the views held by a BaseViewHolder2. The
 * constructor picks one of two inner renderers from the config's layout flags. Both renderers
 * share the outer config and register their bannerContainer with it on construction and again in
 * initShake. They answer every view getter by delegating to the config.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.syhsdk.router.render.AdvancedBannerRender;

/**
 * banner包装类
 */
public class BannerWrapper {

    /**
     * Either an AdvancedBanner or a DefaultBanner, set once in the constructor.
     */
    private final NativeBannerView mRender;
    private final BaseViewHolder2 mConfig;  // 广告配置

    public BannerWrapper(Context context, ViewGroup container, BaseViewHolder2 config) {
        // Must be assigned before either renderer is built, because their constructors call
        // mConfig.setContainer.
        this.mConfig = config;
        // 布局类型为1时使用AdvancedBanner
        if (config.getLayoutFlags() == 1) {
            this.mRender = new AdvancedBanner(context, container);
        } else {
            // Any flag value other than 1 selects this default renderer.
            this.mRender = new DefaultBanner(context, container);
        }
    }

    public NativeBannerView getRenderer() {
        return mRender;
    }

    // default banner
    public class DefaultBanner extends BaseNativeAdView {


        public DefaultBanner(Context context, ViewGroup container) {
            super(context, container);
            mConfig.setContainer(bannerContainer);
        }

        /**
         * The close-button role is served by the config's root view, and the image role by its
         * action icon.
         */
        @Override
        public View getCloseButton() {
            return mConfig.getRootView();
        }

        @Override
        public ImageView getImageView() {
            return mConfig.getActionIconView();
        }

        @NonNull
        @Override
        public View getClickView() {
            return mConfig.getContentView();
        }

        @Override
        public int getLayoutId() {
            return mConfig.getLayoutId();
        }

        @Override
        public TextView getTitleView() {
            return mConfig.getTitleView();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return mConfig.getContainer();
        }

        /**
         * Brand text comes from the action text view, and the logo role below comes from the close
         * icon view.
         */
        @Override
        public TextView getBrandView() {
            return mConfig.getActionTextView();
        }

        @Override
        public TextView getSubTextView() {
            return mConfig.getSubtitleView();
        }

        @Override
        public ImageView getIconView() {
            return mConfig.getIconView();
        }

        @Override
        public ImageView getAdLogoView() {
            return mConfig.getCloseIconView();
        }

        @Override
        public void initShake() {
            // Re-registers the container first, so getBannerContainer, which reads it back from
            // the config, hands this banner's container to the AdvancedBannerRender listener.
            mConfig.setContainer(bannerContainer);
            setEventListener(new AdvancedBannerRender(getBannerContainer()));
        }

    }


    /**
     * Same delegation as DefaultBanner, but built on BaseBannerView and adding getTitleTextView.
     */
    public class AdvancedBanner extends BaseBannerView {

        public AdvancedBanner(Context context, ViewGroup container) {
            super(context, container);
            mConfig.setContainer(bannerContainer);
        }

        @Override
        public View getCloseButton() {
            return mConfig.getRootView();
        }

        @Override
        public ImageView getImageView() {
            return mConfig.getActionIconView();
        }

        @NonNull
        @Override
        public View getClickView() {
            return mConfig.getContentView();
        }

        @Override
        public int getLayoutId() {
            return mConfig.getLayoutId();
        }

        @Override
        public TextView getTitleView() {
            return mConfig.getTitleView();
        }

        /**
         * Returns null, so this variant offers no separate title text view.
         */
        @Override
        public TextView getTitleTextView() {
            return null;
        }

        @Override
        public ViewGroup getBannerContainer() {
            return mConfig.getContainer();
        }

        @Override
        public TextView getBrandView() {
            return mConfig.getActionTextView();
        }

        @Override
        public TextView getSubTextView() {
            return mConfig.getSubtitleView();
        }

        @Override
        public ImageView getIconView() {
            return mConfig.getIconView();
        }

        @Override
        public ImageView getAdLogoView() {
            return mConfig.getCloseIconView();
        }

        @Override
        public void initShake() {
            // Same order as DefaultBanner.initShake: the container is set before it is read back
            // for the listener.
            mConfig.setContainer(bannerContainer);
            setEventListener(new AdvancedBannerRender(getBannerContainer()));
        }

    }

}
