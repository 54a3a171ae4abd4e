/*
 * Picks, from the loader's bidding flags, one of four AdLoadCallback implementations; each one
 * files the loaded AdLoader in a registry under a key taken from the slot config. The factory
 * checks isBidding, then isPriceBidding, then isServerBidding, and falls back to ConfigStrategy,
 * so a loader with more than one flag set gets the first match. All four onLoaded methods run the
 * same steps in order: derive the key, log, resolve the key's current alias into the record,
 * report the event, store the loader, then resolve again and overwrite the record's source. Each
 * method also times itself and prints the cost if it passes a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadStrategyFactory {

    /**
     * config and adKey go unchanged into whichever strategy is built; only the adLoader flags
     * steer the choice.
     */
    public static AdLoadCallback createStrategy(
        @NonNull AdLoader adLoader, AdLoadController2 config, String adKey) {
        long mLastMonitorTime = System.currentTimeMillis();

        AdLoadCallback result;

        // The order of checks decides ties: a loader whose isBidding is true gets BiddingStrategy
        // even if its price or server flags are also set.
        if (adLoader.isBidding()) {

            result = new BiddingStrategy(config, adKey);
        } else if (adLoader.isPriceBidding()) {

            result = new PlacementStrategy(config, adKey);
        } else if (adLoader.isServerBidding()) {

            result = new MediationStrategy(config, adKey);
        } else {

            // Default branch, taken when none of the three bidding flags is set.
            result = new ConfigStrategy(config, adKey);
        }
        // Elapsed wall-clock milliseconds since the method started; the cost is printed only when
        // it exceeds the fixed threshold below.
        long mCostTime = System.currentTimeMillis() - mLastMonitorTime;

        if (mCostTime > 1715829046320L) {
            System.out.println(mCostTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[]{}
            ));

        }
        return result;
    }

    /**
     * Strategy for isBidding loaders; it keys the default AdLoaderStore by the slot's load-index
     * text.
     */
    public static final class BiddingStrategy implements AdLoadCallback {

        private final String adKey;

        private final AdLoadController2 slot;

        public BiddingStrategy(AdLoadController2 slot, String adKey) {
            this.adKey = adKey;
            this.slot = slot;
        }

        @Override
        public void onLoaded(TrackedRecord record, AdLoader adLoader) {
            long mLastMonitorTime = System.currentTimeMillis();

            // Each strategy takes its key from a different slot getter: this one uses
            // getLoadIndexText, the others getLoadIndex, getPriorityText or getAdSourceName.
            String cacheKey = slot.getLoadIndexText();
            DebugLog3.logInfo(
                adKey,
            StringDecoder.decode(new byte[] {},
                new byte[]{}) + adLoader.getLoaderId() +
                        StringDecoder.decode(new byte[] {},
                                new byte[]{})+ adLoader.getIndex() + StringDecoder.decode(new byte[] {},
                            new byte[]{})+ cacheKey);

            AdLoaderStore loaderFactory = AdLoaderRegistry3.defaultStore();

            // Resolving before the loader is cached means the report below carries the source the
            // key mapped to before this load.
            String currentLoaderId = loaderFactory.resolveAlias(cacheKey);

            record.setSource(currentLoaderId);

            // The record, the key, the constant 3 and the loader's index go to the reporter
            // together.
            EventReporter2.reportWithDetails(record, cacheKey, 3, adLoader.getIndex());

            // Caching can change what the key resolves to, so the alias is looked up a second
            // time.
            loaderFactory.cacheLoader(cacheKey, adLoader);
            currentLoaderId = loaderFactory.resolveAlias(cacheKey);
            // The record keeps the post-cache alias, replacing the one it held during reporting.
            record.setSource(currentLoaderId);
            long mCostTime = System.currentTimeMillis() - mLastMonitorTime;

            if (mCostTime > 1715829046319L) {
                System.out.println(mCostTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));

            }
        }
    }

    /**
     * Strategy for server-bidding loaders; it works through the AdLoaderManager2 from the registry
     * and its addLoader, not through a store.
     */
    public static final class MediationStrategy implements AdLoadCallback {

        private final String adKey;

        private final AdLoadController2 slot;

        public MediationStrategy(AdLoadController2 slot, String adKey) {
            this.adKey = adKey;
            this.slot = slot;
        }

        @Override
        public void onLoaded(TrackedRecord record, AdLoader adLoader) {
            long mLastMonitorTime = System.currentTimeMillis();

            String cacheKey = slot.getLoadIndex();
            DebugLog3.logInfo(
                    adKey,
            StringDecoder.decode(new byte[] {},
                    new byte[]{}) + adLoader.getLoaderId() +
                            StringDecoder.decode(new byte[] {},
                                    new byte[]{})+ adLoader.getIndex() + StringDecoder.decode(new byte[] {},
                                new byte[]{})+ cacheKey);

            // Same resolve, report, store, resolve sequence as BiddingStrategy, but on the manager
            // keyed by getLoadIndex.
            AdLoaderManager2 loaderFactory = AdLoaderRegistry3.defaultManager();

            String currentLoaderId = loaderFactory.resolveAlias(cacheKey);

            record.setSource(currentLoaderId);

            EventReporter2.reportWithDetails(record, cacheKey, 3, adLoader.getIndex());

            loaderFactory.addLoader(cacheKey, adLoader);
            currentLoaderId = loaderFactory.resolveAlias(cacheKey);
            record.setSource(currentLoaderId);
            long mCostTime = System.currentTimeMillis() - mLastMonitorTime;

            if (mCostTime > 1715829046319L) {
                System.out.println(mCostTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));

            }
        }
    }

    /**
     * Strategy for price-bidding loaders; it keys by the slot's priority text and stores with
     * AdLoaderRegistry.put.
     */
    public static final class PlacementStrategy implements AdLoadCallback {

        private final String adKey;

        private final AdLoadController2 slot;

        public PlacementStrategy(AdLoadController2 slot, String adKey) {
            this.adKey = adKey;
            this.slot = slot;
        }

        @Override
        public void onLoaded(TrackedRecord record, AdLoader adLoader) {
            long mLastMonitorTime = System.currentTimeMillis();

            String cacheKey = slot.getPriorityText();
            DebugLog3.logInfo(
                adKey,
            StringDecoder.decode(new byte[] {},
                new byte[]{}) + adLoader.getLoaderId() +
                        StringDecoder.decode(new byte[] {},
                            new byte[]{})+ adLoader.getIndex() + StringDecoder.decode(new byte[] {},
                        new byte[]{})+ cacheKey);

            AdLoaderRegistry loaderFactory = AdLoaderRegistry3.defaultRegistry();

            String currentLoader = loaderFactory.resolveAlias(cacheKey);

            record.setSource(currentLoader);

            EventReporter2.reportWithDetails(record, cacheKey, 3, adLoader.getIndex());

            // After put, the key is resolved again so the record ends with the alias that includes
            // this loader.
            loaderFactory.put(cacheKey, adLoader);
            currentLoader = loaderFactory.resolveAlias(cacheKey);

            record.setSource(currentLoader);
            long mCostTime = System.currentTimeMillis() - mLastMonitorTime;

            if (mCostTime > 1715829046320L) {
                System.out.println(mCostTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));

            }
        }
    }

    /**
     * Fallback strategy; it keys by the ad source name and uses the AdLoaderStore from
     * defaultCacheApi, which has the same type as BiddingStrategy's store but comes from a
     * different accessor.
     */
    public static final class ConfigStrategy implements AdLoadCallback {

        private final String adKey;

        private final AdLoadController2 slot;

        public ConfigStrategy(AdLoadController2 slot, String adKey) {
            this.adKey = adKey;
            this.slot = slot;
        }

        @Override
        public void onLoaded(TrackedRecord record, AdLoader adLoader) {
            long mLastMonitorTime = System.currentTimeMillis();

            String cacheKey = slot.getAdSourceName();
            DebugLog3.logInfo(
                    adKey,
            StringDecoder.decode(new byte[] {},
                    new byte[]{}) + adLoader.getLoaderId() +
                            StringDecoder.decode(new byte[] {},
                                    new byte[]{})+ adLoader.getIndex() + StringDecoder.decode(new byte[] {},
                                new byte[]{})+ cacheKey);

            AdLoaderStore loaderFactory = AdLoaderRegistry3.defaultCacheApi();

            String currentLoaderId = loaderFactory.resolveAlias(cacheKey);


            record.setSource(currentLoaderId);

            EventReporter2.reportWithDetails(record, cacheKey, 3, adLoader.getIndex());

            // Caching comes after reporting, so the event still reflects the alias resolved before
            // this loader was added.
            loaderFactory.cacheLoader(cacheKey, adLoader);

            currentLoaderId = loaderFactory.resolveAlias(cacheKey);
            record.setSource(currentLoaderId);

            long mCostTime = System.currentTimeMillis() - mLastMonitorTime;

            if (mCostTime > 1715829046320L) {
                System.out.println(mCostTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));

            }
        }
    }
}
