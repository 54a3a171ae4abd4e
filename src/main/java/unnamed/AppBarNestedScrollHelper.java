/*
 * Links a CoordinatorLayout's app bar to a refresh layout. configureCoordinator turns off nested
 * scrolling on the refresh footer and hooks each direct AppBarLayout child, so every offset change
 * tells the ToggleCallback whether the bar is fully expanded and whether it is fully collapsed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarNestedScrollHelper {

    private static void attachAppBarListeners(ViewGroup vg, final ToggleCallback callback) {
        // Only direct children are scanned, from last to first, so nested AppBarLayouts are not
        // found.
        for (int i = vg.getChildCount(); --i >= 0; ) {
            View child = vg.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        boolean enabled = verticalOffset >= 0;
                        // Example: with a total scroll range of 200, offset 0 reports (true,
                        // false) and offset -200 reports (false, true).
                        boolean disabled = appBarLayout.getTotalScrollRange() + verticalOffset <= 0;
                        callback.onVisibilityChanged(enabled, disabled);
                    }
                });
            }
        }
    }

    public static void configureCoordinator(View contentView,
            RefreshLayoutApi refreshLayout, ToggleCallback callback) {
        // Any failure, such as a null footer, is swallowed, so setup never throws to the caller.
        try {
            if (contentView instanceof CoordinatorLayout) {
                refreshLayout.getRefreshFooter().setEnableNestedScroll(false);
                attachAppBarListeners((ViewGroup) contentView, callback);
            }
        } catch (Throwable ignored) {
        }
    }
}
