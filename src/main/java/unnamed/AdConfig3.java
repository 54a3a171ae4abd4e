/*
 * Holds ad configuration that fastjson fills from JSON. Each public field is bound by its
 * @JSONField name or, where there is none, by its own field name. The nested static classes model
 * the nested objects and lists in that payload. Most types only hold fields. The exception is
 * PositionTypeLimit, whose two getters take JSON text kept in string fields, parse it on the first
 * call and return the stored result on every later call. PositionAdTypeConfig.createDefault builds
 * a preset entry in code rather than from JSON.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdConfig3 {
    public static final int STATUS_DISABLED = 0;
    public static final int STATUS_ENABLED = 1;

    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigList;

    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    public ThresholdCounts counts;

    @JSONField(name = "faPrice")
    public String faPrice;

    @JSONField(name = "filterEventList")
    public List<String> filterEventList;

    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;

    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;

    @JSONField(name = "ip")
    public String ip;

    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    /**
     * The JSON key is isUserMustang while the field drops the is prefix; renaming either side
     * without the other breaks the binding.
     */
    @JSONField(name = "isUserMustang")
    public boolean userMustang;

    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdTypeConfig> positionAdTypeConfigs;

    @JSONField(name = "projectId")
    public String projectId;

    /**
     * Bound from the key adReqFreqConfigDto, not from the field name.
     */
    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfig;

    @JSONField(name = "riskShowEcpm")
    public RiskEcpmConfig riskShowEcpm;

    @JSONField(name = "wiPrice")
    public String wiPrice;

    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    /**
     * Boxed, so a payload without uploadRate leaves null rather than 0; code that unboxes it must
     * check for null first.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPosition;

    public int whiteNameBidExposure;

    public int maxBidCount;

    /**
     * The JSON key presetStrategyTimeout feeds a field named retryCount; the key, not the field
     * name, decides which value lands here.
     */
    @JSONField(name = "presetStrategyTimeout")
    public int retryCount;

    public String configTag;

    /**
     * Pairs an ecpm value with a position type; ecpm is boxed so an absent key stays null, while
     * positionType falls back to 0.
     */
    public static class EcpmConfig {
        @JSONField(name = "ecpm")
        public Double ecpm;

        @JSONField(name = "positionType")
        public int positionType;
    }

    public static class AdReqFreqConfig {

        /**
         * No annotation, so fastjson reads this from the key enabled; a missing key leaves false.
         */
        public boolean enabled;

        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;

        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        /**
         * Boxed like uploadRate, so it is null when the key is absent, unlike the primitive fields
         * beside it, which default to false or 0.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        @JSONField(name = "clientBid")
        public boolean clientBid;

        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;

        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;
        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;
        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;
        /**
         * Elements take the EcpmConfig shape, so each JSON item fills only through its ecpm and
         * positionType keys.
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<AdConfig3.EcpmConfig> highPriceUnShowRecycleFields;
 }

    /**
     * Keeps platformLimit and positionTypeLimit as the raw JSON strings received and turns them
     * into objects only on demand through its getters.
     */
    @Deprecated
    public static class PositionTypeLimit {

        /**
         * Cache for getLimitCounts; it stays null until the first call that finds platformLimit
         * non-null.
         */
        private LimitCounts limitCounts;
        /**
         * Cache for getPositionTypeLimitMap. Once set it is returned as is, so assigning a new
         * positionTypeLimit string afterwards does not change the map handed out.
         */
        private Map<Integer, Integer> parsedLimit;

        @JSONField(name = "platformLimit")
        public String platformLimit;

        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;

        /**
         * Target type of getLimitCounts. Keys missing from platformLimit leave their int at 0,
         * e.g. {"totalLimit":5} gives totalLimit 5 and every other limit 0.
         */
        public static class LimitCounts {

            @JSONField(name = "bdLimit")
            public int bdLimit;

            @JSONField(name = "csjLimit")
            public int csjLimit;

            @JSONField(name = "gdtLimit")
            public int gdtLimit;

            @JSONField(name = "ksLimit")
            public int ksLimit;

            @JSONField(name = "totalLimit")
            public int totalLimit;
        }

        // each method logs its own run time when it exceeds the threshold
        public Map<Integer, Integer> getPositionTypeLimitMap() {
            long start = System.currentTimeMillis();
            String limitJson = positionTypeLimit;
            // A null string returns null and leaves the cache empty, so a later call still parses
            // the string if one has been set by then.
            if (limitJson == null) {
                long end = System.currentTimeMillis();
                if (end - start > 1715829046315L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return null;
            }
            // Through the TypeReference fastjson turns the JSON object keys into Integer, so
            // {"2":3} yields a map from 2 to 3; the raw Map cast only bridges the generic type.
            // Malformed text makes parseObject throw to the caller and leaves the cache unset.
            if (parsedLimit == null)
                parsedLimit = (Map)JSON.parseObject(limitJson, (new TypeReference<Map<Integer, Integer>>() {
                }).getType());
            Map<Integer, Integer> limitMap = parsedLimit;
            long end = System.currentTimeMillis();
            if (end - start > 1715829046315L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return limitMap;
        }

        public boolean isPositionTypeLimitEnabled() {
            long start = System.currentTimeMillis();
            boolean bool = false;
            // Any non-zero status counts as enabled, so 1, 2 and -1 all return true; only 0
            // returns false.
            if (positionTypeLimitStatus != 0)
                bool = true;
            long end = System.currentTimeMillis();
            if (end - start > 1715829046315L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return bool;
        }

        public LimitCounts getLimitCounts() {
            long start = System.currentTimeMillis();
            String limitJson = platformLimit;
            if (limitJson == null) {
                long end = System.currentTimeMillis();
                if (end - start > 1715829046315L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return null;
            }
            // Parsed once; later calls return the same LimitCounts instance even if platformLimit
            // has changed since.
            if (limitCounts == null) {
                limitCounts = JSON.parseObject(limitJson, LimitCounts.class);
            }
            LimitCounts limits = limitCounts;
            long end = System.currentTimeMillis();
            if (end - start > 1715829046315L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return limits;
        }
    }

    /**
     * Per-ad-type settings, the element type of positionAdTypeConfigs.
     */
    public static class PositionAdTypeConfig {

        @JSONField(name = "expireTime")
        public int expireTime;

        @JSONField(name = "id")
        @Deprecated
        public int id;

        @JSONField(name = "overTime")
        public int overTime;

        @JSONField(name = "adType")
        public int adType;

        /** 该类型广告位的缓存命中比例，记到统计记录的 sequence 上 */
        public int ratio;

        /**
         * Builds the preset entry with expireTime 30 and overTime 5000; adType, id and ratio keep
         * the int default 0.
         */
        public static PositionAdTypeConfig createDefault() {
            long start = System.currentTimeMillis();
            PositionAdTypeConfig positionAdTypeConfig = new PositionAdTypeConfig();
            positionAdTypeConfig.expireTime = 30;
            positionAdTypeConfig.overTime = 5000;
            long end = System.currentTimeMillis();
            if (end - start > 1715829046316L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return positionAdTypeConfig;
        }
    }

    /**
     * Shape shared by basePoolConfigList and highPoolConfigList: a pool id together with the ad
     * type and the position ids it covers.
     */
    public static class PoolConfig {

        @JSONField(name = "positionId")
        public List<String> positionId;

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "poolId")
        public String poolId;
    }

    public static final class PlatformLimit {

        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;

        @JSONField(name = "limitedTime")
        public int limitedTime;
    }

    /**
     * Element type of impressionLimits: one position type with its list of PlatformLimit rules.
     */
    public static final class ImpressionLimit {

        @JSONField(name = "adPositionType")
        public String adPositionType;

        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;
    }

    /**
     * Target of the counts field; with no annotations, each count binds from a JSON key equal to
     * its field name.
     */
    public static class ThresholdCounts {
        public int clickCount;
        public int fillCount;
        public int loadCount;
        public int requestCount;
        public int showCount;
    }

    /**
     * Primitive double, so an absent riskEcpm reads as 0.0.
     */
    public static class RiskEcpmConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }
}
