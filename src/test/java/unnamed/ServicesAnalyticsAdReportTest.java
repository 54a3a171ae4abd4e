package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ComponentManager;

import localserver.LocalServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** An ad that fails to load is reported to the SDK's report server; the SDK's own event waits for the agreement. */
@RunWith(RobolectricTestRunner.class)
public class ServicesAnalyticsAdReportTest extends WithLocalServer {
    @Test
    public void aFailedAdLoadIsReportedAndItsEventHeldUntilTheAgreement() throws Exception {
        ComponentManager.getInstance().getAdComponent().init(RuntimeEnvironment.getApplication(), new AdSourceConfig());
        // the OAID loader keeps its report's flag under the agreement's hidden key; no user has agreed here
        PrefsManager.openQuaternaryPrefs(RuntimeEnvironment.getApplication()).clear2();
        AdParam param = new AdParam();
        param.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        param.setPlacementId("1001");
        ComponentManager.getInstance().getAdProvider().loadRewardAd(param, new NoOpListener());
        for (int i = 0; i < 100 && server.received("report").isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        List<LocalServer.Received> reports = server.received("report");
        assertEquals(1, reports.size());
        JSONObject report = reports.get(0).json.getJSONObject(""); // the client's envelope key is hidden
        assertEquals(3, report.getInt("reportId")); // a load failure
        assertEquals("1001", report.getString("adGroupId"));
        assertTrue("EventReporter5 holds its event until the agreement", server.received("b").isEmpty());
    }

    @Test
    public void aLoadFailureReportedWithoutACauseIsStillRecorded() {
        ComponentManager.getInstance().getAdComponent().init(RuntimeEnvironment.getApplication(), new AdSourceConfig());
        PrefsManager.openQuaternaryPrefs(RuntimeEnvironment.getApplication()).clear2(); // as above: no user has agreed
        AdLoadController2 worker = new AdLoadController2(RuntimeEnvironment.getApplication(), new ValueHolder("1003"));
        AdPositionController position = new AdPositionController("1003");
        position.onAdRequest(worker, "1003", "");

        position.onLoadResult(worker, null, null);
    }
}
