package unnamed;

public final class BuildInfo {
    /**
     * Configures whether the app is in debug mode or not.
     */
    public static final boolean DEBUG_ENABLED = false;
    /**
     * Holds the SmartRefresh package path
     */
    public static final String SMART_REFRESH_PACKAGE = "com.scwang.smartrefresh.layout";
    /**
     * Represents an empty string
     */
    public static final String EMPTY_TEXT = "";
    /**
     * The app version name
     */
    public static final String VERSION_NAME = "1.0";
    /**
     * The app BUILD TYPE
     */
    public static final String BUILD_TYPE = "release";

    /**
     * The app version code
     */
    public static final int VERSION_CODE = 1;
}
