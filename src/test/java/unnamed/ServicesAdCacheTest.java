/*
 * Checks the ad cache from AdLoaderRegistry3.defaultCacheApi. cacheLoader keeps a loader under its
 * position only after the loader has reported itself loaded; hasLoader and getLoader then find
 * that same instance. A loader that was not loaded is neither kept nor returned. The loader helper
 * builds a minimal feed AdLoader whose doLoad simply calls notifyLoaded.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK's ad cache (AdLoaderRegistry3.defaultCacheApi(), an AdCacheImpl) keeps a loaded ad for
 * its position and hands it back; an ad that isn't loaded is not kept.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesAdCacheTest {

    private static AdLoader loader(String positionId) {
        return new AdLoader(RuntimeEnvironment.getApplication(), null, null, null, null, positionId) {
            @Override public AdSourceType getAdSourceType() { return AdSourceType.FEED; }
            // Reports loaded at once, without any network or SDK, so a test controls loading just
            // by calling doLoad.
            @Override public void doLoad() { notifyLoaded(); }
            @Override public void showAd(Activity activity) { }
        };
    }

    @Test
    public void loadedAdIsKeptAndHandedBackForItsPosition() {
        AdLoaderStore cache = AdLoaderRegistry3.defaultCacheApi();
        AdLoader loaded = loader("pos-cache");
        // doLoad must run before caching, because the cache skips a loader that has not reported
        // loaded, as the second test shows.
        loaded.doLoad();
        cache.cacheLoader("pos-cache", loaded);

        assertTrue(cache.hasLoader("pos-cache"));
        assertSame(loaded, cache.getLoader("pos-cache"));
        // A different position id finds nothing, so entries are looked up by position.
        assertFalse(cache.hasLoader("pos-other"));
    }

    @Test
    public void adThatIsNotLoadedIsNotKept() {
        AdLoaderStore cache = AdLoaderRegistry3.defaultCacheApi();
        // doLoad is never called here, so this loader never reports itself loaded.
        cache.cacheLoader("pos-unloaded", loader("pos-unloaded"));
        assertFalse(cache.hasLoader("pos-unloaded"));
        assertNull(cache.getLoader("pos-unloaded"));
    }
}
