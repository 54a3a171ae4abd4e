/*
 * Sends plain Volley StringRequests through the app's two queue factories to the LocalServer.
 * RequestQueues.getDefaultQueue is checked for delivering the answer and for leaving the rest of
 * the cache directory alone; VolleyQueues.getContextQueue is checked for sending over OkHttp,
 * including a POST with no body.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkRequestQueuesTest extends WithLocalServer {

    @Test
    public void defaultQueueDeliversTheServersAnswerAndKeepsOtherCaches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A marker file beside the queue's cache; it must still exist after the queue has started
        // and served a request.
        File otherCache = new File(app.getCacheDir(), "other-cache");
        assertTrue(otherCache.createNewFile());

        RequestQueue queue = RequestQueues.getDefaultQueue(app);
        AtomicReference<Object> answer = new AtomicReference<>();
        // Both listeners write to answer, so an error also ends the wait; the instanceof check
        // below tells the two apart.
        queue.add(new StringRequest(server.baseUrl() + "plain/1", answer::set, answer::set));

        Object delivered = await(answer);
        assertNotNull(delivered);
        assertTrue(String.valueOf(delivered), delivered instanceof String);
        assertEquals("GET", server.received("plain").get(0).method);
        assertTrue("the queue's disk cache must not clear the cache root", otherCache.exists());
    }

    @Test
    public void contextQueueSendsThroughOkHttp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<Object> answer = new AtomicReference<>();
        VolleyQueues.getContextQueue(app).add(new StringRequest(server.baseUrl() + "okhttp/1", answer::set, answer::set));

        Object delivered = await(answer);
        assertTrue(String.valueOf(delivered), delivered instanceof String);
        assertEquals("GET", server.received("okhttp").get(0).method);
        // OkHttp's default User-Agent starts with "okhttp", so this header shows which HTTP stack
        // sent the request.
        assertTrue(server.received("okhttp").get(0).headers.get("user-agent").get(0).startsWith("okhttp"));
    }

    @Test
    public void contextQueueSendsAPostWithoutABody() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<Object> answer = new AtomicReference<>();
        // A POST with no body: it must arrive as a POST and bring back a String answer rather than
        // an error.
        VolleyQueues.getContextQueue(app).add(new StringRequest(Request.Method.POST, server.baseUrl() + "okhttp/1", answer::set, answer::set));

        Object delivered = await(answer);
        assertTrue(String.valueOf(delivered), delivered instanceof String);
        assertEquals("POST", server.received("okhttp").get(0).method);
    }
}
