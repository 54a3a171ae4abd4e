package unnamed;

/** Writes the app's start line (its name, version and build) to the app's log. */
public final class LogWriter {

    private static final LogWriter INSTANCE = new LogWriter();

    public static LogWriter obtain() {
        return INSTANCE;
    }

    public void sendLog(String appName, String versionName, String buildType) {
        Logger.info("%s %s %s", appName, versionName, buildType);
    }
}
