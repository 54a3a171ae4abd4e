/*
 * Opens a cached response body kept as two files named by the MD5 hex of a key: a header file
 * ending ".0" and a data file ending ".1". The header file is scanned line by line for a
 * Content-Encoding line that mentions gzip. The data file is then returned as is, or wrapped by
 * Okio in a gzip-decompressing stream. The caller owns the returned stream and must close it.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.BufferedSource;
import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

/**
 * 缓存流读取器
 *
 */


public class CacheStreamReader {
    /**
     * 数据经gzip压缩
     */
    private static final int FLAG_GZIP = 1;
    /**
     * 数据未压缩
     */
    private static final int FLAG_PLAIN = 0;

    /**
     * 打开缓存流
     *
     * @param dir 缓存目录
     * @param username 缓存键，以其MD5作为文件名；为空时返回null
     * @return 缓存数据流，缓存不存在或读取失败时返回null
     */
    public static InputStream openCachedStream(File dir, String username) {
        if (TextUtils.isEmpty(username)) return null;
        // The MD5 of the key's UTF-8 bytes, as hex, gives a fixed 32-character file stem, so the
        // same key always maps to the same pair of files.
        String md5 = ByteString.encodeUtf8(username.toString()).md5().hex();
        // ".0"为头信息文件，".1"为数据文件
        File file = new File(dir.getAbsolutePath(), md5 + ".0");
        File data = new File(dir.getAbsolutePath(), md5 + ".1");
        // If either file is missing, the method returns null instead of throwing.
        if (!file.exists() || !data.exists()) return null;
        java.io.InputStream stream = null;
        int compressionType = FLAG_PLAIN;
        try {
            BufferedReader r = new BufferedReader(new FileReader(file), 1024);
            String line = null;
            while ((line = r.readLine()) != null) {
                // Matching is by substring: a line "Content-Encoding: gzip" switches to gzip and
                // ends the scan, while a Content-Encoding line without gzip leaves plain and keeps
                // reading.
                if (line.contains("Content-Encoding")) {
                    if (line.contains("gzip")) {
                        compressionType = FLAG_GZIP;
                        break;
                    }
                }
            }
            r.close();
            stream = new FileInputStream(data);
            if (compressionType == FLAG_PLAIN) {
                return stream;
            } else {
                Source source = Okio.source(stream);
                GzipSource gzipSource = new GzipSource(source);
                BufferedSource buffer = Okio.buffer(gzipSource);
                // Reads decompress on the fly, and closing this stream closes the file stream
                // beneath the Okio chain.
                stream = buffer.inputStream();
                return stream;
            }
        } catch (Exception e) {
            // Any read or decode failure ends in the null return below.
            e.printStackTrace();
        }
        return null;
    }
}
