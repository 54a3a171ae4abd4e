/*
 * Compile-time build settings for a release build with debugging disabled, inlined by the compiler
 * wherever referenced.
 */
package unnamed;

public final class AppConstants8 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.scwang.smartrefresh.horizontal";
  public static final String BUILD_TYPE = "release";
  public static final String EMPTY_VALUE = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
