/*
 * Requests the SDK's global config through DataRepository and checks both directions of the
 * protobuf exchange with the config server on path "c". into adapts the result callback to an
 * AtomicReference: success stores the AdConfig3 and failure stores the message as a String, so
 * after await each test tells the outcomes apart by type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's global config (DataRepository over GlobalConfigFetcher): a protobuf exchange with the config server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkGlobalConfigTest extends WithLocalServer {

    private static ResultCallback7<AdConfig3> into(AtomicReference<Object> result) {
        return new ResultCallback7<AdConfig3>() {
            @Override
            public void onSuccess(AdConfig3 config) {
                result.set(config);
            }

            @Override
            public void onError(String message) {
                // String.valueOf turns even a null message into a non-null String the test can
                // type-check.
                result.set(String.valueOf(message));
            }
        };
    }

    @Test
    public void theServersConfigArrivesAsAdConfig3AndTheRequestCarriesTheOperationCount() throws Exception {
        // The canned answer sets two fields that the assertions expect to find copied onto
        // AdConfig3.
        server.putMessage("c", GlobalConfigBeanPb.Resp.newBuilder().setUserMustang(true).setProjectId("p-7").build().toByteArray());
        AtomicReference<Object> result = new AtomicReference<>();
        DataRepository.getInstance(RuntimeEnvironment.getApplication()).loadData(into(result));

        // The delivered value doubles as the failure message, so an error's text appears in the
        // report.
        assertTrue(String.valueOf(await(result)), result.get() instanceof AdConfig3);
        assertTrue(((AdConfig3) result.get()).userMustang);
        assertEquals("p-7", ((AdConfig3) result.get()).projectId);
        // the start's user load (syncUserInfo) asks this service too, in JSON: the config's request is the protobuf one
        GlobalConfigBeanPb.Req sent = GlobalConfigBeanPb.Req.parseFrom(
                server.received("c").stream().filter(r -> r.json == null).findFirst().orElseThrow().body);
        // The operation count in the sent request must equal SyncCounter's count as read after the
        // exchange.
        assertEquals(SyncCounter.getInstance().getCount(), sent.getOperationCount());
    }

    @Test
    public void aServerErrorCodeReachesTheCallerAsAnError() throws Exception {
        server.putCode("c", 1003);
        AtomicReference<Object> result = new AtomicReference<>();
        DataRepository.getInstance(RuntimeEnvironment.getApplication()).loadData(into(result));

        // The server's error code 1003 must come through onError, seen here as a String in the
        // reference.
        assertTrue(String.valueOf(await(result)), result.get() instanceof String);
    }
}
