/*
 * Queries the Downloads collection for a row whose display name and relative path match, and
 * returns its content URI when found. Otherwise it inserts a new row and returns the URI the
 * insert gives.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.Utils;

/** A file in the public Downloads collection (Android 10+), found by name and folder or created (LogFileWriter). */
public final class MediaStoreHelper {

    private MediaStoreHelper() {
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static Uri getFileUri(String fileName, String displayName, String relativePath, String mimeType) {
        ContentResolver resolver = Utils.getApp().getContentResolver();
        Uri collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        // Relative paths are matched with a trailing slash, e.g. Download/logs becomes
        // Download/logs/, and the same form is stored on insert.
        String folder = relativePath.endsWith("/") ? relativePath : relativePath + "/";
        try (Cursor cursor = resolver.query(collection, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DISPLAY_NAME + "=? AND " + MediaStore.MediaColumns.RELATIVE_PATH + "=?",
                new String[]{fileName, folder}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0)));
            }
        } catch (RuntimeException e) {
            // A failing query returns null without trying to insert.
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        return resolver.insert(collection, values);
    }
}
