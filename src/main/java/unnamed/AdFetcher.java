/*
 * Each list method takes and returns lists of AdSlotState, so the steps can be chained:
 * createAdItems, then sortAds with a caller's comparator, then assignPriceRank and loadAds.
 * loadAdsAsync passes its list to a callback instead of returning it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/** Creates, ranks and loads the ads configured for one position. */
public interface AdFetcher {
    void setPositionConfig(PositionConfigBean positionConfig);

    void setLogInfo(String logTag, String logPrefix);

    void loadAdsAsync(ResultCallback9<List<AdSlotState>> callback);

    List<AdSlotState> createAdItems();

    List<AdSlotState> sortAds(List<AdSlotState> adItems, Comparator<AdSlotState> sorter);

    List<AdSlotState> assignPriceRank(List<AdSlotState> results);

    List<AdSlotState> loadAds(List<AdSlotState> items);
}
