/*
 * Lazily created singleton that encrypts and decrypts strings with a caller-supplied javax.crypto
 * transformation, algorithm, key and IV, and carries ciphertext as Base64. encrypt lets crypto
 * failures escape as exceptions, while decrypt catches them, sends the message and input to
 * SdkHost if one is registered, and returns null. Both return an empty string for null or empty
 * content before touching the key. Each method times its body and prints the cost if it passes a
 * fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加解密工具类
 *
 */
public class Encryptor {

    private Encryptor() {
    }

    private static Encryptor instance;

    /**
     * The instance is built on the first call and the same one is returned after that.
     */
    public static Encryptor getInstance() {
        long mLastMonitorTime = System.currentTimeMillis();

        if (instance == null) {
            instance = new Encryptor();
        }
        Encryptor result = instance;

        long mCostTime = System.currentTimeMillis() - mLastMonitorTime;

        if (mCostTime > 1715829046717L) {
            System.out.println(mCostTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));

        }
        return result;
    }

    /**
     * 加密
     */
    public String encrypt(String content, String key, String iv, String transformation, String algorithm)
        throws Exception {
        long mLastMonitorTime = System.currentTimeMillis();

        // TextUtils.isEmpty treats null and "" alike, so neither one reaches the cipher.
        if (TextUtils.isEmpty(content)) {
            long mCostTime = System.currentTimeMillis() - mLastMonitorTime;

            if (mCostTime > 1715829046717L) {
                System.out.println(mCostTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));

            }
            return "";
        }
        Cipher cipher = javax.crypto.Cipher.getInstance(transformation);
        // Key and IV bytes use the platform default charset, while content uses UTF-8; their
        // lengths must suit the algorithm (for AES, a 16-, 24- or 32-byte key and a 16-byte IV) or
        // init throws.
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);
        IvParameterSpec iv1 = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv1);
        String utf8 = StandardCharsets.UTF_8.name();
        byte[] encrypted = cipher.doFinal(content.getBytes(utf8));
        // NO_WRAP keeps the Base64 on one line, and decrypt's Base64.DEFAULT decoding accepts that
        // form.
        byte[] base64 = Base64.encode(encrypted, Base64.NO_WRAP);
        String result = new String(base64, utf8).trim();

        long mCostTime = System.currentTimeMillis() - mLastMonitorTime;

        if (mCostTime > 1715829046717L) {
            System.out.println(mCostTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));

        }
        return result;
    }

    public String decrypt(String content, String key, String iv, String transformation, String algorithm)
    throws Exception {
        long mLastMonitorTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(content)) {
            long mCostTime = System.currentTimeMillis() - mLastMonitorTime;

            if (mCostTime > 1715829046717L) {
                System.out.println(mCostTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));

            }
            return "";
        }

        String result;

        try {

            // Here the key bytes come from a decoded charset name rather than the default charset;
            // a round trip needs both methods to yield the same key bytes.
            byte[] keybytes =  key.getBytes(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
            SecretKeySpec keySpec = new SecretKeySpec(keybytes, algorithm);

            Cipher cipher = javax.crypto.Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));

            // Bad Base64, a wrong key or IV, and padding errors all throw here and land in the
            // catch.
            byte[] output = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            result = new String(output, StandardCharsets.UTF_8.name());

        } catch (Exception e) {

            // A report is sent only when an SdkHost is registered, and a JSONException while
            // building it is ignored.
            SdkHost mSdkConfig = ServiceLocator.get(SdkHost.class);

            if (mSdkConfig != null) {

                try {
                    JSONObject extendInfo = new JSONObject();
                    extendInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), e.getMessage());

                    extendInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), content);
                    mSdkConfig.reportStatistics(extendInfo);

                } catch (JSONException ignored) {

                }

            }

            long mCostTime = System.currentTimeMillis() - mLastMonitorTime;

            if (mCostTime > 1715829046717L) {
                System.out.println(mCostTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));

            }
            // Returning null on failure, against "" for empty input, lets callers tell the two
            // cases apart.
            return null;
        }
        long mCostTime = System.currentTimeMillis() - mLastMonitorTime;

        if (mCostTime > 1715829046717L) {
            System.out.println(mCostTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));

        }
        return result;
    }
}
