/*
 * Both tests fetch the service registered for AdEventListener4 from ServiceLocator on a
 * Robolectric device that has no WeChat app. Each result is asserted right after the call with no
 * waiting or looper idling, so the listener must be called before the call returns. The order test
 * expects onError with code 2 and no onFinish. The sign-in test expects onRequest with a config
 * whose retry count is -1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK's registered WeChat service where WeChat is missing: sign-in fails to the caller's
 * listener, and an order (as the purchase handler pays it) answers unpaid with the "not installed" code.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesWeChatManagerTest {

    @Test
    public void weChatOrderWithoutWeChatAnswersUnpaid() {
        AdEventListener4 weChat = ServiceLocator.get(AdEventListener4.class);
        assertTrue(weChat instanceof WeChatManager);

        // Arrays let the anonymous callback record what it heard, for the checks right after
        // openAd.
        boolean[] paid = new boolean[1];
        int[] error = {0};
        weChat.openAd(RuntimeEnvironment.getApplication(), "{\"appid\":\"wx1\",\"prepayId\":\"p1\"}", new ResultCallback8() {
            @Override public void onFinish() { paid[0] = true; }
            @Override public void onError(int code, String message) { error[0] = code; }
        });
        assertFalse(paid[0]);
        assertEquals(2, error[0]);
    }

    @Test
    public void signInWithoutWeChatFailsToTheCallersListener() {
        AdEventListener4 weChat = ServiceLocator.get(AdEventListener4.class);
        // Stays null unless onRequest is called, which the first assertion rules out.
        ConnectionConfig[] got = new ConnectionConfig[1];
        weChat.showAd(RuntimeEnvironment.getApplication(), 1, new ResponseListener() {
            @Override public void onRequest(ConnectionConfig config) { got[0] = config; }
            @Override public void onUserInfo(UserInfo userInfo) { }
            @Override public void onResp(BaseResp baseResp) { }
        });
        assertNotNull(got[0]);
        assertEquals(-1, got[0].getRetryCount());
    }
}
