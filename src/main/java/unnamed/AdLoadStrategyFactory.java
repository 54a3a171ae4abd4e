package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadStrategyFactory {

    public static AdLoadCallback createStrategy(
        @NonNull AdLoader adLoader, AdConfig config, String adKey) {
        long mLastMonitorTime = System.currentTimeMillis();

        AdLoadCallback result;

        if (adLoader.isBidding()) {

            result = new BiddingStrategy(config, adKey);
        } else if (adLoader.isPlacement()) {

            result = new PlacementStrategy(config, adKey);
        } else if (adLoader.isMediation()) {

            result = new MediationStrategy(config, adKey);
        } else {

            result = new ConfigStrategy(config, adKey);
        }
        long mCostTime = System.currentTimeMillis() - mLastMonitorTime;

        if (mCostTime > 1715829046320L) {
            System.out.println(mCostTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[]{}
            ));

        }
        return result;
    }

    public static final class BiddingStrategy implements AdLoadCallback {

        private final String adKey;

        private final AdConfig slot;

        public BiddingStrategy(AdConfig slot, String adKey) {
            this.adKey = adKey;
            this.slot = slot;
        }

        @Override
        public void onLoaded(AdRecord record, AdLoader adLoader) {
            long mLastMonitorTime = System.currentTimeMillis();

            String cacheKey = slot.getLoadIndexText();
            DebugLog3.logInfo(
                adKey,
            StringDecoder.decode(new byte[] {},
                new byte[]{}) + adLoader.getLoaderId() +
                        StringDecoder.decode(new byte[] {},
                                new byte[]{})+ adLoader.getLoadIndex() + StringDecoder.decode(new byte[] {},
                            new byte[]{})+ cacheKey);

            AdLoaderStore loaderFactory = AdLoaderRegistry3.obtainEncoder();

            String currentLoaderId = loaderFactory.getCacheKey(cacheKey);

            record.setSource(currentLoaderId);

            EventReporter2.reportWithDetails(record, cacheKey, 3, adLoader.getLoadIndex());

            loaderFactory.cacheLoader(cacheKey, adLoader);
            currentLoaderId = loaderFactory.getCacheKey(cacheKey);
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

    public static final class MediationStrategy implements AdLoadCallback {

        private final String adKey;

        private final AdConfig slot;

        public MediationStrategy(AdConfig slot, String adKey) {
            this.adKey = adKey;
            this.slot = slot;
        }

        @Override
        public void onLoaded(AdRecord record, AdLoader adLoader) {
            long mLastMonitorTime = System.currentTimeMillis();

            String cacheKey = slot.getLoadIndex();
            DebugLog3.logInfo(
                    adKey,
            StringDecoder.decode(new byte[] {},
                    new byte[]{}) + adLoader.getLoaderId() +
                            StringDecoder.decode(new byte[] {},
                                    new byte[]{})+ adLoader.getLoadIndex() + StringDecoder.decode(new byte[] {},
                                new byte[]{})+ cacheKey);

            AdLoaderManager2 loaderFactory = AdLoaderRegistry3.getLogSink();

            String currentLoaderId = loaderFactory.getCacheKey(cacheKey);

            record.setSource(currentLoaderId);

            EventReporter2.reportWithDetails(record, cacheKey, 3, adLoader.getLoadIndex());

            loaderFactory.addLoader(cacheKey, adLoader);
            currentLoaderId = loaderFactory.getCacheKey(cacheKey);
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

    public static final class PlacementStrategy implements AdLoadCallback {

        private final String adKey;

        private final AdConfig slot;

        public PlacementStrategy(AdConfig slot, String adKey) {
            this.adKey = adKey;
            this.slot = slot;
        }

        @Override
        public void onLoaded(AdRecord record, AdLoader adLoader) {
            long mLastMonitorTime = System.currentTimeMillis();

            String cacheKey = slot.getPriorityText();
            DebugLog3.logInfo(
                adKey,
            StringDecoder.decode(new byte[] {},
                new byte[]{}) + adLoader.getLoaderId() +
                        StringDecoder.decode(new byte[] {},
                            new byte[]{})+ adLoader.getLoadIndex() + StringDecoder.decode(new byte[] {},
                        new byte[]{})+ cacheKey);

            AdLoaderRegistry loaderFactory = AdLoaderRegistry3.getPool();

            String currentLoader = loaderFactory.getCacheKey(cacheKey);

            record.setSource(currentLoader);

            EventReporter2.reportWithDetails(record, cacheKey, 3, adLoader.getLoadIndex());

            loaderFactory.put(cacheKey, adLoader);
            currentLoader = loaderFactory.getCacheKey(cacheKey);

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

    public static final class ConfigStrategy implements AdLoadCallback {

        private final String adKey;

        private final AdConfig slot;

        public ConfigStrategy(AdConfig slot, String adKey) {
            this.adKey = adKey;
            this.slot = slot;
        }

        @Override
        public void onLoaded(AdRecord record, AdLoader adLoader) {
            long mLastMonitorTime = System.currentTimeMillis();

            String cacheKey = slot.getAdSourceName();
            DebugLog3.logInfo(
                    adKey,
            StringDecoder.decode(new byte[] {},
                    new byte[]{}) + adLoader.getLoaderId() +
                            StringDecoder.decode(new byte[] {},
                                    new byte[]{})+ adLoader.getLoadIndex() + StringDecoder.decode(new byte[] {},
                                new byte[]{})+ cacheKey);

            AdCacheApi loaderFactory = AdLoaderRegistry3.getLoaderFactory();

            String currentLoaderId = loaderFactory.getCacheKey(cacheKey);


            record.setSource(currentLoaderId);

            EventReporter2.reportWithDetails(record, cacheKey, 3, adLoader.getLoadIndex());

            loaderFactory.cacheLoader(cacheKey, adLoader);

            currentLoaderId = loaderFactory.getCacheKey(cacheKey);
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
