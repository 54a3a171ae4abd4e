/*
 * Two checks on picture loading. The first decodes a 6×4 PNG through the image loader set up at
 * start, using the app's shared display config. The second shows a push notification with layout
 * style 1 and a local picture path, polls until notification 13 is posted, then inflates its
 * content view and checks that the right-hand image is the 6-pixel-wide picture. Width 6 ties each
 * result to the test's own bitmap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start sets up the image loader that the ad views load their pictures with; a push's
 * picture loads through Glide (BigImageLoader).
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesImageLoaderTest {

    @Test
    public void startInitsTheLoaderAndAnAdPictureLoads() throws Exception {
        // The app's start has already run in Robolectric, so the loader is set up before this
        // test.
        assertTrue(ImageLoader.getInstance().isInited());
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap loaded = ImageLoader.getInstance().loadImageSync("file://" + png.getPath(), ImageCacheLoader.getImageConfig());
        assertNotNull(loaded);
        assertEquals(6, loaded.getWidth());
    }

    @Test
    public void aPushPictureLoadsThroughGlideIntoItsNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Taken from the real application so that its shadow can later be asked for posted
        // notifications.
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // the notification service's name is hidden (empty): this context answers it
        Context context = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                // Only an empty name is answered with this manager; every other name goes to the
                // application.
                return name.isEmpty() ? manager : super.getSystemService(name);
            }
        };
        File png = new File(app.getCacheDir(), "push.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // layout style 1 shows the picture on the right (BigImageLoader)
        NotificationHelper.getInstance(context).showNotification(context, new StringPair("push", "Push"), 13,
                null, "Title", "Text", "Hello", "World", 1, png.getPath(), "plain");
        // Polls for about five seconds, idling the main looper, because the picture loads
        // asynchronously before the notification is posted.
        for (int i = 0; i < 500 && shadowOf(manager).getNotification(13) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The RemoteViews are inflated into a FrameLayout parent so that their views can be looked
        // up.
        View shown = shadowOf(manager).getNotification(13).contentView.apply(app, new FrameLayout(app));
        ImageView picture = shown.findViewById(com.syvetor.basis.R.id.iv_right);
        assertEquals(6, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
    }
}
