/*
 * Ad loader for the interaction source type that reuses the base loader's constructor and display
 * logic. It reports INTERACTION as its source type and routes showAd to the inherited
 * showInternal. Both overridden methods measure their own elapsed milliseconds. Each prints that
 * time with a decoded suffix only when it is above a fixed limit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAdLoader extends BaseAdLoader3 {
    public InteractionAdLoader(Context context, BaseAdSlot baseAdSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 commonAdEventListener, ViewStateHolder
            adViewWrapperFactory, String activityDestroyKey) {
        super(context, baseAdSlot, positionConfigItem, commonAdEventListener, adViewWrapperFactory, activityDestroyKey);
    }

    @Override
    public AdSourceType getSourceType() {
        final long startTime = System.currentTimeMillis();
        
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        final long duration= System.currentTimeMillis() - startTime;
        if (duration >1715829046648L){

            System.out.println(duration+ StringDecoder.decode(new byte[]{},new byte[]{}));

        }

        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        final long startTime = System.currentTimeMillis();
        // Display work is done by the base class. The timing around it does not change what is
        // shown.
        showInternal(activity);
        final long duration= System.currentTimeMillis() - startTime;
        if (duration >1715829046648L){

            System.out.println(duration+ StringDecoder.decode(new byte[]{},new byte[]{}));

        }

    }
}
