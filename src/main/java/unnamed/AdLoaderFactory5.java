/*
 * Builds an ad loader for a slot by matching the slot's position key against a decoded constant
 * and the config item's ad type. Only that key together with type 1 produces a PlatformAdLoader;
 * every other combination returns null, so callers must handle null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂
 */
public class AdLoaderFactory5 {

    /**
     * 创建对应广告类型的加载器
     */
    public static AdLoader createAdLoader(
            Context context,
            BaseAdSlot slot,
            PositionConfigBean.PositionConfigItem configItem,
            AdEventListener3 listener,
            ViewStateHolder viewHolder,
            String traceId) {
        long time = System.currentTimeMillis();
        AdLoader adLoader = null;
        // A null slot gives an empty key and a null config gives type -1, so neither throws here;
        // they simply fail the match below.
        String positionKey = slot != null ? slot.getPositionKey() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;
        if (positionKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (adType == 1) {
                adLoader = new PlatformAdLoader(context, slot, configItem, listener, viewHolder, traceId);
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1715829046354L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

}
