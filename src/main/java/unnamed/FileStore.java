/*
 * Universal Image Loader disk cache adding no behavior; each constructor forwards its directories
 * and name generator unchanged to BaseDiskCache.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;

import java.io.File;

public class FileStore extends BaseDiskCache {

    public FileStore(File file, File file2) {
        super(file, file2);
    }

    public FileStore(File file) {
        super(file);
    }

    public FileStore(File file, File file2, StringGenerator stringGenerator) {
        super(file, file2, stringGenerator);
    }
}
