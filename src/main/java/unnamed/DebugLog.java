/*
 * Writes debug-level messages to Android's Log under one fixed tag; logIf writes only when its
 * condition is true.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void logDebug(String message) {
        Log.d(logTag, message);
    }

    public static void logIf(String message, boolean cond) {
        if (cond)
            logDebug(message);
    }
}
