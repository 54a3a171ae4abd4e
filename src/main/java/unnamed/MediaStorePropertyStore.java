/*
 * Persists string key/value pairs as a java.util.Properties text file, picking the backing store
 * by OS level. Below API 29 it is a plain file at a fixed path under external storage. From API 29
 * on it is an entry inserted into the MediaStore images collection, reached through
 * ContentResolver streams. The public getProperty and putProperty first check a storage flag and a
 * permission, then dispatch. On the MediaStore path, ensureFileEntry runs before every read or
 * write, queryFileUri finds and caches the entry's Uri, and an in-memory map caches values.
 * removeOtherEntries deletes matching entries other than the current one, and calls itself again
 * after the user grants a delete through a helper activity.
 */
package unnamed;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.saf.SAFTransActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MediaStorePropertyStore {
    private static final String mediaKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * MMKV key whose value is the timestamp string ensureFileEntry appended to the entry it
     * created; a non-empty value means an entry was made before.
     */
    private static final String uriKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a half-built instance.
     */
    private volatile static MediaStorePropertyStore instance;
    /**
     * Values keyed by property name, filled by MediaStore reads and writes; this class only ever
     * adds to it.
     */
    private final Map<String, String> cache = new HashMap<>();
    private final MMKV mmkv = MMKV.mmkvWithID(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Uri of the MediaStore entry once found; set only from non-null lookups, so a failed lookup
     * is retried on the next call.
     */
    private Uri cachedUri;

    private static final Uri imagesContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Used both as the name prefix for new MediaStore entries, with a timestamp appended, and as
     * the file name prefix in propertiesFilePath.
     */
    private static final String fileNamePrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigKeys.sdkCipherIv;
    /**
     * Sub-directory of Pictures; used as the MediaStore relative path and inside the pre-Q file
     * path.
     */
    private static final String relativePath = Environment.DIRECTORY_PICTURES + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String propertiesFilePath = StoragePaths.StorageDirs.rootDir + File.separator + relativePath + File.separator + fileNamePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void handleRecoverableException(RecoverableSecurityException rse) {
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private MediaStorePropertyStore() {
    }


    // Android 9.0 and below: Use file-based storage
    private synchronized void storePropertyToFile(String key, String value) {
        if (!DebugFlags2.isStorageEnabled() || !PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }
        String propertiesFilePath = this.propertiesFilePath;
        // Creating the file first keeps FileInputStream from throwing on the very first write.
        FileUtils.createOrExistsFile(propertiesFilePath);

        Properties properties = new Properties();
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            // 读
            in = new FileInputStream(propertiesFilePath);
            // The whole file is loaded before the FileOutputStream is opened, because opening it
            // truncates the file and any later read would find it empty.
            properties.load(in);
            // 写
            out = new FileOutputStream(propertiesFilePath);
            properties.remove(key);
            properties.setProperty(key, value);
            // Rewrites every property, not just this one, with a comment line built around the
            // key.
            properties.store(out, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // Android 10.0 and above: Use MediaStore
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private synchronized void storePropertyViaMediaStore(String key, String value) {
        // Makes sure an entry exists before looking it up; if the lookup still returns null the
        // write is dropped silently.
        ensureFileEntry();
        Uri fileUri = queryFileUri();

        if (fileUri != null) {

            ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
            InputStream is = null;
            OutputStream os = null;

            try {
                is = resolver.openInputStream(fileUri);
            } catch (Exception ignored) {
                // A failed input stream is tolerated: the file is then rewritten holding only this
                // key.
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            try {
                os = resolver.openOutputStream(fileUri);
            } catch (Exception e) {
            }

            try {
                // Without an output stream nothing is written and the cache is left unchanged.
                if (os != null) {
                    Properties properties = new Properties();
                    if (is != null) {
                        properties.load(is);
                    }
                    // The cache is updated before store, so if store throws an IOException the
                    // cache holds the new value even though the file may not.
                    cache.put(key, value);
                    properties.remove(key);
                    properties.setProperty(key, value);
                    properties.store(os, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } catch (IOException e) {

            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {

                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException ignored) {

                    }
                }
            }
        }
    }

    /**
     * Returns the cached Uri if there is one; otherwise it queries the images collection and
     * builds a Uri from column 0 of the first row.
     */
    private Uri queryFileUri() {
        if (cachedUri != null) {
            return cachedUri;
        }

        String targetId = mmkv.decodeString(uriKey);
        Uri resultUri = null;
        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
        Cursor cursor = null;

        try {
            Uri collection = imagesContentUri;
            String[] projection = new String[]{};

            String queryString = StringDecoder.decode(new byte[]{}, new byte[]{});
            String sortOrder = null;

            cursor = resolver.query(collection, projection, queryString, new String[]{}, sortOrder);

            // No row means no entry; null is returned and nothing is cached.
            if (cursor != null && cursor.moveToFirst()) {
                long fileId = cursor.getLong(0);
                Uri fileUri = ContentUris.withAppendedId(collection, fileId);
                resultUri = fileUri;
                String uriMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                uriMessage += resultUri;
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        if (resultUri != null) cachedUri = resultUri;
        return resultUri;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private synchronized String getPropertyFromMediaStore(String key, String defaultValue) {
        ensureFileEntry();

        // The default is cached too: get("a","x") on a file without "a" caches "x", so a later
        // get("a","y") returns "x". A cached null is skipped, and that key is read again.
        if (cache.containsKey(key)) {
            String cachedValue = cache.get(key);
            if (cachedValue != null) {
                return cachedValue;
            }
        }

        Uri fileUri = queryFileUri();
        if (fileUri != null) {
            ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
            InputStream is = null;
            try {
                is = resolver.openInputStream(fileUri);
                Properties properties = new Properties();
                properties.load(is);
                String value = properties.getProperty(key, defaultValue);

                cache.put(key, value);
                return value;
            } catch (Exception e) {
                String getPropertyMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return defaultValue;
    }

    /**
     * Double-checked locking: the synchronized block is entered only while instance is still null.
     */
    public static MediaStorePropertyStore getInstance() {
        if (instance == null) {
            synchronized (MediaStorePropertyStore.class) {
                if (instance == null) {
                    instance = new MediaStorePropertyStore();
                }
            }
        }
        return instance;
    }

    /**
     * Same collection as queryFileUri but another selection, and it takes the last row; with no
     * sort order, which row is last is up to the provider. The result is not cached.
     */
    private Uri queryLatestUri() {
        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
        Uri collection = imagesContentUri;
        String[] projection = new String[]{};

        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sortOrder = null;

        Cursor cursor = resolver.query(collection, projection, selection, new String[]{}, sortOrder);
        Uri resultUri = null;

        if (cursor != null) {
            if (cursor.moveToLast()) {
                long fileId = cursor.getLong(0);
                Uri fileUri = ContentUris.withAppendedId(collection, fileId);
                resultUri = fileUri;
                String uriMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + resultUri;
            }
            cursor.close();
        }

        return resultUri;
    }

    /**
     * Any exception, such as a missing file, returns defaultValue; the storage flag and permission
     * checks are left to the caller.
     */
    private synchronized String readPropertyFromFile(String key, String defaultValue) {
        Properties properties = new Properties();

        try (FileInputStream inputStream = new FileInputStream(propertiesFilePath)) {
            properties.load(inputStream);
            return properties.getProperty(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Scans every row matching the selection and deletes each whose Uri string differs from the
     * current entry's.
     */
    public synchronized void removeOtherEntries() {
        Uri latestUri = queryFileUri();
        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
        Uri collection = imagesContentUri;
        String[] projection = new String[]{};

        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});

        Cursor cursor = resolver.query(collection, projection, selection, new String[]{}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                long fileId = cursor.getLong(0);
                Uri fileUri = ContentUris.withAppendedId(collection, fileId);

                if (latestUri.toString().equals(fileUri.toString())) {
                    continue;
                }

                try {
                    String deleteMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + fileUri;

                    // On API 29 and above, deleting an entry the app does not own can throw
                    // RecoverableSecurityException.
                    resolver.delete(fileUri, null, null);
                } catch (Exception e) {
                    String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e instanceof RecoverableSecurityException) {
                        RecoverableSecurityException rse = (RecoverableSecurityException) e;
                        // Passes the exception and a callback to SAFTransActivity; the callback
                        // deletes this Uri and rescans. The loop breaks so that each scan starts
                        // at most one such request, and the rescan goes on with the rest.
                        SAFTransActivity.startIntentSenderForResult(AppUtils2.getApplication(), rse, () -> deleteUri(resolver, fileUri));
                        break;
                    }
                }
            }
            cursor.close();
        }
    }

    /**
     * Runs as the callback from removeOtherEntries: deletes the granted Uri and scans again; an
     * error stops the chain silently.
     */
    private void deleteUri(ContentResolver resolver, Uri fileUri) {
        try {
            resolver.delete(fileUri, null, null);
            removeOtherEntries();
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns defaultValue when the flag is off or the permission is missing, then reads from the
     * MediaStore entry on API 29 and up, otherwise from the file.
     */
    public synchronized String getProperty(String key, String defaultValue) {
        if (!DebugFlags2.isStorageEnabled() || !PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return defaultValue;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getPropertyFromMediaStore(key, defaultValue);
        } else {
            return readPropertyFromFile(key, defaultValue);
        }
    }

    /**
     * Same guard as getProperty; when it fails the value is dropped without notice.
     */
    public synchronized void putProperty(String key, String value) {
        if (!DebugFlags2.isStorageEnabled() || !PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            storePropertyViaMediaStore(key, value);
        } else {
            storePropertyToFile(key, value);
        }
    }

    /**
     * Not synchronized itself, but both internal callers hold the instance lock; public callers do
     * not.
     */
    public void ensureFileEntry() {
        String uriString = mmkv.decodeString(uriKey, "");
        // A stored marker is checked against a fresh lookup; if the entry cannot be found, the
        // marker is cleared and a new entry is created.
        if (!TextUtils.isEmpty(uriString)) {
            Uri uri = queryFileUri();
            if (uri != null) {
                return;
            }
            mmkv.encode(uriKey, "");
        }

        // Queried before the insert, so it points to an earlier entry and not the one about to be
        // made.
        Uri latestUri = queryLatestUri();
        ContentValues values = new ContentValues();
        // The timestamp makes each new entry's name differ and is stored as the marker once
        // content is written.
        String timestamp = String.valueOf(System.currentTimeMillis());

        // The first two columns get the same name, prefix plus timestamp; the third gets the
        // relative path.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileNamePrefix + timestamp);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileNamePrefix + timestamp);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
        // insert may return null; then nothing is written and no marker is set, so the next call
        // tries again.
        Uri uri = resolver.insert(imagesContentUri, values);

        if (uri != null) {
            OutputStream os = null;
            try {
                os = resolver.openOutputStream(uri);
                if (os != null) {
                    // With no earlier entry, an empty property set is written and the marker is
                    // recorded.
                    if (latestUri == null) {
                        Properties properties = new Properties();
                        properties.store(os, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        mmkv.encode(uriKey, timestamp);
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Copies the earlier entry's properties into the new one so that values
                        // carry over; if the earlier entry cannot be opened, an empty set is
                        // written instead.
                        Properties properties = new Properties();
                        InputStream is = null;
                        try {
                            try {
                                is = resolver.openInputStream(latestUri);
                            } catch (Exception e) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            if (is != null) {
                                properties.load(is);
                            }
                            String loadedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + properties.stringPropertyNames();
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            properties.store(os, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Reached only after store succeeds; an IOException skips recording
                            // the marker.
                            mmkv.encode(uriKey, timestamp);
                        } catch (IOException ignored) {
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }
}
