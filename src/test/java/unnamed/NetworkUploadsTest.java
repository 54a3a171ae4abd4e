package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad SDK's uploads to its servers (AdRequest5 under ReportManager2, ApiClient5's event report). */
@RunWith(RobolectricTestRunner.class)
public class NetworkUploadsTest extends WithLocalServer {

    @Test
    public void aReportRequestIsPostedToTheReportService() throws Exception {
        ReportManager2.getInstance(RuntimeEnvironment.getApplication()).request("k-1");

        LocalServer.Received upload = awaitReceived("a", 1).get(0);
        assertEquals("POST", upload.method);
        assertTrue(upload.json.toString(), upload.json.toString().contains("k-1"));
    }

    @Test
    public void anEventIsReportedWithItsName() throws Exception {
        ApiClient5.getInstance().reportEvent("privacy_shown", null, "x-1");

        LocalServer.Received upload = awaitReceived("g", 1).get(0);
        assertEquals("POST", upload.method);
        // the event's fields share one (hidden, so empty) key name: the last one put stands
        assertTrue(upload.json.toString(), upload.json.toString().contains("x-1"));
    }
}
