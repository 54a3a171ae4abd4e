/*
 * Reward video adapter that passes every constructor argument unchanged to RewardVideoAdapter and
 * identifies its ad source as reward video.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoAdLoader extends RewardVideoAdapter {

    public RewardVideoAdLoader(Context context, BaseAdSlot baseAdSlot,
                               PositionConfigBean.PositionConfigItem tClientConfig,
                               AdEventListener3 eventListener, ViewStateHolder holder, String positionKey) {
        super(context, baseAdSlot, tClientConfig, eventListener, holder, positionKey);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if(end - start > 1715829045957L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A constant, so every instance reports the same source whatever tClientConfig it was
        // built with.
        return AdSourceType.REWARD_VIDEO;
    }
}
