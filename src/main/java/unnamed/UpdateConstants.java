/*
 * Fixed build metadata for the update library: a release build with DEBUG false, version code 1
 * and version name 1.0.
 */
package unnamed;

public final class UpdateConstants {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "org.lzh.framework.updatepluginlib";
    public static final String FLAVOR = "";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
