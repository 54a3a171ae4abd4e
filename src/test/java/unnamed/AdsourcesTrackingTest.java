package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The event reporter's tracking job: a splash's tracking URL is requested (through the event store)
 * when the splash was shown today; one from an earlier day is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsourcesTrackingTest {
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void todaysSplashTrackingUrlIsRequestedAnOlderOneIsDropped() throws Exception {
        EventReporter reporter = EventReporter.getInstance(RuntimeEnvironment.getApplication());

        reporter.reportTrackingUrl(server.baseUrl() + "old/1", System.currentTimeMillis() - 2 * 86_400_000L);
        reporter.reportTrackingUrl(server.baseUrl() + "track/1", System.currentTimeMillis());

        for (int i = 0; i < 300 && server.received("track").isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals("GET", server.received("track").get(0).method);
        assertTrue(server.received("old").isEmpty());
    }
}
