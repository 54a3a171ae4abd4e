/*
 * Static facade that forwards every logging call to one replaceable AdLogger delegate, which
 * starts as a DefaultLogDelegate and is swapped through setLogger. The level constants carry the
 * same numbers as the android.util.Log priorities, from verbose 2 up to assert 7, for use as the
 * priority argument of log.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Logger {

    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_ASSERT = 7;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_ERROR = 6;

    /**
     * Replaced only in setLogger, which first passes the new value through
     * LogAdapter2.checkNotNull.
     */
    @NonNull
    private static AdLogger delegate = new DefaultLogDelegate();

    private Logger() {
    }

    public static AdLogger tag(@Nullable String tag) {
        return delegate.tag(tag);
    }

    public static void verbose(@Nullable String message) {
        delegate.verbose(message);
    }

    public static void debug(@NonNull String message, @Nullable Object... args) {
        delegate.debug(message, args);
    }

    /**
     * Sets the delegate's prefix, while tag returns whatever logger the delegate hands back for
     * that tag.
     */
    public static void addTag(@Nullable String tag) {
        delegate.setPrefix(tag);
    }

    public static void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        delegate.log(priority, tag, message, throwable);
    }

    public static void flush() {
        delegate.flush();
    }

    public static void info(@NonNull String message, @Nullable Object... args) {
        delegate.info(message, args);
    }

    public static void warn(@NonNull String message, @Nullable Object... args) {
        delegate.warn(message, args);
    }

    public static void error(@NonNull String message, @Nullable Object... args) {
        delegate.error(message, args);
    }

    /**
     * The callback is registered on the current delegate only; a later setLogger installs another
     * object, and this class does not register the callback again.
     */
    public static void addLogger(@NonNull AdEventCallback adapter) {
        delegate.setCallback(LogAdapter2.checkNotNull(adapter));
    }

    public static void exception(@Nullable Throwable e, @NonNull String message, @Nullable Object... args) {
        delegate.exception(e, message, args);
    }

    /**
     * Hands the object itself to the delegate's d method rather than a formatted message.
     */
    public static void printObject(@Nullable Object object) {
        delegate.d(object);
    }

    /**
     * Routed as an exception log with no throwable attached.
     */
    public static void wtf(@NonNull String message, @Nullable Object... args) {
        delegate.exception(null, message, args);
    }

    /**
     * Sent to the delegate's assertion method rather than error.
     */
    public static void fatal(@NonNull String error, @Nullable Object... args) {
        delegate.assertion(error, args);
    }

    public static void setLogger(@NonNull AdLogger adLogger) {
        delegate = LogAdapter2.checkNotNull(adLogger);
    }
}
