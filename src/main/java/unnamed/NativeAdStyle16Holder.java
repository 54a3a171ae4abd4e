package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle16Holder extends BaseNativeAdView {
    public NativeAdStyle16Holder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        long t = System.currentTimeMillis();
        View o = rootView.findViewById(R.id.iv_btn);
        t = System.currentTimeMillis() - t; if (t > 1715829046450L) { System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
        return o;
    }

    @Override
    public ImageView getLogoView() {
        long t = System.currentTimeMillis();
        ImageView r = null;
        t = System.currentTimeMillis() - t; if (t > 1715829046450L) { System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
        return r;
    }

    @Override
    public @NonNull View getContentView() {
        long t = System.currentTimeMillis();
        View o = rootView;
        t = System.currentTimeMillis() - t; if (t > 1715829046450L) { System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
        return o;
    }

    @Override
    public int getLayoutId() {
        long t = System.currentTimeMillis();
        int o = R.layout.yg_sdk_native_ad_style_16;
        t = System.currentTimeMillis() - t; if (t > 1715829046450L) { System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
        return o;
    }

    @Override
    public TextView getTitleView() {
        long t = System.currentTimeMillis();
        TextView o = (TextView) rootView.findViewById(R.id.news_title);
        t = System.currentTimeMillis() - t; if (t > 1715829046450L) { System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
        return o;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t = System.currentTimeMillis();
        ViewGroup o = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        t = System.currentTimeMillis() - t; if (t > 1715829046450L) { System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
        return o;
    }

    @Override
    public TextView getDescriptionView() {
        long t = System.currentTimeMillis();
        TextView r = null;
        t = System.currentTimeMillis() - t; if (t > 1715829046450L) { System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
        return r;
    }

    @Override
    public TextView getCallToActionView() {
        long t = System.currentTimeMillis();
        TextView r = null;
        t = System.currentTimeMillis() - t; if (t > 1715829046450L) { System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
        return r;
    }

    @Override
    public ImageView getAdTagView() {
        long t = System.currentTimeMillis();
        ImageView o = (ImageView) rootView.findViewById(R.id.ad_tag);
        t = System.currentTimeMillis() - t; if (t > 1715829046450L) { System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
        return o;
    }

    @Override
    public void initShake() {
        long t = System.currentTimeMillis();
        setBannerImageLoader(new BannerImageLoader(getBannerContainer(), rootView.getResources()
                .getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        t = System.currentTimeMillis() - t; if (t > 1715829046450L) { System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
    }
}
