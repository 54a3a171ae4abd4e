/*
 * Builds an ad loader for one slot and acts as a gate in front of AdLoaderFactory10. It logs the
 * request, refuses any slot whose position key doesn't match one fixed key, and otherwise hands
 * creation to the delegate, then logs which loader class came back or that none did.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory6 implements AdLoaderFactory7 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createAdLoader(Context context, BaseAdSlot slot, PositionConfigBean.PositionConfigItem config, AdEventListener3 listener, ViewStateHolder holder, String positionId) {
        long startTime = System.currentTimeMillis();
        // A null slot gives an empty key and a null config gives ad type -1, so the log lines and
        // the key check below never dereference null.
        String actualPositionId = slot != null ? slot.getPositionKey() : "";
        int adType = config != null ? config.getAdType() : -1;
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + actualPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // On any mismatch it returns null without calling the delegate, so callers must handle a
        // null loader.
        if (!actualPositionId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            DebugLog3.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + actualPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader loader = AdLoaderFactory10.createLoader(context, slot, config, listener, holder, positionId);
        // A null from the delegate is logged as a warning with the ad type, but it is still
        // returned unchanged.
        if (loader != null) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            DebugLog3.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
