/*
 * Saves three bytes under a URL in an ExpiringFileCache with an age limit of 3600, then reads the
 * file back. It then back-dates the file and checks that a new cache over the same folder no
 * longer returns an existing file.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image disk cache hands a saved picture back until it is older than the cache's age limit. */
@RunWith(RobolectricTestRunner.class)
public class ServicesExpiringFileCacheTest {

    @Test
    public void savedPictureComesBackUntilItIsTooOld() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img");
        ExpiringFileCache cache = new ExpiringFileCache(dir, 3600);
        cache.save("http://a/pic.png", new ByteArrayInputStream(new byte[]{1, 2, 3}), null);
        File saved = cache.get("http://a/pic.png");
        assertTrue(saved.exists());

        // Back-dates the file by 7,200,000 ms, two hours, which is past a 3600-second limit.
        assertTrue(saved.setLastModified(System.currentTimeMillis() - 2 * 3600 * 1000L));
        // A new instance over the same folder, so the result comes only from the file on disk.
        File later = new ExpiringFileCache(dir, 3600).get("http://a/pic.png");
        assertFalse(later.exists());
    }
}
