/*
 * Settings are fixed by Builder at build time. onResult then writes each message with Log.println
 * as separate entries under one tag: an optional thread line, up to methodCount stack frames
 * starting methodOffset frames into the current thread's trace, and each line of the message.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Formats one log message for logcat: the tag, then optionally the thread and the calling methods,
 * then the message line by line.
 */
public class LogFactory implements ResultCallback3 {

    private static final LogFactory DEFAULT = newBuilder().build();

    private final boolean showThreadInfo;
    private final int methodCount;
    private final int methodOffset;
    private final String tag;

    private LogFactory(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The format that a logger made without one uses. */
    public static LogFactory getConfigChecker() {
        return DEFAULT;
    }

    public ResultCallback3 getResultCallback() {
        return this;
    }

    @Override
    public void onResult(int priority, @Nullable String onceTag, @NonNull String message) {
        // A per-call tag is appended to the base tag; e.g. tag Logger with onceTag net logs as
        // Logger-net.
        String logTag = onceTag == null || onceTag.isEmpty() ? tag : tag + "-" + onceTag;
        if (showThreadInfo) {
            Log.println(priority, logTag, "Thread: " + Thread.currentThread().getName());
        }
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // Frames are printed from the deepest chosen index down to methodOffset. With the defaults
        // 2 and 0 this prints trace[1] then trace[0]; a methodCount of 0 or less prints none.
        for (int i = Math.min(methodOffset + methodCount, trace.length) - 1; i >= methodOffset && methodCount > 0; i--) {
            Log.println(priority, logTag, trace[i].getClassName() + "." + trace[i].getMethodName()
                    + " (" + trace[i].getFileName() + ":" + trace[i].getLineNumber() + ")");
        }
        // Logcat takes one entry per call, so each message line is printed on its own; split drops
        // trailing empty lines.
        for (String line : message.split("\n")) {
            Log.println(priority, logTag, line);
        }
    }

    public static final class Builder {
        private boolean showThreadInfo = true;
        private int methodCount = 2;
        private int methodOffset = 0;
        private String tag = "Logger";

        public Builder showThreadInfo(boolean value) {
            showThreadInfo = value;
            return this;
        }

        public Builder methodCount(int value) {
            methodCount = value;
            return this;
        }

        public Builder methodOffset(int value) {
            methodOffset = value;
            return this;
        }

        public Builder tag(@Nullable String value) {
            tag = value;
            return this;
        }

        public LogFactory build() {
            return new LogFactory(this);
        }
    }
}
