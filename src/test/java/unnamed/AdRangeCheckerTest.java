package unnamed;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AdRangeChecker weighs an ad's price against the kept ad statistics (ConfigStore) and the user's config. */
@RunWith(RobolectricTestRunner.class)
public class AdRangeCheckerTest {

    @Test
    public void anEmptyEcpmHistoryDoesNotLetThePriceThrough() {
        ConfigStore.saveJson("{\"lastRewardVideoEcpms\":\"\"}");
        UserStats user = new UserStats();
        user.recentTimes = 1;
        user.beyondPercent = "1";

        assertFalse(AdRangeChecker.shouldShow(null, user, "5"));
    }
}
