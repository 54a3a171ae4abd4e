package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import localserver.LocalServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The networks' bidding rules: a loader of a position's bid configs asks the bidding server with its
 * SDK's token (GDT's buyer id, made for the app id its SDK was started with), loads at the bid's price
 * and, outbid, sends its loss notice; Baidu's bid price comes in
 * cents and is kept in yuan, with marks for a missing or unreadable price.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsourcesBiddingTest {

    @Rule
    public final KeepStartedAdConfig startedConfig = new KeepStartedAdConfig();

    /** Loads the loader as a bid chain's, until it has loaded, and answers the bid request it sent. */
    private static byte[] bid(AdLoader loader, LocalServer server) throws InterruptedException {
        loader.setState(AdLoader.STATE_SERVER_BIDDING); // the mark AdChainBuilder gives a position's bid configs
        loader.prepareLoad();
        for (int i = 0; i < 300 && !loader.isLoaded(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // the start's user load (syncUserInfo) asks this service too, in JSON: the bid is the protobuf request
        return server.received("c").stream().filter(r -> r.json == null).findFirst().orElseThrow().body;
    }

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
            KuaiShouS2SBiddingBean.Req asked = KuaiShouS2SBiddingBean.Req.parseFrom(bid(ks, server));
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
    public void aWinningBidKeepsItsCentsInTheWinPrice() {
        PositionConfigBean.PositionConfigItem item = AdsourcesAdLoadTest.item("4002");
        item.setAdType(2); // Kuaishou's interstitial, a bidding loader
        AbstractCascadeAdLoader ks = (AbstractCascadeAdLoader) new DefaultAdLoaderProvider().createAdLoader(RuntimeEnvironment.getApplication(),
                new KuaishouAdInitializer(), item, null, new ViewStateHolder(), "win-pos");
        ks.setBidding(true);
        ks.setEcpm(12.34);

        ks.onWinnerLoaded(ks); // as the bid chain tells its winner
        assertEquals(1334, ks.winPrice); // the eCPM plus the margin (1 unless the global config sets it), in cents
    }

    @Test
    public void aGdtBidChainLoaderBidsWithItsAppsBuyerIdAndLoadsAtTheAnsweredPrice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the ad layer started (the loader reads its bid type there), before the server: its own fetches go nowhere
        ComponentManager.getInstance().getAdComponent().init(app, new AdSourceConfig());
        LocalServer server = LocalServer.start();
        try {
            server.putMessage("c", GDTS2SBiddingBean.Resp.newBuilder().addSeatbid(GDTS2SBiddingBean.SeatBid.newBuilder()
                    .addBid(GDTS2SBiddingBean.Bid.newBuilder().setPrice(1800))).build().toByteArray());
            AdConfig config = AdConfig.autoPlay().build();
            config.setAppIdList("", Collections.singletonList("g-app")); // GDT's platform name is hidden: empty
            GdtSdkProvider gdt = new GdtSdkProvider();
            gdt.loadAd(app, config, null);
            PositionConfigBean.PositionConfigItem item = AdsourcesAdLoadTest.item("g-71");
            item.setAdType(6); // GDT's reward video, a bidding loader
            AdLoader loader = new AdLoaderFactory9().createAdLoader(app, gdt, item,
                    AdsourcesAdLoadTest.recorder(new ArrayList<>()), new ViewStateHolder(), "pos-bid-3");
            GDTS2SBiddingBean.Req asked = GDTS2SBiddingBean.Req.parseFrom(bid(loader, server));
            assertEquals("gdt-buyer-g-app", asked.getExt().getBuyerId());
            assertEquals("g-app", asked.getApp().getId());
            assertEquals("g-71", asked.getImp(0).getTagid()); // the code is GDT's position
            assertEquals(18.0, loader.getEcpm(), 0); // the price comes in cents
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
