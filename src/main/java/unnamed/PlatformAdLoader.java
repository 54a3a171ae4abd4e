/*
 * Ad loader that never delivers an ad. The constructor passes everything to AdLoader and keeps the
 * slot's position key, the configured ad platform and a non-null slot. doLoad logs the position id
 * and at once reports a load failure naming the id, key and platform. getAdSourceType answers
 * ERROR, getAdSource returns the kept slot, and showAd does nothing beyond the timing check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader {
    public String positionKey;
    public String adPlatform;
    public BaseAdSlot adSlot;

    public PlatformAdLoader(Context context, BaseAdSlot baseAdSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adEventListener3, ViewStateHolder viewStateHolder, String str) {
        super(context, baseAdSlot, positionConfigItem, adEventListener3, viewStateHolder, str);
        // A null slot gives an empty key rather than failing.
        this.positionKey = baseAdSlot != null ? baseAdSlot.getPositionKey() : "";
        // positionConfigItem must be non-null; getAdPlatform is called on it directly.
        this.adPlatform = positionConfigItem.getAdPlatform();
        // Substituting DefaultAdStrategy for a null slot means getAdSource never returns null.
        this.adSlot = baseAdSlot == null ? new DefaultAdStrategy() : baseAdSlot;
    }

    @Override // com.talratra.guang.adcore.ad.loader.AdLoader
    public void doLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
        // positionId comes from AdLoader; every call ends in this failure, so listeners see a
        // failed load for each request.
        notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046296L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.talratra.guang.adcore.ad.loader.AdLoader
    public BaseAdSlot getAdSource() {
        long currentTimeMillis = System.currentTimeMillis();
        BaseAdSlot baseAdSlot = this.adSlot;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046296L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseAdSlot;
    }

    @Override // com.talratra.guang.adcore.ad.loader.AdLoader
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Marks this loader's source as ERROR for code that branches on the source type.
        AdSourceType adSourceType = AdSourceType.ERROR;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046296L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override // com.talratra.guang.adcore.ad.loader.AdLoader
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046296L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
