/*
 * Counts ACTION_DOWN events and calls the listener when two of them arrive less than
 * doubleTapTimeout (1000 ms) apart.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class DoubleTapListener implements View.OnTouchListener {

    private int tapCount = 0;
    private long firstTapTime = 0;
    private final int doubleTapTimeout = 1000;
    private long lastTapTime = 0;
    private OnDoubleClickListener listener = null;

    public interface OnDoubleClickListener {
        void onDoubleClick();
    }

    public DoubleTapListener(OnDoubleClickListener l) {
        listener = l;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                tapCount++;
                if (1 == tapCount) {
                    firstTapTime = System.currentTimeMillis();
                } else if (2 == tapCount) {
                    lastTapTime = System.currentTimeMillis();
                    // Example: a first tap at t=0 and a second at t=800 fire the listener. If the
                    // second tap comes at t=1200 instead, it becomes the new first tap with
                    // tapCount 1, and a third tap at t=1900 then fires.
                    if (lastTapTime - firstTapTime < doubleTapTimeout) {
                        if (listener != null) {
                            listener.onDoubleClick();
                        }
                        tapCount = 0;
                        firstTapTime = 0;
                    } else {
                        firstTapTime = lastTapTime;
                        tapCount = 1;
                    }
                    lastTapTime = 0;
                }
                break;
        }
        // Returning true for every event consumes the whole gesture, including the MOVE and UP
        // events this listener ignores.
        return true;
    }
}
