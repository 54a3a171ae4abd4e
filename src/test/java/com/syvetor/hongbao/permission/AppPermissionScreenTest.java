/*
 * Drives HBCheckPermissionActivity as the app does. requestPermission starts the screen through
 * the application, and the test builds the started intent into an activity. The test then asks for
 * storage through StoragePermissionHelper and feeds a simulated answer to
 * onRequestPermissionsResult. Each callback answer is appended to the shared results list, so the
 * index checked tells which request it came from. The cases are a grant, a refusal while a
 * rationale may still be shown (afterwards needRequestPermission is false, and a new screen
 * finishes at once with a rejection), and a refusal with no rationale, after which the app still
 * asks.
 */
package com.syvetor.hongbao.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppPermissionScreenTest {

    /**
     * Both storage permissions, in the order that the answer arrays below follow index by index.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int[] REFUSED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The callbacks fill this in call order, so a second request in the same test lands at index
     * 1.
     */
    private final List<String> results = new ArrayList<>();

    /** Starts the screen as the app does; the screen is built but not created (see ask()). */
    private HBCheckPermissionActivity openScreen() {
        HBCheckPermissionActivity.requestPermission(new HBCheckPermissionActivity.PermissionCallback() {
            @Override
            public void onAllowed() {
                results.add("allowed");
            }

            @Override
            public void onRejected() {
                results.add("rejected");
            }
        });
        // The start is made from the application context, so the intent is read from the
        // application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HBCheckPermissionActivity.class.getName(), started.getComponent().getClassName());
        // The screen is only built, not created, so onCreate does not run.
        return Robolectric.buildActivity(HBCheckPermissionActivity.class, started).get();
    }

    /**
     * What onCreate does after its statement texts: those texts are hidden strings (empty here), and
     * onCreate bolds their first characters, which fails on empty text; so the tests ask as onCreate does.
     */
    private int ask(HBCheckPermissionActivity screen) {
        unnamed.StoragePermissionHelper.requestStorageNotPhoneState(screen);
        // The request code is read back so that the answer can carry the same code the screen
        // used.
        return shadowOf(screen).getLastRequestedPermission().requestCode;
    }

    @Test
    public void screenAsksForStorageAndReportsTheAnswer() {
        assertTrue(HBCheckPermissionActivity.needRequestPermission(app));
        HBCheckPermissionActivity screen = openScreen();
        int code = ask(screen);
        // Both storage permissions go out in a single request.
        assertEquals(2, shadowOf(screen).getLastRequestedPermission().requestedPermissions.length);

        // The permissions are granted on the application too, so a check of the real grant state
        // agrees with the result array.
        shadowOf(app).grantPermissions(STORAGE);
        screen.onRequestPermissionsResult(code, STORAGE, GRANTED);
        // A granted answer finishes the screen and reports allowed to the callback.
        assertTrue(screen.isFinishing());
        assertEquals("allowed", results.get(0));
    }

    @Test
    public void refusalBacksOffForADay() {
        HBCheckPermissionActivity screen = openScreen();
        int code = ask(screen);
        for (String p : STORAGE) {
            // With a rationale allowed, the refusal is the kind the screen remembers.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        }
        screen.onRequestPermissionsResult(code, STORAGE, REFUSED);
        assertEquals("rejected", results.get(0));
        // The remembered refusal turns needRequestPermission false.
        assertFalse(HBCheckPermissionActivity.needRequestPermission(app));

        // within the day the screen closes at once and tells the caller it was refused
        HBCheckPermissionActivity.requestPermission(new HBCheckPermissionActivity.PermissionCallback() {
            @Override
            public void onAllowed() {
                results.add("allowed");
            }

            @Override
            public void onRejected() {
                results.add("rejected");
            }
        });
        HBCheckPermissionActivity again = Robolectric.buildActivity(HBCheckPermissionActivity.class,
                shadowOf(app).getNextStartedActivity()).create().get();
        assertTrue(again.isFinishing());
        assertEquals("rejected", results.get(1));
    }

    @Test
    public void refusalForGoodIsNotRemembered() {
        HBCheckPermissionActivity screen = openScreen();
        int code = ask(screen);
        // No rationale is set here, so this refusal is not remembered.
        screen.onRequestPermissionsResult(code, STORAGE, REFUSED);
        assertEquals("rejected", results.get(0));
        // Nothing was stored by the refusal, so the app would still ask.
        assertTrue(HBCheckPermissionActivity.needRequestPermission(app));
    }
}
