/*
 * Checks the device identity that API calls carry. The OAID-compat value and its group digit are
 * withheld until privacy is agreed, which AppPrefs.markAsTrue records. After agreement, the id set
 * through AppBootstrap comes back and gives digit 8. The cached device JSON ends with a
 * 32-character lower-case hex signature, and each call returns a new object. The external id file
 * can be overwritten and then appended to.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Device ids, the OAID group digit and the signed device JSON, as the API calls build them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void groupDigitComesFromTheDeviceIdOnlyAfterPrivacyIsAgreed() {
        AppBootstrap.setProperty("0f3a7");
        // Before agreement, the set id is not handed out, and the check digit is INVALID_VALUE.
        assertEquals("", DeviceInfoHelper.getOaidCompat(app));
        assertEquals(DeviceCodeUtils.INVALID_VALUE, DeviceCodeUtils.deviceCheckDigit());

        AppPrefs.getInstance().markAsTrue();
        assertEquals("0f3a7", DeviceInfoHelper.getOaidCompat(app));
        // The digit is derived from the id "0f3a7" and comes out as 8.
        assertEquals(8, DeviceCodeUtils.deviceCheckDigit());
        assertTrue(DeviceCodeUtils.matchesDeviceCode("8"));
        assertFalse(DeviceCodeUtils.matchesDeviceCode("2"));
        // matchesDeviceCode accepts only the device's own digit. Another digit and an empty code
        // both fail.
        assertFalse(DeviceCodeUtils.matchesDeviceCode(""));
    }

    @Test
    public void cachedDeviceJsonIsSignedAndHandedOutAsACopy() throws Exception {
        AppPrefs.getInstance().markAsTrue();
        AppBootstrap.setProperty("0f3a7");
        JSONObject first = DeviceInfoHelper.buildCachedDeviceInfo(app, true, true);
        // The signature (the lower-case MD5 of product id, device id and time) is the last value written.
        assertTrue(first.getString("").matches("[0-9a-f]{32}"));
        first.put("", "changed");
        // The earlier put changed only the returned object. This call gets a new JSON object,
        // still signed, so callers cannot alter the cache through what they are given.
        JSONObject second = DeviceInfoHelper.buildCachedDeviceInfo(app, true, true);
        assertNotSame(first, second);
        assertTrue(second.getString("").matches("[0-9a-f]{32}"));
    }

    @Test
    public void savedDeviceIdFileWriteReportsSuccess() {
        assertTrue(FileUtils3.overwriteTextToExternal(app, "ids", "k=v"));
        // The separator goes after the appended text, so the file reads "k=v", then "k2=v2", then
        // a newline.
        assertTrue(FileUtils3.appendTextToExternal(app, "ids", "k2=v2", "\n"));
        assertEquals("k=vk2=v2\n", FileUtils3.readFromExternalStorage(app, "ids"));
    }
}
