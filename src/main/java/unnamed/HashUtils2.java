/*
 * Hashes a string with MessageDigest and writes the digest as hex. hexDigest encodes the text with
 * the platform default charset, digests it and hands the bytes to toHex; hexDigestUpper fixes the
 * case to upper.
 */
package unnamed;

import java.security.MessageDigest;

public class HashUtils2 {
    public static String hexDigestUpper(String target) {
        return hexDigest(target, true);
    }

    public static String toHex(byte[] bytes, boolean uppercase) {
        StringBuffer md5str = new StringBuffer();
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            // Java bytes are signed, so -128..-1 are moved to 128..255; e.g. byte -2 becomes 254
            // and is written fe.
            if (digital < 0) {
                digital += 256;
            }
            // Pads single-digit values so each byte takes two characters: 10 becomes 0a.
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return uppercase ? md5str.toString().toUpperCase() : md5str.toString().toLowerCase();

    }

    public static String hexDigest(String target, boolean upper) {
        MessageDigest messageDigest;
        byte[] bytes;
        String str = "";
        try {
            messageDigest = MessageDigest.getInstance("");
            bytes = messageDigest.digest(target.getBytes());
            str = toHex(bytes, upper);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
