/*
 * Wraps a Kuaishou SDK full-screen video ad for the bidding base class. Loading starts when
 * releaseResources hands loadFullScreenAd to runWhenSdkReady. The load callback keeps the first
 * non-null ad in fullScreenAd and reports success or failure through the inherited notify methods.
 * showAd attaches an interaction listener that forwards playback events to the inherited listener
 * and then displays the ad. Both showAd and getAdObject depend on a load having stored
 * fullScreenAd first.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KuaishouFullScreenAd extends KsBiddingAd {

    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KuaishouFullScreenAd(Context context, BaseAdSlot baseAdSlot, PositionConfigBean.PositionConfigItem adConfig,
                                AdEventListener3 listener, ViewStateHolder viewHolder, String adId) {
        super(context, baseAdSlot, adConfig, listener, viewHolder, adId);
    }

    @Override
    public void releaseResources() {
        // Loading does not run here directly; runWhenSdkReady is given loadFullScreenAd to run.
        runWhenSdkReady(this::loadFullScreenAd);
    }

    @Override
    public boolean canLoad() {
        // No condition is checked, so loading is never blocked at this point.
        return true;
    }

    public boolean isAdCacheValid() {
        return true;
    }

    @Override
    public Object getAdObject() throws Throwable {
        // reads the SDK's internal ad info through reflection
        Field adInfoField = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfoField.setAccessible(true);
        // The field value is cast to AdInfo, so a value of any other type throws
        // ClassCastException.
        return (AdInfo) adInfoField.get(fullScreenAd);
    }

    private void loadFullScreenAd() {
        // The request is built from the scene configuration that createSceneBuilder returns.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(),
                new KsLoadManager.FullScreenVideoAdListener() {

            @Override
            public void onError(int errorCode, String errorMsg) {
                DebugLog3.logError(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                notifyLoadFailed(getError());
                setError(errorCode +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> ads) {
                DebugLog3.logError(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Only the first ad is used. A null list, an empty list or a null first element
                // all take the failure branch.
                if (ads != null && ads.size() > 0 && ads.get(0) != null) {
                    fullScreenAd = ads.get(0);
                    handleExtraInfo(fullScreenAd.getMediaExtraInfo());

                    // With no listener, the ad is still stored and its extra info handled, but no
                    // loaded notification is sent.
                    if (listener != null) {
                        notifyLoaded();
                    }
                } else {
                    notifyLoadFailed(getError());
                    setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> ads) {
                // 结果回调，不处理
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // In any of these cases the method returns without showing anything or firing a callback.
        if (fullScreenAd == null || !fullScreenAd.isAdEnable() || activity == null) {
            return;
        }

        // Playback is requested in portrait orientation.
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();

        // The listener is attached before showFullScreenVideoAd so that events from this playback
        // reach it.
        fullScreenAd.setFullScreenVideoAdInteractionListener(
                new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onVideoPlayStart() {
                DebugLog3.logInfo(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // The start of playback is reported to the listener as onAdRequested.
                    listener.onAdRequested();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                DebugLog3.logInfo(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // Playing the video to its end is reported as onAdRewarded.
                    listener.onAdRewarded();
                }
            }

            @Override
            public void onVideoPlayError(int what, int extra) {
                // Playback errors are only logged and are not forwarded to the listener.
                DebugLog3.logInfo(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + what +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
            }

            @Override
            public void onSkippedVideo() {
                DebugLog3.logInfo(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onAdClicked() {
                DebugLog3.logInfo(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                DebugLog3.logInfo(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // On dismissal the listener receives onAdCompleted and then onAdClosed, in
                    // that order.
                    listener.onAdCompleted();
                    listener.onAdClosed();
                }
            }
        });

        fullScreenAd.showFullScreenVideoAd(activity, playConfig);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Marks this ad as the full-video source type.
        return AdSourceType.FULL_VIDEO;
    }
}
