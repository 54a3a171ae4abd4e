/*
 * Filesystem helpers: one empties or removes a directory tree, and the other pumps one stream into
 * another and then closes both.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils5 {

    /**
     * With deleteSelf false, files at every level are deleted but each subdirectory is kept,
     * because the recursion passes the same flag down; a plain file path with false is left
     * untouched.
     */
    public static void deleteRecursively(String path, boolean deleteSelf) {

        if (TextUtils.isEmpty(path)) {
            return;
        }

        final File target = new File(path);
        if (!target.exists()) {
            return;
        }
        final File[] childFiles = target.listFiles();
        // listFiles() returns null when the path is not a directory
        if (childFiles != null) {
            for (File childFile : childFiles) {
                if (childFile.isDirectory()) {
                    deleteRecursively(childFile.getAbsolutePath(), deleteSelf);
                } else {
                    childFile.delete();
                }
            }
        }
        if (deleteSelf) {
            target.delete();
        }
    }

    /**
     * Copies in 512-byte chunks until read returns -1; both streams are closed only after that, so
     * the caller cannot reuse them.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        final byte buffer[] = new byte[512];
        int len = -1;
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }

        inputStream.close();
        outputStream.close();
    }
}
