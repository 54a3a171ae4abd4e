/*
 * Extends Universal Image Loader's BaseDiskCache with expiry per file. save stamps the write time
 * through touch, and get deletes a file once its recorded or last-modified time is older than
 * maxAgeMillis. fileTimes is a synchronized in-memory map of those times. save fills it, get fills
 * it lazily from the file system, and clear and remove empty it so it stays in step with the
 * files.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;
import com.nostra13.universalimageloader.utils.IoUtils;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExpiringFileCache extends BaseDiskCache {

    private final long maxAgeMillis;
    private final Map<File, Long> fileTimes = Collections.synchronizedMap(new HashMap<>());

    public ExpiringFileCache(File cacheDir, long maxAgeSeconds) {
        this(cacheDir, null, ImageLoaderFactory.createFileNameGenerator(), maxAgeSeconds);
    }

    public ExpiringFileCache(File cacheDir, File oldCacheDir, long maxAgeSeconds) {
        this(cacheDir, oldCacheDir, ImageLoaderFactory.createFileNameGenerator(), maxAgeSeconds);
    }

    public ExpiringFileCache(
        File cacheDir,
        File reserveCacheDir,
        StringGenerator fileNameGenerator,
        long maxAgeSeconds
    ) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
        // The age limit is converted to milliseconds once. For example, 86400 seconds becomes
        // 86400000 ms.
        this.maxAgeMillis = 1000L * maxAgeSeconds;
    }

    private void touch(String key) {
        File file = getFile(key);
        long currentTime = System.currentTimeMillis();
        // Setting lastModified lets get rebuild the time from disk when fileTimes has no entry for
        // the file.
        file.setLastModified(currentTime);
        fileTimes.put(file, currentTime);
    }

    @Override
    public void clear() {
        super.clear();
        fileTimes.clear();
    }

    @Override
    public File get(String key) {
        File file = super.get(key);
        // A missing result is returned unchanged, with no expiry check.
        if (file == null || !file.exists()) return file;

        Long fileTime = fileTimes.get(file);
        boolean found = fileTime != null;
        if (!found) fileTime = file.lastModified();
        // An expired file is deleted but still returned, so the caller gets a File that no longer
        // exists on disk.
        if (System.currentTimeMillis() - fileTime > maxAgeMillis) {
            file.delete();
            fileTimes.remove(file);
        } else if (!found) {
            fileTimes.put(file, fileTime);
        }

        return file;
    }

    @Override
    public boolean save(String key, InputStream source, IoUtils.CopyListener listener) throws IOException {
        boolean saved = super.save(key, source, listener);
        // touch runs even when super.save returns false.
        touch(key);
        return saved;
    }

    @Override
    public boolean remove(String key) {
        fileTimes.remove(getFile(key));
        return super.remove(key);
    }

    @Override
    public boolean save(String key, Bitmap bitmap) throws IOException {
        boolean saved = super.save(key, bitmap);
        touch(key);
        return saved;
    }
}
