/*
 * Checks each request builder of the network layer by what it sends to the LocalServer and what it
 * delivers: JsonRequestBuilder, ProtobufRequest and JsonApiRequest on the paths reached through
 * DeviceInfoBuilder's state tokens, and ReportClient's model and report calls. url builds every
 * address the same way through joinWithTimestamp. Most tests share one AtomicReference between
 * success and error listeners and assert on the delivered value's type, passing that value as the
 * failure message so a wrong branch shows what arrived.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import localserver.LocalServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkRequestBuildersTest extends WithLocalServer {

    private final Application app = RuntimeEnvironment.getApplication();

    private static String url(String base) {
        return DeviceInfoBuilder.joinWithTimestamp(base, "", "");
    }

    @Test
    public void jsonBuilderPostsItsParamsToTheServiceAndDeliversTheData() throws Exception {
        // The builder must deliver the data object itself, so the canned answer 42 is read
        // straight off the JSONObject.
        server.putData("c", new JSONObject().put("answer", 42));
        AtomicReference<Object> result = new AtomicReference<>();
        JsonRequestBuilder.newBuilder(app)
                .setUrl(url(DeviceInfoBuilder.getStateTokenC()))
                .setParams(new JSONObject().put("question", "six by nine"))
                .setResponseListener(result::set)
                .setErrorListener(result::set)
                .build()
                .execute();

        Object delivered = await(result);
        assertTrue(String.valueOf(delivered), delivered instanceof JSONObject);
        assertEquals(42, ((JSONObject) delivered).getInt("answer"));
        // the start's user load (syncUserInfo) asks this service too: the builder's request is the one with its params
        LocalServer.Received request = server.received("c").stream()
                .filter(r -> String.valueOf(r.json).contains("six by nine")).findFirst().orElseThrow();
        assertEquals("POST", request.method);
    }

    @Test
    public void jsonBuilderTurnsAnErrorCodeIntoYGServerError() throws Exception {
        // Error code 1003 on path "a" must reach the error listener as a YGServerError carrying
        // that code.
        server.putCode("a", 1003);
        AtomicReference<Object> result = new AtomicReference<>();
        JsonRequestBuilder.newBuilder(app)
                .setUrl(url(DeviceInfoBuilder.getStateTokenA()))
                .setResponseListener(result::set)
                .setErrorListener(result::set)
                .build()
                .execute();

        Object delivered = await(result);
        assertTrue(String.valueOf(delivered), delivered instanceof YGServerError);
        assertEquals(1003, ((YGServerError) delivered).getErrorCode());
    }

    @Test
    public void aModelRequestAnswersAServerErrorOnceWithItsCode() throws Exception {
        YGServerError error = new YGServerError();
        error.setErrorCode(1003);
        ReportClient client = new ReportClient(app);
        // A queue whose network throws the prepared YGServerError for every request, so no server
        // is contacted and only the error path runs; it replaces requestQueue before postModel
        // sends through it.
        client.requestQueue = new RequestQueue(new NoCache(), request -> { throw error; });
        client.requestQueue.start();
        List<ApiResponse<BaseModel>> results = new CopyOnWriteArrayList<>();
        // results::add collects every answer, so a callback delivered twice would show up as a
        // size of 2.
        client.postModel(null, "", BaseModel.class, null, results::add);

        // A fixed 50 rounds of idling rather than a wait for the first result, so a late second
        // answer would still be counted.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        client.requestQueue.stop();
        assertEquals(1, results.size());
        // The error arrives inside an ApiResponse whose data carries the server code, not as an
        // exception.
        assertEquals(1003, results.get(0).getData().getCode());
    }

    @Test
    public void protobufRequestSendsTheMessageAndParsesTheHeldAnswer() throws Exception {
        // The same message type serves as request and answer: the server holds an answer with msg
        // "held" and the request carries code 5.
        server.putMessage("g", NetProtobuf.Response.newBuilder().setMsg("held").build().toByteArray());
        AtomicReference<Object> result = new AtomicReference<>();
        ((ProtobufRequest) ProtobufRequest.newBuilder(app, NetProtobuf.Response.getDefaultInstance())
                .setRequestMessage(NetProtobuf.Response.newBuilder().setCode(5).build())
                .setUrl(url(DeviceInfoBuilder.getStateTokenG()))
                .setResponseListener(result::set)
                .setErrorListener(result::set)
                .build())
                .execute();

        Object delivered = await(result);
        assertTrue(String.valueOf(delivered), delivered instanceof NetProtobuf.Response);
        assertEquals("held", ((NetProtobuf.Response) delivered).getMsg());
        // Parsing the recorded body proves the request message went out as protobuf bytes.
        assertEquals(5, NetProtobuf.Response.parseFrom(server.received("g").get(0).body).getCode());
    }

    @Test
    public void jsonApiRequestGetsTheServicesAnswerAsText() throws Exception {
        server.putData("d", new JSONObject().put("tip", "hello"));
        AtomicReference<Object> result = new AtomicReference<>();
        JsonApiRequest.createBuilder(app)
                .setUrl(url(DeviceInfoBuilder.getStateTokenD()))
                .setResponseListener(result::set)
                .setErrorListener(result::set)
                .build()
                .execute();

        Object delivered = await(result);
        assertTrue(String.valueOf(delivered), delivered instanceof String);
        // JsonApiRequest delivers the raw answer text, so the data entry only needs to appear
        // somewhere in it.
        assertTrue((String) delivered, ((String) delivered).contains("hello"));
        assertEquals("GET", server.received("d").get(0).method);
    }

    @Test
    public void reportClientUploadsTheReportToTheReportService() throws Exception {
        // sendReport takes no listener, so the test waits for the upload on path "report" instead.
        new ReportClient(app).sendReport("{\"event\":\"app_open\"}");

        LocalServer.Received upload = awaitReceived("report", 1).get(0);
        assertEquals("POST", upload.method);
        assertTrue(upload.json.toString(), upload.json.toString().contains("app_open"));
    }
}
