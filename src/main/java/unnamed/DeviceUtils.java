/*
 * Reads the display cutout from a view's root window insets and reports whether there is one, its
 * top safe inset or its first bounding box. Below Android P, for a null view, a context that is
 * not an Activity, or insets not yet available, every method reports no notch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/** The screen's notch (display cutout) as the window reports it (ScreenUtils3, NotchCompat). */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    private static DisplayCutout cutout(View view) {
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }

    private static View decorView(Context context) {
        // Only an Activity has a window to take the decor view from; other contexts give null,
        // which cutout treats as no notch.
        return context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : null;
    }

    public static boolean hasNotch(View view) {
        return cutout(view) != null;
    }

    public static boolean hasNotch(Activity activity) {
        return hasNotch(decorView(activity));
    }

    public static boolean hasNotchScreen(Activity activity) {
        return hasNotch(activity);
    }

    public static int getNotchHeight(Activity activity) {
        DisplayCutout cutout = cutout(decorView(activity));
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    /** Width and height of the notch, {0, 0} when there is none or the context has no window. */
    public static int[] getNotchSize(Context context) {
        DisplayCutout cutout = cutout(decorView(context));
        if (cutout == null || cutout.getBoundingRects().isEmpty()) {
            return new int[]{0, 0};
        }
        // Only the first bounding rectangle is measured; a screen with several cutouts reports
        // just that one.
        Rect rect = cutout.getBoundingRects().get(0);
        return new int[]{rect.width(), rect.height()};
    }
}
