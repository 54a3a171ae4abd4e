/*
 * Robolectric tests of the update prompt that SafeCallbackDelegate shows for an AdRequest2. They
 * check its message text, the neutral button recording the version code in IgnoredVersionStore,
 * and a forced update refusing both back and skip. Each case opens MainActivity first, so a page
 * is in front for the dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.syvetor.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The update prompt as the update flow shows it (SafeCallbackDelegate.onReady with SdkConfig2's
 * prompt over the open page): its text, and "skip this version" kept only when the update isn't forced.
 */
@RunWith(RobolectricTestRunner.class)
public class UiUpdateDialogTest {

    @Before
    public void openPage() {
        // The activity is built but not kept; prompt() passes no context, so the dialog relies on
        // this page being open.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private AlertDialog prompt(AdRequest2 update) {
        SafeCallbackDelegate delegate = new SafeCallbackDelegate();
        delegate.bindPresenter(RequestBuilder3.createDefault());
        delegate.onReady(update);
        // The delegate returns no dialog, so the test takes the latest dialog Robolectric recorded
        // and checks that it is already showing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void updatePromptShowsTheVersionAndItsNotesAndCanSkipTheVersion() {
        AlertDialog dialog = prompt(new AdRequest2().setVersionCode(7).setTitle("2.0").setMessage("Faster start").setIgnorable(true));
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(text.startsWith("2.0") && text.endsWith("Faster start"));

        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Idling the main looper runs the work the click posted before the store is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(IgnoredVersionStore.getIgnoredVersions().contains("7"));
    }

    @Test
    public void forcedUpdateCannotBeSkipped() {
        // Ignorable is set as well, to show that force wins over it: back is refused and skip
        // stores nothing, leaving the ignored set empty.
        AlertDialog dialog = prompt(new AdRequest2().setVersionCode(8).setForce(true).setIgnorable(true));
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, IgnoredVersionStore.getIgnoredVersions().size());
    }
}
