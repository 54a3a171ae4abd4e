/*
 * Works out a numeric channel string for the app and caches it in the public static field.
 * getChannel returns the cached value when it is non-empty. Otherwise it asks ChannelInfo first.
 * If that yields nothing, it scans the installed APK's zip entries for a name with a decoded
 * prefix and keeps the second piece of that name only if it parses as an int. The scan result is
 * kept in apkEntryName, so later lookups reuse it instead of reopening the zip.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader {
    /**
     * Shared cached result. A null or empty value makes getChannel resolve again, so a failed
     * lookup is retried on every call, though without rescanning the APK.
     */
    public static String channel;

    /**
     * Null means no scan has run yet, and "" means a scan found no match.
     */
    private static String apkEntryName;

    private static final String entryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Synchronized so that scans do not interleave their writes to apkEntryName. sourceDir is the
     * installed APK's path, opened here as a zip.
     */
    private static synchronized void readApkEntry(final Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            try {
                zipFile = new ZipFile(sourceDir);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    String name = entry.getName();
                    // There is no break, so when several entries match, the last one in
                    // enumeration order wins.
                    if (name.startsWith(prefix)) {
                        apkEntryName = name;
                    }
                }
            } catch (IOException e) {
                // On an IOException the loop stops, and apkEntryName keeps whatever matched so
                // far, possibly still null.
                e.printStackTrace();
            }
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // This runs even after a failure, so getChannel can split without a null check, and ""
            // marks the scan as done.
            if (apkEntryName == null) {
                apkEntryName = "";
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046374L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getChannel(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        String absoluteChannel = null;
        String localChannel = null;
        if (!TextUtils.isEmpty(channel)) {
            localChannel = channel;
            absoluteChannel = localChannel;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046374L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return absoluteChannel;
        } else {
            // A non-empty value from ChannelInfo takes priority, and the APK scan is skipped.
            channel = ChannelInfo.getChannel(context);
            if (TextUtils.isEmpty(channel)) {
                // Fall back to the numeric second part of the matching APK entry name
                if (apkEntryName == null) {
                    readApkEntry(context);
                }
                // An empty name splits into one element, so parts.length is 1 and channel stays
                // "". For a second piece of "123" the channel becomes "123", while "abc" fails
                // parseInt and is reset to "".
                String[] parts = apkEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                channel = "";
                if (parts.length >= 2) {
                    channel = parts[1];
                }
                try {
                    // The parsed int is discarded, since the call only checks the format. "007"
                    // and "-5" pass unchanged, but digits beyond the int range are rejected.
                    Integer.parseInt(channel);
                } catch (Exception e) {
                    channel = "";
                }
            }
            absoluteChannel = channel;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return absoluteChannel;
    }
}
