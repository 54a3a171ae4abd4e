package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The device-id SDK that the start hands the SDK config to (SdkManager). The config's app key is a
 * hidden string here, so the start's own call stops at the key check; these calls give one.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdSdkTest {

    @Test
    public void theSdksIdBecomesTheDeviceIdAndStaysTheSameOnTheNextStart() {
        Application app = RuntimeEnvironment.getApplication();
        String before = AppBootstrap.getDeviceIdHolder().getDeviceId();
        SdkManager.getInstance().init(app, AdConfig.autoPlay().appKey("app-key").build());
        shadowOf(Looper.getMainLooper()).idle();

        String id = AppBootstrap.getDeviceIdHolder().getDeviceId();
        assertNotNull(id);
        assertNotEquals(before, id);

        SdkManager.getInstance().init(app, AdConfig.autoPlay().appKey("app-key").build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(id, AppBootstrap.getDeviceIdHolder().getDeviceId());
    }

    @Test
    public void withoutAnAppKeyTheSdkIsNotStartedAndTheDeviceIdStays() {
        String before = AppBootstrap.getDeviceIdHolder().getDeviceId();
        SdkManager.getInstance().init(RuntimeEnvironment.getApplication(), AdConfig.autoPlay().build());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before, AppBootstrap.getDeviceIdHolder().getDeviceId());
    }
}
