/*
 * Implements AdLoaderRegistry on top of the loader storage inherited from AdLoaderRegistry3.
 * Nearly every public method prepends a prefix produced by StringDecoder to the caller's key and
 * hands it to a base-class method. Lookups build an AdRequest4 with flags chosen per method, while
 * writes go through addLoader3, addLoaders or clearKey. Each method measures its own wall-clock
 * time and prints it only when it exceeds a fixed threshold. resolveAlias and matches read the
 * inherited loaderSets map directly, where each key maps to a ConcurrentSkipListSet of CachedAd
 * entries.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache2 extends AdLoaderRegistry3 implements AdLoaderRegistry {

    {
        // This instance initializer runs once per instance before any method is called, and
        // extends the inherited logTag with a decoded suffix.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader[] getAdLoaders(String adKey, @Nullable String sceneId, @Nullable String groupId, @Nullable AdLoader defaultLoader, boolean skip) {
        // Timing pattern repeated in every method: the start time is taken here, the elapsed time
        // is computed after the delegated call, and it is printed only above the threshold.
        long t = System.currentTimeMillis();
        // Returns an array from fetchLoaderPair rather than a single loader. Preload and autoLoad
        // are fixed to true, and skip is passed to withEnabled.
        AdLoader[] nl = fetchLoaderPair(AdRequest4
                .Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey)
                .withPreload(true)
                .withScene(sceneId)
                .withExtra(groupId)
                .withLoader(defaultLoader)
                .withEnabled(skip)
                .withAutoLoad(true)
                .build());
        t = System.currentTimeMillis() - t;
        if (t > 1715829046303L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nl;
    }

    @Override
    public AdLoader getAdLoader(String adKey, @Nullable String sceneId, @Nullable String groupId) {
        long t = System.currentTimeMillis();
        // The only lookup that sets preload to false; none of defaultLoader, skip or autoLoad is
        // set on the builder.
        AdLoader nl = fetchLoader(AdRequest4
                .Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey)
                .withPreload(false)
                .withScene(sceneId)
                .withExtra(groupId)
                .build());
        t = System.currentTimeMillis() - t;
        if (t > 1715829046303L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nl;
    }

    @Override
    public void addSubRegistry(String scenario, AdLoaderRegistry2 subRegistry) {
        long t = System.currentTimeMillis();
        // Reads the sub-registry with the raw scenario string and stores the units it returns
        // under the prefixed key here.
        addLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + scenario, subRegistry.getUnits(scenario));
        t = System.currentTimeMillis() - t;
        if (t > 1715829046303L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String poolId, AdLoader adLoader) {
        long t = System.currentTimeMillis();
        // Delegates to replace, which adds the prefix itself, so poolId is passed unprefixed;
        // prefixing here as well would double it.
        replace(poolId, adLoader);
        t = System.currentTimeMillis() - t;
        if (t > 1715829046303L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void remove(String adKey) {
        long t = System.currentTimeMillis();
        // Clears whatever the base class holds under the prefixed key.
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
        t = System.currentTimeMillis() - t;
        if (t > 1715829046303L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String resolveAlias(String sceneKey) {
        long t = System.currentTimeMillis();
        // The result starts with a decoded header; if no set exists for the key, only that header
        // is returned.
        StringBuilder log = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String locKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneKey;
        // Reads the inherited map directly; a missing key leaves the log at its header.
        Set<CachedAd> l = loaderSets.get(locKey);
        if (l != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(locKey).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Appends each loader's toString followed by a decoded separator, in the set's
            // iteration order.
            for (CachedAd adItem : l) {
                log.append(adItem.loader.toString()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        t = System.currentTimeMillis() - t;
        if (t > 1715829046303L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return log.toString();
    }

    @Override
    public void put(String sceneKey, AdLoader adLoader) {
        long t = System.currentTimeMillis();
        // Stores the loader under the prefixed key without calling markCached, which is the only
        // thing that separates it from replace.
        addLoader3(StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneKey, adLoader);
        t = System.currentTimeMillis() - t;
        if (t > 1715829046303L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<CachedAd> getUnits(String adKey) {
        long t = System.currentTimeMillis();
        // Returns the base class's set for the prefixed key unchanged.
        Set<CachedAd> s = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
        t = System.currentTimeMillis() - t;
        if (t > 1715829046303L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public AdLoader loadAdLoader(String adKey, @Nullable String sceneId, @Nullable String groupId, @Nullable AdLoader defaultLoader, boolean skip, boolean autoLoad) {
        long t = System.currentTimeMillis();
        // Same flags as getAdLoaders, except autoLoad comes from the caller and a single loader is
        // returned via fetchLoader.
        AdLoader nl = fetchLoader(AdRequest4
                .Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey)
                .withPreload(true)
                .withScene(sceneId)
                .withExtra(groupId)
                .withLoader(defaultLoader)
                .withEnabled(skip)
                .withAutoLoad(autoLoad)
                .build());
        t = System.currentTimeMillis() - t;
        if (t > 1715829046303L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nl;
    }

    @Override
    public Set<CachedAd> getFilteredUnits(String adKey, boolean skip) {
        long t = System.currentTimeMillis();
        // The skip flag is passed through unchanged to the base-class getLoaders.
        Set<CachedAd> s = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey, skip);
        t = System.currentTimeMillis() - t;
        if (t > 1715829046303L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public Collection<? extends SortedSet<CachedAd>> getAllSortedUnits() {
        long t = System.currentTimeMillis();
        // No key is involved, so no prefix is added; returns the collection of sets that
        // getAllSets provides.
        Collection<? extends SortedSet<CachedAd>> l = getAllSets();
        t = System.currentTimeMillis() - t;
        if (t > 1715829046303L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    @Override
    public boolean contains(String adKey, @Nullable String sceneId, @Nullable String groupId) {
        long t = System.currentTimeMillis();
        // Result comes from hasLoaderFor with the prefixed key and the scene and group ids as
        // given.
        boolean isid = hasLoaderFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey, sceneId, groupId);
        t = System.currentTimeMillis() - t;
        if (t > 1715829046303L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isid;
    }

    @Override
    public AdLoader getOrCreate(String adKey, @Nullable String sceneId, @Nullable String groupId, boolean autoLoad) {
        long t = System.currentTimeMillis();
        // Preload request without a default loader or skip flag; only autoLoad is controlled by
        // the caller.
        AdLoader nl = fetchLoader(AdRequest4
                .Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey)
                .withPreload(true)
                .withScene(sceneId)
                .withExtra(groupId)
                .withAutoLoad(autoLoad)
                .build());
        t = System.currentTimeMillis() - t;
        if (t > 1715829046303L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nl;
    }

    @Override
    public boolean matches(String sceneId, String placementKey) {
        long t = System.currentTimeMillis();
        // A null placement key returns false straight away, still passing through the timing
        // check.
        if (placementKey == null) {
            t = System.currentTimeMillis() - t;
            if (t > 1715829046303L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String locKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementKey;
        // containsKey and get are two separate reads of the map; a missing key falls through to
        // the final false.
        if (loaderSets.containsKey(locKey)) {
            ConcurrentSkipListSet<CachedAd> l = loaderSets.get(locKey);
            Set<CachedAd> ups = l;
            // The live, non-empty set is handed to pruneExpired before its entries are examined.
            if (ups != null && !l.isEmpty()) {
                pruneExpired(l);
            }
            // Logs the key and the set contents only when AppBootstrap.isFeatureOn() returns true.
            if (AppBootstrap.isFeatureOn()) {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + locKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.toString());
            }
            // When shouldSkipLoad is true, matching runs on a HashSet copy that leaves out loaders
            // accepted by isIdleLoader; the stored set itself is not changed.
            if (AdConfigManager.getInstance().shouldSkipLoad()) {
                Set<CachedAd> us = new HashSet<>();
                for (CachedAd u : l) {
                    if (!isIdleLoader(u.loader)) {
                        us.add(u);
                    }
                }
                ups = us;
            }
            // Returns true as soon as any unit's controller reports a scene id equal to sceneId,
            // and skips units without a controller. For example, with units in scenes "a" and "b"
            // and sceneId "b", the second unit matches.
            for (CachedAd adUnit : ups) {
                AdLoadController2 ctrl = adUnit.loader.getController();
                if (ctrl != null) {
                    if (ctrl.getSceneId().equals(sceneId)) {
                        t = System.currentTimeMillis() - t;
                        if (t > 1715829046303L) {
                            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
            }
        }
        t = System.currentTimeMillis() - t;
        if (t > 1715829046303L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public AdLoader getLoader(String adKey, String channel, int priority) {
        long t = System.currentTimeMillis();
        // Channel and priority are passed unchanged to obtainLoader alongside the prefixed key.
        AdLoader nl = obtainLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey, channel, priority);
        t = System.currentTimeMillis() - t;
        if (t > 1715829046303L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nl;
    }

    @Override
    public void replace(String poolId, AdLoader adLoader) {
        long t = System.currentTimeMillis();
        // Marks the loader as cached before storing it; put stores the same way but skips this
        // step.
        adLoader.markCached();
        addLoader3(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId, adLoader);
        t = System.currentTimeMillis() - t;
        if (t > 1715829046303L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
