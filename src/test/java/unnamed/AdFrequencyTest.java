package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The slot controller asks AdFrequencyLimiter whether a placement may show: a rule for the
 * device's user group lets a new user see it for the first days after sign-up, up to a number of
 * app launches. (Rule texts split on a hidden separator, the empty string here: "32" = 3 days, 2 launches.)
 */
@RunWith(RobolectricTestRunner.class)
public class AdFrequencyTest {

    @Test
    public void newUserSeesThePlacementUntilDaysOrLaunchesRunOut() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        AppPrefs.getInstance().markAsTrue();
        String group = String.valueOf(DeviceCodeUtils.deviceCheckDigit());
        AdFrequencyLimiter limiter = AdFrequencyLimiter.getInstance();
        limiter.updateRules("[{\"userGroup\":\"" + group + "\",\"adPlacement\":\"splash\",\"dayAndTimes\":\"32\"}]");
        UserInfo user = new UserInfo();
        ComponentManager.Companion.getInstance().getUserService().setUserInfo(user);

        user.registerTime = System.currentTimeMillis() - 5 * 24 * 3600_000L;
        assertFalse(limiter.isAllowed("splash"));

        user.registerTime = System.currentTimeMillis();
        assertTrue(limiter.isAllowed("splash"));
        assertFalse(limiter.isAllowed("feed"));

        for (int i = 0; i < 3; i++) {
            AppPrefs.incrementLaunchCount();
        }
        assertFalse(limiter.isAllowed("splash"));
    }
}
