/*
 * Checks the text that NetworkErrorHelper.showErrorToast puts on screen and the value it returns,
 * reading the latest toast through Robolectric's ShadowToast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.TimeoutError;
import com.talratra.guang.base.net.YGServerError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkErrorToastTest {

    @Test
    public void serverErrorsShowTheServersMessageAndOthersTheirOwnTip() {
        Application app = RuntimeEnvironment.getApplication();
        YGServerError serverError = new YGServerError();
        serverError.setErrorCode(1003);
        serverError.setMessage("quota used up");

        // A YGServerError shows its own message and returns true.
        assertTrue(NetworkErrorHelper.showErrorToast(app, serverError, null));
        assertEquals("quota used up", ShadowToast.getTextOfLatestToast());

        // A Volley timeout is not a server error, so the library's timeout tip is shown instead,
        // still returning true.
        assertTrue(NetworkErrorHelper.showErrorToast(app, new TimeoutError(), null));
        assertEquals(app.getString(com.talratra.guang.base.R.string.yg_sdk_network_error_timeout_tips), ShadowToast.getTextOfLatestToast());

        // With no error and a blank message the generic network-error string is shown and false is
        // returned, so whitespace alone does not count as a message.
        assertFalse(NetworkErrorHelper.showErrorToast(app, null, "  "));
        assertEquals(app.getString(com.talratra.guang.base.R.string.yg_sdk_net_work_error), ShadowToast.getTextOfLatestToast());
    }
}
