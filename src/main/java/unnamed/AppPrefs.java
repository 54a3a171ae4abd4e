/*
 * Gathers app-wide settings behind one lazily created singleton plus a few static helpers, and
 * reads and writes three stores: an MMKV instance chosen by mmkvId, the PrefsManager file opened
 * by openQuaternaryPrefs on the application, and MediaStorePropertyStore. Each accessor reopens
 * its store on every call and gets its key from StringDecoder, so no store handle is held between
 * calls. A separate in-memory cacheMap keeps values only for the life of the singleton. Some
 * methods build on others: resolveFlag falls back to isNotificationEnabled, shouldPromptUser
 * combines hasPref and resolveFlag, and setEnabledAndNotify writes first and then may post a
 * sticky event.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppPrefs {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private volatile static AppPrefs instance = null;

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static AppPrefs getInstance() {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                if (instance == null) {
                    instance = new AppPrefs();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the current count through getLaunchCount, adds one and writes it back, so a stored 4
     * becomes 5. If getMmkv returns null, nothing is written and the count stays as it was.
     */
    public static void incrementLaunchCount() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            long count = getLaunchCount();
            count++;
            mmkv.encode(launchCountKey, count);
        }
    }

    /**
     * 获取app启动次数
     */
    public static long getLaunchCount() {
        // Starts at 0 so that both a missing MMKV instance and a key that was never written read
        // as zero launches.
        long count = 0;
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            count = mmkv.decodeLong(launchCountKey, 0L);
        }
        return count;
    }

    /**
     * 判断oaid最后一个字符的编码是否为偶数
     */
    public static boolean isLastDigitEven(Context cxt) {
        // A null or empty oaid gives false.
        String oaid = DeviceInfoHelper.getOaidCompat(cxt);

        if (!TextUtils.isEmpty(oaid)) {
            // charAt yields a char, and it is widened to its UTF-16 code, not its digit value. So
            // '7' becomes 55 and gives false, '0' becomes 48 and gives true, and 'b' becomes 98
            // and gives true.
            int lastChar = oaid.charAt(oaid.length() - 1);
            int isEven = Integer.valueOf(lastChar);
            return isEven % 2 == 0;
        }

        return false;
    }

    /**
     * A plain in-memory map that is never persisted, so its values are lost when the process ends.
     * The cacheInt and cacheBoolean setters and the getCached getters share it under the key
     * fields below.
     */
    private HashMap<String, Object> cacheMap = new HashMap<>();

    /**
     * mmkvId is static because the static launch-count helpers and the instance MMKV accessors
     * must all reach the same MMKV instance.
     */
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String launchCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cachedIntKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Read by getCachedFlag, which returns true while this key is absent from cacheMap.
     */
    private final String defaultTrueFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{}); // default true
    private final String cachedFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 保存时间戳
     */
    public void saveTimestamp(long timestamp) {
        // Written with commit2, like most setters here; setStringApply is the one setter that
        // calls commitAsync.
        PrefsManager prefs4 = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        prefs4.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        prefs4.commit2();
    }

    public boolean isUnsupported() {


        // Returns false on every call without reading any store.
        return false;
    }

    public String getStoredString() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        // MMKV's decodeString returns null when the key has never been written.
        return mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isEnabledByDefault() {
        return PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean isLargeBuildNumber() {
        int buildNum = 0;
        try {
            // A version string that is not a plain integer, such as "1.2.3", makes parseInt throw.
            // The catch then leaves buildNum at 0 and the method returns false.
            String vn = ComponentManager.Companion.getInstance().getAppService().getAppInfo().getVersion();
            buildNum = Integer.parseInt(vn);
        } catch (Exception e) {

        }
        // Strictly greater: "10001" gives true and "10000" gives false.
        return buildNum > 10000;
    }

    public void setStringApply(String vb) {
        PrefsManager prefs4 = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        prefs4.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), vb);
        // Uses commitAsync where the other PrefsManager setters call commit2.
        prefs4.commitAsync();
    }


    public void initDefaultValue() {
        PrefsManager prefs4 = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        // The default "" lets a missing key and an empty stored value take the same first branch.
        String lastConfiguredValue = prefs4.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Three cases: an empty or missing value gets an initial value written; a value equal to
        // one particular string is replaced; any other value is left as it is.
        if (TextUtils.isEmpty(lastConfiguredValue)) {
            prefs4.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs4.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(lastConfiguredValue)) {
            prefs4.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs4.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }


    public void markAsTrue() {
        PrefsManager prefs3 = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        prefs3.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        prefs3.commit2();
    }

    public boolean isFeatureEnabled() {
        return PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public int getParsedIntValue() {
        // Reads the property with a fallback string and parses it. A non-numeric value makes
        // parseInt throw to the caller, because nothing here catches it.
        String ik = MediaStorePropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        int intValue = Integer.parseInt(ik);
        // A parsed zero is replaced by ConfigKeys.bufferSize, so saveIntValue(0) later reads back
        // as that size.
        if (intValue == 0) {
            intValue = ConfigKeys.bufferSize;
        }

        return intValue;
    }

    public boolean getCachedFlag() {
        // Returns true until cacheBoolean has run. The cast unboxes the stored Boolean, which
        // cacheBoolean always puts in as a non-null value.
        if (cacheMap.containsKey(defaultTrueFlagKey)) {
            Object value = cacheMap.get(defaultTrueFlagKey);
            return (boolean) value;
        }

        return true;
    }

    public boolean getCachedBoolean() {
        // Returns false while cachedFlagKey is absent from cacheMap.
        if (cacheMap.containsKey(cachedFlagKey)) {
            Object value = cacheMap.get(cachedFlagKey);
            return (boolean) value;
        }

        return false;
    }

    public boolean getBooleanPref() {
        return PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    // 未缓存或类型不符时返回 -1
    public int getCachedInt() {

        // Returns -1 when nothing is cached, when the entry is null, or when the cast fails and
        // the caught exception leaves value unchanged. After cacheInt(7) it returns 7.
        int value = -1;
        if (cacheMap.containsKey(cachedIntKey)) {
            Object o = cacheMap.get(cachedIntKey);
            if (o != null) {
                try {
                    value = (int) o;
                } catch (Exception e) {
                }
            }
        }
        return value;
    }


    public boolean resolveFlag() {
        // A non-null override from the setting service decides the result and the stored prefs are
        // not read.
        Boolean override = ComponentManager.Companion.getInstance().getSettingService().getFlagOverride();
        if (override != null) {
            return override;
        } else {
            // With no override, the stored flag counts only while isNotificationEnabled is true,
            // and a flag never written reads as true. So null override, notifications on and no
            // stored flag give true; notifications off gives false.
            if (isNotificationEnabled()) {
                boolean enabled = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled;
                return enabled;
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
    }

    public boolean isNotificationEnabled() {
        return PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setEnabledAndNotify(boolean vb) {
        PrefsManager prefs = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        // The value is committed before the check, so subscribers that react to the event can
        // already read it from prefs.
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), vb);
        prefs.commit2();
        if (isNotificationEnabled()) {
            BooleanFlag flag = new BooleanFlag(vb);
            // A sticky post keeps the latest BooleanFlag in EventBus, so a subscriber that
            // registers later still receives it.
            EventBus.getDefault().postSticky(flag);
        }
    }

    public boolean isOptedOut() {
        return PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }


    public boolean isExpired() {
        boolean isTimeout = false;
        PrefsManager prefs = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        String previousTimeStr = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String currentTimeStr = DateUtils5.formatAsDate(new Date());
        // Expired when no previous date is stored, when the current date formats as empty, or when
        // daysBetweenStrings(current, previous) is above 55. A gap of exactly 55 still counts as
        // not expired.
        if (TextUtils.isEmpty(previousTimeStr) || TextUtils.isEmpty(currentTimeStr) || DateUtils5.daysBetweenStrings(currentTimeStr, previousTimeStr) > 55) {
            isTimeout = true;
        }

        return isTimeout;
    }

    public void setStringPref(String vlue) {
        PrefsManager prefs = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), vlue);
        prefs.commit2();
    }


    public boolean isPreferenceSet() {
        PrefsManager prefs4 = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        boolean vl = prefs4.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        return vl;
    }


    public void cacheInt(int value) {
        // Overwrites any earlier cached int; getCachedInt reads it back under the same key.
        cacheMap.put(cachedIntKey, value);
    }

    public void cacheBoolean(boolean value) {
        // Sets the value getCachedFlag returns in place of its default true.
        cacheMap.put(defaultTrueFlagKey, value);
    }

    @Nullable
    public String getNullableString() {
        return PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public boolean hasPref() {
        // contains reports the key as present even if it holds false or an empty string.
        return PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication()).contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getStringPref() {
        PrefsManager prefs = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        return prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public boolean shouldPromptUser() {
        // Goes through the singleton instead of this. It is true only when the key exists and
        // resolveFlag gives false.
        return AppPrefs.getInstance().hasPref() && !AppPrefs.getInstance().resolveFlag();
    }

    public boolean isDefaultValue() {
        String currentSetting = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Returns false only when the stored value equals one specific string; a missing key reads
        // as "" and gives true.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentSetting)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
    }

    public String getStoredValue() {
        return PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public void setStringCommit(String value) {
        PrefsManager prefs3 = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        prefs3.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs3.commit2();
    }

    public void setBooleanCommit(boolean value) {
        PrefsManager prefs2 = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        prefs2.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs2.commit2();
    }

    public void setFlagCommit(boolean b) {
        PrefsManager prefs3 = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        prefs3.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
        prefs3.commit2();
    }

    public void setIntPref(int value) {
        PrefsManager prefs5 = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        prefs5.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs5.commit2();
    }

    public void saveString(String mp) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        // MMKV's encode writes straight away, so the MMKV setters have no commit step, unlike the
        // PrefsManager setters.
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), mp);
    }

    public void saveIntValue(int iv) {
        // Stored as decimal text because getParsedIntValue reads it back through parseInt.
        MediaStorePropertyStore.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(iv));
    }

    public void setBooleanPref(boolean vb) {
        PrefsManager prefs4 = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        prefs4.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), vb);
        prefs4.commit2();
    }


    public String getMmkvString() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setMmkvString(String str) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    public boolean getMmkvBoolean() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        return mmkv.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setMmkvBoolean(boolean b) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public void saveBooleanValue(boolean np) {
        PrefsManager prefs3 = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        prefs3.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), np);

        // commit2 must follow putBoolean; without it the value is not committed.
        prefs3.commit2();
    }

    public void saveStringValue(String value) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public String getMmkvStoredString() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getLongPref() {
        PrefsManager prefs = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        // Returns 0L when the key has never been written.
        return prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    }

    public int getIntPref() {
        return PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication()).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /** Whether the last daily report was today; records today as reported. */
    public boolean isSameDay() {
        PrefsManager prefs = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        long now = System.currentTimeMillis();
        // The previous value must be read before it is overwritten; reversing the order would
        // compare now with itself and always report the same day.
        long last = prefs.getLong(KEY_LAST_ACTIVE_REPORT, 0L);
        // Every call records now, so a second call on the same day returns true. The very first
        // call compares against 0L.
        prefs.putLong(KEY_LAST_ACTIVE_REPORT, now);
        prefs.commit2();
        return DateUtils4.isSameDay(last, now);
    }

    /**
     * The only key in this class written as a literal rather than obtained from StringDecoder.
     */
    private static final String KEY_LAST_ACTIVE_REPORT = "last_active_report";
}
