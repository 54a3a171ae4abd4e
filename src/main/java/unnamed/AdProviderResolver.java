/*
 * Maps an ad loader's position key to one of five channel listeners and keeps each one in a field,
 * so later calls with the same key reuse it. resolve compares the key against fixed strings in
 * order and, on first use, asks the matching nested provider for an entry. Every provider shares
 * getEntry from AbstractAdProvider, which builds an AdChannelImpl, reads one count from the cached
 * source config through getConfig and hands that count to the channel. The providers differ only
 * in which count their getIntValue picks.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdProviderResolver {
    /**
     * Each of these fields stays null until its branch in resolve first runs, then holds that
     * channel for the resolver's lifetime, so the channel keeps the count that was read at that
     * moment.
     */
    private AdChannelListener primaryProvider;
    private AdChannelListener secondaryProvider;
    private AdChannelListener tertiaryProvider;
    private AdChannelListener quaternaryProvider;
    private AdChannelListener fallbackProvider;

    // Returns the cached channel for the loader's source type, creating it on first use.
    public AdChannelListener resolve(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The key is passed as the argument of equals, so a null key matches no branch and reaches
        // the fallback channel. Branches are tested from top to bottom and the first equal string
        // wins.
        String sourceType = loader.getAdSource().getPositionKey();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
            if (primaryProvider == null) {
                // The loader's own key becomes the stage id of the new channel.
                primaryProvider = new PrimaryProvider().getEntry(sourceType);
            }
            AdChannelListener result = primaryProvider;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046322L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
            if (quaternaryProvider == null) {
                quaternaryProvider = new QuaternaryProvider().getEntry(sourceType);
            }
            AdChannelListener result = quaternaryProvider;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046322L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
            if (secondaryProvider == null) {
                secondaryProvider = new SecondaryProvider().getEntry(sourceType);
            }
            AdChannelListener result = secondaryProvider;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046322L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
            if (tertiaryProvider == null) {
                tertiaryProvider = new TertiaryProvider().getEntry(sourceType);
            }
            AdChannelListener result = tertiaryProvider;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046322L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            if (fallbackProvider == null) {
                // All unmatched keys share this one channel. It is built with a fixed key rather
                // than the loader's key, so its stage id never reflects the caller's source type.
                fallbackProvider = new FallbackProvider().getEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdChannelListener result = fallbackProvider;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046322L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    
    /**
     * Supplies loadCount, or DEFAULT_PRIORITY when no counts are cached. Like every getIntValue
     * here, it ignores the key argument.
     */
    public static final class FallbackProvider extends AbstractAdProvider {
        private FallbackProvider() {
        }

        @Override
        public int getIntValue(String key) {
            long startTime = System.currentTimeMillis();
            int value = getConfig() != null ? getConfig().loadCount : DEFAULT_PRIORITY;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046322L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }
    
    /**
     * Supplies clickCount, or 1 when the cache holds no counts.
     */
    public static final class SecondaryProvider extends AbstractAdProvider {
        private SecondaryProvider() {
        }

        @Override
        public int getIntValue(String key) {
            long startTime = System.currentTimeMillis();
            int value = getConfig() != null ? getConfig().clickCount : DEFAULT_PRIORITY;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046322L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }
    
    /**
     * Supplies requestCount, or 1 when the cache holds no counts.
     */
    public static final class TertiaryProvider extends AbstractAdProvider {
        private TertiaryProvider() {
        }

        @Override
        public int getIntValue(String key) {
            long startTime = System.currentTimeMillis();
            int value = getConfig() != null ? getConfig().requestCount : DEFAULT_PRIORITY;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }
    
    /**
     * Supplies showCount, or 1 when the cache holds no counts.
     */
    public static final class QuaternaryProvider extends AbstractAdProvider {
        private QuaternaryProvider() {
        }

        @Override
        public int getIntValue(String key) {
            long startTime = System.currentTimeMillis();
            int value = getConfig() != null ? getConfig().showCount : DEFAULT_PRIORITY;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046322L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }
    
    /**
     * Supplies fillCount, or 1 when the cache holds no counts.
     */
    public static final class PrimaryProvider extends AbstractAdProvider {
        private PrimaryProvider() {
        }

        @Override
        public int getIntValue(String key) {
            long startTime = System.currentTimeMillis();
            int value = getConfig() != null ? getConfig().fillCount : DEFAULT_PRIORITY;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    
    /**
     * Shared base for the five providers. Its private constructor means only classes nested in
     * AdProviderResolver can extend it, and each subclass supplies only getIntValue.
     */
    public static abstract class AbstractAdProvider implements ConfigSource {
        
        /**
         * Count that each getIntValue returns when getConfig gives null.
         */
        public static final int DEFAULT_PRIORITY = 1;

        private AbstractAdProvider() {
        }

        @Override
        public AdChannelListener getEntry(String stageId) {
            long startTime = System.currentTimeMillis();
            AdChannelListener channel = new AdChannelImpl(stageId);
            int value = getIntValue(stageId);
            channel.onLoadError(value);
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + stageId + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channel;
        }

        /**
         * Returns the counts only when both the cached source info and its counts are present; if
         * either is null it returns null, which the providers turn into DEFAULT_PRIORITY. Nothing
         * is kept here, so each call reads AdPositionCache again.
         */
        public AdConfig3.ThresholdCounts getConfig() {
            long startTime = System.currentTimeMillis();
            AdConfig3 sourceInfo = AdPositionCache.getSourceInfo();
            if (sourceInfo != null && sourceInfo.counts != null) {
                AdConfig3.ThresholdCounts thresholdCounts = sourceInfo.counts;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046321L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return thresholdCounts;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
