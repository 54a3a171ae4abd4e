/*
 * Maps an AdRequest2 to a file in the app cache. The directory is a decoded-name subfolder of the
 * external cache, or of the internal cache when external is unavailable, and the file name is a
 * decoded prefix plus the request id. getFile and getFileForItem take identical steps.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileProvider extends BaseFileCache {
    private File getCacheDirectory() {
        Context context = ActivityTracker3.getInstance().getAppContext();
        File cachedDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is not available, so the internal
        // cache directory is used instead.
        if (cachedDir == null) {
            cachedDir = context.getCacheDir();
        }
        return new File(cachedDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override public File getFile(AdRequest2 ggEvent) {
        File cacheDirectory = getCacheDirectory();
        FileUtils3.createDirWithMarkerFile(getCacheDirectory().getAbsolutePath());
        // mkdirs creates any missing parent directories; its result is ignored, so an existing
        // directory is not an error.
        cacheDirectory.mkdirs();
        return new File(cacheDirectory, StringDecoder.decode(new byte[]{}, new byte[]{}) + ggEvent.getId());
    }

    @Override public File getFileForItem(AdRequest2 ggEvent) {
        File cacheDirectory = getCacheDirectory();
        FileUtils3.createDirWithMarkerFile(getCacheDirectory().getAbsolutePath());
        cacheDirectory.mkdirs();
        return new File(cacheDirectory, StringDecoder.decode(new byte[]{}, new byte[]{}) + ggEvent.getId());
    }
}
