/*
 * Robolectric tests of two parts of the permission screen's analytics: the events it hands the
 * Sensors SDK and the cached tracking flag. The first test starts the screen through its static
 * entry, asks for and grants storage, then finishes it, and checks through the shadow's static
 * record that EventTracker sent both events and left its level at LEVEL_3. The second test fills
 * the flag's cache, changes the preference, resets the cache and reads the flag again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;

import com.syvetor.hongbao.permission.HBCheckPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The permission screen's funnel (EventTracker): the answer's level, then leaving the screen, once; and the tracking flag its events carry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServicesAnalyticsTracked.class, instrumentedPackages = ServicesAnalyticsTracked.SDK)
public class ServicesAnalyticsFunnelTest {

    /**
     * Passed to both the grant and the result, so the order of names matches the two results
     * given.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Test
    public void grantingStorageTracksTheAnswerThenTheScreenLeftOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // BY is static and lives for the whole JVM, so it is cleared so that only this test's
        // events are counted.
        ServicesAnalyticsTracked.BY.clear();
        HBCheckPermissionActivity.requestPermission(null);
        // get() runs no lifecycle step, so the screen's own onCreate request is never made and the
        // next line makes it.
        HBCheckPermissionActivity screen = Robolectric.buildActivity(HBCheckPermissionActivity.class,
                shadowOf(app).getNextStartedActivity()).get();
        // what onCreate asks after its statement texts (hidden, empty here: onCreate can't bold them)
        StoragePermissionHelper.requestStorageNotPhoneState(screen);
        // Read back from the shadow so that the result handed over answers the request that was
        // actually made.
        int code = shadowOf(screen).getLastRequestedPermission().requestCode;

        // Granted before the result arrives, so any permission check made while handling it sees
        // both as granted.
        shadowOf(app).grantPermissions(STORAGE);
        screen.onRequestPermissionsResult(code, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        screen.finish();

        // One event for the answer and one for leaving the screen, both from EventTracker.
        assertEquals(List.of("EventTracker", "EventTracker"), ServicesAnalyticsTracked.BY);
        // Compared with a tolerance of zero, so the level must equal LEVEL_3 exactly.
        assertEquals(EventTracker.LEVEL_3, EventTracker.currentLevel, 0f);
    }

    @Test
    public void theTrackingFlagIsReadAgainOnceItsCacheIsReset() throws Exception {
        // This first call fills the cache that the later reset clears.
        EventTracker.isTrackingEnabled();
        AppPrefs.getInstance().setStringApply("changed");
        CountDownLatch kept = new CountDownLatch(1);
        ThreadUtils2.postToBackgroundNow(kept::countDown); // after the preference's write
        assertTrue(kept.await(5, TimeUnit.SECONDS));
        // After the reset, the next call reads the preference again rather than the cached value.
        EventTracker.resetEnabledCache();
        assertTrue(EventTracker.isTrackingEnabled());
        // Reset again so that this test's cached value does not carry over into other tests.
        EventTracker.resetEnabledCache();
    }
}
