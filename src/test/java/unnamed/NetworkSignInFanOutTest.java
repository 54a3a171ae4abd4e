/*
 * Tests how DualListenerRouter hands out listeners by index. Index 2's onRequest reaches the first
 * waiting listener in the normal list once, removing it from that list, and reaches the
 * forwarder's delegate on every call. Index 1's onResp reaches every priority listener. Recorder
 * keeps each callback argument so tests can count calls and compare by identity. Two more tests
 * parse an auth call made with a null activity and empty auth info into ClientInfo and
 * KeyValueConfig, and expect every read field to be null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.AuthTask;
import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The WeChat sign-in fan-out as WeChatManager joins it: a router over its two listener lists and its forwarder; and Alipay's sign-in answer as its two parsers read it. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSignInFanOutTest {

    /**
     * Puts every callback argument into one list in arrival order, whichever of the three methods
     * delivered it.
     */
    static final class Recorder implements ResponseListener {
        final List<Object> seen = new ArrayList<>();

        @Override
        public void onRequest(ConnectionConfig connectionConfig) {
            seen.add(connectionConfig);
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            seen.add(userInfo);
        }

        @Override
        public void onResp(BaseResp baseResp) {
            seen.add(baseResp);
        }
    }

    @Test
    public void aFailedSignInReachesTheForwardersDelegateAndEachWaitingListenerOnce() {
        List<ResponseListener> normal = new ArrayList<>();
        List<ResponseListener> priority = new ArrayList<>();
        WxResponseForwarder forwarder = new WxResponseForwarder();
        Recorder delegate = new Recorder();
        forwarder.setDelegate(delegate);
        DualListenerRouter router = new DualListenerRouter(normal, priority, forwarder);
        Recorder waiting = new Recorder();
        normal.add(waiting);

        ConnectionConfig failed = new ConnectionConfig();
        failed.setRetryCount(-1);
        // Sent twice: after the first delivery the waiting listener is gone from the normal list,
        // so it records one call while the delegate records both.
        router.getListener(2).onRequest(failed);
        router.getListener(2).onRequest(failed);

        assertEquals(1, waiting.seen.size());
        assertSame(failed, waiting.seen.get(0));
        assertEquals(2, delegate.seen.size());
        assertTrue(normal.isEmpty());
    }

    @Test
    public void weChatsAnswerGoesToEveryPriorityListener() {
        List<ResponseListener> priority = new ArrayList<>();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        priority.add(first);
        priority.add(second);
        // The normal list is empty and no delegate is set on this forwarder, so only the two
        // priority listeners can record the answer.
        DualListenerRouter router = new DualListenerRouter(new ArrayList<>(), priority, new WxResponseForwarder());

        SendAuth.Resp resp = new SendAuth.Resp();
        // Index 1 picks the priority side, and both listeners must receive the very same Resp
        // object.
        router.getListener(1).onResp(resp);

        assertSame(resp, first.seen.get(0));
        assertSame(resp, second.seen.get(0));
    }

    @Test
    public void alipaysRefusedSignInIsReadAsNoClient() {
        // An auth call with a null activity and empty auth info; whatever it returns, the parser
        // must leave both the client id and the token null.
        ClientInfo auth = new ClientInfo(new AuthTask(null).authV2("", true), true);

        assertNull(auth.getClientId());
        assertNull(auth.getToken());
    }

    @Test
    public void alipaysRefusedAuthorizationIsReadAsNoResult() {
        // The same kind of auth result, read by the other parser, must leave both of its values
        // null.
        KeyValueConfig result = new KeyValueConfig(new AuthTask(null).authV2("", true), true);

        assertNull(result.getFirstValue());
        assertNull(result.getSecondValue());
    }
}
