/*
 * Subclass of CsjFeedLoader whose constructor passes every argument straight to the parent. It
 * changes showAd only by timing the parent call and printing the elapsed time when it exceeds a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class TimedAdLoader extends CsjFeedLoader {
    public TimedAdLoader(Context context, BaseAdSlot baseAdSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 callBack, ViewStateHolder viewStateChanger, String str) {
        super(context, baseAdSlot, positionConfigItem, callBack, viewStateChanger, str);
    }

    @Override
    public void showAd(Activity activity) {
        long beginTime = System.currentTimeMillis();
        super.showAd(activity);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715829046031L){
            System.out.println(endTime - beginTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
