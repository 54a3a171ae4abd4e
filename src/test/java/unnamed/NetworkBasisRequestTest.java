/*
 * Sends requests through the app's own network layer to the LocalServer from WithLocalServer and
 * checks what arrived on its "basis" path. Each test passes result::set as both success and error
 * listener, so await returns whichever comes first, and the assertions look at the recorded
 * request rather than at the answer's content.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.android.volley.Request;

import java.util.concurrent.atomic.AtomicReference;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The base library's requests to the app's server (ApiRequester, ServerJsonRequest). */
@RunWith(RobolectricTestRunner.class)
public class NetworkBasisRequestTest extends WithLocalServer {

    @Test
    public void aProfileRequestPostsTheWrappedDeviceInfoToTheAppServer() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        ApiRequester.getInstance().requestUserProfile(result::set, result::set);

        // the answer can't be read here (its charset name is a hidden string), but the request went out
        assertNotNull(await(result));
        // The first request recorded under "basis" must be a POST with a JSON body.
        LocalServer.Received request = server.received("basis").get(0);
        assertEquals("POST", request.method);
        assertNotNull(request.json);
    }

    @Test
    public void aGetWithoutABodyGoesToTheAppServer() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // A GET with a null body handed straight to the default queue, without going through
        // ApiRequester.
        RequestQueues.getDefaultQueue(RuntimeEnvironment.getApplication()).add(
                new ServerJsonRequest(Request.Method.GET, server.baseUrl() + "basis/1", null, result::set, result::set));

        assertNotNull(await(result));
        assertEquals("GET", server.received("basis").get(0).method);
    }
}
