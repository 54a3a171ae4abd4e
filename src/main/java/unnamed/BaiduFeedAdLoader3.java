package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告加载器
 */
public class BaiduFeedAdLoader3 extends BaseAdLoader2 {

    private final BaiduNativeManager baiduNativeManager;

    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader3(Context context, BaseAdSlot baseAdSlot, PositionConfigBean.PositionConfigItem configItem, AdEventListener3 adEventListener, ViewStateHolder viewStateHolder, String baiduFeedAdLoader3) {
        super(context, baseAdSlot, configItem, adEventListener, viewStateHolder, baiduFeedAdLoader3);
        baiduNativeManager = new BaiduNativeManager(context, adUnitId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public Object getAdObject() throws Throwable {
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void loadFeedAd() {
        RequestParameters requestParameters = buildRequestParameters().build();
        baiduNativeManager.setAppSid(AppBootstrap.getAppConfig().getServerTime());
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int code, String message) {
                final String mergeMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog3.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + mergeMessage);
                setLoadFailMessage(mergeMessage);
                notifyLoadFinished();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                DebugLog3.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list == null || list.size() == 0) {
                    setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFinished();
                } else {
                    nativeResponse = list.get(0);
                    if (BaiduFeedAdLoader3.this.isLoaded()) {
                        double parsePrice = parsePrice(nativeResponse.getECPMLevel());
                        setEcpmPrice(parsePrice);
                    }
                    pendingCallback = new BaiduNativeAd(context, nativeResponse, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                final String mergeMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog3.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + mergeMessage);
                setLoadFailMessage(mergeMessage);
                notifyLoadFinished();
            }

            @Override
            public void onLpClosed() {
                DebugLog3.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                DebugLog3.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                DebugLog3.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void onActivityResume(Activity activity) {
        if (pendingCallback != null) {
            if (pendingCallback instanceof BaiduNativeAd) {
                ((BaiduNativeAd) pendingCallback).setContext(activity);
            }

            pendingCallback.setAdListener(new AdEventDispatcher(adListener, null) {
                @Override
                public void onAdRequested() {
                    super.onAdRequested();
                    if (BaiduFeedAdLoader3.this.isLoaded() && nativeResponse != null) {
                        DebugLog3.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader3.this.getSlot().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        adState = 2;
        afterShow();
    }

    @Override
    public void reportBiddingFailure(AdLoader adLoader) {
        super.reportBiddingFailure(adLoader);
        if (nativeResponse != null) {
            final String ecpm = getPriceStatus();
            final HashMap map = buildReportMap(adLoader);
            DebugLog3.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlot().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(ecpm, map);
        }
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }
}
