/*
 * Implements a waterfall-style ad chain that decides which loader should show an ad. The static
 * showAd takes the chain's current loader, ranks the chain's loader list, and then does one of
 * four things: swaps in a better or replacement loader, falls back to candidates from
 * AdLoaderManager, hands off to a parent chain, or reports an error code through the chain's
 * dispatcher. canLoad inspects the same current loader and may swap it for a default replacement,
 * then checks again by recursion. Both methods work on the chain's shared fields (loaders, loaded,
 * log, parent, dispatcher, config), changing the current loader through releaseLoader and
 * addLoader. displayAd is the instance entry point and simply forwards to showAd.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdWaterfall extends AbstractAdChain {

    // Picks the loader with the highest price, then the highest weight, then the latest timestamp.
    private static AdLoader selectBestLoader(List<AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        AdLoader bestLoader = null;
        for (AdLoader current : loaders) {
            if (bestLoader == null) {
                bestLoader = current;
                continue;
            }
            boolean isBetter;
            if (bestLoader.getEcpm() != current.getEcpm()) {
                isBetter = bestLoader.getEcpm() < current.getEcpm();
            } else if (bestLoader.getWeight() != current.getWeight()) {
                isBetter = bestLoader.getWeight() < current.getWeight();
            } else {
                // When price and weight are equal, the loader with the larger request time wins.
                // Equal request times keep the loader already chosen.
                isBetter = bestLoader.getRequestTime() < current.getRequestTime();
            }
            if (isBetter) {
                bestLoader = current;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046282L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    public AdWaterfall(ConnectionInfo params) {
        super(params);
        // Reads the inherited placement and position fields, so it relies on super(params) having
        // run first; the resulting tag prefixes every log line this chain writes.
        tag = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + placement + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + params.getLabel() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + position + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void showAd(AbstractAdChain chain, Activity activity, int scene) {
        String msg;
        long startTime = System.currentTimeMillis();
        DebugLog3.logInfo(chain.key, chain.tag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The current loader of the chain, which may be null; everything below branches on whether
        // it exists.
        AdLoader showingLoader = chain.pollLoader(true);
        // Ranking is done on chain.loaders before this method changes that list, and it yields
        // null when the list is empty.
        AdLoader currentBestLoader = selectBestLoader(chain.loaders);
        if (chain.loaders.size() > 0) {
            chain.getConfig().saveItem(chain.sourceName);
        }
        if (showingLoader == null) {
            // Used only when the chain has no current loader; only the first candidate is taken,
            // and it becomes the current loader with loaded set to true.
            AdLoader[] loaders = AdLoaderManager.selectLoaderCandidates(chain.placement, chain.config, null, true, false);
            if (loaders.length > 0) {
                showingLoader = loaders[0];
            }
            if (showingLoader != null) {
                chain.loaded = true;
                chain.addLoader(showingLoader);
            } else {
                DebugLog3.logInfo(chain.key, chain.tag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (showingLoader != null) {
            showingLoader.setLoaderChain(chain);
            DebugLog3.logInfo(chain.key, chain.tag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean ready = showingLoader.isReady();
            boolean shouldLoad = CachedAd.shouldLoad(showingLoader);
            // A loader that is ready, or that CachedAd says should load, is not shown directly;
            // this branch looks for another loader to show in its place.
            if (ready || shouldLoad) {
                if (ready) {
                    msg = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    msg = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                DebugLog3.logInfo(chain.key, chain.tag + msg + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + showingLoader.getLoaderId());
                // The ranked best loader is taken out of the list so it cannot be ranked again.
                // Without one, the showing loader is released and takeLoader supplies the next
                // one; if that turns out to be the same loader, it counts as no replacement.
                if (currentBestLoader != null) {
                    chain.loaders.remove(currentBestLoader);
                    DebugLog3.logInfoWithFile(chain.key, chain.tag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + currentBestLoader.getLoaderId(), chain.autoRefill);
                } else {
                    chain.releaseLoader(showingLoader);
                    AdLoader nextLoader = chain.takeLoader(showingLoader.isFailed(), true);
                    if (nextLoader == showingLoader) {
                        nextLoader = null;
                    }
                    if (nextLoader != null) {
                        DebugLog3.logInfoWithFile(chain.key, chain.tag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderId(), chain.autoRefill);
                    }
                    currentBestLoader = nextLoader;
                }
                // The showing loader is swapped for the replacement and displayAd is called again,
                // which for this class goes back into showAd with the new current loader.
                if (currentBestLoader != null) {
                    DebugLog3.logInfo(chain.key, chain.tag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + currentBestLoader.getLoaderId());
                    chain.log.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.releaseLoader(showingLoader);
                    chain.addLoader(currentBestLoader);
                    chain.displayAd(activity, scene);
                } else {
                    // No replacement was found, so the error is recorded on the loader and code
                    // 503 is dispatched with the message chosen above.
                    DebugLog3.logInfo(chain.key, chain.tag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    showingLoader.setError(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    AdListenerRegistry dispatcher = chain.dispatcher;
                    if (dispatcher != null) {
                        dispatcher.addAdListener(new IndexedValue(503, msg));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046282L) {
                    System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Reached when the current loader is neither ready nor loadable.
            DebugLog3.logDebug(chain.key, chain.tag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + showingLoader.getLoaderId());
            // This flag is passed as the low-priority argument to both takeLoaders and
            // findNextLoader below.
            boolean isLowPriorityRequested = LoaderFilter.shouldIgnoreException(showingLoader);
            // With caching enabled, takeLoaders returns a pair: slot 0 is the replacement and slot
            // 1 a lower-priority loader that is later handed to loadWithFallback.
            if (chain.cacheEnabled) {
                AdLoader[] loaders2 = chain.takeLoaders(showingLoader, isLowPriorityRequested);
                currentBestLoader = loaders2[0];
                final AdLoader lowPriorAdLoader = loaders2[1];
                if (currentBestLoader != null) {
                    // A cached showing loader is destroyed before it is released. An uncached one
                    // is stored under sourceName and the config is saved, so it stays available
                    // for reuse.
                    if (showingLoader.isCached()) {
                        showingLoader.destroy();
                    }
                    chain.log.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.releaseLoader(showingLoader);
                    chain.addLoader(currentBestLoader);
                    if (!showingLoader.isCached()) {
                        chain.storeLoader(chain.sourceName, showingLoader);
                        chain.getConfig().saveItem(chain.sourceName);
                    }
                    // A loader whose show is blocked is reported with code 1 even when a
                    // replacement is found.
                    if (LoaderFilter.isShowBlocked(showingLoader)) {
                        EventReporter2.reportEventWithCode(showingLoader.getStatistics(), 1);
                    }
                    DebugLog3.logDebug(chain.key, chain.tag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + currentBestLoader.getEcpm() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + showingLoader.getEcpm() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (LoaderFilter.isShowBlocked(showingLoader)) {
                    unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog3.logWarn(chain.key, chain.tag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    EventReporter2.reportEventWithCode(showingLoader.getStatistics(), 1);
                    if (!showingLoader.isCached()) {
                        chain.log.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        chain.releaseLoader(showingLoader);
                        chain.storeLoader(chain.sourceName, showingLoader);
                        chain.getConfig().saveItem(chain.sourceName);
                    } else {
                        DebugLog3.logDebug(chain.key, chain.tag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        showingLoader.destroy();
                    }
                    chain.loaded = false;
                    AdListenerRegistry dispatcher = chain.dispatcher;
                    if (dispatcher != null) {
                        dispatcher.addAdListener(new IndexedValue(-500, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed2 = System.currentTimeMillis() - startTime;
                    if (elapsed2 > 1715829046282L) {
                        System.out.println(elapsed2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    // With no replacement and no block, the showing loader itself goes on to the
                    // bid-limit check.
                    DebugLog3.logDebug(chain.key, chain.tag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    currentBestLoader = showingLoader;
                }
                // Needs a config and a loader that is not below the bid limit. The same check runs
                // again after this branch to decide between showing and reportError.
                if (chain.getConfig() != null && !chain.getConfig().isBelowBidLimit(null, currentBestLoader)) {
                    AdLoaderChain2.loadWithFallback(currentBestLoader, showingLoader, lowPriorAdLoader);
                }
            } else {
                // Without caching, the same structure applies but with a single replacement and no
                // fallback loading.
                final AdLoader nextLoader2 = chain.findNextLoader(showingLoader, isLowPriorityRequested);
                if (nextLoader2 != null) {
                    chain.log.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.releaseLoader(showingLoader);
                    chain.addLoader(nextLoader2);
                    if (!showingLoader.isCached()) {
                        chain.storeLoader(chain.sourceName, showingLoader);
                        chain.getConfig().saveItem(chain.sourceName);
                    }
                    DebugLog3.logDebug(chain.key, chain.tag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader2.getEcpm() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + showingLoader.getEcpm() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    currentBestLoader = nextLoader2;
                } else if (LoaderFilter.isShowBlocked(showingLoader)) {
                    unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog3.logWarn(chain.key, chain.tag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    EventReporter2.reportEventWithCode(showingLoader.getStatistics(), 1);
                    if (!showingLoader.isCached()) {
                        chain.log.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        chain.releaseLoader(showingLoader);
                        chain.storeLoader(chain.sourceName, showingLoader);
                        chain.getConfig().saveItem(chain.sourceName);
                    } else {
                        DebugLog3.logDebug(chain.key, chain.tag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        showingLoader.destroy();
                    }
                    chain.loaded = false;
                    AdListenerRegistry dispatcher = chain.dispatcher;
                    if (dispatcher != null) {
                        dispatcher.addAdListener(new IndexedValue(-500, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed3 = System.currentTimeMillis() - startTime;
                    if (elapsed3 > 1715829046282L) {
                        System.out.println(elapsed3 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    DebugLog3.logDebug(chain.key, chain.tag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    currentBestLoader = showingLoader;
                }
            }
            // prepare builds a child loader from the chain's context, config, source, adUnitId and
            // dispatcher, and attaches it to this chain before show is called.
            if (chain.getConfig() != null && !chain.getConfig().isBelowBidLimit(null, currentBestLoader)) {
                AdLoader childLoader = currentBestLoader.prepare(chain.context, chain.getConfig(), chain.source, chain.adUnitId, chain.dispatcher);
                childLoader.setLoaderChain(chain);
                childLoader.show(activity, scene);
            } else {
                // Runs when the config is null or the chosen loader is below the bid limit.
                chain.reportError(currentBestLoader);
            }
        } else if (chain.parent != null) {
            DebugLog3.logInfo(chain.key, chain.tag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            chain.parent.displayAd(activity, scene);
        } else {
            DebugLog3.logInfo(chain.key, chain.tag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            chain.loaded = false;
            // A root chain with nothing to show reports code 509 if isPositionReady holds for
            // adUnitId, and 500 otherwise.
            int code = 500;
            if (chain.getConfig().isPositionReady(chain.adUnitId)) {
                code = 509;
                msg = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                msg = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            AdListenerRegistry dispatcher = chain.dispatcher;
            if (dispatcher != null) {
                dispatcher.addAdListener(new IndexedValue(code, msg));
            }
        }
        long elapsed4 = System.currentTimeMillis() - startTime;
        if (elapsed4 > 1715829046282L) {
            System.out.println(elapsed4 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = this.pollLoader(true);
        if (adLoader != null) {
            // True for any loader that is cached, loading or failed.
            boolean expired = adLoader.isCached() || adLoader.isLoading() || adLoader.isFailed();
            // A replacement is tried only when the loader is in one of those states and is also
            // ready or loadable. A fresh loader that is neither goes straight to the true result
            // below.
            if (expired && (adLoader.isReady() || CachedAd.shouldLoad(adLoader))) {
                // The failed state is passed along so that takeDefaultLoader can pick a
                // replacement with it in mind.
                AdLoader nextLoader = this.takeDefaultLoader(adLoader.isFailed());
                if (nextLoader != null) {
                    DebugLog3.logInfoWithFile(this.key, this.tag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderId(), this.autoRefill);
                    this.log.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.releaseLoader(adLoader);
                    this.addLoader(nextLoader);
                    // The check runs again on the swapped-in loader, so recursion continues as
                    // long as each new loader meets the same condition and another default
                    // replacement exists.
                    boolean result = this.canLoad();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046282L) {
                        System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                long elapsed2 = System.currentTimeMillis() - startTime;
                if (elapsed2 > 1715829046282L) {
                    System.out.println(elapsed2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A replacement was needed but none exists, so the chain reports it cannot load.
                return false;
            }
            long elapsed3 = System.currentTimeMillis() - startTime;
            if (elapsed3 > 1715829046282L) {
                System.out.println(elapsed3 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The current loader is usable as it is.
            return true;
        } else if (this.parent != null) {
            // With no current loader, the answer comes entirely from the parent chain.
            boolean result2 = this.parent.canLoad();
            long elapsed4 = System.currentTimeMillis() - startTime;
            if (elapsed4 > 1715829046282L) {
                System.out.println(elapsed4 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result2;
        } else {
            long elapsed5 = System.currentTimeMillis() - startTime;
            if (elapsed5 > 1715829046282L) {
                System.out.println(elapsed5 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A root chain with no current loader cannot load.
            return false;
        }
    }

    @Override
    public void displayAd(Activity activity, int scene) {
        long startTime = System.currentTimeMillis();
        // The shared static logic runs against this instance; the recursive call at the swap step
        // inside showAd comes back through here.
        showAd(this, activity, scene);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046282L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
