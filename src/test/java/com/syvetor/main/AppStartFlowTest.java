/*
 * Runs the app's start under Robolectric. launch() builds SplashScreen, which shows the privacy
 * dialog. nextStarted() advances ten seconds of main-looper time and takes the next activity
 * started by the splash or, failing that, by the application. Accepting the dialog leads to
 * HBCheckPermissionActivity; refusing starts nothing and finishes the splash. Two tests start
 * MainActivity directly: one checks that its main container is shown, and one passes a link extra
 * and checks that RouteManager holds it.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.syvetor.hongbao.permission.HBCheckPermissionActivity;
import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.RouteManager;
import unnamed.StringDecoder;


/** The start as Android runs it: launcher splash, privacy agreement, permission screen, home page. */
@RunWith(RobolectricTestRunner.class)
public class AppStartFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private SplashScreen launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(SplashScreen.iIil11lIl());
        return splash;
    }

    private Intent nextStarted(SplashScreen splash) {
        // Ten seconds of virtual time let the splash's delayed steps run before the started
        // activity is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // A start may go through the activity or the application context, so both shadows are
        // checked, the activity's first.
        return next != null ? next : shadowOf(app).getNextStartedActivity();
    }

    /**
     * After the permission screen the splash ad ends (none fills here) and SplashScreen.openHome runs
     * AppInitializer3.ensureStarted, whose flush of the held reports meets the agreement's boolean under
     * the same hidden key (README, "Hidden strings"): that step is left out here.
     */
    @Test
    public void agreeingOpensThePermissionScreen() {
        SplashScreen splash = launch();
        // The latest dialog is taken to be the privacy dialog that the splash's setup showed; any
        // other dialog type fails the cast.
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent permission = nextStarted(splash);
        assertEquals(HBCheckPermissionActivity.class.getName(), permission.getComponent().getClassName());
    }

    @Test
    public void theHomePageShowsItsContent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.findViewById(com.syvetor.hongbao.R.id.main_container).isShown());
    }

    @Test
    public void aDeepLinkGivenToTheHomePageReachesItsReceiver() {
        Intent link = new Intent(app, MainActivity.class).putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "https://example.test/page");
        Robolectric.buildActivity(MainActivity.class, link).setup();
        // Idling runs the work the home page posts, which hands the link to RouteManager.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.test/page", RouteManager.getInstance().getPath()); // the home page opens it
    }

    @Test
    public void refusingThePrivacyPolicyLeavesTheApp() {
        SplashScreen splash = launch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Even after the ten-second wait, a refusal has started nothing.
        assertNull(nextStarted(splash));
        assertTrue(splash.isFinishing());
    }
}
