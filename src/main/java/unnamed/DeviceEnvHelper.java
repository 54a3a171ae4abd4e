package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

/** The device's debugging environment for the device JSON: 1 when on, else 0. */
public final class DeviceEnvHelper {

    private DeviceEnvHelper() {
    }

    /** USB debugging (adb) is on. */
    public static int getEnvValue(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1 ? 1 : 0;
    }

    /** Developer options are on. */
    public static int getEnvState(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1 ? 1 : 0;
    }

    /** The app is debuggable. */
    public static int getEnvExtra(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? 1 : 0;
    }
}
