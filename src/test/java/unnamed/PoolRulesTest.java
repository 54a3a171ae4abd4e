/*
 * Checks three rules that the ad worker's pools rest on. BidLimitChecker and HighEcpmAdLoader both
 * keep a position out when the stored global config lists that position for the position's own ad
 * type. HighEcpmAdLoader.computeRetryDelay grows the delay step by step up to the maximum.
 * AdLoadController2 rejects a loader only when it is bidding and its eCPM is below the position's
 * bid floor. After each test the stored config is removed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The rules the ad worker's pools and bids rest on: who may use the pools, the retry back-off, the bid floor. */
@RunWith(RobolectricTestRunner.class)
public class PoolRulesTest {

    @After
    public void dropTheStoredConfig() {
        // Removes the config that the first test writes under this same store and key, so that
        // other tests start without it.
        MmkvProvider2.openMmkv("").removeValueForKey("");
    }

    @Test
    public void positionsListedForTheirAdTypeStayOutOfThePools() {
        // The global config as the server sends it. Its cache key and its save time's key are both hidden
        // (empty) here, so it is stored the way AdPositionCache stores it, as the last write under that key.
        MmkvProvider2.openMmkv("").encode("", "{\"basePoolConfigList\":[{\"adType\":3,\"positionId\":[\"pos-out\"]}],"
                + "\"highPoolConfigList\":[{\"adType\":3,\"positionId\":[\"pos-out\"]}]}");
        // Type 3 matches the listed adType, so pos-out is barred for it; the splash type 1 is not
        // listed, so the same id passes.
        PositionConfigBean interstitial = new PositionConfigBean();
        interstitial.setAdPositionType(3);
        PositionConfigBean splash = new PositionConfigBean();
        splash.setAdPositionType(1);

        assertFalse(BidLimitChecker.getInstance().isAllowed("pos-out", interstitial));
        assertTrue(BidLimitChecker.getInstance().isAllowed("pos-in", interstitial));
        assertTrue(BidLimitChecker.getInstance().isAllowed("pos-out", splash));
        assertFalse(HighEcpmAdLoader.getInstance().isAllowedByConfig("pos-out", interstitial));
        assertTrue(HighEcpmAdLoader.getInstance().isAllowedByConfig("pos-in", interstitial));
        assertTrue(HighEcpmAdLoader.getInstance().isAllowedByConfig("pos-out", splash));
    }

    @Test
    public void poolRetriesBackOffStepByStepUpToTheMaximum() {
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = new HighEcpmPositionConfigBean.HighEcpmPositionConfigItem();
        item.minDuration = 5;
        item.maxDuration = 30;
        item.stepCount = 6;

        // The expected delays rise by 5 s per attempt, (30 - 5) / (6 - 1) = 5: attempt 1 gives
        // 5000 ms, attempt 2 gives 10000 ms, attempt 6 reaches maxDuration's 30000 ms, and attempt
        // 9 stays at 30000.
        assertEquals(5000, HighEcpmAdLoader.computeRetryDelay(1, item));
        assertEquals(10000, HighEcpmAdLoader.computeRetryDelay(2, item));
        assertEquals(30000, HighEcpmAdLoader.computeRetryDelay(6, item));
        assertEquals(30000, HighEcpmAdLoader.computeRetryDelay(9, item));
    }

    @Test
    public void onlyBiddingAdsBelowThePositionsFloorAreRejected() {
        AdLoadController2 worker = new AdLoadController2(RuntimeEnvironment.getApplication(), new ValueHolder("pos-bid"));
        PositionConfigBean config = new PositionConfigBean();
        config.setBidEcpmLimit(8);

        // With a floor of 8: a bidding loader at 5 is below it, a bidding loader at 8 equals it
        // and passes, and a non-bidding loader at 5 passes despite its lower eCPM.
        assertTrue(worker.isBelowBidLimit(config, loader(5, true)));
        assertFalse(worker.isBelowBidLimit(config, loader(8, true)));
        assertFalse(worker.isBelowBidLimit(config, loader(5, false)));
    }

    /**
     * Builds a PlatformAdLoader with only its eCPM and its bidding flag set; the other constructor
     * arguments are null or empty.
     */
    private static PlatformAdLoader loader(double ecpm, boolean bidding) {
        PlatformAdLoader loader = new PlatformAdLoader(RuntimeEnvironment.getApplication(), null,
                new PositionConfigBean.PositionConfigItem(), null, null, "pos-bid");
        loader.setEcpm(ecpm);
        loader.setBidding(bidding);
        return loader;
    }
}
