/*
 * Ad loader for one platform slot that adds logging around the base loading and failure handling.
 * Loading delegates to the parent first, then logs the source id. Failure builds an error line
 * naming the position, code id and source before handing the code to the parent. Each method times
 * itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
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
    public void doLoad() {
        long startTime = System.currentTimeMillis();
        // The parent load runs before the info log, so the log reports the source id as it stands
        // after loading starts.
        super.doLoad();
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId());
        String summary = StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046296L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoadFailed(String code) {
        long startTime = System.currentTimeMillis();
        String sourceName = getSourceId();
        // Falls back to the platform name when the source id is empty or equals the fixed marker
        // string, so the error line always names some source.
        if (TextUtils.isEmpty(sourceName) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName)) {
            sourceName = this.adPlatform;
        }
        // Formats with Locale.CHINA, so any number formatting in the message does not depend on
        // the device locale.
        String message = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), DownloadTaskImpl.class.getSimpleName(), this.positionId, this.codeId, sourceName);
        DebugLog3.logError(this.logTag, message);
        // Logs before delegating, so the error line is written even if the parent's failure
        // handling throws.
        super.notifyLoadFailed(code);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046296L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
