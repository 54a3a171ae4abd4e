package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdScheduler extends AdLoaderChain implements Observer {

    private static final int MAX_LOAD_COUNT = 25;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    public boolean fallbackEnabled;
    public boolean preloadEnabled;
    public boolean isBiddingMode;
    public AdLoaderChain parentController;
    private IAdLoadController config;

    public void processLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Boolean processed = loaderStates.get(adLoader);
        boolean shouldSkip = false;

        if (adLoader.loadFinished) {
            if (adLoader.isBidding() && Boolean.TRUE.equals(processed)) {
                loaderStates.remove(adLoader);
                shouldSkip = true;
            } else if (adLoader.isFilled() || adLoader.isCached()) {
                if (preloadEnabled) {
                    shouldSkip = true;
                }
            }

            if (shouldSkip) {
                AdLog.logWarn(key, key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName());
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseLoader(adLoader);
                storeLoader(sourceName, adLoader);

                if (fallbackEnabled && positionConfig != null) {
                    positionConfig.saveItem(sourceName);
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046259L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (preloadEnabled) {
            if (adLoader.isBidding() && adLoader.canPreload() && !loaderStates.containsKey(adLoader)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                adLoader.getTracker().setRequestTime(uptimeMillis);
                if (adLoader.isBidding()) {
                    adLoader.getTracker().setShowTime(uptimeMillis);
                }
                AdLog.logInfoWithFile(key, tag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                EventReporter2.reportEvent(adLoader.getTracker(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLog.logInfoWithFile(key, tag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            }
            requestNextAd();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (positionConfig.hasFlag64() && adLoader.isFilled()) {
            Double bidEcpm = positionConfig.getBidLimitEcpm();
            if (adLoader.getPrice() < bidEcpm) {
                AdLoader loader = adLoader;
                loader.rejected = true;
                loader.loadFinished = false;
                loader.needsReload = true;
            }
        }

        boolean maxLimitReached = checkNoCycles();
        if (maxLimitReached) {
            mainHandler.removeCallbacksAndMessages(null);
            config.onCancel();
        }

        if (!loaderStates.containsKey(adLoader)) {
            if (adLoader instanceof AbstractCascadeAdLoader) {
                boolean needsFinishing = adLoader.isFilled() && adLoader.isBidding() && !adLoader.loadFinished && !adLoader.needsReload;
                if (needsFinishing) {
                    loaderStates.put(adLoader, false);
                    scheduleLoadMessage(adLoader);
                    AdLog.logDebug(key, tag
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getLoaderKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((AbstractCascadeAdLoader) adLoader).finishLoading();
                    adLoader.requestTimer.setStartTime(SystemClock.uptimeMillis());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046259L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        AdLog.logDebug(key, tag
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getLoaderKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadHandler.removeMessages(1, adLoader);
        loaderStates.remove(adLoader);

        if (isLoaderReady2(adLoader)) {
            AdLoader bestLoader;
            if (adLoader.loadFinished) {
                notifyListener(adLoader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(adLoader, false);
                storeLoader(sourceName, adLoader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoader(adLoader);
            }

            bestLoader = findBestLoader();
            if (bestLoader != null) {
                bestLoader.setListener(this);
                AdLog.logInfoWithFile(key, tag
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bestLoader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bestLoader.getPrice(), autoRefill);

                if (!fallbackEnabled) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(bestLoader, false);
                    addLoader(bestLoader);
                }
            }

            if (isChainReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    loaded = true;
                    AdLog.logInfoWithFile(key, tag
                            + bestLoader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestLoader.getAdInfo().getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestLoader.getLoadCount(), autoRefill);
                }
                scheduleRefresh();
            } else {
                AdLog.logInfoWithFile(key, tag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;

        } else if (isChainReady() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            scheduleRefresh();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;

        } else {
            boolean chainValid = isLoaderChainValid();
            if (chainValid) {
                mainHandler.removeCallbacksAndMessages(null);
                AdLog.logInfoWithFile(key, tag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                config.onComplete();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (preloadEnabled) {
            adLoader.setBidPrice(0.0);
        }
        adLoader.prepare();
        releaseLoader2(adLoader);
        if (cacheEnabled) {
            processLoader(adLoader);
        } else {
            onAdLoaded(adLoader);
        }
        if (preloadEnabled) {
            adLoader.setState(2);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getNextLoader() {
        long startTime = System.currentTimeMillis();
        if (loaded && headLoader != null) {
            AdLoader copy = headLoader.copy();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return copy;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdLog.logInfoWithFile(key, tag
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getTypeName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getStateText())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cacheEnabled) {
            processLoader(adLoader);
        } else {
            onAdLoaded(adLoader);
        }
        if (!preloadEnabled || isBiddingMode) {
            onChainReady();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void executeDeferred() {
        long startTime = System.currentTimeMillis();
        ThreadUtils.run(() -> runDeferred(), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        if (headLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        AdLoader current = headLoader;
        int count = MAX_LOAD_COUNT;
        while (current != null && count > 0) {
            if (isLoaderReady2(current) && current.rejected && current.loadFinished) {
                // loaders without an ecpm are never picked
                if (current.ecpm != null && (best == null || current.ecpm > best.ecpm)) {
                    best = current;
                }
            }
            current = current.getNext();
            count--;
        }
        if (count == 0 && AdLog.isEnabled()) {
            AdLog.logDebugWithThrowable(key, tag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    public void setRetryPolicy(IAdLoadController adLoadController) {
        long startTime = System.currentTimeMillis();
        config = adLoadController;
        singleLoad = adLoadController instanceof AdLoadController || adLoadController instanceof AdLoadController4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046258L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        super.release();
        if (parentController != null) {
            parentController.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
