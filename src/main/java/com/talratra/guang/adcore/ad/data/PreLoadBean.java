/*
 * Holds serializable preload settings: the ad load queue size and a list of entries, each pairing
 * adPosId with vAdPosId.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/**
 * 预加载配置：同时加载的队列长度与要预加载的广告位
 */
public class PreLoadBean implements Serializable {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean implements Serializable {
        public String adPosId;
        public String vAdPosId;
    }
}
