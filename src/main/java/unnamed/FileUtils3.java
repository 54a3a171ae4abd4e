/*
 * Static helpers for an Android app that read, write, copy, delete, measure and unpack files in
 * app-private storage, assets, raw resources, the external storage root and the MediaStore files
 * collection. Most methods catch their own I/O errors, print the stack trace and report failure
 * through a false, null or empty result instead of throwing; copyStream, unzipFile and
 * queryColumnValue let errors reach the caller. Higher-level methods sit on a few shared helpers:
 * the external-storage text methods go through writeToExternalStorage and
 * readTextFromExternalStorage, the MediaStore reader and writer find their target with
 * getOrCreateMediaUri, and copyFile, saveBitmap and writeBytesToFile clear and recreate their
 * target through writeStreamToFile or prepareFile. The only shared state is three static strings
 * decoded when the class loads. Almost every method also measures its own run time and prints it
 * when it passes a fixed threshold, which never changes what the method returns.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 统一文件与存储工具类
 */
public class FileUtils3 {

    /**
     * Separator placed between the external storage root, a decoded folder name and the file name
     * when writeToExternalStorage and readTextFromExternalStorage build their path. It is decoded
     * once, when the class loads.
     */
    public static final String pathSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String extraName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Reference state that isUnexpectedStorageState compares against. The shown code only reads it
     * and never reassigns it.
     */
    private static String expectedStorageState = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns the absolute path for fileName inside a named private app directory. If that file
     * already exists it is replaced by an empty one, so a caller writing to the path starts from
     * zero bytes. A missing file is not created here; the caller's FileOutputStream creates it.
     */
    private static String createCacheFilePath(Context context, String fileName) {
        // Timing pattern used throughout the class: t1 marks the start, and the elapsed
        // milliseconds are printed only when they exceed the fixed constant in the later check. It
        // has no effect on any result.
        long t1 = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Context.getDir creates the named directory under the app's private data area if it is
        // absent, so the exists check below is normally already satisfied.
        String cacheDir = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getAbsolutePath();
        File cacheDirFile = new File(cacheDir);
        File file = null;
        try {
            if (!cacheDirFile.exists()) cacheDirFile.mkdirs();
            file = new File(cacheDir + File.separator + fileName);
            // Delete-then-create truncates any earlier content left by a previous call with the
            // same name.
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned even when the IOException branch ran, because the File object was
        // already built before createNewFile could fail.
        String result = file.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Deletes a single file with a fixed decoded name inside targetDir. A missing file does
     * nothing, and the boolean result of delete is ignored, so the caller gets no signal of
     * failure.
     */
    public static void deleteFile(String targetDir) {
        long t1 = System.currentTimeMillis();
        File logFile = new File(targetDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (logFile.exists()) {
            try {
                logFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the whole reader into the writer in 4096-char chunks until read returns -1, and
     * returns the number of chars copied. For example, a 10000-char source takes three writes of
     * 4096, 4096 and 1808. Neither side is closed or flushed; the caller owns both.
     */
    private static int copyReaderToWriter(Reader reader, Writer writer) throws IOException {
        long t1 = System.currentTimeMillis();
        char[] buffer = new char[4096];
        int count = 0;
        int n;
        while (-1 != (n = reader.read(buffer))) {
            writer.write(buffer, 0, n);
            count += n;
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Decodes the entire stream with the named charset through copyReaderToWriter. An unknown
     * encoding name or a read error is printed and gives null. Closing the InputStreamReader in
     * finally also closes inputStream, so the caller's stream cannot be reused afterwards.
     */
    public static String readStreamAsString(InputStream inputStream, String encoding) {
        long t1 = System.currentTimeMillis();
        InputStreamReader inReader = null;
        String result = null;
        try {
            StringWriter writer = new StringWriter();
            inReader = new InputStreamReader(inputStream, encoding);
            copyReaderToWriter(inReader, writer);
            result = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inReader != null) {
                try {
                    inReader.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Copies src to dst through writeStreamToFile, which deletes dst first and syncs it to disk.
     * An IOException while opening or closing src is swallowed and gives false. The src stream is
     * closed in the inner finally whatever the copy returns.
     */
    public static boolean copyFile(File src, File dst) {
        long t1 = System.currentTimeMillis();
        boolean result = false;
        try {
            InputStream in = new FileInputStream(src);
            try {
                result = writeStreamToFile(in, dst);
            } finally {
                in.close();
            }
        } catch (IOException e) {
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies a bundled asset byte for byte into the private cache location chosen by
     * createCacheFilePath, and returns that location's path. The asset is opened before the path
     * is created, so a missing asset returns null and leaves no cache file behind.
     */
    public static String copyAssetToCache(Context context, String fileName) {
        long t1 = System.currentTimeMillis();
        InputStream is = null;
        FileOutputStream fos = null;
        String cachePath = null;
        try {
            is = context.getAssets().open(fileName);
            cachePath = createCacheFilePath(context, fileName);
            fos = new FileOutputStream(new File(cachePath));
            byte[] buffer = new byte[1024];
            while (true) {
                // The copy runs until read reports -1. The normal exit returns from inside the
                // loop after closing fos, and the finally block still runs and closes both
                // streams.
                int count = is.read(buffer);
                if (count == -1) {
                    fos.close();
                    return cachePath;
                }
                fos.write(buffer, 0, count);
                // Each 1024-byte chunk is flushed right away. FileOutputStream has no buffer of
                // its own, so this flush does not change what reaches the file.
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) is.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Reached only after an IOException. At that point cachePath is either null (the asset
        // open failed) or names a file that may hold a partial copy.
        return cachePath;
    }

    /**
     * Deletes one path and returns true only if something existed and was deleted. Null, "" and
     * whitespace-only paths such as "  " return false without touching the disk, as does a path
     * that does not exist.
     */
    public static boolean deleteSingleFile(String filePath) {
        long t1 = System.currentTimeMillis();
        boolean result = false;
        if (filePath != null && !"".equals(filePath.trim())) {
            File file = new File(filePath);
            if (file.exists()) result = file.delete();
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes text to path with FileWriter, which uses the platform default charset. Any missing
     * parent directories and the file itself are created first. When append is false, existing
     * content is replaced. Errors are printed and the caller is not told.
     */
    public static void writeTextFile(String path, String content, boolean append) {
        long t1 = System.currentTimeMillis();
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            if (!file.exists()) file.createNewFile();
            FileWriter writer = new FileWriter(path, append);
            writer.write(content);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Recursively deletes a directory tree depth first. The directory itself is removed only if
     * every child was removed first. The first failing child stops the walk and returns false, and
     * anything already deleted by then stays deleted.
     */
    public static boolean deleteDirectory(String dirPath) {
        long t1 = System.currentTimeMillis();
        String dir = dirPath;
        // A trailing separator is added, for example "/a/b" becomes "/a/b/". File normalises it
        // away, so the directory checked below is the same either way.
        if (!dir.endsWith(File.separator)) dir = dir + File.separator;
        File dirFile = new File(dir);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = true;
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (file.isFile()) {
                // Plain files go through deleteSingleFile. Anything else, such as a subdirectory,
                // recurses back into deleteDirectory with its absolute path.
                result = deleteSingleFile(file.getAbsolutePath());
                if (!result) break;
            } else {
                result = deleteDirectory(file.getAbsolutePath());
                if (!result) break;
            }
        }
        if (!result) {
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // This is reached only when all children are gone, so it fails only if the directory
        // itself cannot be deleted.
        boolean removed = dirFile.delete();
        long t3 = System.currentTimeMillis() - t1;
        if (t3 > 1715829046706L) {
            System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removed;
    }

    /**
     * Uses the app-specific external files directory for the given type. When the platform returns
     * null, for example because external storage is not available, it falls back to the internal
     * files directory.
     */
    public static File getExternalFilesDirOrInternal(Context context, String type) {
        long t1 = System.currentTimeMillis();
        File file = context.getExternalFilesDir(type);
        if (file == null) file = context.getFilesDir();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046707L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Copies an asset into the app's private files directory under the same name and returns the
     * expected path. MODE_PRIVATE in openFileOutput truncates any earlier file of that name.
     */
    public static String copyAssetToFilesDir(Context context, String fileName) {
        long t1 = System.currentTimeMillis();
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            // 获取输入流
            is = context.getAssets().open(fileName);
            // 输出流
            fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            byte[] buffer = new byte[1024];
            int len = -1;

            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The path is built whether or not the copy succeeded, so a returned path does not prove
        // that the file exists or is complete.
        String filePath = new File(context.getFilesDir(), fileName).getPath();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePath;
    }

    /**
     * Finds fileName in the MediaStore files collection, or inserts a new entry for it, and
     * returns the item's content URI. Null is returned when the insert yields nothing or when any
     * exception is thrown, so writeToMediaStore and readTextFromMediaStore treat null as "no
     * target".
     */
    public static Uri getOrCreateMediaUri(Context context, String fileName) {
        // 1. 查询目录下是否存在该文件
        Cursor cursor = null;
        Uri resultUri = null;
        long t1 = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();

        Uri uri = null;
        // The collection volume is picked by platform level, using API 29 (Q) as the cut-off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            uri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            // fileName is passed as a selection argument rather than joined into the selection
            // string, so quotes in the name need no escaping.
            cursor = contentResolver.query(uri,
                    new String[]{},
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new String[]{fileName},
                    null);

            // Only the first matching row is used. Any further rows with the same name are
            // ignored.
            if (cursor != null && cursor.moveToFirst()) {
                // 存在
                long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    resultUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                } else {

                    resultUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                }
            } else {
                // 2. 不存在，插入新文件
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The relative-location column is chosen by the same API 29 split used for the
                // volume above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                resultUri = contentResolver.insert(uri, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception in insert.
            if (cursor != null) {
                cursor.close();
            }
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046707L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return resultUri;
    }

    /**
     * Reads a stream line by line into one String. It first sniffs the first bytes for a
     * byte-order mark to choose the charset, then decodes with that charset. The result is "" when
     * nothing could be read. Closing the reader in finally also closes inputStream.
     */
    public static String readTextFromStream(InputStream inputStream) {
        long t1 = System.currentTimeMillis();
        String content = "";
        BufferedReader bufReader = null;
        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            String charsetName = "";
            byte[] head = new byte[3];
            // mark(4) keeps enough bytes buffered for the three-byte peek. reset() then rewinds,
            // so the reader below starts again at the first byte, mark bytes included.
            bufferedInputStream.mark(4);
            bufferedInputStream.read(head);
            bufferedInputStream.reset();
            // The branches test, in order, for the byte patterns EF BB BF, FF FE, FE FF and FF FF.
            // A stream shorter than three bytes leaves zeros in the unread slots of head, so it
            // falls through to the final default charset.
            if (head[0] == (byte) 0xef && head[1] == (byte) 0xbb
                    && head[2] == (byte) 0xbf)
                charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (head[0] == (byte) 0xff && head[1] == (byte) 0xfe)
                charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (head[0] == (byte) 0xfe && head[1] == (byte) 0xff)
                charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (head[0] == (byte) 0xff && head[1] == (byte) 0xff)
                charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});
            else
                charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});
            bufReader = new BufferedReader(new InputStreamReader(bufferedInputStream, charsetName));
            String line;
            // readLine strips every terminator and one "\n" is added back per line. For example,
            // "a\r\nb" becomes "a\nb\n", so non-empty output always ends in "\n".
            while ((line = bufReader.readLine()) != null) {
                content = content + line + "\n";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufReader != null) {
                    bufReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content;
    }

    /**
     * Copies bytes in 4096-byte chunks until EOF and returns the total copied. Read or write
     * failures propagate as IOException. Neither stream is closed or flushed, so the caller must
     * do both.
     */
    public static int copyStream(InputStream input, OutputStream output)
            throws IOException {
        long t1 = System.currentTimeMillis();
        byte[] buffer = new byte[4096];
        int count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Thin timed wrapper that passes every argument unchanged to writeToExternalStorage. It is
     * shared by appendTextToExternal and overwriteTextToExternal.
     */
    private static boolean writeTextToExternal(Context context, String fileName,
                                               String content, boolean append, String suffix) {
        long t1 = System.currentTimeMillis();
        boolean ret = writeToExternalStorage(context, fileName, content, append, suffix);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Ensures that targetDir exists, then ensures that a file with a fixed decoded name exists
     * inside it. An existing marker file is left untouched, so calling this again is harmless.
     */
    public static void createDirWithMarkerFile(String targetDir) {
        long t1 = System.currentTimeMillis();
        File file = new File(targetDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(targetDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deletes a file or a whole directory tree. Null or "" paths and missing paths return false.
     * The return value reflects only the deletion of filePath itself.
     */
    public static boolean deleteFileOrDirectory(String filePath) {
        long t1 = System.currentTimeMillis();
        if (filePath == null || "".equals(filePath)) {
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            long t3 = System.currentTimeMillis() - t1;
            if (t3 > 1715829046706L) {
                System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // Results for the children are ignored. If any child survives, the final delete of the
            // non-empty directory returns false, and the deletable parts of the tree are already
            // gone.
            for (File temp : files) {
                deleteFileOrDirectory(temp.getAbsolutePath());
            }
        }
        boolean del = file.delete();
        long t4 = System.currentTimeMillis() - t1;
        if (t4 > 1715829046706L) {
            System.out.println(t4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return del;
    }

    /**
     * Opens the file and passes the stream to readTextFromStream for charset detection. A missing
     * file gives "". The stream is closed again here after readTextFromStream has already closed
     * it through its reader.
     */
    public static String readFileAsText(String filePath) {
        long t1 = System.currentTimeMillis();
        FileInputStream inputStream = null;
        String text = "";
        try {
            inputStream = new FileInputStream(filePath);
            text = readTextFromStream(inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return text;
    }

    /**
     * Loads the launcher icon from an APK file that is not installed. The result is null when the
     * archive cannot be parsed or when decoding the icon runs out of memory.
     */
    public static Drawable getApkIcon(Context context, String path) {
        long t1 = System.currentTimeMillis();
        PackageManager pm = context.getPackageManager();
        // getPackageArchiveInfo parses the archive at path and returns null when it is not a
        // readable package.
        PackageInfo info = pm.getPackageArchiveInfo(path,
                PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            // loadIcon resolves resources through sourceDir and publicSourceDir. Both are pointed
            // at the archive so the icon is read from that file.
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;
            try {
                Drawable icon = appInfo.loadIcon(pm);
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1715829046706L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return icon;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Creates an empty file at fullPath and returns true only if it was newly created. An existing
     * file returns false unless isOverWrite is set, in which case it is deleted first. A path
     * ending in the separator is rejected as a directory name.
     */
    public static boolean createFile(String fullPath, boolean isOverWrite) {
        long t1 = System.currentTimeMillis();
        File file = new File(fullPath);
        if (file.exists()) {
            if (isOverWrite) {
                file.delete();
            } else {
                System.out.println(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + fullPath
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1715829046706L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        if (fullPath.endsWith(File.separator)) {
            System.out.println(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + fullPath
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Missing parents are created with mkdirs. If that returns false, the method gives up
        // before it tries createNewFile.
        if (!file.getParentFile().exists()) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!file.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1715829046706L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        try {
            // createNewFile returns false when something at fullPath appeared after the checks
            // above, and that case is reported as failure as well.
            if (file.createNewFile()) {
                System.out.println(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + fullPath
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                System.out.println(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + fullPath
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1715829046706L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + fullPath
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Total size in bytes of a file or directory tree. It calls calculateSize with no filter, and
     * calculateSize calls back here for each child, so the two methods recurse into each other.
     */
    public static long getFileSize(File dirchildfile) {
        long t1 = System.currentTimeMillis();
        long size = 0;
        size = calculateSize(dirchildfile, null);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * GZIP-compresses a byte array in memory. If writing fails, the bytes produced up to that
     * point are still returned.
     */
    public static byte[] gzipCompress(byte[] rawData) {
        long t1 = System.currentTimeMillis();
        GZIPOutputStream gos = null;
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            gos = new GZIPOutputStream(bos);
            gos.write(rawData);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // gos is closed before toByteArray so that the GZIP trailer (CRC and length) is
            // written into bos. Without that step the returned bytes would be an unfinished
            // stream.
            try {
                if (gos != null) {
                    gos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        byte[] result = null;
        if (bos != null) {
            result = bos.toByteArray();
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Overwrites path with the string encoded in the platform default charset. The parent
     * directory must already exist, and errors are only printed.
     */
    public static void writeStringToFile(String path, String content) {
        long t1 = System.currentTimeMillis();
        try {
            FileOutputStream fis = new FileOutputStream(path);
            fis.write(content.getBytes());
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the text after the last dot, or "" when there is no dot. For example, "a.tar.gz"
     * gives "gz" and "file." gives "". A null name throws.
     */
    public static String getFileExtension(String fullName) {
        long t1 = System.currentTimeMillis();
        String ext;
        int dotIndex = fullName.lastIndexOf('.');
        if (dotIndex != -1) {
            ext = fullName.substring(dotIndex + 1, fullName.length());
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ext;
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Writes text to a file under a fixed decoded folder in the external storage root, creating
     * the folder if needed. It returns true once the text has been flushed and false on an
     * IOException. The writer is closed in finally on both paths.
     */
    private static boolean writeToExternalStorage(Context context, String fileName,
                                                  String content, boolean append, String suffix) {
        long t1 = System.currentTimeMillis();
        String path = Environment.getExternalStorageDirectory().getPath();
        String sep = pathSeparator;
        // For example, the result has the form root + sep + folder + sep + fileName, where sep is
        // the decoded pathSeparator field rather than File.separator.
        path = path + sep
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sep + fileName;
        FileWriter writer = null;
        try {
            File file = new File(path);

            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            writer = new FileWriter(file, append);
            // suffix is added only when appending. When overwriting, content is written as it is.
            String text = append ? content + suffix : content;
            writer.write(text);
            writer.flush();
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + path
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null)
                    writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    /**
     * Turns bytes into a String, decompressing first when they carry the GZIP magic. data must
     * hold at least two bytes, because the header check indexes data[0] and data[1] without
     * testing the length. Errors are printed and whatever text was read before them is returned.
     */
    public static String gunzipToString(byte[] data) {
        long t1 = System.currentTimeMillis();
        // 判断是否是压缩,如果前2个字节是 8075 的话就是GZip格式
        boolean isGzip = readBigEndianShort(new byte[]{data[0], data[1]}) == 8075;
        StringBuilder sb = new StringBuilder();
        try {
            InputStream bais = new ByteArrayInputStream(data);
            if (isGzip) {
                // Plain input is read straight from the byte array. Only GZIP-tagged input is
                // wrapped for decompression.
                bais = new GZIPInputStream(bais);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    bais, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // Lines are appended with no separator, so every line break is lost. For example,
                // "a\nb" becomes "ab".
                sb.append(line);
            }
            bais.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = sb.toString();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Compresses bmp into filePath at quality 100 in the given format and returns the result of
     * compress. A null or recycled bitmap returns false before any file is touched.
     */
    public static boolean saveBitmap(Bitmap bmp, String filePath,
                                     Bitmap.CompressFormat format) {
        long t1 = System.currentTimeMillis();
        boolean result = false;
        if (bmp == null || bmp.isRecycled()) {
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            // prepareFile with append false deletes any existing file at filePath, then creates an
            // empty one and its parent directories.
            prepareFile(filePath, false);
            OutputStream stream = new FileOutputStream(filePath);
            // Lossless formats such as PNG ignore the quality value. For lossy formats, 100 asks
            // for the highest quality.
            result = bmp.compress(format, 100, stream);
            stream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns whether the path exists. Any exception, such as the NullPointerException thrown by
     * new File(null), is swallowed and gives false.
     */
    static public boolean fileExists(String path) {
        long t1 = System.currentTimeMillis();
        boolean result = false;
        try {
            result = (new File(path)).exists();
        } catch (Exception e) {
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the total and available byte counts of the external storage root. The result is null
     * when the storage state differs from the decoded expected state, or when StatFs rejects the
     * path.
     */
    public static StorageInfo getStorageInfo() {
        long t1 = System.currentTimeMillis();
        StorageInfo sdInfo = null;
        String state = Environment.getExternalStorageState();
        if (state.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            try {
                StatFs sf = new StatFs(sdcardDir.getPath());
                // The int block size and counts are stored in long locals, so the products below
                // are computed in long. For example, 4096 × 1,000,000 blocks gives 4,096,000,000
                // bytes, which would overflow an int.
                long blockSize = sf.getBlockSize();
                long blockCount = sf.getBlockCount();
                long availCount = sf.getAvailableBlocks();
                @SuppressWarnings("unused")
                long freeCount = sf.getFreeBlocks();
                sdInfo = (new StorageInfo());
                sdInfo.totalBytes = blockCount * blockSize;
                sdInfo.availableBytes = availCount * blockSize;

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdInfo;
    }

    /**
     * Returns true when state differs from expectedStorageState. state must not be null, because
     * equals is called on it.
     */
    public static boolean isUnexpectedStorageState(String state) {
        long t1 = System.currentTimeMillis();
        boolean result = !state.equals(expectedStorageState);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Appends content followed by suffix to the named file under the external folder, through
     * writeTextToExternal with append set to true.
     */
    public static boolean appendTextToExternal(Context context, String fileName,
                                               String content, String suffix) {
        long t1 = System.currentTimeMillis();
        boolean ret = writeTextToExternal(context, fileName, content, true,
                suffix);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Checks whether an asset can be opened. The result stays true unless open throws, so a null
     * AssetManager also counts as "exists". The probe stream is closed right away.
     */
    public static boolean assetExists(Context context, String fileName) {
        long t1 = System.currentTimeMillis();
        boolean result = true;
        InputStream is = null;
        try {
            AssetManager am = context.getAssets();
            if (null != am) {
                is = am.open(fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The log line is written on both the true path and the false path, after the finally
        // block.
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName);
        return result;
    }

    /**
     * Reads a whole file as text in a decoded fixed charset through readStreamAsString. Null or ""
     * paths and missing files return null, as do read failures, so null means "no text".
     */
    public static String readTextFileOrNull(String filePath) {
        long t1 = System.currentTimeMillis();
        String result = null;
        if (filePath == null || "".equals(filePath)) {
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            long t3 = System.currentTimeMillis() - t1;
            if (t3 > 1715829046706L) {
                System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            result = readStreamAsString(inputStream,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Thin timed wrapper around readTextFromExternalStorage. It returns "" when the file is
     * missing or unreadable.
     */
    public static String readFromExternalStorage(Context context, String fileName) {
        long t1 = System.currentTimeMillis();
        String ret = readTextFromExternalStorage(context, fileName);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Reads a raw resource as a short trimmed string in the platform default charset. It makes one
     * read of at most 128 bytes, so longer content is cut off. For example, the bytes " abc \n"
     * give "abc". A null context, an empty resource or any Throwable gives null.
     */
    public static String readRawResourceText(Context context, int id) {
        long t1 = System.currentTimeMillis();
        String version = null;

        if (context == null) {
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        InputStream propertiesStream = null;
        try {
            propertiesStream = context.getResources()
                    .openRawResource(id);
            if (propertiesStream != null) {
                byte[] bytes = new byte[128];
                int count = propertiesStream.read(bytes);
                if (count > 0) {
                    version = (new String(bytes, 0, count)).trim();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (propertiesStream != null) {
                    propertiesStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return version;
    }

    public static String getExternalStoragePath() {
        long t1 = System.currentTimeMillis();
        String path = Environment.getExternalStorageDirectory().getPath();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Sums file lengths under dir. A single file gives its length, and null or missing paths give
     * 0. For example, a directory holding files of 100 and 200 bytes and a subdirectory with a
     * 50-byte file gives 350.
     */
    public static long calculateSize(File dir, FilenameFilter filter) {
        long t1 = System.currentTimeMillis();
        if (dir == null || !dir.exists()) {
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }

        long size = 0;
        if (!dir.isDirectory()) {
            size = dir.length();
        } else {
            // The filter applies only to this top-level listing. listFiles returns null on an I/O
            // error, and that directory then adds 0.
            File[] subFiles = dir.listFiles(filter);

            if (subFiles != null) {
                for (File temp : subFiles) {
                    // 子项不再使用过滤器
                    size += getFileSize(temp);
                }
            }
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Returns the part after the last dot only when the dot is neither absent nor the final
     * character. Otherwise the name is returned as it is. For example, "archive.zip" gives "zip",
     * "file." gives "file.", "noext" gives "noext", and null gives null.
     */
    public static String getExtensionOrSelf(String name) {
        long t1 = System.currentTimeMillis();
        if (name != null && name.length() > 0) {
            int lastIndexOfDot = name.lastIndexOf('.');
            if (lastIndexOfDot > -1 && lastIndexOfDot < name.length() - 1) {
                String ret = name.substring(lastIndexOfDot + 1);
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1715829046706L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Replaces the named file's content under the external folder. It goes through
     * writeTextToExternal with append set to false, and the empty suffix is never used in that
     * mode.
     */
    public static boolean overwriteTextToExternal(Context context,
                                                  String fileName, String content) {
        long t1 = System.currentTimeMillis();
        boolean ret = writeTextToExternal(context, fileName, content, false,
                "");
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes text to the MediaStore item for fileName, resolved or created by getOrCreateMediaUri.
     * It returns true after the bytes are written, and false when no URI could be obtained or an
     * IOException occurs.
     */
    private static boolean writeToMediaStore(Context context, String fileName,
                                             String content, boolean append, String suffix) {
        long t1 = System.currentTimeMillis();
        Uri targetFileUri = getOrCreateMediaUri(context, fileName);
        if (targetFileUri == null) {
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The debug line queries the item's row through queryColumnValue only when debug logging
        // is enabled, which avoids the extra query otherwise.
        if (DebugLog3.isEnabled()) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + queryColumnValue(context, targetFileUri)
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + targetFileUri.toString());
        }

        OutputStream outputStream = null;
        FileChannel outputChannel = null;
        try {
            // Different decoded open modes are used for append and overwrite when the output
            // stream is requested.
            if (append) {
                outputStream = context.getContentResolver()
                        .openOutputStream(targetFileUri,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                outputStream = context.getContentResolver()
                        .openOutputStream(targetFileUri,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            String text = append ? content + suffix : content;
            if (outputStream != null) {
                // The channel is taken from the returned stream, so the resolver must hand back a
                // FileOutputStream.
                outputChannel = ((FileOutputStream) outputStream).getChannel();
                if (!append) {
                    // In overwrite mode the channel is cut to zero length first, so shorter new
                    // text leaves no tail of the old bytes.
                    outputChannel.truncate(0);
                }
                // Text is encoded with the platform default charset before it is written through
                // the channel.
                ByteBuffer byteBuffer = ByteBuffer.wrap(text.getBytes());
                outputChannel.write(byteBuffer);
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    outputChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1715829046706L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputChannel != null) {
                try {
                    outputChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    /**
     * Drops everything from the last dot onward. For example, "a.b.c" gives "a.b", ".hidden" gives
     * "", and "noext" or null is returned unchanged. The second bound always holds once a dot is
     * found.
     */
    public static String stripFileExtension(String fileName) {
        long t1 = System.currentTimeMillis();
        if (fileName != null && fileName.length() > 0) {
            int lastIndexOfDot = fileName.lastIndexOf('.');
            if (lastIndexOfDot > -1 && lastIndexOfDot < fileName.length()) {
                String ret = fileName.substring(0, lastIndexOfDot);
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1715829046706L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileName;
    }

    /**
     * Copies the bytes of one file to another path. A missing source does nothing. Missing
     * destination parents are created along with the file, and copy errors are silently ignored.
     */
    public static void copyFileContent(String from, String to) {
        long t1 = System.currentTimeMillis();
        File oldfile = new File(from);
        if (!oldfile.exists()) {
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        File newFile = new File(to);
        if (!newFile.exists()) {
            // Parent directories of the destination are created before createNewFile. A failure to
            // create the file ends the method before any copy starts.
            newFile.getParentFile().mkdirs();
            try {
                newFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1715829046706L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(oldfile);
            out = new FileOutputStream(newFile);
            byte[] buffer = new byte[4096];
            int length;
            // The loop stops when read returns 0 or less. For a non-empty buffer that happens only
            // at EOF (-1).
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (Exception e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (Exception e) {
                }
            }
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends content to path through writeTextFile with append set to true, creating parents and
     * the file if needed.
     */
    public static void appendTextFile(String path, String content) {
        long t1 = System.currentTimeMillis();
        writeTextFile(path, content, true);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Combines two bytes big-endian into an int. bar[0] keeps its sign and bar[1] is masked to
     * 0..255. For example, {0x1f, (byte) 0x8b} gives 8075, and {(byte) 0xff, 0x01} gives -256 + 1
     * = -255.
     */
    public static int readBigEndianShort(byte[] bar) {
        long t1 = System.currentTimeMillis();
        int result = (bar[0] << 8) + (bar[1] & 0xFF);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Formats a millisecond timestamp with the user's locale date format and time format from the
     * context, joined by a single space.
     */
    public static String formatDateTime(Context context, long timestamp) {
        long t1 = System.currentTimeMillis();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(timestamp);
        String sizeStr = dateFormat.format(date) + " " + timeFormat.format(date);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sizeStr;
    }

    /**
     * Scales a byte count to the largest unit of 1024 it reaches and formats it with a decoded
     * pattern for that unit. The MB and KB branches switch patterns when the scaled value is above
     * 100.
     */
    public static String formatFileSize(long fileS) {
        long t1 = System.currentTimeMillis();
        String fileSizeString = "";
        // The products are computed in int and fit, because 1024³ = 1,073,741,824 is below
        // Integer.MAX_VALUE.
        long gigaByte = 1024 * 1024 * 1024;
        long megaByte = 1024 * 1024;
        long kiloByte = 1024;
        // For example, 1536 bytes fails the GB and MB tests and reaches the KB branch with 1.5,
        // which takes the second pattern. 157,286,400 bytes takes the MB branch with 150.0, which
        // is above 100, so the first pattern is used.
        if (fileS >= gigaByte) {
            fileSizeString = String.format(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), (float) fileS
                            / gigaByte);
        } else if (fileS >= megaByte) {
            float result1 = (float) fileS / megaByte;
            String format = result1 > 100 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            fileSizeString = String.format(format, result1);
        } else if (fileS >= kiloByte) {
            float result1 = (float) fileS / kiloByte;
            String format = result1 > 100 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            fileSizeString = String.format(format, result1);
        } else {
            fileSizeString = String.format(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), fileS);
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileSizeString;
    }

    /**
     * Writes bytes to a fresh file at writeFilePath after prepareFile has deleted any old file and
     * created the parent directories. It returns true only if the write and close completed.
     */
    public static boolean writeBytesToFile(byte[] bytes, String writeFilePath) {
        long t1 = System.currentTimeMillis();
        boolean result = false;
        try {
            File file = prepareFile(writeFilePath, false);
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bytes);
            fos.flush();
            fos.close();
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the text after the last '/', or "" when there is none. For example, "dir/sub/x.txt"
     * gives "x.txt", but a bare "x.txt" gives "".
     */
    public static String getFileName(String fullName) {
        long t1 = System.currentTimeMillis();
        String name;
        int dotIndex = fullName.lastIndexOf('/');
        if (dotIndex != -1) {
            name = fullName.substring(dotIndex + 1);
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Reads the MediaStore item for fileName as text in the platform default charset, adding "\n"
     * after each line. If the item does not exist, getOrCreateMediaUri inserts it, so reading a
     * missing name creates an empty entry. The result is "" when no URI is available or the read
     * fails.
     */
    private static String readTextFromMediaStore(Context context, String fileName) {
        long t1 = System.currentTimeMillis();
        Uri targetFileUri = getOrCreateMediaUri(context, fileName);
        if (targetFileUri == null) {
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        if (DebugLog3.isEnabled()) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + queryColumnValue(context, targetFileUri)
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + targetFileUri.toString());
        }
        String content = "";
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(
                    targetFileUri);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    inputStream));
            StringBuilder builder = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append("\n");
            }
            content = builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return content;
    }

    /**
     * Extracts every file entry of the archive under decompressDir, creating directories as
     * needed. Errors opening the archive or writing files propagate to the caller.
     */
    public static void unzipFile(String archive, String decompressDir)
            throws Exception {
        long t1 = System.currentTimeMillis();
        BufferedInputStream bi;
        ZipFile zf = new ZipFile(archive);
        File baseDir = new File(decompressDir + File.separator);
        Enumeration<?> e = zf.entries();
        while (e.hasMoreElements()) {
            ZipEntry ze2 = (ZipEntry) e.nextElement();

            String entryName = ze2.getName();
            // Entries with an empty name are skipped.
            if (TextUtils.isEmpty(entryName)) {
                continue;
            }
            // Entries whose name contains a decoded marker substring are skipped before any path
            // is built.
            if (entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            String path = decompressDir + File.separator + entryName;
            // An entry whose resolved path lands outside decompressDir is skipped, so relative
            // parts such as "../" cannot place files elsewhere.
            if (!isInsideDir(baseDir, new File(path))) {
                continue;
            }
            if (ze2.isDirectory()) {
                File decompressDirFile = new File(path);
                if (!decompressDirFile.exists()) {
                    decompressDirFile.mkdirs();
                }
            } else {
                // The entry's parent directory is taken from the last File.separator in the joined
                // path and created if absent, because archives do not always list directory
                // entries before their files.
                String fileDir = path.substring(0, path.lastIndexOf(File.separator));
                File fileDirFile = new File(fileDir);
                if (!fileDirFile.exists()) {
                    fileDirFile.mkdirs();
                }
                BufferedOutputStream bos = new BufferedOutputStream(
                        new FileOutputStream(decompressDir + File.separator + entryName));
                bi = new BufferedInputStream(zf.getInputStream(ze2));
                byte[] readContent = new byte[1024];
                int readCount = bi.read(readContent);
                while (readCount != -1) {
                    bos.write(readContent, 0, readCount);
                    readCount = bi.read(readContent);
                }
                bos.close();
            }

        }
        // The ZipFile is closed only after the loop completes normally.
        zf.close();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares canonical paths so that "..", "." and symlinks are resolved before the check. A
     * separator is appended to the base first so that sibling prefixes do not match. For example,
     * with base /data/out, /data/out/../x becomes /data/x and fails, and /data/output/x fails
     * because it does not start with "/data/out/".
     */
    private static boolean isInsideDir(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (targetPath.equals(basePath)) {
            return true;
        }
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return targetPath.startsWith(basePath);
    }

    /**
     * Returns everything before the last '/', or "" when there is none. For example, "/a/b.txt"
     * gives "/a", "/x" gives "", and "x" gives "".
     */
    public static String getParentPath(String filePath) {
        long t1 = System.currentTimeMillis();
        int dotIndex = filePath.lastIndexOf('/');
        if (dotIndex != -1) {
            String path = filePath.substring(0, dotIndex);
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Creates filePath and any missing parents. The boolean from mkdirs is ignored, so the caller
     * cannot tell whether the directory now exists.
     */
    public static void createDirectory(String filePath) {
        long t1 = System.currentTimeMillis();
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns everything before the last dot, or "" when there is no dot. For example, "x.tar.gz"
     * gives "x.tar", while "README" gives "" rather than the name itself.
     */
    public static String getFileBaseName(String fullName) {
        long t1 = System.currentTimeMillis();
        String name;
        int dotIndex = fullName.lastIndexOf('.');
        if (dotIndex != -1) {
            name = fullName.substring(0, dotIndex);
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Reads the whole named file from the fixed folder under the external storage root, using the
     * same path layout as writeToExternalStorage, and decodes it as UTF-8. It returns "" when the
     * file cannot be read or an IOException occurs.
     */
    public static String readTextFromExternalStorage(Context context,
                                                     String fileName) {
        long t1 = System.currentTimeMillis();
        String path = Environment.getExternalStorageDirectory().getPath();
        String sep = pathSeparator;
        path = path + sep
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sep + fileName;
        FileInputStream stream = null;
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            // Missing parent directories are created even though this method only reads.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            if (file.canRead()) {
                stream = new FileInputStream(file);
                // The buffer is sized from the file length and filled with a single read call.
                // This assumes the file is smaller than 2 GB, because the length is cast to int.
                byte[] buf = new byte[(int) file.length()];
                stream.read(buf);
                String content = new String(buf, StandardCharsets.UTF_8);
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + path
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + content);
                return content;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return "";
    }

    /**
     * Reads a file into a byte array sized from its length, using one read call. The result is
     * null when the file cannot be opened or any exception occurs. Closing fis closes the
     * underlying file.
     */
    public static byte[] readFileBytes(String readFilePath) {
        long t1 = System.currentTimeMillis();
        byte[] bytes = null;
        try {
            File file = new File(readFilePath);
            FileInputStream fis = new FileInputStream(file);
            DataInputStream dis = new DataInputStream(fis);
            BufferedInputStream filebuf = new BufferedInputStream(dis);

            bytes = new byte[(int) file.length()];
            filebuf.read(bytes);
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bytes;
    }

    /**
     * Makes sure an empty or existing file is ready at path and returns its File object. When
     * append is false, an existing file is deleted so it will be recreated empty. The returned
     * File is not a guarantee that creation succeeded.
     */
    public static File prepareFile(String path, boolean append) {
        long t1 = System.currentTimeMillis();
        File file = new File(path);
        if (!append) {
            if (file.exists()) {
                file.delete();
            } else {
                // The decoded-suffix sibling (path plus suffix) is deleted only when the main file
                // did not exist.
                File suffixedFile = new File(path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (suffixedFile.exists()) {
                    suffixedFile.delete();
                }
            }
        }
        // After the possible deletion the file is recreated together with any missing parents.
        // Failures are only printed.
        if (!file.exists()) {
            try {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Lists the absolute paths of the regular files directly inside path, without recursing into
     * subdirectories. A path that is missing or not a directory returns null rather than an empty
     * list, so callers must tell the two apart.
     */
    public static ArrayList<String> listFilePaths(String path) {
        long t1 = System.currentTimeMillis();
        ArrayList<String> filePaths = new ArrayList<String>();
        try {
            File dir = new File(path);
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        filePaths.add(files[i].getAbsolutePath());
                    }
                }
            } else {
                filePaths = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePaths;
    }

    /**
     * Returns whether the current external storage state equals a decoded expected value. equals
     * is called on the decoded string, so a null state returns false instead of throwing.
     */
    public static boolean hasExpectedExternalStorageState() {
        long t1 = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(
                Environment.getExternalStorageState());
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces file with the full content of inputStream and returns true if no IOException
     * occurred. The stream is not closed here, so the caller keeps ownership of it.
     */
    public static boolean writeStreamToFile(InputStream inputStream, File file) {
        long t1 = System.currentTimeMillis();
        try {
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[4096];
                int read;
                // The loop continues while read returns 0 or more and ends at -1. With a 4096-byte
                // buffer, 0 is not expected from a blocking stream.
                while ((read = inputStream.read(buffer)) >= 0) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.flush();
                try {
                    // The file descriptor is synced so the bytes reach storage before the method
                    // reports success. A failed sync is ignored and still counts as success.
                    out.getFD().sync();
                } catch (IOException e) {
                }
                out.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046706L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Appends content to path through writeTextFile inside a Runnable passed to the worker
     * executor, so any result or error never reaches this caller.
     */
    public static void writeTextFileAsync(final String path, final String content) {
        long t1 = System.currentTimeMillis();
        TaskExecutor4.getInstance().executeOnWorker(new Runnable() {

            @Override
            public void run() {
                long t1 = System.currentTimeMillis();
                writeTextFile(path, content, true);
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1715829046705L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1715829046706L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queries the given content URI and returns one decoded column from its first row, or null
     * when there are no rows. Query errors propagate, and the cursor is closed in finally on every
     * path.
     */
    private static String queryColumnValue(Context context, Uri uri) {
        long t1 = System.currentTimeMillis();
        Cursor cursor = null;
        String result = null;
        try {
            String[] projection = new String[]{};

            cursor = context.getContentResolver().query(uri, projection, null,
                    null, null);

            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));

            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1715829046707L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Plain holder filled by getStorageInfo with total and available bytes, both computed as block
     * count times block size.
     */
    public static class StorageInfo {
        public long totalBytes;
        public long availableBytes;
    }
}
