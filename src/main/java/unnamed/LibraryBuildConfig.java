/*
 * Fixed build metadata; these literal-initialized constants are inlined by the compiler into any
 * code that reads them.
 */
package unnamed;

public final class LibraryBuildConfig {
    public static final boolean DEBUG = false;
    public static final String versionName = "0.1";
    public static final int versionCode = 1;
	public static final String buildType = "release";

	public static final String flavor = "";



	public static final String applicationId = "ren.yale.android.cachewebviewlib";
}
