/*
 * Checks how the global ad config maps from JSON into AdConfig3, using fastjson. The first test
 * parses a server-style body, and the second parses that same object after writing it out again,
 * as the cached copy would be. Both are checked field by field. The last test starts the ad layer
 * against a local server that serves the config, and waits until the platform's app id is
 * registered in the app config.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.List;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The global ad config comes as JSON (server or cache) into AdConfig3; its readers
 * (AdConfigManager, AdLoadManager2, LoaderFilter, the requester's timeout) use these field names. The ad
 * layer's start (after consent) fetches it, and its platforms' app ids reach the SDK config.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalAdConfigTest {

    /**
     * The names here are the server's. Some of them land in fields with other names, such as
     * isUserMustang in userMustang.
     */
    private static final String JSON_CONFIG = "{"
            + "\"appSourceConfig\":\"[]\",\"isUserMustang\":true,\"presetStrategyTimeout\":4000,"
            + "\"adReqFreqConfigDto\":{\"shareStatus\":true,\"firstUnshowRecycleStatus\":2,"
            + "\"highPriceBackendNotify\":1,\"highPriceUnShowRecycleFields\":[{\"ecpm\":35.5,\"positionType\":3}]},"
            + "\"impressionLimits\":[{\"adPositionType\":\"3\",\"platformLimits\":"
            + "[{\"limitedPlatform\":\"p1\",\"limitedBidding\":true,\"limitedTime\":60}]}]}";

    @Test
    public void serverNamesReachTheFieldsTheReadersUse() {
        AdConfig3 config = JSON.parseObject(JSON_CONFIG, AdConfig3.class);
        assertFields(config);
    }

    @Test
    public void cachedCopyReadsBackTheSame() {
        AdConfig3 config = JSON.parseObject(JSON_CONFIG, AdConfig3.class);
        // Writing the object back out and parsing it again must land in the same fields, or a
        // config read from the cache would lose values.
        AdConfig3 cached = JSON.parseObject(JSON.toJSONString(config), AdConfig3.class);
        assertFields(cached);
    }

    private static void assertFields(AdConfig3 config) {
        assertEquals("[]", config.appSourceConfig);
        assertTrue(config.userMustang);
        // The server's presetStrategyTimeout of 4000 is read into the field named retryCount.
        assertEquals(4000, config.retryCount);
        assertTrue(config.adReqFreqConfig.shareStatus);
        assertEquals(2, config.adReqFreqConfig.firstUnshowRecycleStatus);
        assertEquals(1, config.adReqFreqConfig.highPriceBackendNotify);
        assertEquals(35.5, config.adReqFreqConfig.highPriceUnShowRecycleFields.get(0).ecpm, 0.0);
        AdConfig3.ImpressionLimit limit = config.impressionLimits.get(0);
        // The position type stays a string ("3"). It is not converted to a number.
        assertEquals("3", limit.adPositionType);
        assertEquals("p1", limit.platformLimits.get(0).limitedPlatform);
        assertTrue(limit.platformLimits.get(0).limitedBidding);
        assertEquals(60, limit.platformLimits.get(0).limitedTime);
    }

    @Test
    public void theAdLayersStartFetchesItAndRegistersThePlatformsIds() throws Exception {
        LocalServer server = LocalServer.start();
        try {
            // The local server answers path "c" with a protobuf response whose appSourceConfig is
            // itself a JSON array of platform and app id.
            server.putMessage("c", GlobalConfigBeanPb.Resp.newBuilder()
                    .setAppSourceConfig("[{\"platform\":\"p7\",\"appId\":\"a-7\"}]").build().toByteArray());
            // Starting the ad component fetches the config in the background, so the ids do not
            // appear right away.
            ComponentManager.getInstance().getAdComponent().init(RuntimeEnvironment.getApplication(), new AdSourceConfig());
            // The test polls up to 300 times. Each pass runs 10 ms of main-looper tasks and sleeps
            // 10 ms, and the loop stops once "p7" has its ids.
            for (int i = 0; i < 300 && AppBootstrap.getAppConfig().getAppIdList("p7") == null; i++) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
            }

            assertEquals(List.of("a-7"), AppBootstrap.getAppConfig().getAppIdList("p7"));
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop();
        }
    }
}
