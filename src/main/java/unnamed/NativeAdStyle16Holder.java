/*
 * Maps the roles that BaseNativeAdView asks for onto the native ad style 16 layout. getLayoutId
 * returns that layout, and the close button, title, image area and ad tag are found by id inside
 * the inherited bannerContainer. The plain image view, sub text and brand roles return null, so
 * callers must cope with their absence. The whole container serves as the click target. initShake
 * attaches a BannerImageLoader to the image area found by getBannerContainer.
 */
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
        View o = bannerContainer.findViewById(R.id.iv_btn);
        t = System.currentTimeMillis() - t; if (t > 1715829046450L) { System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
        return o;
    }

    @Override
    public ImageView getImageView() {
        long t = System.currentTimeMillis();
        // This style has no separate image view, so the base class receives null for this role.
        ImageView r = null;
        t = System.currentTimeMillis() - t; if (t > 1715829046450L) { System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
        return r;
    }

    @Override
    public @NonNull View getClickView() {
        long t = System.currentTimeMillis();
        // The inherited container itself, never null per its annotation, takes the clicks rather
        // than a child view.
        View o = bannerContainer;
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
        // The cast requires R.id.news_title to be a TextView in the layout; if the id is absent
        // the result is null.
        TextView o = (TextView) bannerContainer.findViewById(R.id.news_title);
        t = System.currentTimeMillis() - t; if (t > 1715829046450L) { System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
        return o;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t = System.currentTimeMillis();
        // The news_single_img view doubles as the banner container, and initShake reuses it.
        ViewGroup o = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        t = System.currentTimeMillis() - t; if (t > 1715829046450L) { System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
        return o;
    }

    @Override
    public TextView getSubTextView() {
        long t = System.currentTimeMillis();
        TextView r = null;
        t = System.currentTimeMillis() - t; if (t > 1715829046450L) { System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
        return r;
    }

    @Override
    public TextView getBrandView() {
        long t = System.currentTimeMillis();
        // No brand view in this layout; like the sub text, it returns null.
        TextView r = null;
        t = System.currentTimeMillis() - t; if (t > 1715829046450L) { System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
        return r;
    }

    @Override
    public ImageView getAdLogoView() {
        long t = System.currentTimeMillis();
        // The cast requires R.id.ad_tag to be an ImageView in the layout.
        ImageView o = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        t = System.currentTimeMillis() - t; if (t > 1715829046450L) { System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
        return o;
    }

    @Override
    public void initShake() {
        long t = System.currentTimeMillis();
        // The loader gets the image area plus a corner size converted to whole pixels by
        // getDimensionPixelSize. If news_single_img is missing, it receives null.
        setEventListener(new BannerImageLoader(getBannerContainer(), bannerContainer.getResources()
                .getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        t = System.currentTimeMillis() - t; if (t > 1715829046450L) { System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
    }
}
