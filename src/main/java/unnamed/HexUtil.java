/*
 * Formats one byte as two digits from a 16-entry digit table, left-padded with '0' up to a
 * requested length.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class HexUtil {
    /**
     * Lookup table indexed by a 4-bit value from 0 to 15.
     */
    public static final byte[] HEX_DIGITS = new byte[]{
            48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102
    };

    public static String toHex(byte value, int length) {
        byte[] bytes = new byte[2];
        // Masking with 255 removes sign extension, so a byte of -1 gives index 15 for both the
        // high and the low digit.
        bytes[0] = HEX_DIGITS[(value & 255) >>> 4];
        bytes[1] = HEX_DIGITS[value & 15];
        try {
            String hex = new String(bytes, "ASCII");
            StringBuilder sb = new StringBuilder();
            // Lengths of 2 or less add no padding; a length of 4 adds two leading zeros.
            if (hex.length() < length) {
                for (int j = length - hex.length(); j > 0; j--) {
                    sb.append('0');
                }
            }
            sb.append(hex);
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            // ASCII is a charset every Java platform must support, so this path is wrapped rather
            // than declared.
            throw new IllegalStateException(e);
        }
    }
}
