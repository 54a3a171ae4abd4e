package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle18 extends BaseNativeAdView {
    public NativeAdStyle18(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    @NonNull
    public View getContentView() {
        long enterTime = System.currentTimeMillis();
        ViewGroup view = this.rootView;
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long enterTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_18;
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long enterTime = System.currentTimeMillis();
        TextView view = this.rootView.findViewById(R.id.tv_ad_title);
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long enterTime = System.currentTimeMillis();
        // This style has no separate description view; the title view is reused
        TextView view = getTitleView();
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long enterTime = System.currentTimeMillis();
        ImageView view = this.rootView.findViewById(R.id.iv_tag);
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long enterTime = System.currentTimeMillis();
        ViewGroup group = this.rootView.findViewById(R.id.fl_ad_img);
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getIconNameView() {
        long enterTime = System.currentTimeMillis();
        TextView view = this.rootView.findViewById(R.id.tv_ad_icon_name);
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initShake() {
        long enterTime = System.currentTimeMillis();
        setImageLoader(new BannerImageLoader(getBannerContainer()));
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getMediaView() {
        long enterTime = System.currentTimeMillis();
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdImage() {
        long enterTime = System.currentTimeMillis();
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long enterTime = System.currentTimeMillis();
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046450L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


}
