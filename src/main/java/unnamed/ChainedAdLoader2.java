/*
 * Wraps ad loaders in a loader chain whose head and tail start as one given loader. create builds
 * the chain and attaches that loader. Load callbacks (onLoad, onLoaderAttached) pass through
 * handleLoad, which sets the shared loaded flag and posts notifyLoaded or notifyFailed to the main
 * thread for the dispatcher. displayAd, canLoad and pollHead act only on that flag and the first
 * loader, and swap in replacement loaders when the current one is used up, blocked or outbid.
 * Every method also times itself and prints the elapsed value only when it exceeds a fixed
 * constant.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Inherits head and tail loaders, the loaded flag, dispatcher, log, config and tag state from its
 * superclass, and overrides that class's load, poll and show hooks.
 */
public class ChainedAdLoader2 extends AdLoaderChain {

    /**
     * Runs the superclass setup first, then builds the tag that prefixes every log line here from
     * placement, the connection label and position.
     */
    public ChainedAdLoader2(ConnectionInfo connectionInfo) {
        super(connectionInfo);
        String strDefault = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The last part of the tag depends on config.hasFlagFailed(), so config must be non-null
        // by this point or construction throws a NullPointerException.
        String strIndex = config.hasFlagFailed()
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : strDefault;
        tag = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                placement +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                connectionInfo.getLabel() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                position +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + strIndex +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Common outcome step for onLoad and onLoaderAttached. It sets loaded from the given loader's
     * isLoaded(), and pollHead and displayAd later read that flag. The dispatcher callbacks are
     * posted to the main thread rather than called on the thread that delivered the result.
     */
    private void handleLoad(AdLoader loader) {
        // Start of the timing pattern repeated in every method: elapsed is computed before each
        // return and printed only above the fixed constant; it never changes a result.
        long beginTime = System.currentTimeMillis();
        // With an empty chain it returns early, so loaded keeps its old value and neither
        // notifyLoaded nor notifyFailed fires for this call.
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - beginTime;
            if (elapsed > 1715829046279L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loader.isLoaded()) {
            loaded = true;
            // The first loader of the chain may not be the loader passed in; its source type,
            // position id and ad id are logged only when it exists, otherwise the extra text is
            // empty.
            AdLoader foundLoader = getFirstLoader();
            String strFoundOut = foundLoader != null
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) + foundLoader.getAdSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + foundLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + foundLoader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
            DebugLog3.logInfoWithFile(key,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(),
                    autoRefill);
            DebugLog3.logInfoWithFile(key,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + strFoundOut,
                    autoRefill);
            // loaded is set before posting, so by the time dispatcher.onAdLoaded runs, pollHead
            // and displayAd already treat the chain as loaded.
            TaskExecutor5.postToMainThread(this::notifyLoaded);
        } else {
            // Clearing loaded sends later displayAd calls to the not-loaded branch (event -500)
            // until a later successful load sets it again.
            loaded = false;
            TaskExecutor5.postToMainThread(this::notifyFailed);
        }
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715829046279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Factory and the only caller of attachLoader here. adLoader must be non-null, because
     * attachLoader calls getLoaderChain on it.
     */
    public static ChainedAdLoader2 create(ConnectionInfo connectionInfo, AdLoader adLoader) {
        long beginTime = System.currentTimeMillis();
        ChainedAdLoader2 chainedAdLoader = new ChainedAdLoader2(connectionInfo);
        chainedAdLoader.attachLoader(adLoader);
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715829046279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chainedAdLoader;
    }

    /**
     * Reruns the attach path on the current head, which checks isLoaded again through handleLoad.
     * A null headLoader makes onLoaderAttached return at once.
     */
    private void reloadCurrent() {
        long beginTime = System.currentTimeMillis();
        onLoaderAttached(headLoader);
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715829046279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread after a failed load. Without a dispatcher the failure is visible
     * only through loaded being false.
     */
    private void notifyFailed() {
        long beginTime = System.currentTimeMillis();
        if (dispatcher != null) {
            dispatcher.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715829046279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the loader both head and tail. If the loader has no chain, or a chain of another type,
     * it is released and then linked back to this chain.
     */
    private void attachLoader(AdLoader adLoader) {
        long beginTime = System.currentTimeMillis();
        headLoader = adLoader;
        tailLoader = adLoader;
        // A loader already owned by any ChainedAdLoader2, including a different instance, keeps
        // its current chain pointer; only head and tail change.
        if (adLoader.getLoaderChain() == null || !(adLoader.getLoaderChain() instanceof ChainedAdLoader2)) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            releaseLoader(adLoader);
            // Head and tail are assigned again after releaseLoader so they end up on this loader
            // whatever that call did to them.
            headLoader = adLoader;
            tailLoader = adLoader;
            adLoader.setLoaderChain(this);
        }
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715829046279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by handleLoad after a successful load; logs, then tells the dispatcher if one is set.
     */
    private void notifyLoaded() {
        long beginTime = System.currentTimeMillis();
        DebugLog3.logInfoWithFile(key,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
        if (dispatcher != null) {
            dispatcher.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715829046279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback for a finished load: logs the loader's session and position id, then hands the
     * outcome to handleLoad.
     */
    @Override
    public void onLoad(AdLoader loader) {
        long beginTime = System.currentTimeMillis();
        DebugLog3.logInfoWithFile(key,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                autoRefill);
        handleLoad(loader);
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715829046279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook: it does nothing beyond the timing check.
     */
    @Override
    public void onChainReady() {
        long beginTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715829046279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores a null loader. Otherwise it logs like onLoad and runs handleLoad, so attaching a
     * loader that is already loaded reports loaded straight away.
     */
    @Override
    public void onLoaderAttached(AdLoader loader) {
        long beginTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - beginTime;
            if (elapsed > 1715829046279L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog3.logInfoWithFile(key,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                autoRefill);
        handleLoad(loader);
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715829046279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether the first loader should start loading. It returns false when there is no
     * first loader, or when that loader is busy and no default replacement exists. A replacement
     * is added and tested again recursively.
     */
    @Override
    public boolean canLoad() {
        long beginTime = System.currentTimeMillis();
        AdLoader loader = getFirstLoader();
        if (loader != null) {
            // && binds tighter than ||, so this means (not cached, not loading and not bidding) or
            // (not consumed and not flagged by CachedAd.shouldLoad). For example, a cached,
            // unconsumed loader that shouldLoad rejects fails the first part and passes the
            // second, so the method returns true.
            if (!loader.isCached() && !loader.isLoading() && !loader.isBidding()
                    || !loader.isConsumed() && !CachedAd.shouldLoad(loader)) {
                long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1715829046279L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The replacement keeps the old loader's bidding mode. The recursion ends when a
            // candidate passes the test above or takeDefaultLoader returns null.
            AdLoader nextLoader = takeDefaultLoader(loader.isBidding());
            if (nextLoader != null) {
                DebugLog3.logInfoWithFile(key,
                        tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(),
                        autoRefill);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The old first loader is released before the replacement is added, so the
                // recursive canLoad examines the new loader.
                releaseLoader(loader);
                addLoader(nextLoader);
                boolean enqueue = canLoad();
                long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1715829046279L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return enqueue;
            }
            long elapsed = System.currentTimeMillis() - beginTime;
            if (elapsed > 1715829046279L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715829046279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns null whenever loaded is false. With a head it returns
     * headLoader.getAvailableLoader(), which may itself be null.
     */
    @Override
    public AdLoader pollHead(boolean allowNil) {
        long beginTime = System.currentTimeMillis();
        if (loaded) {
            if (headLoader != null) {
                AdLoader loader = headLoader.getAvailableLoader();
                long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1715829046279L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loader;
            }
            // With no head, only allowNil=true lets it fetch a non-bidding default loader.
            // allowNil=false returns null without trying.
            if (!allowNil) {
                long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1715829046279L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader loader = takeDefaultLoader(false);
            if (loader != null) {
                DebugLog3.logInfoWithFile(key,
                        tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(),
                        autoRefill);
                // The default loader is added to the chain first, and the method then returns
                // whatever getFirstLoader reports.
                addLoader(loader);
                AdLoader firstLoader = getFirstLoader();
                long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1715829046279L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return firstLoader;
            }
        }
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715829046279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Show path. It proceeds only while loaded is true. It skips loaders already used, picks a
     * better or fallback loader if one is offered, then prepares and shows the result or reports
     * an error.
     */
    @Override
    public void displayAd(Activity activity, int animRes) {
        long beginTime = System.currentTimeMillis();
        DebugLog3.logInfoWithFile(key,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
        if (loaded) {
            AdLoader loader = getFirstLoader();
            if (loader == null) {
                // Error 506 goes to the dispatcher only when the config flag is set and a
                // dispatcher exists; if either is missing, it falls through to event 509.
                if (getConfig() != null && getConfig().hasFlagFailed()) {
                    if (dispatcher != null) {
                        dispatcher.addAdListener(new IndexedValue(506,
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long elapsed = System.currentTimeMillis() - beginTime;
                        if (elapsed > 1715829046279L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                DebugLog3.logInfoWithFile(key,
                        tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                dispatchEvent(new IndexedValue(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1715829046279L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The loader is bound to this chain before any checks, so its later callbacks come
            // back here.
            loader.setLoaderChain(this);
            DebugLog3.logInfoWithFile(key,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);

            // A loader that is already consumed, or that CachedAd.shouldLoad flags, is not shown.
            // The type string records which of the two checks hit, and consumed is checked first.
            boolean foundInCache = loader.isConsumed();
            boolean foundInHistoryCache = CachedAd.shouldLoad(loader);
            if (foundInCache || foundInHistoryCache) {
                String type;
                if (foundInCache) {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                DebugLog3.logInfoWithFile(key,
                        tag + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(),
                        autoRefill);
                releaseLoader(loader);
                // 找下一个
                AdLoader nextLoader = takeLoader(loader.isBidding(), true);
                // takeLoader may hand back the loader that was just released. Treating that as no
                // replacement stops displayAd from recursing forever on the same loader.
                if (nextLoader == loader) {
                    nextLoader = null;
                }
                if (nextLoader != null) {
                    DebugLog3.logInfoWithFile(key,
                            tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(),
                            autoRefill);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // The old loader is detached and the new one added before the recursive call.
                    // That call then runs every check again on the new first loader, until one
                    // passes or no replacement is left.
                    detachLoader(loader, false);
                    addLoader(nextLoader);
                    displayAd(activity, animRes);
                } else {
                    DebugLog3.logInfoWithFile(key,
                            tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                    // With no replacement, error 506 needs both the config flag and a dispatcher.
                    // Otherwise the loader gets an error naming the type, and event 503 carries
                    // that type.
                    if (getConfig() != null && getConfig().hasFlagFailed() && dispatcher != null) {
                        loader.setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        dispatcher.addAdListener(new IndexedValue(506,
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long elapsed = System.currentTimeMillis() - beginTime;
                        if (elapsed > 1715829046279L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    loader.setError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                    dispatchEvent(new IndexedValue(503, type));
                }
                long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1715829046279L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            DebugLog3.logDebug(key,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            // Computed once and passed to whichever next-loader search runs below.
            boolean isGoodFlow = LoaderFilter.shouldIgnoreException(loader);
            AdLoader nextLoader;
            // Without cacheEnabled, findNextLoader may offer a different loader. The current one
            // is then released, and if it is not cached it is stored under sourceName and saved
            // through getConfig(), which must then be non-null. Both eCPMs are logged.
            if (!cacheEnabled) {
                nextLoader = findNextLoader(loader, isGoodFlow);
                if (nextLoader != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseLoader(loader);
                    addLoader(nextLoader);

                    if (!loader.isCached()) {
                        storeLoader(sourceName, loader);
                        getConfig().saveItem(sourceName);
                    }
                    DebugLog3.logDebug(key,
                            tag +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    nextLoader.getEcpm() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no replacement and showing blocked, the show is dropped. A cached
                    // loader is marked consumed, event code 1 is reported, loaded is cleared and
                    // -500 is sent, so later displayAd calls take the not-loaded branch.
                    if (LoaderFilter.isShowBlocked(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLog3.logWarn(key,
                                tag +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (loader.isCached()) {
                            DebugLog3.logDebug(key,
                                    tag +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.markConsumed();
                        }
                        EventReporter2.reportEventWithCode(loader.getStatistics(), 1);
                        loaded = false;
                        if (dispatcher != null) {
                            dispatcher.addAdListener(new IndexedValue(-500,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - beginTime;
                        if (elapsed > 1715829046279L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    DebugLog3.logDebug(key,
                            tag +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no replacement and nothing blocking it, the current loader itself goes
                    // on to the final show gate.
                    nextLoader = loader;
                }
            } else {
                // With cacheEnabled, takeLoaders returns at least two slots: slot 0 is the loader
                // to show (may be null) and slot 1 is the fallback passed to loadWithFallback.
                AdLoader[] selectedLoaders = takeLoaders(loader, isGoodFlow);
                nextLoader = selectedLoaders[0];
                AdLoader anotherLoader = selectedLoaders[1];
                if (nextLoader != null) {
                    // Unlike the branch above, a cached current loader is marked consumed as soon
                    // as a replacement is found, and a blocked one is reported while the
                    // replacement is still shown.
                    if (loader.isCached()) {
                        loader.markConsumed();
                    }
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseLoader(loader);
                    addLoader(nextLoader);
                    if (!loader.isCached()) {
                        storeLoader(sourceName, loader);
                        getConfig().saveItem(sourceName);
                    }
                    if (LoaderFilter.isShowBlocked(loader)) {
                        EventReporter2.reportEventWithCode(loader.getStatistics(), 1);
                    }
                    DebugLog3.logDebug(key,
                            tag +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    nextLoader.getEcpm() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (LoaderFilter.isShowBlocked(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLog3.logWarn(key,
                                tag +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (loader.isCached()) {
                            DebugLog3.logDebug(key,
                                    tag +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.markConsumed();
                        }
                        EventReporter2.reportEventWithCode(loader.getStatistics(), 1);
                        loaded = false;
                        if (dispatcher != null) {
                            dispatcher.addAdListener(new IndexedValue(-500,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - beginTime;
                        if (elapsed > 1715829046279L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    DebugLog3.logDebug(key,
                            tag +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nextLoader = loader;
                }
                // loadWithFallback runs only under the same test the final gate uses: config
                // exists and the next loader is not below the bid limit.
                if (config != null && !config.isBelowBidLimit(null, nextLoader)) {
                    AdLoaderChain2.loadWithFallback(nextLoader, loader, anotherLoader);
                }
            }
            // Final gate for both branches. When config is null or the loader is below the bid
            // limit, nothing is shown and reportError is called instead.
            if (config != null && !config.isBelowBidLimit(null, nextLoader)) {
                // prepare's result replaces nextLoader, so the chain link and show apply to the
                // returned object, not necessarily the one chosen above.
                nextLoader = nextLoader.prepare(context, getConfig(), source, adUnitId, dispatcher);
                nextLoader.setLoaderChain(this);
                nextLoader.show(activity, animRes);
            } else {
                reportError(nextLoader);
            }
        } else {
            // Not loaded, either never loaded or cleared by a failure or a blocked show, so the
            // caller gets event -500 and nothing is shown.
            DebugLog3.logInfoWithFile(key,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            dispatchEvent(new IndexedValue(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715829046279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook: it releases no loaders and only runs the timing check.
     */
    @Override
    public void destroyAd() {
        long beginTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715829046279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With an empty chain it does nothing. Otherwise it logs the head's position id and schedules
     * reloadCurrent through TaskExecutor5.post instead of calling it directly, so the head goes
     * through onLoaderAttached again.
     */
    @Override
    public void getAdContext() {
        long beginTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - beginTime;
            if (elapsed > 1715829046279L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog3.logVerbose(key,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getPositionId());
        TaskExecutor5.post(this::reloadCurrent, false);
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715829046279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
