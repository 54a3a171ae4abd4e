/*
 * Converts protobuf configuration messages into plain config objects: convertPositionConfig turns
 * a per-position response into a PositionConfigBean, and convertResp turns a global response into
 * an AdConfig3. Both hand nested messages and repeated fields to private helpers. Each helper
 * returns null for a null input, and each list helper returns a new list, possibly empty, in input
 * order. Values are copied field by field, and empty strings and some zero numbers are skipped so
 * the target keeps its own defaults. Each method times itself and prints the elapsed time only
 * when it exceeds a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProtoConfigConverter {
    /**
     * Wraps the riskEcpm value in a fresh RiskEcpmConfig; a null message gives null, which
     * convertResp stores as riskShowEcpm unchanged.
     */
    private static AdConfig3.RiskEcpmConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowVo) {
        long startTime = System.currentTimeMillis();if (riskShowVo == null) {    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
}
        AdConfig3.RiskEcpmConfig riskEcpmConfig = new AdConfig3.RiskEcpmConfig();
        riskEcpmConfig.riskEcpm = (riskShowVo.getRiskEcpm());long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return riskEcpmConfig;
    }

    /**
     * Builds one PlatformLimit per element, copying limitedBidding, limitedPlatform and
     * limitedTime. An empty input yields an empty list rather than null. convertImpressionLimits
     * calls it once for each impression limit.
     */
    private static List<AdConfig3.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> platformLimits) {
        long startTime = System.currentTimeMillis();if (platformLimits == null) {    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
}
        List<AdConfig3.PlatformLimit> platformLimitList = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO limit : platformLimits) {
            AdConfig3.PlatformLimit platformLimit = new AdConfig3.PlatformLimit();
            platformLimit.limitedBidding = (limit.getLimitedBidding());
            platformLimit.limitedPlatform = (limit.getLimitedPlatform());
            platformLimit.limitedTime = (limit.getLimitedTime());
            platformLimitList.add(platformLimit);
        }long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return platformLimitList;
    }

    /**
     * Maps each impression limit to an ImpressionLimit whose adPositionType is the String.valueOf
     * form of the message value. Its platform limits come from convertPlatformLimits, so a null
     * nested list leaves platformLimits null and an empty one leaves it empty.
     */
    private static List<AdConfig3.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> impressionLimits) {
        long startTime = System.currentTimeMillis();if (impressionLimits == null) {    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
}
        List<AdConfig3.ImpressionLimit> impressionLimitList = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO limit : impressionLimits) {
            AdConfig3.ImpressionLimit impressionLimit = new AdConfig3.ImpressionLimit();
            impressionLimit.adPositionType = String.valueOf(limit.getAdPositionType());
            List<AdConfig3.PlatformLimit> platformLimitList = convertPlatformLimits(limit.getPlatformLimitsList());
            impressionLimit.platformLimits = (platformLimitList);
            impressionLimitList.add(impressionLimit);
        }long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return impressionLimitList;
    }

    /**
     * Pairs each field's ecpm with its positionType in an EcpmConfig, keeping input order; within
     * this class only convertAdReqFreqConfig calls it, for highPriceUnShowRecycleFields.
     */
    private static List<AdConfig3.EcpmConfig> convertHighPriceUnshowFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> fields) {
        long startTime = System.currentTimeMillis();if (fields == null) {    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
}
        List<AdConfig3.EcpmConfig> ecpmConfigList = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : fields) {
            AdConfig3.EcpmConfig ecpmConfig = new AdConfig3.EcpmConfig();
            ecpmConfig.ecpm = (field.getEcpm());
            ecpmConfig.positionType = (field.getPositionType());
            ecpmConfigList.add(ecpmConfig);
        }long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ecpmConfigList;
    }

    /**
     * Builds a PositionConfigBean from one position response. Rule lists are converted item by
     * item through convertAdRuleConfig and set only when non-empty, so an empty list leaves the
     * bean's own value in place. String fields follow the same rule through TextUtils.isEmpty,
     * which treats null and "" alike. Booleans and most numbers are copied as they are, apart from
     * the cases noted below.
     */
    public static PositionConfigBean convertPositionConfig(AdConfigProto.AdConfigResp resp) {
        // A null response returns null before any bean is created, so callers must handle a null
        // result.
        long startTime = System.currentTimeMillis();if (resp == null) {    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
}
        
        PositionConfigBean config = new PositionConfigBean();
        
        // 基本配置
        if (resp.getConfigsList() != null && resp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> adConfigList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig protoRule : resp.getConfigsList()) {
                adConfigList.add(convertAdRuleConfig(protoRule));
            }
            config.setAdConfig(adConfigList);
        }
        
        // The position type is copied unconditionally, so even a zero value overwrites the bean's
        // default.
        config.setAdPositionType(resp.getAdPositionType());
        
        if (!TextUtils.isEmpty(resp.getAdPositionTypeName())) {
            config.setAdPositionTypeName(resp.getAdPositionTypeName());
        }
        
        if (!TextUtils.isEmpty(resp.getAdPosName())) {
            config.setAdPosName(resp.getAdPosName());
        }
        
        // The crowd id is written twice, here as the audience id and again below as crowdId, both
        // behind the same emptiness check.
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            config.setAudienceId(resp.getCrowdId());
        }
        
        // 竞价配置
        if (resp.getBidConfigsList() != null && resp.getBidConfigsList().size() > 0) {
            // Bid rules use the same per-rule conversion as the basic rules above but go into
            // bidConfigs, kept apart from adConfig.
            ArrayList<PositionConfigBean.PositionConfigItem> bidConfigList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig protoRule : resp.getBidConfigsList()) {
                bidConfigList.add(convertAdRuleConfig(protoRule));
            }
            config.setBidConfigs(bidConfigList);
        }
        
        // 缓存相关配置
        config.setCacheEmptyAutoPush(resp.getCacheAfterShow());
        // The bean and message names differ here: cacheNotEmptyAutoBidding takes priceRatioStatus,
        // and the line above feeds cacheEmptyAutoPush from cacheAfterShow. Keep these pairings
        // when editing.
        config.setCacheNotEmptyAutoBidding(resp.getPriceRatioStatus());
        
        if (!TextUtils.isEmpty(resp.getCpAdPosId())) {
            config.setCpAdPosId(resp.getCpAdPosId());
        }
        
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            config.setCrowdId(resp.getCrowdId());
        }
        
        config.setEnableCache(resp.getSupportCacheStatus());
        config.setEnableCacheHighEcpmAdPool(resp.getHighStatus());
        // The explicit int cast narrows the message value before it reaches the bean.
        config.setIntervalTime((int) resp.getIntervalTime());
        
        // 限制配置
        if (resp.getLimitAdIdList() != null && resp.getLimitAdIdList().size() > 0) {
            // The ad id list is copied into a new ArrayList, so the bean holds its own list rather
            // than the one returned by the message getter. The platform list and the predict map
            // below are copied the same way.
            config.setLimitAdId(new ArrayList<>(resp.getLimitAdIdList()));
        }
        
        if (resp.getLimitPlatformList() != null && resp.getLimitPlatformList().size() > 0) {
            config.setLimitPlatform(new ArrayList<>(resp.getLimitPlatformList()));
        }
        
        if (!TextUtils.isEmpty(resp.getLimitStg())) {
            config.setLimitStg(resp.getLimitStg());
        }
        
        // 模块配置
        if (resp.getModuleId() != 0) {
            // Zero counts as unset. For example, moduleId 0 leaves the bean's moduleId untouched,
            // while 42 is stored as the string "42".
            config.setModuleId(String.valueOf(resp.getModuleId()));
        }
        
        if (!TextUtils.isEmpty(resp.getModuleName())) {
            config.setModuleName(resp.getModuleName());
        }
        
        config.setMuted(resp.getMuted());
        
        // 其他配置
        if (!TextUtils.isEmpty(resp.getStgId())) {
            config.setStgId(resp.getStgId());
        }
        
        if (!TextUtils.isEmpty(resp.getStgName())) {
            config.setStgName(resp.getStgName());
        }
        
        config.setUsePreStg(resp.getUsePreStg());
        
        if (!TextUtils.isEmpty(resp.getVrAdPosId())) {
            config.setVAdPosId(resp.getVrAdPosId());
        }
        
        if (!TextUtils.isEmpty(resp.getVrAdPosName())) {
            config.setVadPosName(resp.getVrAdPosName());
        }
        
        config.setAlgStrategy(resp.getAlgStrategy());
        
        // 特殊字段
        if (resp.getPredictEcpmMapMap() != null && resp.getPredictEcpmMapCount() > 0) {
            // The map is copied only when getPredictEcpmMapCount reports at least one entry;
            // otherwise the bean keeps its default map.
            config.setPredictEcpmMap(new HashMap<>(resp.getPredictEcpmMapMap()));
        }
        
        config.setPredictId(resp.getPredictId());
        
        // 填充目标数至少为 1
        config.setFillAdTargetNum(Math.max(1, resp.getFillAdTargetNum()));
        // bidEcpmLimit comes from bidShowTargetEcpm, autoStrategyType from strategyAudienceType
        // and bidStrategyType from realTimeBidType. These trailing fields are copied without any
        // emptiness or zero check.
        config.setBidEcpmLimit(resp.getBidShowTargetEcpm());
        config.setAutoStrategyType(resp.getStrategyAudienceType());
        config.setAutoStrategyId(resp.getAutoStrategyId());
        config.setIp(resp.getIp());
        config.setBidStrategyType(resp.getRealTimeBidType());long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return config;
    }

    /**
     * Maps the per-platform parallel counts onto ThresholdCounts fields: csj to fillCount, gdt to
     * showCount, baidu to requestCount, ks to clickCount and the elsePlatform value to loadCount.
     * Readers of AdConfig3.counts must use this mapping, not the field names.
     */
    private static AdConfig3.ThresholdCounts convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel parallel) {
        long startTime = System.currentTimeMillis();if (parallel == null) {    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
}
        AdConfig3.ThresholdCounts counts = new AdConfig3.ThresholdCounts();
        counts.fillCount = (parallel.getCsjParallelNum());
        counts.showCount = (parallel.getGdtParallelNum());
        counts.requestCount = (parallel.getBaiduParallelNum());
        counts.clickCount = (parallel.getKsParallelNum());
        counts.loadCount = (parallel.getElsePlatformParallelNum());long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return counts;
    }

    /**
     * Builds the global AdConfig3 from a protobuf response. Scalar and list fields are assigned
     * directly, and nested messages and repeated message fields go through the private helpers.
     * wiPrice and faPrice are stored as strings produced by String.valueOf. A helper that receives
     * null leaves its target field null.
     */
    public static AdConfig3 convertResp(GlobalConfigBeanPb.Resp pbResp) {
        // A null response returns null at once, and no logging task is scheduled.
        long startTime = System.currentTimeMillis();if (pbResp == null) {    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
}
        AdConfig3 resp = new AdConfig3();

        resp.appSourceConfig = (pbResp.getAppSourceConfig());
        resp.userMustang = (pbResp.getUserMustang());
        resp.projectId = (pbResp.getProjectId());
        resp.wiPrice = (String.valueOf(pbResp.getWiPrice()));
        resp.faPrice = (String.valueOf(pbResp.getFaPrice()));
        resp.uploadRate = (pbResp.getUploadRate());
        // These three lists are assigned straight from the message getters; unlike
        // convertPositionConfig, this method does not wrap them in a new ArrayList.
        resp.uploadMissPosition = (pbResp.getUploadMissPositionList());
        resp.closePositionList = (pbResp.getClosePositionListList());
        resp.filterEventList = (pbResp.getFilterEventListList());
        resp.bidCacheTime = (pbResp.getBidCacheTime());

        List<AdConfig3.PositionAdTypeConfig> positionAdTypeConfigList = convertPositionAdTypes(pbResp.getPositionAdTypeConfigsList());
        resp.positionAdTypeConfigs = (positionAdTypeConfigList);

        List<AdConfig3.ImpressionLimit> impressionLimitList = convertImpressionLimits(pbResp.getImpressionLimitsList());
        resp.impressionLimits = (impressionLimitList);

        AdConfig3.AdReqFreqConfig reqFreqConfig = convertAdReqFreqConfig(pbResp.getAdReqFreqConfigDto());
        resp.adReqFreqConfig = (reqFreqConfig);

        // Base and high pools share convertPoolConfigs and differ only in the source list and the
        // target field.
        List<AdConfig3.PoolConfig> basePoolConfigList = convertPoolConfigs(pbResp.getBasePoolConfigListList());
        resp.basePoolConfigList = (basePoolConfigList);

        List<AdConfig3.PoolConfig> highPoolConfigList = convertPoolConfigs(pbResp.getHighPoolConfigListList());
        resp.highPoolConfigList = (highPoolConfigList);

        resp.ip = (pbResp.getIp());
        resp.ksMediaId = (pbResp.getKsMediaId());

        AdConfig3.RiskEcpmConfig riskEcpmConfig = convertRiskShow(pbResp.getRiskShowEcpm());
        resp.riskShowEcpm = (riskEcpmConfig);

        resp.maxBidCount = (pbResp.getWaterfallDropNum());

        AdConfig3.ThresholdCounts waterfallParallel = convertWaterfallParallel(pbResp.getWaterfallParallelNum());
        resp.counts = (waterfallParallel);

        resp.bidCacheLimit = (pbResp.getBidCacheLimit());

        // retryCount is filled from presetStrategyTimeout.
        resp.retryCount = (pbResp.getPresetStrategyTimeout());

        resp.maxBidCount = (pbResp.getWaterfallDropNum());

        AdConfig3.ThresholdCounts thresholdCounts = convertWaterfallParallel(pbResp.getWaterfallParallelNum());
        resp.counts = (thresholdCounts);

        // When AppBootstrap.isFeatureOn() is true, the whole AdConfig3 is serialized with fastjson
        // and logged through a task handed to TaskExecutor3.executeTask. The lambda captures resp
        // itself, so the JSON shows the object's state when the task runs, which may be after this
        // method returns.
        if (AppBootstrap.isFeatureOn()) {
            TaskExecutor3.executeTask(() -> {
                long taskStartTime = System.currentTimeMillis();DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) +JSON.toJSONString(resp));long taskElapsed = System.currentTimeMillis() - taskStartTime;
    if (taskElapsed > 1715829046131L) {
        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
});
        }long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return resp;
    }

    /**
     * Starts each entry from AdConfig3.PositionAdTypeConfig.createDefault() and overrides only the
     * values the message supplies, so defaults survive for missing or non-positive times.
     */
    private static List<AdConfig3.PositionAdTypeConfig> convertPositionAdTypes(List<GlobalConfigBeanPb.PositionAdTypeConfig> configs) {
        long startTime = System.currentTimeMillis();if (configs == null) {    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
}
        List<AdConfig3.PositionAdTypeConfig> configList = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig config : configs) {
            AdConfig3.PositionAdTypeConfig liteConfig = AdConfig3.PositionAdTypeConfig.createDefault();
            try {
                // adType arrives as a string and must parse as a decimal int: "5" gives 5, while
                // "" or "5a" throws NumberFormatException.
                liteConfig.adType = (Integer.parseInt(config.getAdType()));
            } catch (NumberFormatException e) {
                // A parse failure is rethrown as an unchecked RuntimeException that wraps the
                // cause. One bad entry therefore aborts the whole convertResp call instead of
                // being skipped.
                RuntimeException runtimeException = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw runtimeException;
            }

            // Only positive values override the default: an expireTime of 0 or -1 keeps the
            // createDefault value, while 300 replaces it. overTime below follows the same rule.
            if (config.getExpireTime() > 0) {
                liteConfig.expireTime = (config.getExpireTime());
            }

            if (config.getOverTime() > 0) {
                liteConfig.overTime = (config.getOverTime());
            }

            configList.add(liteConfig);
        }long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return configList;
    }

    /**
     * Turns one rule into a PositionConfigItem; the basic and bid rule lists both use it. Names
     * differ between the two sides: outSort feeds priorityS, inSort feeds weightL and ecpm feeds
     * thirdEcpm.
     */
    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig protoRule) {
        long startTime = System.currentTimeMillis();if (protoRule == null) {    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
}
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        
        // Empty ids and names are skipped so the item keeps its defaults.
        if (!TextUtils.isEmpty(protoRule.getAdId())) {
            item.setAdId(protoRule.getAdId());
        }
        
        if (!TextUtils.isEmpty(protoRule.getAdName())) {
            item.setAdName(protoRule.getAdName());
        }
        
        if (!TextUtils.isEmpty(protoRule.getAdPlatform())) {
            item.setAdPlatform(protoRule.getAdPlatform());
        }
        
        // An adStyle of 0 is treated as unset and leaves the item's default style.
        if (protoRule.getAdStyle() != 0) {
            item.setAdStyle(protoRule.getAdStyle());
        }
        
        item.setAdType(protoRule.getAdType());
        
        if (!TextUtils.isEmpty(protoRule.getAdTypeName())) {
            item.setAdTypeName(protoRule.getAdTypeName());
        }
        
        // From here on, values are copied unconditionally, including zero and false.
        item.setOpenShare(protoRule.getOpenShare());
        item.setPriorityS(protoRule.getOutSort());
        item.setProperty(protoRule.getProperty());
        item.setRevealEcpm(protoRule.getRevealEcpm());
        item.setShakeStatus(protoRule.getShakeStatus());
        item.setThirdEcpm(protoRule.getEcpm());
        item.setUseIcon(protoRule.getUseIcon());
        item.setWeightL(protoRule.getInSort());long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return item;
    }

    /**
     * Copies the request-frequency settings into a new AdReqFreqConfig. fillAudience is always
     * copied into a new ArrayList, even when empty. unusedSharePoolPositionList is set only when
     * it has entries and otherwise keeps its default.
     */
    private static AdConfig3.AdReqFreqConfig convertAdReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto configDto) {
        long startTime = System.currentTimeMillis();if (configDto == null) {    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
}
        AdConfig3.AdReqFreqConfig liteConfig = new AdConfig3.AdReqFreqConfig();
        liteConfig.fillSkipRate = (configDto.getFillSkipRate());

        liteConfig.fillAudience = new ArrayList<>(configDto.getFillAudienceList());

        liteConfig.freqTime = (configDto.getFreqTime());

        liteConfig.freqAdIdCeil = (configDto.getFreqAdIdCeil());

        liteConfig.shareEcpm = (configDto.getShareEcpm());
        liteConfig.shareStatus = (configDto.getShareStatus());
        liteConfig.mergeStatus = (configDto.getMergeStatus());
        liteConfig.firstUnshowRecycleStatus = (configDto.getFirstUnshowRecycleStatus());

        List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> fields = configDto.getHighPriceUnShowRecycleFieldsList();
        // A null list from the message gives null highPriceUnShowRecycleFields; an empty one gives
        // an empty list.
        List<AdConfig3.EcpmConfig> liteFields = convertHighPriceUnshowFields(fields);
        liteConfig.highPriceUnShowRecycleFields = (liteFields);

        liteConfig.highPriceCacheTime = (configDto.getHighPriceCacheTime());
        liteConfig.highPriceBackendNotify = (configDto.getHighPriceBackendNotify());
        liteConfig.highPriceUnshowRecycleStatus = (configDto.getHighPriceUnshowRecycleStatus());
        liteConfig.bidCacheStatus = (configDto.getBidCacheStatus());

        if (configDto.getUnusedSharePoolPositionListCount() > 0) {
            liteConfig.unusedSharePoolPositionList = new ArrayList<>(configDto.getUnusedSharePoolPositionListList());
        }

        liteConfig.clientBid = (configDto.getClientBid());long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return liteConfig;
    }

    /**
     * Creates one PoolConfig per entry, in order, carrying adType, poolId and the position id
     * list. convertResp uses it for both the base and the high pool lists.
     */
    private static List<AdConfig3.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> configs) {
        long startTime = System.currentTimeMillis();if (configs == null) {    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
}
        List<AdConfig3.PoolConfig> liteConfigs = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig config : configs) {
            AdConfig3.PoolConfig liteConfig = new AdConfig3.PoolConfig();
            liteConfig.adType = (config.getAdType());
            liteConfig.poolId = (config.getPoolId());
            liteConfig.positionId = (config.getPositionIdList());
            liteConfigs.add(liteConfig);
        }long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715829046131L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return liteConfigs;
    }
}
