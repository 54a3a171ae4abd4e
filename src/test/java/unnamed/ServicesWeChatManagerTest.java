package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A WeChat order paid through the SDK's registered WeChat service (as the purchase handler reaches
 * it) answers unpaid, with WeChat's "not installed" code, where WeChat is missing.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesWeChatManagerTest {

    @Test
    public void weChatOrderWithoutWeChatAnswersUnpaid() {
        // as RouteRegistry.registerAll registers it
        ServiceLocator.register(AdEventListener4.class.getCanonicalName(), WeChatManager.class);
        AdEventListener4 weChat = ServiceLocator.get(AdEventListener4.class);
        assertTrue(weChat instanceof WeChatManager);

        boolean[] paid = new boolean[1];
        int[] error = {0};
        weChat.openAd(RuntimeEnvironment.getApplication(), "{\"appid\":\"wx1\",\"prepayId\":\"p1\"}", new ResultCallback8() {
            @Override public void onFinish() { paid[0] = true; }
            @Override public void onError(int code, String message) { error[0] = code; }
        });
        assertFalse(paid[0]);
        assertEquals(2, error[0]);
    }
}
