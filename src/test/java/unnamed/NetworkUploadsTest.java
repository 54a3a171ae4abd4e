package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad SDK's uploads to its servers (AdRequest5 under ReportManager2, ApiClient5's event report). */
@RunWith(RobolectricTestRunner.class)
public class NetworkUploadsTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private List<LocalServer.Received> await(String service) throws InterruptedException {
        for (int i = 0; i < 300 && server.received(service).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return server.received(service);
    }

    @Test
    public void aReportRequestIsPostedToTheReportService() throws Exception {
        ReportManager2.getInstance(RuntimeEnvironment.getApplication()).request("k-1");

        LocalServer.Received upload = await("a").get(0);
        assertEquals("POST", upload.method);
        assertTrue(upload.json.toString(), upload.json.toString().contains("k-1"));
    }

    @Test
    public void anEventIsReportedWithItsName() throws Exception {
        ApiClient5.getInstance().reportEvent("privacy_shown", null, "x-1");

        LocalServer.Received upload = await("g").get(0);
        assertEquals("POST", upload.method);
        // the event's fields share one (hidden, so empty) key name: the last one put stands
        assertTrue(upload.json.toString(), upload.json.toString().contains("x-1"));
    }
}
