/*
 * Sends debug messages to Logcat under one fixed tag, optionally gated by a caller-supplied flag.
 */
package unnamed;

import android.util.Log;

/**
 * 日志工具
 */
public class WebViewLog {

    private static final String TAG = "CacheWebView";


    /**
     * 控制台输出日志
     */
    public static void logIf(String msg, boolean isPrint) {
        if (isPrint) {
            log(msg);
        }
    }


    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
