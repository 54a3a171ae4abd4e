/*
 * Holds two mutable static switches: isDebugEnabled and isDebug both read debugMode, and
 * isLogEnabled reads traceMode.
 */
package unnamed;

public class DebugFlags {
    public static boolean debugMode = false;
    public static boolean traceMode = false;

    public static boolean isDebugEnabled() {
        return debugMode;
    }

    public static boolean isDebug() {
        return debugMode;
    }

    public static boolean isLogEnabled() {
        return traceMode;
    }
}
