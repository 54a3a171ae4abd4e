/*
 * Merges ad load requests that share a slot id, so one controller performs the load and the others
 * reuse its result. loadOrQueue keeps a list of entries for each slot. The first caller's entry is
 * flagged as loading, a listener is attached to its controller and loadLight starts the load.
 * Later callers are appended as waiters. On success each waiter retains the active loader and is
 * given it as its current loader; on failure each waiter's loader config gets onAdFailed, and in
 * both cases the slot is then dropped from the map. failWaiters does the same failure fan-out on
 * request, and canStartLoad tells whether a controller's own loader is already busy or ready.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoaderCache {
    /**
     * Maps slot id to the entries for that slot: the entry whose controller is loading comes first
     * and waiters follow. Both collections are concurrent, so a listener iterating a list works on
     * a snapshot while another thread appends to it.
     */
    private final Map<String, CopyOnWriteArrayList<CacheEntry>> loaders = new ConcurrentHashMap<>();

    /**
     * Returns the single instance held by LoaderCacheHolder, whose static field is created when
     * that class is initialized on the first call.
     */
    public static AdLoaderCache getInstance() {
        long start = System.currentTimeMillis();
        AdLoaderCache adLoaderCache = LoaderCacheHolder.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adLoaderCache;
    }

    /**
     * Exposes the slot map so the listener built in loadOrQueue can drop a slot once its load has
     * finished or failed.
     */
    public static Map getLoaders(AdLoaderCache adLoaderCache) {
        long start = System.currentTimeMillis();
        Map<String, CopyOnWriteArrayList<CacheEntry>> map = adLoaderCache.loaders;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return map;
    }

    /**
     * Delegates to takeWaiters and is called by both listener callbacks in loadOrQueue.
     */
    public static List takePending(AdLoaderCache adLoaderCache, AdLoadController2 adLoadController2) {
        long start = System.currentTimeMillis();
        List list = adLoaderCache.takeWaiters(adLoadController2);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return list;
    }

    /**
     * Removes the given controller's own entry from its slot's list and returns that same live
     * list of remaining waiters, which may now be empty. Returns null when the slot id is null,
     * when the slot is absent or when its list is already empty, so callers treat null as nothing
     * to notify. The map entry is left in place and callers remove it themselves.
     */
    private List<CacheEntry> takeWaiters(AdLoadController2 adLoadController2) {
        long start = System.currentTimeMillis();
        String slotId = adLoadController2.getSlotId();
        if (slotId == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        if (this.loaders.containsKey(slotId)) {
            CopyOnWriteArrayList<CacheEntry> copyOnWriteArrayList = this.loaders.get(slotId);
            if (copyOnWriteArrayList != null && !copyOnWriteArrayList.isEmpty()) {
                // A new probe entry is enough for remove, because CacheEntry equality depends only
                // on the controller and ignores the loading flag.
                CacheEntry cacheEntry = new CacheEntry();
                CacheEntry.setRequest(cacheEntry, adLoadController2);
                copyOnWriteArrayList.remove(cacheEntry);
                long elapsed2 = System.currentTimeMillis() - start;
                if (elapsed2 > 1715829046340L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return copyOnWriteArrayList;
            }
            long elapsed3 = System.currentTimeMillis() - start;
            if (elapsed3 > 1715829046340L) {
                System.out.println(elapsed3 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        long elapsed4 = System.currentTimeMillis() - start;
        if (elapsed4 > 1715829046340L) {
            System.out.println(elapsed4 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    /**
     * Answers whether a new load may start. It returns true when there is no controller or slot
     * id, or when the active loader is absent, released, or neither loading nor ready. It returns
     * false while a live loader is loading or already ready.
     */
    public boolean canStartLoad(AdLoadController2 adLoadController2) {
        long start = System.currentTimeMillis();
        String slotId = adLoadController2 != null ? adLoadController2.getSlotId() : null;
        if (slotId == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        AdLoader activeLoader = adLoadController2.getActiveLoader();
        if (activeLoader != null && !activeLoader.isReleased()) {
            if (activeLoader.isLoading()) {
                long elapsed2 = System.currentTimeMillis() - start;
                if (elapsed2 > 1715829046340L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            if (activeLoader.isReady()) {
                long elapsed3 = System.currentTimeMillis() - start;
                if (elapsed3 > 1715829046340L) {
                    System.out.println(elapsed3 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
        }
        long elapsed4 = System.currentTimeMillis() - start;
        if (elapsed4 > 1715829046340L) {
            System.out.println(elapsed4 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true only when the controller was queued behind another controller's load for the
     * same slot. It returns false for an empty slot id, for a repeat call by the same controller,
     * for an equal entry that is already loading, and when this call itself started the load.
     * Example with controllers A and B that do not compare equal, on slot s: A finds no list,
     * starts loading, leaves [A] and gets false. B then finds [A], appends itself to give [A, B]
     * and gets true.
     */
    public boolean loadOrQueue(String slotId, AdLoadController2 controller) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(slotId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        CopyOnWriteArrayList<CacheEntry> copyOnWriteArrayList;
        // get can still return null if the slot was removed after containsKey; the fresh list used
        // in that case is not put back into the map.
        if (this.loaders.containsKey(slotId)) {
            CopyOnWriteArrayList<CacheEntry> copyOnWriteArrayList2 = this.loaders.get(slotId);
            if (copyOnWriteArrayList2 == null) {
                copyOnWriteArrayList2 = new CopyOnWriteArrayList<>();
            }
            copyOnWriteArrayList = copyOnWriteArrayList2;
        } else {
            copyOnWriteArrayList = new CopyOnWriteArrayList<>();
            this.loaders.put(slotId, copyOnWriteArrayList);
        }
        CacheEntry cacheEntry = new CacheEntry();
        CacheEntry.setRequest(cacheEntry, controller);
        // A non-empty list means a load for this slot is already under way, so this request either
        // joins it as a waiter or is turned away as a duplicate.
        if (!copyOnWriteArrayList.isEmpty()) {
            // contains and indexOf match by controller equality. The identity check below
            // separates the same controller calling twice from a different controller that only
            // compares equal.
            if (copyOnWriteArrayList.contains(cacheEntry)) {
                CacheEntry cacheEntry2 = copyOnWriteArrayList.get(copyOnWriteArrayList.indexOf(cacheEntry));
                if (CacheEntry.getRequest(cacheEntry2) == controller) {
                    long elapsed2 = System.currentTimeMillis() - start;
                    if (elapsed2 > 1715829046340L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }
                // An equal controller whose stored entry is the loading one is rejected. An equal
                // waiter that is not loading falls through and is appended again.
                if (CacheEntry.isLoading(cacheEntry2)) {
                    DebugLog3.logDebug(
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    long elapsed3 = System.currentTimeMillis() - start;
                    if (elapsed3 > 1715829046340L) {
                        System.out.println(elapsed3 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }
            }
            copyOnWriteArrayList.add(cacheEntry);
            long elapsed4 = System.currentTimeMillis() - start;
            if (elapsed4 > 1715829046340L) {
                System.out.println(elapsed4 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        // With an empty list this controller becomes the slot's loader. The listener is registered
        // before loadLight so it sees this load's outcome, and the entry is appended only after
        // loadLight returns.
        CacheEntry.setLoading(cacheEntry, true);
        controller.addListener(new AdLoadListener(controller) {
            @Override
            public void onAdLoaded() {

                // takePending strips this controller's entry and hands back the remaining waiters;
                // null means the slot has no list or an empty one.
                long start = System.currentTimeMillis();
                List list = AdLoaderCache.takePending(AdLoaderCache.this, controller);
                if (list == null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715829046339L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                AdLoader activeLoader = controller.getActiveLoader();
                if (activeLoader != null) {
                    // prepareLoad runs once, then retain is called once per waiter before the same
                    // loader is set as that waiter's current loader.
                    activeLoader.prepareLoad();
                    for (CacheEntry cacheEntry : (List<CacheEntry>) list) {
                        activeLoader.retain();
                        CacheEntry.getRequest(cacheEntry).setCurrentLoader(activeLoader);
                    }
                    // Dropping the slot lets the next loadOrQueue for it start a fresh load
                    // instead of queuing.
                    AdLoaderCache.getLoaders(AdLoaderCache.this).remove(controller.getSlotId());
                } else {
                    // With no active loader the waiters are failed through onAdFailed. This
                    // controller's entry is already gone by then, so if no waiters remain that
                    // call finds an empty list, returns early and leaves the slot in the map.
                    onAdFailed(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                long elapsed2 = System.currentTimeMillis() - start;
                if (elapsed2 > 1715829046339L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                long start = System.currentTimeMillis();
                List list = AdLoaderCache.takePending(AdLoaderCache.this, controller);
                if (list == null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715829046339L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Each waiter is failed through its own loader config with the same error text.
                for (CacheEntry cacheEntry : (List<CacheEntry>) list) {
                    CacheEntry.getRequest(cacheEntry).getLoaderConfig().onAdFailed(error);
                }
                AdLoaderCache.getLoaders(AdLoaderCache.this).remove(controller.getSlotId());
                long elapsed2 = System.currentTimeMillis() - start;
                if (elapsed2 > 1715829046339L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        controller.loadLight();
        copyOnWriteArrayList.add(cacheEntry);
        long elapsed5 = System.currentTimeMillis() - start;
        if (elapsed5 > 1715829046340L) {
            System.out.println(elapsed5 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }

    /**
     * Fails every waiter of the controller's slot with a fixed message, then removes the slot even
     * when there were no waiters. takeWaiters excludes the controller's own entry, and a null
     * controller or slot id does nothing.
     */
    public void failWaiters(AdLoadController2 controller) {
        long start = System.currentTimeMillis();
        String slotId = controller != null ? controller.getSlotId() : null;
        if (slotId != null) {
            List<CacheEntry> list = takeWaiters(controller);
            if (list != null) {
                for (CacheEntry cacheEntry : list) {
                    CacheEntry.getRequest(cacheEntry).getLoaderConfig().onAdFailed(
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                    );
                }
            }
            this.loaders.remove(slotId);
        }
        long elapsed2 = System.currentTimeMillis() - start;
        if (elapsed2 > 1715829046340L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static class LoaderCacheHolder {
        private static final AdLoaderCache INSTANCE = new AdLoaderCache();

        private LoaderCacheHolder() {
        }

        public static AdLoaderCache get() {
            long start = System.currentTimeMillis();
            AdLoaderCache adLoaderCache = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046339L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return adLoaderCache;
        }
    }

    /**
     * Listener that carries the controller it was created for.
     */
    public static class AdLoadListener extends AdEventLogger {
        public final AdLoadController2 controller;

        public AdLoadListener(AdLoadController2 adLoadController2) {
            this.controller = adLoadController2;
        }
    }

    /**
     * Pairs a controller with a flag that marks the entry whose controller performs the slot's
     * load. loadOrQueue and takeWaiters read and write it only through the static accessors.
     */
    public static class CacheEntry {
        private AdLoadController2 request;
        private boolean loading;

        private CacheEntry() {
        }

        public static AdLoadController2 setRequest(CacheEntry cacheEntry, AdLoadController2 adLoadController2) {
            long start = System.currentTimeMillis();
            cacheEntry.request = adLoadController2;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return adLoadController2;
        }

        public static boolean setLoading(CacheEntry cacheEntry, boolean bl) {
            long start = System.currentTimeMillis();
            cacheEntry.loading = bl;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return bl;
        }

        public static AdLoadController2 getRequest(CacheEntry cacheEntry) {
            long start = System.currentTimeMillis();
            AdLoadController2 adLoadController2 = cacheEntry.request;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return adLoadController2;
        }

        public static boolean isLoading(CacheEntry cacheEntry) {
            long start = System.currentTimeMillis();
            boolean bl = cacheEntry.loading;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return bl;
        }

        /**
         * Two entries are equal when their controllers are equal, whatever their loading flags,
         * and hashCode follows the same rule. This is what lets probe entries find the stored
         * ones.
         */
        @Override
        public boolean equals(Object obj) {
            long start = System.currentTimeMillis();
            if (this == obj) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829046340L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return true;
            }
            if (!(obj instanceof CacheEntry)) {
                long elapsed2 = System.currentTimeMillis() - start;
                if (elapsed2 > 1715829046340L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            CacheEntry cacheEntry = (CacheEntry) obj;
            boolean bl = this.request.equals(cacheEntry.request);
            long elapsed3 = System.currentTimeMillis() - start;
            if (elapsed3 > 1715829046340L) {
                System.out.println(elapsed3 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return bl;
        }

        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            int n = this.request.hashCode();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return n;
        }
    }
}
