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

    public AbstractAdChain adManager;

    public AdTimingLoader(AbstractAdChain chain, PositionConfigBean positionConfig, ConnectionInfo connectionInfo, boolean isBackup) {
        super(chain, positionConfig, connectionInfo, isBackup);
        adManager = chain;
    }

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

    public AdPlatformRegistry.PlatformConfig findPlatform(String adPlatform) {
        long startTime = System.currentTimeMillis();
        // 未登记的平台退回到默认平台
        if (!adManager.resultMap.containsKey(adPlatform)) {
            adPlatform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AdPlatformRegistry.PlatformConfig result = adManager.resultMap.get(adPlatform);
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1715829046287L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<AdSlotState> createAdItems() {
        long startTime = System.currentTimeMillis();
        List<AdSlotState> adItems = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfigs = positionConfig.getAdConfig();
        if (adConfigs != null && adConfigs.size() > 0) {
            for (PositionConfigBean.PositionConfigItem positionConfig1 : adConfigs) {
                double ecpmPrice = positionConfig1.getEcpmPrice();
                AdPlatformRegistry.PlatformConfig platform = findPlatform(positionConfig1.getAdPlatform());
                AdSourceTable.SourceInfo item = null;
                if (platform != null && null != (item = AdPlatformRegistry.matchSource(ecpmPrice, platform))) {
                    if (platform.floorPrice > 0 && ecpmPrice < platform.floorPrice) {
                        DebugLog3.logWarn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig1.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.tag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.floorPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }
                    AdSlotState adItem = new AdSlotState();
                    adItem.platform = platform;
                    adItem.positionConfig = positionConfig1;
                    adItem.itemListener = item;
                    adItems.add(adItem);
                    if (DebugLog3.isEnabled()) {
                        DebugLog3.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig1.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig1.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.tag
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
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.tag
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

    @Override
    public void logAds(List<AdSlotState> adItems) {
        long startTime = System.currentTimeMillis();
        super.logAds(adItems);
        AdViewHelper.getStatistics().addCount(AdViewHelper.adUnitId, adItems.size());
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1715829046287L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    @Override
    public void bindAdToItem(AdSlotState adItem, AdLoader adLoader)  {
        long startTime = System.currentTimeMillis();
        super.bindAdToItem(adItem, adLoader);
        adLoader.bindAdSource(adItem.platform, adItem.itemListener);
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1715829046287L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
