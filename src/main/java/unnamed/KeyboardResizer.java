/*
 * Resizes the activity's first content child to the visible window height whenever the keyboard
 * covers part of the screen. attach creates an instance that registers a global-layout listener on
 * that child. On each layout pass the listener recomputes the visible frame and, only when its
 * height changed, sets the child's layout height and requests a new layout. detach removes the
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizer {
    private final FrameLayout content;
    private View contentChild;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private FrameLayout.LayoutParams contentParams;

    private int lastHeight;

    // Constructor
    private KeyboardResizer(Activity activity) {
        // Needs the content view to be set already, since getChildAt(0) must return a child for
        // the listener and layout params that follow.
        content = activity.findViewById(android.R.id.content);
        contentChild = content.getChildAt(0);

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                handleLayout(KeyboardResizer.this);
            }
        };

        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The cast holds because the child's parent, the content view, is a FrameLayout; the same
        // params object is changed in adjustLayout.
        contentParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    // Factory method
    public static KeyboardResizer attach(Activity activity) {
        return new KeyboardResizer(activity);
    }

    // 获取可见高度
    private int getVisibleHeight() {
        Rect r = new Rect();
        contentChild.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    // Handle layout change
    public static void handleLayout(KeyboardResizer resizer) {
        resizer.adjustLayout();
    }

    // 布局调整逻辑
    private void adjustLayout() {
        int newHeight = getVisibleHeight();

        if (newHeight != lastHeight) {
            int usableHeight = content.getMeasuredHeight();
            int heightDiff = usableHeight - newHeight;

            // For example, a usable height of 2000 and a visible height of 1200 give a difference
            // of 800, which is more than 500. The child is then set to 1200, plus the status bar
            // height on KitKat and above.
            if (heightDiff > (usableHeight / 4)) {
                // keyboard probably visible
                int diff = usableHeight - heightDiff;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    diff += DeviceInfo2.getStatusBarHeight(content.getContext());
                }
                contentParams.height = diff;
            } else {
                // keyboard hidden
                contentParams.height = usableHeight;
            }

            contentChild.requestLayout();
            // lastHeight starts at 0, so the first layout pass always sets a height. Later passes
            // do nothing until the visible height changes.
            lastHeight = newHeight;
        }
    }

    /**
     * Clearing the listener makes repeated calls no-ops. The child keeps whatever height it was
     * last given.
     */
    public void detach() {
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }
}
