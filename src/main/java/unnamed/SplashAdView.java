/*
 * Shows a native ad in a splash layout whose close button gets a three-second countdown progress
 * view. setNativeDate must run first. It looks up the progress, close and background views into
 * fields and builds an animator that fills the progress view and clicks the close button when it
 * ends. It then lets the superclass bind the ad data and posts applyBackgroundAndStart, so the
 * background choice and countdown start after layout. initShake installs an image loader that puts
 * a blurred copy of the ad image behind it, and cancelAnimator stops the countdown without
 * triggering the close click.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView extends BaseNativeAdView {

    private ValueAnimator animator;
    private CircleProgressView2 progressView;
    private View closeView;
    private ImageView backgroundView;

    public SplashAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_splash_style_layout_1;
    }

    @Override
    public View getCloseButton() {
        // Null until setNativeDate has filled it.
        return closeView;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        return bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getSubTextView() {
        return bannerContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ImageView getIconView() {
        return  bannerContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public ImageView getAdLogoView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getBrandView() {
        return bannerContainer.findViewById(R.id.default_btn);
    }

    @Override
    public void setNativeDate(final AdViewBinder<?> nativeData) {
        // These fields are set only here, so the close-button, background and countdown code
        // relies on this call coming first.
        progressView = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeView = bannerContainer.findViewById(R.id.close_btn);
        backgroundView = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        final Context context = progressView.getContext();
        final Resources res = context.getResources();
        final int progressWidth = res.getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth(progressWidth);
        final ViewGroup.LayoutParams layoutParams = closeView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Insets the close button by half the stroke width on every side, truncated; a 9 px
            // stroke gives 4 px margins.
            int px = (int) (progressWidth / 2.0f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(px, px, px, px);
            closeView.setLayoutParams(layoutParams);
        }
        animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float f = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Each frame passes the current 0-to-1 value to the progress view.
                SplashAdView.this.progressView.updateProcess(f);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the three seconds run out, the countdown clicks the close button, so
                // closing goes through the same listener as a user tap.
                closeView.performClick();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));
        super.setNativeDate(nativeData);
        progressView.setAnimator(animator);
        showAdLayout();
    }

    public void showAdLayout() {
        final ViewGroup bannerContainer = getBannerContainer();
        final View otherView = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        otherView.setVisibility(View.VISIBLE);
        // Deferred with post so the container has been measured before applyBackgroundAndStart
        // reads its size.
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                applyBackgroundAndStart();
            }
        });
    }

    public void applyBackgroundAndStart() {
        if (bannerContainer != null) {
            // Height over width: 1080x2340 gives about 2.17, which is above 16/9 (about 1.78), so
            // the background shows; 1080x1920 equals 16/9 exactly and hides it. A zero width
            // yields Infinity or NaN, which show and hide it respectively.
            final float measuredHeight = bannerContainer.getMeasuredHeight() * 1.0f / bannerContainer.getMeasuredWidth();
            if (measuredHeight > 16.0f / 9.0f) {
                ViewUtils2.show(backgroundView);
            } else {
                ViewUtils2.hide(backgroundView);
            }
        }
        // Null after cancelAnimator, so a cancelled countdown does not restart here.
        if (animator != null) {
            animator.start();
        }
    }

    public void cancelAnimator() {
        if (animator != null) {
            // Listeners are removed before cancel because ValueAnimator.cancel also reports
            // onAnimationEnd, which would otherwise click the close button.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Returns a same-size ARGB_8888 copy blurred with radius 5 and then covered by a colour parsed
     * from a decoded string, or null if any step throws. The RenderScript context is destroyed in
     * every case.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        Bitmap result = null;
        RenderScript rs = null;
        try {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            rs = RenderScript.create(context.getApplicationContext());
            Allocation input = Allocation.createFromBitmap(rs, bitmap);
            Allocation output = Allocation.createFromBitmap(rs, result);
            ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            intrinsicBlur.setRadius(5.0f);
            intrinsicBlur.setInput(input);
            intrinsicBlur.forEach(output);
            output.copyTo(result);
            new Canvas(result).drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (Exception e2) {
            result = null;
        } finally {
            if (rs != null) {
                rs.destroy();
            }
        }
        return result;
    }

    @Override
    public void initShake() {
        // The loader first does its normal fit, then sets the blurred copy as a centre-cropped
        // background, hiding the background when blurring returned null.
        BannerImageLoader imageLoader = new BannerImageLoader(getBannerContainer()) {
            @Override
            public void fitBitmap(Bitmap bitmap, ImageView banner) {
                super.fitBitmap(bitmap, banner);
                final Bitmap blurBitmap = blurBitmap(banner.getContext(), bitmap);
                if (blurBitmap != null) {
                    backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    backgroundView.setImageBitmap(blurBitmap);
                } else {
                    ViewUtils2.hide(backgroundView);
                }
            }
        };
        imageLoader.setImageStyle(1);
        setEventListener(imageLoader);
    }
}
