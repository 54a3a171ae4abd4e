package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/** Check-in reward eligibility: no stored streak, no reward; the day-index and count rules. */
@RunWith(RobolectricTestRunner.class)
public class CheckInRewardTest {

    @Test
    public void noStoredStreakGivesNoReward() {
        assertFalse(CheckInManager.checkIn(true));
    }

    @Test
    public void rulesCompareTheDayIndexAndTheCountWithOne() {
        // rule codes: 0 = above 1, 1 = exactly 1, 2 = any (first the day index, then the count)
        assertTrue(CheckInManager.canClaimReward(0, 0, 2, 2));
        assertFalse(CheckInManager.canClaimReward(0, 0, 2, 1));
        assertTrue(CheckInManager.canClaimReward(0, 1, 3, 1));
        assertFalse(CheckInManager.canClaimReward(1, 1, 2, 1));
        assertTrue(CheckInManager.canClaimReward(1, 2, 1, 9));
        assertTrue(CheckInManager.canClaimReward(2, 1, 7, 1));
        assertTrue(CheckInManager.canClaimReward(2, 2, 0, 0));
        assertFalse(CheckInManager.canClaimReward(3, 0, 2, 2));
    }

    @Test
    public void theDayIndexCountsWholeDaysAcrossASpringForward() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            int[] days = new int[1];
            // a new thread, so the date format that DateUtils5 caches per thread takes this zone
            Thread thread = new Thread(() -> days[0] = DateUtils5.daysBetweenStrings("2024-03-11", "2024-03-09"));
            thread.start();
            thread.join();
            assertEquals(2, days[0]);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
