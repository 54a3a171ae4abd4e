/*
 * Checks, under Robolectric, that values written to the app's key-value stores can be read back
 * through another handle or a fresh instance. The first test relies on MmkvProvider and
 * MmkvManager sharing one cached MMKV instance per id, and on clearAll emptying both stores it
 * wrote. The other tests write with one new store object and read with another, so they pass only
 * if the value is persisted and not just held in the instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The key-value stores keep what is written across instances, and MmkvManager clears its stores. */
@RunWith(RobolectricTestRunner.class)
public class KeyValueStoresTest {

    @Test
    public void mmkvStoresAreCachedPerIdAndClearedTogether() {
        MMKV config = MmkvProvider.getMmkv("config");
        config.encode("interval", 30L);
        MmkvProvider.getStore("user").putString("name", "ann");

        // assertSame proves MmkvManager hands back the very instance MmkvProvider opened for
        // "config", not merely an equal one.
        assertSame(config, MmkvManager.getInstance().getMmkv("config"));
        assertEquals(30L, MmkvManager.getInstance().getMmkv("config").decodeLong("interval", 0L));
        assertEquals("ann", MmkvProvider.openMmkv("user").decodeString("name"));

        MmkvManager.getInstance().clearAll();
        assertFalse(config.containsKey("interval"));
        // getMmkv reopens "user" after the clear; null shows that the earlier write through
        // getStore went to a store that clearAll emptied.
        assertNull(MmkvProvider.getMmkv("user").decodeString("name"));
    }

    @Test
    public void flagDefaultsOnAndKeepsItsLastWrite() {
        // A fresh store with nothing written reads true, so the default is on; each line uses a
        // new instance, so the written false must outlive its object.
        assertTrue(new PreferenceFlagStore().readFlag());
        new PreferenceFlagStore().writeFlag(false);
        assertFalse(new PreferenceFlagStore().readFlag());
    }

    @Test
    public void rewardedAdTypeIsKeptInThePreferences() {
        AppPrefs.getInstance().setStringPref("5");
        assertEquals("5", PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication())
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
    }

    @Test
    public void timedStoreReadsBackTheWrittenId() {
        // Two separate TimedStore instances: the read passes only if write persisted the id.
        new TimedStore().write("session-7");
        assertEquals("session-7", new TimedStore().read());
    }
}
