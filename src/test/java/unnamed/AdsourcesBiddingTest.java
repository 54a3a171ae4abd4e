package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The networks' bidding rules: a CSJ loader in server bidding asks for a bid token first and fails
 * without one (no SDK load); Baidu's bid price comes in cents and is kept in yuan, with marks for a
 * missing or unreadable price.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsourcesBiddingTest {

    private AdConfig started;

    @Before
    public void keepTheStartedConfig() {
        started = AppBootstrap.getAppConfig();
    }

    @After
    public void restoreTheStartedConfig() {
        AppBootstrap.init(started);
    }

    @Test
    public void csjServerBiddingWithoutATokenFailsWithoutLoading() {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.init(AdConfig.autoPlay().meteorAppId("b1234").build());
        List<String> events = new ArrayList<>();
        CsjFeedLoader loader = new CsjFeedLoader(app, new TtAdInitializer(), AdsourcesAdLoadTest.item("9101"),
                AdsourcesAdLoadTest.recorder(events), new ViewStateHolder(), "feed-pos");

        loader.setState(5);
        loader.doLoad();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(loader.isFailed());
        assertEquals("504", loader.getError());
        assertTrue(events.isEmpty());
    }

    @Test
    public void baiduPriceIsReadInCentsWithMarksForMissingOrBadPrices() {
        BaseAdLoader2 loader = new RewardVideoAdLoader2(RuntimeEnvironment.getApplication(), new BaiduSdkInitializer(),
                AdsourcesAdLoadTest.item("9102"), null, new ViewStateHolder(), "reward-pos");

        assertEquals(12.34, loader.parsePrice("1234"), 1e-9);
        assertEquals(-1.0, loader.parsePrice(""), 0);
        assertEquals(-2.0, loader.parsePrice("n/a"), 0);
    }
}
