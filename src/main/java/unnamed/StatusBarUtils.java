/*
 * Sets status bar transparency, colour and icon style per API level and works out the status bar
 * height. On API 21 and up the colour methods clear the translucent flag, let content lay out
 * under the bar and enable drawing of the bar background; on API 19–20 they fall back to the
 * translucent flag, with SystemBarTint supplying colour. Height is resolved through a chain of
 * lookups and cached in a static field. Each method measures its own elapsed milliseconds and
 * prints them with a decoded suffix when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class StatusBarUtils {
    private static final int DEFAULT_HEIGHT_DP = 36;
    /**
     * Pixel height shared by every caller; 0 or less means unknown and triggers the lookup chain
     * again. Once positive it is returned no matter which Resources is passed later.
     */
    private static int cachedStatusBarHeight = 0;

    public static void setTransparentStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A null activity or window leaves the bar unchanged, though the timing still runs.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    // setSystemUiVisibility replaces all visibility flags rather than adding to
                    // them, so a light-icon flag set earlier is cleared here.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    // Without this flag the window does not draw the bar background, and the
                    // transparent colour set next has no effect.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1715829046757L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Despite its name, colorAbove21 is used only on API 23 and up, where light icons can also be
     * requested; API 21–22 and API 19–20 both use colorBelow21. The activity must not be null.
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean lightTheme, int colorAbove21, int colorBelow21) {
        long startTime = System.currentTimeMillis();
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(colorAbove21);
                if (lightTheme) {
                    // Called after the visibility flags were replaced above, so its bitwise OR
                    // keeps the layout flags and adds the light-icon flag.
                    setLightStatusBarIcons(activity);
                }
            } else {
                window.setStatusBarColor(colorBelow21);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // A tinting failure is swallowed, leaving the translucent flag in place.
            try {
                SystemBarTint mTintManager = new SystemBarTint(activity);
                mTintManager.setStatusBarTintEnabled(true);
                mTintManager.setStatusBarTintColor(colorBelow21);
            } catch (Exception e) {
            }
        }

        long spendTime = System.currentTimeMillis() - startTime;

        if (spendTime > 1715829046757L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static void setStatusBarTint(Activity activity, boolean whiteText) {
        long startTime = System.currentTimeMillis();
        if (activity == null) {
            long spendTime = System.currentTimeMillis() - startTime;

            if (spendTime > 1715829046757L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // Dark text (whiteText false) requests light-bar icons on API 23 and up and uses
        // 0x33000000, black at alpha 51 of 255, as the colour on API 19–22; white text leaves the
        // bar transparent on every level.
        boolean useStatusBarMaskColor = !whiteText;
        setStatusBarColor(activity, useStatusBarMaskColor, Color.TRANSPARENT, useStatusBarMaskColor ? 0x33000000 : Color.TRANSPARENT);

        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1715829046757L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private static int getDefaultStatusBarHeight() {
        long startTime = System.currentTimeMillis();
        // 36 dp converted to pixels by DensityUtils.
        int defaultStatusBarHeight = DensityUtils.dpToPx(36.0F);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1715829046757L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return defaultStatusBarHeight;
    }

    private static int getStatusBarHeightFromResources(Resources resources) {
        long startTime = System.currentTimeMillis();

        int result = -1;
        // getIdentifier returns 0 when no such resource exists, which leaves result at -1 so the
        // caller moves on to its next fallback.
        int resId = resources.getIdentifier(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        if (resId > 0) {
            result = resources.getDimensionPixelSize(resId);
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1715829046757L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }


    public static void setLightStatusBarIcons(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // OR-ing keeps the existing flags; below API 23 nothing changes. The activity must
            // have a window.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1715829046757L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Sets the view's layout height to the status bar height. Nothing happens below API 19 or when
     * the view has no layout params yet, and setLayoutParams is called so the new height is laid
     * out.
     */
    public static void setViewStatusBarHeight(Context context, View view) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context.getResources());
            if (layoutParams != null) {
                layoutParams.height = statusBarHeight;
                view.setLayoutParams(layoutParams);
            }
        }

        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1715829046757L) {

            System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        // With no Resources only the 36 dp default is returned, and it is not cached.
        if (resources == null) {
            int defaultStatusBarHeight = getDefaultStatusBarHeight();
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1715829046757L) {

                System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return defaultStatusBarHeight;
        }
        // First attempt: reflectively instantiate a class by decoded name, which needs a public
        // no-argument constructor, read a public field, parse its text as an int resource id and
        // read that dimension. Any failure is printed and the next step is tried.
        if (cachedStatusBarHeight <= 0) {
            try {
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}));
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.decode(new byte[]{},new byte[]{}));
                int x = Integer.parseInt(field.get(obj).toString());
                cachedStatusBarHeight = resources.getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Second attempt: an identifier lookup, which gives -1 when the resource is not found.
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getStatusBarHeightFromResources(resources);
        }
        // Last fallback is 36 dp. Example: if reflection throws and the lookup gives 63, then 63
        // is cached and later calls return it without any lookup.
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getDefaultStatusBarHeight();
        }

        long spendTime = System.currentTimeMillis() - startTime;

        if (spendTime > 1715829046757L) {

            System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return cachedStatusBarHeight;
    }

    public static int getStatusBarHeightCompat(Resources resources) {
        long startTime = System.currentTimeMillis();
        // Below API 19 the height is 0; otherwise the full lookup chain applies, including the
        // default for null resources.
        int statusBarHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getStatusBarHeight(resources) : 0;

        long spendTime = System.currentTimeMillis() - startTime;

        if (spendTime > 1715829046757L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return statusBarHeight;
    }

    public static void setTranslucentStatusFlag(Window window) {
        long startTime = System.currentTimeMillis();
        // Below API 19 the window goes full screen, hiding the bar; from 19 on the bar is made
        // translucent. setFlags with the same value and mask changes only that one bit.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
        }

        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1715829046757L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
