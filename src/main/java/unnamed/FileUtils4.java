/*
 * Finds the ZIP end-of-central-directory record to get the central directory's offset. It then
 * checks the 24-byte footer that ends the signing block just before that offset. Finally it walks
 * the block's length-prefixed id-value pairs until one carries the wanted id. A size or magic
 * mismatch, a corrupt pair or a read failure ends in null, and every multi-byte field is read
 * little-endian through read.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** Reads an id-value pair from an APK's signing block (APK Signature Scheme v2), where channel data is kept. */
public final class FileUtils4 {

    private static final long BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private FileUtils4() {
    }

    /** The UTF-8 value stored under blockId, or null when the APK has no such pair. */
    public static String readText(File apk, int blockId) {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long centralDirOffset = findCentralDirOffset(file);
            // An offset below 32, including the -1 of a missing record, leaves no room for the
            // 8-byte leading size field plus the 24-byte footer.
            if (centralDirOffset < 32) {
                return null;
            }
            ByteBuffer footer = read(file, centralDirOffset - 24, 24);
            long size = footer.getLong();
            if (footer.getLong() != BLOCK_MAGIC_LO || footer.getLong() != BLOCK_MAGIC_HI
                    || size < 24 || size > centralDirOffset - 8) {
                return null;
            }
            // The footer's size counts everything after the leading size field. The pairs
            // therefore start size bytes before the central directory and span size minus the
            // 24-byte footer; e.g. size 100 at offset 5000 reads 76 bytes from 4900.
            ByteBuffer pairs = read(file, centralDirOffset - size, (int) (size - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                // A pair's length covers its 4-byte id plus the value, so a length under 4 or
                // beyond what is left means a corrupt block.
                if (length < 4 || length > pairs.remaining()) {
                    return null;
                }
                int id = pairs.getInt();
                if (id == blockId) {
                    byte[] value = new byte[(int) length - 4];
                    pairs.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                pairs.position(pairs.position() + (int) length - 4);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The central directory's offset, read from the end-of-central-directory record. */
    private static long findCentralDirOffset(RandomAccessFile file) throws IOException {
        long length = file.length();
        // The record is at least 22 bytes and may be followed by a comment of up to 0xffff bytes,
        // so the signature is searched backwards within that tail. A file under 22 bytes gets no
        // search and -1.
        int scan = (int) Math.min(length, 22 + 0xffff);
        ByteBuffer tail = read(file, length - scan, scan);
        for (int i = scan - 22; i >= 0; i--) {
            if (tail.getInt(i) == 0x06054b50) {
                return tail.getInt(i + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
