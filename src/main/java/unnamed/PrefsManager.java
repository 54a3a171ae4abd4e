/*
 * Wraps one Android SharedPreferences file together with a single Editor created when the file is
 * opened. Reads go straight to the preferences and fall back to the caller's default only when no
 * preferences object exists. Writes are staged on the shared editor and persist only through
 * commit2, commitAsync or clear2. getInstance caches one process-wide wrapper, while each open*
 * factory builds a new wrapper on every call. clearAll wipes three files, the MMKV store and
 * WebView web storage together.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

public final class PrefsManager {
    /**
     * Volatile so that the unsynchronized first check in getInstance sees a fully built wrapper.
     */
    private static volatile PrefsManager instance = null;
    /**
     * Shared editor: every put* stages its change here until a commit. remove2 deliberately
     * bypasses it.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;
    private PrefsManager() {
    }
    /**
     * When openPrefs returns null (null context or a failed open), nothing is cached and the next
     * call tries again.
     */
    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefsManager.class) {
                if (instance == null) {
                    instance = openPrefs(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                }
            }
        }
        return instance;
    }

    /**
     * Builds a new wrapper each call. It returns null for a null context or when
     * getSharedPreferences or edit throws, so callers have to check the result. Mode 0 is
     * Context.MODE_PRIVATE.
     */
    public static PrefsManager openPrefs(Context context, String name, int mode) {
        if (context == null) return null;
        PrefsManager prefsManager = null;
        try {
            prefsManager = new PrefsManager();
            prefsManager.preferences = context.getSharedPreferences(name, mode);
            prefsManager.editor = prefsManager.preferences.edit();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return prefsManager;
    }
    public static PrefsManager openPrimaryPrefs(Context context) {

        return openPrefs(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }
    public static PrefsManager openSecondaryPrefs(Context context) {
        return openPrefs(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }
    public static PrefsManager openTertiaryPrefs(Context context) {
        return openPrefs(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public static PrefsManager openQuaternaryPrefs(Context context) {
        return openPrefs(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }


    /**
     * Yields false, instead of delegating, when either preferences or key is null.
     */
    public boolean contains(String key) {
        return preferences != null && key != null && preferences.contains(key);
    }

    /**
     * The caller's default is used here only when preferences is null. Otherwise the framework
     * returns the stored value, or the default when the key is absent.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        if (preferences != null)
            return preferences.getBoolean(key, defaultValue);
        return defaultValue;
    }

    public float getFloat(String key, float defaultValue) {
        if (preferences != null)
            return preferences.getFloat(key, defaultValue);
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        if (preferences != null)
            return preferences.getInt(key, defaultValue);
        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        if (preferences != null)
            return preferences.getLong(key, defaultValue);
        return defaultValue;
    }

    public String getString(String key, String defaultValue) {
        if (preferences != null)
            return preferences.getString(key, defaultValue);
        return defaultValue;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        if (preferences != null) {
            return preferences.getStringSet(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Creates an editor only when none exists, so changes already staged on the current editor are
     * kept.
     */
    @SuppressLint("CommitPrefEdits")
    public void ensureEditor() {
        if (editor == null && preferences != null) {
            editor = preferences.edit();
        }
    }

    /**
     * Silently ignored when there is no editor. Nothing reaches storage until a commit.
     */
    public void putBoolean(String key, boolean value) {
        if (editor != null)
            editor.putBoolean(key, value);
    }

    public void putFloat(String key, float value) {
        if (editor != null)
            editor.putFloat(key, value);
    }

    public void putInt(String key, int value) {
        if (editor != null)
            editor.putInt(key, value);
    }

    public void putLong(String key, long value) {
        if (editor != null)
            editor.putLong(key, value);
    }

    public void putString(String key, String value) {
        if (editor != null)
            editor.putString(key, value);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void putStringSet(String key, Set<String> values) {
        if (editor != null) {
            editor.putStringSet(key, values);
        }
    }

    /**
     * Commits the clear synchronously. With no editor, it creates one, which then remains the
     * shared editor for later puts.
     */
    public void clear2() {
        if (editor != null)
            editor.clear().commit();
        else if (preferences != null) {
            editor = preferences.edit();
            editor.clear().commit();
        }
    }

    /**
     * Returns before the write happens and discards commit's result. Because the same editor
     * object is committed later, puts made before the background task runs may also be included.
     */
    public void commitAsync() {
        if (editor != null) {
            commitInBackground(editor);
        }
    }
    private static void commitInBackground(final SharedPreferences.Editor editor) {
        ThreadUtils2.postToBackgroundNow(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

    /**
     * Synchronous commit. It returns false when no editor exists, otherwise commit's own success
     * flag.
     */
    public boolean commit2() {
        if (editor != null)
            return editor.commit();
        else
            return false;
    }

    /**
     * Uses a fresh editor and commits immediately, so changes staged on the shared editor are
     * neither written nor dropped by this call.
     */
    public void remove2(String key) {
        preferences.edit().remove(key).commit();
    }


    /**
     * SharedPreferences keeps no strong reference to listeners, so callers must hold their own
     * reference or the listener can be garbage-collected.
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    /**
     * Clears the files behind openQuaternaryPrefs, openSecondaryPrefs and openTertiaryPrefs, but
     * not openPrimaryPrefs. It then clears MMKV and WebView storage in that order.
     */
    public static void clearAll(Context context) {
        PrefsManager.openQuaternaryPrefs(context).clear2();
        PrefsManager.openSecondaryPrefs(context).clear2();
        PrefsManager.openTertiaryPrefs(context).clear2();
        MmkvManager.getInstance().clearAll();
        clearWebStorage();

    }

    /**
     * deleteAllData clears the data WebView pages stored through the JavaScript storage APIs.
     */
    private static void clearWebStorage() {
        WebStorage webStorage = WebStorage.getInstance();
        webStorage.deleteAllData();
    }

    public static void clearDefaultPreferences() {
        openTertiaryPrefs(AppUtils2.getApplication());
        openQuaternaryPrefs(AppUtils2.getApplication());
        openSecondaryPrefs(AppUtils2.getApplication());


    }

}
