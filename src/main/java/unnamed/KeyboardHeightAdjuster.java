/*
 * Resizes an activity's content view so that it stays above the soft keyboard. The constructor
 * takes the first child of android.R.id.content, hooks a global layout listener on it, and keeps
 * its FrameLayout params. Each layout pass runs listener → handleLayoutChange →
 * adjustContentHeight, which compares the visible window height with the content frame's measured
 * height and sets the child's height to match. previousHeight stops repeat work while the visible
 * height is unchanged. detach removes the listener, after which no further adjustments happen.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardHeightAdjuster {
    private View contentView;
    private final FrameLayout contentLayout;
    private FrameLayout.LayoutParams contentLayoutParams;
    /**
     * Visible frame height at the last adjustment; it starts at 0, so the first layout pass with a
     * non-zero visible height always adjusts.
     */
    private int previousHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyboardHeightAdjuster(Activity activity) {
        // Requires the content frame to be a FrameLayout with a child, so construct this after
        // setContentView.
        this.contentLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        this.contentView = this.contentLayout.getChildAt(0);
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long currentTimeMillis = System.currentTimeMillis();
                KeyboardHeightAdjuster.handleLayoutChange(KeyboardHeightAdjuster.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829046374L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        // Direct children of a FrameLayout carry FrameLayout.LayoutParams, so this cast holds for
        // the child taken above.
        this.contentLayoutParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
    }

    private void adjustContentHeight() {
        long currentTimeMillis = System.currentTimeMillis();
        int availableHeight = getVisibleFrameHeight();
        if (availableHeight != this.previousHeight) {
            int totalHeight = contentLayout.getMeasuredHeight();
            // Example: totalHeight 2000 and visible height 1200 give missingHeight 800 > 500, so
            // the keyboard branch runs; a visible height of 1900 gives 100 ≤ 500, which restores
            // the height to 2000.
            int missingHeight = totalHeight - availableHeight;
            // more than a quarter hidden means the soft keyboard is showing
            if (missingHeight > totalHeight / 4) {
                if (Build.VERSION.SDK_INT >= 19) {
                    // Example: on API 19 or higher, with a 60 px status bar, a visible height of
                    // 1200 sets the child to 1260.
                    contentLayoutParams.height
                            = totalHeight - missingHeight + StatusBarUtils.getStatusBarHeight(this.contentLayout.getResources());
                } else {
                    contentLayoutParams.height = totalHeight - missingHeight;
                }
            } else {
                contentLayoutParams.height = totalHeight;
            }
            // requestLayout causes another layout pass and another onGlobalLayout; updating
            // previousHeight stops that pass from adjusting again while the visible height stays
            // the same.
            this.contentView.requestLayout();
            previousHeight = availableHeight;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point called by the anonymous layout listener.
     */
    public static void handleLayoutChange(KeyboardHeightAdjuster adjuster) {
        long currentTimeMillis = System.currentTimeMillis();
        adjuster.adjustContentHeight();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int getVisibleFrameHeight() {
        long currentTimeMillis = System.currentTimeMillis();
        Rect visibleFrame = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleFrame);
        // The visible display frame leaves out the area covered by the keyboard, so this height
        // shrinks when the keyboard opens.
        int height = visibleFrame.bottom - visibleFrame.top;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public void detach() {
        long currentTimeMillis = System.currentTimeMillis();
        // A second detach call finds layoutListener null and does nothing.
        if (this.layoutListener != null && this.contentView != null) {
            this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            this.layoutListener = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
