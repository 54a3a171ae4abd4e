/*
 * Follows the uninstall shortcut end to end. ShortcutPolytechnicActivity acts as a trampoline: it
 * always finishes itself, and only for the uninstall action does it start UninstallActivity. That
 * page hides its icon within a second, shows the done view within six more seconds when no ad
 * fills it, and closes on OK. The page's timers run on virtual main-looper time, so the two
 * idleFor calls set how far its steps may get. A third test checks the main business service's
 * isShortcutActivityOpen, which follows the trampoline's creation and its static
 * isNeedLaunchAdPage flag.
 */
package com.syvetor.hongbao.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.syvetor.hongbao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A launcher shortcut opens the uninstall page: icon burst, the ad's place, then the done view. */
@RunWith(RobolectricTestRunner.class)
public class AppShortcutUninstallTest {

    @Test
    public void uninstallShortcutOpensTheUninstallPageWhichEndsOnTheDoneView() {
        Intent click = new Intent(RuntimeEnvironment.getApplication(), ShortcutPolytechnicActivity.class)
                .setAction(ShortcutPolytechnicActivity.ACTION_CLICK_SHORTCUT_UNINSTALL);
        // setup runs the full create-to-resume path, and by its end the trampoline has already
        // finished.
        ShortcutPolytechnicActivity trampoline = Robolectric.buildActivity(ShortcutPolytechnicActivity.class, click).setup().get();
        assertTrue(trampoline.isFinishing());
        Intent page = shadowOf(trampoline).getNextStartedActivity();
        assertEquals(UninstallActivity.class.getName(), page.getComponent().getClassName());

        UninstallActivity uninstall = Robolectric.buildActivity(UninstallActivity.class, page).setup().get();
        // The ad container is visible from the start, before any timer runs.
        assertEquals(View.VISIBLE, uninstall.findViewById(R.id.sdk_container).getVisibility());
        // One second of main-looper time is enough for the icon burst to end with the icon hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("the icon bursts", View.INVISIBLE, uninstall.findViewById(R.id.app_icon_iv).getVisibility());

        // no ad fills the page here: within the page's wait for it, the done view shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Either no dialog was shown or the latest one is closed, so nothing covers the done view.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, uninstall.findViewById(R.id.uninstall_success_view_group).getVisibility());
        // A non-null composition shows that the done animation's resource was loaded.
        assertNotNull("the done animation", ((LottieAnimationView) uninstall.findViewById(R.id.uninstall_success_lottie_view)).getComposition());

        uninstall.findViewById(R.id.ok_tv).performClick();
        // Clicking OK finishes the page.
        assertTrue(uninstall.isFinishing());
    }

    @Test
    public void trampolineWithAnotherActionOpensNothing() {
        Intent other = new Intent(RuntimeEnvironment.getApplication(), ShortcutPolytechnicActivity.class).setAction("other");
        ShortcutPolytechnicActivity trampoline = Robolectric.buildActivity(ShortcutPolytechnicActivity.class, other).setup().get();
        assertTrue(trampoline.isFinishing());
        // Any other action only finishes the trampoline and starts nothing.
        assertNull(shadowOf(trampoline).getNextStartedActivity());
    }

    /** The hot-start splash is held back while the shortcut's page is on its way (the business service's rule). */
    @Test
    public void openShortcutTrampolineHoldsBackTheHotStartSplash() {
        com.syvetor.basis.componentprovider.main.IMainBusinessService service =
                com.syvetor.basis.componentprovider.ComponentManager.getInstance().getMainBusinessService();
        assertFalse(service.isShortcutActivityOpen());
        Intent other = new Intent(RuntimeEnvironment.getApplication(), ShortcutPolytechnicActivity.class).setAction("other");
        // The trampoline is only created, not resumed; creation alone is enough for the service to
        // report it open.
        Robolectric.buildActivity(ShortcutPolytechnicActivity.class, other).create();
        assertTrue(service.isShortcutActivityOpen());
        // The static flag overrides the open state. It is reset in finally so that later tests in
        // the same process do not see it set.
        ShortcutPolytechnicActivity.isNeedLaunchAdPage = true;
        try {
            assertFalse(service.isShortcutActivityOpen());
        } finally {
            ShortcutPolytechnicActivity.isNeedLaunchAdPage = false;
        }
    }
}
