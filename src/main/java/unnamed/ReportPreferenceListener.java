/*
 * Switches a crash handler on or off from a boolean in the default shared preferences. initialize
 * stores the context, registers this object for preference changes and applies the current flag
 * once. Later changes to the flag key arrive through onSharedPreferenceChanged. An enabled flag
 * configures the CrashHandler singleton with a built report URI, notification mode and empty
 * extras, installs it and sends in the background. A disabled flag restores the default handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class ReportPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String REPORT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SETTINGS_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SUCCESS_PATH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String STATUS_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String EVENT_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ERROR_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DATA_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ACTION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LISTENER_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ENABLED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Both fields stay null until initialize runs, and startReporting and
     * onSharedPreferenceChanged dereference them, so initialize must be called first.
     */
    private Context context = null;
    public SharedPreferences preferences = null;

    private void startReporting() {
        AppLogger.logDebug(REPORT_TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        + this.context.getPackageName() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // URI, interaction mode and extras are set on the singleton before install so the
        // installed handler starts with them.
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.setReportUri(this.buildUri());
        crashHandler.setInteractionMode(this.getInteractionMode());
        crashHandler.setExtras(this.getExtras());
        crashHandler.install(this.context.getApplicationContext());
        crashHandler.sendInBackground();
    }


    public String getReportPath() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Concatenates a decoded prefix, getReportPath() and a decoded suffix; overriding
     * getReportPath changes only the middle part.
     */
    public Uri buildUri() {
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.getReportPath() +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // Changes to any other key are ignored.
        if (ENABLED_KEY.equals(s)) {
            Boolean aBoolean = false;
            try {
                // A missing key counts as enabled; if getBoolean throws, for example on a
                // non-boolean stored value, aBoolean stays false and the default handler is
                // restored.
                aBoolean = this.preferences.getBoolean(ENABLED_KEY, true);
            } catch (Exception ignored) {}
            if (aBoolean) {
                startReporting();
            } else {
                CrashHandler.getInstance().restoreDefaultHandler();
            }
        }
    }

    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    public Bundle getExtras() {
        return new Bundle();
    }


    public void initialize(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context.getApplicationContext());
        // SharedPreferences keeps listeners weakly, so this object must stay referenced elsewhere
        // to keep receiving changes.
        this.preferences.registerOnSharedPreferenceChangeListener(this);
        boolean enabled = false;
        try {
            Boolean aBoolean = this.preferences.getBoolean(ENABLED_KEY, true);
            enabled = aBoolean ;
        } catch (Exception ignored) {
        }
        // The same rule applies as on a change: the default is true and an exception means
        // disabled. The return skips the log below, which is written only when reporting stays
        // off.
        if (enabled) {
            this.startReporting();
            return;
        }
        AppLogger.logDebug(REPORT_TAG, StringDecoder.decode(new byte[]{},
                new byte[]{} ) + this.context.getPackageName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
