/*
 * Encrypts and decrypts strings with a cipher whose algorithm and transformation names are
 * produced by StringDecoder. Both directions first bring the password and IV to exactly 16
 * characters through padKey. Encryption turns UTF-8 text into Base64 without line breaks, and
 * decryption takes that Base64 back to UTF-8 text. A round trip only works when the same password
 * and IV are passed to both methods.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherUtil {
    public static String decrypt(String content, String password, String iv) throws Exception {
        iv = padKey(iv);
        password = padKey(password);
        SecretKeySpec key = new SecretKeySpec(password.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv.getBytes()));
        byte[] b3 = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
        return new String(b3, StandardCharsets.UTF_8);
    }

    /**
     * 密钥一定要16个字节
     */
    private static String padKey(String str) {
        final int keySize = 16;
        String modStr = str;
        // fillSize is the length's distance from 16. For "abc" it is -13, so 13 copies of the
        // decoded fill string go in front; for a 20-character key it is 4, so the first 16
        // characters are kept.
        int fillSize = modStr.length() - keySize;
        if (fillSize < 0) {// 长度不够的，填充到长度为16
            StringBuilder pre = new StringBuilder("");
            for (int i = 0; i < -fillSize; i++) {
                pre.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            modStr = pre.append(modStr).toString();
        } else if (fillSize > 0) {// 长度超的，前16位
            modStr = modStr.substring(0, keySize);
        }
        return modStr;
    }

    public static String encrypt(String content, String password, String iv) throws Exception {
        iv = padKey(iv);
        password = padKey(password);
        SecretKeySpec key = new SecretKeySpec(password.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv.getBytes()));
        byte[] encryptedData = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 output on one line, and trim removes any surrounding whitespace
        // before the result is returned.
        return new String(Base64.encode(encryptedData, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }
}
