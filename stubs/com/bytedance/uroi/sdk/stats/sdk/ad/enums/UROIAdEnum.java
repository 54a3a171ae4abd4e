// Stand-in for the UROI ad-revenue analytics SDK's enums (an analytics service, not rebuilt): the ad networks only.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum ADN { bytedance_pangle, gdt, baidu, other }
}
