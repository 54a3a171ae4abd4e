/*
 * Checks BiddingAdStrategy's floor and best-bid choice. keptOf builds a strategy for position "p1"
 * and stores one successfully loaded loader per eCPM into a fresh pool. It then reads back the
 * eCPMs that the position's store kept for that pool. ConfigChecker's mode is static, so each test
 * sets it as needed and the @After method puts it back to MODE_NONE. The second test appends two
 * loaded loaders and expects the one with the higher eCPM as the best.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The bidding chain's floor (BiddingAdStrategy): which loaded bids it keeps for the position's pool, and which it takes as its best. */
@RunWith(RobolectricTestRunner.class)
public class BiddingFloorTest {

    /**
     * ConfigChecker's mode persists across tests, so it is reset here to keep a line set in one
     * test from filtering bids in the next.
     */
    @After
    public void noMode() {
        ConfigChecker.setMode(ConfigChecker.MODE_NONE, null, null);
    }

    @Test
    public void eachModeDropsTheBidsBelowItsLine() {
        // With no mode set, every bid is kept, whatever its value.
        assertEquals(Set.of(1.0, 5.0, 9.0), keptOf(1.0, 5.0, 9.0));

        ConfigChecker.setMode(ConfigChecker.MODE_ECPM, 5.0, null);
        // In the eCPM mode the line excludes itself: 5.0 against a line of 5.0 is dropped, and
        // only 9.0 stays.
        assertEquals(Set.of(9.0), keptOf(1.0, 5.0, 9.0));

        ConfigChecker.setMode(ConfigChecker.MODE_FLOOR, null, 5.0);
        // In the floor mode the line includes itself: 5.0 meets a floor of 5.0 and is kept along
        // with 9.0.
        assertEquals(Set.of(5.0, 9.0), keptOf(1.0, 5.0, 9.0));

        ConfigChecker.setMode(ConfigChecker.MODE_FLOOR, null, null);
        // A floor mode with no floor value drops nothing.
        assertEquals(Set.of(1.0, 5.0, 9.0), keptOf(1.0, 5.0, 9.0));
    }

    @Test
    public void theHighestReadyBidIsTheChainsBest() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionInfo info = new ConnectionInfo();
        info.setSettings(new AdLoadController2(context, new ValueHolder("p1")));
        info.setContext(context);
        info.setTag("p1");
        BiddingAdStrategy strategy = new BiddingAdStrategy(info);
        AdLoader low = new PlatformAdLoader(context, null, new PositionConfigBean.PositionConfigItem(), null, null, "p1");
        AdLoader high = new PlatformAdLoader(context, null, new PositionConfigBean.PositionConfigItem(), null, null, "p1");
        // Each loader is marked as loaded before its eCPM is set, so both count as ready when the
        // best one is chosen.
        low.notifyLoaded();
        low.setEcpm(3.0);
        high.notifyLoaded();
        high.setEcpm(7.0);
        strategy.appendLoader(low);
        strategy.appendLoader(high);

        // With 3.0 and 7.0 both ready, the higher bid is chosen.
        assertSame(high, strategy.findBestLoader());
    }

    private static Set<Double> keptOf(double... ecpms) {
        Context context = RuntimeEnvironment.getApplication();
        AdLoadController2 position = new AdLoadController2(context, new ValueHolder("p1"));
        ConnectionInfo info = new ConnectionInfo();
        info.setSettings(position);
        info.setContext(context);
        info.setTag("p1");
        BiddingAdStrategy strategy = new BiddingAdStrategy(info);
        // The pool name is unique on each call. This stops loaders stored by an earlier call in
        // the same run from showing up in this call's result.
        String pool = "bid" + System.nanoTime();
        for (double ecpm : ecpms) {
            AdLoader loader = new PlatformAdLoader(context, null, new PositionConfigBean.PositionConfigItem(), null, null, "p1");
            // The flag is set directly rather than through notifyLoaded, which is enough for
            // storeLoader to consider storing the loader.
            loader.loadSucceeded = true;
            loader.setEcpm(ecpm);
            strategy.storeLoader(pool, loader);
        }
        Set<Double> kept = new HashSet<>();
        // Only loaders that passed the floor reach the position's store. What is read back here is
        // therefore the kept set.
        for (CachedAd ad : position.getStore().getUnits(pool)) {
            kept.add(ad.loader.getEcpm());
        }
        return kept;
    }
}
