/*
 * Static Android helpers for screen sizes, unit conversion, window flags and device or settings
 * checks. Raw sizes come from DisplayMetrics or from readScreenSize, which prefers the real
 * display size. The navigation-bar, status-bar and content sizes then adjust those numbers using
 * manufacturer checks from RomDetector2, notch data from DeviceUtils and insets from NavBarHelper.
 * Settings checks read Secure or Global integers with a default of 0. The only mutable shared
 * state is cachedFeatureFlag, which is filled on the first hasCachedSystemFeature call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.Locale;

public class ScreenUtils3 {
    private static final String unusedStringKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureGestureKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureUserSetupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalAdbKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalDevModeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once from system resources at class load, so the NoContext conversions ignore any
     * per-context density; with density 3.0, dpToPxNoContext(10) gives (int)(30 + 0.5) = 30.
     */
    public static final float screenDensity =
            Resources.getSystem().getDisplayMetrics().density;
    /**
     * Null until the first hasCachedSystemFeature call stores the result.
     */
    private static Boolean cachedFeatureFlag = null;

    /**
     * Returns 0 when the device reports a permanent menu key or a back key. Otherwise any found
     * resource height (0 or more) wins, and only a -1 lookup falls back to the screen height minus
     * getRealScreenHeight. For example, a real height of 2400 and a metrics height of 2260 gives
     * 140.
     */
    public static int getNavigationBarHeight(Context context) {
        if (!hasNoHardwareKeys(context)) {
            return 0;
        }
        int resourceBarHeight = getNavBarHeightResource(context);
        if (resourceBarHeight >= 0) {
            return resourceBarHeight;
        }
        return getScreenSize(context)[1] - getRealScreenHeight(context);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * On API 24+ the first entry of the locale list is used, and before that the single
     * configuration locale; language and country are joined by the decoded separator.
     */
    public static String getLocaleTag(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        return locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry();
    }

    /**
     * On a manufacturer match, looks up a dimension resource by name and returns 0 if it is
     * absent. Otherwise it instantiates a class by reflection, reads a field's value as a resource
     * id string, parses it and returns that dimension. Any reflection or parse failure is printed
     * and yields 0.
     */
    public static int getStatusBarHeight(Context context) {
        if (RomDetector2.isManufacturerMatch()) {
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                return context.getResources().getDimensionPixelSize(resourceId);
            }
            return 0;
        }
        try {
            Class<?> classRef = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object objectInstance = classRef.newInstance();
            String floatValue = classRef.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(objectInstance).toString();
            int heightValue = Integer.parseInt(floatValue);
            if (heightValue > 0) {
                return context.getResources().getDimensionPixelSize(heightValue);
            }
        } catch (Exception exCaught) {
            exCaught.printStackTrace();
        }
        return 0;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metricsObj = getDisplayMetrics2(context);
        return metricsObj.widthPixels;
    }

    /**
     * True if either of two system features is present; after the first call the cached answer is
     * returned whatever context is passed.
     */
    public static final boolean hasCachedSystemFeature(Context context) {
        if (cachedFeatureFlag == null) {
            PackageManager pm = context.getPackageManager();
            boolean hd = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean leanback = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedFeatureFlag = hd || leanback;
        }
        return cachedFeatureFlag;
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        Resources res = context.getResources();
        return res.getDisplayMetrics();
    }

    /**
     * True when the Secure setting under secureUserSetupKey is 0 or missing, because the lookup
     * defaults to 0.
     */
    public static boolean isUserSetupDisabled(Context context) {
        ContentResolver resolver = context.getContentResolver();
        int val = Settings.Secure.getInt(resolver, secureUserSetupKey, 0);
        return val == 0;
    }

    /**
     * Calls a static no-arg method by reflection to get an instance, then a no-arg boolean method
     * on that instance. Any exception, including a null result failing to unbox, is printed and
     * gives false.
     */
    private static boolean isReflectiveFlagSet() {
        boolean flagResult = false;
        try {
            Class<?> clsRef = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method genMethod = clsRef.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            genMethod.setAccessible(true);
            Object svcInstance = genMethod.invoke(null);
            Method flagMethod = svcInstance.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagMethod.setAccessible(true);
            flagResult = (Boolean) flagMethod.invoke(svcInstance);
        } catch (Exception exEvent) {
            exEvent.printStackTrace();
        }
        return flagResult;
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: with density 2.75, 10 dp gives
     * 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * getDensity(context) + 0.5);
    }

    public static void enableFullScreen(Activity host) {
        host.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        host.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Metrics height may leave out system bars. The navigation-bar resource height is added back
     * only when the manufacturer matches and isDeveloperModeOn is true, and a -1 lookup would
     * subtract 1.
     */
    public static int getRealScreenHeight(Context context) {
        DisplayMetrics metricsObj = getDisplayMetrics2(context);
        int calResult = metricsObj.heightPixels;
        if (RomDetector2.isManufacturerMatch() && isDeveloperModeOn(context)) {
            calResult += getNavBarHeightResource(context);
        }
        return calResult;
    }

    /**
     * Removes twice the NavBarHelper inset only when flag is false, the device is in portrait, the
     * brand keyword matches and the API is below 26. For example, a height of 2400 with an inset
     * of 80 gives 2240.
     */
    private static int getContentHeight(Context context, boolean flag) {
        int[] screenSize = getScreenSize(context);
        int height = screenSize[1];
        int orientationState = context.getResources().getConfiguration().orientation;
        boolean isPortrait = (orientationState == Configuration.ORIENTATION_PORTRAIT);
        if (!flag && isPortrait && RomDetector2.isBrandKeywordMatch() && Build.VERSION.SDK_INT < 26) {
            int bottomNavBarHeight = NavBarHelper.getInsetSize(context);
            height = height - (bottomNavBarHeight * 2);
        }
        return height;
    }

    /**
     * Recomputes [width, height] on every call, with nothing cached.
     */
    public static int[] getScreenSize(Context context) {
        return readScreenSize(context);
    }

    /**
     * False when the reflective flag is false or cannot be read. Devices in brand family two then
     * defer to the Secure gesture setting, and all others return true.
     */
    public static boolean hasNavigationBar(Context context) {
        if (!isReflectiveFlagSet()) {
            return false;
        }
        if (RomDetector2.isBrandFamilyTwo()) {
            return isSecureGestureEnabled(context);
        }
        return true;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * With shouldCorrect false, a landscape screen loses twice the NavBarHelper inset if the brand
     * keyword matches and the API is below 26. With shouldCorrect true, a landscape screen in
     * brand family one, whose user-setup value is nonzero, loses getNotchSize()[1]: a width of
     * 2400 with a notch entry of 90 gives 2310.
     */
    public static int getContentWidth(Context context, boolean shouldCorrect) {
        int[] dimensions = getScreenSize(context);
        int screenWidth = dimensions[0];
        Configuration conf = context.getResources().getConfiguration();
        boolean isLandscape = (conf.orientation == Configuration.ORIENTATION_LANDSCAPE);
        if (!shouldCorrect) {
            if (isLandscape && RomDetector2.isBrandKeywordMatch() && Build.VERSION.SDK_INT < 26) {
                int leftRightPadding = NavBarHelper.getInsetSize(context);
                screenWidth = screenWidth - (leftRightPadding * 2);
            }
        } else if (isLandscape && RomDetector2.isBrandFamilyOne() && !isUserSetupDisabled(context)) {
            int paddingWidth = DeviceUtils.getNotchSize(context)[1];
            screenWidth = screenWidth - paddingWidth;
        }
        return screenWidth;
    }

    /**
     * Uses the class-load density, rounding to nearest by adding 0.5 before truncation.
     */
    public static int pxToDpNoContext(float px) {
        return (int) (px / screenDensity + 0.5f);
    }

    /**
     * scaledDensity includes the user's font scale: at 3.3, 14 sp gives (int)(46.2 + 0.5) = 46.
     */
    public static int spToPx(Context c, int sp) {
        return (int) (sp * getScaledDensity(c) + 0.5);
    }

    /**
     * True only when the storage state string equals the decoded constant exactly.
     */
    public static boolean isExternalStorageMounted() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    public static boolean isSecureGestureEnabled(Context context) {
        ContentResolver resolver = context.getContentResolver();
        int enabledFlag = Settings.Secure.getInt(resolver, secureGestureKey, 0);
        return enabledFlag != 0;
    }

    /**
     * Clears the same two flags that enableFullScreen adds, given by raw value: 1024 is
     * FLAG_FULLSCREEN and 512 is FLAG_LAYOUT_NO_LIMITS.
     */
    public static void disableFullScreen(Activity owner) {
        owner.getWindow().clearFlags(1024);
        owner.getWindow().clearFlags(512);
    }

    public static int pxToSp(Context context, int pixels) {
        return (int) (pixels / getScaledDensity(context) + 0.5);
    }

    /**
     * Compares the first locale's country with the decoded code, ignoring case.
     */
    public static boolean isChinaRegion(Context context) {
        Configuration configRef = context.getResources().getConfiguration();
        Locale loc;
        if (Build.VERSION.SDK_INT >= 24) {
            loc = configRef.getLocales().get(0);
        } else {
            loc = configRef.locale;
        }
        String country = loc.getCountry();
        return country.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Contexts that are not Activities have no window to inspect and are treated as not
     * fullscreen.
     */
    public static boolean isNotFullScreen(Context context) {
        if (context instanceof Activity) {
            int screenFlag = ((Activity) context).getWindow().getAttributes().flags;
            return (screenFlag & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        return true;
    }

    /**
     * Whether the view has a notch chooses which correction getContentWidth applies.
     */
    public static int getViewContentWidth(View targetView) {
        boolean flag = DeviceUtils.hasNotch(targetView);
        return getContentWidth(targetView.getContext(), flag);
    }

    /**
     * Below API 11 this returns true, from API 11 to 13 false, and from API 14 on the result comes
     * from ViewConfiguration.
     */
    public static boolean hasMenuKey(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 11) {
            return true;
        }
        if (sdkInt >= 14) {
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        }
        return false;
    }

    /**
     * Returns 0 when the theme does not resolve actionBarSize.
     */
    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static int pxToDp(Context context, int pixelValue) {
        return (int) (pixelValue / getDensity(context) + 0.5);
    }

    public static int getActivityContentHeight(Activity activity) {
        boolean flag = DeviceUtils.hasNotchScreen(activity);
        return getContentHeight(activity, flag);
    }

    /**
     * The size falls back in layers, with the last successful step winning: metrics size first,
     * then two reflective no-arg getters, then on API 17+ getRealSize followed by a reflective
     * call on the same Point. Each failure is ignored and keeps the previous values.
     */
    private static int[] readScreenSize(Context ctx) {
        int[] result = new int[2];
        WindowManager wm = (WindowManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display disp = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        disp.getMetrics(dm);
        int realWidth = dm.widthPixels;
        int realHeight = dm.heightPixels;
        try {
            realWidth = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(disp);
            realHeight = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(disp);
        } catch (Exception exCaught) {
        }
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point realSize = new Point();
                disp.getRealSize(realSize);
                Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class).invoke(disp, realSize);
                realWidth = realSize.x;
                realHeight = realSize.y;
            } catch (Exception exCaught) {
            }
        }
        result[0] = realWidth;
        result[1] = realHeight;
        return result;
    }

    /**
     * True only when there is neither a permanent menu key nor a back key.
     */
    public static boolean hasNoHardwareKeys(Context context) {
        boolean hasMenu = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBack = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenu && !hasBack;
    }

    /**
     * A missing package maps to false through NameNotFoundException, and a non-null PackageInfo
     * maps to true.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(pkgName, 0);
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException nnfEx) {
            return false;
        }
        return false;
    }

    /**
     * A missing Global setting reads as 0 and so returns false.
     */
    public static boolean isDeveloperModeOn(Context context) {
        ContentResolver resolver = context.getContentResolver();
        int enabledFlag = Settings.Global.getInt(resolver, globalDevModeKey, 0);
        return enabledFlag != 0;
    }

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static int dpToPxNoContext(int dpValue) {
        return (int) (dpValue * screenDensity + 0.5f);
    }

    public static int getViewContentHeight(View view) {
        boolean flag = DeviceUtils.hasNotch(view);
        return getContentHeight(view.getContext(), flag);
    }

    /**
     * Returns -1 for a missing resource, unlike a real height of 0; getNavigationBarHeight relies
     * on that to decide its fallback.
     */
    private static int getNavBarHeightResource(Context context) {
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        } else {
            return -1;
        }
    }

    public static int getActivityContentWidth(Activity activity) {
        boolean flag = DeviceUtils.hasNotchScreen(activity);
        return getContentWidth(activity, flag);
    }

    /**
     * Global settings need API 17. Returns true when the value under globalAdbKey is 0 or absent.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isAdbDisabled(Context context) {
        ContentResolver resolver = context.getContentResolver();
        int enabledFlag = Settings.Global.getInt(resolver, globalAdbKey, 0);
        return enabledFlag == 0;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Counts as connected whenever any active NetworkInfo exists; its connected state is not
     * checked.
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cm.getActiveNetworkInfo() != null;
    }
}
