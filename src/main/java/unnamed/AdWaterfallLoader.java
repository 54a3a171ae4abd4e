/*
 * Chooses, refreshes and shows the ad loader that a placement keeps at the head of its inherited
 * loader list, and swaps in replacements from the inherited pool when the current one cannot be
 * used. canLoad reports whether the head loader is usable, swapping and re-checking if it is not.
 * displayAd picks a loader, falls back to a backup when it is expired or short of cache, then
 * ranks or pairs loaders depending on cacheEnabled before it prepares and shows one or dispatches
 * an error event. switchLoader moves a loader in from another chain. The methods share the
 * inherited list, log, loaded flag, tag and config, and each one prints its elapsed time only when
 * that time exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdWaterfallLoader extends AbstractAdScheduler {

    public AdWaterfallLoader(ConnectionInfo info) {
        super(info);
        // The tag is the prefix of every DebugLog3 message here; it reads placement and position
        // after super(info), so those fields must already be set by the superclass constructor.
        tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + placement + StringDecoder.decode(new byte[]{}, new byte[]{})
                + info.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void switchLoader(AdLoader toCreateLoader, AdLoader loaderToBeRemoved) {
        // Takes in toCreateLoader and returns loaderToBeRemoved to storage; loaderToBeRemoved may
        // be null, but toCreateLoader is dereferenced without a check.
        long beginTime = System.currentTimeMillis();

        if (loaderToBeRemoved != null) {
            // The outgoing loader is released from whatever chain it belongs to before it is
            // stored, so that chain no longer holds it.
            if (loaderToBeRemoved.getLoaderChain() != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loaderToBeRemoved.getLoaderChain().releaseLoader(loaderToBeRemoved);
            }
            // Only loaders that were never shown are stored under sourceName for reuse; a shown
            // one is just dropped.
            if (!loaderToBeRemoved.isShown()) {
                storeLoader(sourceName, loaderToBeRemoved);
            }
        }

        // A loader that was already shown is not adopted; otherwise it is released from this
        // scheduler, stored and then added to the list.
        if (!toCreateLoader.isShown()) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            releaseLoader(toCreateLoader);
            storeLoader(sourceName, toCreateLoader);
            addLoader(toCreateLoader);
        }
        long cost = System.currentTimeMillis() - beginTime;
        // The elapsed time is printed only above this fixed threshold; every exit path in the
        // class repeats this check.
        if (cost > 1715829046278L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();

        // Because && binds tighter than ||, the test below is (idle: not shown, not loading, not
        // cached) OR (not expired AND CachedAd says no load is needed). For example, a cached,
        // unexpired loader whose shouldLoad is false passes through the second half.
        AdLoader loader = getFirstLoader();
        if (loader != null) {
            if (!loader.isShown() && !loader.isLoading() && !loader.isCached()
                    || !loader.isExpired() && !CachedAd.shouldLoad(loader)) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715829046278L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The replacement is requested with the current loader's cached state, so a cached
            // head asks for a cached-compatible default.
            AdLoader newLoader = takeDefaultLoader(loader.isCached());
            if (newLoader != null) {
                // Log decision before loading
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getLoaderId(), autoRefill);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Release current loader, then add new loader to list
                releaseLoader(loader);
                addLoader(newLoader);
                // The recursive call re-checks the updated list; the time measured here includes
                // the nested calls, and the loop ends once a loader passes or takeDefaultLoader
                // returns null.
                boolean result = canLoad();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715829046278L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715829046278L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // An empty list means nothing can be loaded.
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715829046278L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 显示广告
     */
    @Override
    public void displayAd(Activity activity, int child) {
        long startTime = System.currentTimeMillis();

        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
        // Try to reuse previous loader
        AdLoader loader = getFirstLoader();
        // With no head loader, the first candidate from AdLoaderManager is adopted and marks the
        // scheduler as loaded; the local array declared below shadows the inherited loaders list
        // only inside this block.
        if (loader == null) {
            AdLoader[] loaders = AdLoaderManager.selectLoaderCandidates(placement, config, null, true, false);
            if (loaders.length > 0) {
                loader = loaders[0];
            }
            if (loader != null) {
                loaded = true;
                addLoader(loader);
            } else {
                DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        AdLoader backupLoader = null;
        // This reads the inherited list, not the candidate array, so the backup is whatever sits
        // first in that list after any adoption above.
        if (loaders.size() > 0) {
            backupLoader = loaders.get(0);
        }

        if (loader != null) {
            loader.setLoaderChain(this);
            DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            // 判断缓存是否过期了

            boolean cacheTimeExpired = loader.isExpired();
            // Either an expired cache or CachedAd asking for more loading makes the head unusable
            // and sends control into the fallback branch.
            boolean lackCached = CachedAd.shouldLoad(loader);
            if (cacheTimeExpired || lackCached) {
                String reason;
                if (cacheTimeExpired) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                DebugLog3.logInfoWithFile(key, tag + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId(), autoRefill);
                if (backupLoader != null) {
                    DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + backupLoader.getLoaderId(), autoRefill);
                } else {
                    // With no backup in the list, the head is released and a loader is taken from
                    // the pool; getting the same loader back counts as having no backup.
                    releaseLoader(loader);
                    backupLoader = takeLoader(loader.isCached(), true);
                    if (backupLoader == loader) {
                        backupLoader = null;
                    }
                    if (backupLoader != null) {
                        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + backupLoader.getLoaderId(), autoRefill);
                    }
                }

                if (backupLoader != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(loader, false);
                    addLoader(backupLoader);
                    // The recursive call starts over with the backup as head, so it goes through
                    // the same expiry check; this level returns right after it.
                    displayAd(activity, child);
                } else {
                    DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                    loader.setError(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    // With no replacement, the reason is written onto the loader's error and sent
                    // to listeners as event 503.
                    dispatchEvent(new IndexedValue(503, reason));
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715829046278L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId());
            // The ignore-exception flag from LoaderFilter is passed to findNextLoader or
            // takeLoaders when they choose the next loader.
            boolean ignoreException = LoaderFilter.shouldIgnoreException(loader);
            AdLoader loaderToBeDisplayed = null;
            // Without cacheEnabled the head and backup are ranked and the next loader is searched;
            // with it, takeLoaders returns a display/backup pair.
            if (!cacheEnabled) {
                int cmp = compareLoaders(loader, backupLoader);
                // A negative comparison ranks the backup ahead, so the backup is re-added and
                // becomes the loader that the next-loader search starts from.
                if (cmp < 0) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseLoader(backupLoader);
                    addLoader(backupLoader);
                    loader = backupLoader;
                }
                // Try to create next loader
                loaderToBeDisplayed = findNextLoader(loader, ignoreException);
                if (loaderToBeDisplayed != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The displaced loader is stored and its source saved in config only if it was
                    // never shown, so it can be reused later.
                    releaseLoader(loader);
                    addLoader(loaderToBeDisplayed);
                    if (!loader.isShown()) {
                        storeLoader(sourceName, loader);
                        getConfig().saveItem(sourceName);
                    }
                    DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderToBeDisplayed.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no next loader and a blocked show, nothing is displayed: loaded is
                    // cleared, the block is reported with code 1, the loader is stored or
                    // destroyed, and the dispatcher gets a -500 event.
                    if (LoaderFilter.isShowBlocked(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLog3.logWarn(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        loaded = false;
                        EventReporter2.report(loader.getAdInfo(), 1);
                        if (!loader.isShown()) {
                            storeLoader(sourceName, loader);
                            getConfig().saveItem(sourceName);
                        } else {
                            DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.destroy();
                        }

                        if (dispatcher != null) {
                            dispatcher.addAdListener(new IndexedValue(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1715829046278L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // No replacement and no block means the current loader itself is shown.
                    loaderToBeDisplayed = loader;
                }
            } else {
                // Index 0 is the loader to display and index 1 its backup; this local array again
                // shadows the inherited list.
                AdLoader[] loaders = takeLoaders(loader, ignoreException);
                loaderToBeDisplayed = loaders[0];
                backupLoader = loaders[1];
                if (loaderToBeDisplayed != null) {
                    // A shown loader is destroyed before release, and the isShown check below then
                    // keeps it out of storage.
                    if (loader.isShown()) {
                        loader.destroy();
                    }

                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseLoader(loader);
                    addLoader(loaderToBeDisplayed);
                    if (!loader.isShown()) {
                        storeLoader(sourceName, loader);
                        getConfig().saveItem(sourceName);
                    }
                    // The block is still reported for the old loader even though a replacement was
                    // found.
                    if (LoaderFilter.isShowBlocked(loader)) {
                        EventReporter2.report(loader.getAdInfo(), 1);
                    }
                    DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderToBeDisplayed.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (LoaderFilter.isShowBlocked(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLog3.logWarn(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loaded = false;
                        EventReporter2.report(loader.getAdInfo(), 1);
                        if (!loader.isShown()) {
                            storeLoader(sourceName, loader);
                            getConfig().saveItem(sourceName);
                        } else {
                            DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.destroy();
                        }

                        if (dispatcher != null) {
                            dispatcher.addAdListener(new IndexedValue(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1715829046278L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loaderToBeDisplayed = loader;
                }

                if (config != null && !config.isBelowBidLimit(null, loaderToBeDisplayed)) {
                    // Only within the bid limit is the chosen loader loaded with the current and
                    // backup loaders as fallbacks.
                    AdLoaderChain2.loadWithFallback(loaderToBeDisplayed, loader, backupLoader);
                }
            }

            // Both strategies meet here: a present config with the loader not below the bid limit
            // leads to prepare and show; a null config or a loader below the limit goes to
            // reportError.
            if (config != null && !config.isBelowBidLimit(null, loaderToBeDisplayed)) {
                // The prepared loader returned here is the one shown, and it is linked to this
                // chain first.
                AdLoader newLoader = loaderToBeDisplayed.prepare(context, getConfig(), source, adUnitId, dispatcher);
                newLoader.setLoaderChain(this);
                newLoader.show(activity, child);
            } else {
                reportError(loaderToBeDisplayed);
            }
        } else {
            DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);

            int errorCode;
            String message;

            loaded = false;

            // With no loader at all, a ready position yields event 509 and any other case 500.
            boolean torun = getConfig().isPositionReady(adUnitId);
            if (torun) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                errorCode = 509;
            } else {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                errorCode = 500;
            }
            dispatchEvent(new IndexedValue(errorCode, message));
        }
        // Only the success path and the no-loader path reach this final timing check; the early
        // returns print their own.
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829046278L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
