package cn.tongdun.mobrisk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Stand-in for the Tongdun device-fingerprint SDK: after initWithOptions, the black box is a token
 * made on the device from the partner code, the Android id and the build (SHA-256, Base64). The
 * real SDK's collection and its server are not rebuilt.
 */
public final class TDRisk {

    public static final String COUNTRY_CN = "cn";

    private static volatile Context appContext;
    private static volatile Builder options;

    private TDRisk() {
    }

    public static void initWithOptions(Context context, Builder builder) {
        appContext = context.getApplicationContext();
        options = builder;
    }

    /** The black box, or "" before initWithOptions. */
    public static String getBlackBox() {
        Context context = appContext;
        if (context == null) {
            return "";
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String source = options.partnerCode + '|' + options.appKey + '|' + androidId + '|' + Build.FINGERPRINT;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static void getBlackBox(TDRiskCallback callback) {
        new Thread(() -> callback.onEvent(getBlackBox())).start();
    }

    public static final class Builder {
        private String partnerCode;
        private String appKey;
        private String country;

        public Builder partnerCode(String value) {
            partnerCode = value;
            return this;
        }

        public Builder appKey(String value) {
            appKey = value;
            return this;
        }

        public Builder country(String value) {
            country = value;
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }
}
