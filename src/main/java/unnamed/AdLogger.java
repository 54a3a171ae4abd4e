/*
 * Declares the logging contract for the ad code. Implementations take a prefix, a suffix, an event
 * callback and a tag, and accept messages at each priority level as a message with optional
 * arguments. They can also be flushed.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AdLogger {

    void setSuffix(@Nullable String suffix);

    void setPrefix(@Nullable String prefix);

    void setCallback(@NonNull AdEventCallback callback);

    /**
     * Returns an AdLogger, so a tag can be set and a logging method called in one chained
     * expression.
     */
    AdLogger tag(@Nullable String tag);

    void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable t);

    void error(@NonNull String message, @Nullable Object... args);

    void exception(@Nullable Throwable error, @NonNull String message, @Nullable Object... args);

    void warn(@NonNull String message, @Nullable Object... args);

    void info(@NonNull String message, @Nullable Object... args);

    void verbose(@NonNull String message, @Nullable Object... args);

    void debug(@NonNull String message, @Nullable Object... args);

    void d(@Nullable Object obj);

    void assertion(@NonNull String message, @Nullable Object... args);

    void flush();
}
