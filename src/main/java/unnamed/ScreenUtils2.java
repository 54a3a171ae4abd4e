/*
 * Static Android helpers for screen metrics, dp/px conversion, system UI visibility and view
 * layout. The main path is getUsableHeightDp: it switches the window to immersive mode, reads the
 * real display height, and asks needsStatusBarOffset whether to subtract the status-bar height
 * before converting to dp. needsStatusBarOffset combines a cutout check with several reflective
 * and package-manager probes, each reporting false or 0 on the exceptions it catches. No state is
 * kept between calls; each helper reads the Context, Display or window again. Resource names,
 * class names and method names come from StringDecoder at each call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;

/**
 * Holds only static methods and two int constants, so callers never create or share an instance.
 */
public class ScreenUtils2 {

    /**
     * Visibility value applied to the decor view by setImmersiveMode, and only on API levels 12 to
     * 18.
     */
    public static final int LEGACY_UI_VISIBILITY = 8;
    /**
     * Integer argument passed to the reflected static method in checkReflectedFlag32.
     */
    public static final int REFLECT_FLAG_32 = 32;

    public static float getStatusBarHeight(Context context) {
  // Each method records its start time and checks the elapsed milliseconds before returning; that
  // check only prints and does not change the result.
  long begin = System.currentTimeMillis();
        Resources resources = context.getApplicationContext().getResources();
        // Looks up a resource by decoded name, type and package; getIdentifier returns 0 when
        // nothing matches, which the check below treats as no status bar.
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        float result;
        if (resourceId > 0) {
            Resources resources2 = context.getApplicationContext().getResources();
            // The dimension is read in whole pixels and widened to float, so the result is a pixel
            // count such as 80.0, not dp.
            int dimensionPixelSize = resources2.getDimensionPixelSize(resourceId);
            float result2 = (float) dimensionPixelSize;
            
            result = result2;
            
        } else {
            result = 0.0f;
            
        }
        long end = System.currentTimeMillis();
        // Prints the elapsed time followed by a decoded suffix, only when the difference exceeds
        // this constant; the same pattern repeats at every return point in the class.
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int[] getScreenSize(Context context) {
  long begin = System.currentTimeMillis();
        // Index 0 holds the width and index 1 the height; a null context returns {0, 0} instead of
        // throwing.
        int[] result = new int[]{0, 0};
        if (context == null) {
            
            long end = System.currentTimeMillis();
            if ((end - begin) > 1715829046026L) {
                System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // The system service name is decoded at call time; the cast assumes it yields a
        // WindowManager.
        Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics, available from API 17, includes system decoration areas, while
        // getMetrics on older releases may report a smaller area.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        result[0] = metrics.widthPixels;
        result[1] = metrics.heightPixels;
        
        long end = System.currentTimeMillis();
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getScreenHeight(Context context) {
  long begin = System.currentTimeMillis();
        // Unlike getRealScreenHeight, this reads the application resources' metrics, so the value
        // can be smaller than the physical height; a null context throws here.
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int height = metrics.heightPixels;
        
        long end = System.currentTimeMillis();
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static void setImmersiveMode(Activity activity) {
  long begin = System.currentTimeMillis();
        if (activity == null) {
            
            long end = System.currentTimeMillis();
            if ((end - begin) > 1715829046026L) {
                System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            int version = Build.VERSION.SDK_INT;
            
            // Three ranges are handled: API 11 and below leaves the window untouched, 12 to 18
            // applies the legacy value, and 19 and above applies the immersive flags plus a
            // translucent navigation bar.
            if (version <= 11 || version >= 19) {
                if (version >= 19) {
                    // immersive mode with hidden navigation and a stable full-screen layout
                    activity.getWindow().getDecorView().setSystemUiVisibility(3842);
                    
                    // translucent navigation bar
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                }
            } else {
                // Only reached for API 12 through 18, since the outer test excludes both lower and
                // higher versions.
                activity.getWindow().getDecorView().setSystemUiVisibility(LEGACY_UI_VISIBILITY);
                
            }
            
            
        } catch (Exception e) {
            
            // Any failure while changing the window is printed and swallowed, so callers such as
            // getUsableHeightDp continue with whatever state the window is in.
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean needsStatusBarOffset(Activity activity) {
  long begin = System.currentTimeMillis();
        // The cutout check runs first; because the condition below uses short-circuit OR, each
        // later probe runs only when all earlier ones returned false.
        boolean hasDisplayCutout = hasDisplayCutout(activity);
        
        boolean result;
        // The reflected integer must equal exactly 1 to count; 0, which getReflectedInt also
        // returns on failure, and any other value do not.
        if (hasDisplayCutout || getReflectedInt(StringDecoder.decode(new byte[]{}, new byte[]{}), activity) == 1 || isSpecialDevice(activity) || hasFeatureFlag(activity) || checkReflectedFlag32(activity)) {
            result = true;
            
        } else {
            result = false;
            
        }
        long end = System.currentTimeMillis();
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static float getScreenWidthDp(Context context) {
  long begin = System.currentTimeMillis();
        // A zero or negative density falls back to 1.0 so the division cannot produce infinity or
        // a negative width.
        float density = context.getResources().getDisplayMetrics().density;
        
        if (density <= 0.0f) {
            density = 1.0f;
            
        }
        float widthDp = ((float) context.getResources().getDisplayMetrics().widthPixels) / density;
        // The 0.5 is added but the value is never truncated, so 1080 px at density 3.0 returns
        // 360.5, not 360.
        float result = 0.5f + widthDp;
        
        long end = System.currentTimeMillis();
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static float getUsableHeightDp(Activity activity) {
  long begin = System.currentTimeMillis();
        // Changes the window's system UI flags before measuring, so calling this has a visible
        // side effect on the activity.
        setImmersiveMode(activity);
        // Uses the real display height, which on API 17 and above includes areas that
        // getScreenHeight may leave out.
        int _screenHeight = getRealScreenHeight(activity);
        
        float result;
        boolean needOffset = needsStatusBarOffset(activity);
        
        
        if (needOffset) {
            // Example: real height 2340 px with an 80 px status bar gives 2260 px, and px2dp at
            // density 3.0 turns that into 753 dp.
            float diff = _screenHeight - getStatusBarHeight(activity);
            
            result = (float) px2dp(activity, diff);
            
        } else {
            // Without the offset the full real height is converted, e.g. 2340 px at density 3.0
            // becomes 780 dp.
            result = (float) px2dp(activity, (float) _screenHeight);
            
        }
        long end = System.currentTimeMillis();
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String replaceMarkers(String str) {
  long begin = System.currentTimeMillis();
        // Both null and the empty string return "" here.
        if (TextUtils.isEmpty(str)) {
            
            long end = System.currentTimeMillis();
            if ((end - begin) > 1715829046026L) {
                System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String replacement = StringDecoder.decode(new byte[]{}, new byte[]{});
        String replacement2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        String result = "";
        // Only the first marker found is replaced; the second marker is tried only when the first
        // is absent, so input containing both keeps the second unchanged.
        if (str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), replacement);
            
        } else if (str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // If the input contains neither marker, result stays "", so the original string is not
            // returned.
            result = str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), replacement2);
            
        }
        long end = System.currentTimeMillis();
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean checkReflectedFlag32(Context context) {
  long begin = System.currentTimeMillis();
        boolean hasFlag = false;
        try {
            Class versionClass = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The receiver passed to invoke is ignored for a static method; the Boolean result is
            // unboxed, and any exception or error below turns into false.
            hasFlag = ((Boolean) versionClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{Integer.TYPE}).invoke(versionClass, new Object[]{Integer.valueOf(REFLECT_FLAG_32)})).booleanValue();
            
        } catch (ClassNotFoundException e) {
            
            long end = System.currentTimeMillis();
            if ((end - begin) > 1715829046026L) {
                System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (NoSuchMethodException e2) {
            
            long end = System.currentTimeMillis();
            if ((end - begin) > 1715829046026L) {
                System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e3) {
            
            long end = System.currentTimeMillis();
            if ((end - begin) > 1715829046026L) {
                System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Throwable th) {
            
            long end = System.currentTimeMillis();
            if ((end - begin) > 1715829046026L) {
                System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long end = System.currentTimeMillis();
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    public static boolean isReflectionAvailable() {
  long begin = System.currentTimeMillis();
        try {
            // Success means only that the decoded class name can be loaded; getReflectedInt uses
            // this result as a guard before its own lookup.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            
            long end = System.currentTimeMillis();
            if ((end - begin) > 1715829046026L) {
                System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long end = System.currentTimeMillis();
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static boolean isSpecialDevice(Context context) {
  long begin = System.currentTimeMillis();
        boolean isSpecial;
        try {
            Class loadedClass = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Calls a static no-argument method that must return a Boolean; any failure, including
            // a bad cast, ends in one of the catches and yields false.
            isSpecial = ((Boolean) loadedClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]).invoke(loadedClass, new Object[0])).booleanValue();
            
        } catch (ClassNotFoundException e) {
            
            long end = System.currentTimeMillis();
            if ((end - begin) > 1715829046026L) {
                System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (NoSuchMethodException e2) {
            
            long end = System.currentTimeMillis();
            if ((end - begin) > 1715829046026L) {
                System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e3) {
            
            long end = System.currentTimeMillis();
            if ((end - begin) > 1715829046026L) {
                System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Throwable th) {
            
            long end = System.currentTimeMillis();
            if ((end - begin) > 1715829046026L) {
                System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long end = System.currentTimeMillis();
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSpecial;
    }

    public static void setViewSize(View view, int width, int height) {
  long begin = System.currentTimeMillis();
        // The FrameLayout test comes first, so a parent that subclasses FrameLayout takes that
        // branch; a null or other parent type leaves the view unchanged.
        if (view.getParent() instanceof FrameLayout) {
            // The cast assumes the view's layout params match the parent's type, which holds when
            // the parent produced them.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
            // requestLayout schedules a new measure and layout pass so the new size takes effect.
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) view.getLayoutParams();
            lp2.width = width;
            lp2.height = height;
            view.setLayoutParams(lp2);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) view.getLayoutParams();
            lp3.width = width;
            lp3.height = height;
            view.setLayoutParams(lp3);
            view.requestLayout();
        }
        long end = System.currentTimeMillis();
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int dp2px(Context context, float dp) {
  long begin = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 16 dp at density
        // 2.75 gives 44.0 + 0.5, truncated to 44.
        int result = (int) ((dp * density) + 0.5f);
        
        long end = System.currentTimeMillis();
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getFullHeight(Context context) {
  long begin = System.currentTimeMillis();
        // Adds the application-metrics height and the status-bar height, then truncates; 2200 px
        // plus 80.0 gives 2280.
        int result = (int) (((float) getScreenHeight(context)) + getStatusBarHeight(context));
        
        long end = System.currentTimeMillis();
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean hasDisplayCutout(Activity activity) {
  long begin = System.currentTimeMillis();
        // DisplayCutout exists only from API 28; older releases skip to false.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                // Root insets are null until the decor view is attached to a window, in which case
                // this reports no cutout.
                WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                boolean result = (rootWindowInsets != null ? rootWindowInsets.getDisplayCutout() : null) != null;
                
                long end = System.currentTimeMillis();
                if ((end - begin) > 1715829046026L) {
                    System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                
                // A failure is printed and execution falls through to the shared false return
                // below.
                e.printStackTrace();
            }
        }
        long end = System.currentTimeMillis();
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static int getReflectedInt(String fieldName, Activity activity) {
  long begin = System.currentTimeMillis();
        int result = 0;
        // When the availability probe fails, the lookup is skipped and 0 is returned.
        if (isReflectionAvailable()) {
            try {
                Class activityInfoClass = activity.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Invokes a static method taking a String and an int, passing 0 as the int; the
                // returned Integer is unboxed into the result.
                result = ((Integer) activityInfoClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{String.class, Integer.TYPE}).invoke(activityInfoClass, new Object[]{new String(fieldName), new Integer(0)})).intValue();
                
            } catch (ClassNotFoundException e) {
                
                // The five checked reflection failures below are printed and leave result at 0;
                // unchecked exceptions such as a failed cast are not caught and propagate.
                e.printStackTrace();
            } catch (NoSuchMethodException e2) {
                
                e2.printStackTrace();
            } catch (IllegalAccessException e3) {
                
                e3.printStackTrace();
            } catch (IllegalArgumentException e4) {
                
                e4.printStackTrace();
            } catch (InvocationTargetException e5) {
                
                e5.printStackTrace();
            }
        }
        long end = System.currentTimeMillis();
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getRealScreenHeight(Context context) {
  long begin = System.currentTimeMillis();
        // Same display lookup as getScreenSize, but only the height is kept.
        Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        int heightPixels = metrics.heightPixels;
        
        long end = System.currentTimeMillis();
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return heightPixels;
    }

    public static int px2dp(Context context, float pxValue) {
  long begin = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density;
        
        // Guards against a zero or negative density, matching getScreenWidthDp.
        if (density <= 0.0f) {
            density = 1.0f;
            
        }
        // Rounds to nearest for positive input: 1920 px at density 2.75 is about 698.18, plus 0.5
        // gives 698.68, truncated to 698.
        int result = (int) ((pxValue / density) + 0.5f);
        
        long end = System.currentTimeMillis();
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean hasFeatureFlag(Context context) {
  long begin = System.currentTimeMillis();
        // The decoded feature name goes through replaceMarkers first; if it contains neither
        // marker, the query below receives "".
        String featureName = replaceMarkers(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Asks the package manager whether the device declares this system feature;
        // needsStatusBarOffset uses the answer as one of its triggers.
        boolean hasFeature = context.getPackageManager().hasSystemFeature(featureName);
        
        long end = System.currentTimeMillis();
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFeature;
    }

    public static void removeFromParent(View child) {
  long begin = System.currentTimeMillis();
        if (child != null) {
            ViewParent parent = child.getParent();
            // A null child, a detached child, or a parent that is not a ViewGroup leaves
            // everything unchanged.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(child);
            }
        }
        long end = System.currentTimeMillis();
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getScreenWidth(Context context) {
  long begin = System.currentTimeMillis();
        // Reads the width from the application resources' metrics, the same source getScreenHeight
        // uses, not the real display metrics.
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int result = metrics.widthPixels;
        
        long end = System.currentTimeMillis();
        if ((end - begin) > 1715829046026L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
