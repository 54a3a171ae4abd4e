package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdWaterfallLoader extends AbstractAdScheduler {

    public AdWaterfallLoader(ConnectionInfo info) {
        super(info);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{})
                + info.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void switchLoader(AdLoader toCreateLoader, AdLoader loaderToBeRemoved) {
        long beginTime = System.currentTimeMillis();

        if (loaderToBeRemoved != null) {
            if (loaderToBeRemoved.getLoaderChain() != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loaderToBeRemoved.getLoaderChain().releaseLoader(loaderToBeRemoved);
            }
            if (!loaderToBeRemoved.isShown()) {
                storeLoader(loaderKey, loaderToBeRemoved);
            }
        }

        if (!toCreateLoader.isShown()) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            releaseLoader(toCreateLoader);
            storeLoader(loaderKey, toCreateLoader);
            addLoader(toCreateLoader);
        }
        long cost = System.currentTimeMillis() - beginTime;
        if (cost > 1715829046278L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();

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
            AdLoader newLoader = findFallbackLoader(loader.isCached());
            if (newLoader != null) {
                // Log decision before loading
                DebugLog3.logInfoWithFile(LOG_TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getDebugInfo(), fileLogging);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Release current loader, then add new loader to list
                releaseLoader(loader);
                addLoader(newLoader);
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

        DebugLog3.logInfoWithFile(LOG_TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), fileLogging);
        // Try to reuse previous loader
        AdLoader loader = getFirstLoader();
        if (loader == null) {
            AdLoader[] loaders = AdLoaderManager.selectLoaderCandidates(adType, controller, null, true, false);
            if (loaders.length > 0) {
                loader = loaders[0];
            }
            if (loader != null) {
                loading = true;
                addLoader(loader);
            } else {
                DebugLog3.logInfo(LOG_TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        AdLoader backupLoader = null;
        if (loaderList.size() > 0) {
            backupLoader = loaderList.get(0);
        }

        if (loader != null) {
            loader.setLoaderChain(this);
            DebugLog3.logInfoWithFile(LOG_TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), fileLogging);
            // 判断缓存是否过期了

            boolean cacheTimeExpired = loader.isExpired();
            boolean lackCached = CachedAd.shouldLoad(loader);
            if (cacheTimeExpired || lackCached) {
                String reason;
                if (cacheTimeExpired) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                DebugLog3.logInfoWithFile(LOG_TAG, logPrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDebugInfo(), fileLogging);
                if (backupLoader != null) {
                    DebugLog3.logInfoWithFile(LOG_TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + backupLoader.getDebugInfo(), fileLogging);
                } else {
                    releaseLoader(loader);
                    backupLoader = findLoaderFor(loader.isCached(), true);
                    if (backupLoader == loader) {
                        backupLoader = null;
                    }
                    if (backupLoader != null) {
                        DebugLog3.logInfoWithFile(LOG_TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + backupLoader.getDebugInfo(), fileLogging);
                    }
                }

                if (backupLoader != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(loader, false);
                    addLoader(backupLoader);
                    displayAd(activity, child);
                } else {
                    DebugLog3.logInfoWithFile(LOG_TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), fileLogging);
                    loader.setError(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    dispatchEvent(new IndexedValue(503, reason));
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715829046278L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            DebugLog3.logDebug(LOG_TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDebugInfo());
            boolean ignoreException = LoaderFilter.shouldIgnoreException(loader);
            AdLoader loaderToBeDisplayed = null;
            if (!cacheEnabled) {
                int cmp = compareLoaders(loader, backupLoader);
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
                    releaseLoader(loader);
                    addLoader(loaderToBeDisplayed);
                    if (!loader.isShown()) {
                        storeLoader(loaderKey, loader);
                        getAdController().saveItem(loaderKey);
                    }
                    DebugLog3.logDebug(LOG_TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderToBeDisplayed.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (LoaderFilter.isShowBlocked(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLog3.logWarn(LOG_TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        loading = false;
                        EventReporter2.report(loader.getAdInfo(), 1);
                        if (!loader.isShown()) {
                            storeLoader(loaderKey, loader);
                            getAdController().saveItem(loaderKey);
                        } else {
                            DebugLog3.logDebug(LOG_TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.destroy();
                        }

                        if (listenerRegistry != null) {
                            listenerRegistry.addAdListener(new IndexedValue(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1715829046278L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    DebugLog3.logDebug(LOG_TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loaderToBeDisplayed = loader;
                }
            } else {
                AdLoader[] loaders = takeLoaders(loader, ignoreException);
                loaderToBeDisplayed = loaders[0];
                backupLoader = loaders[1];
                if (loaderToBeDisplayed != null) {
                    if (loader.isShown()) {
                        loader.destroy();
                    }

                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseLoader(loader);
                    addLoader(loaderToBeDisplayed);
                    if (!loader.isShown()) {
                        storeLoader(loaderKey, loader);
                        getAdController().saveItem(loaderKey);
                    }
                    if (LoaderFilter.isShowBlocked(loader)) {
                        EventReporter2.report(loader.getAdInfo(), 1);
                    }
                    DebugLog3.logDebug(LOG_TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderToBeDisplayed.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (LoaderFilter.isShowBlocked(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLog3.logWarn(LOG_TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loading = false;
                        EventReporter2.report(loader.getAdInfo(), 1);
                        if (!loader.isShown()) {
                            storeLoader(loaderKey, loader);
                            getAdController().saveItem(loaderKey);
                        } else {
                            DebugLog3.logDebug(LOG_TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.destroy();
                        }

                        if (listenerRegistry != null) {
                            listenerRegistry.addAdListener(new IndexedValue(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1715829046278L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    DebugLog3.logDebug(LOG_TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loaderToBeDisplayed = loader;
                }

                if (controller != null && !controller.isBelowBidLimit(null, loaderToBeDisplayed)) {
                    LoaderChain2.loadWithFallback(loaderToBeDisplayed, loader, backupLoader);
                }
            }

            if (controller != null && !controller.isBelowBidLimit(null, loaderToBeDisplayed)) {
                AdLoader newLoader = loaderToBeDisplayed.copy(context, getAdController(), positionConfig, placementId, listenerRegistry);
                newLoader.setLoaderChain(this);
                newLoader.show(activity, child);
            } else {
                displayLoader(loaderToBeDisplayed);
            }
        } else {
            DebugLog3.logInfoWithFile(LOG_TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), fileLogging);

            int errorCode;
            String message;

            loading = false;

            boolean torun = getAdController().isPositionReady(placementId);
            if (torun) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                errorCode = 509;
            } else {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                errorCode = 500;
            }
            dispatchEvent(new IndexedValue(errorCode, message));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829046278L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
