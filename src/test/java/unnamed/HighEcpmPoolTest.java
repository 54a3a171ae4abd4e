/*
 * Checks that the high-eCPM pool loader falls back to the saved pool config when the server cannot
 * be reached. The test starts the ad component, saves a config with one working pool and one
 * failed pool, and calls fetchConfigs. It then polls until one of the callbacks fills a field. The
 * fallback must list the working pool first, then the failed one with its error message. The
 * @After method removes the saved config.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/**
 * The high-eCPM pool fills from the pool config the server hands out; when the server can't be reached
 * it keeps to the last saved pool config, its working pools first, then the ones the server marked as failed.
 */
@RunWith(RobolectricTestRunner.class)
public class HighEcpmPoolTest {

    /**
     * These fields are written by the callback and read by the polling loop and the assertions.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pools;
    private String error;

    @After
    public void dropTheSavedPools() {
        // The saved config would otherwise be read by later tests that fetch pools.
        MmkvProvider2.openMmkv("").removeValueForKey("");
    }

    @Test
    public void serverErrorFillsFromTheSavedPoolConfig() throws Exception {
        // The SDK host is registered before the ad component starts, because the start looks it up
        // through ServiceLocator.
        ServiceLocator.register(SdkHost.class.getCanonicalName(), SdkInfoProvider.class);
        ComponentManager.getInstance().getAdComponent().init(RuntimeEnvironment.getApplication(), new AdSourceConfig());
        // the OAID loader keeps its report's flag under the agreement's hidden key; no user has agreed here
        PrefsManager.openQuaternaryPrefs(RuntimeEnvironment.getApplication()).clear2();
        HighEcpmPositionConfigBean saved = new HighEcpmPositionConfigBean();
        HighEcpmPositionConfigBean.SuccessPositionConfigItem working = new HighEcpmPositionConfigBean.SuccessPositionConfigItem();
        working.setVAdPosId("pool-1");
        HighEcpmPositionConfigBean.ErrorPositionConfigItem failed = new HighEcpmPositionConfigBean.ErrorPositionConfigItem();
        failed.setVAdPosId("pool-2");
        failed.errorMsg = "no fill";
        saved.poolConfigs = Collections.singletonList(working);
        saved.errorPoolConfigs = Collections.singletonList(failed);
        // This is the config that the loader falls back to once the server request fails.
        AdPositionCache.saveHighEcpmConfig(saved);

        HighEcpmAdLoader.getInstance().fetchConfigs(new ResultCallback7<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                pools = result;
            }

            @Override
            public void onError(String message) {
                error = message;
            }
        });
        // The test polls for up to 50 rounds of 100 ms. Each round idles the main looper so that a
        // callback posted there can run.
        for (int i = 0; i < 50 && pools == null && error == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNull(error);
        // Both pools come from the saved config: the working pool first, then the failed one.
        assertEquals(2, pools.size());
        assertEquals("pool-1", pools.get(0).getVAdPosId());
        assertTrue(pools.get(0).isSuccess());
        assertEquals("pool-2", pools.get(1).getVAdPosId());
        assertFalse(pools.get(1).isSuccess());
        // The failed pool keeps the error message it was saved with.
        assertEquals("no fill", pools.get(1).errorMsg);
    }
}
