package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The event reporter's tracking job: a splash's tracking URL is requested (through the event store)
 * when the splash was shown today; one from an earlier day is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsourcesTrackingTest extends WithLocalServer {
    @Test
    public void todaysSplashTrackingUrlIsRequestedAnOlderOneIsDropped() throws Exception {
        EventReporter reporter = EventReporter.getInstance(RuntimeEnvironment.getApplication());

        reporter.reportTrackingUrl(server.baseUrl() + "old/1", System.currentTimeMillis() - 2 * 86_400_000L);
        reporter.reportTrackingUrl(server.baseUrl() + "track/1", System.currentTimeMillis());

        assertEquals("GET", awaitReceived("track", 1).get(0).method);
        assertTrue(server.received("old").isEmpty());
    }
}
