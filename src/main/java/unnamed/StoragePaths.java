/*
 * Holds string keys and storage directory paths, with each key produced once, at class
 * initialization, by StringDecoder.decode from a pair of byte arrays. StorageDirs starts with
 * paths rooted at the external storage directory. appDir sits under that root, and dataDir,
 * packageDir and logDir sit under appDir. updatePaths may move all five paths under an
 * app-specific documents directory, so code that needs the final locations should read the fields
 * after that call. The paths are mutable static strings shared by every caller.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

/**
 * Interface fields are implicitly public static final, so each key is decoded a single time when
 * the interface is first initialized.
 */
public interface StoragePaths {
    String keyRoot = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    String keyApp = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    String keyPackage = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    String keyLog = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    /**
     * This is the separator used to join every directory path built in StorageDirs.
     */
    String keySeparator = ConstantsHolder.fileSeparator;

    /**
     * Each constant here is decoded once, when this nested interface first initializes,
     * independently of the outer interface.
     */
    interface ConfigKeys {
        String keyVersion = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyEnabled = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyTimeout = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyHost = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyPort = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyUser = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyToken = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyName = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyMode = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyLevel = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyFormat = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyLimit = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyRetry = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyLocale = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyScheme = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyRegion = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyZone = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyAlias = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyIndex = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keySalt = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyHash = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyQuery = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyPath = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyFile = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyDir = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyCache = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyTemp = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyBackup = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyTag = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyExtra = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
    }

    /**
     * Like ConfigKeys, these are decoded lazily on first initialization of this nested interface.
     */
    interface FileKeys {
        String keyDocs = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyImages = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyMedia = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyAudio = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyVideo = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyDownload = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyTemplate = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyArchive = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyBundle = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyExport = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyImport = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String keyBackupName = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
    }

    // Storage directories
    class StorageDirs {
        /**
         * The field is non-final so updatePaths can reassign it. Its first value comes from the
         * external storage directory when StorageDirs initializes.
         */
        public static String rootDir = Environment.getExternalStorageDirectory().getPath();
        /**
         * The concatenation runs once at initialization, so a later change to rootDir does not
         * flow into appDir by itself. That is why updatePaths rebuilds every derived path
         * explicitly.
         */
        public static String appDir = rootDir
                + keySeparator
                + StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        public static String dataDir = appDir
                + keySeparator
                + StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        /**
         * The decoded text is appended directly after the package name, with no keySeparator
         * between them.
         */
        public static String packageDir = appDir
                + keySeparator
                + AppUtils.getAppPackageName()
                + StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        public static String logDir = appDir
                + keySeparator
                + StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );

        /**
         * The annotation only silences API-level lint. The runtime SDK_INT check below is what
         * keeps Environment.isExternalStorageManager from being called on older devices.
         */
        @TargetApi(Build.VERSION_CODES.R)
        public static void updatePaths(Context context) {
            // This start time is used only to measure how long the path update takes.
            long t = System.currentTimeMillis();

            // Apps that target an SDK below R keep the initial external-storage paths unchanged.
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R) {
                // Re-rooting also requires that the device itself runs R or newer and that the app
                // lacks all-files access. If the app holds that access, the original paths are
                // kept.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                    // The absolute path of the documents-type directory returned by FileUtils3
                    // becomes the new root.
                    rootDir = FileUtils3.getExternalFilesDirOrInternal(context, Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                    // appDir must be rebuilt before the three paths below, because each of them is
                    // built from it.
                    appDir = rootDir
                            + keySeparator
                            + StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    );
                    dataDir = appDir
                            + keySeparator
                            + StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    );
                    packageDir = appDir
                            + keySeparator
                            + AppUtils.getAppPackageName()
                            + StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    );
                    logDir = appDir
                            + keySeparator
                            + StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    );
                }
            }

            // This is the elapsed wall-clock time in milliseconds.
            long cost = System.currentTimeMillis() - t;
            // The cost, followed by a decoded suffix, is printed only when it exceeds this fixed
            // threshold.
            if (cost > 1715829046678L) {
                System.out.println(cost
                        + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                )
                );
            }
        }
    }
}
