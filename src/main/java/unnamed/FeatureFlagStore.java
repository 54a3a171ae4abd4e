/*
 * Implements DataStore by combining an in-memory boolean map with string and string-set entries
 * kept in two PrefsManager stores opened on the application. The enabled flag lives only in the
 * map, so it reads as true until setEnabled runs and is lost when the process ends. reset writes a
 * formatted server-clock timestamp, and the set methods read, extend or replace stored string
 * sets, committing writes asynchronously. One instance is shared through a holder class.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FeatureFlagStore implements DataStore {

    /**
     * Holds flags set in this process only; nothing here is persisted.
     */
    private Map<String, Boolean> values= new HashMap<>();

    /**
     * A missing key and a key mapped to null both yield defaultValue; the null check keeps a null
     * Boolean from failing on unboxing.
     */
    private boolean getBooleanOrDefault(String key, boolean defaultValue){
        if(!values.containsKey(key)){
            return defaultValue;
        }
        if(values.get(key)==null){
            return defaultValue;
        }
        return values.get(key);
    }

    public static class SingletonHolder {
        /**
         * Class initialisation creates INSTANCE once, on first access through either getInstance,
         * without explicit locking.
         */
        private static final FeatureFlagStore INSTANCE = new FeatureFlagStore();

        public static FeatureFlagStore getInstance() {
            return INSTANCE;
        }

        private SingletonHolder() {
        }
    }

    private FeatureFlagStore() {
    }

    public static FeatureFlagStore getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public void reset() {
        // Stores server time rather than device time, formatted as year-month-day
        // hour-minute-second.
        PrefsManager spContext =
                PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        spContext.putString(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                DateUtils5.formatDate(new Date(ServerClock.getInstance().getCurrentTime()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        spContext.commitAsync();
    }

    @Override
    public boolean isEnabled() {
        return getBooleanOrDefault(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        values.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), enabled);
    }

    @Override
    public int removeAll(Set<String> newValues) {
        Set<String> currentValues = PrefsManager.openSecondaryPrefs(AppUtils2.getApplication())
                .getStringSet(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        new HashSet<String>());
        // The caller's set is changed in place: stored {a,b} and argument {a,c} leave {c} and
        // return 1, while null returns 0.
        if (newValues != null) {
            newValues.removeAll(currentValues);
            return newValues.size();
        }
        return 0;
    }

    @Override
    public void remove(String newValue) {
        PrefsManager spContext =
                PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        Set<String> currentValues = spContext.getStringSet(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                new HashSet<String>());
        // The set read back is extended with newValue and written back, so with nothing stored the
        // empty default becomes a one-element set.
        currentValues.add(newValue);
        spContext.putStringSet(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                currentValues);
        spContext.commitAsync();
    }

    @Override
    public boolean contains2(String value) {
        Set<String> currentValues = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication())
                .getStringSet(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        new HashSet<String>());
        // Reads quaternary prefs, whereas addAll and removeAll use secondary prefs.
        return currentValues.contains(value);
    }

    @Override
    public String getToken() {
        // Falls back to an empty string when nothing is stored.
        return PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication())
                .getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), "");
    }

    @Override
    public void addAll(Set<String> newValues) {
        // A null argument writes nothing; otherwise the stored set is replaced whole, not merged.
        if (newValues == null) return;
        PrefsManager adapter = PrefsManager.openSecondaryPrefs(AppUtils2.getApplication());
        adapter.putStringSet(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                newValues);
        adapter.commitAsync();
    }
}
