package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start sets up the image loader that the ad views load their pictures with. */
@RunWith(RobolectricTestRunner.class)
public class ServicesImageLoaderTest {

    @Test
    public void startInitsTheLoaderAndAnAdPictureLoads() throws Exception {
        assertTrue(ImageLoader.getInstance().isInited());
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap loaded = ImageLoader.getInstance().loadImageSync("file://" + png.getPath(), ImageCacheLoader.getImageConfig());
        assertNotNull(loaded);
        assertEquals(6, loaded.getWidth());
    }
}
