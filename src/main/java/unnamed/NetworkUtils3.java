/*
 * Static helpers for network work: isNetworkConnected asks the system ConnectivityManager for the
 * active network, extractOrigin trims a URL down to its origin, and flattenHeaders joins
 * multi-valued headers into single strings.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkUtils3 {

    /**
     * Returns true only when an active network exists and reports itself connected; if there is no
     * active network, the result is false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static String extractOrigin(String url) {
        // Reduces a URL to protocol://host(:port); on a parse failure the input is returned unchanged
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            URL urlObj = new URL(url);
            int port = urlObj.getPort();
            return urlObj.getProtocol() + "://"
                    + urlObj.getHost() + (port == -1 ? ""
                    : ":" + port);
        } catch (Exception e) {
        }
        return url;
    }

    /**
     * Joins each header's values with ";", for example ["a","b"] becomes "a;b". A null or empty
     * list maps its key to an empty string.
     */
    public static Map<String, String> flattenHeaders(Map<String, List<String>> src) {
        StringBuilder buf = new StringBuilder();
        Map<String, String> dest = new HashMap<>();
        for (Map.Entry<String, List<String>> header : src.entrySet()) {
            List<String> values = header.getValue();
            // One buffer is reused across entries, so it must be cleared before each header.
            buf.delete(0, buf.length());
            if (values != null && values.size() > 0) {
                for (String value : values) {
                    buf.append(value).append(";");
                }
            }
            if (buf.length() > 0) {
                // Removes the separator left after the last value.
                buf.deleteCharAt(buf.length() - 1);
            }
            dest.put(header.getKey(), buf.toString());
        }
        return dest;
    }

}
