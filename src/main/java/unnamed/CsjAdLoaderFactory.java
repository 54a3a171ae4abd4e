/*
 * Maps a configuration item's ad type number to a new loader, passing the context, slot, item,
 * listener, view-state holder and position id through unchanged. Each call builds a fresh loader;
 * nothing is cached or shared between calls.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 穿山甲平台的加载器提供者：按配置项的广告类型创建加载器，与其他平台的工厂一样。
 * 类型号：1 开屏，2 插屏，3 Draw 视频，4 全屏视频，5 激励视频，6 信息流，7 模板信息流，
 * 8 模板 Draw，9 Banner，10 自渲染，11 全屏视频插屏，12 全屏视频激励，13 全屏视频（预加载），14 自渲染（旧）。
 */
public class CsjAdLoaderFactory implements AdLoaderFactory7 {

    @Override
    public AdLoader createAdLoader(Context context, BaseAdSlot slot, PositionConfigBean.PositionConfigItem item,
                                   AdEventListener3 listener, ViewStateHolder holder, String positionId) {
        // A null item becomes type -1, which falls to the default branch instead of throwing.
        int adType = item != null ? item.getAdType() : -1;
        // Types 4, 11, 12 and 13 each get their own full-screen loader class, so changing one
        // leaves the others untouched.
        switch (adType) {
            case 1:
                return new CsjSplashAdapter(context, slot, item, listener, holder, positionId);
            case 2:
                return new TtExpressAdLoader(context, slot, item, listener, holder, positionId);
            case 3:
                return new DrawFeedAdWrapper(context, slot, item, listener, holder, positionId);
            case 4:
                return new FullScreenVideoAdapter(context, slot, item, listener, holder, positionId);
            case 5:
                return new RewardVideoAdAdapter(context, slot, item, listener, holder, positionId);
            case 6:
                return new CsjFeedLoader(context, slot, item, listener, holder, positionId);
            case 7:
                return new NativeExpressAd(context, slot, item, listener, holder, positionId);
            case 8:
                return new NativeExpressDrawAdLoader(context, slot, item, listener, holder, positionId);
            case 9:
                return new TtExpressBannerAd(context, slot, item, listener, holder, positionId);
            case 10:
                return new TtNativeAdLoader(context, slot, item, listener, holder, positionId);
            case 11:
                return new FullScreenVideoAdLoader(context, slot, item, listener, holder, positionId);
            case 12:
                return new FullScreenVideoAdLoader2(context, slot, item, listener, holder, positionId);
            case 13:
                return new FullScreenVideoLoader(context, slot, item, listener, holder, positionId);
            case 14:
                return new ToutiaoNativeAdLoader(context, slot, item, listener, holder, positionId);
            // Any other number, including 0 or a negative, yields null, so callers must check the
            // result before using it as a loader.
            default:
                return null;
        }
    }
}
