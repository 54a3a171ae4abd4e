/*
 * Checks the slot's position key against one decoded key and, only on a match, delegates loader
 * creation to AdLoaderFactory3's static createAdLoader. A null slot or item config does not throw:
 * the code falls back to an empty key and to type -1, and it uses those values only in log text.
 * Each path measures elapsed milliseconds and prints the cost only when it exceeds a fixed
 * constant. A mismatch returns null without delegating.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory9 implements AdLoaderFactory7 {

    @Override
    public AdLoader createAdLoader(Context context, BaseAdSlot baseAdSlot, PositionConfigBean.PositionConfigItem itemConfig, AdEventListener3 listener, ViewStateHolder config, String positionConfigBeanId) {
        long start = System.currentTimeMillis();
        // A null slot gives an empty key, which the check below then compares case-insensitively,
        // so a null slot follows the mismatch path and returns null.
        String positionKey = baseAdSlot != null ? baseAdSlot.getPositionKey() : "";
        int adType = itemConfig != null ? itemConfig.getAdType() : -1;

        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigBeanId + StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLog3.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // 广告位不匹配则直接返回null
        if (!positionKey.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            DebugLog3.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long cost = System.currentTimeMillis() - start;
            if (cost > 1715829045950L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 委托给静态工厂创建广告加载器
        AdLoader loader = AdLoaderFactory3.createAdLoader(context, baseAdSlot, itemConfig, listener, config, positionConfigBeanId);
        // A null from the delegate is logged as a warning with the ad type and still returned, so
        // callers must handle null here as well as on a key mismatch.
        if (loader != null) {
            DebugLog3.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            DebugLog3.logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829045950L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
