/*
 * Writes a cache entry by hand in the app's cache directory, named by the MD5 hex of the key
 * "page", then opens and closes it through CacheStreamReader a hundred times while counting the
 * process's open file descriptors in /proc/self/fd.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A cached answer (head in ".0", gzip body in ".1") is read back, leaving open only the stream handed out. */
@RunWith(RobolectricTestRunner.class)
public class NetworkCacheStreamTest {

    @Test
    public void readingACachedAnswerLeavesNoOtherFileOpen() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        String name = ByteString.encodeUtf8("page").md5().hex();
        // The head file names gzip as the encoding, so the reader must unzip the ".1" body.
        Files.write(new File(dir, name + ".0").toPath(), "Content-Encoding: gzip\n".getBytes());
        try (OutputStream out = new GZIPOutputStream(new FileOutputStream(new File(dir, name + ".1")))) {
            out.write("body".getBytes());
        }

        int before = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 100; i++) {
            CacheStreamReader.openCachedStream(dir, "page").close();
        }
        // Leaking even one descriptor per call would add 100; the margin of 50 absorbs unrelated
        // descriptors opened meanwhile.
        assertTrue(new File("/proc/self/fd").list().length < before + 50);
    }
}
