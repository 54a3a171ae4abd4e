/*
 * Checks a downloaded APK file against the update configuration inherited from CheckTask. It
 * hashes the file when a hash is configured and otherwise compares the archive's version code.
 * verify runs the check and deletes the file before rethrowing any failure. shouldSkip runs the
 * same check without deleting anything and returns true only when it passes. Both need the
 * inherited file and updateConfig to be set before they are called.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class ApkVerifier extends CheckTask {
    private void checkVersionCode() {
        // Parses the archive on disk rather than the installed app. If Android cannot parse it,
        // getPackageArchiveInfo returns null and the next line fails with a NullPointerException,
        // which verify and shouldSkip handle like any other mismatch.
        PackageInfo packageInfo = ActivityTracker3.getInstance().getAppContext().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 1);
        if (packageInfo.versionCode != updateConfig.getVersionCode()) {
            throw new IllegalStateException(String.format("The version code not matched between apk and update entity. apk is %s but update is %s", packageInfo.versionCode, updateConfig.getVersionCode()));
        }
    }

    private void checkMd5() throws Exception {
        String apkMd5 = computeMd5(file);
        // The case-insensitive comparison matters because toHexString produces uppercase hex while
        // the configured value may be lowercase.
        if (!updateConfig.getMd5().equalsIgnoreCase(apkMd5)) {
            throw new RuntimeException(String.format("The md5 not matched between apk and update entity. apk is %s but update is %s", apkMd5, updateConfig.getMd5()));
        }
    }

    /**
     * Streams the file through a MessageDigest in 8192-byte chunks, so large APKs are never held
     * in memory whole, and returns the digest as uppercase hex.
     */
    private String computeMd5(File file) throws IOException {
        InputStream is = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            is = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return toHexString(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }

    private void verifyApk() throws Exception {
        // A configured hash takes precedence; the version-code comparison is used only when the
        // hash is empty.
        if (!TextUtils.isEmpty(updateConfig.getMd5())) {
            checkMd5();
        } else {
            checkVersionCode();
        }
    }

    private String toHexString(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255; for example, byte
            // -1 becomes 255, which prints as "ff".
            int val = bytes[i];
            if (val < 0) {
                val += 256;
            }
            // Pads single-digit values so every byte takes exactly two characters; for example, 10
            // becomes "0a" instead of "a".
            if (val < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(val));
        }
        return sb.toString().toUpperCase();
    }

    @Override
    public void verify() throws Exception {
        try {
            verifyApk();
        } catch (Exception e) {
            // Deletes the rejected file before rethrowing, so a later run downloads again instead
            // of reusing a bad file.
            file.delete();
            throw e;
        }
    }

    @Override
    public boolean shouldSkip() {
        try {
            verifyApk();

        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
