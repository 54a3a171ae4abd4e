/*
 * Persists a few values in one named MMKV instance under fixed keys: a string paired with its
 * write time, a standalone long, and a separate text value. Every read and write goes through
 * getStore, which asks MmkvProvider for the instance by the store name on each call.
 * storeStringWithTime writes the string and then the current time, and getTimestampValue reads
 * that time back, so callers can tell how old the stored string is.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class TimedMmkvStore {
    /**
     * Name of the MMKV instance and the keys below; each key has exactly one writer and one reader
     * in this class.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String stringKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String longKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String textKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void storeLong(long value) {
        long start = System.currentTimeMillis();
        getStore().encode(longKey, value);
        // This elapsed-time check, repeated in every method, only prints; it never changes what is
        // stored or returned.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Two separate encode calls: first the string, then System.currentTimeMillis() as its
     * timestamp under its own key.
     */
    public static void storeStringWithTime(String value) {
        long start = System.currentTimeMillis();
        getStore().encode(stringKey, value);
        getStore().encode(timestampKey, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getStringValue() {
        long start = System.currentTimeMillis();
        // Returns an empty string when storeStringWithTime has never written the key.
        String result = getStore().getString(stringKey, "");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static long getLongValue() {
        long start = System.currentTimeMillis();
        // Defaults to 0 when storeLong has never been called.
        long result = getStore().getLong(longKey, 0L);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getTextValue() {
        long start = System.currentTimeMillis();
        // Text written by saveText, or an empty string if none was saved.
        String result = getStore().getString(textKey, "");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void saveText(String text) {
        long start = System.currentTimeMillis();
        getStore().encode(textKey, text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getTimestampValue() {
        long start = System.currentTimeMillis();
        // 0 means storeStringWithTime has never run; otherwise epoch milliseconds taken at the
        // last string write.
        long result = getStore().getLong(timestampKey, 0L);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Fetches the instance by name from MmkvProvider on every call; this class keeps no reference
     * to it.
     */
    public static MMKV getStore() {
        long start = System.currentTimeMillis();
        MMKV store = MmkvProvider.getMmkv(storeName);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }
}
