/*
 * Writes formatted messages to the Android log under a tag made of "FileDownloader." and the
 * source's simple class name. Every public method funnels into printLog, which always prints WARN
 * and ERROR but prints VERBOSE, DEBUG and INFO only while the shared debugEnabled flag is on.
 */
package unnamed;

import android.util.Log;

public class DownloadLogger {

    /**
     * Global switch read on every call; off by default, which silences levels below WARN.
     */
    public static boolean debugEnabled = false;

    private static final String TAG_PREFIX = "FileDownloader.";

    public static void logVerbose(Object source, String format, Object... args) {
        logWithLevel(Log.VERBOSE, source, format, args);
    }


    public static void logInfo(Object source, String format, Object... args) {
        logWithLevel(Log.INFO, source, format, args);
    }

    public static void logDebug(Object source, String format, Object... args) {
        logWithLevel(Log.DEBUG, source, format, args);
    }

    public static void logWarn(Object source, String format, Object... args) {
        logWithLevel(Log.WARN, source, format, args);
    }

    public static void logError(Object source, String format, Object... args) {
        logWithLevel(Log.ERROR, source, format, args);
    }

    public static void logErrorWithThrowable(Object source, Throwable throwable,
                                             String format, Object... args) {
        printLog(Log.ERROR, source, throwable, format, args);
    }

    private static void logWithLevel(int level, Object source, String format, Object... args) {
        printLog(level, source, null, format, args);
    }

    private static void printLog(int level, Object source, Throwable throwable, String format, Object... args) {
        // Android level constants rise with severity, so WARN and ERROR pass this test.
        boolean isErrorLevel = level >= Log.WARN;
        if (isErrorLevel || debugEnabled) {
            String tag = tagOf(source);
            // Formatting happens only after the level check, so suppressed messages cost no
            // formatting.
            String message = HashUtils.format(format, args);

            Log.println(level, tag, message);

            if (throwable != null) {
                // The stack trace goes to standard error, not under the log tag.
                throwable.printStackTrace();
            }
        }
    }

    private static String tagOf(Object source) {
        // Passing a Class lets static code name itself; a null source throws NullPointerException
        // from getClass.
        final Class<?> targetClass = (source instanceof Class) ? (Class<?>) source : source.getClass();
        return TAG_PREFIX + targetClass.getSimpleName();
    }
}
