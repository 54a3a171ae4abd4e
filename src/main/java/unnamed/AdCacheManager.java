/*
 * Keeps at most one ready ad loader per ad code, along with the time it finished loading, and
 * limits how many loads run at once. loadAd returns early when a fresh loader or a load for the
 * same code already exists. When MAX_PENDING loads are in flight it parks the request in a
 * first-in, first-out queue; otherwise it starts an AdLoadController2 and records the request in
 * the pending set. The controller's success or failure callback clears the pending entry, starts
 * the next queued request, and may run a refresh pass that reloads expired codes once nothing is
 * pending or queued. Callers read results through getValidLoader and take them with removeLoader
 * or removeLoaderIfSame, and entries older than cacheMillis count as expired throughout; the
 * single shared manager comes from getInstance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCacheManager {
    /**
     * Tag for the manager's own info and verbose log calls; its text comes from StringDecoder when
     * the class is initialised.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * loadAd compares the pending set's size against this cap: at five or more entries, a request
     * that is neither cached nor already pending goes to the queue instead of starting.
     */
    private static final int MAX_PENDING = 5;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed manager.
     */
    private static volatile AdCacheManager instance;
    /**
     * Maps an ad code to its ready loader; onAdLoaded fills it with the controller's inner loader.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Maps an ad code to the wall-clock millis when its loader was stored; isExpired reads it, and
     * a code with no entry is always treated as expired.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Requests whose load has started and not yet reported back; add, scan and removal go through
     * lock, and entries are matched by raw value rather than by set equality.
     */
    private volatile Set<ValueHolder> pendingRequests = new HashSet<>();
    /**
     * The read lock guards isPending's scan and the write lock guards add and removal, because a
     * plain HashSet must not change while it is being iterated.
     */
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    // Requests waiting while MAX_PENDING loads are already in flight
    private Queue<ValueHolder> queue = new LinkedBlockingQueue<>();
    /**
     * Start of the last refresh pass; it begins at zero, so the first refreshLoaders call passes
     * the time check.
     */
    private volatile long lastRefreshTime;
    /**
     * Freshness window shared by all instances, used both for loader expiry and as the minimum gap
     * between refresh passes; the default of 45 minutes is 2,700,000 ms.
     */
    private static long cacheMillis = TimeUnit.MINUTES.toMillis(45);

    /**
     * Private, so instances come only from getInstance.
     */
    private AdCacheManager() {
    }

    /**
     * Marks a request as in flight under the write lock; loadAd calls this just before initialize
     * so that the callback's removeById has an entry to clear.
     */
    private void addPending(ValueHolder settings) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();

        try {
            this.pendingRequests.add(settings);
        } finally {
            this.lock.writeLock().unlock();

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715829046116L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Static access to the load-time map for the anonymous callback; it returns the field itself,
     * so puts through it update the cache.
     */
    public static ConcurrentMap getLoadTimes(AdCacheManager manager) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap<String, Long> loadTimes = manager.loadTimes;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715829046117L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loadTimes;
    }

    /**
     * Callback entry point that starts at most one queued request.
     */
    public static void triggerShowNext(AdCacheManager manager) {
        long startTime = System.currentTimeMillis();
        manager.showNextQueued();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715829046117L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Linear scan under the read lock that compares raw values, so two different ValueHolder
     * objects carrying the same code count as the same pending load; an empty set returns false.
     */
    private boolean isPending(ValueHolder settings) {
        long startTime = System.currentTimeMillis();
        this.lock.readLock().lock();

        try {
            Iterator<ValueHolder> iterator = this.pendingRequests.iterator();

            ValueHolder entity;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                entity = iterator.next();
            } while (!entity.getRawValue().equals(settings.getRawValue()));

            return true;
        } finally {
            this.lock.readLock().unlock();

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715829046116L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Removes every pending entry whose raw value equals the code, so duplicates all clear
     * together; matches are collected into a list first because removing during the for-each would
     * throw ConcurrentModificationException.
     */
    private void removeById(String adCode) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();

        try {
            List<ValueHolder> toRemove = new ArrayList<>();

            for (ValueHolder e : this.pendingRequests) {
                if (e.getRawValue().equals(adCode)) {
                    toRemove.add(e);
                }
            }

            this.pendingRequests.removeAll(toRemove);
        } finally {
            this.lock.writeLock().unlock();

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715829046116L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Lazily creates the single manager. The unlocked null check skips the monitor once the
     * instance exists, and the second check inside it stops two racing threads from both
     * constructing; a Throwable from construction is rethrown unchanged.
     */
    public static AdCacheManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (AdCacheManager.class) {
                    if (instance == null) {
                        instance = new AdCacheManager();
                    }
                }
            } catch (Throwable e) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715829046116L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }

        AdCacheManager result = instance;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715829046116L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Static access to the loader map for the anonymous callback; it returns the field itself, so
     * puts through it change the cache.
     */
    public static ConcurrentMap getLoaders(AdCacheManager manager) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap<String, AdLoader> loaders = manager.loaders;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715829046117L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loaders;
    }

    /**
     * Appends to the tail of the waiting queue; showNextQueued takes from the head, so waiting
     * requests start in arrival order.
     */
    private void enqueue(ValueHolder settings) {
        long startTime = System.currentTimeMillis();
        this.queue.add(settings);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715829046116L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Callback entry point that clears every pending entry for the code.
     */
    public static void removeByIdFrom(AdCacheManager manager, String adCode) {
        long startTime = System.currentTimeMillis();
        manager.removeById(adCode);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715829046117L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Callback entry point for the refresh pass.
     */
    public static void triggerRefresh(AdCacheManager manager) {
        long startTime = System.currentTimeMillis();
        manager.refreshLoaders();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715829046117L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * An entry is expired when no load time is recorded or when the elapsed time reaches
     * cacheMillis. With the default, a loader stored at t = 0 is still fresh at 2,699,999 ms and
     * expired at 2,700,000 ms.
     */
    private boolean isExpired(String adCode) {
        long startTime = System.currentTimeMillis();
        Long last = this.loadTimes.get(adCode);
        boolean expired = last == null || System.currentTimeMillis() - last >= cacheMillis;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715829046116L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return expired;
    }

    /**
     * Starts one queued request only when there is a top activity; otherwise nothing is polled and
     * the request waits for a later call. A polled entry with a null or empty raw value is
     * dropped, and the rest go through loadAdDefault, so the cache, pending and cap checks apply
     * again.
     */
    private void showNextQueued() {
        long startTime = System.currentTimeMillis();
        Activity act = AppBootstrap.getTopActivity();
        if (act != null) {
            ValueHolder next = this.queue.poll();
            if (next != null && !TextUtils.isEmpty(next.getRawValue())) {
                this.loadAdDefault(act, next);
            }
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715829046116L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reload pass over codes already in the loader map; codes that never loaded successfully are
     * not in the map and are not retried here.
     */
    private void refreshLoaders() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Reload missing or expired entries only when nothing is loading or queued
        if (now - this.lastRefreshTime >= cacheMillis && this.pendingRequests.size() == 0 && this.queue.size() == 0) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The timestamp is set before any load starts, so callbacks from these loads that call
            // triggerRefresh within the window do not start another pass.
            this.lastRefreshTime = now;

            for (String code : this.loaders.keySet()) {
                // A null loader cannot lead to a load, because the loader is fetched again and
                // skipped when null; in effect only expired stored loaders are reloaded, reusing
                // the ValueHolder each carries.
                if (this.loaders.get(code) == null || this.isExpired(code)) {
                    Activity act = AppBootstrap.getTopActivity();
                    if (act != null) {
                        AdLoader loader = this.loaders.get(code);
                        if (loader != null) {
                            // loadAdDefault re-checks expiry and the cap, so once five loads are
                            // pending, the remaining expired codes in this pass are queued instead
                            // of started.
                            this.loadAdDefault(act, loader.getValueHolder());
                        }
                    }
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715829046117L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the cached loader only while it is fresh; an expired loader is left in the map and
     * null is returned, just as for an unknown code.
     */
    public AdLoader getValidLoader(String adCode) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.loaders.get(adCode);
        if (loader != null && !this.isExpired(adCode)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715829046116L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return loader;
        } else {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715829046116L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    public void loadAd(Activity activity, ValueHolder settings, boolean loadImmediately) {
        long startTime = System.currentTimeMillis();
        // A null activity or a missing application context skips all work with a warning, and
        // nothing is queued.
        if (activity != null && activity.getApplicationContext() != null) {
            String code = settings.getRawValue();
            // A fresh cached loader already exists, so only a verbose log is written.
            if (this.loaders.get(code) != null && !this.isExpired(code)) {
                DebugLog3.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715829046116L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else if (this.isPending(settings)) {
                DebugLog3.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715829046116L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else if (this.pendingRequests.size() >= MAX_PENDING) {
                this.enqueue(settings);
                DebugLog3.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715829046116L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                DebugLog3.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                // The loadImmediately argument is passed through as this holder's loaded flag.
                ViewStateHolder loadSettings = new ViewStateHolder();
                loadSettings.setEnabled(true);
                loadSettings.setLoaded(loadImmediately);
                AdLoadController2 loadController = new AdLoadController2(activity, settings, loadSettings);
                loadController.setLoadCallback(new AdEventLogger() {
                    @Override
                    public void onAdLoaded() {
                        long startTime = System.currentTimeMillis();
                        // When the controller reports no active loader, nothing is cached and the
                        // callback does nothing further.
                        AdLoader activeLoader = loadController.getActiveLoader();
                        if (activeLoader != null) {
                            // Caches the inner loader under the code captured from settings, and
                            // stamps the load time so that isExpired counts the window from this
                            // moment.
                            AdCacheManager.getLoaders(AdCacheManager.this).put(code, activeLoader.getInnerLoader());
                            AdCacheManager.getLoadTimes(AdCacheManager.this).put(code, System.currentTimeMillis());
                            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                            // The pending entry is cleared before triggerShowNext so the set is
                            // below MAX_PENDING; otherwise the queued request would go straight
                            // back onto the queue. Example: with five pending, one finishes and
                            // leaves four, and the queued request starts, making five again.
                            AdCacheManager.removeByIdFrom(AdCacheManager.this, code);
                            AdCacheManager.triggerShowNext(AdCacheManager.this);
                            // Refresh runs last; it acts only when pending and queue are both
                            // empty and cacheMillis has passed since the previous pass.
                            AdCacheManager.triggerRefresh(AdCacheManager.this);
                        }

                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;
                        if (executionTime > 1715829046116L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onAdFailed(String error) {
                        long startTime = System.currentTimeMillis();
                        AdCacheManager.removeByIdFrom(AdCacheManager.this, code);
                        AdCacheManager.triggerShowNext(AdCacheManager.this);
                        DebugLog3.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                        AdCacheManager.triggerRefresh(AdCacheManager.this);
                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;
                        if (executionTime > 1715829046116L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                });
                // Registered as pending before initialize, so a callback delivered during
                // initialize still finds an entry to remove.
                this.addPending(settings);
                // initialize(null) starts the load; the result arrives only through the callback
                // above.
                loadController.initialize(null);
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715829046116L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        } else {
            DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715829046116L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Shorthand that passes false for loadImmediately; the queue and refresh paths both load
     * through it.
     */
    public void loadAdDefault(Activity activity, ValueHolder loadSettings) {
        long startTime = System.currentTimeMillis();
        this.loadAd(activity, loadSettings, false);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715829046116L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Hands a cached loader to the caller and removes it from the map, but only while it is fresh;
     * a null code, an unknown code or an expired loader returns null and leaves the map unchanged.
     * The load time is kept, yet loadAd still reloads because the loader is gone.
     */
    public AdLoader removeLoader(String adCode) {
        long startTime = System.currentTimeMillis();
        if (adCode == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715829046116L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else if (this.getValidLoader(adCode) != null) {
            AdLoader removed = this.loaders.remove(adCode);
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715829046116L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return removed;
        } else {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715829046117L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * A null or empty list does nothing. Each code is wrapped in a new ValueHolder and sent
     * through loadAdDefault, so codes beyond the cap are queued, and a repeated code is skipped
     * while its first copy is pending.
     */
    public void loadAds(Activity activity, List<String> adCodes) {
        long startTime = System.currentTimeMillis();
        if (adCodes != null && !adCodes.isEmpty()) {
            for (String code : adCodes) {
                this.loadAdDefault(activity, new ValueHolder(code));
            }
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715829046116L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Identity comparison: the entry is removed only when the map still holds this exact loader,
     * so a newer loader stored for the same code by a later onAdLoaded is kept.
     */
    public void removeLoaderIfSame(String adCode, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.loaders.get(adCode) == loader) {
            this.loaders.remove(adCode);
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715829046117L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Changes the static window for every instance, affecting expiry and refresh spacing from the
     * next check on; 10 minutes gives 600,000 ms, and zero or a negative value makes every entry
     * count as expired.
     */
    public void setCacheMinutes(int minutes) {
        long startTime = System.currentTimeMillis();
        cacheMillis = TimeUnit.MINUTES.toMillis(minutes);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715829046116L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
