/*
 * Gathers device, SIM, network, screen, location, package and identifier details through static
 * methods, most of which read an Android system service named by a StringDecoder.decode result.
 * Several results are memoized in static fields: location, install time, Android ID, IMEI, MAC
 * address, the large-screen flag and the two agent strings. Later calls return the stored value
 * instead of asking the system again. The agent strings are filled only by initUserAgent's
 * background task or by the setters, so their getters return null until one of those has run.
 * Identifier methods ask the SdkHost from ServiceLocator for the application, brand, debug and
 * network flags. Every method times itself with System.currentTimeMillis and prints the elapsed
 * milliseconds only when they exceed the constant 1715829046711L.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo {
    /**
     * Evaluated once at class initialization; KITKAT is API level 19, so this is true on API 19
     * and above.
     */
    public static final boolean isAtLeastKitKat = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT;
    /**
     * Holds the {longitude, latitude} pair from the first successful getLastLocation lookup; it
     * stays null while no fix has been found, so those calls keep searching.
     */
    private static double[] cachedLocation;

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        // getSystemService takes a service name string, and the cast expects a WindowManager back;
        // getMetrics then fills the metrics object in place.
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(metrics);
        long elapsed = System.currentTimeMillis() - startTime;
        // The print fires only when the elapsed milliseconds exceed this constant; the same guard
        // ends every method in the class.
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // heightPixels comes from the default display's current metrics, so it follows the current
        // orientation.
        return metrics.heightPixels;
    }

    /**
     * 获取SIM运营商
     */
    public static String getSimOperator2(Context context) {
        long startTime = System.currentTimeMillis();
        // This decoded default is what gets returned when context is null or the TelephonyManager
        // call throws.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                str = telephonyManager.getSimOperator();
            } catch (Throwable th) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the first non-empty value among the clipboard reading and the cached value from
     * ClipboardTokenCache, both given the same userAgent argument, else an empty string. The
     * clipboard is read first, so its value wins over a cached one.
     */
    public static String resolveIdentifier(Context context, String userAgent) {
        long startTime = System.currentTimeMillis();
        String str = "";
        String readClipboardValue = ClipboardTokenCache.readClipboardValue(context, userAgent);
        if (!TextUtils.isEmpty(readClipboardValue)) {
            str = readClipboardValue;
        } else {
            String str2 = ClipboardTokenCache.getCachedValue(context, userAgent);
            if (!TextUtils.isEmpty(str2)) {
                str = str2;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns a two-element array ordered longitude first, then latitude, or null when permission
     * is missing, no provider is enabled or no last-known fix exists. A cached result skips the
     * permission and provider checks entirely.
     */
    public static double[] getLastLocation(Context context) {
        long startTime = System.currentTimeMillis();
        double[] dArr = null;
        if (cachedLocation != null) {
            dArr = cachedLocation;
        } else if (android.os.Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
        } else {
            // isLocationEnabled must report at least one of its two providers as on; otherwise
            // null is returned and nothing is cached.
            if (isLocationEnabled(context)) {
                LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Location location = null;
                // Keep the most accurate last known location among enabled providers
                for (String lastKnownLocation : locationManager.getProviders(true)) {
                    Location lastKnownLocation2 = locationManager.getLastKnownLocation(lastKnownLocation);
                    if (lastKnownLocation2 != null) {
                        // getAccuracy is a radius in metres, so the smaller value is the tighter
                        // fix; for example a 12 m fix replaces a 30 m one.
                        if (location == null || lastKnownLocation2.getAccuracy() < location.getAccuracy()) {
                            location = lastKnownLocation2;
                        }
                    }
                }
                if (location != null) {
                    dArr = new double[]{location.getLongitude(), location.getLatitude()};
                    // Only a found fix is cached; a null result lets later calls search again.
                    cachedLocation = dArr;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dArr;
    }

    /**
     * Zero means not yet known; it stays zero if the package lookup fails, so the lookup is
     * repeated on the next call.
     */
    private static long firstInstallTime;

    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        if (firstInstallTime > 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }
        PackageManager packageManager = context.getPackageManager();
        long firstInstallTime2 = 0;
        try {
            // Flags 0 are enough for firstInstallTime, which is in milliseconds since the epoch.
            firstInstallTime2 = packageManager.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        firstInstallTime = firstInstallTime2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstInstallTime2;
    }


    /**
     * Written by setWebUserAgent, normally from the background task that initUserAgent schedules.
     */
    private static String webUserAgent;
    /**
     * Cached Android ID; it remains null while the setting has not been read or came back null.
     */
    private static String androidId;
    private static String httpAgent;
    /**
     * Null means not stored yet; an empty string is stored on API 29 and above, so later calls
     * return it without asking again.
     */
    private static String cachedImei = null;

    /**
     * Returns null until initUserAgent's task or a caller has run setWebUserAgent.
     */
    public static String getWebUserAgent() {
        long startTime = System.currentTimeMillis();
        String userAgent = webUserAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }


    /**
     * Returns the cached ID first. When the host's isNetworkAvailable reports true, it returns an
     * empty string without reading or caching anything; only otherwise is the secure setting read
     * and stored. A null context gives null.
     */
    public static String getAndroidId(Context context) {
        long startTime = System.currentTimeMillis();
        String str = null;
        if (androidId != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidId;
        }
        if (ServiceLocator.get(SdkHost.class).isNetworkAvailable()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        if (context != null) {
            // Settings.Secure.getString may return null; androidId then stays null and the next
            // call reads the setting again.
            String string = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            androidId = string;
            str = string;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reads a secure integer setting with default 0: any non-zero value counts as enabled, and any
     * throwable yields false.
     */
    public static boolean isDevModeEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean enabled;
        try {
            enabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
        } catch (Throwable th) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Stores and returns its argument; a non-null value also makes initUserAgent skip its
     * background fill.
     */
    public static String setWebUserAgent(String userAgent) {
        long startTime = System.currentTimeMillis();
        webUserAgent = userAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    /**
     * Returns an empty string if the package lookup fails; versionName itself can be null when the
     * package declares none.
     */
    public static String getAppVersionName(Context context) {
        long startTime = System.currentTimeMillis();
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Delegates to checkProcessName(true), so the result is true when the device ID's last
     * character code is odd, and false when it is even or no ID is available.
     */
    public static boolean isProcessNameValid() {
        long startTime = System.currentTimeMillis();
        boolean valid = checkProcessName(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * From target SDK 29 this only logs a warning and returns the decoded fallback without asking
     * the TelephonyManager. Below that it returns getSubscriberId when the permission check
     * passes, and that value may be null.
     */
    public static String getSubscriberId2(Context context) {
        long startTime = System.currentTimeMillis();
        // This tests the app's targetSdkVersion, not the device's API level.
        if (context.getApplicationInfo().targetSdkVersion >= 29) {
            DebugLog3.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            String subscriberId = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSubscriberId();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return subscriberId;
        }
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same metrics path as getScreenHeight, returning widthPixels instead.
     */
    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(metrics);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return metrics.widthPixels;
    }

    /**
     * Queries two providers named by decoded strings and returns true if either is enabled;
     * getLastLocation calls this before reading any provider.
     */
    private static boolean isLocationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean firstProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean secondProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean enabled = firstProviderEnabled || secondProviderEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Same pattern as isDevModeEnabled with a different setting name: default 0, non-zero means
     * true, and any failure means false.
     */
    public static boolean isAdbEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean enabled;
        try {
            enabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
        } catch (Throwable th) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Number of processors currently available to the JVM; it is at least 1 and can change while
     * the process runs.
     */
    public static int getCpuCount() {
        long startTime = System.currentTimeMillis();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return availableProcessors;
    }

    /**
     * Prefers the SIM's ISO country code; when that is null or empty, or the TelephonyManager call
     * throws, it falls back to the default locale's country, lowercased.
     */
    public static String getSimCountryCode(Context context) {
        long startTime = System.currentTimeMillis();
        String str = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            str = telephonyManager != null ? telephonyManager.getSimCountryIso() : null;
        } catch (Throwable th) {
        }
        if (str == null || str.equals("")) {
            // toLowerCase here uses the default locale, and getCountry can itself be empty, so the
            // result may be an empty string.
            str = Locale.getDefault().getCountry().toLowerCase();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Takes the device ID from DeviceInfoBuilder.getDeviceIdOrFallback for the host's Application
     * and returns false when the application is null or the ID is empty; otherwise the returned
     * flag depends on the parity of the ID's last character.
     */
    public static boolean checkProcessName(boolean isNet) {
        long startTime = System.currentTimeMillis();
        Application application = ServiceLocator.get(SdkHost.class).getApplication();
        String deviceIdOrFallback = application == null ? "" : DeviceInfoBuilder.getDeviceIdOrFallback(application);
        if (TextUtils.isEmpty(deviceIdOrFallback)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        char charAt = deviceIdOrFallback.charAt(deviceIdOrFallback.length() - 1);
        // The flag is inverted when the last character's code is even
        if (charAt % 2 != 1) {
            isNet = !isNet;
        }
        DebugLog3.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + charAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isNet;
    }

    /**
     * Memoized result of isLargeScreen, meaningful only once largeScreenChecked is true.
     */
    private static boolean largeScreen;
    private static boolean largeScreenChecked;

    /**
     * Computes isLargeScreen on the first call and returns the stored value afterwards, so later
     * configuration changes are not picked up.
     */
    public static boolean isLargeScreenDevice(Context context) {
        long startTime = System.currentTimeMillis();
        if (largeScreenChecked) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return largeScreen;
        }
        largeScreenChecked = true;
        largeScreen = isLargeScreen(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return largeScreen;
    }


    /**
     * Stores and returns the given agent; a non-null value also makes initUserAgent skip its
     * background fill.
     */
    public static String setHttpAgent(String httpAgent2) {
        long startTime = System.currentTimeMillis();
        httpAgent = httpAgent2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return httpAgent2;
    }


    /**
     * Builds a code from the default locale's lowercased language and a country, which is the SIM
     * country when the TelephonyManager gives a non-empty one and otherwise the locale's own
     * country. Both paths use the same decoded format pattern.
     */
    public static String getLocaleCode(Context context) {
        long startTime = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String str = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                str = telephonyManager.getSimCountryIso();
                // Only a non-empty SIM country is formatted; an empty one leaves str empty, so the
                // locale fallback below runs.
                if (str != null && !str.equals("")) {
                    str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), str.toLowerCase()});
                }
            }
        } catch (Throwable th) {
        }
        // Also reached when the TelephonyManager is missing or the call throws, since str then
        // stays null.
        if (str == null || str.equals("")) {
            str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase()});
        }
        String result = str == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : str;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Compares the trimmed Build.MANUFACTURER with a decoded name, ignoring case, after replacing
     * a null manufacturer with a decoded default. matchesManufacturerSecondary follows the same
     * steps with its own decoded strings.
     */
    public static boolean matchesManufacturerPrimary() {
        long startTime = System.currentTimeMillis();
        String str = Build.MANUFACTURER;
        String manufacturer = str == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : str.trim();
        boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    /**
     * True only when an active network exists and reports connected; a null context, a missing
     * ConnectivityManager or an exception all give false.
     */
    public static boolean isNetworkConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean z = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        z = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns the system-property value stored by initUserAgent's task or by setHttpAgent, and
     * null before either has run.
     */
    public static String getHttpAgent() {
        long startTime = System.currentTimeMillis();
        String agent = httpAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agent;
    }

    private static boolean userAgentInitStarted;
    /**
     * Schedules a one-time background fill of both agent strings. It returns at once if a fill was
     * already scheduled or if either string has been set, so setting one agent first also stops
     * the other from being loaded here.
     */
    public static void initUserAgent(final Context context) {
        long startTime = System.currentTimeMillis();
        if (userAgentInitStarted) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (webUserAgent != null || httpAgent != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The work runs on TaskExecutor5 rather than on the caller's thread; until it finishes,
        // getHttpAgent and getWebUserAgent keep returning null.
        TaskExecutor5.execute(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                try {
                    // The HTTP agent comes from a JVM system property named by a decoded string.
                    // If WebSettings.getDefaultUserAgent throws after that, the HTTP agent stays
                    // set and the web agent stays null.
                    setHttpAgent(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    setWebUserAgent(WebSettings.getDefaultUserAgent(context));
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                long runElapsed = System.currentTimeMillis() - runStartTime;
                if (runElapsed > 1715829046711L) {
                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Set after scheduling, so any later call in the same process returns early even if the
        // task fails.
        userAgentInitStarted = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks an identifier in priority order: the host's non-empty brand, then, for a debug host,
     * the clipboard or cached value, then the cached Android ID, then a fresh getAndroidId. When
     * the host reports isNetworkAvailable as true, the Android ID is not read and an empty string
     * is returned.
     */
    public static String getUserAgent(final Context context) {
        long startTime = System.currentTimeMillis();
        SdkHost startup = ServiceLocator.get(SdkHost.class);
        if (startup != null) {
            String brand = startup.getBrand();
            if (!TextUtils.isEmpty(brand)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046711L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return brand;
            }
            // Only debug hosts consult ClipboardTokenCache, passing the host's getUserAgent value
            // as the argument.
            if (startup.isDebug()) {
                String resolveIdentifier = resolveIdentifier(context, startup.getUserAgent());
                if (!TextUtils.isEmpty(resolveIdentifier)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046711L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return resolveIdentifier;
                }
                String str = ClipboardTokenCache.getCachedValue(context, startup.getUserAgent());
                if (!TextUtils.isEmpty(str)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046711L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return str;
                }
            }
        }
        if (androidId != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidId;
        }
        if (startup.isNetworkAvailable()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // getAndroidId checks the same network flag again and stores the ID itself; the assignment
        // below repeats that only for a non-empty value.
        String str2 = getAndroidId(context);
        if (!TextUtils.isEmpty(str2)) {
            androidId = str2;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    /**
     * Type 1 is ConnectivityManager.TYPE_WIFI, so this is true only when the connected active
     * network is Wi-Fi.
     */
    public static boolean isWifiConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean z = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        z = activeNetworkInfo.getType() == 1;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Chooses a source by API level: the WifiManager below 23, the shell command on exactly 23,
     * and the network-interface scan on 24 and above. Any non-null result is cached, including an
     * empty string, so an empty first answer is returned on every later call.
     */
    public static String getMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        if (cachedMacAddress != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedMacAddress;
        }
        String str = null;
        if (android.os.Build.VERSION.SDK_INT < 23) {
            str = getWifiMacAddress(context);
        } else if (android.os.Build.VERSION.SDK_INT < 24) {
            str = getMacFromShell();
        } else {
            str = getMacFromNetworkInterface();
        }
        if (str != null) {
            cachedMacAddress = str;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }


    /**
     * Shared cache for getMacAddress; it stays null until a source returns a non-null value.
     */
    private static String cachedMacAddress = null;

    /**
     * Returns one of several decoded labels, or an empty string when there is no active network or
     * the lookup throws. Type 1 (TYPE_WIFI) and any type other than 0 (TYPE_MOBILE) each map to
     * their own label, and only mobile connections are split by subtype.
     */
    public static String getNetworkType(Context context) {
        long startTime = System.currentTimeMillis();
        String str = "";
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.getType() == 1) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (activeNetworkInfo.getType() != 0) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    // Subtypes are TelephonyManager network-type constants: 1 and 2 (GPRS, EDGE)
                    // share one label, 3 through 12, 14, 15 and 17 share another, 13 (LTE) has its
                    // own, and anything else, such as 16 or 20, gets the default label. For
                    // example, subtype 8 lands in the second group.
                    switch (activeNetworkInfo.getSubtype()) {
                        case 1:
                        case 2:
                            str = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            str = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 13:
                            str = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        default:
                            str = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                    }
                }
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Delegates to PhoneUtils.isSimCardReady and treats any throwable as ready, returning true.
     */
    public static boolean isSimCardReady() {
        long startTime = System.currentTimeMillis();
        boolean simCardReady;
        try {
            simCardReady = PhoneUtils.isSimCardReady();
        } catch (Throwable th) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simCardReady;
    }

    /**
     * Below API 19 AppOpsManager does not exist, so the method returns true. Otherwise it checks
     * an app op for this package's uid without throwing, and a failed package lookup returns
     * false.
     */
    public static boolean isAppOpAllowed(Context context) {
        long startTime = System.currentTimeMillis();
        if (android.os.Build.VERSION.SDK_INT < 19) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        int mode;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), applicationInfo.uid, applicationInfo.packageName);
            mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), applicationInfo.uid, applicationInfo.packageName);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Only mode 0, AppOpsManager.MODE_ALLOWED, counts as allowed; ignored, errored and default
        // modes all give false.
        return mode == 0;
    }

    private static boolean isLargeScreen(Context context) {
        long startTime = System.currentTimeMillis();
        // Masking with 15 (SCREENLAYOUT_SIZE_MASK) leaves the size bucket; 3 (LARGE) and 4
        // (XLARGE) count as large. For example, a bucket of 2 (NORMAL) gives false.
        boolean large = (context.getResources().getConfiguration().screenLayout & 15) >= 3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return large;
    }

    /**
     * Returns 0 when the package lookup fails, so a zero result also means the version could not
     * be read.
     */
    public static int getVersionCode(Context context) {
        long startTime = System.currentTimeMillis();
        int i = 0;
        try {
            i = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns an empty string for a null context, null when connection info cannot be read, and
     * otherwise the WifiInfo MAC, uppercased when non-empty. The WifiManager is taken from the
     * application context.
     */
    private static String getWifiMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        String str = "";
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wifiInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        str = wifiInfo.getMacAddress();
        if (!TextUtils.isEmpty(str)) {
            // Locale.ENGLISH keeps the uppercasing independent of the device locale's case rules.
            str = str.toUpperCase(Locale.ENGLISH);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the cached value when one exists, logging it if non-empty. Below API 29 it reads the
     * IMEI, or the device ID before API 26, only when the host has not disabled collection and the
     * permission is granted. From API 29 it logs and returns an empty string. The result is stored
     * at the end, so a null result lets the next call try again.
     */
    @SuppressLint({"HardwareIds"})
    public static String getImei(Context context) {
        long startTime = System.currentTimeMillis();
        if (cachedImei != null) {
            if (!TextUtils.isEmpty(cachedImei)) {
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedImei);
            }
            String imei = cachedImei;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }
        String str = null;
        SdkHost startup = ServiceLocator.get(SdkHost.class);
        if (android.os.Build.VERSION.SDK_INT < 29) {
            if (!startup.isDeviceIdCollectionDisabled() && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // TelephonyManager.getImei exists from API 26; older releases offer only
                // getDeviceId.
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    str = telephonyManager.getImei();
                } else {
                    str = telephonyManager.getDeviceId();
                }
                if (str == null) {
                    cachedImei = "";
                    DebugLog3.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                }
            } else {
                DebugLog3.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog3.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            str = "";
        }
        cachedImei = str;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Scans the network interfaces for one whose name matches a decoded string, ignoring case, and
     * formats its hardware address byte by byte with a decoded pattern. Returns an empty string
     * when that interface has no hardware address or the scan throws.
     */
    private static String getMacFromNetworkInterface() {
        long startTime = System.currentTimeMillis();
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (true) {
                // Enumeration.nextElement throws NoSuchElementException once the interfaces run
                // out rather than returning null, so a scan with no match ends in the catch block
                // and yields an empty string.
                NetworkInterface nextElement = networkInterfaces.nextElement();
                if (nextElement == null) {
                    break;
                } else if (nextElement.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    byte[] hardwareAddress = nextElement.getHardwareAddress();
                    if (hardwareAddress == null) {
                        break;
                    }
                    StringBuilder sb = new StringBuilder();
                    for (Byte b : hardwareAddress) {
                        sb.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{b}));
                    }
                    // Drop the trailing separator
                    if (!TextUtils.isEmpty(sb)) {
                        // For example, six address bytes produce six formatted pieces, and
                        // deleting the last character relies on the pattern adding one character
                        // after each byte.
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    String mac = sb.toString();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046711L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return mac;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Joins width and height with a decoded separator, width first; for example 1080 and 2340
     * become 1080, the separator, then 2340.
     */
    public static String getScreenResolution(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(metrics);
        String resolution = metrics.widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolution;
    }

    public static boolean matchesManufacturerSecondary() {
        long startTime = System.currentTimeMillis();
        String str = Build.MANUFACTURER;
        String manufacturer = str == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : str.trim();
        boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    /**
     * Runs a decoded command through Runtime.exec and returns its first output line, trimmed, or
     * null if the process prints nothing or an IOException occurs. getMacAddress uses this only on
     * API 23.
     */
    private static String getMacFromShell() {
        long startTime = System.currentTimeMillis();
        String str = null;
        try {
            LineNumberReader lineNumberReader = new LineNumberReader(new InputStreamReader(Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{})).getInputStream()));
            String str2 = "";
            // Only the first line of the command output is used
            while (str2 != null) {
                str2 = lineNumberReader.readLine();
                if (str2 != null) {
                    str = str2.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
