// Stand-in for the GDT (Tencent Youlianghui) ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import adstandin.LocalScreen;

import java.util.Collections;
import java.util.List;

/** One plain image ad: exposed once, when first bound to its container, clicked when a click view is tapped. */
public class NativeUnifiedADData extends LiteAbstractAD {
    private final String posId;
    private NativeADEventListener listener;
    private boolean exposed;

    NativeUnifiedADData(String posId) {
        this.posId = posId;
    }

    public interface AppMiitInfo {
        String getAppName();
        String getVersionName();
        String getAuthorName();
        String getPrivacyAgreement();
        String getPermissionsUrl();
    }

    public String getTitle() { return "Ad " + posId; }
    public String getDesc() { return ""; }
    public String getIconUrl() { return ""; }
    public String getImgUrl() { return ""; }
    public List<String> getImgList() { return Collections.singletonList(""); }
    public boolean isAppAd() { return false; }
    public int getAdPatternType() { return 1; }
    public AppMiitInfo getAppMiitInfo() { return null; }
    public void destroy() { listener = null; }
    public void resume() { }
    public void setNativeAdEventListener(NativeADEventListener l) { listener = l; }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
        if (clickViews != null) {
            for (View v : clickViews) v.setOnClickListener(x -> { if (listener != null) listener.onADClicked(); });
        }
        if (!exposed) {
            exposed = true;
            LocalScreen.post(() -> { if (listener != null) listener.onADExposed(); });
        }
    }

    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener l) {
        LocalScreen.post(() -> { if (l != null) l.onVideoInit(); });
    }
}
