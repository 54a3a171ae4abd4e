package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class FadeInBitmapDisplayer implements BitmapLoadListener {

    private final boolean animateFromNetwork;
    private final boolean animateFromDisc;
    private final boolean animateFromMemory;
    private final int durationMillis;

    /**
     * Creates a displayer that fades the image in (by alpha) whatever its source.
     *
     * @param durationMillis Duration of the fade-in. In milliseconds.
     */
    public FadeInBitmapDisplayer(int durationMillis) {
        this(durationMillis, true, true, true);
    }

    /**
     * Creates a displayer that fades the image in (by alpha) for the chosen sources.
     *
     * @param durationMillis     Duration of the fade-in. In milliseconds.
     * @param animateFromNetwork Whether animation should be played if image has been loaded from network.
     * @param animateFromDisc    Whether animation should be played if image has been loaded from disk cache.
     * @param animateFromMemory  Whether animation should be played if image has been loaded from memory cache.
     */
    public FadeInBitmapDisplayer(int durationMillis, boolean animateFromNetwork, boolean animateFromDisc,
                                 boolean animateFromMemory) {
        this.durationMillis = durationMillis;
        this.animateFromNetwork = animateFromNetwork;
        this.animateFromDisc = animateFromDisc;
        this.animateFromMemory = animateFromMemory;
    }

    @Override
    public void onLoadComplete(Bitmap loadedBitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(loadedBitmap);

        if ((animateFromNetwork && loadedFrom == LoadedFrom.NETWORK) ||
                (animateFromDisc && loadedFrom == LoadedFrom.DISC_CACHE) ||
                (animateFromMemory && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
            fadeIn(imageAware.getWrappedView(), durationMillis);
        }
    }

    /**
     * Starts an alpha fade-in animation on the given view, if any.
     *
     * @param view     view that will be animated
     * @param duration duration of the animation in milliseconds
     */
    public static void fadeIn(View view, int duration) {
        if (view == null) return;
        AlphaAnimation anim = new AlphaAnimation(0, 1);
        anim.setDuration(duration);
        anim.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(anim);
    }
}
