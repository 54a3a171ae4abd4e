package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A web page's ads by id (the JS bridge's loader): one ad worker per id, kept for show/hide, and the
 * worker's events handed back to the page as JSON statuses (1..10).
 */
@RunWith(RobolectricTestRunner.class)
public class UiActivityAdLoaderTest {

    @Test
    public void pageAdIsLoadedOncePerIdAndReportsItsFailure() throws Exception {
        Activity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityAdLoader loader = new ActivityAdLoader(page);
        // the request's keys are hidden strings (empty here): the id is read under the empty key
        JSONObject request = new JSONObject().put("", "page_reward");
        List<String> results = new ArrayList<>();

        RewardAdWrapper ad = loader.loadAd(request, results::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(results.isEmpty());
        for (String result : results) {
            int status = new JSONObject(result).getInt("");
            assertTrue(result, status >= 1 && status <= 10);
        }

        assertSame(ad, loader.loadAd(request, results::add));
        assertTrue(loader.hideAd(request));
        assertFalse(loader.showAd(new JSONObject().put("", "other")));
        assertEquals(0, ActivityAdLoader.getLastShownTime());
    }
}
