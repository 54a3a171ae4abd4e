/*
 * Builder-style setters store the burst's settings. start removes any earlier burst, adds a
 * full-size Layer view to the parent and seeds each particle's start point, direction and size. It
 * then starts an animator whose fraction is copied into the layer's progress and redrawn each
 * frame. cancel stops the animator and hide removes the layer; they act separately, so both are
 * needed to end a burst fully.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.bullfrog.particle.animation.ParticleAnimation;
import com.bullfrog.particle.particle.configuration.Shape;

import java.util.Random;

/**
 * A particle burst over a view: particles fly out from the source view's centre across a layer
 * laid over the parent while the animation's animator runs.
 */
public class ParticleController {
    private static final int[] COLORS = {0xFFFF5252, 0xFFFFC107, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0};

    private final Activity activity;
    private final ViewGroup parent;
    private View source;
    private int count;
    /**
     * -1 keeps the animator's own duration; start applies only values of 0 or more.
     */
    private long duration = -1;
    private Shape shape = Shape.CIRCLE;
    private int minSize = 2;
    private int maxSize = 6;
    private ParticleAnimation animation;
    private Layer layer;
    private Animator animator;

    public ParticleController(Activity activity, ViewGroup parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public ParticleController emit(View source, int count) {
        this.source = source;
        this.count = count;
        return this;
    }

    public ParticleController setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ParticleController setSource(View source) {
        this.source = source;
        return this;
    }

    public ParticleController setShape(Shape shape) {
        this.shape = shape;
        return this;
    }

    public ParticleController setRange(int minSize, int maxSize) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        return this;
    }

    public ParticleController setAnimation(ParticleAnimation animation) {
        this.animation = animation;
        return this;
    }

    public void start() {
        cancel();
        hide();
        Object drawer = animation == null ? null : animation.createDrawer();
        // The animation's drawer is used only when it is a ParticleDrawer; otherwise a default one
        // draws.
        layer = new Layer(activity, drawer instanceof ParticleDrawer ? (ParticleDrawer) drawer : new ParticleDrawer());
        parent.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // getX and getY are in the source's parent coordinates; without a source the burst starts
        // at the parent's centre.
        float cx = source == null ? parent.getWidth() / 2f : source.getX() + source.getWidth() / 2f;
        float cy = source == null ? parent.getHeight() / 2f : source.getY() + source.getHeight() / 2f;
        // Particles travel up to half the parent's larger side; e.g. 1080 by 1920 gives a reach of
        // 960.
        layer.seed(count, cx, cy, Math.max(parent.getWidth(), parent.getHeight()) / 2f, minSize, maxSize);
        animator = animation == null ? ValueAnimator.ofInt(0, 1) : animation.createAnimator();
        if (duration >= 0) {
            animator.setDuration(duration);
        }
        // Only a ValueAnimator reports frames here; any other animator type leaves progress at 0,
        // so the particles stay at the centre.
        if (animator instanceof ValueAnimator) {
            ((ValueAnimator) animator).addUpdateListener(a -> {
                // hide may have dropped the layer while the animator still runs.
                if (layer != null) {
                    layer.progress = a.getAnimatedFraction();
                    layer.invalidate();
                }
            });
        }
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public void hide() {
        if (layer != null) {
            parent.removeView(layer);
            layer = null;
        }
    }

    private final class Layer extends View {
        private final ParticleDrawer drawer;
        /**
         * Empty until seed, so a draw before it shows nothing.
         */
        private float[] x0 = new float[0];
        private float[] y0 = new float[0];
        private float[] dx = new float[0];
        private float[] dy = new float[0];
        private float[] size = new float[0];
        float progress;

        Layer(Context context, ParticleDrawer drawer) {
            super(context);
            this.drawer = drawer;
        }

        void seed(int n, float cx, float cy, float reach, int min, int max) {
            Random random = new Random();
            x0 = new float[n];
            y0 = new float[n];
            dx = new float[n];
            dy = new float[n];
            size = new float[n];
            for (int i = 0; i < n; i++) {
                double angle = random.nextDouble() * Math.PI * 2;
                // Each particle goes 30% to 100% of reach in a random direction, e.g. 288 to 960
                // for a reach of 960.
                float distance = reach * (0.3f + 0.7f * random.nextFloat());
                x0[i] = cx;
                y0[i] = cy;
                dx[i] = (float) Math.cos(angle) * distance;
                dy[i] = (float) Math.sin(angle) * distance;
                // Sizes fall between min and max; when max is below min, every size is min.
                size[i] = min + random.nextFloat() * Math.max(0, max - min);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 0; i < x0.length; i++) {
                float scale = getResources().getDisplayMetrics().density;
                // Position moves linearly from the start to the start plus the offset as progress
                // goes from 0 to 1. Size is in dp, scaled by density and shrinking to half, e.g. 4
                // at density 3 draws 12 px at the start and 6 px at the end. Colours cycle through
                // COLORS by index.
                drawer.draw(canvas, x0[i] + dx[i] * progress, y0[i] + dy[i] * progress,
                        size[i] * scale * (1f - progress / 2f), COLORS[i % COLORS.length], shape);
            }
        }
    }
}
