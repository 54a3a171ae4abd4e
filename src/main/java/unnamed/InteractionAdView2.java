package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 负责展示插屏广告的View类。
 */
public class InteractionAdView2 extends BaseBannerView {

    /**
     * 构造函数。
     */
    public InteractionAdView2(Context context, ViewGroup group) {
        super(context, group);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        View closeButton = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getAdLogo() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        boolean was_timeout = false;
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 插屏广告没有Logo
        return null;
    }

    @NonNull
    @Override
    public View getBtnView() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        View btnView = rootView.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        int layoutId = R.layout.yg_sdk_interction_style_3;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getDescription() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        TextView description = (TextView) rootView.findViewById(R.id.des);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        ViewGroup bannerContainer = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getTitle() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        TextView title = (TextView) rootView.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        TextView title = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getButton() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        TextView button = (TextView) rootView.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        ImageView adTagView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        ImageView iconView = (ImageView) rootView.findViewById(R.id.little_icon);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046444L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }
}
