/*
 * Computes message digests of strings and files and renders them as hexadecimal text. digestString
 * converts the digest through bytesToHex, which maps each byte through byteToHex and the
 * HEX_DIGITS table. digestFile formats its digest with BigInteger instead. Each public path times
 * itself and prints only when the elapsed milliseconds exceed a fixed threshold. The two digest
 * methods print failures and return null.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils3 {

    /**
     * Indexed by 0 to 15 in byteToHex, one hex digit per entry.
     */
    private static final String[] HEX_DIGITS = {};


    private static String byteToHex(byte b) {
        int n = b;
        long t1 = System.currentTimeMillis();
        String re;
        // Maps the signed byte to 0–255. For example, -1 becomes 255, giving d1 = 15 and d2 = 15,
        // while 0x3A gives d1 = 3 and d2 = 10.
        if (n < 0) {
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        re = HEX_DIGITS[d1] +
                HEX_DIGITS[d2];
        long t2 = System.currentTimeMillis();
        long spend = t2 - t1;
        // Prints only when the elapsed milliseconds exceed this threshold.
        if (spend > 1715829046712L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }


    public static String bytesToHex(byte[] b) {
        long t1 = System.currentTimeMillis();
        // Output is two characters per input byte, in input order.
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            buf.append(byteToHex(b[i]));
        }
        String re = buf.toString();
        long t2 = System.currentTimeMillis();
        long spend = t2 - t1;
        if (spend > 1715829046712L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }

    /**
     * 计算字符串的摘要
     *
     * @param src 源字符串
     */
    public static String digestString(String src) {
        long t1 = System.currentTimeMillis();
        String result = null;
        try {
            // A null src throws here and is caught, so the method returns null.
            result = new String(src);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on it.
            byte[] b = md.digest(result.getBytes());
            result = bytesToHex(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis();
        long spend = t2 - t1;
        if (spend > 1715829046712L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 计算文件的摘要
     *
     * @param start 源文件
     */
    public static String digestFile(File start) {
        long t1 = System.currentTimeMillis();
        String re = null;
        FileInputStream input = null;
        try {
            input = new FileInputStream(start);
            // Maps the whole file read-only, from offset 0 to its length at call time.
            MappedByteBuffer buffer = input.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, start.length());
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            md.update(buffer);
            byte[] digest = md.digest();
            // Signum 1 treats the digest as non-negative. The width digest.length * 2 keeps
            // leading zeros; for example, a 16-byte digest is formatted with "%032x".
            BigInteger bi = new BigInteger(1, digest);
            re = String.format("%0" + digest.length * 2 + "x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream even when mapping or hashing failed.
            if (null != input) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long t2 = System.currentTimeMillis();
        long spend = t2 - t1;
        if (spend > 1715829046712L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }

}
