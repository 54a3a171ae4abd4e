package unnamed;

import android.view.View;
import android.widget.AbsListView;

/** Whether a view can still scroll back or on: a list vertically, another view horizontally. */
public final class ViewScrollChecker {

    private ViewScrollChecker() {
    }

    public static boolean canScrollBackward(View view) {
        return view instanceof AbsListView ? view.canScrollVertically(-1) : view.canScrollHorizontally(-1);
    }

    public static boolean canScrollForward(View view) {
        return view instanceof AbsListView ? view.canScrollVertically(1) : view.canScrollHorizontally(1);
    }
}
