/*
 * Keeps one JSON string in an MMKV instance obtained from MmkvManager and turns it into an
 * AdStatistics object when loading.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigStore {
    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String dataKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Any parse exception yields null, so callers must handle a missing config.
     */
    public static AdStatistics loadConfig() {
        String jsonStr = ConfigStore.readJson();
        try {
            return JSON.parseObject(jsonStr, AdStatistics.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static String readJson() {
        String result = "";
        // When MmkvManager gives no instance, reads return an empty string and saveJson writes
        // nothing.
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeId);
        if (mmkv != null) {
            result = mmkv.decodeString(dataKey, "");
        }
        return result;
    }

    public static void saveJson(String str) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeId);
        if (mmkv != null) {
            mmkv.encode(dataKey, str);
        }
    }
}
