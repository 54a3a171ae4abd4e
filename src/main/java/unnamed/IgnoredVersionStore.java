/*
 * Keeps a list of skipped version codes in a private shared preference as one string in
 * List.toString form, such as "[12, 15]", and parses it back into strings on each read.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 忽略指定版本号的升级提示
 */
public class IgnoredVersionStore {
    private static final String PREFERENCE_NAME = "update_preference";

    private static SharedPreferences getPreferences() {
        return ActivityTracker3.getInstance().getAppContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static List<String> getIgnoredVersions(){
        String versions = getPreferences().getString("ignoreVersions", "");

        if(TextUtils.isEmpty(versions)){
            return new ArrayList<>();
        }

        // "[12, 15]" becomes "12, 15", and the split, which allows spaces around commas, gives
        // "12" and "15".
        String string = versions.replace("[", "").replace("]", "");

        String[] split = string.split("\\s*,\\s*");

        // Copying into a new ArrayList makes the list growable, which addIgnoredVersion relies on
        // when it adds a code.
        return new ArrayList<>(Arrays.asList(split));
    }



    public static void addIgnoredVersion(int versionCode) {
        List<String> ignoredVersions = getIgnoredVersions();

        // Codes are compared as strings, and an already stored code causes no write. apply updates
        // the in-memory preferences at once and writes to disk in the background.
        if(!ignoredVersions.contains(String.valueOf(versionCode))){
            ignoredVersions.add(String.valueOf(versionCode));
            getPreferences()
                    .edit()
                    .putString("ignoreVersions", ignoredVersions.toString())
                    .apply();
        }
    }
}
