package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Loaded ads wait in the pools (AdLoaderRegistry3's default stores) until a position asks for one:
 * a bidding ad comes out by price, highest first, and is taken out; an ad that did not load, or
 * was shown, is not kept; a platform the global config limits for a position type is passed over;
 * a position takes the best ad across its pools only when it bids above the position's own ad, and
 * keeps the name of the pool it took its ad from.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPoolTest {

    @Before
    public void startTheAdLayer() {
        ComponentManager.getInstance().getAdComponent().init(RuntimeEnvironment.getApplication(), new AdSourceConfig());
    }

    /** A loader as its platform's factory makes it (the network's SDK stand-in answers on the main thread). */
    static AdLoader platformLoader(boolean gdt, int adType, double ecpm, PositionConfigBean.PositionConfigItem item) {
        item = item == null ? new PositionConfigBean.PositionConfigItem() : item;
        item.setAdType(adType);
        item.setAdId("1001");
        AdLoader loader = (gdt ? new AdLoaderFactory9() : new CsjAdLoaderFactory()).createAdLoader(RuntimeEnvironment.getApplication(),
                gdt ? new GdtSdkProvider() : new TtAdInitializer(), item, AdsourcesAdLoadTest.recorder(new ArrayList<>()), new ViewStateHolder(), "pool-pos");
        loader.setEcpm(ecpm);
        return loader;
    }

    /** Kuaishou's reward video (its factory's type 5) on a code id its SDK can't read: its load fails. */
    static AdLoader unreadableKuaishouAd(double ecpm) {
        PositionConfigBean.PositionConfigItem item = AdsourcesAdLoadTest.item("not-a-number");
        item.setAdType(5);
        AdLoader loader = new DefaultAdLoaderProvider().createAdLoader(RuntimeEnvironment.getApplication(), new KuaishouAdInitializer(),
                item, null, new ViewStateHolder(), "pool-pos");
        loader.setEcpm(ecpm);
        return loader;
    }

    private static AdLoader loaded(double ecpm) {
        return loaded(ecpm, null);
    }

    /** CSJ's feed ad for even cents, GDT's native ad for odd, loaded. */
    private static AdLoader loaded(double ecpm, PositionConfigBean.PositionConfigItem item) {
        AdLoader loader = platformLoader(((int) ecpm) % 2 == 1, ((int) ecpm) % 2 == 1 ? 7 : 6, ecpm, item);
        loader.prepareLoad();
        shadowOf(Looper.getMainLooper()).idle();
        loader.setEcpm(ecpm);
        return loader;
    }

    private static PositionConfigBean.PositionConfigItem item(String platform, int positionType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(platform);
        item.setAdPositionType(positionType);
        return item;
    }

    @Test
    public void highestBidComesOutFirstAndLeavesThePool() {
        AdLoaderStore pool = AdLoaderRegistry3.defaultStore();
        AdLoader low = loaded(10), high = loaded(30), mid = loaded(20);
        pool.putLoader2("p1", low);
        pool.putLoader2("p1", high);
        pool.putLoader2("p1", mid);

        assertSame(high, pool.getLoader("p1"));
        assertSame(mid, pool.getLoader("p1"));
        assertTrue(pool.hasLoader("p1"));
        assertSame(low, pool.getLoader("p1"));
    }

    @Test
    public void onlyReadyAdsAreKept() {
        AdLoaderStore pool = AdLoaderRegistry3.defaultStore();
        AdLoader failed = unreadableKuaishouAd(50);
        failed.prepareLoad();
        AdLoader shown = loaded(40);
        AdLoader shownToo = loaded(41);
        shown.show(null, 0);
        shownToo.show(null, 0);
        pool.putLoader2("p2", failed);
        pool.putLoader2("p2", shown);
        pool.putLoader2("p2", shownToo);

        assertTrue(failed.isFailed());
        assertFalse(pool.hasLoader("p2"));
        AdLoader ready = loaded(5);
        pool.putLoader2("p2", ready);
        assertTrue(pool.hasLoader("p2"));
        assertSame(ready, pool.getLoader("p2"));
    }

    @Test
    public void platformUnderAnImpressionLimitIsSkipped() {
        AdConfig3 config = JSON.parseObject("{\"impressionLimits\":[{\"adPositionType\":\"3\","
                + "\"platformLimits\":[{\"limitedPlatform\":\"gdt\",\"limitedTime\":60}]}]}", AdConfig3.class);
        AdConfigManager.applyConfig(AdConfigManager.getInstance(), config);
        AdLoaderStore pool = AdLoaderRegistry3.defaultStore();
        AdLoader limited = loaded(30, item("gdt", 3));
        AdLoader other = loaded(10, item("csj", 3));
        AdLoader otherType = loaded(20, item("gdt", 2));
        pool.putLoader2("p3", limited);
        pool.putLoader2("p3", other);
        pool.putLoader2("p4", otherType);

        assertSame(other, pool.getLoaders("p3", null, true)[0]);
        assertSame(otherType, pool.getLoaders("p4", null, true)[0]);
    }

    @Test
    public void positionTakesTheBestPooledBidOnlyWhenItBeatsItsOwnAd() {
        AdLoadController2 position = new AdLoadController2(RuntimeEnvironment.getApplication(), new ValueHolder("rank-pos"));
        AdLoader highPool = loaded(20);
        AdLoader bidPool = loaded(30);
        AdLoaderRegistry3.defaultStore().putLoader2(position.getLoadIndexText(), highPool);
        AdLoaderRegistry3.defaultManager().addLoader(position.getLoadIndex(), bidPool);

        AdLoader[] beaten = AdLoaderManager.selectLoaderCandidates("rank-pos", position, loaded(40), false, true);
        assertNull(beaten[0]);
        assertSame(bidPool, beaten[1]);

        AdLoader[] best = AdLoaderManager.selectLoaderCandidates("rank-pos", position, loaded(10), false, false);
        assertSame(bidPool, best[0]);
        assertSame(highPool, best[1]);
        assertTrue(bidPool.isConsumed());
    }

    @Test
    public void aPositionKeepsThePoolItTookItsAdFrom() {
        AdLoadController2 position = new AdLoadController2(RuntimeEnvironment.getApplication(), new ValueHolder("from-pos"));
        AdLoadController2.setStage(position, 8); // its position type, which names its pools
        AdLoader highPool = loaded(20);
        AdLoaderRegistry3.defaultStore().putLoader2(position.getLoadIndexText(), highPool);

        assertSame(highPool, AdLoadController2.accessBuildLoader(position, new PositionConfigBean(), false));
        assertEquals(position.getLoadIndexText(), position.getAdSourceName());
    }

    @Test
    public void equalBidsAllStayInTheRanking() {
        NavigableSet<AdLoaderRank> ranking = new TreeSet<>();
        for (int i = 0; i < 3; i++) {
            ranking.add(new AdLoaderRank(loaded(20)));
        }

        assertNotNull(ranking.higher(ranking.first())); // the runner-up, as selectLoaderCandidates takes it
    }

    @Test
    public void equalBidsCanEachBeTakenOutOfAPool() {
        NavigableSet<CachedAd> pool = new ConcurrentSkipListSet<>(); // as AdLoaderRegistry3 keeps a pool
        CachedAd first = CachedAd.createAt(loaded(20), 1000), second = CachedAd.createAt(loaded(20), 1000);
        pool.add(first);
        pool.add(second);
        assertTrue(pool.remove(first));

        first.loader.setBidding(true);
        second.loader.setBidding(true);
        pool.add(first);
        assertTrue(pool.remove(second));
    }
}
