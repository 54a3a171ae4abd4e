package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An Alipay order paid through the SDK's registered Alipay service answers unpaid, to the caller's listener. */
@RunWith(RobolectricTestRunner.class)
public class ServicesAlipayTest {

    @Test
    public void alipayOrderAnswersUnpaid() throws Exception {
        PrivacyDialogProvider alipay = ServiceLocator.get(PrivacyDialogProvider.class);
        assertTrue(alipay instanceof AlipayAuthManager);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] paid = new boolean[1];
        Integer[] error = new Integer[1];
        alipay.showAdDialog(activity, "alipay_sdk=order", "order-1", new ResultListener2() {
            @Override public void onSuccess() { paid[0] = true; }
            @Override public void onError(int code, String msg) { error[0] = code; }
        });
        for (int i = 0; i < 300 && error[0] == null && !paid[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(paid[0]);
        assertNotNull(error[0]);
    }
}
