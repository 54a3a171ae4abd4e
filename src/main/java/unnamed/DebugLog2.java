/*
 * Debug-only logging: each method forwards its message only when debugEnabled, read once from
 * DebugFlags2 at class load, is true; otherwise the call does nothing.
 */
package unnamed;

import android.util.Log;

public class DebugLog2 {
    /**
     * Log tag decoded by StringDecoder, used only by logError.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{
    }, new byte[]{

    }); // 标记

    public static final boolean debugEnabled = DebugFlags2.isDebugEnabled();

    /**
     * 调试模式日志
     */
    public static void logDebug(String src) {
        if (debugEnabled) {
            Logger.wtf(src);
        }
    }

    public static void logInfo(String src) {
        if (debugEnabled) {
            Logger.verbose(src);
        }
    }

    public static void logError(String src) {
        if (debugEnabled) {
            Log.e(TAG, src);
        }
    }

    public static void logWarning(String src) {
        if (debugEnabled) {
            Logger.debug(src);
        }
    }
}
