/*
 * Loads and caches reward ads for one ad position, keeping the fixed position key and an
 * AdTimingLoader as the fetcher. tryLoadOnce does real work only for slot index 1 before the first
 * load has finished. It then finishes at once when a locally cached document exists or
 * AdStrategyManager is ready. Otherwise it registers a DelayedConsumer with AdStrategyManager and
 * reports that the caller must wait. Completion runs through onLoadComplete, which records in the
 * config whether the position has an ad, gives each configured platform a weight of 0.0 and sets
 * loaded. isLoadBlocked stores a placeholder AdResult while waiting, and onReset later hands that
 * result to the config.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractRewardAdLoader
        extends AbstractAdCacheLoader {

    /**
     * Placeholder result written by isLoadBlocked only when tryLoadOnce asks the caller to wait.
     * onReset passes it to applySlotConfig, so it is null there if no wait ever happened.
     */
    public AdSelector.AdResult adResult;
    public final PositionConfigBean positionConfig;
    /**
     * Java runs field initializers after the superclass constructor returns, so adUnitId holds
     * whatever that constructor set. getLogTag returns this value.
     */
    public final String adTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId;

    public AbstractRewardAdLoader(
            ConnectionInfo connectionInfo,
            PositionConfigBean positionConfig) {

        super(connectionInfo,
                positionConfig);
        // The key is assigned before it is passed to adEventHandler, so the handler receives this
        // key and not the one the superclass left.
        positionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = positionConfig;
        adEventHandler.setPositionKey(positionKey);
        // The fetcher gets this loader, the position config and the current shouldRetry() result,
        // all read once at construction time.
        adFetcher = new AdTimingLoader(this, positionConfig, connectionInfo, shouldRetry());
    }

    /**
     * Whether the position is enabled comes from AdSelector.hasAd over slotIndex, slotName and
     * getMaxLoaders, not from the success flag passed in.
     */
    private void onLoadComplete(Boolean success) {
        long start = System.currentTimeMillis();
        notifyLoadFinished(AdSelector.hasAd(slotIndex, slotName, getMaxLoaders()));
        applyWeights(buildPlatformMap(), this);
        // Setting loaded stops tryLoadOnce from taking the first-slot load path again.
        loaded = true;
        long end = System.currentTimeMillis();
        if(end - start > 1715829046265L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null positionConfig or a null ad config list gives an empty map. Items that share a platform
     * collapse into one key, so three items over two platforms give two entries.
     */
    private Map<String, Double> buildPlatformMap() {
        long start = System.currentTimeMillis();
        Map<String, Double> map = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig
                    .getAdConfig()) {
                // Every platform starts at weight 0.0.
                map.put(item.getAdPlatform(), Double.valueOf("0"));
            }
        }
        long end = System.currentTimeMillis();
        if(end - start > 1715829046264L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * The wrapped callback runs first, so onLoadComplete updates the config and weights before
     * getAdContext is called.
     */
    private void runWithCallback(ResultCallback9 callback,
                                 Boolean success) {
        long start = System.currentTimeMillis();
        callback.onResult(success);
        getAdContext();
        long end = System.currentTimeMillis();
        if(end - start > 1715829046265L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoadFinished(boolean success) {
        long start = System.currentTimeMillis();
        // With no config object the enabled flag is not recorded anywhere.
        if (getConfig() != null) {
            getConfig().setPositionEnabled(adUnitId, success);
        }
        long end = System.currentTimeMillis();
        if(end - start > 1715829046264L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 尝试加载广告
     * 
     * @return 如果需要异步等待，返回true；否则返回false
     */
    public boolean tryLoadOnce() {
        long start = System.currentTimeMillis();
        // A paused loader returns false without loading and leaves loaded unchanged, so a later
        // call can still take the first-slot path.
        if (isPaused()) {
            long end = System.currentTimeMillis();
            if(end - start > 1715829046264L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Any other slot, or a loader that has already loaded, falls through to the synchronous
        // false result.
        if (slotIndex == 1 && !loaded) {
            DebugLog3.logDebug(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 创建回调
            ResultCallback9<Boolean> ResultCallback9 = success -> onLoadComplete(success);

            // 尝试从本地缓存获取
            Document cachedData = AdPositionCache.getAdCache();
            // A wait is needed only when both sources are missing. A present cache gives an
            // immediate true result. No cache with a ready strategy gives an immediate false
            // result.
            boolean needRemoteRequest = cachedData == null && !AdStrategyManager
                    .getInstance().isReady();

            if (needRemoteRequest) {
                // 缓存为空且策略未就绪
                ResultCallback9<Boolean> DelayDelivery = success -> runWithCallback(
                        ResultCallback9, success);
                // Delivery chain while waiting: DelayedConsumer, then finalCallback, then
                // runWithCallback, then onLoadComplete.
                SingleDeliveryCallback<Boolean> finalCallback = new SingleDeliveryCallback<>(DelayDelivery);

                // 创建延迟消费者
                DelayedConsumer<Boolean> delayConsumer = new DelayedConsumer<>(finalCallback, 60, false);

                // On completion the consumer removes itself from AdStrategyManager, so it stops
                // being notified.
                delayConsumer.setOnComplete(() -> {
                    long delayConsumerStart = System.currentTimeMillis();
                    AdStrategyManager.getInstance().removeListener(delayConsumer);
                    long delayConsumerEnd = System.currentTimeMillis();
                    if(delayConsumerEnd - delayConsumerStart > 1715829046265L){
                        System.out.println(delayConsumerEnd - delayConsumerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // The completion hook is set before registration, so it is already in place when
                // the manager first notifies the consumer.
                AdStrategyManager.getInstance().addListener(delayConsumer);
                long end = System.currentTimeMillis();
                if(end - start > 1715829046264L){
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A true result makes isLoadBlocked report the loader as blocked.
                return true; // 异步等待
            } else {
                // 缓存存在或策略已就绪
                ResultCallback9.onResult(cachedData != null);
            }
        }
        long end = System.currentTimeMillis();
        if(end - start > 1715829046264L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false; // 同步完成
    }

    @Override
    public boolean isLoadBlocked() {
        long start = System.currentTimeMillis();
        if (tryLoadOnce()) {
            // Placeholder built from slotName with both numeric values at 0.0.
            adResult = AdSelector.AdResult
                    .create(slotName, 0.0, 0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if(end - start > 1715829046264L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // When no wait is needed, blocking is decided by the superclass.
        boolean ret = super.isLoadBlocked();
        long end = System.currentTimeMillis();
        if(end - start > 1715829046264L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getLogTag() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if(end - start > 1715829046264L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @Override
    public void release() {
        long start = System.currentTimeMillis();
        super.release();
        long end = System.currentTimeMillis();
        if(end - start > 1715829046265L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onReset() {
        long start = System.currentTimeMillis();
        if (getConfig() != null) {
            // adResult may be null here if isLoadBlocked never took its waiting branch.
            getConfig().applySlotConfig(adUnitId, adResult);
        }
        long end = System.currentTimeMillis();
        if(end - start > 1715829046264L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getAdContext() {
        long start = System.currentTimeMillis();
        super.getAdContext();
        long end = System.currentTimeMillis();
        if(end - start > 1715829046264L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 判断是否有缓存的广告
     * 
     * @return true表示没有缓存的广告
     */
    @Override
    public boolean hasCachedAds() {
        long start = System.currentTimeMillis();
        // 检查缓存中是否有可用的广告
        if (resultMap == null || resultMap.size() == 0) {
            long end = System.currentTimeMillis();
            if(end - start > 1715829046264L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        
        boolean hasAds = false;
        // 检查是否有缓存的结果
        for (AdSelector.AdResult result : resultMap.values()) {
            // One non-null result is enough to stop scanning.
            if (result != null) {
                hasAds = true;
                break;
            }
        }
        
        boolean noCachedAds = !hasAds;
        if (noCachedAds) {
            // Warns only for a non-empty map whose values are all null.
            DebugLog3.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if(end - start > 1715829046264L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return noCachedAds;
    }
}
