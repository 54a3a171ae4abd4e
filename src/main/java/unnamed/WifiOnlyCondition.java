/*
 * Acts as a gate that accepts a request only when the device is not on a connected Wi-Fi network.
 * It keeps the last check, so isReady and isActive report that same result until accepts runs
 * again.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 当前不是 Wi-Fi 连接时满足的条件
 */
public class WifiOnlyCondition extends SwitchGate {
    /**
     * This starts false, so isReady and isActive return true before the first accepts call.
     */
    private boolean restricted;

    public WifiOnlyCondition() {
    }

    private boolean isWifiConnected() {
        Context appContext = ActivityTracker3.getInstance().getAppContext();
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as not Wi-Fi.
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // WiFi is on and connected?
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() &&
                activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public boolean isReady() {
        return !restricted;
    }

    @Override
    public boolean isActive() {
        return !restricted;
    }

    @Override
    public boolean accepts(AdRequest2 request) {
        this.restricted = isWifiConnected();
        return !restricted;
    }
}
