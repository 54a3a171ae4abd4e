package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A web page's ads by id (the JS bridge's loader): one ad worker per id, kept for show/hide, and the
 * worker's events handed back to the page as JSON statuses (1..10): a failed load is 2.
 */
@RunWith(RobolectricTestRunner.class)
public class UiActivityAdLoaderTest {

    @Test
    public void pageAdIsLoadedOncePerIdAndReportsItsFailure() throws Exception {
        // the step the start takes once the user agreed (AppInitializer3.registerComponents)
        ComponentManager.getInstance().getAdComponent().init(RuntimeEnvironment.getApplication(), new AdSourceConfig());
        // the OAID loader keeps its report's flag under the agreement's hidden key; no user has agreed here
        PrefsManager.openQuaternaryPrefs(RuntimeEnvironment.getApplication()).clear2();
        Activity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityAdLoader loader = new ActivityAdLoader(page);
        // the request's keys are hidden strings (empty here): the id is read under the empty key
        JSONObject request = new JSONObject().put("", "page_reward");
        List<String> results = new ArrayList<>();

        RewardAdWrapper ad = loader.loadAd(request, results::add);
        for (int i = 0; i < 50 && results.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // no ad network is registered (their names are hidden), so the load ends in its failure: 2
        assertEquals(1, results.size());
        assertEquals(2, new JSONObject(results.get(0)).getInt(""));

        assertSame(ad, loader.loadAd(request, results::add));
        assertTrue(loader.hideAd(request));
        assertFalse(loader.showAd(new JSONObject().put("", "other")));
        assertEquals(0, ActivityAdLoader.getLastShownTime());
    }

    @Test
    public void pageAdInItsOwnContainerIsLoadedToo() throws Exception {
        ComponentManager.getInstance().getAdComponent().init(RuntimeEnvironment.getApplication(), new AdSourceConfig());
        PrefsManager.openQuaternaryPrefs(RuntimeEnvironment.getApplication()).clear2();
        ActivityAdLoader loader = new ActivityAdLoader(Robolectric.buildActivity(MainActivity.class).setup().get());
        // under the one empty key: the id "1", the custom-container flag 1 and both size portions 1.0
        JSONObject request = new JSONObject().put("", 1);
        List<String> results = new ArrayList<>();

        loader.loadAd(request, results::add);
        for (int i = 0; i < 50 && results.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(1, results.size());
        assertEquals(2, new JSONObject(results.get(0)).getInt(""));
    }
}
