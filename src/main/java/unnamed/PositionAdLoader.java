/*
 * Builds the ad slots for one position from its config and sorts them by eCPM price, highest
 * first. It then gives each slot a price rank and asks AdChainBuilder for a loader per slot,
 * keeping only the slots that got one. loadAdsAsync runs these steps on a background thread and
 * posts the final list back to the main thread. The steps must run in that order, because ranks
 * come from walking the sorted list and loadAds copies each slot's rank onto its loader. The log
 * tag and prefix stay null until setLogInfo is called.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Creates, ranks and loads the ads configured for one position.
 */
public class PositionAdLoader implements AdFetcher {
    /**
     * Supplies the unit id, context, session config and loader options for the load parameters,
     * and receives every loader created in loadAds.
     */
    public AdLoaderChain dataSource;
    public PositionConfigBean positionConfig;
    public ConnectionInfo ranker;
    /**
     * Copied into LoadParams.bidMode for every load request.
     */
    public boolean cacheEnabled;
    public String logTag;
    public String logPrefix;

    public PositionAdLoader(AdLoaderChain dataSource, PositionConfigBean positionConfig, ConnectionInfo ranker, boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        this.positionConfig = positionConfig;
        this.dataSource = dataSource;
        this.ranker = ranker;
    }

    /**
     * Loads the ads on a background thread and hands the result to the callback on the main thread.
     */
    @Override
    public void loadAdsAsync(@MainThread final ResultCallback9<List<AdSlotState>> callback) {
        // The whole pipeline, logging included, runs off the caller's thread; only the callback is
        // posted back.
        TaskExecutor5.runInBackground(
                () -> {
                    loadAdsInBackground(callback);
                });
    }

    private void loadAdsInBackground(ResultCallback9<List<AdSlotState>> callback) {
        DebugLog3.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        //*1* Create ad items.
        List<AdSlotState> results = createAdItems();
        //*2* Sorted.
        results = sortAds(results, new PriceComparator());
        //*3* Grade assignment.
        results = assignPriceRank(results);
        DebugLog3.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + results.size());
        //*4* Execute request.
        final List<AdSlotState> fResults = loadAds(results);
        // The callback runs on the main thread even when no slot got a loader and the list is
        // empty.
        TaskExecutor5.runOnMainThread(
                () -> {
                    callback.onResult(fResults);
                });
    }

    /**
     * Creates one item per configured ad.
     */
    @Override
    public List<AdSlotState> createAdItems() {
        // A null or empty config list yields an empty list, which passes through sorting, ranking
        // and loading unchanged.
        List<AdSlotState> results = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> configItems = positionConfig.getAdConfig();
        if (configItems != null && configItems.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : configItems) {
                AdSlotState newItem = new AdSlotState();
                newItem.positionConfig = item;
                results.add(newItem);
            }
        }
        return results;
    }

    /**
     * Sorts in place by eCPM price, highest first. The given comparator is not used.
     */
    @Override
    public List<AdSlotState> sortAds(List<AdSlotState> adItems, java.util.Comparator<AdSlotState> sorter) {
        // The list is sorted in place and the same instance is returned, so the caller's list is
        // reordered too.
        Collections.sort(adItems, new PriceComparator());
        return adItems;
    }

    public static final class PriceComparator implements java.util.Comparator<AdSlotState> {
        @Override
        public int compare(AdSlotState lhs, AdSlotState rhs) {
            double leftPrice = lhs.positionConfig.getEcpmPrice();
            double rightPrice = rhs.positionConfig.getEcpmPrice();
            // The same instance compares as 0; any other pair is ordered by price descending, e.g.
            // prices 8.0 and 5.0 give -1, placing 8.0 first.
            if (lhs == rhs) {
                return 0;
            } else {
                return leftPrice > rightPrice ? -1 : 1;
            }
        }
    }

    /**
     * Assigns price ranks; adjacent items with the same price share a rank.
     */
    @Override
    public List<AdSlotState> assignPriceRank(List<AdSlotState> results) {
        // Starting at -999 makes the first item differ from lastPrice, so it gets rank 1 unless
        // its price is exactly -999.
        double lastPrice = -999;
        int rank = 0;
        for (AdSlotState item : results) {
            double price = item.positionConfig.getEcpmPrice();
            // The rank rises only when the price changes from the previous item, e.g. sorted
            // prices 9.0, 9.0, 4.0 get ranks 1, 1, 2, so this depends on sortAds having run first.
            if (lastPrice != price) {
                rank++;
            }
            // The rank is stored in retryCount, which bindAdToItem later copies into the loader's
            // priceRank.
            item.retryCount = rank;
            // The check avoids building the log string when debug logging is off.
            if (DebugLog3.isEnabled()) {
                DebugLog3.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.positionConfig.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + rank);
            }
            lastPrice = price;
        }
        return results;
    }

    /**
     * Built once per loadAds call and shared by the requests of every slot.
     */
    public AdChainBuilder.LoadParams createLoadParams() {
        AdChainBuilder.LoadParams defLoaderParams = new AdChainBuilder.LoadParams();
        defLoaderParams.tag = dataSource.adUnitId;
        defLoaderParams.bidMode = cacheEnabled;
        defLoaderParams.context = dataSource.context;
        defLoaderParams.positionConfig = this.positionConfig;
        defLoaderParams.session = dataSource.config;
        defLoaderParams.listener = dataSource.loaderOptions.getToken();
        defLoaderParams.requestTime = dataSource.loaderOptions.getTimestamp();
        return defLoaderParams;
    }

    /**
     * Tries to create a loader for one configured ad and logs the message when none is created.
     */
    public AdChainBuilder.LoadResult loadOneAd(PositionConfigBean.PositionConfigItem positionConfigItem, AdConfig3.PositionAdTypeConfig typeConfig, AdChainBuilder.LoadParams loadParams, @Nullable AdTraceSink adTrace) {
        AdChainBuilder.LoadResult loadResult = AdChainBuilder.tryLoadItem(loadParams, positionConfigItem, typeConfig, adTrace);
        // A null loader means this slot is dropped from the result; its message is logged only
        // when non-empty.
        if (loadResult.loader == null) {
            if (!TextUtils.isEmpty(loadResult.message)) {
                DebugLog3.logDebug(logTag, logPrefix + loadResult.message);
            }
        }
        return loadResult;
    }

    /**
     * Creates loaders for the items and returns the items that got one.
     */
    @Override
    public List<AdSlotState> loadAds(List<AdSlotState> items) {
        DebugLog3.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdSlotState> results = new ArrayList<>();
        // One type strategy, looked up by the data source's maximum loader count, applies to every
        // slot in this pass.
        AdConfig3.PositionAdTypeConfig typeConfig = AdConfigManager.getInstance().getStrategy(this.dataSource.getMaxLoaders());
        // Tracing is created only when the AppBootstrap feature flag is on; otherwise null is
        // passed to each load.
        AdTraceSink adTrace = AppBootstrap.isFeatureOn() ? new DefaultAdTraceSink() : null;
        boolean interrupted = false;
        LoaderTracker loaderTracker = new LoaderTracker(this.dataSource.getPlacement());
        AdChainBuilder.LoadParams loadParams = createLoadParams();
        for (AdSlotState item : items) {
            AdChainBuilder.LoadResult loadResult = loadOneAd(item.positionConfig, typeConfig, loadParams, adTrace);
            // A blocked result does not stop the loop; it only sets a flag, so a single toast is
            // shown after all slots are tried, however many were blocked.
            if (loadResult.blocked) {
                interrupted = true;
            }
            AdLoader loader = loadResult.loader;
            // Kept slots stay in sorted order; each loader is also tracked and added to the data
            // source.
            if (loader != null) {
                // Binding sets item.adLoader and the loader's priceRank, which the debug log below
                // reads.
                bindAdToItem(item, loader);
                results.add(item);
                loaderTracker.bindLoader(loader);
                this.dataSource.appendLoader(loader);
            }
        }
        if (interrupted) {
            ToastUtils2.showToast(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (DebugLog3.isEnabled() && results.size() > 0) {
            for (AdSlotState item : results) {
                DebugLog3.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.positionConfig.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.adLoader.priceRank + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The returned list cannot be modified, so callers must copy it before changing it.
        results = Collections.unmodifiableList(results);
        logAds(results);
        return results;
    }

    @Override
    public void setLogInfo(String logTag, String logPrefix) {
        // Both values are used in every debug line this class writes.
        this.logPrefix = logPrefix;
        this.logTag = logTag;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public void logAds(List<AdSlotState> adItems) {
        DebugLog3.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Binds the loader to the ad item and hands the item's rank to the loader.
     */
    public void bindAdToItem(AdSlotState adSlotState, AdLoader adLoader) {
        // Slots with equal prices share a retryCount, so their loaders get the same priceRank.
        adLoader.priceRank = adSlotState.retryCount;
        adSlotState.adLoader = adLoader;
    }
}
