/*
 * Robolectric tests for the toast helpers. VolleyErrorToaster picks between a server error's own
 * message and the caller's fallback and returns which one it used. ToastUtils2 posts its toast to
 * the main looper and keeps one Toast object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.syvetor.basis.net.CommonServerError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UiToastTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void serverErrorShowsTheServersMessage() {
        // A CommonServerError makes showErrorToast return true and show the error's text; any
        // other throwable returns false and shows the fallback.
        assertTrue(VolleyErrorToaster.showErrorToast(app, new CommonServerError("Balance too low"), "Try later"));
        assertEquals("Balance too low", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherFailureShowsTheCallersFallbackText() {
        assertFalse(VolleyErrorToaster.showErrorToast(app, new IllegalStateException("boom"), "Try later"));
        assertEquals("Try later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appToastIsShownOnTheMainThreadAndReused() {
        ToastUtils2.showToast(app, "Saved");
        // showToast posts to the main looper, so the looper is idled before the latest toast is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        ToastUtils2.showToast(app, "Saved again");
        ShadowLooper.idleMainLooper();
        assertEquals("Saved again", ShadowToast.getTextOfLatestToast());
        // The toast that was shown is the one getToast holds, so the second message went through
        // the kept instance.
        assertEquals(ToastUtils2.getToast(), ShadowToast.getLatestToast());
    }
}
