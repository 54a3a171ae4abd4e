/*
 * Drives an ad-loading chain for one slot. getAdContext first runs stopLoading, then either
 * destroys the ad when a subclass reports cached ads or asks adFetcher for the slot list
 * asynchronously. The callback stores the list and runs refreshAds, which clears the loaders and
 * either destroys the ad when nothing is available or makes headLoader the queue's primary loader.
 * Most chain hooks inherited from AbstractAdChain are forwarded to the AdLoadManager held in
 * adEventHandler, which is built around this instance. Each method also times its own body and
 * prints the elapsed milliseconds when they exceed a fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 广告加载链的抽象基类：拉取广告配置列表后驱动加载器链
 */
public abstract class AbstractAdCacheLoader extends AbstractAdChain {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Must be assigned before getAdContext or stopLoading runs, since stopLoading dereferences it
     * without a null check.
     */
    public AdFetcher adFetcher;

    /**
     * Slot key written into debug messages and appended to the shared log buffer by refreshAds.
     */
    public String positionKey;

    /**
     * Last list delivered by adFetcher; null before the first delivery and after release, and
     * either null or empty makes isEmpty report true.
     */
    public List<AdSlotState> loadedAds;

    /**
     * Created once in the constructor and receives almost every chain event; being final, release
     * destroys it but cannot replace it.
     */
    public final AdLoaderListener adEventHandler;

    public AbstractAdCacheLoader(ConnectionInfo data, PositionConfigBean config) {
        super(data);

        // Set before AdLoadManager is constructed, so the flag is already in place when the
        // manager receives this reference.
        this.singleLoad = true;
        this.adEventHandler = new AdLoadManager(this);
    }

    /**
     * Callback target of loadAdsAsync: the list is stored first so that isEmpty, called inside
     * refreshAds, sees the new data, and the manager is notified before the loaders are rebuilt.
     */
    private void handleLoadedAds(List list) {
        long startTime = System.currentTimeMillis();
        this.loadedAds = list;
        this.adEventHandler.onListLoaded(list);
        refreshAds();
        // Elapsed wall-clock milliseconds of this call, printed only when above the constant;
        // every method body here except the constructor ends with this same check.
        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046266L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void scheduleRetry() {
        // The body only runs the timing check, so no retry is scheduled from this class.
        long startTime = System.currentTimeMillis();
        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046265L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否不允许加载
     */
    public boolean isLoadBlocked() {
        long startTime = System.currentTimeMillis();
        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046265L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false in this class, so getAdContext continues to the cache check; a subclass
        // can override it to stop the request after stopLoading has already run.
        return false;
    }

    @Override
    public void onLoad(AdLoader banner) {
        long startTime = System.currentTimeMillis();
        // Wraps the inherited onLoad: the manager gets a ready change of false before the base
        // class handles the loader and a visibility change of false after it; onLoaderAttached
        // mirrors this with true.
        this.adEventHandler.onReadyChanged(banner, false);
        super.onLoad(banner);
        this.adEventHandler.onVisibilityChanged(banner, false);
        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046265L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否输出调试日志
     */
    public boolean isCacheValid() {
        long startTime = System.currentTimeMillis();
        // Returns the DebugLog3 switch rather than any cache state; onChainReady uses it to decide
        // whether to dump the chain.
        boolean isLoggable = DebugLog3.isEnabled();

        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046265L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isLoggable;
    }

    @Override
    public boolean isHigherPriority(AdLoader next, AdLoader current) {
        long startTime = System.currentTimeMillis();
        // Priority is decided entirely by the manager's isSameAd comparison of the two loaders.
        boolean isSuccess = this.adEventHandler.isSameAd(next, current);
        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046265L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSuccess;
    }

    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        // Returns the one static tag shared by all instances.
        String tag = logTag;
        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046265L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public void stopLoading() {
        long startTime = System.currentTimeMillis();
        // Notifies the manager, passes the instance tag twice plus the log tag to onReport, then
        // hands both tags to adFetcher.
        this.adEventHandler.onClick();
        this.adEventHandler.onReport(this.tag, this.tag, getLogTag());
        this.adFetcher.setLogInfo(getLogTag(), this.tag);
        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046265L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // The base release runs before the manager is destroyed; clearing loadedAds afterwards
        // makes isEmpty return true for any later check.
        super.release();
        this.adEventHandler.destroy();
        this.loadedAds = null;
        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046266L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChainReady() {
        long startTime = System.currentTimeMillis();
        // The chain dump is built only when debug logging is on; super.onChainReady runs either
        // way.
        if (isCacheValid()) {
            DebugLog3.logDebug(getLogTag(), tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Walks the linked loaders from headLoader through getNextLoader until null, logging
            // each id, code id and the platform the manager reports.
            for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
                String platform = this.adEventHandler.getAdPlatform(loader);
                DebugLog3.logDebug(getLogTag(), tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
            }
            // The null check guards the displayed loader's id, code id and eCPM line.
            if (displayedLoader != null) {
                DebugLog3.logInfo(getLogTag(), tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayedLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayedLoader.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayedLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            DebugLog3.logDebug(getLogTag(), tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.onChainReady();
        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046265L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderAttached(AdLoader item) {
        long startTime = System.currentTimeMillis();
        this.adEventHandler.onReadyChanged(item, true);
        super.onLoaderAttached(item);
        this.adEventHandler.onVisibilityChanged(item, true);
        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046265L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        // True if the base chain is empty, no list has arrived, or the list is empty; for example
        // a loadedAds of size 0 gives true even when super.isEmpty() is false.
        boolean isEmpty = super.isEmpty() || this.loadedAds == null || this.loadedAds.size() == 0;
        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046265L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEmpty;
    }

    public void onReset() {
        long startTime = System.currentTimeMillis();
        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046265L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查计数器是否达到指定次数
     */
    @Override
    public void checkCountAndRetry(AdLoader item) {
        long startTime = System.currentTimeMillis();
        // With no cycles and a count below retryCount, for example count 1 and retryCount 3, it
        // logs the progress and reports onLoadFinished with the current count.
        if (loaderOptions.getCount() < retryCount && checkNoCycles()) {
            DebugLog3.logBannerInfo(this.tag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderOptions.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.adEventHandler.onLoadFinished(item, loaderOptions.getCount());
        } else if (!checkNoCycles() || retryCount <= 1 || loaderOptions.getCount() < retryCount) {
            if (checkNoCycles() && retryCount <= 1) {
                DebugLog3.logInfo(this.tag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Reached only with no cycles, retryCount above 1 and the count at or past it, for
            // example 3 of 3; the limit is logged but the manager is not called.
            DebugLog3.logBannerInfo(this.tag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderOptions.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046266L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canInsertBefore(AdLoader item) {
        long startTime = System.currentTimeMillis();
        // Insertion is allowed exactly when the manager says the loader may be shown.
        boolean isShowAllowed = this.adEventHandler.canShow(item);
        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046265L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isShowAllowed;
    }

    public void refreshAds() {
        long startTime = System.currentTimeMillis();
        // A released chain is left untouched.
        if (released) {
            long loadDuration = System.currentTimeMillis() - startTime;
            if (loadDuration > 1715829046265L) {
                System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Old loaders are dropped before the emptiness test, so an empty result leaves no loaders
        // behind.
        this.loaders.clear();

        if (isEmpty()) {
            DebugLog3.logDebug(this.tag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Runs when isEmpty is true, for example after adFetcher delivered a null or empty
            // list.
            destroyAd();
            long loadDuration = System.currentTimeMillis() - startTime;
            if (loadDuration > 1715829046265L) {
                System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.log.append(this.positionKey).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.adEventHandler.onLoadStart();
        // onLoadStart is signalled first, then loading is pointed at the head of the chain.
        this.loaderQueue.primaryLoader = headLoader;

        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046265L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getAdContext() {
        long startTime = System.currentTimeMillis();
        DebugLog3.logDebug(this.tag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // stopLoading runs before any early return, so adFetcher is used on every request.
        stopLoading();

        if (isLoadBlocked()) {
            long loadDuration = System.currentTimeMillis() - startTime;
            if (loadDuration > 1715829046265L) {
                System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // When the subclass reports cached ads no fetch happens: onReset and destroyAd run and the
        // method returns.
        if (hasCachedAds()) {
            DebugLog3.logWarn(this.tag, this.positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onReset();
            destroyAd();
            long loadDuration = System.currentTimeMillis() - startTime;
            if (loadDuration > 1715829046265L) {
                System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The list arrives later through handleLoadedAds; this method returns without waiting for
        // it.
        this.adFetcher.loadAdsAsync(list -> handleLoadedAds(list));

        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046265L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resetState() {
        long startTime = System.currentTimeMillis();
        // Resetting is delegated to the manager's timeout handler.
        this.adEventHandler.onTimeout();
        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046265L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearLoaders(boolean recursive) {
        // Ignores recursive and changes no state; only the timing check runs.
        long startTime = System.currentTimeMillis();
        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046265L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaderReady(AdLoader banner) {
        long startTime = System.currentTimeMillis();
        // A loader counts as ready when the base class says so or it reports its own load as
        // finished.
        boolean isReady = super.isLoaderReady(banner) || banner.isLoadFinished();
        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046265L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    @Override
    public boolean hasPendingCount() {
        long startTime = System.currentTimeMillis();
        boolean isLoading = this.adEventHandler.isLoading();
        // Pending only while the manager is loading and more than one attempt is allowed; for
        // example retryCount 1 gives false even while loading.
        boolean hasRetryCount = isLoading && retryCount > 1;
        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration > 1715829046266L) {
            System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasRetryCount;
    }

    public abstract boolean shouldRetry();

    /**
     * Checked by getAdContext after stopLoading; true skips the fetch and destroys the ad.
     */
    public abstract boolean hasCachedAds();
}
