package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdViewBinder extends BaseNativeAdView {


    public NativeAdViewBinder(Context context, ViewGroup parentViewGroup) {
        super(context, parentViewGroup);
    }



    @Override
    public View findCloseButton() {
        long startTs = System.currentTimeMillis();
        View imageView = adView.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getLogoView() {
        long startTs = System.currentTimeMillis();
        ImageView imageView = null;
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Nullable
    @Override
    public ViewGroup getShakeLayer() {
        long startTs = System.currentTimeMillis();
        ViewGroup layer = (ViewGroup) adView.findViewById(R.id.fl_shake_group);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layer;
    }

    @NonNull
    @Override
    public View getActionButton() {
        long startTs = System.currentTimeMillis();
        TextView button = getDefaultButton();
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public int getLayoutId() {
        long startTs = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_1;
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getSubtitleView() {
        long startTs = System.currentTimeMillis();
        TextView subtitleView = (TextView) adView.findViewById(R.id.ad_subtitle);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitleView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTs = System.currentTimeMillis();
        ViewGroup bannerContainer = (ViewGroup) adView.findViewById(R.id.advanced_view_container);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getAdLabelView() {
        long startTs = System.currentTimeMillis();
        TextView textView = (TextView) adView.findViewById(R.id.discount_tag);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDefaultTitleView() {
        long startTs = System.currentTimeMillis();
        TextView textView = (TextView) adView.findViewById(R.id.sceneadsdk_default_ad_title);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDefaultButton() {
        long startTs = System.currentTimeMillis();
        TextView textView = (TextView) adView.findViewById(R.id.default_btn);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTs = System.currentTimeMillis();
        ImageView imageView = (ImageView) adView.findViewById(R.id.ad_tag);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getIconView() {
        long startTs = System.currentTimeMillis();
        ImageView icon = (ImageView) adView.findViewById(R.id.ad_icon);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    @Override
    public void initShake() {
        long startTs = System.currentTimeMillis();
        setImageLoader(new BannerImageLoader(getBannerContainer()));
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715829046448L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
