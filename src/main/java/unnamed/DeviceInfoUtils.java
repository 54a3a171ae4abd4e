/*
 * Static helpers that read device, network, telephony, screen and package facts. Most catch their
 * own failures and fall back to null, an empty string, zero or a decoded default instead of
 * throwing. System services are looked up by names that StringDecoder produces, and several
 * results are built from decoded literals. getMacAddress relies on getLocalIpAddress to choose the
 * interface. Two pieces of process-wide state live here: a lazily computed large-screen flag and a
 * channel that setChannel fills once and getChannel returns.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

/**
 * 设备/包相关
 */
public class DeviceInfoUtils {
    /**
     * largeScreenChecked marks whether largeScreen already holds the computed answer; the first
     * caller's context decides it for the rest of the process.
     */
    private static boolean largeScreenChecked, largeScreen;
    /**
     * True on API level 19 (KitKat) or later, fixed when the class loads.
     */
    public static final boolean sdkAtLeastKitKat = Build.VERSION.SDK_INT >= 19;
    /**
     * Written only while empty by setChannel, so the first non-empty channel stays.
     */
    private static String cachedChannel;

    /**
     * Pixel width taken from the resources' display metrics, so it follows the current
     * orientation.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取本机IP
     */
    public static InetAddress getLocalIpAddress() {
        // Walks every interface and its addresses, rejecting loopback addresses and any whose host
        // string contains a decoded substring; the first address that passes ends both loops.
        // Returns null if none passes or enumeration throws.
        InetAddress address = null;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enAddress = networkInterface.getInetAddresses(); enAddress
                        .hasMoreElements(); ) {
                    address = enAddress.nextElement();
                    if (address.isLoopbackAddress() || address.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1)
                        address = null;
                    else
                        break;
                }
                // Stops scanning interfaces once the inner loop has broken out with an accepted
                // address.
                if (address != null) {
                    break;
                }
            }

        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return address;
    }

    /**
     * 设备唯一id
     */
    public static String getDeviceId2(Context context) {
        // A missing permission makes getDeviceId throw SecurityException, which yields null.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String deviceId = null;
        try {
            deviceId = telephonyManager.getDeviceId();
        } catch (SecurityException ignore) {
        }
        return deviceId;
    }


    /**
     * 判断是否已连接WiFi：连上就返回true,没有连上返回false
     */

    public static boolean isWifiConnected(Context context) {
        // True only when the active network is connected and is of type WiFi; a null context, a
        // missing service or any exception gives false.
        boolean net = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();

                    if (networkInfo != null && networkInfo.isConnected()) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            net = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return net;
    }

    /**
     * Caches the result on the first call and returns it afterwards without reading the
     * configuration again.
     */
    public static boolean isLargeScreen(Context context) {
        if (largeScreenChecked)
            return largeScreen;
        largeScreenChecked = true;
        return largeScreen = isLargeScreenLayout(context);
    }

    /**
     * Finds the interface holding the address from getLocalIpAddress and formats its hardware
     * bytes as colon-separated two-digit upper-case hex. Any exception, such as no address or no
     * hardware address, leaves the result null.
     */
    public static String getMacAddress() {
        String mac = null;
        StringBuffer sb = new StringBuffer();
        try {
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(getLocalIpAddress());
            byte[] bytes = networkInterface.getHardwareAddress();
            for (int i = 0; i < bytes.length; i++) {
                if (i != 0) {
                    sb.append(':');
                }
                String s = Integer.toHexString(bytes[i] & 0xFF);
                // Adding the int 0 to s pads single hex digits: byte 0x0A gives "a", then "0a",
                // which the upper-casing below turns into "0A".
                sb.append(s.length() == 1 ? 0 + s : s);
            }

            // 转为大写
            mac = sb.toString().toUpperCase();
        } catch (Exception ex) {
        }

        return mac;
    }

    /**
     * 获取App安装包版本号
     */
    public static String getAppVersionName(Context context) {
        // Empty string if the lookup fails for any reason.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getAndroidId(Context context) {
        String androidId = null;
        // Reads a Settings.Secure entry under a decoded key; a null context gives null.
        if (context != null)
            androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return androidId;
    }

    private static boolean isLargeScreenLayout(Context context) {
        // Masking keeps only the size bits, and the comparison accepts both LARGE and XLARGE; for
        // example XLARGE (4) passes since 4 >= LARGE (3), while NORMAL (2) does not.
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getCountryCode(Context context) {
        String countryCode = null;
        try {
            TelephonyManager telMgr = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telMgr != null) {
                // The SIM country is returned unchanged; only the locale fallback below is
                // lower-cased.
                countryCode = telMgr.getSimCountryIso();
            }
        } catch (Throwable ignore) {
        }

        // Falls back to the default locale's country when there is no SIM value or the telephony
        // lookup threw.
        if (countryCode == null || countryCode.equals("")) {
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }

        return countryCode;
    }

    /**
     * The argument is not used; returns the cached channel, or an empty string when none has been
     * set.
     */
    public static String getChannel(Context activity) {
        if (TextUtils.isEmpty(cachedChannel))
            return "";
        return cachedChannel;
    }

    /**
     * Returns an empty string when there is no active network or an exception occurs; otherwise
     * one decoded label for WiFi, one for each group of mobile subtypes, one for unlisted subtypes
     * and one for other network types.
     */
    public static String getNetworkType(Context mContext) {
        String networkType = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni == null)
                return networkType;
            if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (ni.getSubtype()) {
                    // The older mobile subtypes GPRS, EDGE, CDMA, 1xRTT and iDEN share one label.
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // LTE gets a label of its own.
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // UMTS, the HSPA family, the EVDO revisions and eHRPD share one label.
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return networkType;
    }

    /**
     * Width and height come from the default display, joined by a decoded separator; for example
     * 1080 and 1920 become "1080", the separator, then "1920".
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowMgr = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        windowMgr.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
    }

    /**
     * Pairs the locale's language with the SIM country through a decoded pattern when a SIM
     * country exists; otherwise it pairs language and locale country. Both parts are lower-cased.
     */
    public static String getLocale(Context context) {
        Locale locale = Locale.getDefault();
        String funcParam = null;
        try {
            TelephonyManager telMgr = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telMgr != null) {
                String code = telMgr.getSimCountryIso();
                if (code != null && !code.equals("")) {
                    funcParam = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), code.toLowerCase());
                }
            }
        } catch (Throwable ignore) {
        }

        if (funcParam == null || funcParam.equals(""))
            funcParam = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        return (funcParam == null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : funcParam;
    }

    public static int getAppVersionCode(Context context) {
        // Zero when the package lookup fails.
        int versionCode = 0;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getSimOperator3(Context context) {
        // The decoded default is kept when the context is null or the lookup throws; any value
        // getSimOperator returns replaces it.
        String carrier = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                carrier = telephonyManager.getSimOperator();
            } catch (Throwable ignore) {
            }
        }

        return carrier;
    }

    /**
     * Ignored while a channel is already cached; a null or empty argument leaves the channel
     * unset, so a later call can still fill it.
     */
    public static void setChannel(String channel) {
        if (TextUtils.isEmpty(cachedChannel))
            cachedChannel = channel;
    }

    /**
     * True when the active network reports connected, of any type. Only NoSuchFieldError is
     * caught, so other exceptions reach the caller.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean result = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        result = true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static String getPhoneNumber(Context context) {
        // Stays empty when the context is null or the permission check throws SecurityException.
        String phoneNum = "";
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            try {
                phoneNum = telephonyManager.getLine1Number();
            } catch (SecurityException ignore) {
            }
        }

        return phoneNum;
    }
}
