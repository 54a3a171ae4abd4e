package com.talratra.guang.convert;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

/**
 * Stand-in for the SDK's native codec (libconvert): the real one encrypts and signs the request
 * bodies with keys held in native code. Here every codec is Base64 over UTF-8 and a signature is the
 * SHA-256 hex of the text, so the loopback server (stubs/localserver) reads and writes the same
 * wire form with this class.
 */
public final class Convert {

    private Convert() {
    }

    public static String encode(String text) {
        return text == null ? null : Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String encode(JSONObject json) {
        return encode(json.toString());
    }

    public static String encodeFast(JSONObject json) {
        return encode(json.toString());
    }

    public static String encrypt(String text) {
        return encode(text);
    }

    public static String encrypt(JSONObject json) {
        return encode(json.toString());
    }

    /** @return the decoded text, or null when the text is not in this codec's form. */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new String(Base64.getDecoder().decode(text.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String decrypt(String text) {
        return decode(text);
    }

    public static String sign(JSONObject json) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(json.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String convertString(String text) {
        return encode(text);
    }

    public static String aEn1(String text) {
        return encode(text);
    }

    public static String aDe1(String text) {
        return decode(text);
    }
}
