package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdScheduler extends AdLoaderChain
        implements Observer {

    private AdLoader findBestLoader(AdLoader excludeLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = this.headLoader;
        AdLoader bestLoader = null;
        if (currentLoader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046259L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (true) {
            if (currentLoader == null) {
                currentLoader = bestLoader;
                break;
            }
            if (currentLoader != excludeLoader) {
                // A ready, cached loader that outbids the best one so far is taken at once
                if (currentLoader.isReady() && currentLoader.isCached()) {
                    if (bestLoader == null && currentLoader.ecpm != null) {
                        break;
                    }
                    Double ecpm = currentLoader.ecpm;
                    if (ecpm != null && ecpm > bestLoader.ecpm) {
                        break;
                    }
                }
                if (currentLoader.loadFinished && currentLoader.loadSucceeded) {
                    if (bestLoader != null || currentLoader.ecpm == null) {
                        Double ecpm = currentLoader.ecpm;
                        if (ecpm != null && ecpm > bestLoader.ecpm) {
                            bestLoader = currentLoader;
                        }
                    } else {
                        bestLoader = currentLoader;
                    }
                }
            }
            currentLoader = currentLoader.nextLoader();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046259L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentLoader;
    }

    public static Map getLoaderStates(AbstractAdScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        Map<AdLoader, Boolean> map = scheduler.loaderStates;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046260L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    // True only when every loader in the chain has finished without success
    private boolean isLoaderChainValid() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        int maxIterations = 25;
        while (adLoader != null && maxIterations > 0) {
            boolean hasError = adLoader.loadFinished;
            if (!hasError) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715829046259L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (adLoader.loadSucceeded) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715829046259L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            maxIterations--;
            adLoader = adLoader.nextLoader();
        }
        // Running out of iterations points to a cycle in the chain
        if (maxIterations == 0 && DebugLog3.isEnabled()) {
            DebugLog3.logDebugWithThrowable(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046259L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void showBestLoader() {
        long startTime = System.currentTimeMillis();
        if (this.finished2) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046259L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog3.logInfo(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.headLoader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046259L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader bestLoader = getNextLoader();
        if (bestLoader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046259L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader currentLoader = this.headLoader;
        while (currentLoader != null) {
            if (currentLoader != bestLoader) {
                boolean isReady = currentLoader.isReady();
                if (isReady) {
                    boolean isCached = currentLoader.isCached();
                    if (isCached) {
                        currentLoader.notifyLoss(bestLoader);
                    } else {
                        boolean hasError = currentLoader.loadFinished;
                        boolean isBye = currentLoader.loadSucceeded;
                        if (hasError && isBye) {
                            currentLoader.notifyLoss(bestLoader);
                        }
                    }
                }
            }
            currentLoader = currentLoader.nextLoader();
        }
        clearLoaders(false);
        addLoader(bestLoader);
        DebugLog3.logInfo(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.finished2 = true;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046259L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateLoadState() {
        long startTime = System.currentTimeMillis();
        DebugLog3.logDebug(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean bye = false;
        boolean notify = false;
        if (this.preloadEnabled || isChainReady()) {
            bye = true;
        } else {
            bye = false;
        }
        boolean isAllLoaded = this.parentController == null;
        boolean isCurrentLoaderException = this.isBiddingMode && this.currentSource == null;
        AdLoaderChain source = this.currentSource;
        boolean isSourceDone = source != null && (source.checkNoCycles() || this.currentSource.prioritized);
        if (isAllLoaded || isCurrentLoaderException || isSourceDone) {
            notify = true;
        }
        DebugLog3.logDebug(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bye
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + notify);
        if (bye && notify) {
            getConfig().notifyLoaded(this.adUnitId);
            DebugLog3.logDebug(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046259L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdLoaded2() {
        long startTime = System.currentTimeMillis();
        if (this.config != null) {
            AdLoader firstLoader = getFirstLoader();
            if (firstLoader != null) {
                this.config.addInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getAdInfo().getValue());
                this.config.addInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getPositionId());
                this.config.addInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getSourceName());
                this.config.addInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.config.getId());
                this.config.addInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getAdType());
            }
        }
        if (this.dispatcher != null) {
            AdLoader firstLoader = getFirstLoader();
            String adType = firstLoader != null ? firstLoader.getAdType() : "";
            DebugLog3.logInfoWithFile(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);
            this.dispatcher.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046259L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void setSource(AbstractAdChain source) {
        long startTime = System.currentTimeMillis();
        this.currentSource = source;
        this.isBiddingMode = true;
        if (source == null) {
            this.fallbackEnabled2 = true;
        } else {
            this.currentLoader = source.getFirstLoader();
            this.fallbackEnabled2 = this.currentLoader == null;
        }
        boolean hasAds = checkNoCycles();
        if (hasAds || this.preloadEnabled) {
            if (this.cacheEnabled) {
                scheduleRefresh();
            } else {
                schedulePendingLoad();
            }
        } else {
            DebugLog3.logInfoWithFile(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046259L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasLoadedAd() {
        long startTime = System.currentTimeMillis();
        boolean bye = selectBestLoader() != null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046259L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bye;
    }

    private static final int MAX_LOAD_COUNT = 25;
    public AdLoaderChain parentController;
    public AbstractAdChain currentSource;
    private boolean finished2 = false;
    public boolean isBiddingMode;
    public AdLoader currentLoader;
    public boolean fallbackEnabled2;
    public boolean preloadEnabled;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

}
