package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.List;

import localserver.LocalServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The statistics cache: events reported to the stat client (JsonPrefsStore) are kept in the Room
 * database by StatWorker and go up to the stat server in one batch when it is flushed online.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesStatUploadTest extends WithLocalServer {
    @After
    public void withdrawTheAgreement() throws Exception {
        Field agreed = PrivacyPolicyManager.class.getDeclaredField("privacyAgreed");
        agreed.setAccessible(true);
        agreed.set(PrivacyPolicyManager.getInstance(), false);
    }

    @Test
    public void cachedEventsGoUpInOneBatchOnlineAndOnlyOnce() throws Exception {
        JsonPrefsStore stats = new JsonPrefsStore(RuntimeEnvironment.getApplication());
        PrivacyPolicyManager.getInstance().setPrivacyAgreed(true, false);
        stats.report("open", new JSONObject().put("page", "home"));
        stats.report("click", null);
        stats.flush();
        assertEquals(2, batch(awaitReceived("d", 1).get(0)));
        // what went up is not sent again: the next batch holds the new event alone
        stats.report("close", null);
        stats.flush();
        List<LocalServer.Received> uploads = awaitReceived("d", 2);
        assertEquals(2, uploads.size());
        assertEquals(1, batch(uploads.get(1)));
    }

    /** The number of events in an upload (its keys are hidden strings, empty here). */
    private static int batch(LocalServer.Received upload) throws Exception {
        return upload.json.getJSONObject("").getJSONArray("").length();
    }
}
