/*
 * Adapts the AdLoaderRegistry3 base class to the AdLoaderManager2 interface, whose state, such as
 * the loaderSets map, lives in the base class. Each method that takes a key either puts a decoded
 * prefix before it and forwards it to a base-class operation, or hands the raw key to a sibling
 * method here that does. Lookups wrap the prefixed key in an AdRequest4 whose preload, enabled and
 * auto-load flags differ from method to method. Each method also times itself in wall-clock
 * milliseconds and prints only above a fixed threshold, without changing its result.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class LoaderRepository extends AdLoaderRegistry3 implements AdLoaderManager2 {

    /**
     * Runs the base no-argument constructor, then adds a decoded suffix to the inherited logTag.
     */
    public LoaderRepository() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Looks up the decoded prefix plus placementId in the base registry; testMode goes to
     * hasLoader2 unchanged.
     */
    @Override
    public boolean hasLoader(String placementId, boolean testMode) {
        long start = System.currentTimeMillis();
        boolean result = hasLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, testMode);
        long elapsed = System.currentTimeMillis() - start;
        // Timing pattern repeated in each method below: the elapsed milliseconds are printed with
        // a decoded suffix only past this fixed threshold, and the return value is unaffected.
        if (elapsed > 1715829046306L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves through fetchLoader with a request that has preload off and no other builder
     * options set.
     */
    @Override
    public AdLoader getLoader(String placementId) {
        long start = System.currentTimeMillis();
        AdLoader result = fetchLoader(AdRequest4.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId)
                .withPreload(false)
                .build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046306L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the other registry's units under the raw placementId and adds them here under the
     * prefixed key.
     */
    @Override
    public void addSubRegistry(String placementId, AdLoaderRegistry2 loaders) {
        long start = System.currentTimeMillis();
        addLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, loaders.getUnits(placementId));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046306L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * placementId goes in unprefixed because setLoader adds the prefix itself; prefixing here as
     * well would store the loader under a doubled prefix.
     */
    @Override
    public void putLoader(String placementId, AdLoader loader) {
        long start = System.currentTimeMillis();
        setLoader(placementId, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046306L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks fetchLoaderPair for an array, using a preloading, auto-loading request with null scene
     * and extra; the given loader, which may be null, and the auto flag, mapped to withEnabled, go
     * into the request.
     */
    @Override
    public AdLoader[] getLoaders(String s, @Nullable AdLoader loader, boolean auto) {
        long start = System.currentTimeMillis();
        AdLoader[] result = fetchLoaderPair(
                AdRequest4.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + s)
                        .withPreload(true)
                        .withScene(null)
                        .withExtra(null)
                        .withLoader(loader)
                        .withEnabled(auto)
                        .withAutoLoad(true)
                        .build()
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046306L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a text dump that starts with a decoded header; only when loaderSets holds the
     * prefixed key does it add a label, the key and each entry's loader, each followed by a
     * decoded separator. An unknown key yields the header alone.
     */
    @Override
    public String resolveAlias(String s) {
        long start = System.currentTimeMillis();

        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));

        ConcurrentSkipListSet<CachedAd> loaders = loaderSets.get(key);
        if (loaders != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(key)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // ConcurrentSkipListSet iterates in its sort order and never throws on concurrent
            // changes, so entries added or removed meanwhile may or may not appear.
            for (CachedAd entry : loaders) {
                sb.append(entry.loader)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046306L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the base set for the prefixed key straight from getLoaderSet.
     */
    @Override
    public Set<CachedAd> getUnits(String key) {
        long start = System.currentTimeMillis();
        Set<CachedAd> loaders = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046306L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * includeDisabled is forwarded to the base getLoaders together with the prefixed key.
     */
    @Override
    public Set<CachedAd> getFilteredUnits(String key, boolean includeDisabled) {
        long start = System.currentTimeMillis();
        Set<CachedAd> loaders = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, includeDisabled);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046306L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Counts through countLoaders with the same prefixed key and includeDisabled flag as
     * getFilteredUnits.
     */
    @Override
    public int getLoaderCount(String key, boolean includeDisabled) {
        long start = System.currentTimeMillis();
        int result = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, includeDisabled);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046306L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes no key, so no prefix is added; the collection comes straight from getAllSets.
     */
    @Override
    public Collection<? extends SortedSet<CachedAd>> getAllSortedUnits() {
        long start = System.currentTimeMillis();
        Collection<? extends SortedSet<CachedAd>> result = getAllSets();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046306L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always reports false; only the timing wrapper runs.
     */
    @Override
    public boolean isConfigEnabled() {
        long start = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046306L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The preload argument sets withEnabled, while withPreload is fixed to true; the request is
     * resolved by fetchLoader like the one-argument getLoader.
     */
    @Override
    public AdLoader putLoader(String key, @Nullable AdLoader loader, boolean preload) {
        long start = System.currentTimeMillis();
        AdLoader result = fetchLoader(AdRequest4.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                .withPreload(true)
                .withLoader(loader)
                .withEnabled(preload)
                .build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046306L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the loader as it is under the prefixed key, whereas setLoader marks it cached first.
     */
    @Override
    public void addLoader(String s, AdLoader loader) {
        long start = System.currentTimeMillis();
        addLoader3(StringDecoder.decode(new byte[]{}, new byte[]{}) + s, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046306L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the three-argument putLoader with no loader and enabled false; the key stays
     * unprefixed because that method prefixes it.
     */
    @Override
    public AdLoader pollLoader(String key) {
        long start = System.currentTimeMillis();
        AdLoader result = putLoader(key, null, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046306L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only placementId is prefixed; adId and poolSize reach obtainLoader unchanged.
     */
    @Override
    public AdLoader getLoader(String placementId, String adId, int poolSize) {
        long start = System.currentTimeMillis();
        AdLoader result = obtainLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, adId, poolSize);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046306L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void clearLoader(String key) {
        long start = System.currentTimeMillis();
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046306L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * loader must be non-null, since markCached is called before the add, so the loader is already
     * marked when it becomes visible under the prefixed key.
     */
    @Override
    public void setLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        loader.markCached();
        addLoader3(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046306L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a debug line under logTag, then asks the BidLimitChecker singleton to fetch again if
     * its data is stale.
     */
    @Override
    public void onKeyEmptied(int keyHash) {
        long start = System.currentTimeMillis();
        DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BidLimitChecker.getInstance().fetchIfStale();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046306L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes a caller-chosen tag to the base class and, unlike the no-argument constructor, adds
     * nothing to logTag.
     */
    public LoaderRepository(String tag) {
        super(tag);
    }
}
