/*
 * Banner-style interaction view built on BaseBannerView that inflates
 * R.layout.yg_sdk_interction_style_9 and looks up its parts in bannerContainer. The constructor
 * starts two endless animations: a slow spin of the light view and a fast pulse on the bottom
 * button. That button is both the click view and the brand view, and setNativeDate writes a
 * cleaned brand name into it. initListener connects a countdown holder to the countdown text view,
 * which shows a formatted count while time is positive and a fixed text once it reaches zero.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle9Holder extends BaseBannerView {
    /**
     * Looked up after super(context, parent) returns, so the base constructor must already have
     * built bannerContainer.
     */
    private final TextView bottomButton;

    public InteractionStyle9Holder(final Context context, final ViewGroup parent) {
        super(context, parent);
        bottomButton = bannerContainer.findViewById(R.id.bottom_btn);

        View light = bannerContainer.findViewById(R.id.fo_light);
        // Pivots at 0.5 of the view's own width and height, so the light turns about its centre.
        RotateAnimation animation = new RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );
        // One full turn every 6000 ms; the linear interpolator keeps the speed constant, so each
        // repeat joins the last without a visible pause.
        animation.setDuration(6000L);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        light.startAnimation(animation);

        ScaleAnimation animation1 = new ScaleAnimation(
                0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // With REVERSE and INFINITE the button grows from 0.9 to 1.05 in 200 ms and then shrinks
        // back, a 400 ms pulse that never stops.
        animation1.setRepeatMode(Animation.REVERSE);
        animation1.setRepeatCount(Animation.INFINITE);
        animation1.setInterpolator(new AccelerateDecelerateInterpolator());
        animation1.setDuration(200L);
        bottomButton.setAnimation(animation1);
        animation1.start();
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
        return bottomButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_9;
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
        return null;
    }

    @Override
    public TextView getTitleTextView() {
        return bannerContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public void initListener() {
        final TextView titleTextview = getTitleTextView();
        // The holder receives the countdown text view found at this point; updateCountdown later
        // fetches it through getView and checks it for null.
        setBannerListener(new CountdownTextHolder(titleTextview));
    }


    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public TextView getBrandView() {
        return bottomButton;
    }

    @Override
    public ImageView getAdLogoView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.icon);
    }

    @Override
    public void setNativeDate(AdViewBinder<?> data) {
        super.setNativeDate(data);

        if (bottomButton != null) {
            // Only brand names longer than two characters are written; a null or shorter name
            // leaves the button's current text in place.
            if (data.getBrandName() != null && data.getBrandName().length() > 2) {
                // replaceAll treats its first argument as a regular expression, not as literal
                // text.
                String name = data.getBrandName().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // drop a single trailing line break
                if (name.lastIndexOf("\n") == name.length() - 1) {
                    // For example, "Name\n" becomes "Name"; only one trailing line break is
                    // removed.
                    name = name.substring(0, name.length() - 1);
                }
                bottomButton.setText(name);
            }
        }
    }

    public static class CountdownTextHolder extends WeakTextViewHolder {

        public CountdownTextHolder(TextView textView) {
            super(textView);
        }

        @Override
        public void updateCountdown(final int time) {
            final TextView textView = getView();
            // Returns without change if the holder no longer has a view.
            if (textView == null) {
                return;
            }

            // A positive time fills the format string with that number; zero or a negative time
            // shows the fixed text instead.
            if (time > 0) {
                textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), time));
            } else {
                textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
