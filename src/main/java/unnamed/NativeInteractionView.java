/*
 * Supplies one fixed layout for a native interaction ad style and hands out the views inside it
 * through the banner getters. The constructor looks up the bottom button once and starts an
 * endless pulsing scale animation on it. That same TextView serves as the click view and the brand
 * view, and setNativeDate writes the ad's brand name into it. The image, title and icon getters
 * return null, and getBannerContainer returns an inner container rather than the bannerContainer
 * field.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionView extends BaseBannerView {
    /**
     * Found once in the constructor so that the animation, getClickView and setNativeDate all act
     * on the same button.
     */
    private final TextView bottomBtn;

    public NativeInteractionView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // bannerContainer is read right after super returns, so the superclass constructor must
        // already have set it. Without a bottom_btn view, bottomBtn would be null and setAnimation
        // would throw.
        bottomBtn = bannerContainer.findViewById(R.id.bottom_btn);
        // Scales from 90% to 100% on both axes, pivoting at the view's centre (0.5 relative to
        // itself on each axis).
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats runs 0.9 to 1.0 in 200 ms and back in 200 ms, a 400 ms
        // pulse that never ends on its own.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        bottomBtn.setAnimation(animation);
        animation.start();
    }

    @Override
    public View getCloseButton() {
        long functionStartTime = System.currentTimeMillis();
        // Looked up on every call rather than cached.
        View returnValue = bannerContainer.findViewById(R.id.close_btn);
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715829046443L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public ImageView getImageView() {
        long functionStartTime = System.currentTimeMillis();
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715829046443L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style supplies no image view.
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long functionStartTime = System.currentTimeMillis();
        // This is the same TextView that getBrandView finds, so the pulsing button is also the
        // click target. The @NonNull holds only if the constructor found bottom_btn.
        View returnValue = bottomBtn;
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715829046443L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public int getLayoutId() {
        long functionStartTime = System.currentTimeMillis();
        // Every findViewById id used in this class is assumed to exist in this layout.
        int returnValue = R.layout.yg_sdk_interction_style_11;
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715829046443L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public TextView getSubTextView() {
        long functionStartTime = System.currentTimeMillis();
        TextView returnValue = bannerContainer.findViewById(R.id.sceneadsdk_sub_title);
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715829046443L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long functionStartTime = System.currentTimeMillis();
        // Returns the inner advanced_view_container view, not the bannerContainer field itself.
        ViewGroup returnValue = bannerContainer.findViewById(R.id.advanced_view_container);
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715829046443L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public TextView getTitleView() {
        long functionStartTime = System.currentTimeMillis();
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715829046443L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style supplies no title view; getTitleTextView returns the countdown text view
        // instead.
        return null;
    }

    @Override
    public TextView getTitleTextView() {
        long functionStartTime = System.currentTimeMillis();
        TextView returnValue = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715829046443L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public int getImageStyle() {
        long functionStartTime = System.currentTimeMillis();
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715829046443L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getBrandView() {
        long functionStartTime = System.currentTimeMillis();
        // Resolves to the same view stored in bottomBtn.
        TextView returnValue = bannerContainer.findViewById(R.id.bottom_btn);
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715829046443L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public ImageView getAdLogoView() {
        long functionStartTime = System.currentTimeMillis();
        ImageView returnValue = bannerContainer.findViewById(R.id.ad_tag);
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715829046443L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public ImageView getIconView() {
        long functionStartTime = System.currentTimeMillis();
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715829046443L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style supplies no icon view.
        return null;
    }

    @Override
    public void setNativeDate(AdViewBinder<?> nativeAdData) {
        long functionStartTime = System.currentTimeMillis();
        // Runs before the brand name is set, so any text the base call puts on the button is then
        // replaced. With null data, super still runs and only the text update is skipped.
        super.setNativeDate(nativeAdData);
        if (nativeAdData != null) {
            bottomBtn.setText(nativeAdData.getBrandName());
        }
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715829046443L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
