/*
 * The constructor adds a hidden view, as tall as the status bar and pinned to the top, to the
 * window's decor view; the setters show, hide or recolour that view.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Colours the status bar on Android 4.4 (translucent status): a view of the bar's height laid under it. */
public class SystemBarTint {
    private final View tintView;
    private final ViewGroup decorView;

    public SystemBarTint(Activity activity) {
        decorView = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarUtils.getStatusBarHeight(activity.getResources()), Gravity.TOP);
        tintView.setLayoutParams(lp);
        tintView.setVisibility(View.GONE);
        // Added as the last child, so it draws above the content.
        decorView.addView(tintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintColor(int color) {
        tintView.setBackgroundColor(color);
    }
}
