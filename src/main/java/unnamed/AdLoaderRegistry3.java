/*
 * Keeps, for each unit id, a concurrent sorted set of cached ad loaders and decides which of them
 * are stored, kept, counted or handed out. Loaders enter through addLoader3 or replaceLoaders, and
 * both may call trimOverflow to cut idle ready entries down to the configured retry count. They
 * leave through fetchLoader and fetchLoaderPair, which walk the set in order and settle equal-eCPM
 * ties with selectBestCandidate. The count, match and fetch paths first run pruneExpired, which
 * reports and removes expired or released entries and may start a chained reload through
 * reportReplacement. Every method shares the state in loaderSets, and the static helpers hand out
 * shared default stores, managers and registries held in Providers.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Abstract base in which every shown method has a body; onKeyEmptied is the empty hook a subclass
 * can override to react when pruning or fetching leaves a unit's set empty.
 */
public abstract class AdLoaderRegistry3 {
    /**
     * Default tag for info logs; the unit-id constructor extends it so that each registry's
     * messages carry its unit id.
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * When true, trimOverflow returns at once, so sets may grow past the configured limit; no
     * method of this class changes it, and it is public so callers set it directly.
     */
    public boolean paused = false;
    /**
     * Maps unit id to loader entries. ConcurrentHashMap rejects null keys, so several methods test
     * the unit id for null first. Each value is a skip-list set ordered by CachedAd's natural
     * ordering, and every first() and every iteration here relies on that order.
     */
    public final Map<String, ConcurrentSkipListSet<CachedAd>> loaderSets = new ConcurrentHashMap<>();

    /**
     * Shared default instances handed out by the static accessors.
     */
    public static class Providers {

        /**
         * Each default is built once, when Providers is first used, and is then shared by every
         * caller of the matching accessor.
         */
        private static final AdLoaderStore encoder = new AdLoaderRepository();

        private static final AdLoaderStore loaderFactory = new AdCacheImpl();

        private static final AdLoaderRegistry pool = new AdLoaderCache2();

        /**
         * The same instance is returned by getManager and by defaultManager.
         */
        private static final AdLoaderManager2 logSink = new LoaderRepository();

        /**
         * Private constructor, because Providers only holds static instances.
         */
        private Providers() {
        }

        public static AdLoaderStore getStore() {
            return encoder;
        }

        public static AdLoaderManager2 getManager() {
            return logSink;
        }

        public static AdLoaderStore getCacheApi() {
            return loaderFactory;
        }

        public static AdLoaderRegistry getRegistry() {
            return pool;
        }
    }

    /**
     * The no-argument form keeps the default logTag.
     */
    public AdLoaderRegistry3() {
    }

    /**
     * Builds a fresh store on each call, named by a decoded prefix followed by the given name;
     * unlike defaultStore, the result is not shared.
     */
    public static AdLoaderStore createStore(String name) {
        return new AdLoaderRepository(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
    }

    /**
     * Returns the shared Providers instance, so every caller works with the same manager.
     */
    public static AdLoaderManager2 defaultManager() {
        return Providers.getManager();
    }

    /**
     * Returns a new manager on each call, with the decoded prefix placed before the name.
     */
    public static AdLoaderManager2 createManager(String name) {
        return new LoaderRepository(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
    }

    public static AdLoaderStore defaultCacheApi() {
        return Providers.getCacheApi();
    }

    public static AdLoaderRegistry defaultRegistry() {
        return Providers.getRegistry();
    }

    /**
     * Returns a new cache on each call; the name is passed as given, without the prefix that the
     * other factories add, together with a true flag.
     */
    public static AdLoaderStore createCacheApi(String name) {
        return new AdCacheImpl(name, true);
    }

    public static AdLoaderStore defaultStore() {
        return Providers.getStore();
    }

    /**
     * fullCheck is the inverse of the load-skip setting. When shouldSkipLoad is false, any
     * non-empty pruned set of a non-white-listed unit counts. When it is true, only loaders with a
     * non-zero state, or, on white-listed units, non-idle matching loaders count.
     */
    public boolean hasLoaderFor(String unitId, String scene, String extra) {
        return matchesLoader(unitId, scene, extra, !isConfigEnabled());
    }

    /**
     * Returns the map's live value view, so later adds and removals show through it.
     */
    public Collection<? extends SortedSet<CachedAd>> getAllSets() {
        return loaderSets.values();
    }

    /**
     * Walks the unit's set in order and returns the first loader whose ad id equals
     * factoryCategory and whose shown or released state fits factoryCategory2. It returns null for
     * a null category, an unknown unit or no fit. Unlike the fetch paths, it skips expired entries
     * without removing them.
     */
    public AdLoader obtainLoader(String unitId, String factoryCategory, int factoryCategory2) {
        if (factoryCategory == null) {
            return null;
        }
        if (!loaderSets.containsKey(unitId)) {
            return null;
        } else {
            // containsKey and get are separate calls, so a concurrent removal between them can
            // make this null.
            ConcurrentSkipListSet<CachedAd> sortedSets = loaderSets.get(unitId);
            if (sortedSets == null) {
                return null;
            } else {
                Iterator<CachedAd> iterator = sortedSets.iterator();

                // The nested do-whiles form a skip loop: each pass pulls entries until one is
                // unexpired, has a loader and is not released, or returns null when the iterator
                // runs out.
                while(true) {
                    AdLoader loader;
                    CachedAd cachedAd;
                    do {
                        do {
                            do {
                                if (!iterator.hasNext()) {
                                    return null;
                                }

                                cachedAd = iterator.next();
                            } while(cachedAd.isExpired());

                            loader = cachedAd.loader;
                        } while(loader == null);
                    } while(loader.isReleased());

                    // Released loaders were already skipped, so category 1 only accepts loaders
                    // that were shown here, and any other category accepts loaders neither shown
                    // nor released. Example: a shown loader with a matching ad id is returned for
                    // category 1 and passed over for category 0.
                    if (factoryCategory.equals(loader.getAdId()) && isLoaderUsable(loader, factoryCategory2)) {
                        return loader;
                    }
                }
            }
        }
    }

    public void clearKey(String unitId) {
        // Null units are ignored, since ConcurrentHashMap cannot look up a null key.
        if (unitId == null) {
            return;
        }

        // The clear request is logged before the key lookup, so even unknown units produce a log
        // line.
        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!loaderSets.containsKey(unitId)) {
            return;
        }
        ConcurrentSkipListSet<CachedAd> set = loaderSets.get(unitId);
        if (set != null) {
            // The set is emptied in place and the key stays mapped to it, so containsKey stays
            // true, other holders of the set see it empty, and addLoader3 later reuses this same
            // object.
            set.clear();
            if (AppBootstrap.isFeatureOn()) {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            }
        }
    }

    /**
     * Passes no exclusion set, so released entries in the given set are added too; replaceLoaders
     * clears the given set afterwards.
     */
    public void addLoaders(String unitId, Set<CachedAd> loaders) {
        replaceLoaders(unitId, loaders, null);
    }

    public boolean hasLoader2(String unitId, boolean fullCheck) {
        // Same test as hasLoaderFor without a scene or extra, with the caller choosing fullCheck
        // directly.
        return matchesLoader(unitId, null, null, fullCheck);
    }

    private boolean isLoaderUsable(AdLoader loader, int category) {
        // Category 1 asks for a loader that was already shown or released; any other value asks
        // for one that is neither shown nor released.
        return category == 1
                ? (loader.isShown() || loader.isReleased())
                : (!loader.isShown() && !loader.isReleased());
    }

    /**
     * Answers whether the unit holds something usable, after pruning. White-listed prefixed units
     * need a loader whose scene name or extra equals the request's. Otherwise, fullCheck alone
     * accepts any non-empty set. Without fullCheck, at least one loader must have a state above
     * zero.
     */
    public boolean matchesLoader(String unitId, String scene, String extra, boolean fullCheck) {
        // Checked first because ConcurrentHashMap.containsKey throws on a null key.
        if (unitId == null) {
            return false;
        } else if (loaderSets.containsKey(unitId)) {
            ConcurrentSkipListSet<CachedAd> entries = loaderSets.get(unitId);
            // Pruning can empty the set, which is why emptiness is tested again straight after.
            if (entries != null && !entries.isEmpty()) {
                pruneExpired(entries);
            }

            if (entries != null && !entries.isEmpty()) {
                // Scene matching applies only when the unit id starts with the decoded prefix and
                // the config also white-lists this scene.
                boolean isWhiteUnit = unitId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && AdConfigManager.getInstance().isWhiteListed(scene);
                if (isWhiteUnit) {
                    Iterator<CachedAd> iterator = entries.iterator();
                    while(true) {
                        while(iterator.hasNext()) {
                            CachedAd cachedAd = iterator.next();
                            AdLoader cachedLoader = cachedAd.loader;
                            // With fullCheck every entry is examined. Without it, idle loaders
                            // (state 0 and not failed) are skipped, so only failed loaders or
                            // those with a non-zero state can match. Example: an idle loader whose
                            // scene name equals the request's scene matches only when fullCheck is
                            // true.
                            if (fullCheck || !isIdleLoader(cachedLoader)) {
                                // A non-empty scene name equal to the requested scene, or a
                                // non-empty extra equal to the requested extra, is enough; empty
                                // names never match.
                                if (!TextUtils.isEmpty(cachedLoader.getSceneName()) && cachedLoader.getSceneName().equals(scene)
                                        || (!TextUtils.isEmpty(cachedLoader.getAdExtra()) && cachedLoader.getAdExtra().equals(extra))) {
                                    return true;
                                }
                            }
                        }
                        return false;
                    }
                } else if (fullCheck) {
                    // A non-empty pruned set is enough when fullCheck is set and the unit is not
                    // white-listed.
                    return true;
                } else {
                    Iterator<CachedAd> iterator = entries.iterator();
                    while(true) {
                        while(iterator.hasNext()) {
                            CachedAd cachedAd = iterator.next();
                            // State above zero is the only test here, so failed idle loaders do
                            // not count.
                            if (cachedAd.loader.getState() > 0) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    /**
     * Builds a text dump of every unit whose key lacks the decoded prefix. Each unit appears as
     * key, separator, the set's toString and a blank line. dumpPrefixedState covers the other
     * keys.
     */
    public String dumpOtherState() {
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Iterator<String> keyIterator = loaderSets.keySet().iterator();

        while(keyIterator.hasNext()) {
            String key = keyIterator.next();
            if (!key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                // get after iterating the keys can return null if another thread removed the key
                // meanwhile, so such keys are left out of the dump.
                ConcurrentSkipListSet<CachedAd> set = loaderSets.get(key);
                if (set != null) {
                    sb.append(key);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(set.toString());
                    sb.append("\n");
                    sb.append("\n");
                }
            }
        }

        return sb.toString();
    }

    /**
     * Returns the config's shouldSkipLoad flag. hasLoaderFor and hasActiveLoader invert it into
     * fullCheck, and the fetch paths use it to pass over idle loaders.
     */
    public boolean isConfigEnabled() {
        return AdConfigManager.getInstance().shouldSkipLoad();
    }

    /**
     * Same format as dumpOtherState, for the keys that do start with the prefix.
     */
    public String dumpPrefixedState() {
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Iterator<String> keyIterator = loaderSets.keySet().iterator();

        while(keyIterator.hasNext()) {
            String key = keyIterator.next();
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<CachedAd> set = loaderSets.get(key);
                if (set != null) {
                    sb.append(key);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(set.toString());
                    sb.append("\n");
                    sb.append("\n");
                }
            }
        }

        return sb.toString();
    }

    /**
     * Rejects null, not-ready and released loaders, then stores the loader's inner loader under
     * the unit, may trim the set, and renumbers every entry's index in set order.
     */
    public void addLoader3(String unitId, AdLoader loader) {
        // ext fills the scene id slot in the logs when the loader has no controller.
        String LOG_TAG = logTag;
        String ext = "";
        if (loader == null) {
            return;
        }

        // Only ready loaders are cached; a loader that is not ready is logged when the feature
        // flag is on and dropped.
        if (!loader.isReady()) {
            if (AppBootstrap.isFeatureOn()) {
                DebugLog3.logInfo(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (loader.getController() != null ? loader.getController().getSceneId() : ext)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (loader.isReleased()) {
            if (AppBootstrap.isFeatureOn()) {
                DebugLog3.logInfo(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (loader.getController() != null ? loader.getController().getSceneId() : ext)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // decides whether the set gets trimmed after the new entry is added
        boolean abandoned = true;
        // The controller flags set the loader's new mark and decide whether to trim. A shown or
        // pending flag marks it released and trims. Flag 64 marks it waiting, and 1024 marks it
        // ready; both skip the trim. No matching flag, or no controller, leaves the mark alone and
        // trims.
        AdLoadController2 controller = loader.getController();
        if (controller != null) {
            if (!controller.hasFlagShown() && !controller.hasFlagPending()) {
                if (controller.hasFlag64()) {
                    loader.markWaiting();
                    abandoned = false;
                } else if (controller.isStateFlag1024()) {
                    loader.markReady();
                    abandoned = false;
                }
            } else {
                loader.markReleased();
                abandoned = true;
            }
        }

        // The cached entry wraps the inner loader, not the one passed in, while trimOverflow and
        // the controller checks below use the outer loader.
        AdLoader adLoader = loader.getInnerLoader();
        ConcurrentSkipListSet<CachedAd> set;
        // A key mapped to null gets a fresh set here, which is only stored by the put further
        // down.
        if (loaderSets.containsKey(unitId)) {
            set = loaderSets.get(unitId);
            if (set == null) {
                set = new ConcurrentSkipListSet<>();
            }
        } else {
            set = new ConcurrentSkipListSet<>();
            loaderSets.put(unitId, set);
        }

        // If the set already holds an entry that compares equal under CachedAd's ordering, add
        // leaves the set unchanged.
        set.add(CachedAd.create(adLoader));
        if (AppBootstrap.isFeatureOn()) {
            DebugLog3.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (adLoader.getController() != null ? adLoader.getController().getSceneId() : ext)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Trimming runs only when neither the waiting mark nor the ready mark was set above.
        if (abandoned) {
            trimOverflow(set, loader);
        }

        // Indices start at 1 when the controller already has a ready loader and statistics exist,
        // otherwise at 0, and run in set order. Example: three entries starting at 1 get 1, 2 and
        // 3.
        reindexLoaders(set, controller != null && controller.hasReadyLoader() && loader.getStatistics() != null ? 1 : 0);
        // Putting again stores a set created for a null mapping; for an existing set it re-puts
        // the same object.
        loaderSets.put(unitId, set);

        if (AppBootstrap.isFeatureOn()) {
            DebugLog3.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
        }
        return;

    }

    /**
     * Shrinks the set to the configured size: invalid and still-loading entries are kept,
     * expired ones are dropped, idle ones beyond the limit are dropped unless still claimed.
     */
    private void trimOverflow(ConcurrentSkipListSet<CachedAd> set, AdLoader loader2) {
        // A paused registry never trims.
        if (paused) {
            return;
        }
        if (set == null || set.size() < 1) {
            return;
        }

        // Without a given loader, the head entry's loader is the one whose controller is offered
        // the overflow entries.
        AdLoader loader = loader2;
        if (loader == null) {
            CachedAd first = set.first();
            loader = first.loader;
        }

        // retryCount limits idle ready entries. Trimming starts only when the whole set is larger
        // than the limit, but only idle ready entries are ever cut for size. Example: limit 2 with
        // three entries, only one of them idle, removes nothing beyond expired entries.
        final int retryCount = AdConfigManager.getInstance().getRetryCount();
        if (set.size() > retryCount) {
            ConcurrentSkipListSet<CachedAd> survivors = new ConcurrentSkipListSet<>();
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.size());

            // The head entry's loader is passed as the new loader in each replacement report
            // below.
            CachedAd first = set.first();
            List<CachedAd> sortable = new ArrayList<CachedAd>();
            Iterator<CachedAd> iterator = set.iterator();

            // Each entry falls into one bucket. Not-ready entries survive. Ready but expired
            // entries are removed and reported at once. Idle (state 0) unreleased entries go to
            // sortable. Anything else survives.
            while(iterator.hasNext()) {
                CachedAd cachedAd = iterator.next();
                AdLoader cachedLoader = cachedAd.loader;
                if (!cachedLoader.isReady()) {
                    survivors.add(cachedAd);
                } else if (cachedAd.isExpired()) {
                    // Removing during iteration is allowed on a ConcurrentSkipListSet, whose
                    // iterator is weakly consistent and never throws
                    // ConcurrentModificationException.
                    boolean remove = set.remove(cachedAd);
                    DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSceneName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + remove
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + Integer.toHexString(cachedAd.hashCode()));
                    reportReplacement(cachedLoader, first.loader);
                } else if (cachedLoader.getState() == 0 && !cachedLoader.isReleased()) {
                    sortable.add(cachedAd);
                } else {
                    survivors.add(cachedAd);
                }
            }

            // Orders by eCPM descending. On equal eCPM the later-loaded entry comes first, because
            // an equal or earlier load time sorts a after b. Example: (5, t=10), (3, t=20), (3,
            // t=30) sorts to 5, then 3@30, then 3@20.
            Collections.sort(sortable, (a, b) -> {
                return a.loader.getEcpm() > b.loader.getEcpm() ? -1 : (a.loader.getEcpm() < b.loader.getEcpm() ? 1 : a.getLoadTime() <= b.getLoadTime() ? 1 : -1);
            });
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sortable.size());

            // Entries are cut only when the idle ready entries alone exceed the limit; otherwise
            // all of them survive.
            if (sortable.size() > retryCount) {
                Iterator<CachedAd> sortedIterator = sortable.iterator();

                for(int i = 0; sortedIterator.hasNext(); ++i) {
                    CachedAd cachedAd = sortedIterator.next();
                    // The first retryCount entries by rank survive. Example: limit 2 with sorted
                    // eCPMs 5, 3, 3, 1 keeps 5 and the first 3 and offers the other two for
                    // removal.
                    if (i + 1 <= retryCount) {
                        survivors.add(cachedAd);
                    } else {
                        AdLoader cachedLoader = cachedAd.loader;
                        // Both controllers are asked, and the second call runs whatever the first
                        // returns. The entry is removed only if neither takes it and it has no
                        // retries left; otherwise it survives.
                        boolean tryAddLoader = loader.getController() != null && loader.getController().tryAddLoader(cachedLoader);
                        boolean fallbackTryAdd = cachedLoader.getController() != null && cachedLoader.getController().tryAddLoader(cachedLoader);
                        if (!tryAddLoader && !fallbackTryAdd && cachedLoader.getRemainingRetries() <= 0) {
                            boolean remove = set.remove(cachedAd);
                            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSceneName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getLoaderId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + remove
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + Integer.toHexString(cachedAd.hashCode()));
                            reportReplacement(cachedLoader, first.loader);
                        } else {
                            survivors.add(cachedAd);
                            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSceneName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getLoaderId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + Integer.toHexString(cachedAd.hashCode()));
                        }
                    }
                }
            } else {
                survivors.addAll(sortable);
            }

            // The set is rebuilt from the survivors only when their count differs from the set's
            // size. If nothing survived, the set keeps what remains after the expired removals.
            if (survivors.size() > 0 && survivors.size() != set.size()) {
                set.clear();
                set.addAll(survivors);
            }

            // Debug listing of the trimmed set; the age is elapsedRealtime minus the entry's load
            // time, shown in whole seconds.
            if (AppBootstrap.isFeatureOn()) {
                for (CachedAd cachedAd : set) {
                    AdLoader cachedLoader = cachedAd.loader;
                    DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(cachedLoader.getSceneName())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(cachedLoader.getLoaderId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(Integer.toHexString(cachedAd.hashCode()))
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(cachedLoader.getState() == 0)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append((SystemClock.elapsedRealtime() - cachedAd.getLoadTime()) / 1000L)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(cachedLoader.getEcpm())
                            .toString());
                }
            }
        }

    }

    /**
     * True when, after pruning, at least one entry's loader has a state above zero; null or
     * unknown units give false.
     */
    private boolean hasLoadedEntry(String unitId) {
        if (unitId == null) {
            return false;
        }
        if (loaderSets.containsKey(unitId)) {
            ConcurrentSkipListSet<CachedAd> cacheSet = loaderSets.get(unitId);
            if (cacheSet != null && !cacheSet.isEmpty()) {
                pruneExpired(cacheSet);
            }
            List<CachedAd> loadedEntries = new ArrayList<CachedAd>();
            if (cacheSet != null) {
                for (CachedAd cached : cacheSet) {
                    AdLoader loader = cached.loader;
                    if (loader != null && loader.getState() > 0) {
                        loadedEntries.add(cached);
                    }
                }
            }
            return !loadedEntries.isEmpty();
        }
        return false;
    }

    /**
     * Counts entries left after pruning. With onlyReady true, every entry that has a loader
     * counts; with false, idle loaders are left out. Example: states 0 (not failed), 2 and 0
     * (failed) give 3 and 2.
     */
    public int countLoaders(String unitId, boolean onlyReady) {
        int validCount = 0;
        // Null and unknown units both count as 0.
        if (unitId == null) {
            return 0;
        } else {
            if (loaderSets.containsKey(unitId)) {
                ConcurrentSkipListSet<CachedAd> cacheSet = loaderSets.get(unitId);
                if (cacheSet != null && !cacheSet.isEmpty()) {
                    pruneExpired(cacheSet);
                }

                List<CachedAd> validEntries = new ArrayList<CachedAd>();
                if (cacheSet != null) {
                    Iterator<CachedAd> iterator = cacheSet.iterator();

                    while(iterator.hasNext()) {
                        CachedAd cached = iterator.next();
                        AdLoader loader = cached.loader;
                        if (loader != null) {
                            if (onlyReady) {
                                validEntries.add(cached);
                            } else if (!isIdleLoader(loader)) {
                                validEntries.add(cached);
                            }
                        }
                    }
                }

                validCount = validEntries.size();
            }

            return validCount;
        }
    }

    /**
     * Idle means the loader exists, its state is 0 and it has not failed; a null loader is never
     * idle.
     */
    public boolean isIdleLoader(AdLoader loader) {
        return loader != null && loader.getState() == 0 && !loader.isFailed();
    }

    /**
     * Same as hasLoaderFor with no scene or extra.
     */
    public boolean hasActiveLoader(String unitId) {
        return matchesLoader(unitId, null, null, !isConfigEnabled());
    }

    /**
     * Removes the entry for the given loader from the unit's set, first through an equal CachedAd
     * and, if that fails, by loader identity through removeEntry. Unknown units and empty sets are
     * left alone.
     */
    public void removeLoader(String unitId, AdLoader loader) {
        String LOG_TAG = logTag;

        DebugLog3.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId);
        if (unitId == null) {
            return;
        } else {
            ConcurrentSkipListSet<CachedAd> set;
            if (loaderSets.containsKey(unitId)) {
                set = loaderSets.get(unitId);
                if (AppBootstrap.isFeatureOn()) {
                    DebugLog3.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                }

                if (!set.isEmpty()) {
                    // A new CachedAd is built only for the lookup; removal succeeds only if the
                    // set's ordering treats it as equal to the stored entry.
                    CachedAd item = CachedAd.create(loader);
                    boolean removed = set.remove(item);
                    DebugLog3.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
                    if (removed) {
                        DebugLog3.logInfo(LOG_TAG, new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(unitId)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(loader.getLoaderId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(loader.getController() == null ? "" : loader.getController().getSceneId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .toString());
                        if (AppBootstrap.isFeatureOn()) {
                            DebugLog3.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                        }
                    } else {
                        // removeEntry stores a new set under the key, so the local set still shows
                        // the old contents; that is why the log below reads the map again.
                        removeEntry(unitId, set, item);
                        if (AppBootstrap.isFeatureOn()) {
                            DebugLog3.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loaderSets.get(unitId).toString());
                        }
                    }
                }
            }

            return;
        }
    }

    /**
     * Replaces the set under the key with a copy that no longer holds the entry's loader.
     */
    private void removeEntry(String unitId, ConcurrentSkipListSet<CachedAd> set, CachedAd entry) {
        // A null entry leaves the map untouched.
        if (entry == null) {
            return;
        }

        DebugLog3.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getLoaderId());
        // Works on a list copy, so the stored set is never changed in place, and any thread
        // holding the old set still sees the loader.
        List<CachedAd> filtered = new ArrayList<>(set);
        CachedAd target = null;

        for (CachedAd cachedAd : filtered) {
            // Compares loaders by reference, independent of CachedAd's ordering; only the first
            // match is dropped.
            if (cachedAd.loader == entry.loader) {
                target = cachedAd;
                break;
            }
        }

        if (target != null) {
            filtered.remove(target);
        }
        // The new set is stored even when no match was found, which still swaps the set object
        // under the key.
        loaderSets.put(unitId, new ConcurrentSkipListSet<>(filtered));

    }

    /**
     * Drops expired and released entries from the set.
     */
    public void pruneExpired(ConcurrentSkipListSet<CachedAd> set) {
        // Null sets are ignored.
        if (set == null) {
            return;
        }

        Iterator<CachedAd> iterator = set.iterator();
        boolean removed = false;
        CachedAd fallbackAd = null;
        // index ends as the index of the last entry visited, removed or not, and is the value
        // onKeyEmptied receives.
        int index = -1;

        while(iterator.hasNext()) {
            CachedAd cachedAd = iterator.next();
            AdLoader cachedLoader = cachedAd.loader;
            index = cachedLoader.getIndex();
            // Expired entries are reported with code 1 and handed to reportReplacement with the
            // best head entry of related sets. Released entries are reported with code 2 and
            // removed without a replacement.
            if (cachedAd.isExpired()) {
                releaseLoaderState(cachedLoader, 1);
                // The fallback is looked up before this entry is removed, so a related set that
                // still holds the entry may return it.
                fallbackAd = findFallbackEntry(cachedAd);
                boolean innerRemoved = set.remove(cachedAd);
                DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSceneName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getLoaderId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + innerRemoved);
                AdLoader replacementLoader = fallbackAd != null ? fallbackAd.loader : null;
                reportReplacement(cachedAd.loader, replacementLoader);
            } else {
                if (!cachedLoader.isReleased()) {
                    // Live entries stay and do not set removed.
                    continue;
                }

                releaseLoaderState(cachedLoader, 2);
                set.remove(cachedAd);
            }

            removed = true;
        }

        // The hook fires only when this pass removed something and left the set empty; a set that
        // was already empty does not trigger it.
        if (removed && set.size() == 0) {
            onKeyEmptied(index);
        }

    }

    /**
     * Reports the loader's statistics record with the given code, its controller's log tag and its
     * loader id. When the tag is non-empty, the record also gets a text snapshot of the set stored
     * under that tag.
     */
    private void releaseLoaderState(AdLoader cachedLoader, int errorCode) {
        if (cachedLoader == null) {
            return;
        }
        TrackedRecord record = cachedLoader.getStatistics();
        String cacheKey;
        if (cachedLoader.getController() != null) {
            cacheKey = cachedLoader.getController().getLogTag();
        } else {
            cacheKey = null;
        }
        // resolveAlias looks the tag up as a unit key; an unknown tag still yields the bare
        // prefix.
        if (!TextUtils.isEmpty(cacheKey)) {
            record.setCacheSnapshot(resolveAlias(cacheKey));
        }
        EventReporter2.reportWithDetails(record, cacheKey, errorCode, cachedLoader.getLoaderId());
    }

    /**
     * Hook called when pruning or fetching empties a set, with the last visited loader's index; it
     * is empty here so a subclass can override it.
     */
    public void onKeyEmptied(int index) {

    }

    /**
     * Looks through the sets keyed by the removed entry's controller and returns the
     * best-scored head entry among them.
     */
    private CachedAd findFallbackEntry(CachedAd removed) {
        // There are three candidate keys: the prefix plus the priority text, the prefix plus the
        // load-index text, and the scene id. Without a controller they are empty strings.
        CachedAd fallback = null;
        AdLoadController2 controller = removed.loader.getController();
        String priorityText = controller != null ? StringDecoder.decode(new byte[]{}, new byte[]{})
                + removed.loader.getController().getPriorityText() : "";
        String loadIndexText = removed.loader.getController() != null ? StringDecoder.decode(new byte[]{}, new byte[]{})
                + removed.loader.getController().getLoadIndexText() : "";
        String sceneId = "";
        if (removed.loader.getController() != null) {
            sceneId = removed.loader.getController().getSceneId();
        }

        // first() throws NoSuchElementException if a set empties between the size check and the
        // call; the catch ends the search and returns the best entry found so far.
        try {
            Set<String> entryKeys = loaderSets.keySet();
            Iterator<String> keyIterator = entryKeys.iterator();

            while(keyIterator.hasNext()) {
                String key = keyIterator.next();
                // Keeps the head with the highest eCPM, and on a tie the head found first.
                // Example: heads with 2.0 and 3.5 yield the 3.5 one.
                if (key.equals(priorityText) || key.equals(loadIndexText) || key.equals(sceneId)) {
                    ConcurrentSkipListSet<CachedAd> filteredSet = loaderSets.get(key);
                    if (filteredSet != null && filteredSet.size() != 0) {
                        if (fallback == null) {
                            fallback = filteredSet.first();
                        } else if (fallback.loader.getEcpm() < filteredSet.first().loader.getEcpm()) {
                            fallback = filteredSet.first();
                        }
                    }
                }
            }
        } catch (NoSuchElementException e) {}

        return fallback;
    }

    private void reportReplacement(AdLoader oldLoader, AdLoader newLoader) {
        // When the config does not skip loading, the method only logs. When it does, an idle old
        // loader that has a controller starts AdLoaderChain2.preloadChain from the old loader to
        // the new one, and every other case only logs.
        if (!AdConfigManager.getInstance().shouldSkipLoad()) {
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + oldLoader.getAdSource().getPositionKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + oldLoader.getSceneName()
                    + " "
                    + oldLoader.getLoaderId()
                    + " "
                    + oldLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + oldLoader.getSceneName() + " " + oldLoader.getLoaderId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (oldLoader != null && oldLoader.getState() == 0) {
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + oldLoader.getAdSource().getPositionKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + oldLoader.getSceneName()
                    + " "
                    + oldLoader.getLoaderId()
                    + " "
                    + oldLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // newLoader may be null, as it is from the fetch paths, and is passed through
            // unchanged.
            if (oldLoader.getController() != null) {
                AdLoaderChain2.preloadChain(oldLoader, newLoader);
            } else {
                DebugLog3.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + oldLoader.getAdSource().getPositionKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + oldLoader.getSceneName()
                    + " "
                    + oldLoader.getLoaderId()
                    + " "
                    + oldLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + oldLoader.getAdSource().getPositionKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + oldLoader.getSceneName()
                    + " "
                    + oldLoader.getLoaderId()
                    + " "
                    + oldLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader with the higher eCPM, the first one on a tie, and the non-null one when
     * either is null. Example: 2.0 and 3.0 give the second; 3.0 and 3.0 give the first.
     */
    private AdLoader pickHigherScore(AdLoader first, AdLoader second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        if (!(first.getEcpm() >= second.getEcpm())) {
            first = second;
        }
        return first;
    }

    /**
     * index is a local copy that grows by one per entry, so the caller's value is unchanged; a
     * null set is ignored.
     */
    private void reindexLoaders(ConcurrentSkipListSet<CachedAd> set, int index) {
        if (set == null) {
            return;
        }

        for(Iterator<CachedAd> iterator = set.iterator(); iterator.hasNext(); index++) {
            CachedAd cachedAd = iterator.next();
            AdLoader cachedLoader = cachedAd.loader;
            cachedLoader.setIndex(index);
        }

    }

    /**
     * Returns the stored set without pruning.
     */
    public Set<CachedAd> getLoaderSet(String unitId) {
        return getLoaders(unitId, false);
    }

    /**
     * When includeExpired is true, the set is pruned before it is returned, so expired and
     * released entries are gone; when it is false, the set comes back untouched. Either way it is
     * the stored set itself, or null for a null or unknown unit.
     */
    public Set<CachedAd> getLoaders(String unitId, boolean includeExpired) {
        if (unitId == null) {
            return null;
        } else if (!loaderSets.containsKey(unitId)) {
            return null;
        } else {
            ConcurrentSkipListSet<CachedAd> set = loaderSets.get(unitId);
            if (includeExpired && set != null && set.size() > 0) {
                pruneExpired(set);
            }

            return set;
        }
    }

    /**
     * Merges pool into the unit's set rather than replacing it. Existing entries stay, and
     * released pool entries are kept out when an excluded set is given. The set is then trimmed,
     * and pool is cleared.
     */
    public void replaceLoaders(String unitId, Set<CachedAd> pool, Set<CachedAd> excluded) {
        String LOG_TAG = logTag;
        DebugLog3.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (pool != null && !pool.isEmpty()) {
            Iterator<CachedAd> iterator = pool.iterator();

            while(iterator.hasNext()) {
                CachedAd cachedAd = iterator.next();
                // Released pool entries are recorded in excluded, which the caller owns; with a
                // null excluded nothing is filtered.
                if (excluded != null && cachedAd != null && cachedAd.loader.isReleased()) {
                    excluded.add(cachedAd);
                }
            }

            DebugLog3.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.toString());
            ConcurrentSkipListSet<CachedAd> set = loaderSets.get(unitId);
            if (set == null) {
                set = new ConcurrentSkipListSet<>();
                loaderSets.put(unitId, set);
            }

            // Entries that excluded held before the call are kept out too, since the test is plain
            // membership.
            if (excluded != null && excluded.size() != 0) {
                for (CachedAd item : pool) {
                    if (!excluded.contains(item)) {
                        set.add(item);
                        continue;
                    }
                    DebugLog3.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + item.loader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                set.addAll(pool);
            }

            // pool is non-empty here, so next() cannot fail; its first entry's loader guides
            // trimOverflow.
            CachedAd item01 = pool.iterator().next();
            trimOverflow(set, item01.loader);
            DebugLog3.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            // Clears the caller's set, so pool is empty after the call whatever was added.
            pool.clear();
            DebugLog3.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.toString());
        } else {
            DebugLog3.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Builds a text listing of a unit: a decoded prefix, then, when a set exists, the unit id and
     * each loader id with separators. Unknown units get only the prefix. It serves the statistics
     * snapshots in releaseLoaderState.
     */
    public String resolveAlias(String unitId) {
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CachedAd> items = loaderSets.get(unitId);
        if (items != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(unitId);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (CachedAd cachedAd : items) {
                builder.append(cachedAd.loader.getLoaderId());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return builder.toString();
    }

    /**
     * Takes up to two usable loaders from the set of the request's unit, dropping expired
     * and released entries on the way.
     */
    public AdLoader[] fetchLoaderPair(AdRequest4 request) {
        // The result is always an array of two; either slot may be null.
        String unitId = request.getUnitId();
        boolean preload = request.isPreload();
        String scene = request.getScene();
        String extra = request.getExtra();
        AdLoader activeLoader = request.getLoader();
        boolean logEnabled = request.isEnabled();
        AdLoader[] outputs = new AdLoader[2];
        // The unit id is looked up without a null check, so it must be non-null here.
        if (!loaderSets.containsKey(unitId)) {
            return outputs;
        }
        ConcurrentSkipListSet<CachedAd> set = loaderSets.get(unitId);
        int count = 0;
        CachedAd selectedAd = null;
        if (set != null && !set.isEmpty()) {
            // Pruning reports and removes expired and released entries first; the loop checks both
            // again because entries can change between the prune and the visit.
            pruneExpired(set);
            if (set.isEmpty()) {
                return outputs;
            }
            Iterator<CachedAd> entryIterator = set.iterator();

            DebugLog3.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // As in matchesLoader, prefixed white-listed units only accept entries whose scene
            // name or extra matches the request.
            boolean isFilterSw = unitId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && AdConfigManager.getInstance().isWhiteListed(scene);
            // Stops after two accepted loaders, so later entries are not visited.
            while(entryIterator.hasNext() && count < 2) {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                CachedAd entry = entryIterator.next();
                AdLoader entryLoader = entry.loader;
                if (isFilterSw) {
                    boolean matchWait = (!TextUtils.isEmpty(entryLoader.getSceneName())
                            && entryLoader.getSceneName().equals(scene))
                            || (!TextUtils.isEmpty(entryLoader.getAdExtra())
                            && entryLoader.getAdExtra().equals(extra));
                    if (!matchWait) {
                        continue;
                    }
                }
                // 1.判断超时
                if (entry.isExpired()) {
                    if (AppBootstrap.isFeatureOn()) {
                        if (preload) {
                            DebugLog3.logInfo(this.logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(unitId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(entryLoader.getLoaderId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(entryLoader.getController() == null ? ""
                                            : entryLoader.getController().getSceneId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .toString());
                        } else {
                            DebugLog3.logInfo(this.logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(unitId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(entryLoader.getLoaderId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(entryLoader.getController() == null ? ""
                                            : entryLoader.getController().getSceneId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .toString());
                        }
                    }
                    // Iterator removal drops the entry from the stored set; no replacement loader
                    // is passed, and unlike pruneExpired no statistics code is reported here.
                    entryIterator.remove();
                    reportReplacement(entryLoader, null);
                    continue;
                }
                // 2.已释放，移除
                if (entryLoader.isReleased()) {
                    if (AppBootstrap.isFeatureOn()) {
                        if (preload) {
                            DebugLog3.logInfo(this.logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(unitId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(entryLoader.getLoaderId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(entryLoader.getController() == null ? ""
                                            : entryLoader.getController().getSceneId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .toString());
                        } else {
                            DebugLog3.logInfo(this.logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(unitId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(entryLoader.getLoaderId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(entryLoader.getController() == null ? ""
                                            : entryLoader.getController().getSceneId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .toString());
                        }
                    }
                    entryIterator.remove();
                    continue;
                }
                // 3. 过滤
                if (logEnabled && LoaderFilter.shouldFilter(entryLoader)) {
                    DebugLog3.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getIndex()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A filtered entry is skipped, and a code 1 event is reported for it unless it
                    // is the request's own loader.
                    if (activeLoader != null && entryLoader == activeLoader) {
                        DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + entryLoader.getSceneName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + entryLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        EventReporter2.reportEventWithCode(entryLoader.getStatistics(), 1);
                    }
                    continue;
                }
                if (AppBootstrap.isFeatureOn()) {
                    if (preload) {
                        DebugLog3.logInfo(this.logTag, new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(unitId)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(entryLoader.getLoaderId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(entryLoader.getController() == null ? ""
                                        : entryLoader.getController().getSceneId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .toString());
                    } else {
                        DebugLog3.logInfo(this.logTag, new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(unitId)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(entryLoader.getLoaderId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(entryLoader.getController() == null ? ""
                                        : entryLoader.getController().getSceneId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .toString());
                    }
                }
                if (AppBootstrap.isFeatureOn()) {
                    DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                }
                // Every loader handed out gets its statistics scale set to -1.0.
                entryLoader.getStatistics().setScale(-1.0);
                outputs[count] = entryLoader;
                count++;
                // selectedAd ends as the last accepted entry and seeds the tie-break below.
                selectedAd = entry;
            }
        }

        // Reordering happens only when the request has a scene or extra, since selectBestCandidate
        // only ranks in that case.
        if (count > 0 && (!TextUtils.isEmpty(scene) || !TextUtils.isEmpty(extra))) {
            AdLoader bestLoader = selectBestCandidate(request, selectedAd, set).loader;
            // With two picks: if the best is already one of them and ties with the other on eCPM
            // as the second, they swap so it leads. If it is neither, an eCPM tie puts it first
            // and the old first second; otherwise it takes the second slot. Example: picks A and
            // B, both 5, with best C give C, A.
            if (count == 2) {
                AdLoader temp0 = outputs[0];
                AdLoader temp1 = outputs[1];
                //选择出优先级更高的
                if (bestLoader == temp0 || bestLoader == temp1) {
                    if (temp0.getEcpm() == temp1.getEcpm() && temp1 == bestLoader) {
                        temp1 = outputs[0];
                        outputs[0] = outputs[1];
                        outputs[1] = temp1;
                    }
                } else {
                    if (temp0.getEcpm() == temp1.getEcpm()) {
                        outputs[0] = bestLoader;
                        outputs[1] = temp0;
                    } else {
                        outputs[1] = bestLoader;
                    }
                }

            } else {
                // With one pick, the best candidate simply takes slot 0.
                outputs[0] = bestLoader;
            }
        }

        // Outside preload, each returned loader has destroy called before the array is returned;
        // preload leaves them as they are.
        if (!preload) {
            for (int i = 0; i < 2; i++) {
                AdLoader adLoader = outputs[i];
                if (adLoader == null) {
                    continue;
                }
                adLoader.destroy();
            }
        }
        return outputs;

    }

    /**
     * Returns the first usable loader for the request, dropping expired and released entries on the way.
     */
    public AdLoader fetchLoader(AdRequest4 request) {
        // Walks the whole set until one loader is returned. It returns null when the unit is
        // unknown, when pruning empties the set, or when nothing qualifies.
        String unitId = request.getUnitId();
        boolean preload = request.isPreload();
        String scene = request.getScene();
        String extra = request.getExtra();
        AdLoader activeLoader = request.getLoader();
        boolean logEnabled = request.isEnabled();
        boolean loadChain = request.isAutoLoad();
        if (!this.loaderSets.containsKey(unitId)) {
            return null;
        }
        ConcurrentSkipListSet<CachedAd> set = this.loaderSets.get(unitId);
        if (set != null && !set.isEmpty()) {
            pruneExpired(set);
            if (set.isEmpty()) {
                return null;
            }
            boolean isFilterSw = unitId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && AdConfigManager.getInstance().isWhiteListed(scene);
            Iterator<CachedAd> entryIterator = set.iterator();
            // index and removed feed onKeyEmptied after the loop, as in pruneExpired.
            int index = -1;
            boolean removed = false;
            // set once the request's own loader was filtered out
            boolean activeFiltered = false;
            while (entryIterator.hasNext()) {
                CachedAd entry = entryIterator.next();
                AdLoader entryLoader = entry.loader;
                index = entryLoader.getIndex();
                if (isFilterSw) {
                    boolean matchWait = (!TextUtils.isEmpty(entryLoader.getSceneName())
                            && entryLoader.getSceneName().equals(scene))
                            || (!TextUtils.isEmpty(entryLoader.getAdExtra())
                            && entryLoader.getAdExtra().equals(extra));
                    if (!matchWait) {
                        continue;
                    }
                }
                boolean expired = entry.isExpired();
                String sceneId = "";
                if (expired) {
                    if (AppBootstrap.isFeatureOn()) {
                        if (preload) {
                            StringBuilder builder = new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(unitId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(entryLoader.getLoaderId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (entryLoader.getController() != null) {
                                sceneId = entryLoader.getController().getSceneId();
                            }
                            DebugLog3.logInfo(logTag, builder.append(sceneId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        } else {
                            StringBuilder builder = new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(unitId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(entryLoader.getLoaderId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (entryLoader.getController() != null) {
                                sceneId = entryLoader.getController().getSceneId();
                            }
                            DebugLog3.logInfo(logTag, builder.append(sceneId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }
                    // Expired entries are reported with code 1, removed, and passed to
                    // reportReplacement with no new loader.
                    releaseLoaderState(entryLoader, 1);
                    entryIterator.remove();
                    reportReplacement(entryLoader, null);
                } else {
                    if (!entryLoader.isReleased()) {
                        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                        // When auto-load is off and the config skips loading, idle loaders are
                        // passed over without being removed.
                        if (!loadChain && isConfigEnabled() && isIdleLoader(entryLoader)) {
                            StringBuilder builder = new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(unitId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(entryLoader.getLoaderId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(entryLoader.getEcpm())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (entryLoader.getController() != null) {
                                sceneId = entryLoader.getController().getSceneId();
                            }
                            DebugLog3.logInfo(logTag, builder.append(sceneId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            continue;
                        }
                        // The candidate can be another entry with the same eCPM that fits the
                        // scene or extra better than the current one.
                        AdLoader bestLoader = selectBestCandidate(request, entry, set).loader;
                        if (logEnabled && LoaderFilter.shouldFilter(bestLoader)) {
                            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoaderId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getIndex()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A filtered request loader is only noted here; its event is reported
                            // later, once a different loader is chosen.
                            if (activeLoader != null && bestLoader == activeLoader) {
                                activeFiltered = true;
                                continue;
                            }
                            EventReporter2.reportEventWithCode(bestLoader.getStatistics(), 1);
                            continue;
                        }
                        // activeLoader is non-null here, because activeFiltered is set only after
                        // matching a non-null request loader.
                        if (activeFiltered && bestLoader != activeLoader) {
                            EventReporter2.reportEventWithCode(activeLoader.getStatistics(), 1);
                        }
                        if (AppBootstrap.isFeatureOn()) {
                            if (preload) {
                                DebugLog3.logInfo(logTag, new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(unitId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(bestLoader.getLoaderId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(bestLoader.getController() != null ? bestLoader.getController().getSceneId() : sceneId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                DebugLog3.logInfo(logTag, new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(unitId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(bestLoader.getLoaderId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(bestLoader.getController() != null ? bestLoader.getController().getSceneId() : sceneId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        if (AppBootstrap.isFeatureOn()) {
                            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                        }
                        // destroy runs only outside preload, and before the scale is set and the
                        // loader returned.
                        if (!preload) {
                            bestLoader.destroy();
                        }
                        bestLoader.getStatistics().setScale(-1.0);
                        return bestLoader;
                    }
                    if (AppBootstrap.isFeatureOn()) {
                        if (preload) {
                            StringBuilder builder = new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(unitId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(entryLoader.getLoaderId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (entryLoader.getController() != null) {
                                sceneId = entryLoader.getController().getSceneId();
                            }
                            DebugLog3.logInfo(logTag, builder.append(sceneId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        } else {
                            StringBuilder builder = new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(unitId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(entryLoader.getLoaderId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (entryLoader.getController() != null) {
                                sceneId = entryLoader.getController().getSceneId();
                            }
                            DebugLog3.logInfo(logTag, builder.append(sceneId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }
                    // Released entries are reported with code 2 and removed.
                    releaseLoaderState(entryLoader, 2);
                    entryIterator.remove();
                }
                // Reached only for expired or released entries, because skipped and filtered ones
                // continue before this point.
                removed = true;
            }
            // As in pruneExpired, the hook fires only when this call removed something and the set
            // ended up empty.
            if (removed && set.size() == 0) {
                onKeyEmptied(index);
            }
        }
        return null;
    }

    /**
     * Among the entries with the same eCPM as the current one, prefers a matching scene,
     * then a matching extra, then the earlier load time.
     */
    private CachedAd selectBestCandidate (AdRequest4 request, CachedAd currentCache, ConcurrentSkipListSet<CachedAd> finalCache) {
        // Without a scene or extra, the current entry is returned unchanged.
        CachedAd first = currentCache;
        String unitId = request.getUnitId();
        String scene = request.getScene();
        String extra = request.getExtra();
        boolean loadChain = request.isAutoLoad();
        boolean logEnabled = request.isEnabled();

        if (!TextUtils.isEmpty(scene) || !TextUtils.isEmpty(extra)) {
            List<CachedAd> entries = new ArrayList<CachedAd>();
            double curEcpm = currentCache.loader.getEcpm();
            // Iteration starts at the head of the set, not at currentCache, and breaks at the
            // first qualifying entry whose eCPM differs. Example: order A(8), B(5, current), C(5)
            // breaks at A and returns B; order B, C, D(4) gathers B and C.
            Iterator<CachedAd> iterator = finalCache.iterator();

            while(iterator.hasNext()) {
                CachedAd cachedAd = iterator.next();
                AdLoader cachedLoader = cachedAd.loader;
                if (cachedLoader == null) {
                    continue;
                }

                if (cachedAd.isExpired()) {
                    continue;
                } else if (cachedLoader.isReleased()) {
                    continue;
                } else if (cachedAd == currentCache) {
                    continue;
                }
                // Idle loaders are left out under the same auto-load and config rule as in
                // fetchLoader.
                if(!loadChain && isConfigEnabled() && isIdleLoader(cachedLoader)) {
                    DebugLog3.logInfo(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + unitId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + cachedLoader.getLoaderId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + String.valueOf(cachedLoader.getController()==null?"": cachedLoader.getController().getSceneId())
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                if(logEnabled && LoaderFilter.shouldFilter(cachedLoader)) {
                    continue;
                }

                double cacheEcpm = cachedLoader.getEcpm();
                if (curEcpm == cacheEcpm) {
                    // currentCache joins the list only once at least one other equal entry exists,
                    // and it is added at the front before sorting.
                    if (entries.size() == 0) {
                        entries.add(currentCache);
                    }

                    entries.add(cachedAd);
                } else {
                    break;
                }
            }

            if (entries.size() > 0) {
                // A scene match wins, then an extra match, then the earlier load time; when both
                // sides match alike, the earlier load comes first. Example: at equal eCPM, an
                // extra match loaded at 30 beats an entry with neither match loaded at 10.
                Collections.sort(entries, (o1, o2) -> {
                    int returnCompare;
                    boolean wait1 = o1.loader.getSceneName().equals(scene);
                    boolean wait2 = o2.loader.getSceneName().equals(scene);
                    boolean assign1 = o1.loader.getAdExtra() != null && o1.loader.getAdExtra().equals(extra);
                    boolean assign2 = o2.loader.getAdExtra() != null && o2.loader.getAdExtra().equals(extra);
                    if (wait1 && wait2) {
                        returnCompare = o1.getLoadTime() < o2.getLoadTime() ? -1 : 1;
                    } else if (wait1) {
                        returnCompare = -1;
                    } else if (wait2) {
                        returnCompare = 1;
                    } else {
                        if (assign1 && assign2) {
                            returnCompare = o1.getLoadTime() < o2.getLoadTime() ? -1 : 1;
                        } else if (assign1) {
                            returnCompare = -1;
                        } else if (assign2) {
                            returnCompare = 1;
                        } else {
                            returnCompare = o1.getLoadTime() < o2.getLoadTime() ? -1 : 1;
                        }
                    }

                    return returnCompare;
                });
                logRanking(entries, unitId, scene, extra);
                // The top-ranked entry replaces currentCache as the answer.
                CachedAd fillEntry = entries.get(0);
                first = fillEntry;
                DebugLog3.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + unitId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + fillEntry.loader.getSceneName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + fillEntry.loader.getLoaderId());
            } else {
                DebugLog3.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + unitId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentCache.loader.getLoaderId());
            }
        }
        return first;
    }

    /**
     * Logs one block framed by the unit, scene and extra, with each ranked entry's scene name,
     * extra, loader id, position key, eCPM and load time in sorted order.
     */
    private void logRanking(List<CachedAd> entries, String unitId, String scene, String extra) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(unitId);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(scene);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(extra);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);

        for (final CachedAd ar : entries) {
            final AdLoader loader = ar.loader;

            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(loader.getSceneName());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(loader.getAdExtra());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(loader.getLoaderId());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(loader.getAdSource().getPositionKey());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(loader.getEcpm());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(ar.getLoadTime());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog3.logInfo(logTag, builder.toString());
    }

    public AdLoaderRegistry3(String unitId) {
        // The field initializer runs before this body, so the unit id is appended to the default
        // tag after a decoded separator.
        this.logTag = this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId;
    }
}
