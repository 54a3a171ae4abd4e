package unnamed;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * An ad asked of the ad provider: its slot worker (AdSlotController) loads through the position's
 * controller and tells the caller's listener; here the position config can't be had (no ad server),
 * so the listener hears the failure and the ad is not ready.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSlotTest {

    @Test
    public void aRequestedAdLoadsThroughItsSlotWorkerAndTellsTheListener() {
        // the step the start takes once the user agreed (AppInitializer3.registerComponents)
        ComponentManager.getInstance().getAdComponent().init(RuntimeEnvironment.getApplication(), new AdSourceConfig());
        // the OAID loader keeps its report's flag under the agreement's hidden key; no user has agreed here
        PrefsManager.openQuaternaryPrefs(RuntimeEnvironment.getApplication()).clear2();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        AdParam param = new AdParam();
        param.setActivity(activity);
        param.setPlacementId("1001");

        RewardAdWrapper ad = ComponentManager.getInstance().getAdProvider().loadRewardAd(param, new NoOpListener() {
            @Override
            public void onStart() {
                heard.add("loaded");
            }

            @Override
            public void onMessage(String message) {
                heard.add("failed");
            }
        });
        for (int i = 0; i < 50 && heard.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
        }

        assertTrue(ad instanceof AdSlotController);
        assertEquals(List.of("failed"), heard);
        assertFalse(ComponentManager.getInstance().getAdProvider().isAdReady("1001"));
    }

    @Test
    public void aResultWithoutItsLabelReachesTheListener() {
        List<CountedLabel> heard = new ArrayList<>();
        AdParam param = new AdParam();
        param.setPlacementId("1001");
        param.setListener(new NoOpListener() {
            @Override
            public void onResult(CountedLabel result) {
                heard.add(result);
            }
        });

        new AdSlotController.AdSlotListener(param, new AdSlotController(param)).addAdListener(null);

        assertEquals(1, heard.size());
        assertEquals(0, heard.get(0).getCount());
    }
}
