package unnamed;

import android.util.Log;

/** Logs a caught error with its tag and message (RomDetector2). */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(String tag, Throwable error, String message) {
        Log.e(tag, message, error);
    }
}
