package unnamed;

import android.os.Environment;

/**
 * Where MediaStorePropertyStore keeps its properties file: the shared Pictures folder of the
 * external storage.
 */
public final class StorageConfig {
    public static final String publicDirectory = Environment.DIRECTORY_PICTURES;
    public static final String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    private StorageConfig() {
    }
}
