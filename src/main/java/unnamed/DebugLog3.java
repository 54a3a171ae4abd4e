/*
 * Wraps android.util.Log so that the logging calls run only when a process-wide enabled flag is
 * set and a LogTagFilter lookup allows the tag. Allowed calls normalise the tag through formatTag
 * and then write at the verbose, debug, info, warn or error level. Info, debug and verbose
 * messages longer than 4000 characters are emitted in 4000-character slices before the rest, and
 * the info and error variants can also queue the line for an asynchronous text-file write. The
 * flag starts false, so nothing is logged until setEnabled(true) is called. Each method also
 * measures its own run time and prints it to standard output when it exceeds a fixed constant.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public class DebugLog3 {

    /**
     * Prefix that formatTag tests for; a tag that already starts with it is returned unchanged.
     */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read by isLoggable on every gated call and written only by setEnabled; its false default
     * keeps all gated methods silent until setEnabled(true) is called.
     */
    private static boolean enabled = false;
    /**
     * The slicing loops use the literal 4000 rather than reading this field, so changing it alone
     * does not change the slice size.
     */
    public static final int MAX_LOG_LENGTH = 4000;
    /**
     * Not read by the slicing loops, whose counters stop after 4 or 8 inclusive.
     */
    public static final int MAX_CHUNKS = 4;

    /**
     * Info-level logging with optional file output; the message is sliced like logDebug, and a
     * null message returns without writing anything.
     */
    public static void logInfoWithFile(final String tag, String message, boolean writeToFile) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String formatTag = formatTag(tag);
            if (message == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829046712L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            if (message.length() > 4000) {
                // The counter allows up to five slices: a 10000-character message logs slices at
                // i=0 and i=1, leaving 2000 characters, while a 25000-character message logs five
                // slices and leaves 5000.
                for (int i = 0; message.length() > 4000 && i <= 4; i++) {
                    Log.i(formatTag, message.substring(0, 4000));
                    message = message.substring(4000);
                }
            }
            // Logs what remains after slicing, which can still be longer than 4000 characters once
            // the five-slice limit is reached.
            Log.i(formatTag, message);
            // Because message was reassigned by the loop, the file line holds only the final
            // remainder, not the whole original text; the line ends with CRLF.
            if (writeToFile) {
                FileUtils3.writeTextFileAsync(((StoragePaths.StorageDirs) null).packageDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + formatTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715829046712L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error-level counterpart of logInfoWithFile without slicing: the whole message goes to a
     * single Log.e call and, when requested, to the file line.
     */
    public static void logErrorWithFile(final String tag, String message, boolean writeToFile) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String formatTag = formatTag(tag);
            if (message == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829046712L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            Log.e(formatTag, message);
            if (writeToFile) {
                FileUtils3.writeTextFileAsync(((StoragePaths.StorageDirs) null).packageDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + formatTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715829046712L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Info logging without file output; it does no gating of its own and relies on logInfoWithFile
     * for the flag, filter and null checks.
     */
    public static void logInfo(final String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        logInfoWithFile(tag, message, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046712L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error logging without file output; logErrorWithFile does the gating and the null check.
     */
    public static void logError(final String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        logErrorWithFile(tag, message, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046712L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a FileLogger for the given name, which may be null; the enabled flag is not consulted
     * here.
     */
    public static FileLogger createLogger(@Nullable final String fileName) {
        long currentTimeMillis = System.currentTimeMillis();
        FileLogger fileLogger = new FileLogger(fileName);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046712L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileLogger;
    }

    /**
     * Emits five warn lines with the message on the third; each logWarn call re-runs isLoggable,
     * so the lines are gated one by one rather than as a group.
     */
    public static void logBannerWarn(final String tag, final String message) {
        long currentTimeMillis = System.currentTimeMillis();
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046712L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a throwable's message at error level when the tag is allowed.
     */
    public static void logException(final String tag, final Throwable th) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String message = th.getMessage();
            // A throwable without a message has its stack trace printed to standard error instead
            // of going through Log; otherwise logError re-checks isLoggable before writing.
            if (message == null) {
                th.printStackTrace();
            } else {
                logError(tag, message);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046712L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gate shared by every level: when the flag is off it returns false without consulting the
     * filter; otherwise it returns the negation of LogTagFilter's isLoggable result for this tag.
     */
    private static boolean isLoggable(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!enabled) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046712L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean loggable = !LogTagFilter.getInstance().isLoggable(tag);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715829046712L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loggable;
    }

    /**
     * Debug logging with slicing: messages over 4000 characters go out in up to five
     * 4000-character slices, followed by whatever remains.
     */
    public static void logDebug(final String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String formatTag = formatTag(tag);
            if (message == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829046712L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            if (message.length() > 4000) {
                for (int i = 0; message.length() > 4000 && i <= 4; i++) {
                    Log.d(formatTag, message.substring(0, 4000));
                    message = message.substring(4000);
                }
            }
            Log.d(formatTag, message);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715829046712L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Warn-level logging with no slicing; a null message is dropped after the gate passes.
     */
    public static void logWarn(final String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String formatTag = formatTag(tag);
            if (message == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829046712L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            Log.w(formatTag, message);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715829046712L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Info-level banner of five lines with the message on the third; each line is gated separately
     * through logInfo and logInfoWithFile, and none is written to a file.
     */
    public static void logBannerInfo(final String tag, final String message) {
        long currentTimeMillis = System.currentTimeMillis();
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046712L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses the tag passed to Log in three cases: an empty or null tag becomes a fixed decoded
     * tag, a tag that already carries TAG_PREFIX is kept, and any other tag gets a decoded prefix
     * put in front of it.
     */
    private static String formatTag(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and the empty string, so a null tag reaches this
        // branch before startsWith would be called on it.
        if (TextUtils.isEmpty(tag)) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046712L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return decode;
        } else if (tag.startsWith(TAG_PREFIX)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715829046712L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tag;
        } else {
            String prefixedTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1715829046712L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return prefixedTag;
        }
    }

    /**
     * Same as logDebug, but the counter runs to 8 inclusive, allowing nine slices: a
     * 40000-character message logs nine 4000-character slices (36000 characters) and then the last
     * 4000 in one final call.
     */
    public static void logDebugLong(final String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String formatTag = formatTag(tag);
            if (message == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829046712L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            if (message.length() > 4000) {
                for (int i = 0; message.length() > 4000 && i <= 8; i++) {
                    Log.d(formatTag, message.substring(0, 4000));
                    message = message.substring(4000);
                }
            }
            Log.d(formatTag, message);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715829046712L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns all gated logging on or off at once; isLoggable reads this flag on every call.
     */
    public static void setEnabled(boolean enable) {
        long currentTimeMillis = System.currentTimeMillis();
        enabled = enable;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046712L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the current value of the flag that setEnabled writes.
     */
    public static boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabledNow = enabled;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046712L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabledNow;
    }

    /**
     * Debug logging with a throwable passed to Log.d, which adds the throwable's stack trace to
     * the entry; there is no slicing, and a null message drops the throwable as well.
     */
    public static void logDebugWithThrowable(final String tag, String message, final Throwable th) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String formatTag = formatTag(tag);
            if (message == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829046712L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            Log.d(formatTag, message, th);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715829046712L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Verbose-level version of logDebug with the same five-slice limit and the same early return
     * on a null message.
     */
    public static void logVerbose(final String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String formatTag = formatTag(tag);
            if (message == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829046712L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            if (message.length() > 4000) {
                for (int i = 0; message.length() > 4000 && i <= 4; i++) {
                    Log.v(formatTag, message.substring(0, 4000));
                    message = message.substring(4000);
                }
            }
            Log.v(formatTag, message);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715829046712L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
