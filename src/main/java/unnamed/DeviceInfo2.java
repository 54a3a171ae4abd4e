/*
 * Static helpers that read device, locale, SIM, network, display and clipboard details from
 * Android system services, build fields and resources, and many of them catch failures and return
 * a fallback value instead of throwing. Brand and ROM checks are delegated to RomDetector2, and
 * the unique id to the component provider. Status bar height and device id are cached statically
 * for the life of the process. In both caches, -1 or null marks an unfilled entry, so a failed
 * lookup is retried on the next call. Service, permission and resource names are produced by
 * StringDecoder at each call.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo2 {

    /**
     * Sentinel -1 means not yet resolved; a failed lookup leaves it at -1, so the next call
     * retries.
     */
    private static int cachedStatusBarHeight = -1;
    private static String cachedName = "";
    /**
     * Null means not yet read; a null result from the telephony lookup keeps it null, so the
     * lookup repeats on later calls.
     */
    private static String cachedDeviceId = null;

    /**
     * Values returned by getDeviceType, which itself only produces PHONE, TABLET and TV.
     */
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_TABLET = 2;
    public static final int DEVICE_TYPE_TV = 3;
    public static final int DEVICE_TYPE_WATCH = 4;
    public static final int DEVICE_TYPE_OTHER = 5;
    public static final int DEVICE_TYPE_CAR = 6;


    public static String getHardwareValue() {
        return Build.HARDWARE;
    }

    public static String getSystemValue() {
        return Build.DISPLAY;
    }

    /**
     * Short-circuit OR: evaluation stops at the first RomDetector2 check that returns true, so
     * later checks run only when all earlier ones are false.
     */
    public static boolean isSpecialDevice() {
        return RomDetector2.isBrandKeywordTwo()
                || RomDetector2.isBrandFamilyTwo()
                || RomDetector2.hasRomMarker()
                || RomDetector2.isBrandFamilyOne()
                || RomDetector2.isModelKeywordOne()
                || RomDetector2.isModelKeywordTwo()
                || RomDetector2.isManufacturerMatch();
    }

    /**
     * Order matters: a device matching both the manufacturer check and brand family one is
     * reported as a tablet, because the manufacturer check is tested first.
     */
    public static int getDeviceType() {
        if (RomDetector2.isManufacturerMatch()) {
            return DEVICE_TYPE_TABLET;
        }
        if (RomDetector2.isBrandFamilyOne()) {
            return DEVICE_TYPE_TV;
        }
        return DEVICE_TYPE_PHONE;
    }

    /**
     * Loads a class and a method taking two Strings, both named by decoded strings, and invokes it
     * with key and default. The Class object is passed as receiver, which is ignored when the
     * method is static. Any failure falls back to the given default.
     */
    private static String getSystemProperty(String key, String defaultLong) {
        try {
            Class ownerClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getTest = ownerClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            return (String) getTest.invoke(ownerClass, key, defaultLong);
        } catch (Exception e) {
            //ignore
        }
        return defaultLong;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        if (cachedStatusBarHeight != -1) {
            return cachedStatusBarHeight;
        }
        try {
            // Reads an int resource id from a field of a reflectively created instance, then
            // resolves that id to pixels through the context's resources.
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int x = Integer.parseInt(field.get(obj).toString());
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // On failure the cache stays -1, so this clamps the value handed to callers to 0.
        return Math.max(cachedStatusBarHeight, 0);
    }

    /**
     * 获取手机区域语言国家
     */
    public static String getLocaleCountry(Context context) {
        Locale locale = Locale.getDefault();
        String country = null;
        try {

            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                // Prefers the SIM country, joined with the default locale's language through a
                // decoded format pattern; both parts are lowercased.
                country = tm.getSimCountryIso();
                if (country != null && !country.equals("")) {
                    country = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(),
                            country.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }

        // Fallback when there is no telephony service, the SIM country is empty, or an error was
        // thrown: uses the default locale's language and country instead.
        if (country == null || country.equals("")) {
            country = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(),
                    locale.getCountry().toLowerCase());
        }

        if (country == null) {
            country = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return country;
    }

    /**
     * 获取SIM运营商
     */
    public static String getSimOperator4(Context context) {
        // The decoded default is returned when context is null or the lookup throws; a null
        // service causes a NullPointerException that the Throwable catch absorbs.
        String devise = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (context != null) {
                TelephonyManager telephonyManager =
                        (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                devise = telephonyManager.getSimOperator();
            }
        } catch (Throwable e) {
        }
        return devise;
    }

    public static String getSimCountryCode(Context context) {
        String code = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                // A null ISO string throws here and is swallowed, leaving code null so the locale
                // fallback below applies.
                code = tm.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable e) {
        }

        // The fallback can still yield an empty string when the default locale has no country.
        if (code == null || code.equals("")) {
            Locale locale = Locale.getDefault();
            code = locale.getCountry().toLowerCase();
        }

        return code;
    }

    public static String getDeviceId(Context pContext) {

        // On Android 10 (Q) and later, or when AppPrefs reports its preference as set, no
        // identifier is read and an empty string is returned before the cache is consulted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || AppPrefs.getInstance().hasPref()) {
            return "";
        }

        if(cachedDeviceId != null) {
            return cachedDeviceId;
        }

        TelephonyManager tm = (TelephonyManager) pContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (tm != null) {
            // Reads the identifier only when the decoded permission is granted; otherwise the
            // method returns null.
            if (ContextCompat.checkSelfPermission(pContext, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                cachedDeviceId = tm.getDeviceId();
            }
        }

        return cachedDeviceId;

    }

    public static void requestPermissionIfNeeded(Activity activity) {
        // Runtime permission requests exist only from API 23, so older versions skip this; the
        // request uses request code 0.
        if (activity != null && Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{}, 0);
        }
    }

    public static String getUniqueId(Context pContext) {

        // Delegates entirely to the device provider registered in ComponentManager.
        String id = ComponentManager.Companion.getInstance().getDeviceProvider().getUniqueId();
        return id;

    }

    public static String getTimeZoneId() {
        TimeZone tz = TimeZone.getDefault();
        String id = tz.getID();
        return id;
    }

    public static String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        // false selects the standard-time name and SHORT the abbreviated form, whether or not
        // daylight saving is currently in effect.
        String name = tz.getDisplayName(false, TimeZone.SHORT);
        return name;
    }


    /**
     * 网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            if (context != null) {
                ConnectivityManager mConnectivityManager = (ConnectivityManager)
                        context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != mConnectivityManager) {
                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (mNetworkInfo != null) {
                        return mNetworkInfo.isConnected();
                    }
                }
            }
        } catch (NoSuchFieldError err) {
            err.printStackTrace();
        }
        // Reached when context is null, the service is missing, or there is no active network.
        return false;
    }

    /**
     * 当前是否已连接 WiFi
     */
    public static boolean isWifiConnected(Context context) {
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // True only when the active network is connected and is of Wi-Fi type; a
                    // connected mobile network gives false.
                    if (networkInfo != null && networkInfo.isConnected()
                            && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        connected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return connected;
    }


    /**
     * 获取网络类型。
     */
    public static String getNetworkType(Context context) {
        String networkType = "";
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network yields an empty string, the same value returned when an exception
            // is caught, for example with a null context.
            if (networkInfo == null) {
                return "";
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes fall into three labels: GPRS/EDGE/CDMA/1xRTT/iDEN, then
                // UMTS/EVDO/HSPA variants, then every other subtype, including LTE and newer ones,
                // under the default label.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                // Active networks that are neither Wi-Fi nor mobile, such as Ethernet, get their
                // own label.
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch(Exception e){
            e.printStackTrace();
        }
        return networkType;

    }

    /**
     * 获取屏幕分辨率
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // There is no exception handling here: a null context or service throws to the caller.
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // Width first, then a decoded separator, then height; a 1080 by 2340 display gives 1080,
        // the separator, and 2340.
        return screenWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + screenHeight;
    }


    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Display.getWidth is deprecated; it returns the default display's width in pixels.
        return wm.getDefaultDisplay().getWidth();
    }

    public static int getNavigationBarHeight(Context context) {
        // The first lookup only tests that a resource exists (non-zero id); the second resolves
        // the id actually read for the size.
        boolean hasBar = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) != 0;
        if(hasBar) {
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        // Returns 0 when the first resource is absent.
        return 0;
    }

    public static void applyStatusBarHeight(Context context, View view) {
        // Applies only on API 19 and later. The height comes from getStatusBarHeight, so it is 0
        // when that lookup fails.
        if (Build.VERSION.SDK_INT >= 19) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                int statusBarHeight = getStatusBarHeight(context);
            // A view without layout params, such as one not yet added to a parent, is left
            // unchanged.
            if(layoutParams != null){
                layoutParams.height = statusBarHeight;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null service throws here, and this method does not catch it.
        manager.setText(text);
    }

    public static CharSequence getClipboardText(Context context) {
        // Stays null when the lookup throws or the clipboard holds no text.
        CharSequence text = null;
        try {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            text = manager.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

}
