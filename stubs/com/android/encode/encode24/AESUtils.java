package com.android.encode.encode24;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for the base library's native field cipher (libencode24), whose key lives in the native
 * library: encrypt gives the text's UTF-8 bytes in Base64, which the stand-in server can read back.
 */
public final class AESUtils {

    private AESUtils() {
    }

    public static String encrypt(String text) {
        return text == null ? null : Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
