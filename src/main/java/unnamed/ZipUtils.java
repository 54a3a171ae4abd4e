/*
 * Converts strings to compressed bytes and back through two pairs of helpers. zipString and
 * unzipToString wrap the text in a single-entry zip archive and read back the first entry. deflate
 * and inflate use Deflater and Inflater directly, with nowrap choosing headerless streams. Every
 * encode and decode uses the shared charset field, so both halves of a pair must agree on it. Null
 * or empty input, and most failures, return null after printing the stack trace.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Every getBytes and toString in this class uses this charset, so changing it breaks reading
     * data written with the old value.
     */
    public final static String charset = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 压缩字符串
     */
    public static byte[] zipString(String content) {
        // A null or empty string gives null, not an empty archive.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        ZipOutputStream zipOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            zipOutputStream = new ZipOutputStream(byteArrayOutputStream);
            // The entry name is fixed; unzipToString ignores entry names and reads whatever entry
            // comes first.
            zipOutputStream.putNextEntry(new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{})));
            zipOutputStream.write(content.getBytes(charset));
            zipOutputStream.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (zipOutputStream != null) {
                    zipOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // the zip stream is closed first so the archive is complete
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * 解压缩
     */
    public static String unzipToString(byte[] bytesToDecompress) {
        if (bytesToDecompress == null) {
            return null;
        }
        ByteArrayInputStream byteArrayInputStream = null;
        ZipInputStream zipInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        String jsonString = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayInputStream = new ByteArrayInputStream(bytesToDecompress);
            zipInputStream = new ZipInputStream(byteArrayInputStream);

            // Positions the stream at the first entry only; any later entries are never read.
            zipInputStream.getNextEntry();
            byte[] buffer = new byte[1024];
            int offset;
            // Copies the entry in 1024-byte chunks until read returns -1 at the end of the entry.
            while ((offset = zipInputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, offset);
            }

            jsonString = byteArrayOutputStream.toString(charset);
        } catch (IOException e) {
            // On an IOException jsonString stays null, so the caller receives null.
            e.printStackTrace();
        } finally {
            try {
                if (zipInputStream != null) {
                    zipInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (byteArrayInputStream != null) {
                    byteArrayInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return jsonString;
    }

    /**
     * 压缩算法 根据压缩级别compression和nowrap进行压缩 返回压缩后的byte[]
     */
    public static byte[] deflate(String body, int compression, boolean nowrap) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }

        byte[] input;
        try {
            input = body.getBytes(charset);
        } catch (IOException io) {
            io.printStackTrace();
            return null;
        }
        // The buffer holds input length plus 10 plus a quarter of the length rounded up; for 100
        // input bytes that is 100 + 10 + 25 = 135. A single deflate call writes into it, so the
        // result holds at most this many bytes.
        byte[] output = new byte[input.length + 10 + (new Double(Math.ceil(((float) input.length) * 0.25f))).intValue()];
        // compression is the Deflater level. nowrap true omits the zlib header and checksum, so
        // inflate must be called with the same nowrap value.
        Deflater compresser = new Deflater(compression, nowrap);
        compresser.setInput(input);
        compresser.finish();
        int resultLen = compresser.deflate(output);
        // end releases the Deflater's native memory, and copyOf trims the array to the resultLen
        // bytes actually written.
        compresser.end();
        return Arrays.copyOf(output, resultLen);
    }

    /**
     * 解压方法，根据nowrap进行解压 返回String
     */
    public static String inflate(byte[] input, int compression, boolean nowrap) {

        if (input == null) {
            return null;
        }

        try {
            Inflater decompresser = new Inflater(nowrap);
            decompresser.setInput(input);

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Output is drained through this fixed-size buffer into out, so results of any length
            // are collected across loop passes.
            byte[] result = new byte[2955];
            while (!decompresser.finished()) {
                int resultLen = decompresser.inflate(result);
                // Zero output while more input or a dictionary is needed means the stream cannot
                // progress, since no more input or dictionary is ever supplied; breaking avoids an
                // endless loop and returns the text inflated so far.
                if (resultLen == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    break;
                }
                out.write(result, 0, resultLen);
            }
            decompresser.end();
            return out.toString(charset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
