/*
 * Checks that ServerClock, once given a server time, reports that time plus the device uptime
 * since, by advancing Robolectric's system clock five seconds and expecting 5,000 ms more.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NetworkServerClockTest {

    @Test
    public void serverTimeRunsOnFromTheLastSyncWithTheDevicesUptime() {
        ServerClock clock = ServerClock.getInstance();
        long serverTime = 1_700_000_000_000L;
        clock.setServerTime(serverTime);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals(serverTime + 5_000, clock.getCurrentTime());
    }
}
