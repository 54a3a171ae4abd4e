/*
 * Converts text to and from a Base64 string, with a ByteTransformer step on the raw bytes in
 * between. encodeText turns the string into bytes in a charset named at run time, passes them
 * through transformBytes and Base64-encodes the result with Base64.DEFAULT. decodeText runs the
 * same steps in reverse order through restoreBytes. Each method times itself in a finally block.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils {

    public static byte[] transformBytes(byte[] raw) {
        // The finally block runs on both return and exception, so the elapsed check happens
        // whichever way the transform exits.
        long start = System.currentTimeMillis();
        try {
            // Passes a second argument of 1, while restoreBytes calls ByteTransformer.restore with
            // no such argument.
            return ByteTransformer.transform(raw, 1);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046739L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static byte[] restoreBytes(byte[] raw) {
        long start = System.currentTimeMillis();
        try {
            return ByteTransformer.restore(raw);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046739L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String encodeText(String origin) {
        long start = System.currentTimeMillis();
        try {
            // An unsupported charset name raises UnsupportedEncodingException, which is caught
            // below so the method falls through to return null; a null origin throws
            // NullPointerException, which is not caught.
            return Base64.encodeToString(transformBytes(origin.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}))), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046739L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    public static String decodeText(String origin) {
        long start = System.currentTimeMillis();
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, and that is not
            // caught here; only a charset failure leads to the null return.
            return new String(restoreBytes(Base64.decode(origin, Base64.DEFAULT)), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046739L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    public static void printSample(String[] args) {
        long start = System.currentTimeMillis();
        try {
            String sample = StringDecoder.decode(new byte[]{}, new byte[]{});
            // A null result from decodeText prints as "null".
            System.out.println(Base64Utils.decodeText(sample));
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046739L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
