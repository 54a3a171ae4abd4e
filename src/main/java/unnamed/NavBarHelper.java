/*
 * Looks up the platform's navigation bar height dimension by name; when the resource is missing,
 * getIdentifier gives 0 and the size is 0.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/** The system navigation bar's size (ScreenUtils3). */
public final class NavBarHelper {

    private NavBarHelper() {
    }

    public static int getInsetSize(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
