/*
 * Provides two static network checks. hasMatchingInterface scans the device's network interfaces
 * for either of two decoded names. isNetworkAvailable asks ConnectivityManager whether the active
 * network is available. Both return false when data is missing, and both print the elapsed time
 * once it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * 网络监测工具类
 *
 */
public class NetworkUtils2 {

    /**
     * 判断是否存在指定名称的网络接口
     *
     * @return true 存在 false 不存在
     */
    public static boolean hasMatchingInterface() {
        long startTime = System.currentTimeMillis();
        try {
            // getNetworkInterfaces may return null when none are found; Collections.list then
            // throws NullPointerException, which the catch below turns into a false result.
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            List<NetworkInterface> intfList = Collections.list(niList);
            for (NetworkInterface intf : intfList) {
                // Each name is compared with both decoded strings; the first interface that
                // matches either one returns true at once, so later interfaces are not checked.
                if (intf.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || intf.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046713L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Throwable ignore) {
            // Any failure, including a SocketException from the lookup, is printed and then falls
            // through to the false return below.
            ignore.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 网络就绪检测
     *
     * @param context Context
     * @return true 就绪 false 未就绪
     */
    public static boolean isNetworkAvailable(Context context) {
        long startTime = System.currentTimeMillis();
        // A null context gives false before any system service lookup is tried.
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // The service name is decoded at run time, and the returned object is cast to
            // ConnectivityManager.
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (connectivity == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
                return false;
            } else {
                // getActiveNetworkInfo returns null when there is no default network, which this
                // method counts as not ready.
                NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
                if (networkInfo == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046713L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                    return false;
                }
                // With an active network, the result is its isAvailable flag alone; isConnected is
                // not consulted.
                boolean available = networkInfo.isAvailable();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
                return available;
            }
        }
    }
}
