package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start hands the SDK its config loader and activity tracker. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartConfigTest {

    @Test
    public void startHandsTheSdkItsApplicationAndConfig() {
        assertSame(RuntimeEnvironment.getApplication(), AppBootstrap.getApplication());
        // ConfigKeys reads every value from the loader at class load; AppConstants6 parses its port.
        assertNotNull(ConfigKeys.sdkCipherIv);
        assertEquals(100000, AppConstants6.Values.INT_VALUE);
        Activity shown = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(shown, AppBootstrap.getTopActivity());
    }
}
