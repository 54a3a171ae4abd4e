package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The global ad config comes as JSON (server or cache) into AdConfig3; its readers
 * (AdConfigManager, AdLoadManager2, LoaderFilter, the requester's timeout) use these field names.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalAdConfigTest {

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
        AdConfig3 cached = JSON.parseObject(JSON.toJSONString(config), AdConfig3.class);
        assertFields(cached);
    }

    private static void assertFields(AdConfig3 config) {
        assertEquals("[]", config.appSourceConfig);
        assertTrue(config.userMustang);
        assertEquals(4000, config.retryCount);
        assertTrue(config.adReqFreqConfig.shareStatus);
        assertEquals(2, config.adReqFreqConfig.firstUnshowRecycleStatus);
        assertEquals(1, config.adReqFreqConfig.highPriceBackendNotify);
        assertEquals(35.5, config.adReqFreqConfig.highPriceUnShowRecycleFields.get(0).ecpm, 0.0);
        AdConfig3.ImpressionLimit limit = config.impressionLimits.get(0);
        assertEquals("3", limit.adPositionType);
        assertEquals("p1", limit.platformLimits.get(0).limitedPlatform);
        assertTrue(limit.platformLimits.get(0).limitedBidding);
        assertEquals(60, limit.platformLimits.get(0).limitedTime);
    }
}
