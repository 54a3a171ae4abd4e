/*
 * Resolves a numeric string for the app and caches it in the static versionName. It asks
 * ChannelInfo first. If that is empty, it splits the name of an entry found in the APK on a
 * decoded separator and keeps the second part. A result that does not parse as an integer is
 * replaced by a MediaStorePropertyStore property when DebugFlags2 is enabled, and by defaultValue
 * if that is empty. A separate pair of helpers writes and reads an int in the default shared
 * preferences under prefKey, with -1 mapped to defaultValue.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AppVersionHelper {
    public static String versionName;
    private static String apkEntryName = null;

    private static final String prefKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static int defaultValue = ConfigKeys.sdkKeyLength;

    public static String getVersionName(Context context) {
        String[] split;
        // Once versionName holds a non-empty value it is returned directly, so later calls skip
        // every lookup.
        if (!TextUtils.isEmpty(versionName))
            return versionName;
        versionName = ChannelInfo.getChannel(context);
        if (TextUtils.isEmpty(versionName)) {
            // scanApkEntries leaves apkEntryName non-null (an empty string at worst), so the split
            // below never sees null.
            if (apkEntryName == null)
                scanApkEntries(context);
            split = apkEntryName.split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            versionName = "";
            // A name without the separator splits into one part, so versionName stays empty and
            // falls through to the parse fallback below.
            if (split.length >= 2)
                versionName = split[1];
        }
        try {
            // An empty string also throws here, which sends it to the fallback chain.
            Integer.parseInt(versionName);
        } catch (Exception e) {
            if (DebugFlags2.isEnabled()) {
                versionName = MediaStorePropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{},
                        new byte[]{}), "");
            }

            if (TextUtils.isEmpty(versionName)) {
                versionName = String.valueOf(defaultValue);
            }
        }
        return versionName;
    }

    private static void storeIntPref(Context context, int value) {
        final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putInt(prefKey, value);
        edit.apply();
    }

    private static int loadIntPref(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(prefKey, defaultValue);
    }

    /**
     * Walks every entry of the installed APK at sourceDir and keeps the last entry whose name
     * starts with prefix, since later matches overwrite earlier ones. A thrown exception ends the
     * walk early but keeps any match found before it.
     */
    private static synchronized void scanApkEntries(Context context) {
        ZipFile zipFile = null;
        String sourceDir = context.getApplicationInfo().sourceDir;
        final String prefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        try {
            zipFile = new ZipFile(sourceDir);
            final Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String entryName = entries.nextElement().getName();
                // A matching entry aborts the scan
                if (entryName.contains(StringDecoder.decode(new byte[]{},
                        new byte[]{})))
                    throw new Exception(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                if (entryName.startsWith(prefix))
                    apkEntryName = entryName;
            }
        } catch (Exception n) {
            n.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            // The empty string marks that a scan already ran, so getVersionName does not scan
            // again.
            if (apkEntryName == null)
                apkEntryName = "";
        }
    }

    public static void storeIntOrDefault(Context context, int intExtra) {
        // -1 serves as a "no value" marker and is stored as defaultValue instead.
        if (intExtra == -1) {
            storeIntPref(context, defaultValue);
        } else {
            storeIntPref(context, intExtra);
        }
    }
}
