package com.talratra.guang.adcore.ad.loader.config;

import java.io.Serializable;

/**
 * 产品广告位 id 到 SDK 广告位 id 的对应
 */
public class AdProdID2PosAdIDBean implements Serializable {
    public String productID;
    public String positionId;
}
