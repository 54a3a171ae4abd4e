package unnamed;

/** The app's debug switches under the names the SDK reads them by; the values stand in DebugFlags. */
public final class DebugFlags2 {

    /** The server mode (0, 2 or 3) that the request tokens pick their hosts by. */
    public static int serverMode = 0;
    public static boolean adInitEnabled = true;

    private DebugFlags2() {
    }

    public static boolean isDebug() {
        return DebugFlags.isDebug();
    }

    public static boolean isEnabled() {
        return DebugFlags.isDebug();
    }

    public static boolean isDebugMode() {
        return DebugFlags.isDebug();
    }

    public static boolean isDebugEnabled() {
        return DebugFlags.isDebugEnabled();
    }

    /** Debug properties kept on shared storage are read only while debugging. */
    public static boolean isStorageEnabled() {
        return DebugFlags.isDebug();
    }

    public static boolean isLogEnabled() {
        return DebugFlags.isLogEnabled();
    }

    /** Whether DeviceInfoHelper.getChannel takes the APK's channel code, as it does in debug mode. */
    public static boolean getContext() {
        return DebugFlags.isDebug();
    }

    public static int getServerMode() {
        return serverMode;
    }

    public static boolean isAdInitEnabled() {
        return adInitEnabled;
    }
}
