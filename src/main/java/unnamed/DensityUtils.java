/*
 * Converts dp and px using the system display density, read once at class load; it stays 1.0 if
 * system resources are unavailable.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils {
    private static float density = 1.0f;

    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
            density = resources.getDisplayMetrics().density;
        }
    }

    /**
     * px转dp
     */
    public static int pxToDp(float pxValue) {
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * dp转px
     */
    public static int dpToPx(float dpValue) {
        // Adds 0.5 before truncating so the result rounds, for example 10dp at density 2.75 gives
        // 28.
        return (int) (dpValue * density + 0.5f);
    }
}
