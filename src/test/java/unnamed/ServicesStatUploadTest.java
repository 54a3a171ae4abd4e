package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.List;

import localserver.LocalServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The statistics cache: events reported to the stat client (JsonPrefsStore) are kept in the Room
 * database by StatWorker and go up to the stat server in one batch when it is flushed online.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesStatUploadTest {
    private LocalServer server;

    @Before
    public void start() throws Exception {
        server = LocalServer.start();
    }

    @After
    public void stop() throws Exception {
        server.stop();
        Field agreed = PrivacyPolicyManager.class.getDeclaredField("privacyAgreed");
        agreed.setAccessible(true);
        agreed.set(PrivacyPolicyManager.getInstance(), false);
    }

    private List<LocalServer.Received> awaitUploads(int count) throws InterruptedException {
        for (int i = 0; i < 500 && server.received("d").size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return server.received("d");
    }

    @Test
    public void cachedEventsGoUpInOneBatchOnlineAndOnlyOnce() throws Exception {
        JsonPrefsStore stats = new JsonPrefsStore(RuntimeEnvironment.getApplication());
        PrivacyPolicyManager.getInstance().setPrivacyAgreed(true, false);
        stats.report("open", new JSONObject().put("page", "home"));
        stats.report("click", null);
        stats.flush();
        assertEquals(2, batch(awaitUploads(1).get(0)));
        // what went up is not sent again: the next batch holds the new event alone
        stats.report("close", null);
        stats.flush();
        List<LocalServer.Received> uploads = awaitUploads(2);
        assertEquals(2, uploads.size());
        assertEquals(1, batch(uploads.get(1)));
    }

    /** The number of events in an upload (its keys are hidden strings, empty here). */
    private static int batch(LocalServer.Received upload) throws Exception {
        return upload.json.getJSONObject("").getJSONArray("").length();
    }
}
