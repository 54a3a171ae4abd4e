/*
 * Deprecated banner loader that never loads: doLoad stores an error string beginning with -100
 * followed by decoded text, then reports the failure at once. showAd only makes the container
 * visible, and isExpired never reports expiry. attachBannerView hides the container and adds the
 * banner view to fill it.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BaiduBannerLoader extends AdLoader {
    private AdView bannerView;
    private final AtomicBoolean isExposed = new AtomicBoolean(false);

    public BaiduBannerLoader(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem config,
                             AdEventListener3 adEventListener, ViewStateHolder viewStateHolder, String virtualModuleId) {
        super(context, adSlot, config, adEventListener, viewStateHolder, virtualModuleId);
    }

    @Override
    public void doLoad() {
        setError(-100 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyLoadFailed(getError());
    }

    @Override
    public void showAd(Activity activity) {
        viewStateHolder.getContainer().setVisibility(View.VISIBLE);
    }

    private void attachBannerView() {
        viewStateHolder.getContainer().setVisibility(View.GONE);
        // Both -1 values equal ViewGroup.LayoutParams.MATCH_PARENT, so the banner fills the
        // container while it stays hidden until showAd.
        viewStateHolder.getContainer().addView(bannerView, -1, -1);
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }
}
