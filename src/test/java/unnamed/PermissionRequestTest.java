/*
 * Drives PermissionHelper2 on Robolectric's main looper. markRequested launches
 * PermissionTipActivity after more than 400 ms and by 600 ms. resetRecords cancels a tip that has
 * not shown yet, or finishes one that is already showing. A refusal time saved just now makes
 * requestPermission deny at once and show a dialog whose agree button opens this app's settings
 * page. Each test clears the helper's singleton field by reflection and builds a fresh activity.
 * startedActivities drains the queue of started intents, so each check sees only launches made
 * since the last check.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/** A screen asks PermissionHelper2 for a permission: delayed tip overlay, daily throttle, settings dialog. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {

    /**
     * The outcomes of requestPermission's grant and deny callbacks, in call order.
     */
    private final List<String> results = new ArrayList<>();
    private Activity activity;

    @Before
    public void freshHelper() throws Exception {
        // Nulls the static singleton field so that each test starts without the helper instance
        // used by an earlier test.
        Field instance = PermissionHelper2.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private List<Intent> startedActivities() {
        List<Intent> started = new ArrayList<>();
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // getNextStartedActivity removes the intent it returns, so this loop empties the queue.
        for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) {
            started.add(i);
        }
        return started;
    }

    private Intent tipIntent(List<Intent> started) {
        for (Intent i : started) {
            // Only an explicit intent that names PermissionTipActivity counts here; an implicit
            // intent has no component.
            if (i.getComponent() != null
                    && i.getComponent().getClassName().equals(PermissionTipActivity.class.getName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void tipShowsHalfASecondAfterTheRequestAndCloseEndsIt() {
        PermissionHelper2.getInstance().markRequested("to save photos");
        // At 400 ms the tip's delay has not run out yet; the next 200 ms, 600 ms in total, passes
        // it.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertNull(tipIntent(startedActivities()));

        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent tip = tipIntent(startedActivities());
        // The captured intent carries the reason text, and the tip screen shows it in
        // permission_tip_text.
        PermissionTipActivity shown = Robolectric.buildActivity(PermissionTipActivity.class, tip).setup().get();
        assertEquals("to save photos",
                ((TextView) shown.findViewById(com.syvetor.hongbao.R.id.permission_tip_text)).getText().toString());
        assertFalse(shown.isFinishing());

        // Clearing the records while the tip is showing makes the tip finish once the looper runs.
        PermissionHelper2.getInstance().resetRecords();
        ShadowLooper.idleMainLooper();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void tipCancelledBeforeItsDelayNeverShows() {
        PermissionHelper2.getInstance().markRequested("to save photos");
        // Resetting straight away removes the scheduled tip, so a full second of idling launches
        // nothing.
        PermissionHelper2.getInstance().resetRecords();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(tipIntent(startedActivities()));
    }

    @Test
    public void refusedWithinADayDeniesAtOnceAndOffersTheSettings() {
        // Saves the current time through PrefsStore as the earlier refusal that the request below
        // is measured against.
        new PrefsStore(RuntimeEnvironment.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        PermissionHelper2.getInstance().requestPermission(activity, "to save photos",
                () -> results.add("granted"), () -> results.add("denied"));

        // The deny callback has already run, before anyone touches the dialog, and the grant
        // callback has not run.
        assertEquals(List.of("denied"), results);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Clicking agree must start an intent whose data's scheme-specific part is this package
        // name and whose flags include FLAG_ACTIVITY_NEW_TASK.
        dialog.findViewById(com.syvetor.hongbao.R.id.agree).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getPackageName(), settings.getData().getSchemeSpecificPart());
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
