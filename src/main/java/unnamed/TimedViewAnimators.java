/*
 * Builds and starts Android view animations through static helpers and a fixed constructor that
 * throws, so the class is never instantiated. Each helper records the wall-clock time on entry and
 * compares it with the time on exit, printing the elapsed milliseconds plus a decoded suffix when
 * the gap exceeds a fixed threshold. shakeView, animateHeight and playTextAnimation start their
 * animations at once. The create* methods return an unstarted AnimationSet that the caller must
 * apply to a view. The static interpolators are shared by every playTextAnimation call.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple view animation factory
 */
public class TimedViewAnimators {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 pushes the overshoot past the end value further than the default tension of 2
     * would.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);

    public TimedViewAnimators() {
        // Throws on every construction, so callers can only use the static methods; the exception
        // message comes from StringDecoder.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }



    /**
     * Create a transition bundle to use with a shared element transition animation.
     */
    public static Bundle createSharedElementBundle(Activity activity, View sharedView, String transitionName)
    {
        // Start of the elapsed-time measurement that wraps every helper in this class, each with
        // its own local start and end times.
        long time = System.currentTimeMillis();

        List<Pair<View, String>> imagePairs = new ArrayList<>();

        // With a null sharedView the list stays empty, and a bundle is still built but carries no
        // shared-element pair.
        if (sharedView != null) {
            imagePairs.add(Pair.create(sharedView, transitionName));
        }

        Bundle result = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imagePairs.toArray(new Pair[imagePairs.size()])).toBundle();

        long endTime = System.currentTimeMillis();

        // Only when the elapsed time exceeds the fixed threshold is anything printed; the bundle
        // is returned either way.
        if ((endTime - time) > 1715829046675L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Shake a view left n right.
     * 
     * @param view View to animation
     */
    public static void shakeView(View view)
    {
        long time = System.currentTimeMillis();

        // Absolute pixel deltas: x moves from 0 to -5 and y stays at 0.
        TranslateAnimation anim = new TranslateAnimation(0, -5, 0, 0);
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(100);
        // Three repeats in REVERSE mode give four 100 ms passes (to -5, back to 0, to -5, back to
        // 0), about 400 ms in all. An even pass count leaves the view at its original offset.
        anim.setRepeatCount(3);
        anim.setRepeatMode(Animation.REVERSE);
        view.startAnimation(anim);

        long endTime = System.currentTimeMillis();

        if ((endTime - time) > 1715829046675L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Animate the height of a view
     *
     * @param view View to animate
     * @param targetHeight Target height in pixels
     * @param duration Duration of animation
     * @param listener Animation listener
     */
    public static void animateHeight(final View view, final int targetHeight, long duration, Animator.AnimatorListener listener)
    {
        long time = System.currentTimeMillis();

        // The start height is read once, at call time; a view that has not been laid out yet
        // reports 0 and grows from there.
        final int startHeight = view.getHeight();

        // Every frame maps this 1..100 value to a fraction of the height change, so the first
        // frame already moves one percent.
        ValueAnimator anim = ValueAnimator.ofInt(1, 100);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long time = System.currentTimeMillis();

                float value = (int)animation.getAnimatedValue();
                // For example, startHeight 200, targetHeight 400 and value 50 give morph 0.5 and
                // height 200 + 0.5 × 200 = 300. Value 100 gives exactly 400, and value 1 gives
                // 202.
                float morph = value/100f;

                IntEvaluator eval = new IntEvaluator();

                // The view needs non-null layout params. Setting the height alone is not enough;
                // requestLayout makes the new height take effect on screen.
                view.getLayoutParams().height=eval.evaluate(morph, startHeight, targetHeight);
                view.requestLayout();

                long endTime = System.currentTimeMillis();

                // This per-frame check times only the body of this update and compares it with its
                // own fixed threshold.
                if ((endTime - time) > 1715829046674L) {
                    System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // The listener is optional; with null, the height still animates but nobody is told when
        // it starts or ends.
        if (listener != null) {
            anim.addListener(listener);
        }

        // The duration is in milliseconds and covers the whole 1..100 sweep.
        anim.setDuration(duration).start();

        long endTime = System.currentTimeMillis();

        if ((endTime - time) > 1715829046675L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Create a bottom slide up animation, create a AnimationSet
     *
     * @param context Context
     * @return Animation
     */
    public static AnimationSet createSlideUpAnimation(Context context)
    {
        long time = System.currentTimeMillis();

        // The set is returned unstarted; the caller attaches it to a view.
        AnimationSet inAnimation = new AnimationSet(context, null);
        // Relative to the view's own size, y runs from 1 (one full height below its place) to 0,
        // so the view slides up into position.
        TranslateAnimation anim = new TranslateAnimation(
                AlphaAnimation.RELATIVE_TO_SELF,
                0,
                AlphaAnimation.RELATIVE_TO_SELF,
                0,
                AlphaAnimation.RELATIVE_TO_SELF,
                1f,
                AlphaAnimation.RELATIVE_TO_SELF,
                0
        );

        anim.setDuration(250);
        inAnimation.addAnimation(anim);

        long endTime = System.currentTimeMillis();

        if ((endTime - time) > 1715829046675L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return inAnimation;
    }

    /**
     * Create a scale in animation starting at 50%, create a AnimationSet
     *
     * @param context Context
     * @return Animation
     */
    public static AnimationSet createScaleInAnimation(Context context)
    {
        long time = System.currentTimeMillis();

        AnimationSet inAnimation = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);

        // Scales both axes from half size to full size around the view's centre (pivot 0.5, 0.5 of
        // its own size).
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.5f,
                1f,
                0.5f,
                1f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f
        );

        scaleAnimation.setDuration(3000);
        // Fill-after keeps the full-size end state once the 3000 ms bounce finishes, and
        // fill-before is off for the start.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());

        inAnimation.addAnimation(scaleAnimation);

        long endTime = System.currentTimeMillis();

        if ((endTime - time) > 1715829046675L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return inAnimation;
    }

    /**
     * Plays the lead animator first, then the main and end animators together.
     *
     * @param textView View to animate
     * @param listener Listener attached to the end animator
     */
    public static void playTextAnimation(final TextView textView, AnimatorListenerAdapter listener)
    {
        long time = System.currentTimeMillis();

        AnimatorSet set = new AnimatorSet();

        // Animates the property named by the decoded string, from 0 to 360, speeding up over 250
        // ms.
        final ObjectAnimator leadAnimator = ObjectAnimator.ofFloat(
                textView,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new float[] {
                        0f,
                        360f
                }
        );

        leadAnimator.setDuration(250);
        leadAnimator.setInterpolator(accelerateInterpolator);

        // This animator and the end animator each animate a decoded property from 0.2 to 1 with
        // the shared overshoot interpolator.
        final ObjectAnimator mainAnimator = ObjectAnimator.ofFloat(
                textView,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new float[] {
                        0.2f,
                        1f
                }
        );

        mainAnimator.setDuration(250);
        mainAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator endAnimator = ObjectAnimator.ofFloat(
                textView,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new float[]{
                        0.2f,
                        1f
                }
        );

        endAnimator.setDuration(250);
        endAnimator.setInterpolator(overshootInterpolator);
        // The listener is attached only to the end animator, so its callbacks follow that animator
        // rather than the set.
        endAnimator.addListener(listener);

        // The lead runs for 250 ms first, then the main and end animators run together for another
        // 250 ms, about 500 ms in total.
        set.play(mainAnimator).with(endAnimator).after(leadAnimator);
        set.start();

        long endTime = System.currentTimeMillis();

        if ((endTime - time) > 1715829046675L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Create a quick fade+scale out animation, create a AnimationSet
     *
     * @param context Context
     * @return Animation
     */
    public static AnimationSet createFadeScaleOutAnimation(Context context)
    {
        long time = System.currentTimeMillis();

        AnimationSet animation = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);

        // Shrinks both axes from full size to 80 % around the view's centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1,
                0.8f,
                1,
                0.8f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f
        );

        // The fade lasts 100 ms and the shrink lasts 150 ms; both start together inside the set.
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);

        animation.addAnimation(alphaAnimation);
        animation.addAnimation(scaleAnimation);

        // The overshoot interpolator is set on the set as a whole, not on either child.
        animation.setInterpolator(new OvershootInterpolator());

        long endTime = System.currentTimeMillis();

        if ((endTime - time) > 1715829046675L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return animation;
    }

    /**
     * Create a bottom slide down animation, create a AnimationSet
     *
     * @param context Context
     * @return Animation
     */
    public static AnimationSet createSlideDownAnimation(Context context)
    {
        long time = System.currentTimeMillis();

        AnimationSet inAnimation = new AnimationSet(context, null);
        // y runs from 0 to one full own height, so the view slides down out of its place.
        TranslateAnimation anim = new TranslateAnimation(
                AlphaAnimation.RELATIVE_TO_SELF,
                0,
                AlphaAnimation.RELATIVE_TO_SELF,
                0,
                AlphaAnimation.RELATIVE_TO_SELF,
                0,
                AlphaAnimation.RELATIVE_TO_SELF,
                1f
        );

        anim.setDuration(250);
        inAnimation.addAnimation(anim);

        long endTime = System.currentTimeMillis();

        if ((endTime - time) > 1715829046675L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return inAnimation;
    }

    /**
     * Create a quick fade+scale in animation, create a AnimationSet
     *
     * @param context Context
     * @return Animation
     */
    public static AnimationSet createFadeScaleInAnimation(Context context)
    {
        long time = System.currentTimeMillis();

        AnimationSet animation = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // Grows both axes from 80 % to full size around the centre while the alpha rises from 0 to
        // 1.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.8f,
                1f,
                0.8f,
                1f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f
        );

        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);

        animation.addAnimation(alphaAnimation);
        animation.addAnimation(scaleAnimation);

        // A bounce interpolator on the whole set makes the quick 100/150 ms entrance settle with
        // small rebounds.
        animation.setInterpolator(new BounceInterpolator());

        long endTime = System.currentTimeMillis();

        if ((endTime - time) > 1715829046675L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return animation;
    }
}
