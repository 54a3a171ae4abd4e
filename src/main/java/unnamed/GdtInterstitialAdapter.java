/*
 * Wraps a UnifiedInterstitialAD full-screen ad as a bidding ad. releaseResources builds the SDK
 * listener, creates the ad for the current activity, applies the mute option and starts loading.
 * SDK callbacks then set the price and extras, mark the load as succeeded, and forward exposure,
 * click, reward and close events to the listener. showAd, the bidding report methods and destroy
 * act on the unifiedAd field and do nothing while it is null, so they depend on releaseResources
 * having run first. getAdInfoJson reads a JSON object out of the SDK ad by walking its internal
 * fields through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class GdtInterstitialAdapter extends BiddingRewardAd {

    public GdtInterstitialAdapter(Context context, BaseAdSlot slot,
                                  PositionConfigBean.PositionConfigItem positionConfigItem,
                                  AdEventListener3 eventListener3,
                                  ViewStateHolder viewStateHolder,
                                  String appId) {
        super(context, slot, positionConfigItem, eventListener3, viewStateHolder, appId);
    }

    /**
     * No precondition is checked here; the activity check happens inside releaseResources instead.
     */
    @Override
    public boolean canLoad() {
        return true;
    }

    /**
     * Starts a load rather than freeing anything: without an activity it fails fast, otherwise it
     * creates a new SDK ad bound to that activity and requests a full-screen ad, whose outcome
     * arrives only through the listener callbacks.
     */
    @Override
    public void releaseResources() {
        // The SDK ad is constructed with an Activity, so a null activity ends the attempt here:
        // state is reset and the error recorded before returning, and no load is started.
        if (getActivity() == null) {
            String errorInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog3.logInfo(logTag, errorInfo);
            resetState(this);
            setError(errorInfo);

            // The toast appears only when the app config is in debug mode, and it combines the
            // position id with the same error text that was logged.
            if (AppBootstrap.getAppConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + " " + errorInfo, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener loadListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The eCPM and its level are read as soon as the ad is received, so the price and
                // extras are set before the loaded notification goes out.
                applyPrice(unifiedAd.getECPM(), unifiedAd.getECPMLevel());
                // 配置竞价广告的扩展信息
                applyMapExtras(unifiedAd.getExtraInfo());

                // loadSucceeded is set before notifyLoaded so anything reacting to the
                // notification already sees a successful load; notifyLoaded is skipped when no
                // listener is attached.
                loadSucceeded = true;
                if (listener != null) {
                    notifyLoaded();
                }

                // The media listener is attached only after a successful receive, so video
                // callbacks are observed only for loaded ads.
                unifiedAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                    }

                    @Override
                    public void onVideoStart() {
                        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The reward is forwarded only from this video-complete callback; no other
                        // callback here calls onAdRewarded.
                        if (listener != null) {
                            listener.onAdRewarded();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        // The error message and code are appended only when adError is non-null;
                        // otherwise the log line ends with an empty string.
                        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (adError != null
                                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            @Override
            public void onNoAD(AdError adError) {
                // Unlike the missing-activity path, a failed fill sends a tracking request, with
                // an empty string, 0 and 3, before logging and resetting state.
                sendTrackingRequest("", 0, 3);
                DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                resetState(GdtInterstitialAdapter.this);

                // The recorded error is the SDK error code followed by its message, joined by the
                // separator returned from StringDecoder.
                setError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure() {
                DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is forwarded as onAdRequested; there is no separate shown event.
                if (listener != null) {
                    listener.onAdRequested();
                }
            }

            @Override
            public void onADClicked() {
                DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Closing reports completion first and then close, both behind one listener check.
                if (listener != null) {
                    listener.onAdCompleted();
                    listener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onVideoCached() {
                DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        Activity requestActivity = getActivity();
        // An empty or null placementId selects the shorter constructor, so a placement id is
        // handed to the SDK only when one is configured.
        if (TextUtils.isEmpty(placementId)) {
            unifiedAd = new UnifiedInterstitialAD(requestActivity, codeId, loadListener);
        } else {
            unifiedAd = new UnifiedInterstitialAD(requestActivity, codeId, loadListener, null, placementId);
        }
        // Video options are applied after construction and before loadFullScreenAD, so they take
        // effect for this request.
        configureVideoOption();
        unifiedAd.loadFullScreenAD();
    }

    /**
     * 配置插屏广告的视频选项
     *
     * 该方法负责根据广告位置的配置，设置插屏广告的视频播放选项，特别是与视频静音模式相关的设置
     * 主要用于控制广告视频是否默认静音播放（模式 0 时保持 SDK 默认设置，模式 1 时静音）
     */
    private void configureVideoOption() {
        // Beyond modes 0 and 1, any other non-zero value, for example 2, makes muted false and so
        // sets autoplay and the detail page to unmuted explicitly.
        if (unifiedAd != null && muteSetting != 0) {

            boolean muted = muteSetting == 1;
            // 根据位置配置，设置广告是否默认静音播放
            // 设置 VideoOption，包括播放前静音和详情页静音设置
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(muted)
                    .setDetailPageMuted(muted)
                    .build();

            unifiedAd.setVideoOption(videoOption);
        }
    }

    /**
     * Reports ready regardless of load state; showAd itself guards against a missing SDK ad.
     */
    public boolean canShow() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Without an SDK ad the call is silently ignored and no listener event fires.
        if (unifiedAd != null) {
            unifiedAd.showFullScreenAD(activity);
        }
    }

    @Override
    public void performLoseReport() {
        if (unifiedAd != null) {
            unifiedAd.sendWinNotification(reportPrice);
        }
    }

    @Override
    public void performReport(String bidWinActAdSourceId, int winPrice) {
        if (unifiedAd != null) {
            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidWinActAdSourceId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);

            unifiedAd.sendLossNotification(winPrice, 1, bidWinActAdSourceId);
        }
    }

    @Override
    public void destroy() {
        // The base class is torn down before the SDK ad is destroyed.
        super.destroy();

        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
    }

    /**
     * Walks the SDK ad's internal object graph. It reads a field declared two superclasses above
     * the ad's runtime class, then three fields each looked up on the runtime class of the
     * previous value. Finally it reads a field declared on the superclass of the last holder and
     * casts that to JSONObject. A null ad or null intermediate value throws a
     * NullPointerException, and every step depends on the SDK's internal layout.
     */
    public JSONObject getAdInfoJson() throws Throwable {
        Class<?> baseAdClass = unifiedAd.getClass().getSuperclass().getSuperclass();

        // 通过反射逐层读取 SDK 内部字段，最终取得广告信息 JSON
        Object innerAd = ReflectionUtils.getFieldValue(unifiedAd, baseAdClass,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object adImpl = ReflectionUtils.getFieldValue(innerAd, innerAd.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object adData = ReflectionUtils.getFieldValue(adImpl, adImpl.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object dataHolder = ReflectionUtils.getFieldValue(adData, adData.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The last lookup uses the superclass of the holder's runtime class as the declaring
        // class, not the holder's own class.
        Class<?> holderSuperclass = dataHolder.getClass().getSuperclass();
        JSONObject adInfo = (JSONObject) ReflectionUtils.getFieldValue(dataHolder, holderSuperclass,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        return adInfo;
    }

    @Override
    public Object getAdObject() throws Throwable {
        // Callers receive the reflected info JSON rather than the SDK ad, so any reflection
        // failure propagates from here.
        return getAdInfoJson();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * Each call to releaseResources that passes the activity check creates a new instance here,
     * and the show, report and destroy methods all use it.
     */
    private UnifiedInterstitialAD unifiedAd;
}
