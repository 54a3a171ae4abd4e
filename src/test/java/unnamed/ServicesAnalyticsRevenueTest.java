package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The count and revenue trackers (AdLoaderListener2: AdCountTracker 5, RevenueTracker 10,
 * AdRevenueTracker 10029) told of a shown ad. Nothing in the tree registers them or calls them (their
 * host is missing), so the test calls each as that host would: with the shown ad's loader and a
 * callback for the value it reports.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesAnalyticsRevenueTest {

    private static AdLoader shown(int adStyle, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("csj");
        item.setAdId("a1");
        item.setAdStyle(adStyle);
        item.setAdType(adStyle);
        item.setThirdEcpm(ecpm);
        Application app = RuntimeEnvironment.getApplication();
        return new PlatformAdLoader(app, null, item, null, null, "1001");
    }

    @Test
    public void shownAdsAreCountedAcrossStartsAndTheirRevenueTurnedIntoArpu() {
        List<String> reported = new ArrayList<>();
        new AdCountTracker().loadAd(shown(6, 200), reported::add);
        new AdCountTracker().loadAd(shown(1, 200), reported::add); // not an ad style that counts
        new AdCountTracker().loadAd(shown(4, 200), reported::add); // a new tracker goes on from the stored count
        assertEquals(List.of("1", "2"), reported);

        reported.clear();
        RevenueTracker.getInstance().loadAd(shown(6, 200), reported::add);
        assertEquals(List.of("20.000"), reported); // eCPM 200 per thousand shows, in cents: 20

        reported.clear();
        new AdRevenueTracker().loadAd(shown(6, 200), reported::add);
        assertEquals("no user session of the last day: nothing is reported", List.of(), reported);
    }

    @Test
    public void aShownAdWithoutItsSourceIsStillCounted() {
        AdLoader sourceless = new AdLoader(RuntimeEnvironment.getApplication(), null, null, null, null, "1001") {
            @Override public AdSourceType getAdSourceType() { return AdSourceType.FEED; }
            @Override public void doLoad() { }
            @Override public void showAd(Activity activity) { }
        };
        AdStatsCounter counter = AdStatsCounter.getInstance();
        int before = counter.getRequestCount(0);
        counter.recordLoad(sourceless);
        assertEquals(before + 1, counter.getRequestCount(0));
    }
}
