package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;

/** Scrolls a view along a ValueAnimator: prepareUpdate says whether the view can move by an offset. */
public abstract class ScrollAnimatorBase implements ValueAnimator.AnimatorUpdateListener {
    public View mView;
    public int lastOffset;

    public ScrollAnimatorBase(@NonNull View view) {
        this.mView = view;
    }

    public abstract ValueAnimator.AnimatorUpdateListener prepareUpdate(int scrollOffset);
}
