package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The start's analytics (AnalyticsUtil.initSensors): the Sensors SDK holds every event until the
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

    @Test
    public void eventsWaitForTheAgreementThenAppStartOpenAndHomePageAreTracked() {
        List<String> delivered = new CopyOnWriteArrayList<>();
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((name, properties) -> delivered.add(name) && false);
        ServicesAnalyticsTracked.BY.clear();

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        SensorsDataAPI.sharedInstance().track("probe");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue("nothing is collected before the agreement", delivered.isEmpty());

        IMainBusinessService service = ComponentManager.getInstance().getMainBusinessService();
        service.onSplashAdFailed(null);
        service.restoreStatusBar(splash);
        AppInitializer3.getInstance().ensureStarted();
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();

        assertEquals(List.of("probe"), delivered);
        assertEquals(List.of("AppStartTracker", "AppInitializer3", "AppOpenTracker", "AppStartTracker"), ServicesAnalyticsTracked.BY);
    }
}
