/*
 * Key-value storage driven by JSON requests. Each method reads a key, plus a value or a default,
 * from the given JSONObject. It then works on the one MMKV instance chosen by mmkvId, with a
 * decoded prefix on the key. When MMKV returns the default, getValue falls back to PrefsManager,
 * so values kept only in preferences are still read.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class MmkvJsonStore {
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void removeValue(JSONObject json) {
        // optString returns "" for a missing field, so a request without a key works on the bare
        // prefix.
        String key = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
    }

    public static String getValue(JSONObject json) {
        String key = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String defaultValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String value = "";
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            // If mmkv is null, value stays ""; with an empty default this drops straight into the
            // preferences lookup.
            value = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }
        // fall back to the preferences when MMKV has nothing stored
        if (defaultValue.equals(value)) {
            // Also taken when MMKV really holds a value equal to the default; the preferences
            // result then wins.
            return PrefsManager.getInstance(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }
        return value;
    }

    public static boolean putValue(JSONObject json) {
        String key = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        // Returns false when the MMKV instance is unavailable, and otherwise MMKV's encode result.
        return (mmkv != null ? mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value) : false);
    }
}
