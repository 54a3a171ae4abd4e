/*
 * Thin wrappers over AbsListView.scrollListBy and View.canScrollVertically, the latter asked about
 * the upward direction (-1).
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

/** Scrolling of list views. */
public final class ListViewScroller {

    private ListViewScroller() {
    }

    public static void scrollListView(AbsListView listView, int dy) {
        listView.scrollListBy(dy);
    }

    public static boolean canScrollUp(View view) {
        return view.canScrollVertically(-1);
    }
}
