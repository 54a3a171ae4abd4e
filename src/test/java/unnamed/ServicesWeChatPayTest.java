/*
 * Builds a started Activity, passes WxPayUtils.startPay an order with app and prepay ids, and
 * expects the status pair delivered to the lambda before startPay returns, with 3 as its first
 * value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WeChat payment answers unpaid where WeChat can't pay, to the caller's own callback. */
@RunWith(RobolectricTestRunner.class)
public class ServicesWeChatPayTest {

    @Test
    public void payWithoutWeChatFailsToTheCallersCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayParams order = new PayParams();
        order.appId = "wx-order";
        order.prepayId = "prepay-1";
        // Java can't create an array of a generic type, so a raw Pair array is made and the
        // unchecked warning silenced.
        @SuppressWarnings("unchecked")
        Pair<Integer, String>[] status = new Pair[1];
        WxPayUtils.startPay(activity, order, info -> status[0] = info);
        assertNotNull(status[0]);
        assertEquals(3, (int) status[0].first);
    }
}
