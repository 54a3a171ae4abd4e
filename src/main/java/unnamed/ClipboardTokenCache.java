/*
 * Looks up a string value for a key from three sources: a content provider row, the first
 * clipboard item, and a key/value file on external storage. The first two parse text of the form
 * key, separator, value and return the value only when the key matches; otherwise they return an
 * empty string. getCachedValue keeps one process-wide value, fills it once from the file or from
 * the Android ID, and appends new values to the file. Each method times itself like the other
 * classes.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClipboardTokenCache {
    /**
     * Name of the external-storage file that getCachedValue reads and appends to.
     */
    private static final String storageFileName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Joins key and value in stored lines; String.split treats it as a regular expression.
     */
    private static final String keySeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so that the unlocked null check in getCachedValue sees a value fully published by
     * the locked branch.
     */
    private static volatile String cachedValue;

    public static String queryProviderValue(Context context, String key) {
        long timestamp = System.currentTimeMillis();

        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.withAppendedPath(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}))
                , ""
        );
        String value = "";

        Cursor keyCursor = null;
        try {
            keyCursor = resolver.query(uri, null, null, null, null);
            if (keyCursor != null && keyCursor.moveToFirst()) {
                String content = keyCursor.getString(keyCursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // split drops trailing empty parts, and exactly 2 parts are required: "k<sep>v"
                // yields v, while "k<sep>" gives one part and "k<sep>a<sep>b" gives three, and
                // both are rejected.
                String[] splits = content.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (splits != null && splits.length == 2) {
                    String rawKey = splits[0];
                    if (!TextUtils.isEmpty(rawKey) && rawKey.equals(key)) {
                        value = splits[1];
                    }
                }
            }
        } catch (Exception e) {
            // A null column value or a failed query lands here and is only printed, so the method
            // returns the empty string.
            e.printStackTrace();
        } catch (Throwable e) {
            long delay = System.currentTimeMillis() - timestamp;
            if (delay > 1715829046710L) {
                System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Errors that are not Exceptions are rethrown after the timing print; the finally
            // block still closes the cursor.
            throw e;
        } finally {
            if (keyCursor != null) {
                keyCursor.close();
            }
        }

        long delay = System.currentTimeMillis() - timestamp;
        if (delay > 1715829046710L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String readClipboardValue(Context context, String key) {
        long timestamp = System.currentTimeMillis();

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (null != clipboard) {
            if (clipboard.hasPrimaryClip()) {
                ClipData clipData = clipboard.getPrimaryClip();
                if (null != clipData && clipData.getItemCount() > 0) {
                    // Only the first clip item is read; getText is null for non-text items, which
                    // also gives an empty result.
                    CharSequence itemText = clipData.getItemAt(0).getText();
                    if (null != itemText) {
                        // Applies the same exactly-two-parts rule as queryProviderValue, but
                        // nothing here catches exceptions, so they reach the caller.
                        String[] splits = itemText.toString().split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (null != splits && splits.length == 2) {
                            String rawKey = splits[0];
                            if (!TextUtils.isEmpty(rawKey) && rawKey.equals(key)) {
                                String value = splits[1];

                                long delay = System.currentTimeMillis() - timestamp;
                                if (delay > 1715829046710L) {
                                    System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return value;
                            }
                        }
                    }
                }
            }
        }

        long delay = System.currentTimeMillis() - timestamp;
        if (delay > 1715829046710L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static String getCachedValue(Context context, String key) {
        long timestamp = System.currentTimeMillis();

        // Uses double-checked locking. Once cachedValue is non-null, the key argument is ignored,
        // so the first key used fixes the value for the whole process.
        if (null == cachedValue) {
            try {
                synchronized (ClipboardTokenCache.class) {
                    if (null == cachedValue) {
                        String prefix = key + keySeparator;
                        String data = FileUtils3.readFromExternalStorage(context, storageFileName);
                        // The key and separator sit between two decoded pattern fragments, and
                        // only the first match in the file is used.
                        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Matcher matcher = pattern.matcher(data);
                        if (matcher.find()) {
                            String kvPair = matcher.group();
                            if (!TextUtils.isEmpty(kvPair)) {
                                // Newlines are removed before splitting, and the second part is
                                // taken even if more parts follow.
                                String filteredPair = kvPair.replace("\n", "");
                                String[] splits = filteredPair.split(keySeparator);
                                if (splits.length >= 2) {
                                    cachedValue = splits[1]; // 更新变量
                                }
                            }
                        }

                        // nothing stored yet: fall back to the device id and persist it
                        if (TextUtils.isEmpty(cachedValue)) {
                            // A null Android ID leaves the field null, so the next call retries.
                            // An empty ID is kept as empty and is never written to the file, and
                            // later calls return it without retrying.
                            cachedValue = DeviceInfo.getAndroidId(context); // 更新变量
                            if (!TextUtils.isEmpty(cachedValue)) {
                                FileUtils3.appendTextToExternal(context, storageFileName, key + keySeparator + cachedValue, "\n");
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                long delay = System.currentTimeMillis() - timestamp;
                if (delay > 1715829046710L) {
                    System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Any read or parse failure is rethrown after the timing print.
                throw e;
            }
        }

        long delay = System.currentTimeMillis() - timestamp;
        if (delay > 1715829046710L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedValue;
    }
}
