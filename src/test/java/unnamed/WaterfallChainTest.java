/*
 * Robolectric tests for AdWaterfall. They cover falling through from a loader with no fill to one
 * that fills, building a waterfall for a position without bid configs, swapping a running
 * position's loader for a pooled one while keeping the replaced one, and copying a node's
 * ConnectionInfo. Loaders come from AdPoolTest's helpers, and the ad layer is started through
 * AdFrequencyTest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A waterfall node (AdWaterfall on AdLoaderChain, set up the way AdChainBuilder sets one up) loads
 * its platform loaders; a loader whose platform has no fill is passed over and the one that filled
 * becomes the node's ad, though the no-fill one was asked first and bid higher.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterfallChainTest {

    @Test
    public void noFillFallsThroughToTheNextLoader() {
        Application app = RuntimeEnvironment.getApplication();
        // The session and the info all carry the same position name, which ties the node, its
        // counter and its loaders to one position.
        AdLoadController2 session = new AdLoadController2(app, new ValueHolder("chain-pos"));
        ConnectionInfo info = new ConnectionInfo();
        info.setSettings(session);
        info.setDescription("chain-pos");
        info.setContext(app);
        info.setVersion(1);
        info.setCounter(new ConnectionInfo.Counter());
        info.setTag("chain-pos");
        info.setMode(1);
        AdWaterfall chain = new AdWaterfall(info);
        AdLoader empty = AdPoolTest.unreadableKuaishouAd(50);
        AdLoader filled = AdPoolTest.platformLoader(false, 6, 10, null);
        // The loader without fill is appended first, so the chain must pass over it to reach the
        // one that fills.
        chain.appendLoader(empty);
        chain.appendLoader(filled);

        // Asking for the ad context sets off the loading here; idling the main looper then
        // delivers the loaders' posted results before the flags are read.
        chain.getAdContext();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(empty.isFailed());
        assertTrue(filled.isLoaded());
        assertTrue(chain.loaded);
        assertSame(filled, chain.displayedLoader);
    }

    @Test
    public void aPositionWithoutBidConfigsBuildsItsWaterfall() {
        Application app = RuntimeEnvironment.getApplication();
        AdFrequencyTest.startAdLayerWithOnePlatform(app);
        PositionConfigBean position = new PositionConfigBean();
        position.setBidConfigs(null);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // A single config item and no bid configs: buildChain must still produce an AdWaterfall
        // and not another kind of chain.
        item.setAdPlatform("");
        item.setAdType(1);
        item.setAdId("code-1");
        position.getAdConfig().add(item);

        assertTrue(AdChainBuilder.buildChain(AdFrequencyTest.loadParams(app, "no-bid-pos", position)) instanceof AdWaterfall);
    }

    @Test
    public void aCheaperLoaderThatAPooledOneReplacesIsKeptForLater() {
        Application app = RuntimeEnvironment.getApplication();
        AdLoadController2 session = new AdLoadController2(app, new ValueHolder("swap-pos"));
        session.sourceName = "swap-pos"; // as the position's config answer sets it
        ConnectionInfo info = new ConnectionInfo();
        info.setSettings(session);
        info.setContext(app);
        info.setTag("swap-pos");
        AdWaterfall chain = new AdWaterfall(info);
        // The position's slot is put in the running state before the swap is tried.
        session.getOrCreateSlot("swap-pos").setRunning(true);
        AdLoader pooled = AdPoolTest.platformLoader(false, 6, 30, null);
        AdLoader fresh = AdPoolTest.platformLoader(false, 6, 10, null);
        // Both loaders are prepared and their posted work is run before they are bound to
        // sessions.
        pooled.prepareLoad();
        fresh.prepareLoad();
        shadowOf(Looper.getMainLooper()).idle();
        // The pooled loader is bound to another position and is registered under this session's
        // priority text, where the waterfall finds it.
        pooled.bindSession(new AdLoadController2(app, new ValueHolder("other-pos")), "other-pos");
        fresh.bindSession(session, "swap-pos");
        chain.appendLoader(fresh);
        AdLoaderRegistry3.defaultRegistry().putLoader(session.getPriorityText(), pooled);

        // The attempt reports success even though the node's head is now the pooled loader and not
        // the one that was passed in.
        assertTrue(chain.tryLoad(fresh));
        assertSame(pooled, chain.headLoader);
        assertFalse(fresh.isReleased()); // it waits in the position's store for a later show
    }

    @Test
    public void aCopiedNodeInfoKeepsItsAutoStrategyType() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectionInfo info = new ConnectionInfo();
        info.setSettings(new AdLoadController2(app, new ValueHolder("copy-pos")));
        info.setContext(app);
        info.setTag("copy-pos");
        info.setPriority(2); // the position's auto-strategy type, as AdChainBuilder sets it

        // copy must carry the priority into the new info, where AdWaterfall reads it as slotIndex,
        // and the copy must equal the original.
        assertEquals(2, new AdWaterfall(info.copy()).slotIndex);
        assertEquals(info, info.copy());
    }
}
