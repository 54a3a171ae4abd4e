/*
 * Robolectric tests for StandardDialogManager, covering the checklist dialog's timing in debug
 * mode and the per-item read marks. The timing case moves the shadow system clock forward and
 * reads ShadowDialog's latest dialog to see whether showStandardDialog opened anything.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UiStandardDialogTest {

    @Test
    public void checklistShowsOnceTwentySecondsAfterTheFirstCheckInDebugMode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // debugMode is static and shared by all tests, so the finally block resets it even when an
        // assertion fails.
        DebugFlags.debugMode = true;
        try {
            StandardDialogManager.showStandardDialog(activity);
            assertNull(ShadowDialog.getLatestDialog());
            // After 10 seconds and then 11 more, the clock sits 21 seconds past the first call:
            // the check at 10 seconds still shows nothing, and the one at 21 seconds shows the
            // checklist.
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
            StandardDialogManager.showStandardDialog(activity);
            assertNull(ShadowDialog.getLatestDialog());

            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
            StandardDialogManager.showStandardDialog(activity);
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(shown instanceof CheckStandardDialog);
            assertTrue(shown.isShowing());
            shown.dismiss();

            // A call after the dismissal opens no new dialog, because the latest dialog is still
            // the same dismissed instance.
            StandardDialogManager.showStandardDialog(activity);
            assertSame(shown, ShadowDialog.getLatestDialog());
            assertFalse(shown.isShowing());
        } finally {
            DebugFlags.debugMode = false;
        }
    }

    @Test
    public void readingAnItemMarksOnlyThatItem() {
        assertFalse(StandardDialogManager.isItemRead(1));
        StandardDialogManager.markItemRead(1);
        assertTrue(StandardDialogManager.isItemRead(1));
        assertFalse(StandardDialogManager.isItemRead(2));
        // Item 99 already counts as read, though it was never marked.
        assertTrue(StandardDialogManager.isItemRead(99));
    }
}
