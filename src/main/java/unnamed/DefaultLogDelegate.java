/*
 * Each convenience method passes a priority to format, which takes this thread's one-shot tag,
 * applies String.format when arguments are given and calls log. log appends any throwable's stack
 * trace, replaces an empty message, wraps the tag in the prefix and suffix, then offers the result
 * to each registered adapter in the order they were added.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** The AdLogger behind Logger: formats each message and hands it to the adapters that accept it. */
public class DefaultLogDelegate implements AdLogger {

    private final List<AdEventCallback> adapters = new ArrayList<>();
    /**
     * A tag set by tag() on one thread applies only to that thread's next formatted call;
     * tag(null) leaves an earlier tag in place.
     */
    private final ThreadLocal<String> oneShotTag = new ThreadLocal<>();
    private String prefix = "";
    private String suffix = "";

    @Override
    public void setPrefix(@Nullable String prefix) {
        this.prefix = prefix == null ? "" : prefix;
    }

    @Override
    public void setSuffix(@Nullable String suffix) {
        this.suffix = suffix == null ? "" : suffix;
    }

    @Override
    public void setCallback(@NonNull AdEventCallback callback) {
        adapters.add(callback);
    }

    @Override
    public AdLogger tag(@Nullable String tag) {
        if (tag != null) {
            oneShotTag.set(tag);
        }
        return this;
    }

    @Override
    public synchronized void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable t) {
        if (t != null) {
            // Example: message "load failed" with an exception becomes "load failed : " plus the
            // stack trace; a null message becomes the trace alone.
            message = (message == null ? "" : message + " : ") + Log.getStackTraceString(t);
        }
        if (message == null || message.isEmpty()) {
            message = "Empty/NULL log message";
        }
        // Example: prefix "Ad-", tag null and suffix "" give the tag "Ad-".
        String fullTag = prefix + (tag == null ? "" : tag) + suffix;
        for (AdEventCallback adapter : adapters) {
            if (adapter.validate(priority, fullTag)) {
                adapter.onReport(priority, fullTag, message);
            }
        }
    }

    private void format(int priority, @Nullable Throwable t, @NonNull String message, @Nullable Object... args) {
        String tag = oneShotTag.get();
        // Removed before logging, so the tag is consumed even when no adapter accepts the message.
        oneShotTag.remove();
        // Without arguments the message is passed as is, so a literal percent sign is not read as
        // a format specifier.
        log(priority, tag, args == null || args.length == 0 ? message : String.format(message, args), t);
    }

    @Override
    public void error(@NonNull String message, @Nullable Object... args) {
        format(Log.ERROR, null, message, args);
    }

    @Override
    public void exception(@Nullable Throwable error, @NonNull String message, @Nullable Object... args) {
        format(Log.ERROR, error, message, args);
    }

    @Override
    public void warn(@NonNull String message, @Nullable Object... args) {
        format(Log.WARN, null, message, args);
    }

    @Override
    public void info(@NonNull String message, @Nullable Object... args) {
        format(Log.INFO, null, message, args);
    }

    @Override
    public void verbose(@NonNull String message, @Nullable Object... args) {
        format(Log.VERBOSE, null, message, args);
    }

    @Override
    public void debug(@NonNull String message, @Nullable Object... args) {
        format(Log.DEBUG, null, message, args);
    }

    @Override
    public void d(@Nullable Object obj) {
        format(Log.DEBUG, null, String.valueOf(obj));
    }

    @Override
    public void assertion(@NonNull String message, @Nullable Object... args) {
        format(Log.ASSERT, null, message, args);
    }

    @Override
    public void flush() {
        // Drops all adapters; later messages reach none until setCallback adds one.
        adapters.clear();
    }
}
