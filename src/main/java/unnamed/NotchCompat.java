/*
 * Adapts windows to display cutouts. applyNotchAdaptation sets the standard cutout mode on API 28
 * and up, then a device-specific window flag that is set only on API 26–27, for one brand, when a
 * system property has a given value; the property read and the flag call both go through
 * reflection. Notch height comes from DeviceUtils and is kept in a static cache.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class NotchCompat {
    /**
     * -1 means not yet fetched; any other value is returned as it is.
     */
    private static int cachedDisplayType = -1;

    public static final int UI_FLAG_256 = 0x00000100;
    public static final int UI_FLAG_512 = 0x00000200;
    public static final int UI_FLAG_1024 = 0x00000400;

    private static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> spClz = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}));
            Method method = spClz.getMethod(StringDecoder.decode(new byte[]{},new byte[]{}), String.class, String.class);
            // The looked-up method is static, so the class object passed as receiver is ignored;
            // any failure returns defaultValue.
            return (String) method.invoke(spClz, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static void applyCutoutModeToActivity(Activity act) {
        applyCutoutMode(act.getWindow());
    }

    public static void applyOemWindowFlagsToActivity(Activity act) {
        applyOemWindowFlags(act.getWindow());
    }

    public static void applyOemWindowFlagsToWindow(Window win) {
        applyOemWindowFlags(win);
    }

    public static boolean hasNotch(Activity activity) {
        return DeviceUtils.hasNotch(activity);
    }

    public static int getNotchHeight(Activity activity) {
        // A null activity returns 0 without touching the cache.
        if (null == activity) {
            return 0;
        }
        if (-1 == cachedDisplayType) {
            cachedDisplayType = DeviceUtils.getNotchHeight(activity);
        }
        return cachedDisplayType;
    }

    public static void applyNotchAdaptation(Activity act) {
        applyCutoutModeToActivity(act);
        applyOemWindowFlagsToActivity(act);
    }

    public static void applyOemWindowFlags(Window win) {
        int apiLevel = Build.VERSION.SDK_INT;
        boolean needOemAdapt = (26 == apiLevel || 27 == apiLevel);
        if (!needOemAdapt) {
            return;
        }
        if (!android.os.Build.BRAND.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            return;
        }
        String state = getSystemProperty(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        if (!state.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            return;
        }
        try {
            Method method = Window.class.getMethod(StringDecoder.decode(new byte[]{},new byte[]{}), int.class);
            // The two flags combine to 0x300, which is 768.
            method.invoke(win, UI_FLAG_256 | UI_FLAG_512);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void applyCutoutMode(Window win) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = win.getAttributes();
            // SHORT_EDGES lets the window lay out into the cutout area along the short screen
            // edges; setAttributes is needed for the changed params to take effect.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            win.setAttributes(lp);
        }
    }
}
