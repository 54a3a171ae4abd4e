package unnamed;

import android.util.Log;

/**
 * Wrapper around {@link android.util.Log} that checks the configured log level
 * before logging and can decorate tags with the source object and calling method.
 */
public final class AppLogger
{
    /**
     * Log level/priority for verbose messages.
     */
    public static final int LEVEL_VERBOSE = Log.VERBOSE;

    /**
     * Log level/priority for debug messages.
     */
    public static final int LEVEL_DEBUG = Log.DEBUG;

    /**
     * Log level/priority for ephemeral information.
     */
    public static final int LEVEL_INFO = Log.INFO;

    /**
     * Log level/priority for warning messages.
     */
    public static final int LEVEL_WARN = Log.WARN;

    /**
     * Log level/priority for error messages.
     */
    public static final int LEVEL_ERROR = Log.ERROR;

    /**
     * Log level/priority for assert messages.
     */
    public static final int LEVEL_ASSERT = Log.ASSERT;

    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Decides which log levels are enabled.
     */
    private static SpeedLevelConfig config = new SpeedLevelConfig();

    /**
     * @param throwable The exception to log
     * @return A string containing the Java stack trace from the exception
     */
    public static final String stackTraceOf(Throwable throwable) {

        return Log.getStackTraceString(throwable);
    }

    /**
     * Builds a string identifying the class, method, and object that will be the target
     * of a given log message.
     * @param tag the original message tag from which we need to extend
     * @param source the object that is the source of the message
     * @return a decorated tag for the log command
     */
    private static final String buildTag(String tag, Object source) {

        String extendedTag = StringDecoder.decode(new byte[]{},
                new byte[]{});
        try {
            // Check if an object was passed in
            if (source != null) {
                // Include the class name of the source object
                extendedTag += source.getClass().getName();

                extendedTag += StringDecoder.decode(new byte[]{},
                        new byte[]{});

                // Include the name of the calling function
                // (1 is the current location, 2 is the caller)
                extendedTag += (new Exception()).getStackTrace()[2].getMethodName();

                extendedTag += StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

            // Append the original tag
            extendedTag += tag;
        }
        catch (Exception e) {
            // Ignore exceptions: we'll just use what has been built so far
            // rather than lose the message altogether.
        }
        return extendedTag;
    }

    /**
     * Log an {@link #LEVEL_ERROR} message.
     * @param tag identifies a category of related messages
     * @param message the message to log
     */
    public static final void logError(String tag, String message) {
        if (config.isAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(tag, null), message);
        }
    }

    /**
     * Log a {@link #LEVEL_ERROR} message.
     * @param tag identifies a category of related messages
     * @param message the message to log
     * @param thisObj the object with which the message is associated
     */
    public static final void logErrorWithObject(String tag, String message, Object thisObj) {
        // If the appropriate logging level is present, process
        if (config.isAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(tag, thisObj), message);
        }
    }

    /**
     * Log an {@link #LEVEL_ERROR} message, plus the stack-trace of a
     * {@link Throwable}.
     * @param tag identifies a category of related messages
     * @param message the message to log
     * @param error the error to log
     */
    public static final void logErrorWithThrowable(String tag, String message, Throwable error) {
        // If the appropriate logging level is present, process
        if (config.isAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(tag, null), message, error);
        }
    }

    /**
     * Log a {@link #LEVEL_WARN} message.
     * @param tag identifies a category of related messages
     * @param message the message to log
     */
    public static final void logWarn(String tag,  String message) {
        if (config.isAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(tag, null), message);
        }
    }

    /**
     * Log a {@link #LEVEL_WARN} message.
     * @param tag identifies a category of related messages
     * @param message the message to log
     * @param thisObj the object with which the message is associated
     */
    public static final void logWarnWithObject(String tag, String message, Object thisObj) {
        // If the appropriate logging level is present, process
        if (config.isAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(tag, thisObj), message);
        }
    }

    /**
     * Log a {@link #LEVEL_WARN} message, plus the stack-trace of a
     * {@link Throwable}.
     * @param tag identifies a category of related messages
     * @param message the message to log
     * @param error the error to log
     */
    public static final void logWarnWithThrowable(String tag, String message, Throwable error) {
        // If the appropriate logging level is present, process
        if (config.isAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(tag, null), message, error);
        }
    }

    /**
     * Log an {@link #LEVEL_INFO} message.
     * @param tag identifies a category of related messages
     * @param message the message to log
     */
    public static final void logInfo(String tag,  String message) {
        if (config.isAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(tag, null), message);
        }
    }

    /**
     * Log an {@link #LEVEL_INFO} message.
     * @param tag identifies a category of related messages
     * @param message the message to log
     * @param thisObj the object with which the message is associated
     */
    public static final void logInfoWithObject(String tag, String message, Object thisObj) {
        // If the appropriate logging level is present, process
        if (config.isAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(tag, thisObj), message);
        }
    }

    /**
     * Log an {@link #LEVEL_INFO} message, plus the stack-trace of a
     * {@link Throwable}.
     * @param tag identifies a category of related messages
     * @param message the message to log
     * @param error the error to log
     */
    public static final void logInfoWithThrowable(String tag, String message, Throwable error) {
        // If the appropriate logging level is present, process
        if (config.isAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(tag, null), message, error);
        }
    }

    /**
     * Log a {@link #LEVEL_DEBUG} message.
     * @param tag identifies a category of related messages
     * @param message the message to log
     */
    public static final void logDebug(String tag,  String message) {
        if (config.isAtLeast(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, null), message);
        }
    }

    /**
     * Log a {@link #LEVEL_DEBUG} message.
     * @param tag identifies a category of related messages
     * @param message the message to log
     * @param thisObj the object with which the message is associated
     */
    public static final void logDebugWithObject(String tag, String message, Object thisObj) {
        // If the appropriate logging level is present, process
        if (config.isAtLeast(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, thisObj), message);
        }
    }

    /**
     * Log a {@link #LEVEL_DEBUG} message, plus the stack-trace of a
     * {@link Throwable}.
     * @param tag identifies a category of related messages
     * @param message the message to log
     * @param error the error to log
     */
    public static final void logDebugWithThrowable(String tag, String message, Throwable error) {
        // If the appropriate logging level is present, process
        if (config.isAtLeast(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, null), message, error);
        }
    }

    /**
     * Log a {@link #LEVEL_VERBOSE} message.
     * @param tag identifies a category of related messages
     * @param message the message to log
     */
    public static final void logVerbose(String tag,  String message) {
        if (config.isAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, null), message);
        }
    }

    /**
     * Log a {@link #LEVEL_VERBOSE} message.
     * @param tag identifies a category of related messages
     * @param message the message to log
     * @param thisObj the object with which the message is associated
     */
    public static final void logVerboseWithObject(String tag, String message, Object thisObj) {
        // If the appropriate logging level is present, process
        if (config.isAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, thisObj), message);
        }
    }

    /**
     * Log a {@link #LEVEL_VERBOSE} message, plus the stack-trace of a
     * {@link Throwable}.
     * @param tag identifies a category of related messages
     * @param message the message to log
     * @param error the error to log
     */
    public static final void logVerboseWithThrowable(String tag, String message, Throwable error) {
        // If the appropriate logging level is present, process
        if (config.isAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, null), message, error);
        }
    }

    /**
     * Checks whether the given tag is loggable at the specified log level
     * @param tag identifies a category of related messages
     * @param logLevel the level to check
     * @see android.util.Log#isLoggable(String, int)
     */
    public static final boolean isLoggable(String tag, int logLevel) {
        return Log.isLoggable(tag, logLevel);
    }

    /**
     * Sends a message at the specified {@code logLevel}.
     * @param logLevel the level to log
     * @param tag      identifies a category of related messages
     * @param message  the message to log
     * @see android.util.Log#println(int, String, String)
     */
    public static final int logAtLevel(int logLevel, String tag, String message) {
        // If the appropriate logging level is present, process.
        if (config.isAtLeast(logLevel)) {
            int charsWritten = Log.println(logLevel, buildTag(tag, null), message);
            return charsWritten;
        }
        // No characters written, return failure
        return -1;
    }

    /**
     * Delegates to the level configuration's {@code isAllowed()}.
     */
    public static final boolean isDebugEnabled() {
        return config.isAllowed();
    }

    /**
     * Delegates to the level configuration's {@code isBlocked()}.
     */
    public static final boolean isInfoEnabled() {
        return config.isBlocked();
    }
}
