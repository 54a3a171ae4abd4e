/*
 * Robolectric tests for PermissionTipDialog2. Each case builds a fresh, set-up Activity and shows
 * the tip with a title, a description and two actions that each record one word in runs, then
 * clicks one button. The agree button must dismiss the dialog and run only the third argument. The
 * disagree button must dismiss it and run only the fourth.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.syvetor.basis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UiPermissionTipDialogTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty in every case, and
     * asserting a one-element list proves that exactly one action ran.
     */
    private final List<String> runs = new ArrayList<>();

    private PermissionTipDialog2 show() {
        // setup() drives the activity through create, start and resume, so a window exists for the
        // dialog to show in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionTipDialog2 dialog = new PermissionTipDialog2(activity);
        // the caller (PermissionHelper) hands the go-to-settings action third, the cancel action fourth
        dialog.showDialog("Storage", "Needed to save files", () -> runs.add("settings"), () -> runs.add("cancel"));
        return dialog;
    }

    @Test
    public void tipShowsTitleAndTextAndAgreeGoesToSettings() {
        PermissionTipDialog2 dialog = show();
        assertTrue(dialog.isShowing());
        assertEquals("Storage", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Needed to save files", ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());

        dialog.findViewById(R.id.agree).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("settings"), runs);
    }

    @Test
    public void disagreeClosesTheTipAndRunsTheCancelAction() {
        PermissionTipDialog2 dialog = show();
        dialog.findViewById(R.id.disagree).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("cancel"), runs);
    }
}
