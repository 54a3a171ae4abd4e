package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import localserver.LocalServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The networks' bidding rules: a loader of a position's bid configs asks the bidding server with its
 * SDK's token, loads at the bid's price and, outbid, sends its loss notice; Baidu's bid price comes in
 * cents and is kept in yuan, with marks for a missing or unreadable price.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsourcesBiddingTest {

    @Rule
    public final KeepStartedAdConfig startedConfig = new KeepStartedAdConfig();

    @Test
    public void aBidChainLoaderBidsAtTheServerWithItsTokenAndLosesWithANotice() throws Exception {
        LocalServer server = LocalServer.start();
        try {
            server.putMessage("c", KuaiShouS2SBiddingBean.Resp.newBuilder().setKsOriginResponse(KuaiShouS2SBiddingBean.KsOriginResponse
                    .newBuilder().setResult(1).addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder().setEcpm(1500).setBidEcpm(1500)))
                    .build().toByteArray());
            Application app = RuntimeEnvironment.getApplication();
            new KuaishouAdInitializer().loadAd(app, AdConfig.autoPlay().meteorAppId("123").build(), null);
            PositionConfigBean.PositionConfigItem item = AdsourcesAdLoadTest.item("4001");
            item.setAdType(2); // Kuaishou's interstitial, a bidding loader
            AdLoader ks = new DefaultAdLoaderProvider().createAdLoader(app, new KuaishouAdInitializer(), item,
                    AdsourcesAdLoadTest.recorder(new ArrayList<>()), new ViewStateHolder(), "bid-pos");
            ks.setState(AdLoader.STATE_SERVER_BIDDING); // the mark AdChainBuilder gives a position's bid configs
            ks.prepareLoad();
            for (int i = 0; i < 300 && !ks.isLoaded(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }

            // the start's user load (syncUserInfo) asks this service too, in JSON: the bid is the protobuf request
            KuaiShouS2SBiddingBean.Req asked = KuaiShouS2SBiddingBean.Req.parseFrom(
                    server.received("c").stream().filter(r -> r.json == null).findFirst().orElseThrow().body);
            assertEquals("ks-token-4001", asked.getSdkToken());
            assertEquals(4001, asked.getAdImpInfo(0).getPosId());
            assertEquals(15.0, ks.getEcpm(), 0);
            ks.onBiddingFail(AdPoolTest.platformLoader(false, 5, 20, null)); // as the bid chain tells its losers
            assertEquals(4, ks.getBidResult()); // the platform's loss notice went out
        } finally {
            server.stop();
        }
    }

    @Test
    public void baiduPriceIsReadInCentsWithMarksForMissingOrBadPrices() {
        BaseAdLoader2 loader = new RewardVideoAdLoader2(RuntimeEnvironment.getApplication(), new BaiduSdkInitializer(),
                AdsourcesAdLoadTest.item("9102"), null, new ViewStateHolder(), "reward-pos");

        assertEquals(12.34, loader.parsePrice("1234"), 1e-9);
        assertEquals(-1.0, loader.parsePrice(""), 0);
        assertEquals(-2.0, loader.parsePrice("n/a"), 0);
    }
}
