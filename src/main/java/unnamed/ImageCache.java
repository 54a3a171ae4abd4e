/*
 * Contract for a key-addressed on-disk image cache: entries are written from a stream with copy
 * progress or from a bitmap, read back as files, and removed one by one or all together.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface ImageCache {
    void clear();

    void close();

    File get(String key);

    File getDirectory();

    boolean writeStream(String key, InputStream stream, StreamCopier.CopyProgressListener progress) throws IOException;

    boolean remove(String key);

    boolean save(String key, Bitmap bitmap) throws IOException;

}
