/*
 * Tests that AdPositionConfigManager still delivers a position's config when its config request
 * fails. Each test first saves a converted config with AdPositionCache and then loads it. The
 * second test points ServerHosts.PROPERTY at a port where nothing listens. load wraps a
 * PositionConfigCallback in a MetricRecord, then polls, idling the main looper, until onSuccess or
 * onError has fired or about five seconds have passed. The tests then expect no error and the
 * saved ad ids.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad worker (AdLoadController2) asks AdPositionConfigManager for a position's config. When the
 * config server can't be reached, the position's last saved config is used.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionConfigFallbackTest {

    /**
     * JUnit builds a new test instance for each test method, so both fields start null; the poll
     * in load stops as soon as either one is set.
     */
    private PositionConfigBean delivered;
    private String error;

    @Test
    public void serverErrorFallsBackToTheSavedConfig() throws Exception {
        startSdk();
        AdPositionCache.savePositionConfig("pos-1", ProtoConfigConverter.convertPositionConfig(
                AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(3).setVrAdPosId("v-1")
                        .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("code-1"))
                        .build()));

        load("pos-1");

        assertNull(error);
        assertNotNull(delivered);
        assertEquals("v-1", delivered.getVAdPosId());
        assertEquals("code-1", delivered.getAdConfig().get(0).getAdId());
        // A config read back from the saved copy is flagged both as a local cache config and as
        // coming from the cache.
        assertTrue(delivered.isLocalCacheConfig());
        assertTrue(delivered.isConfigFromCache());
    }

    @Test
    public void noConnectionFallsBackToTheSavedConfig() throws Exception {
        startSdk();
        AdPositionCache.savePositionConfig("pos-2", ProtoConfigConverter.convertPositionConfig(
                AdConfigProto.AdConfigResp.newBuilder().setVrAdPosId("v-2")
                        .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("code-2"))
                        .build()));
        System.setProperty(ServerHosts.PROPERTY, "http://127.0.0.1:1/"); // nothing listens: no connection
        // The property is cleared in finally, so a failed load cannot leave later tests pointed at
        // the dead address.
        try {
            load("pos-2");
        } finally {
            System.clearProperty(ServerHosts.PROPERTY);
        }

        assertNull(error);
        assertEquals("code-2", delivered.getAdConfig().get(0).getAdId());
    }

    /**
     * Called first in each test, so the ad component is initialised before any config is saved or
     * loaded.
     */
    private static void startSdk() {
        // the SDK host as the SDK's registry (RouteRegistry.registerAll) names it
        ServiceLocator.register(SdkHost.class.getCanonicalName(), SdkInfoProvider.class);
        // the step the start takes once the user agreed (AppInitializer3.registerComponents)
        ComponentManager.getInstance().getAdComponent().init(RuntimeEnvironment.getApplication(), new AdSourceConfig());
    }

    private void load(String positionId) throws InterruptedException {
        // The position id travels as the record's label and the callback as its source; the
        // manager answers through one of the callback's two methods.
        MetricRecord record = MetricRecord.newBuilder().withLabel(positionId)
                .withSource(new PositionConfigCallback() {
                    @Override
                    public void onError(int errcode, String errmsg) {
                        error = errcode + " " + errmsg;
                    }

                    @Override
                    public void onSuccess(PositionConfigBean config) {
                        delivered = config;
                    }
                }).build();
        AdPositionConfigManager.getInstance(RuntimeEnvironment.getApplication()).loadPositionConfig(record);
        // Up to 50 rounds of 100 ms, about five seconds; idling the main looper each round runs
        // any callbacks that were posted to it.
        for (int i = 0; i < 50 && delivered == null && error == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
