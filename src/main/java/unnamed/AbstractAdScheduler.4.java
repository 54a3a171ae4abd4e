package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdScheduler extends AdLoaderChain implements Observer {
    private static final int MAX_LOAD_COUNT = 25;

    public boolean preloadEnabled;

    public boolean fallbackEnabled;

    private boolean adShown;

    private double bestScore = -1;

    private AdLoader lastLoader;

    public boolean isRequesting;

    public AdLoader currentLoader;

    private void notifyLoadFailed() {
        long startTime;
        startTime = System.currentTimeMillis();
        AdLoadController2 controller = config;
        if (controller != null) {
            controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
        AdEventListener3 listener = dispatcher;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handlePriceResult(RequestConfig ld) {
        long startTime;
        startTime = System.currentTimeMillis();
        applyFloorPrice(ld.weight);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoad() {
        long startTime;
        startTime = System.currentTimeMillis();
        isRequesting = true;
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
        onLoaderReady(lastLoader);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyFloorPrice(double dd) {
        long startTime;
        startTime = System.currentTimeMillis();
        this.bestScore = dd;
        long elapsed;
        if (fallbackEnabled) {
            // 不触发加载
            DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + dd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (preloadEnabled) {
            // 预加载模式，不触发加载
            DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + dd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!isChainReady()) {
            DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + dd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 查找当前链中最优的广告源
        AdLoader ld = findBestLoader();
        if (ld != null) {
            // 检查最优广告源的出价是否高于等于缓存底价
            if (ld.getPrice() >= dd && dd >= 0) {
                DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + dd + StringDecoder.decode(new byte[]{}, new byte[]{}) + ld.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                addLoader(ld);
                showLoadedAd();
            } else {
                DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + dd + StringDecoder.decode(new byte[]{}, new byte[]{}) + ld.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + dd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedTime;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046259L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onLoaderReady(AdLoader loader) {
        long startTime;
        startTime = System.currentTimeMillis();
        if (loader != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            releaseLoader(loader);
        }
        fallbackEnabled = false;
        loaded = false;
        adShown = true;
        // 执行下广告缓存加载
        if (cacheEnabled) {
            scheduleRefresh();
        } else {
            schedulePendingLoad();
        }
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdLoaded(AdLoader loader) {
        long startTime;
        startTime = System.currentTimeMillis();
        // 通知加载成功
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
        AdEventListener3 listener = dispatcher;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showLoadedAd() {
        long startTime;
        startTime = System.currentTimeMillis();
        AdLoader ld = getFirstLoader();
        if (ld != null) {
            if (ld.isCached() || ld.isPreloaded()) {
                onLoaderSwitched(ld, currentLoader);
            }
            ld.markUsed();
        }
        String loaderInfo = ld != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + ld.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ld.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ld.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, autoRefill);
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
        onChainReady();
        tryLoad(ld);
        ld = getFirstLoader();
        loaderInfo = ld != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + ld.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ld.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ld.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, autoRefill);
        TaskExecutor5.execute(this::notifyLoadFinished);
        fallbackEnabled = true;
        AdLoadController2 controller = config;
        if (controller != null) {
            controller.saveItem(sourceName);
        }
        ld = getFirstLoader();
        loaderInfo = ld != null ? ld.getPositionId() : "";
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
        long elapsedTime;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046259L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void appendDebugInfo(AbstractAdChain ld) {
        long startTime;
        startTime = System.currentTimeMillis();
        StringBuffer buffer = ld != null ? ld.getLogBuffer() : null;
        if (buffer != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(buffer);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void releaseLoader2(AdLoader loader) {
        long startTime;
        startTime = System.currentTimeMillis();
        loader.setReleased(true);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
