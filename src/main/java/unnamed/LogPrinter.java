/*
 * Records each message through LogAdapter2, then writes it to the Android log at the given
 * priority, using DEFAULT_TAG when the tag is null.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Prints log messages to logcat.
 */
public class LogPrinter implements MessageCallback {
    public static final String DEFAULT_TAG = "NO_TAG";

    @Override
    public void onMessage(int priority, @Nullable String tagId, @NonNull String msg) {
        LogAdapter2.record(msg);
        String tag = tagId == null ? DEFAULT_TAG : tagId;
        Log.println(priority, tag, msg);
    }
}
