/*
 * Runs a waterfall of ad loaders and decides which result to show, to hold back or to fall back
 * from. Loaders report through onLoad and onLoaderAttached into onLoaderAvailable, which either
 * shows a loader at once, keeps the best one in displayedLoader, or hands a failure to
 * tryLoadFallback. Once addObserver has registered anyone, requestLoad, showLoader and
 * onChainReady publish RequestConfig events instead of acting locally. Chains can have a parent:
 * pollHead, getQueue, tryLoadNext and destroyAd defer to or walk the parents. The flags loaded,
 * prioritized and displayed, plus a delayed tryLoadNext on the main thread (queued by getAdContext
 * through scheduleRetry and cancelled by removeCallbacksAndMessages or release), steer each round.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * Adds show selection, observer events and main-thread retry scheduling on top of AdLoaderChain;
 * the constructor only passes the connection info up.
 */
public abstract class AbstractAdChain extends AdLoaderChain {

    /**
     * Best successful loader seen while it could not be shown at once; onLoaderAvailable replaces
     * it when isHigherPriority says the newcomer ranks better, tryLoadFallback shows it after a
     * failure, and updateLoaderChain prefers it as primaryLoader.
     */
    public AdLoader displayedLoader;
    /**
     * Set to true once a loader has been shown by onLoaderAvailable or tryLoadFallback, or after a
     * root destroyAd; both immediate-show paths require it to be false, so at most one loader is
     * shown that way per round.
     */
    public boolean displayed;
    /**
     * Filled by updateLoaderChain and getAdContext; it is final, so getQueue and getListener
     * always hand out this same pair object for this chain.
     */
    public final AdLoaderPair loaderQueue = new AdLoaderPair();
    /**
     * Created lazily in addObserver, so null means nobody registered; hasObservers checks both
     * null and the observer count before any notifyObservers call.
     */
    public ObserverRegistry adObservable;

    /**
     * Bound to the main looper so the delayed tryLoadNext from scheduleRetry runs on the main
     * thread; removeCallbacksAndMessages(null) cancels it once a loader has been chosen or the
     * chain is released.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A value of -1 means no bid yet: destroyAd only sends its weighted event when this is at
     * least 0, and getAdContext sets it to the eCPM of the last loader in the chain.
     */
    public double bidPrice = -1;

    public volatile boolean isRunning = false;

    public AbstractAdChain(ConnectionInfo config) {
        super(config);
    }



    /**
     * Posted from requestLoad when no first loader exists; it writes to the config log and the
     * debug log, then reports onAdFailed to the dispatcher.
     */
    private void failLoad() {
        long _stmp_t = System.currentTimeMillis();
        // The field is copied to a local first, so the null check and the call use the same
        // reference even if the field is reassigned meanwhile.
        AdLoadController2 config = this.config;
        if (config != null) {
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        DebugLog3.logInfoWithFile(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) , this.autoRefill);

        AdEventListener3 dispatcher = this.dispatcher;
        if (dispatcher != null) {
            dispatcher.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046262L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True only when a positive limit has been reached: limit 3 with position 5 gives true, limit
     * 3 with position 2 gives false, and limit 0 gives false whatever the position; getAdContext
     * schedules a retry when this is false.
     */
    private boolean isCountValid() {
        long _stmp_t = System.currentTimeMillis();
        boolean res = loaderOptions.getLimit() > 0 && loaderOptions.getLimit() <= position;
        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Posted from showLoader in the no-observer path; it records details of the current first
     * loader in the config log, then fires onAdLoaded.
     */
    private void onLoadSucceeded() {
        long _stmp_t = System.currentTimeMillis();
        AdLoadController2 config = this.config;
        if (config != null) {
            AdLoader first = getFirstLoader();
            if (first != null) {
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        first.getAdSource().getPositionKey());

                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        position);

                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        first.getPriority());

                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        config.isEnabled2());

                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        first.getSourceId());
            }
        }


        // The first loader is looked up again outside the config check, so the debug log still
        // gets a name (empty when there is no loader) while config is null.
        AdLoader first = getFirstLoader();
        String name = first != null ? first.getSourceId(): "";
        DebugLog3.logInfoWithFile(this.key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                name + StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);

        AdEventListener3 dispatcher = this.dispatcher;
        if (dispatcher != null) {
            dispatcher.onAdLoaded();
        }

        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046262L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs from mainHandler after the scheduleRetry delay, once the waiting window has passed
     * without a loader being chosen. It switches the chain into prioritized mode and shows the
     * loader found for sourceName, or the config's cached loader when that one belongs to this ad
     * unit. Failing that, a root chain walks the chain list from the config upward through
     * getParent and takes the first loader that pickBestLoader returns.
     */
    private void tryLoadNext() {
        long _stmp_t = System.currentTimeMillis();
        // prioritized must be set before showLoader and onChainReady run, because onChainReady
        // branches on it and later results in onLoaderAvailable then go to cacheLoader instead of
        // the show logic.
        this.prioritized = true;
        this.loaded = false;

        AdLoader loader = findLoader(this.sourceName, 0);
        // The cached loader wins over the found one only when its ad id equals adUnitId; equals is
        // called on the cached loader's id, so that id must be non-null.
        AdLoader custom = this.config.getCachedLoader();
        if (custom != null && custom.getAdId().equals(this.adUnitId)) {
            DebugLog3.logInfoWithFile(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);
            loader = custom;
        }

        if (loader != null) {
            DebugLog3.logInfoWithFile(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    loader.getSourceId(), this.autoRefill);

            addLoader(loader);
            this.loaded = true;
            showLoader(loader);
            DebugLog3.logDebug(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onChainReady();

        } else {
            DebugLog3.logInfoWithFile(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);
            // Only a root chain searches other chains; a child chain with no loader of its own
            // leaves loaded false and goes straight to the destroyAd check below.
            if (this.parent == null) {
                AdLoaderChain current = getConfig().getLoaderChain();
                // Stops at the first chain whose loader list is non-empty and gives a non-null
                // pick; chains with an empty list or no pick are skipped by moving to their
                // parent.
                while (current != null) {
                    if (current.loaders.size() > 0) {
                        AdLoader next = pickBestLoader(current.loaders);
                        if (next != null) {
                            DebugLog3.logInfoWithFile(this.key,
                                    this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            next.getSourceId(),
                                    this.autoRefill);
                            addLoader(next);
                            this.loaded = true; // 更新状态
                            // This chain's own candidate list is emptied once a loader from
                            // another chain has been taken.
                            this.loaders.clear();
                            showLoader(next);
                            break;
                        }
                    }
                    current = current.getParent();
                }
                // onChainReady runs on the root even when the walk found nothing, so the observers
                // or the config still get a signal for this round.
                DebugLog3.logDebug(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onChainReady();
            }

        }

        // A new round is requested when nothing was loaded, or when the count is still under
        // retryCount; for example count 1 with retryCount 3 calls destroyAd even after a
        // successful show.
        if (!this.loaded || loaderOptions.getCount() < this.retryCount) {
            destroyAd();
        }

        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046262L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Posted from requestLoad once a first loader exists; it only logs the loader and fires
     * onAdLoaded.
     */
    private void notifyLoaded(AdLoader realLoader) {
        long _stmp_t = System.currentTimeMillis();
        DebugLog3.logInfoWithFile(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                realLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);

        AdEventListener3 dispatcher = this.dispatcher;
        if (dispatcher != null) {
            dispatcher.onAdLoaded();
        }

        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046262L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns nothing unless loaded is set. With a head loader it returns the head's available
     * loader, which may itself be null. Without one it returns null unless useDefault is true, in
     * which case it takes a default loader, adds it and polls again.
     */
    public AdLoader pollLoader(boolean useDefault) {
        long _stmp_t = System.currentTimeMillis();
        if (this.loaded) {
            AdLoader loader = this.headLoader;
            if (loader != null) {
                AdLoader next = loader.getAvailableLoader();
                long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
                if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return next;
            } else if (!useDefault) {
                long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
                if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            } else {
                AdLoader defaultLoader = takeDefaultLoader(false);
                if (defaultLoader != null) {
                    DebugLog3.logInfoWithFile(this.key,
                            this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    defaultLoader.getSourceId(),
                            this.autoRefill);

                    this.loaded = true;
                    addLoader(defaultLoader);
                    // The recursive call ends in the headLoader branch only if addLoader has made
                    // headLoader non-null; otherwise it asks takeDefaultLoader again.
                    AdLoader polled = pollLoader(useDefault);
                    long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
                    if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return polled;
                }
            }
        }
        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Result path for prioritized mode, called by onLoaderAvailable: the loader is released,
     * stored under sourceName, appended and kept in loaders, and the chain is marked finished; a
     * null loader is only logged. verifyChain runs in both cases.
     */
    public void cacheLoader(AdLoader loader) {
        long _stmp_t = System.currentTimeMillis();
        if (loader != null) {
            DebugLog3.logInfoWithFile(this.key,
                    this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getSourceId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getSourceId(),
                    this.autoRefill);

            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            releaseLoader(loader);
            storeLoader(this.sourceName, loader);
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLoader(loader);
            this.finished = true;
            this.loaders.add(loader);
            // The item is saved only when the chain reports results, so storing a loader alone
            // does not write to the config.
            if (hasResults()) {
                this.config.saveItem(this.sourceName);
            }
        } else {
            DebugLog3.logInfoWithFile(this.key,
                    this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    this.autoRefill);
        }
        verifyChain();

        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Hands out the live buffer that other methods append to and that a child destroyAd clears, so
     * callers see later changes.
     */
    public StringBuffer getLogBuffer() {
        long _stmp_t = System.currentTimeMillis();
        StringBuffer res = this.log;
        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Starts a round at the root, reached from destroyAd. With observers it only publishes an
     * event and leaves loading to them. Otherwise it tries to load, marks the chain paused and
     * loaded when a first loader exists, and posts notifyLoaded or failLoad; saveItem then runs in
     * both cases.
     */
    public void requestLoad() {
        long _stmp_t = System.currentTimeMillis();
        if (hasObservers()) {
            RequestConfig event = new RequestConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.adObservable.notifyObservers(event);
        } else {
            // loaded is set here only on success; a failed tryLoad leaves it unchanged, and a
            // first loader found just below sets it anyway.
            if (tryLoad(null)) {
                this.loaded = true;
            }
            AdLoader loader = getFirstLoader();
            if (loader != null) {
                this.paused = true;
                this.loaded = true;
                DebugLog3.logInfoWithFile(this.key,
                        this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        this.autoRefill);
                // The lambda captures this first loader, so notifyLoaded reports it even if the
                // chain changes before the task runs.
                TaskExecutor5.post(() -> notifyLoaded(loader));
            } else {
                DebugLog3.logInfoWithFile(this.key,
                        this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        this.autoRefill);
                TaskExecutor5.post(() -> failLoad());
            }

            AdLoadController2 config = this.config;
            if (config != null) {
                config.saveItem(this.sourceName);
            }
        }
        logTiming();

        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046262L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The delay is this.timestamp milliseconds; called from getAdContext when isCountValid is
     * false, and cancelled by any later removeCallbacksAndMessages(null) before it fires.
     */
    public void scheduleRetry() {
        long _stmp_t = System.currentTimeMillis();
        this.mainHandler.postDelayed(() -> tryLoadNext(), this.timestamp);
        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Registering the first observer switches requestLoad, showLoader, onChainReady and destroyAd
     * over to publishing events.
     */
    @Override
    public void addObserver(Observer o) {
        long _stmp_t = System.currentTimeMillis();
        if (this.adObservable == null) {
            this.adObservable = new ObserverRegistry();
        }
        this.adObservable.addObserver(o);

        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Entry for a finished loader: it logs the loader, passes it to onLoaderAvailable, and outside
     * prioritized mode either notifies observers when there is no head yet or re-evaluates
     * readiness through onChainReady. onLoaderAttached does the same and also logs the eCPM.
     */
    @Override
    public void onLoad(AdLoader loader) {
        long _stmp_t = System.currentTimeMillis();
        DebugLog3.logInfoWithFile(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getLoaderId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getSourceId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);

        this.log
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getLoaderId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        onLoaderAvailable(loader);
        // In prioritized mode the result was already taken by cacheLoader inside
        // onLoaderAvailable, so readiness is not re-checked here.
        if (!this.prioritized) {
            if (this.headLoader == null) {
                if (hasObservers()) {
                    RequestConfig event = new RequestConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.adObservable.notifyObservers(event);
                }
            } else {
                onChainReady();
            }
        }

        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A smaller priority value ranks higher: older 5 and newer 2 gives true, so onLoaderAvailable
     * replaces displayedLoader with the newer loader; equal values give false and keep the older
     * one.
     */
    public boolean isHigherPriority(AdLoader older, AdLoader newer) {
        long _stmp_t = System.currentTimeMillis();
        boolean res = older.getPriority() > newer.getPriority();
        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Pending handler work, including a delayed tryLoadNext, is dropped and all observers removed
     * before the superclass releases, so no queued retry runs afterward.
     */
    @Override
    public void release() {
        long _stmp_t = System.currentTimeMillis();
        this.mainHandler.removeCallbacksAndMessages(null);
        if (this.adObservable != null) {
            this.adObservable.deleteObservers();
        }
        super.release();

        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046262L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Decides whether to hand the ad unit to the config's processLoad. Observers take precedence
     * and only get an event. When all loaders are ready, only a root chain proceeds. Otherwise,
     * when loaded or when checkNoCycles fails, a prioritized chain proceeds if it has a first
     * loader or is a root, and any chain then proceeds if checkNoCycles passes. When nothing is
     * loaded and checkNoCycles passes, only a root proceeds.
     */
    @Override
    public void onChainReady() {
        long _stmp_t = System.currentTimeMillis();
        if (hasObservers()) {
            RequestConfig event = new RequestConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.adObservable.notifyObservers(event);

            long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
            if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (isAllReady()) {
            if (this.parent == null) {
                AdLoadController2 cfg = getConfig();
                cfg.processLoad(this.adUnitId);
            }
        } else {
            // Example: not all ready, checkNoCycles false and not prioritized enters here, skips
            // the prioritized block, fails the checkNoCycles test below and ends without calling
            // processLoad.
            if (!checkNoCycles() || this.loaded) {
                if (this.prioritized) {
                    AdLoader loader = getFirstLoader();
                    if (loader != null) {
                        AdLoadController2 cfg = getConfig();
                        cfg.processLoad(this.adUnitId);

                        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
                        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    } else if (this.parent == null) {
                        AdLoadController2 cfg = getConfig();
                        cfg.processLoad(this.adUnitId);

                        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
                        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                }

                // Reached by loaded chains and by prioritized child chains without a first loader;
                // checkNoCycles is called again here, not reused from above.
                if (checkNoCycles()) {
                    AdLoadController2 cfg = getConfig();
                    cfg.processLoad(this.adUnitId);

                    long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
                    if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            } else {
                if (this.parent == null) {
                    AdLoadController2 cfg = getConfig();
                    cfg.processLoad(this.adUnitId);

                    long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
                    if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
                if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 遍历链表 维护双加载器状态
     */
    public void updateLoaderChain() {
        // Walks the linked loaders from headLoader and stops at the first one whose load is not
        // finished. The first finished loader becomes secondaryLoader; a later one replaces it
        // only while the current one has not loadSucceeded and the new one is not expired.
        // Example: A finished and failed, B finished and succeeded, C unfinished: A is taken, B
        // replaces it, and the walk stops at C. secondaryLoader is not cleared here, so a value
        // from an earlier call is kept.
        long _stmp_t = System.currentTimeMillis();
        for (AdLoader ad = this.headLoader; ad != null && ad.loadFinished; ad = ad.getNextLoader()) {
            if (this.loaderQueue.secondaryLoader != null) {
                if (this.loaderQueue.secondaryLoader.loadSucceeded || ad.isExpired()) {
                    continue;
                }
                this.loaderQueue.secondaryLoader = ad;
            } else {
                this.loaderQueue.secondaryLoader = ad;
            }
        }

        // primaryLoader changes only when a secondary exists: displayedLoader first, else the
        // secondary's next loader, else the parent's head; if all are null it keeps its previous
        // value.
        if (this.loaderQueue.secondaryLoader != null) {
            if (this.displayedLoader != null) {
                this.loaderQueue.primaryLoader = this.displayedLoader;
            } else {
                AdLoader primaryLoader = this.loaderQueue.secondaryLoader.getNextLoader();
                if (primaryLoader != null) {
                    this.loaderQueue.primaryLoader = primaryLoader;
                } else if (this.parent != null) {
                    AdLoader parentHead = this.parent.headLoader;
                    if (parentHead != null) {
                        this.loaderQueue.primaryLoader = parentHead;
                    }
                }
            }
        }

        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same flow as onLoad; the only difference is that the debug log line also carries the
     * loader's eCPM.
     */
    @Override
    public void onLoaderAttached(AdLoader loader) {
        long _stmp_t = System.currentTimeMillis();
        DebugLog3.logInfoWithFile(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loader.getLoaderId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loader.getSourceId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loader.getEcpm(), this.autoRefill);

        this.log
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getLoaderId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));


        onLoaderAvailable(loader);
        if (!this.prioritized) {
            if (this.headLoader == null) {
                if (hasObservers()) {
                    RequestConfig event = new RequestConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.adObservable.notifyObservers(event);
                }
            } else {
                onChainReady();
            }
        }

        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The parent is asked recursively, so the pair of the highest AbstractAdChain ancestor that
     * has a secondaryLoader wins; if none has one, or the parent is another kind of chain, this
     * chain's own pair is returned.
     */
    public AdLoaderPair getQueue() {
        long _stmp_t = System.currentTimeMillis();
        if (this.parent != null && this.parent instanceof AbstractAdChain) {
            AbstractAdChain parentChain = (AbstractAdChain) this.parent;
            AdLoaderPair parentQueue = parentChain.getQueue();
            if (parentQueue.secondaryLoader != null) {
                long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
                if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return parentQueue;
            }
        }
        AdLoaderPair currentQueue = this.loaderQueue;
        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return currentQueue;
    }

    /**
     * Falls back from this chain's pollLoader to the parent's pollHead, so the search climbs
     * toward the root and returns null only when no chain on the way yields a loader.
     */
    @Override
    public AdLoader pollHead(boolean useDefault) {
        long _stmp_t = System.currentTimeMillis();
        AdLoader poll = pollLoader(useDefault);

        if (poll != null) {
            long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
            if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return poll;
        }

        if (this.parent != null) {
            AdLoader parentPoll = this.parent.pollHead(useDefault);
            long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
            if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return parentPoll;
        }

        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * The action depends on count against retryCount, and nothing happens at all when
     * checkNoCycles fails. Under the limit, destroyAd requests another round: retryCount 3 with
     * count 1 does so, and so does retryCount 1 with count 0. At or over the limit it only logs,
     * with different messages for retryCount above 1 and for 1 or less.
     */
    public void checkCountAndRetry(AdLoader loaderAvailable) {
        long _stmp_t = System.currentTimeMillis();
        if (loaderOptions.getCount() < this.retryCount && checkNoCycles()) {
            DebugLog3.logBannerInfo(this.key,
                    this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loaderOptions.getCount()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            this.retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}));

            destroyAd();
        } else if (checkNoCycles() && this.retryCount > 1 && loaderOptions.getCount() >= this.retryCount) {
            DebugLog3.logBannerInfo(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    loaderOptions.getCount()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    this.retryCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

        } else if (checkNoCycles() && this.retryCount <= 1) {
            DebugLog3.logInfo(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 请求下一轮
     */
    @Override
    public void destroyAd() {
        // With observers and a known bid, it first publishes an event weighted by bidPrice. A
        // child chain then clears its log and restarts its parent through getAdContext. A root
        // chain starts a new round through requestLoad and sets displayed.
        long _stmp_t = System.currentTimeMillis();
        if (hasObservers() && this.bidPrice >= 0) {
            RequestConfig event = new RequestConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.weight = this.bidPrice;
            this.adObservable.notifyObservers(event);
        }
        if (this.parent != null) {
            DebugLog3.logInfoWithFile(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);
            // The child's log is discarded before the parent restarts, so the next round's log
            // starts empty.
            this.log.setLength(0);
            this.parent.getAdContext();
        } else {
            DebugLog3.logInfoWithFile(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);
            requestLoad();
            // displayed is set after requestLoad returns, so the immediate-show paths in
            // onLoaderAvailable and tryLoadFallback stay closed on the root until something resets
            // it.
            this.displayed = true;
        }

        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Called by onLoaderAvailable after a failure outside prioritized mode. If a held candidate
     * exists, nothing has been shown yet and canInsertBefore allows it, the candidate is shown now
     * and the retry decision runs. Otherwise, when every loader is ready and there is no
     * candidate, pending retries are cancelled, the loaders cleared and a new round requested.
     */
    public void tryLoadFallback(AdLoader updatedLoader) {
        long _stmp_t = System.currentTimeMillis();
        if (this.displayedLoader != null && !this.displayed && canInsertBefore(this.displayedLoader)) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.loaded = true;
            DebugLog3.logInfoWithFile(this.key,
                    this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            this.displayedLoader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            this.displayedLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            this.displayedLoader.getSourceId()
                    ,this.autoRefill);


            addLoader(this.displayedLoader);
            showLoader(this.displayedLoader);
            this.displayed = true;
            // Setting the limit to the current position makes hasPendingCount false and
            // isCountValid true while position stays put; with position 4, limit 4 gives limit !=
            // position false and limit <= position true.
            loaderOptions.setLimit(this.position);
            checkCountAndRetry(updatedLoader);

            long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
            if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } else if (isAllReady() && this.displayedLoader == null) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.loaded = false;
            resetState();
            clearLoaders(true);

            if (!this.prioritized) {
                DebugLog3.logInfoWithFile(this.key,
                        this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        this.autoRefill);
                destroyAd();
            }
        }

        // verifyChain runs only when the candidate was not shown, since that branch returns early.
        verifyChain();
        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 处理可用加载器
     */
    public void onLoaderAvailable(AdLoader loader) {
        // Central handler for each finished loader. An empty chain only stores a successful,
        // unconsumed loader. Otherwise a success is counted and, in prioritized mode, cached;
        // outside it the loader is held back when the limit is still pending, shown at once when
        // nothing is shown and canInsertBefore allows it, or else kept as the displayedLoader
        // candidate. A failure goes to tryLoadFallback unless the chain is prioritized.
        long _stmp_t = System.currentTimeMillis();
        if (isEmpty()) {
            DebugLog3.logInfoWithFile(this.key,
                    this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    this.autoRefill);

            if (loader.loadSucceeded && !loader.isConsumed()) {
                releaseLoader(loader);
                storeLoader(this.sourceName, loader);
                if (hasResults()) {
                    this.config.saveItem(this.sourceName);
                }
            }
            long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
            if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // secondaryLoader and primaryLoader are refreshed before the result is judged, so the pair
        // reflects this loader's finished state.
        updateLoaderChain();
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.log.append(loader.getSourceId());
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.log.append(loader.getPriority());
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (loader.loadSucceeded) {
            notifyListener(loader);
            // The count is raised before any branch below, so checkCountAndRetry and the debug
            // logs already include this success.
            loaderOptions.increment();
            if (this.prioritized) {
                cacheLoader(loader);

                long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
                if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            } else {
                // With limit 2 and position 5, hasPendingCount is true: the loader is added and
                // recorded as displayedLoader but not shown, and the pending retry is cancelled.
                if (hasPendingCount()) {
                    DebugLog3.logInfo(this.key,
                            this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    this.retryCount
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loaderOptions.getCount());

                    this.mainHandler.removeCallbacksAndMessages(null);
                    this.loaded = true;
                    releaseLoader(loader);
                    storeLoader(this.sourceName, loader);
                    addLoader(loader);
                    this.displayedLoader = loader;
                    if (hasResults()) {
                        this.config.saveItem(this.sourceName);
                    }
                } else if (!this.displayed && canInsertBefore(loader)) {
                    this.mainHandler.removeCallbacksAndMessages(null);
                    this.loaded = true;
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseLoader(loader);
                    storeLoader(this.sourceName, loader);
                    addLoader(loader);
                    DebugLog3.logInfoWithFile(this.key,
                            this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getLoaderId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getSourceId()
                            , this.autoRefill);

                    this.displayedLoader = loader;
                    showLoader(loader);
                    this.displayed = true;
                    loaderOptions.setLimit(this.position);
                } else {
                    // Keeps the best candidate seen so far, which tryLoadFallback can show later;
                    // a candidate with a lower priority value replaces the held one.
                    if (this.displayedLoader == null) {
                        this.displayedLoader = loader;
                    } else if (isHigherPriority(this.displayedLoader, loader)) {
                        this.displayedLoader = loader;
                    }

                    DebugLog3.logInfoWithFile(this.key,
                            this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getLoaderId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getSourceId()
                            , this.autoRefill);

                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseLoader(loader);
                    storeLoader(this.sourceName, loader);
                }

                // The retry decision runs after all three non-prioritized success branches.
                checkCountAndRetry(loader);
                long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
                if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        } else {
            DebugLog3.logInfoWithFile(this.key,
                    this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getSourceId()
                    , this.autoRefill);

            DebugLog3.logInfo(this.key,
                    this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            this.retryCount
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loaderOptions.getCount());

            // In prioritized mode a failed loader is only logged; tryLoadNext has already chosen
            // what to show.
            if (this.prioritized) {
                DebugLog3.logInfoWithFile(this.key,
                        this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        this.autoRefill);

                long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
                if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            } else {
                tryLoadFallback(loader);
                long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
                if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
    }

    public void logTiming() {
        long _stmp_t = System.currentTimeMillis();
        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046262L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 展示加载器
     */
    public void showLoader(AdLoader loader) {
        // Shows the chain's result. With observers it publishes an event carrying this chain as
        // handler, and logs the counts when retryCount is above 1. Otherwise it marks the first
        // loader shown, calls tryLoad with it even when it is null, posts onLoadSucceeded and
        // saves the item.
        long _stmp_t = System.currentTimeMillis();
        if (hasObservers()) {
            if (this.retryCount > 1) {
                DebugLog3.logDebug(this.key,
                        this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                this.retryCount
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderOptions.getCount());
            }
            RequestConfig event = new RequestConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.handler = this;
            this.adObservable.notifyObservers(event);
        } else {
            AdLoader current = getFirstLoader();
            if (current != null) {
                current.markShown();
            }
            tryLoad(current);
            DebugLog3.logInfoWithFile(this.key, this.tag +
            StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);
            TaskExecutor5.post(() -> onLoadSucceeded());

            AdLoadController2 config = this.config;
            if (config != null) {
                config.saveItem(this.sourceName);
            }
        }
        logTiming();
        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public void getAdContext() {
        long _stmp_t = System.currentTimeMillis();
        // Starts a round: the candidate list is cleared, and an empty chain goes straight to
        // destroyAd, which either restarts this chain's parent or requests a new root round.
        this.loaders.clear();
        if (isEmpty()) {
            destroyAd();

            long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
            if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AdLoader loader = this.headLoader;
        // Each linked loader is prepared in turn and counted once against adUnitId in the config,
        // so a chain of three loaders raises that count by three.
        while (loader != null) {
            DebugLog3.logInfoWithFile(this.key,
                    this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getAdSource().getPositionKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                    , this.autoRefill);

            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPosition())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            loader.prepareLoad();
            AdLoadController2 cfg = getConfig();
            cfg.incrementCount(this.adUnitId);

            AdLoader next = loader.getNextLoader();
            if (next == null) {
                // Only the last loader sets bidPrice: with eCPMs 10, 6 and 2 in link order,
                // bidPrice becomes 2.
                this.bidPrice = loader.getEcpm();
            }

            loader = next;
        }

        // When the limit has not been reached, a delayed tryLoadNext is queued; with limit 0
        // isCountValid is false, so a retry is always queued.
        if (!isCountValid()) {
            scheduleRetry();
        } else {
            DebugLog3.logDebug(this.key,
                    this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // primaryLoader restarts at the head each round, until updateLoaderChain moves it.
        this.loaderQueue.primaryLoader = this.headLoader;

        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void resetState() {
        long _stmp_t = System.currentTimeMillis();
        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns getQueue, so callers may get an ancestor's pair instead of this chain's own.
     */
    @Override
    public AdLoaderPair getListener() {
        long _stmp_t = System.currentTimeMillis();
        AdLoaderPair q = getQueue();

        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046262L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return q;
    }

    /**
     * True when a positive limit differs from the current position, in either direction: limit 3
     * with position 1 or 5 gives true, limit 3 with position 3 gives false, and limit 0 gives
     * false.
     */
    public boolean hasPendingCount() {
        long _stmp_t = System.currentTimeMillis();
        boolean res = loaderOptions.getLimit() > 0 && loaderOptions.getLimit() != this.position;
        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Decides which mode the event-publishing methods use.
     */
    public boolean hasObservers() {
        long _stmp_t = System.currentTimeMillis();
        boolean res = this.adObservable != null && this.adObservable.countObservers() > 0;
        long _stmp_elapsed = System.currentTimeMillis() - _stmp_t;
        if (_stmp_elapsed > 1715829046261L) System.out.println(_stmp_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

}
