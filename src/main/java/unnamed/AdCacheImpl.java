/*
 * Keeps ad loaders in per-key sets of cached units and passes almost every call to a method
 * inherited from AdLoaderRegistry3, timing each one. addSubRegistry is the only method with its
 * own logic. It takes another registry's units for a key and drops expired loaders. It moves
 * loaded loaders whose eCPM reaches a configured floor into the default registry, then hands the
 * remaining and removed units to replaceLoaders. The retrieval methods build an AdRequest4 with
 * preload always on and vary only the supplied loader, the enabled flag and the auto-load flag.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdCacheImpl extends AdLoaderRegistry3 implements AdLoaderStore {
    /**
     * Set only by the two-argument constructor; the other constructors leave it false.
     */
    private boolean preload;

    public AdCacheImpl() {
        // Appends a suffix to the inherited log tag that every debug line below uses.
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void addSubRegistry(String str, AdLoaderRegistry2 adLoaderRegistry) {
        // The timed methods share one pattern: take the wall-clock start, make one call, then
        // print the elapsed milliseconds only when they exceed the fixed constant.
        long startTime = (System.currentTimeMillis());
        Set<CachedAd> units = adLoaderRegistry.getUnits(str);
        if (units != null && !units.isEmpty()) {
            // Collects both expired units and units promoted to the default registry. It stays
            // empty when the config is off or has no ratio, and it is passed to replaceLoaders
            // either way.
            Set<CachedAd> removed = new HashSet<>();
            if (AdConfigManager.isEnabled()) {
                // A null ratio means no floor is set, so no unit is filtered and that branch only
                // logs.
                Double d = AdConfigManager.getRatio();
                if (d != null) {
                    double doubleValue = d;
                    DebugLog3.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + doubleValue);
                    for (CachedAd cachedAd : units) {
                        AdLoader loader = cachedAd.loader;
                        // Expired loaders are dropped without any check of their load state or
                        // eCPM.
                        if (loader.isExpired()) {
                            removed.add(cachedAd);
                        } else {
                            int i = loader.getAdPositionType();
                            // A unit stays in units when it is not loaded or its eCPM is below the
                            // floor. For example, with a floor of 2.0 a loaded loader at 1.5
                            // stays, while one at 3.0 takes the else branch.
                            if (!loader.isLoaded() || loader.getEcpm() < doubleValue) {
                                // Only the not-loaded case is logged; a loaded loader under the
                                // floor stays silently.
                                if (!loader.isLoaded()) {
                                    DebugLog3.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            } else {
                                // Loaded with a high enough eCPM: move it to the shared pool
                                DebugLog3.logDebug(this.logTag, loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + doubleValue);
                                // The default registry is keyed by the loader's position type as a
                                // decimal string, so type 3 is stored under "3" rather than under
                                // str.
                                AdLoaderRegistry3.defaultRegistry().putLoader(String.valueOf(i), cachedAd.loader);
                                removed.add(cachedAd);
                            }
                        }
                    }
                    // Fall back to removing one by one if removeAll reports no change
                    if (!removed.isEmpty() && !units.removeAll(removed)) {
                        for (CachedAd cachedAd : removed) {
                            units.remove(cachedAd);
                        }
                    }
                    // Logs how many units are left after expired and promoted ones are taken out.
                    DebugLog3.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + units.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog3.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                DebugLog3.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Runs whether or not filtering happened, so with the config off the full set goes
            // through with an empty removed set.
            replaceLoaders(str, units, removed);
        } else {
            // A null or empty set is only logged, and replaceLoaders is not called for the key.
            DebugLog3.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1715829046301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String str, AdLoader loader) {
        long startTime = (System.currentTimeMillis());
        // Goes through the overridden cacheLoader, so this call is timed twice, once here and once
        // there.
        cacheLoader(str, loader);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1715829046301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getLoaders(String str, @Nullable AdLoader loader, boolean z) {
        long startTime = (System.currentTimeMillis());
        // Asks for a pair of loaders with auto-load always on and no scene or extra data; z sets
        // the enabled flag.
        AdLoader[] loaders = fetchLoaderPair(AdRequest4.Builder.create(str).withPreload(true).withScene(null).withExtra(null).withLoader(loader).withEnabled(z).withAutoLoad(true).build());
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1715829046301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public AdLoader getLoader(String str) {
        long startTime = (System.currentTimeMillis());
        // Routed through the four-argument obtainLoader with no loader and both flags false, and
        // that method adds its own timing.
        AdLoader loader = obtainLoader(str, null, false, false);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1715829046301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader fetchLoader(String str, boolean z) {
        long startTime = (System.currentTimeMillis());
        // Unlike obtainLoader, this always passes no loader and enabled false; only auto-load
        // comes from z.
        AdLoader loader = fetchLoader(AdRequest4.Builder.create(str).withPreload(true).withLoader(null).withEnabled(false).withAutoLoad(z).build());
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1715829046301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public boolean hasLoader(String str) {
        long startTime = (System.currentTimeMillis());
        boolean hasActive = hasActiveLoader(str);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1715829046301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasActive;
    }

    @Override
    public Set<CachedAd> getUnits(String str) {
        long startTime = (System.currentTimeMillis());
        Set<CachedAd> unitIds = getLoaderSet(str);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1715829046301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitIds;
    }

    @Override
    public Set<CachedAd> getFilteredUnits(String str, boolean z) {
        long startTime = (System.currentTimeMillis());
        Set<CachedAd> loaders = getLoaders(str, z);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1715829046301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public Collection<? extends SortedSet<CachedAd>> getAllSortedUnits() {
        long startTime = (System.currentTimeMillis());
        Collection<? extends SortedSet<CachedAd>> allSets = getAllSets();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1715829046301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allSets;
    }

    @Override
    public void removeLoader(String str) {
        long startTime = (System.currentTimeMillis());
        // Clears the whole key through clearKey, whereas putLoader2 goes to the two-argument
        // removeLoader.
        clearKey(str);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1715829046301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cacheLoader(String str, AdLoader loader) {
        long startTime = (System.currentTimeMillis());
        addLoader3(str, loader);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1715829046301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pruneExpired(ConcurrentSkipListSet<CachedAd> concurrentSkipListSet) {
        long startTime = (System.currentTimeMillis());
        super.pruneExpired(concurrentSkipListSet);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1715829046301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader2(String str, AdLoader loader) {
        long startTime = (System.currentTimeMillis());
        // Forwards to the inherited two-argument removeLoader with the key and the given loader.
        removeLoader(str, loader);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1715829046301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader obtainLoader(String str, @Nullable AdLoader loader, boolean z, boolean z2) {
        long startTime = (System.currentTimeMillis());
        // Builds the same request as fetchLoader(String, boolean) but lets the caller supply a
        // loader and the enabled flag.
        AdLoader polledLoader = fetchLoader(AdRequest4.Builder.create(str).withPreload(true).withLoader(loader).withEnabled(z).withAutoLoad(z2).build());
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1715829046301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return polledLoader;
    }

    @Override
    public AdLoader getLoader(String str, String str2, int i) {
        long startTime = (System.currentTimeMillis());
        AdLoader loader1 = obtainLoader(str, str2, i);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1715829046301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader1;
    }

    @Override
    public int getCount(String str, boolean z) {
        // The only delegating method here without the timing wrapper.
        return countLoaders(str, z);
    }

    public AdCacheImpl(String str) {
        // Leaves preload at its default of false.
        super(str);
    }

    public AdCacheImpl(String str, boolean z) {
        super(str);
        this.preload = z;
    }
}
