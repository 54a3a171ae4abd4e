package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the full-screen and reward videos that the CSJ loaders show (logEvent, with the ad's
 * title) and that play to their end (logUsage), in the app's own preferences.
 */
public class LegacyTracker {
    private static final String PREFS = "legacy_ad_tracker";
    private static final String KEY_SHOWN = "shown";
    private static final String KEY_LAST_TITLE = "last_title";
    private static final String KEY_COMPLETED = "completed";
    private static volatile LegacyTracker instance;

    private final SharedPreferences prefs;

    private LegacyTracker(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static LegacyTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (LegacyTracker.class) {
                if (instance == null) {
                    instance = new LegacyTracker(context);
                }
            }
        }
        return instance;
    }

    /** A video ad was shown. */
    public void logEvent(String title) {
        prefs.edit().putInt(KEY_SHOWN, prefs.getInt(KEY_SHOWN, 0) + 1).putString(KEY_LAST_TITLE, title).apply();
    }

    /** A video ad played to its end. */
    public void logUsage() {
        prefs.edit().putInt(KEY_COMPLETED, prefs.getInt(KEY_COMPLETED, 0) + 1).apply();
    }
}
