/*
 * Preloads ads for the positions listed in a remote preload configuration, then starts a high-ECPM
 * preload once that work has drained. preloadFromConfig requests the configuration once. The
 * result goes through handleConfig into applyPreloadBean, which starts up to queueSize load chains
 * with preloadConfig. Each finished load, whether it succeeded or failed, takes the next entry
 * from the same list and then calls retryPreload to check whether pendingConfigs is empty. A set
 * of in-flight keys under a read-write lock is shared with loadWithRequest, so one key is never
 * loaded by both paths at once. Atomic flags make the config fetch, the high-ECPM preload and the
 * bidding start each run once, though a failed config fetch can be retried.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadManager {

    private static final String TAG = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    /**
     * Keys of loads currently in flight, from both preloadConfig and loadWithRequest. It is a
     * plain HashSet, so every read and write goes through lock. A key stays here until one of its
     * load callbacks calls removePos.
     */
    private final Set<String> loadingPositions = new HashSet();
    /**
     * Configs whose load has been set up but has not reported back. handleEmptyPreload starts the
     * high-ECPM preload only when this list is empty.
     */
    private final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList();
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set only by startPreload and never cleared in this class, so HighEcpmAdLoader.startPreload
     * runs at most once for the singleton.
     */
    private final AtomicBoolean preloading = new AtomicBoolean(false);
    /**
     * True from the moment a config fetch is requested; only the fetch's onError resets it, which
     * lets a later preloadFromConfig call retry.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    private final AtomicBoolean biddingStarted = new AtomicBoolean(false);
    /**
     * Maximum number of load chains applyPreloadBean starts at once, and the queue size passed to
     * HighEcpmAdLoader. It stays 3 until a configuration overwrites it.
     */
    private int queueSize = 3;

    /**
     * Checks under the read lock whether a key is in flight. Both preloadConfig and
     * loadWithRequest call this before addLoadingPos.
     */
    private boolean isLoading(String position) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        try {
            this.lock.readLock().lock();
            return this.loadingPositions.contains(position);
        } finally {
            this.lock.readLock().unlock();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715829046284L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /** 获取单例实例，懒加载 */
    public static AdPreloadManager getInstance() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The holder class builds the instance during its own class initialization, which the JVM
        // runs once, so every caller gets the same object.
        AdPreloadManager adPreloadManager = InstanceHolder.get();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPreloadManager;
    }

    /** 加载下一个预加载配置 */
    private void loadNextConfig(List<PreLoadBean.AdConfigBean> list, boolean startPreloadAfter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Always takes the head of the list. This ends because every branch of preloadConfig
        // removes that head before it returns or recurses, so the list gets shorter on each step.
        if (!list.isEmpty()) {
            preloadConfig(list, list.get(0), startPreloadAfter);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles one entry of a load chain. It skips the entry if a loader is already cached for its
     * key or a load for that key is in flight, and in that case moves straight on to the next
     * entry. Otherwise it marks the key in flight, builds a controller whose callback continues
     * the chain, and moves the entry from the list into pendingConfigs.
     */
    private void preloadConfig(final List<PreLoadBean.AdConfigBean> list, final PreLoadBean.AdConfigBean adConfigBean, final boolean startPreloadAfter) {
        String posKey;
        final String loadingPosKey;
        long jCurrentTimeMillis = System.currentTimeMillis();
        final String adPosId = adConfigBean.adPosId;
        final String vAdPosId = adConfigBean.vAdPosId;
        // vAdPosId wins when it is non-empty. For example, adPosId "a1" with an empty vAdPosId
        // gives key "a1", while adPosId "a1" with vAdPosId "v9" gives key "v9". Both the cache
        // check and the in-flight set use this key, but the controller's ValueHolder always gets
        // adPosId.
        if (TextUtils.isEmpty(vAdPosId)) {
            posKey = adPosId;
        } else {
            posKey = vAdPosId;
        }
        // A cached loader means this entry needs no load. The entry is dropped and the same chain
        // continues with the next one, so a skip does not use up one of the queueSize slots.
        if (AdLoaderRegistry3.defaultCacheApi().hasLoader(posKey)) {
            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            list.remove(adConfigBean);
            loadNextConfig(list, startPreloadAfter);
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715829046284L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // A key already in flight, perhaps from loadWithRequest, is skipped the same way. Neither
        // skip branch calls handleEmptyPreload, so in this path startPreload is reached only from
        // the load callbacks.
        if (isLoading(posKey)) {
            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            list.remove(adConfigBean);
            loadNextConfig(list, startPreloadAfter);
        } else {
            loadingPosKey = posKey;
            // The key is registered before the controller exists, so a later call for the same key
            // sees it as in flight.
            addLoadingPos(loadingPosKey);
            ValueHolder valueHolder = new ValueHolder(adPosId);
            // Success and failure are handled the same way: free the key, drop the entry from
            // pendingConfigs, continue the chain, then check whether everything has drained.
            AdLoadController2 adLoadController2 = new AdLoadController2(AppBootstrap.getApplication(), valueHolder, new ViewStateHolder(), new AdEventLogger() {
                @Override
                public void onAdFailed(String error) {
                    long jCurrentTimeMillis3 = System.currentTimeMillis();
                    super.onAdFailed(error);
                    // The key is freed before the chain continues, so a next entry with the same
                    // key is loaded rather than skipped as in flight.
                    removePos(AdPreloadManager.this, loadingPosKey);
                    getPendingConfigs(AdPreloadManager.this).remove(adConfigBean);
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + getPendingConfigs(AdPreloadManager.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPendingConfigs(AdPreloadManager.this).toString());
                    // The next load is started before the empty check, and starting it adds that
                    // entry to pendingConfigs first. Example with queueSize 2 and list [A,B,C]: A
                    // and B start, leaving pending [A,B]. When A finishes, C starts and pending
                    // becomes [B,C], so there is no preload yet. Only after C finishes with the
                    // list empty does pending reach [] and startPreload run.
                    loadRemaining(AdPreloadManager.this, list, startPreloadAfter);
                    retryPreload(AdPreloadManager.this, startPreloadAfter);
                    long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                    if (jCurrentTimeMillis4 > 1715829046283L) {
                        System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long jCurrentTimeMillis3 = System.currentTimeMillis();
                    super.onAdLoaded();
                    removePos(AdPreloadManager.this, loadingPosKey);
                    getPendingConfigs(AdPreloadManager.this).remove(adConfigBean);
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + getPendingConfigs(AdPreloadManager.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPendingConfigs(AdPreloadManager.this).toString());
                    loadRemaining(AdPreloadManager.this, list, startPreloadAfter);
                    retryPreload(AdPreloadManager.this, startPreloadAfter);
                    long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                    if (jCurrentTimeMillis4 > 1715829046283L) {
                        System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Removing the entry from the caller's list is what moves the chain forward;
            // pendingConfigs then holds it until a callback removes it.
            list.remove(adConfigBean);
            this.pendingConfigs.add(adConfigBean);
            // The controller gets different flags depending on whether a vAdPosId was given.
            if (!TextUtils.isEmpty(vAdPosId)) {
                adLoadController2.markFlags256And2();
            } else {
                adLoadController2.markFlag2();
            }
            String tag = TAG;
            DebugLog3.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            DebugLog3.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pendingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pendingConfigs.toString());
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startPreload() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // compareAndSet lets only the first caller through, whether it comes from the config path
        // or from preloadDefault. Every later call does nothing.
        if (this.preloading.compareAndSet(false, true)) {
            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            HighEcpmAdLoader.getInstance().startPreload(this.queueSize);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for the started flag, used by the config request callback to reset it when
     * the fetch fails.
     */
    public static AtomicBoolean getStartedFlag(AdPreloadManager adPreloadManager) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AtomicBoolean atomicBoolean = adPreloadManager.started;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return atomicBoolean;
    }

    /**
     * Returns the live pendingConfigs list, not a copy, so callers that change it change this
     * manager's state.
     */
    public static List getPendingConfigs(AdPreloadManager adPreloadManager) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        List list = adPreloadManager.pendingConfigs;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Adds the key under the write lock. Because this is a set, adding a key that is already
     * present changes nothing, and a single removal frees it.
     */
    private void addLoadingPos(String position) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            this.loadingPositions.add(position);
        } finally {
            this.lock.writeLock().unlock();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715829046284L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static entry point that the config request callback uses to reach applyPreloadBean.
     */
    public static void handleConfig(AdPreloadManager adPreloadManager, PreLoadBean preLoadBean, boolean startPreloadAfter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        adPreloadManager.applyPreloadBean(preLoadBean, startPreloadAfter);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleEmptyPreload(boolean startPreloadAfter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // There are three cases. If startPreloadAfter is true and nothing is pending, the
        // high-ECPM preload starts. If startPreloadAfter is false, the code only logs and never
        // starts it. If loads are still pending, the code only logs and waits, because each
        // remaining load's callback calls this again.
        if (startPreloadAfter && this.pendingConfigs.isEmpty()) {
            startPreload();
        } else if (!startPreloadAfter) {
            DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the load callbacks to run the drain check.
     */
    public static void retryPreload(AdPreloadManager adPreloadManager, boolean startPreloadAfter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        adPreloadManager.handleEmptyPreload(startPreloadAfter);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyPreloadBean(PreLoadBean preLoadBean, boolean startPreloadAfter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Before the app is initialized, the config is dropped with only a warning. queueSize is
        // left unchanged, and started stays true after a successful fetch, so preloadFromConfig
        // will not fetch again.
        if (!AppBootstrap.isInitialized()) {
            DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715829046284L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The configured queue size replaces the current one and is also what startPreload later
        // passes on. A value of 0 with a non-empty list means the loop below runs zero times, so
        // nothing is loaded from here.
        this.queueSize = preLoadBean.adLoadQueueSize;
        DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.queueSize);
        // The bean's own list is used as the work queue: preloadConfig and the callbacks remove
        // entries from it as they go.
        List<PreLoadBean.AdConfigBean> list = preLoadBean.positionList;
        DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + list.toString());
        // An empty position list goes straight to the drain check. With startPreloadAfter true and
        // nothing pending, this starts the high-ECPM preload at once.
        if (list.isEmpty()) {
            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleEmptyPreload(startPreloadAfter);
            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis3 > 1715829046284L) {
                System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Number of chains to start is min(queueSize, list size). For example, queueSize 3 with 5
        // entries starts 3 chains, and queueSize 3 with 2 entries starts 2.
        int iMin = this.queueSize;
        if (list.size() < iMin) {
            iMin = list.size();
        }
        for (int i = 0; i < iMin; i++) {
            // The list can run out before iMin passes, because a skipped head makes preloadConfig
            // go on to later entries in the same call. Example with [A cached, B, C] and iMin 3:
            // pass 0 skips A and starts B, pass 1 starts C, and pass 2 finds the list empty and
            // returns.
            if (list.isEmpty()) {
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis4 > 1715829046284L) {
                    System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            preloadConfig(list, list.get(0), startPreloadAfter);
        }
        long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis5 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge the callbacks use to free an in-flight key.
     */
    public static void removePos(AdPreloadManager adPreloadManager, String position) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        adPreloadManager.removeLoadingPos(position);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge the preload callbacks use to continue their chain with the next list entry.
     */
    public static void loadRemaining(AdPreloadManager adPreloadManager, List list, boolean startPreloadAfter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        adPreloadManager.loadNextConfig(list, startPreloadAfter);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the key under the write lock; removing a key that is absent changes nothing.
     */
    private void removeLoadingPos(String position) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            this.loadingPositions.remove(position);
        } finally {
            this.lock.writeLock().unlock();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715829046284L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Fetches the config with startPreloadAfter set to true, so the high-ECPM preload follows once
     * all config loads have drained.
     */
    public void preloadAll() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        preloadFromConfig(true);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether startPreload has already run; the flag stays true once set.
     */
    public boolean isPreloading() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean preloading = this.preloading.get();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preloading;
    }

    /**
     * Loads a single chain request outside the config path. With autoPush, the placement's
     * position config can veto the load. Either way, the request's sourceName is held in the
     * shared in-flight set until a callback frees it.
     */
    public void loadWithRequest(AdLoaderChain adLoaderChain, boolean autoPush) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (adLoaderChain == null) {
            DebugLog3.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715829046284L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The placement is used only to look up the position config, while sourceName is the
        // in-flight key, so the two checks can use different strings.
        String placement = adLoaderChain.getPlacement();
        final String sourceName = adLoaderChain.sourceName;
        // With autoPush, the load continues if there is no position config. If there is one, it
        // must allow auto-push when the cache is empty and checkNoCycles must pass; otherwise the
        // method returns without loading. Without autoPush, neither check applies.
        if (autoPush) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName, adLoaderChain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(placement);
            if (positionConfig != null) {
                if (!positionConfig.isCacheEmptyAutoPush()) {
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName, adLoaderChain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis3 > 1715829046284L) {
                        System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName, adLoaderChain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!adLoaderChain.checkNoCycles()) {
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName, adLoaderChain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis4 > 1715829046284L) {
                        System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
            } else {
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName, adLoaderChain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName, adLoaderChain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The key set is shared with preloadConfig, so a sourceName that matches a config key in
        // flight is not loaded twice.
        if (isLoading(sourceName)) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName, adLoaderChain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            addLoadingPos(sourceName);
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderChain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoadController2 adLoadController2 = adLoaderChain.getConfig();
            // Loading runs on a copy made by recreate, but the flag test below reads the chain's
            // original controller.
            AdLoadController2 loadController = AdLoadController2.recreate(adLoadController2);
            // This callback only frees the key; unlike preloadConfig, it does not continue any
            // chain or run the drain check.
            loadController.setLoadCallback(new AdEventLogger() {
                @Override
                public void onAdFailed(String error) {
                    long jCurrentTimeMillis3 = System.currentTimeMillis();
                    super.onAdFailed(error);
                    removePos(AdPreloadManager.this, sourceName);
                    long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                    if (jCurrentTimeMillis4 > 1715829046283L) {
                        System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long jCurrentTimeMillis3 = System.currentTimeMillis();
                    super.onAdLoaded();
                    removePos(AdPreloadManager.this, sourceName);
                    long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                    if (jCurrentTimeMillis4 > 1715829046283L) {
                        System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The load call is picked from hasFlag8 on the original controller and autoPush. Flag
            // 8 with autoPush calls clearFlagsLow, flag 8 without it calls loadPartial, no flag 8
            // with autoPush calls loadSilently, and no flag 8 without it calls load.
            if (adLoadController2.hasFlag8()) {
                if (autoPush) {
                    loadController.clearFlagsLow();
                } else {
                    loadController.loadPartial();
                }
            } else {
                if (autoPush) {
                    loadController.loadSilently();
                } else {
                    loadController.load();
                }
            }
        }
        long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis5 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the asynchronous config fetch once. A second call while started is true only logs a
     * warning, and onError clears the flag so a later call can try again.
     */
    public void preloadFromConfig(final boolean startPreloadAfter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.started.compareAndSet(false, true)) {
            AdLogReporter.logStartup();
            AdPositionConfigManager.getInstance(AppBootstrap.getApplication()).requestPreLoad(new ResultCallback7() {
                @Override
                public void onSuccess(Object result) {
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    // The result is cast to PreLoadBean, so a result of any other type throws
                    // ClassCastException here.
                    handleBean((PreLoadBean) result);
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (jCurrentTimeMillis3 > 1715829046283L) {
                        System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleBean(PreLoadBean b) {
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    AdPreloadManager.handleConfig(AdPreloadManager.this, b, startPreloadAfter);
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (jCurrentTimeMillis3 > 1715829046283L) {
                        System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String error) {
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    getStartedFlag(AdPreloadManager.this).set(false);
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (jCurrentTimeMillis3 > 1715829046283L) {
                        System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            DebugLog3.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For a controller whose position allows auto-bidding when the cache is not empty, finds a
     * loader and copies its source id, name, weight, source info and request time into an AdInfo2.
     * That AdInfo2 is set as the ECPM source on a recreated copy of the controller. A null
     * controller, a missing position config or a position without that setting does nothing.
     */
    public void autoBid(AdLoadController2 adLoadController2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (adLoadController2 == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715829046284L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String positionKey = adLoadController2.getPositionKey();
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(positionKey);
        if (positionConfig != null) {
            if (positionConfig.isCacheNotEmptyAutoBidding()) {
                // The registry is tried first. If it returns nothing, the default cache is
                // searched by the controller's scene id; if both return null, the method ends
                // without setting anything.
                AdLoader adLoaderFindLoader = AdLoaderRegistry3.defaultRegistry().getOrCreate(adLoadController2.getPriorityText(), adLoadController2.getPositionKey(), adLoadController2.getSlotId(), false);
                AdLoader adLoaderCreateLoader = null;
                if (adLoaderFindLoader != null) {
                    DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adLoaderCreateLoader = adLoaderFindLoader;
                } else {
                    DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader adLoaderCreateLoader2 = AdLoaderRegistry3.defaultCacheApi().getLoader(adLoadController2.getSceneId());
                    if (adLoaderCreateLoader2 != null) {
                        DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adLoaderCreateLoader = adLoaderCreateLoader2;
                    } else {
                        DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                if (adLoaderCreateLoader == null) {
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis3 > 1715829046284L) {
                        System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderCreateLoader.getAdInfo().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderCreateLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderCreateLoader.getWeight());
                // The ECPM source is set on a fresh copy made by recreate, not on the controller
                // that was passed in.
                AdLoadController2 autoBidController = AdLoadController2.recreate(adLoadController2);
                AdInfo2 adInfo2 = new AdInfo2();
                adInfo2.setLabel(adLoaderCreateLoader.getSourceId());
                adInfo2.setName(adLoaderCreateLoader.getAdInfo().getAdName());
                adInfo2.setWeight(adLoaderCreateLoader.getWeight());
                adInfo2.setUrl(adLoaderCreateLoader.getAdSource().getAdInfo());
                adInfo2.setTimestamp(adLoaderCreateLoader.getRequestTime());
                DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderCreateLoader.getWeight());
                autoBidController.setEcpmSource(adInfo2);
            } else {
                DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis4 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startBidding() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Only the first call asks BidLimitChecker to fetch if stale; later calls do nothing.
        if (this.biddingStarted.compareAndSet(false, true)) {
            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            BidLimitChecker.getInstance().fetchIfStale();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the high-ECPM preload directly with the current queueSize, skipping the config.
     * Because preloading is shared, a later drain check on the config path will not start it
     * again.
     */
    public void preloadDefault() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        startPreload();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shortcut for loadWithRequest with autoPush enabled, so the position config checks apply.
     */
    public void loadRequest(AdLoaderChain adLoaderChain) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        loadWithRequest(adLoaderChain, true);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True once a config fetch has been requested and not failed; it does not mean the fetch has
     * completed or that any load ran.
     */
    public boolean isPreloadStarted() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean started = this.started.get();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715829046284L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return started;
    }

    /**
     * Holds the single AdPreloadManager, created during this class's initialization rather than
     * when the outer class loads.
     */
    public static class InstanceHolder {
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();

        private InstanceHolder() {}

        public static AdPreloadManager get() {
            long jCurrentTimeMillis = System.currentTimeMillis();
            AdPreloadManager instance = INSTANCE;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715829046283L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
