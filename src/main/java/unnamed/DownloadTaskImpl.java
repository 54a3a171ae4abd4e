package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class DownloadTaskImpl extends PlatformAdLoader {

    public DownloadTaskImpl(Context context, BaseAdSlot baseAdSlot, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener3 adEventListener, ViewStateHolder viewStateHolder, String platformSlotId) {
        super(context, baseAdSlot, positionConfig, adEventListener, viewStateHolder, platformSlotId);
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        super.onStart();
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSourceId);
        String summary = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046296L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(String code) {
        long startTime = System.currentTimeMillis();
        String sourceName = this.adSourceId;
        if (TextUtils.isEmpty(sourceName) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName)) {
            sourceName = this.adPlatform;
        }
        String message = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), DownloadTaskImpl.class.getSimpleName(), this.positionName, this.slotId, sourceName);
        DebugLog3.logError(this.logTag, message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046296L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
