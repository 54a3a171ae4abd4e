/*
 * Holds build constants as static fields, with one eagerly created instance whose getWxAppId
 * returns the static WX_APP_ID.
 */
package unnamed;

public final class AppConfig {
    public static final String APPLICATION_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String BUILD_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fixed false, so any code that checks this flag always takes its non-debug branch.
     */
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 5010329;
    public static final String WX_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getWxAppId() {
        return WX_APP_ID;
    }

}
