/*
 * Builds an ad loader for one fixed position key. It logs the request, answers any other slot with
 * null, and otherwise delegates to AdLoaderFactory4, then logs either the class of the loader that
 * came back or a warning when none did. The log tag is rebuilt from the category on every call.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderProvider implements AdLoaderFactory7 {

    @Override
    public AdLoader createAdLoader(Context context, BaseAdSlot slot, PositionConfigBean.PositionConfigItem config, AdEventListener3 listener, ViewStateHolder region, String category) {
        long startTime = System.currentTimeMillis();
        // A null slot or config is replaced by an empty key or -1, so the logging and the key
        // comparison below don't throw; the raw config is still passed to the factory.
        String formName = slot != null ? slot.getPositionKey() : "";
        int adType = config != null ? config.getAdType() : -1;

        String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + category + StringDecoder.decode(new byte[]{}, new byte[]{});

        DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + formName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // The comparison ignores case, and a mismatch returns null, so callers must handle null
        // here just as they would a null from the factory.
        if (!formName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            DebugLog3.logError(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + formName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715829046644L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        AdLoader loader = AdLoaderFactory4.createAdLoader(context, slot, config, listener, region, category);

        if (loader != null){
            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        }else{
            DebugLog3.logWarn(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1715829046644L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }
}
