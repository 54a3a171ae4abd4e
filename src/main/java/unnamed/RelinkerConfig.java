/*
 * Compile-time constants: a build type, a package name, two empty strings, a -1 id and a disabled
 * debug switch.
 */
package unnamed;

public final class RelinkerConfig {
    public static final String buildType = "release";

    public static final String packageName = "com.getkeepsafe.relinker";

    public static final String emptyText = "";

    public static final String emptyMessage = "";

    public static final int invalidId = -1;
    public static final boolean debugEnabled = false;
}
