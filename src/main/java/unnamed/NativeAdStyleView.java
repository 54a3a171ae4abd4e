/*
 * Specializes the express banner ad by passing every constructor argument unchanged to
 * TtExpressBannerAd and then setting the inherited adHeight to 45.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class NativeAdStyleView extends TtExpressBannerAd {
    public NativeAdStyleView(Context context, BaseAdSlot ttAd, PositionConfigBean.PositionConfigItem positionConfig,
                             AdEventListener3 eventListener, ViewStateHolder viewStateHolder, String adSource) {
        super(context, ttAd, positionConfig, eventListener, viewStateHolder, adSource);
        adHeight = 45;
    }
}
