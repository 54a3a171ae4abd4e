package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observable;
import java.util.Observer;

/**
 * 通用的广告加载调度策略。
 */
public abstract class AbstractAdScheduler extends AdLoaderChain implements Observer {

    private static final int MAX_LOAD_COUNT = 25;
    public boolean isRequesting;
    public boolean isBiddingMode;
    public boolean preloadEnabled;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdLoader pendingLoader;
    private AdLoader lastLoader;
    public AdLoader currentLoader;
    public boolean fallbackEnabled;

    public void requestLoad() {
        long startTime = System.currentTimeMillis();
        onChainReady();
        tryLoad(null);

        AdLoader loader;
        if ((loader = getFirstLoader()) != null) {
            hasRequested = true;
            DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            TaskExecutor5.execute(()->{notifyAdLoaded(loader);});
        } else {
            DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement, autoRefill);
            DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            TaskExecutor5.execute(()->{notifyLoadFailed();});
        }
        fallbackEnabled = true;
        AdLoadController2 controller = config;
        if (controller != null) {
            controller.saveItem(sourceName);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理某个加载器加载完成的回调
     */
    public void onAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 加载成功的是lastLoader
        if (this.lastLoader != null && loader == this.lastLoader) {
            if (isRequesting) {
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                if (loader.isLoadFinished() && loader.isAdReady() && loader.loadSucceeded) {
                    readyLoaders.add(loader);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046259L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (loader.isLoadFinished() && loader.isAdReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (loader.loadSucceeded) {
                    notifyListener(loader);
                    switchLoader(loader, this.currentLoader);

                    AdLoader nextLoader = getFirstLoader();
                    String nextInfo = "";
                    if (nextLoader != null) {
                        nextInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextInfo, autoRefill);

                    DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                    tryLoad(nextLoader);

                    AdLoader newLoader = getFirstLoader();
                    String newInfo = "";
                    if (newLoader != null) {
                        newInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + newInfo, autoRefill);

                    TaskExecutor5.execute(() -> notifyAdLoaded2());
                    fallbackEnabled = true;
                    AdLoadController2 controller = config;
                    if (controller != null) {
                        controller.saveItem(sourceName);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046259L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                DebugLog3.logWarn(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastLoader.getPositionId());
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastLoader.getPositionId(), autoRefill);
                onLoaderReady(this.lastLoader);
            }
        }
        if (this.pendingLoader != null && loader == this.pendingLoader) {
            if (loader.loadSucceeded) {
                mainHandler.removeCallbacksAndMessages(null);
                storeLoader(this.sourceName, loader);
                this.pendingLoader = null;
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            } else {
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (preloadEnabled) {
            if (loader.isAdReady() && loader.canReuse() && !loader.hasShown) {
                long uptimeMillis = SystemClock.uptimeMillis();
                loader.getStatistics().markLoaded(uptimeMillis);
                if (loader.isAdReady()) {
                    loader.getStatistics().markReady(uptimeMillis);
                }
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);

                EventReporter2.reportEvent(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            }
            if (isBiddingMode) {
                verifyChain();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isLoaderReady2(loader)) {
            if (loader.loadSucceeded) {
                notifyListener(loader);
            }
            AdLoader bestLoader = selectBestLoader();
            if (bestLoader != null) {
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                priceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(bestLoader, false);
                addLoader(bestLoader);
            }
            if (checkNoCycles()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    loaded = true;
                    DebugLog3.logInfoWithFile(key, tag + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdInfo().getPrice(), autoRefill);
                }
                loadNext();
            } else {
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (checkNoCycles() && hasLoadedAd()) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            loadNext();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (canLoadNext()) {
            mainHandler.removeCallbacksAndMessages(null);
            DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            clearLoaders(true);
            destroyAd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        long startTime = System.currentTimeMillis();
        if (!(data instanceof RequestConfig)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        RequestConfig requestConfig = (RequestConfig) data;
        String name = requestConfig.name;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
            DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cacheEnabled) {
                scheduleRefresh();
            } else {
                loadNext();
            }
            onChainReady();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
            appendDebugInfo(requestConfig.handler);
            setSource(requestConfig.handler);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
            DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestConfig.weight);
            TaskExecutor5.execute(()-> {
                handlePriceResult(requestConfig);
            });
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
            DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cacheEnabled) {
                scheduleRefresh();
            } else {
                loadNext();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 切换Loader
     */
    public abstract void switchLoader(AdLoader loader, AdLoader current);

}
