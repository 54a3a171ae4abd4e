/*
 * Builds a banner view whose bottom button pulses without end, and maps this layout's views for
 * the base class. The button is found once in the constructor and kept in a field. It serves as
 * both the brand view and the click view. The other views are looked up in bannerContainer on each
 * call.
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

public class PulseInteractionAdHolder extends BaseBannerView {
    private TextView animatedButton;

    public PulseInteractionAdHolder(Context context, ViewGroup parent) {
        super(context, parent);
        // Looked up after super(...), so bannerContainer is already set. The animation calls below
        // need this view to be non-null.
        animatedButton = bannerContainer.findViewById(R.id.bottom_btn);

        // Scales from 90% to 105% on both axes, pivoting on the view's center (0.5 of its own
        // width and height).
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.9f, 1.05f,
                0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // REVERSE with INFINITE repeats makes each 200 ms pass alternate between growing and
        // shrinking. One full pulse out and back takes 400 ms and never stops by itself.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        scaleAnimation.setDuration(200);

        // setAnimation attaches the animation without starting it. start() then sets it to begin
        // on the first frame drawn.
        animatedButton.setAnimation(scaleAnimation);
        scaleAnimation.start();

    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        // Returns the pulsing button, so taps are taken on the animated view.
        return getBrandView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_8;
    }

    @Override
    public TextView getSubTextView() {
        return bannerContainer.findViewById(R.id.sub_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.title);
    }

    @Override
    public TextView getTitleTextView() {
        // Resolves to the countdown text view, not R.id.title, which getTitleView returns.
        return bannerContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public TextView getBrandView() {
        return animatedButton;
    }

    @Override
    public ImageView getAdLogoView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.icon);
    }

}
