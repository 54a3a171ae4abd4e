/*
 * Converts between dp and pixels using the system display density; static methods read the density
 * on every call, while instance methods reuse the value captured when the object was created.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils2 {
    public float density = Resources.getSystem().getDisplayMetrics().density;

    public static int dpToPx(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest for positive input: 10dp at density 2.75
        // gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float pxToDp(int pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return pxValue / scale;
    }

    public int dpToPxScaled(float dpValue) {
        return (int) (dpValue * density + 0.5f);
    }

    public float pxToDpScaled(int pxValue) {
        return pxValue / density;
    }

}
