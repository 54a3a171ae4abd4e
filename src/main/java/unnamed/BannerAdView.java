package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdView extends BaseNativeAdHolder {
    public BannerAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        try {
            return R.layout.yg_sdk_native_ad_style_21;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        try {
            return root.findViewById(R.id.sceneadsdk_default_ad_title);
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getDefaultButton() {
        long start = System.currentTimeMillis();
        try {
            return root.findViewById(R.id.default_btn);
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();
        try {
            return getDefaultButton();
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getIconView22() {
        long start = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getIconView11() {
        long start = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();

        try {
            return root.findViewById(R.id.news_single_img);
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getVideoView() {
        long start = System.currentTimeMillis();

        try {
            return null;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();

        try {
            return null;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initShake() {
        long start = System.currentTimeMillis();
        try {

            setImageLoader(new BannerImageLoader(getBannerContainer()));
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1715829046451L) {
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
