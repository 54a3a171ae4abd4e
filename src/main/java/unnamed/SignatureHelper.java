/*
 * Signs a request JSONObject in place by adding two fields: an encoded key built from
 * SdkHost.getModel() and cached for later calls, and an uppercase hex HMAC of a payload taken from
 * the request's own fields, keyed by SdkHost.getOsVersion(). signRequest drives the flow. It calls
 * getCachedKey, then computeSignature, which chains getSourceToken, buildSignPayload and
 * hmacHexDigest. Both fields are written only when both values are non-empty, so an empty key or
 * signature leaves the object without either field. Each method times itself and prints the
 * elapsed milliseconds only when they exceed its large constant threshold.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureHelper {
    /**
     * Set by getCachedKey after a non-empty model string encodes successfully; while it is null,
     * each call recomputes it.
     */
    private static volatile String cachedKey;

    /**
     * JSON field name that receives the cached encoded key.
     */
    private static final String tokenKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * JSON field name that receives the HMAC hex signature.
     */
    private static final String signatureKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Algorithm name passed to both SecretKeySpec and Mac.getInstance, so the key and the MAC
     * agree on it.
     */
    private static final String hmacAlgorithm = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Charset used to turn both the secret and the message into bytes for the HMAC.
     */
    private static final String charsetName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * The OS version string from SdkHost serves as the HMAC secret; an empty result makes
     * computeSignature skip signing.
     */
    private static String getSourceToken() {
        long sub = System.currentTimeMillis();
        String token = ServiceLocator.get(SdkHost.class).getOsVersion();

        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * A JSONException from put is printed and swallowed, so callers cannot tell from this method
     * whether signing happened.
     */
    public static void signRequest(JSONObject jsonObject) {
        long sub = System.currentTimeMillis();
        String encryptedKey = getCachedKey();
        String sign = computeSignature(jsonObject);
        try {
            if (!TextUtils.isEmpty(encryptedKey) && !TextUtils.isEmpty(sign)) {
                jsonObject.put(tokenKey, encryptedKey);
                jsonObject.put(signatureKey, sign);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The device model string from SdkHost is the raw value that getCachedKey encodes and caches.
     */
    private static String getEncryptedKey() {
        long sub = System.currentTimeMillis();
        String encryptedKey = ServiceLocator.get(SdkHost.class).getModel();

        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encryptedKey;
    }

    /**
     * Returns the HMAC of message under secretkey as a hex string, two characters per MAC byte;
     * exceptions from an unknown algorithm, an unsupported charset or a bad key propagate to
     * computeSignature.
     */
    private static String hmacHexDigest(String secretkey, String message) throws Exception {
        long sub = System.currentTimeMillis();
        SecretKeySpec signingKey = new SecretKeySpec(secretkey.getBytes(charsetName), hmacAlgorithm);
        Mac mac = Mac.getInstance(hmacAlgorithm);
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(message.getBytes(charsetName));
        StringBuilder sb = new StringBuilder();
        // Example: byte 0x0A becomes 0x10A, hex "10a", substring "0a"; the forced 0x100 bit keeps
        // the leading zero that toHexString alone would drop.
        for (byte b : rawHmac) {
            // each byte is appended as two hex digits
            sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
        }
        // Uppercasing turns "0a" into "0A", so the signature uses only digits and A to F.
        String out = sb.toString().toUpperCase();

        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    /**
     * Builds the string to sign: fixed separators interleaved with one string field, the content
     * value and a long field, in that order. A missing string field contributes an empty string
     * and a missing long field contributes 0.
     */
    private static String buildSignPayload(JSONObject json) {
        long sub = System.currentTimeMillis();
        String content = json.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Falls back to a second field only when the first is empty and the second exists. That
        // value is decoded with StringCodec.decodeText, and if decoding throws, the raw undecoded
        // text is signed instead.
        if (TextUtils.isEmpty(content) && json.has(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            content = json.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            try {
                content = StringCodec.decodeText(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        StringBuilder payload = new StringBuilder();
        payload.append(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .append(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(content)
                .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .append(json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}))
                );

        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return payload.toString();
    }

    /**
     * Lazily encodes the model string with StringCodec.encodeText; an empty model or an encoding
     * failure leaves cachedKey null, so the next call tries again.
     */
    private static String getCachedKey() {
        long sub = System.currentTimeMillis();
        if (cachedKey == null) {
            synchronized (SignatureHelper.class) {
                String key = getEncryptedKey();
                try {
                    cachedKey = !TextUtils.isEmpty(key) ? StringCodec.encodeText(key) : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        String result = cachedKey;
        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null when the OS version token is empty or the HMAC throws, and signRequest then
     * adds neither field.
     */
    private static String computeSignature(JSONObject json) {
        long sub = System.currentTimeMillis();
        String token = getSourceToken();
        // Checking here also keeps an empty secret away from SecretKeySpec, which rejects empty
        // keys.
        if (TextUtils.isEmpty(token)) {
            long elapsed = System.currentTimeMillis() - sub;
            if (elapsed > 1715829046693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String payload = buildSignPayload(json);
        String sign = null;
        try {
            sign = hmacHexDigest(token, payload);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sign;
    }
}
