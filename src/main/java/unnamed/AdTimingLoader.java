/*
 * Extends the position loader so that each overridden step runs the parent step, measures its
 * elapsed milliseconds, and prints the time only when it passes a fixed threshold. Three steps add
 * their own work. createAdItems turns each position config entry into an AdSlotState: findPlatform
 * picks the platform result from the chain's resultMap, findBidAd matches it to the entry's eCPM,
 * and entries under the platform's floor are dropped. logAds stores the item count on the chain's
 * config slot. bindAdToItem hands the stored platform result and measure to the AdLoader.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 计时加载器
 */
public class AdTimingLoader extends PositionAdLoader {

    /**
     * The same chain passed to the parent constructor, kept here to reach resultMap, getConfig()
     * and adUnitId.
     */
    public AbstractAdChain adManager;

    public AdTimingLoader(AbstractAdChain chain, PositionConfigBean positionConfig, ConnectionInfo connectionInfo, boolean isBackup) {
        super(chain, positionConfig, connectionInfo, isBackup);
        adManager = chain;
    }

    /**
     * Passes the parent's sorted list through unchanged; the raw List is assigned to
     * List<AdSlotState> without a check.
     */
    @Override
    public List sortAds(List list, Comparator comparator) {
        long startTime = System.currentTimeMillis();
        List<AdSlotState> ads = super.sortAds(list, comparator);

        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1715829046288L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ads;
    }

    /**
     * Looks up the platform result by name, swapping in one fixed decoded key when the name is not
     * registered. If that key is also missing, createAdItems gets a null result and only logs the
     * entry.
     */
    public AdSelector.AdResult findPlatform(String adPlatform) {
        long startTime = System.currentTimeMillis();
        // 未登记的平台退回到默认平台
        if (!adManager.resultMap.containsKey(adPlatform)) {
            adPlatform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AdSelector.AdResult result = adManager.resultMap.get(adPlatform);
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1715829046287L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns items in the order of the config list. A null or empty config yields an empty list.
     */
    @Override
    public List<AdSlotState> createAdItems() {
        long startTime = System.currentTimeMillis();
        List<AdSlotState> adItems = new ArrayList<>();
        // positionConfig here is the inherited field set through the constructor or
        // setPositionConfig, not the loop variable positionConfig1.
        ArrayList<PositionConfigBean.PositionConfigItem> adConfigs = positionConfig.getAdConfig();
        if (adConfigs != null && adConfigs.size() > 0) {
            for (PositionConfigBean.PositionConfigItem positionConfig1 : adConfigs) {
                double ecpmPrice = positionConfig1.getEcpmPrice();
                AdSelector.AdResult platform = findPlatform(positionConfig1.getAdPlatform());
                Document.Measure item = null;
                // item is assigned inside the condition, so it is non-null only when a platform
                // was found and findBidAd matched the price. The branches below tell a missing
                // platform apart from a missing match; neither adds an item.
                if (platform != null && null != (item = AdSelector.findBidAd(ecpmPrice, platform))) {
                    // A lowerBound of 0 or less means no floor. Example: with lowerBound 5.0, an
                    // entry priced 3.0 is logged and skipped, while one priced 5.0 is kept.
                    // findBidAd has already run by this point.
                    if (platform.lowerBound > 0 && ecpmPrice < platform.lowerBound) {
                        DebugLog3.logWarn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig1.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.sourceTag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.lowerBound
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }
                    // The platform result and the measure are stored on the item so that
                    // bindAdToItem can pass them to the AdLoader later.
                    AdSlotState adItem = new AdSlotState();
                    adItem.loaderCallback = platform;
                    adItem.positionConfig = positionConfig1;
                    adItem.itemListener = item;
                    adItems.add(adItem);
                    // The info and warning lines are only built when debug logging is on, which
                    // avoids the string joins per entry otherwise.
                    if (DebugLog3.isEnabled()) {
                        DebugLog3.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig1.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig1.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.sourceTag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getCount()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSize()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (platform == null) {
                    if (DebugLog3.isEnabled()) {
                        DebugLog3.logWarn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig1.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig1.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig1.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    if (DebugLog3.isEnabled()) {
                        DebugLog3.logWarn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig1.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig1.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.sourceTag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1715829046287L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItems;
    }

    /**
     * Besides the parent's logging, records the size of the given list as the count on the chain's
     * slot for adUnitId, creating the slot if needed.
     */
    @Override
    public void logAds(List<AdSlotState> adItems) {
        long startTime = System.currentTimeMillis();
        super.logAds(adItems);
        adManager.getConfig().getOrCreateSlot(adManager.adUnitId).setCount(adItems.size());
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1715829046287L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the parent's loaded list unchanged; only the timing is added.
     */
    @Override
    public List loadAds(List list) {
        long startTime = System.currentTimeMillis();
        List<AdSlotState> ads = super.loadAds(list);
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1715829046287L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ads;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        super.setPositionConfig(positionConfig);
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1715829046288L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogInfo(String logPrefix, String logTag) {
        long startTime = System.currentTimeMillis();
        super.setLogInfo(logPrefix, logTag);
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1715829046288L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Timing covers only the synchronous part of the parent call, not the callback's later work.
     */
    @Override
    public void loadAdsAsync(@MainThread ResultCallback9 callback) {
        long startTime = System.currentTimeMillis();
        super.loadAdsAsync(callback);
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1715829046288L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the parent's ranked list through unchanged.
     */
    @Override
    public List assignPriceRank(List list) {
        long startTime = System.currentTimeMillis();
        List<AdSlotState> ads = super.assignPriceRank(list);
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1715829046287L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ads;
    }

    /**
     * The parent binding runs first; applyResult then receives the platform result and measure
     * saved in createAdItems for this item.
     */
    @Override
    public void bindAdToItem(AdSlotState adItem, AdLoader adLoader)  {
        long startTime = System.currentTimeMillis();
        super.bindAdToItem(adItem, adLoader);
        adLoader.applyResult(adItem.loaderCallback, adItem.itemListener);
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1715829046287L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
