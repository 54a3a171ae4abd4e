/*
 * Drives PrivacyPolicyManager through a first start. After SyncManager posts EVENT_ID_SAVED,
 * checkAndShowPrivacy shows a dialog and reports state 0. Declining reports state 1 and then
 * onShown, and marks the user as logged out. A second check reports only onShown and opens no new
 * dialog. checkConsent on a UserInfoResult built with true then returns false.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The privacy consent gate (PrivacyPolicyManager) as the start asks it, before the user agreed. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    @Test
    public void aFirstStartAsksOnceAndKeepsADisagreement() {
        // the device-id step is over
        SyncManager.getInstance().postLifecycleEvent(SyncManager.EVENT_ID_SAVED);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> seen = new ArrayList<>();
        AdStateListener listener = new AdStateListener() {
            @Override
            public void onError(int state) {
                seen.add("state" + state);
            }

            @Override
            public void onShown() {
                seen.add("shown");
            }
        };
        PrivacyPolicyManager privacy = PrivacyPolicyManager.getInstance();

        privacy.checkAndShowPrivacy(activity, listener);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(List.of("state0"), seen);

        // The negative button is the disagree choice; idling lets whatever the click posted to the
        // main looper run before the list is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("state0", "state1", "shown"), seen);
        assertTrue(privacy.isLoggedOut());

        seen.clear();
        // The kept disagreement means no second dialog opens, so the latest dialog is still the
        // first one.
        privacy.checkAndShowPrivacy(activity, listener);
        assertEquals(List.of("shown"), seen);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(privacy.checkConsent(new UserInfoResult(true)));
    }
}
