/*
 * Checks that ProtoConfigConverter.convertPositionConfig maps a server AdConfigResp onto a
 * PositionConfigBean. The position type, the id and the ordinary and bidding rules carry over
 * field by field, an empty stgId comes out null, and a fill target that was never set becomes 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PositionConfigTest {

    @Test
    public void serverPositionConfigBecomesTheBeanTheWorkerLoadsFrom() {
        // Position type 3, one ordinary rule and one bidding rule; setFillAdTargetNum is never
        // called, so that field keeps its proto default.
        AdConfigProto.AdConfigResp resp = AdConfigProto.AdConfigResp.newBuilder()
                .setAdPositionType(3)
                .setVrAdPosId("v-100")
                .setStgId("")
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("code-1").setAdPlatform("csj").setAdType(2))
                .addBidConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("bid-1").setAdPlatform("gdt"))
                .build();

        PositionConfigBean bean = ProtoConfigConverter.convertPositionConfig(resp);

        assertEquals(3, bean.getAdPositionType());
        assertEquals("v-100", bean.getVAdPosId());
        assertNull(bean.getStgId());
        // Bidding rules go to getBidConfigs and not to getAdConfig, so the ordinary list holds
        // just the one rule.
        assertEquals(1, bean.getAdConfig().size());
        assertEquals("code-1", bean.getAdConfig().get(0).getAdId());
        assertEquals("csj", bean.getAdConfig().get(0).getAdPlatform());
        assertEquals(2, bean.getAdConfig().get(0).getAdType());
        assertEquals("bid-1", bean.getBidConfigs().get(0).getAdId());
        // A position that asks for no fill still fills one ad.
        assertEquals(1, bean.getFillAdTargetNum());
    }
}
