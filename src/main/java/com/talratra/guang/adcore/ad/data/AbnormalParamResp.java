/*
 * A serializable holder for a list of risk entries. Each entry names a platform together with ad
 * ids, ad position types, an eCPM figure and a bid flag. The accessors store and return the lists
 * as given, so a list is null until it is set.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/**
 * 风险（异常）平台参数：这些平台的广告按条件不再加载
 */
public class AbnormalParamResp implements Serializable {
    private List<AbnormalParam> riskPlatforms;

    public List<AbnormalParam> getRiskPlatforms() {
        return riskPlatforms;
    }

    public void setRiskPlatforms(List<AbnormalParam> riskPlatforms) {
        this.riskPlatforms = riskPlatforms;
    }

    public static class AbnormalParam implements Serializable {
        /**
         * Both lists may be null, so callers must check them before iterating.
         */
        private List<String> adIds;
        private List<Integer> adPosTypes;
        /**
         * ecpm defaults to 0.0 and includeBid to false when the source omits them.
         */
        private double ecpm;
        private String platform;
        private boolean includeBid;

        public List<String> getAdIds() {
            return adIds;
        }

        public void setAdIds(List<String> adIds) {
            this.adIds = adIds;
        }

        public List<Integer> getAdPosTypes() {
            return adPosTypes;
        }

        public void setAdPosTypes(List<Integer> adPosTypes) {
            this.adPosTypes = adPosTypes;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public boolean isIncludeBid() {
            return includeBid;
        }

        public void setIncludeBid(boolean includeBid) {
            this.includeBid = includeBid;
        }
    }
}
