package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * The start's analytics (AnalyticsUtil.initSensors): the Sensors SDK stores no event until the
 * agreement; then the app's start, its opening and the home page are tracked. The splash ad's end is
 * taken as SplashScreen.openHome takes it: the flow through the failed splash ad itself stops here at
 * EventReporter5's hidden preference key (see ServicesAnalyticsAdReportTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServicesAnalyticsTracked.class, instrumentedPackages = ServicesAnalyticsTracked.SDK)
public class ServicesAnalyticsStartTest {

    static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            try {
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /** The events the SDK has stored (in its manifest's content provider) for its next upload. */
    private static String stored() {
        StringBuilder rows = new StringBuilder();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse("content://com.syvetor.hongbao.SensorsDataContentProvider/events"), null, null, null, null)) {
            while (cursor.moveToNext()) {
                rows.append(cursor.getString(1));
            }
        }
        return rows.toString();
    }

    @Test
    public void eventsWaitForTheAgreementThenAppStartOpenAndHomePageAreTracked() {
        ServicesAnalyticsTracked.BY.clear();
        ServicesAnalyticsTracked.PROPERTIES.clear();

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        SensorsDataAPI.sharedInstance().track("probe"); // a named event (the app's own names are hidden)
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse("nothing is collected before the agreement", stored().contains("\"event\":\"probe\""));

        IMainBusinessService service = ComponentManager.getInstance().getMainBusinessService();
        service.onSplashAdFailed(null);
        service.restoreStatusBar(splash);
        // the start's report carries the launch time since the agreement (its key is hidden, so empty)
        long launch = ServicesAnalyticsTracked.PROPERTIES.get(0).optLong("");
        assertTrue(String.valueOf(launch), launch > 0 && launch < 60_000);
        AppInitializer3.getInstance().ensureStarted();
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();

        assertTrue(stored().contains("\"event\":\"probe\""));
        assertEquals(List.of("AppStartTracker", "AppInitializer3", "AppOpenTracker", "AppStartTracker"), ServicesAnalyticsTracked.BY);
    }
}
