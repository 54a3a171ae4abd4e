/*
 * A Scroller whose scrolls all run for one configurable duration, 1500 ms unless setDuration is
 * called, in place of any duration the caller passes to either startScroll overload.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {
    /**
     * Milliseconds handed to super.startScroll; read at the start of each scroll.
     */
    private int duration = 1500;

    /**
     * Changes only scrolls started after this call, because the value is passed to the superclass
     * in startScroll.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getScrollDuration() {
        return this.duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The requested duration is ignored in favour of the configured one
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration); // Use specified duration
    }

    public DurationScroller(Context context) {
        super(context);
    }

    // Constructor with interpolator
    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }
}
