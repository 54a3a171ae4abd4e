/*
 * Groups the high-price pool settings and the fallback pool settings, each split into a successful
 * list and a failed list. The fallback lists reuse BottomAdPoolConfig's item classes.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/**
 * 高价广告池与兜底广告池的配置：成功与失败的池子分别列出
 */
public class HighEcpmPositionConfigBean implements Serializable {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** 一个高价池：广告位配置加补货节奏（毫秒）与最少缓存数 */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        /**
         * The timing and count fields are plain ints that read 0 when the server omits them.
         */
        public int maxDuration;
        public int minDuration;
        public int minCacheCount;
        public int stepCount;
        /** 高价池的竞价底价（服务端下发），没有时为 null */
        public Double bidLimitEcpm;
        public String errorMsg;

        /** 出错的池子列在 errorPoolConfigs 里，是 ErrorPositionConfigItem */
        public boolean isSuccess() {
            // As in BottomAdPoolConfig, only the runtime class matters: an ErrorPositionConfigItem
            // is a failure whatever its errorMsg.
            return !(this instanceof ErrorPositionConfigItem);
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
