package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Loaded ads wait in the pools (AdLoaderRegistry3's default stores) until a position asks for one:
 * a bidding ad comes out by price, highest first, and is taken out; an ad that did not load, or
 * was shown, is not kept; a platform the global config limits for a position type is passed over;
 * a position takes the best ad across its pools only when it bids above the position's own ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPoolTest {

    /** A platform loader whose SDK answers at once (success or failure). */
    static class PlatformLoader extends AdLoader {
        private final boolean fills;

        PlatformLoader(double ecpm, boolean fills) {
            this(ecpm, fills, null);
        }

        PlatformLoader(double ecpm, boolean fills, PositionConfigBean.PositionConfigItem item) {
            super(RuntimeEnvironment.getApplication(), new AdUnitHandler("platform"), item, null, null, "pool-pos");
            this.fills = fills;
            setEcpm(ecpm);
            setBidding(true);
        }

        @Override
        public AdSourceType getAdSourceType() {
            return AdSourceType.FEED;
        }

        @Override
        public void doLoad() {
            if (fills) {
                notifyLoaded();
            } else {
                notifyLoadFailed("no fill");
            }
        }

        @Override
        public void showAd(Activity activity) {
        }
    }

    private static PlatformLoader loaded(double ecpm) {
        return loaded(ecpm, null);
    }

    private static PlatformLoader loaded(double ecpm, PositionConfigBean.PositionConfigItem item) {
        PlatformLoader loader = new PlatformLoader(ecpm, true, item);
        loader.prepareLoad();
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
        PlatformLoader failed = new PlatformLoader(50, false);
        failed.prepareLoad();
        AdLoader shown = loaded(40);
        shown.markConsumed();
        pool.putLoader2("p2", failed);
        pool.putLoader2("p2", shown);

        assertFalse(failed.isReady());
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
}
