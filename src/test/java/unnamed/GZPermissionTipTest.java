/*
 * Checks the debounced permission tip: text posts within half a second collapse into one tip
 * activity that shows the last text. cancelPending closes that tip.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.syvetor.basis.permission.standard.GZPermissionTipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GZPermissionTipTest {

    private final ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void tipShowsAfterHalfASecondAndClosesOnCancel() {
        DebouncedTipDispatcher dispatcher = new DebouncedTipDispatcher();
        dispatcher.postText("first");
        // The second post replaces the first, so only "second" is shown.
        dispatcher.postText("second");
        // At 400 ms the delay has not run out, so nothing has started yet.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertNull(app.getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent intent = app.getNextStartedActivity();
        // The two posts start exactly one tip activity.
        assertNull(app.getNextStartedActivity());
        GZPermissionTipActivity tip = Robolectric.buildActivity(GZPermissionTipActivity.class, intent).setup().get();
        assertEquals("second", text(tip));
        dispatcher.cancelPending();
        // Cancelling after the tip is shown finishes that activity.
        assertTrue(tip.isFinishing());
    }

    private static String text(GZPermissionTipActivity tip) {
        // The tip's text is read from the first child of the activity's content view.
        return ((TextView) ((android.view.ViewGroup) tip.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }
}
