/*
 * Builds URIs for local files that other apps can open and attaches them to Intents. On API 24 (N)
 * and above it uses a FileProvider content URI and adds a read grant, plus a write grant when
 * asked, because plain file URIs passed to other apps are refused there. Older versions use
 * Uri.fromFile. createFile is a separate helper that makes an empty file and its parent
 * directories.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriUtils {
    private FileUriUtils() {
    }

    public static Uri getFileUri(Context context, File file) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getFileProviderUri(context, file) : Uri.fromFile(file);
    }

    /**
     * With show true, a write grant is added on API 24+. Below API 24 no grant flags are added,
     * because file URIs need none.
     */
    public static void setIntentData(Context context, Intent intent, String mimeType, File file, boolean show) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(getFileProviderUri(context, file), mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (show) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), mimeType);
        }
    }

    /**
     * Joins dir and subDirectory with the platform separator. For example, "/a" and "b/c.txt" give
     * /a/b/c.txt, and /a/b is created when missing. Failures are printed, and the File is returned
     * anyway, so check exists() when creation matters.
     */
    public static File createFile(String dir, String subDirectory) {
        File file = new File(dir + File.separator + subDirectory);
        if (!file.exists()) {
            try {
                File parentDirectory = file.getParentFile();
                // Create missing parent directories.
                if (parentDirectory != null && !parentDirectory.exists()) {
                    parentDirectory.mkdirs();
                }
                // Create the empty file.
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return file;
    }

    /**
     * Adds only the grant flags and leaves the data untouched; below API 24 it does nothing.
     */
    public static void addUriFlags(Intent intent, boolean show) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (show) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    /**
     * The authority is the package name plus a fixed suffix. It must match a FileProvider declared
     * for this app, and the file must lie in one of that provider's configured paths, or
     * getUriForFile throws IllegalArgumentException.
     */
    public static Uri getFileProviderUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
    }

    /**
     * Unlike setIntentData, this takes a ready URI, so the caller chooses the scheme. Grant flags
     * are added only on API 24+, while the data and type are set on every version.
     */
    public static void setDataAndTypeWithFlags(Intent intent, String mimeType, Uri uri, boolean write) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (write) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.setDataAndType(uri, mimeType);
    }
}
