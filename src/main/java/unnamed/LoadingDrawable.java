/*
 * Animated spinner: a ValueAnimator drives a rotation angle, and draw paints twelve copies of one
 * rounded bar around the centre with rising alpha. start registers this object as update listener
 * and starts the animator; each update snaps the angle to a 30-degree step and invalidates, which
 * leads to draw.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * Rotating loading spinner made of 12 fading spokes.
 */
public class LoadingDrawable extends SolidFillDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotation = 0;

    public Path circlePath = new Path();

    public LoadingDrawable(){
        // Values run linearly from 30 to 3600 over 10 s and repeat forever, so after snapping
        // there are 120 angles of 30 degrees, about one step every 84 ms.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Bar size comes from width: at 200 px wide the radius is 10, giving a capsule from x 140
        // to 200 at mid-height; the minimum of 1 keeps tiny bounds drawable.
        int radius = Math.max(1, width/20);
        // Rebuilding only on a size change avoids path work on every frame.
        if(lastWidth != width || lastHeight != height){
            circlePath.reset();
            circlePath.addCircle(width-radius, height/2 , radius, Path.Direction.CW);
            circlePath.addRect(width-radius*5, height/2 - radius, width-radius, height/2 + radius, Path.Direction.CW);
            circlePath.addCircle(width-radius*5, height/2 , radius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(rotation, width/2, height/2);
        for (int i = 0; i < 12; i++) {
            // Alpha starts at 85 and rises by 17 per spoke, so successive spokes grow more opaque
            // around the circle.
            paint.setAlpha((5 + i) * 17);
            canvas.rotate(30, width/2, height/2);
            canvas.drawPath(circlePath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps to whole steps: 47 becomes 30 and 89 becomes 60.
        rotation = (Integer) animation.getAnimatedValue() / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if(!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if(animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
