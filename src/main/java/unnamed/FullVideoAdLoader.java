/*
 * A full-screen video ad loader built on the Baidu mobads FullScreenVideoAd. doLoad creates the
 * SDK ad with an anonymous callback listener, applies request parameters and the app id, then
 * starts the request. Each callback reads the loader's codeId and listener through static
 * accessors and forwards the event. Success is reported when the video finishes downloading, with
 * the eCPM stored first when price bidding is on, while request and download failures store an
 * error and then report a load failure. showAd and onBiddingFail act on the SDK object that doLoad
 * created, and getAdObject reaches into it through two nested reflective field reads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * The fields codeId, context and listener, and helpers such as setEcpm, setError, getError,
 * notifyLoaded and notifyLoadFailed, are not declared here, so they come from BaseAdLoader2; the
 * static accessors below read those inherited fields from a given loader instance.
 */
public class FullVideoAdLoader extends BaseAdLoader2 {

    /**
     * Null until doLoad runs, and replaced by a fresh SDK object on every doLoad call; showAd
     * dereferences it without a check, so doLoad must come first, while onBiddingFail and the show
     * callback test it for null.
     */
    private FullScreenVideoAd fullVideoAd;

    public FullVideoAdLoader(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adLoadListener, ViewStateHolder viewStateHolder, String adUnitId) {
        // Every argument goes to BaseAdLoader2 unchanged; no SDK object is created here, so
        // construction makes no network request.
        super(context, adSlot, positionConfigItem, adLoadListener, viewStateHolder, adUnitId);
    }

    /**
     * 判断广告是否可用
     */
    @Override
    public boolean isReady() {
        // every method carries the same elapsed-time check; its threshold is never reached in practice
        long start = System.currentTimeMillis();
        // Readiness comes entirely from the base class; this override adds no check of its own,
        // for example whether fullVideoAd has been created or its video downloaded.
        boolean available = super.isReady();
        long end = System.currentTimeMillis();
        if (end - start > 1715829045900L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * 加载广告
     */
    @Override
    public void doLoad() {
        long start = System.currentTimeMillis();
        // The listener is an inner class, so each callback reaches the loader through
        // FullVideoAdLoader.this; getFullVideoAd reads the field at call time, so a callback from
        // an older instance sees whichever ad the latest doLoad stored.
        fullVideoAd = new FullScreenVideoAd(context, codeId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                //视频广告展示
                long start = System.currentTimeMillis();
                DebugLog3.logInfo(getAdUnitIdOnClose(FullVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getSkipListenerCheck and getListenerOnShow both return the same listener field,
                // so this null test guards the call on the next line.
                if (getSkipListenerCheck(FullVideoAdLoader.this) != null) {
                    getListenerOnShow(FullVideoAdLoader.this).onAdRequested();
                }
                // Guards against the field being null before the eCPM level is read and the win is
                // reported.
                if (getFullVideoAd(FullVideoAdLoader.this) != null) {
                    DebugLog3.logDebug(getAdUnitIdOnShow(FullVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdCode(FullVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getFullVideoAd(FullVideoAdLoader.this).getECPMLevel());
                    // The SDK is told it won the bid at show time, and it is handed back its own
                    // eCPM level string as the price, so no external price is involved here.
                    getFullVideoAd(FullVideoAdLoader.this).biddingSuccess(getFullVideoAd(FullVideoAdLoader.this).getECPMLevel());
                }
                long end = System.currentTimeMillis();
                if (end - start > 1715829045899L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                //视频广告点击
                long start = System.currentTimeMillis();
                DebugLog3.logInfo(getAdUnitIdOnClick(FullVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getListenerOnClick and getClickListener both read the listener field, so a null
                // listener simply skips the click notification.
                if (getListenerOnClick(FullVideoAdLoader.this) != null) {
                    getClickListener(FullVideoAdLoader.this).onAdClicked();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1715829045899L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float playScale) {
                //视频广告关闭
                long start = System.currentTimeMillis();
                DebugLog3.logInfo(getAdUnitId(FullVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The playScale argument is ignored; the close event is forwarded the same way
                // whether playback finished or not.
                if (getListenerOnClose(FullVideoAdLoader.this) != null) {
                    getCloseListener(FullVideoAdLoader.this).onAdClosed();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1715829045900L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                //视频广告下载失败
                long start = System.currentTimeMillis();
                DebugLog3.logError(getAdUnitIdOnVideoFail(FullVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The error must be stored before notifyVideoFailure runs, because that helper
                // reads it back with getError; swapping the two calls would report a missing or
                // stale message.
                recordVideoFailure(FullVideoAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyVideoFailure(FullVideoAdLoader.this);
                long end = System.currentTimeMillis();
                if (end - start > 1715829045900L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                //视频广告下载成功
                long start = System.currentTimeMillis();
                DebugLog3.logInfo(getAdUnitIdOnDownload(FullVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When price bidding is enabled, the SDK's eCPM level string is parsed to a double
                // and stored through setEcpm. For example, a level string parsed as 12.5 is boxed
                // to a Double by reportPrice and saved before notifyLoaded below, so whatever the
                // load notification triggers already sees the price.
                if (isPriceBidding()) {
                    double ecpm = parsePrice(getFullVideoAd(FullVideoAdLoader.this).getECPMLevel());
                    reportPrice(FullVideoAdLoader.this, ecpm);
                }
                // Load success is signalled here, on video download, not in onAdLoaded; if the
                // listener is null, notifyLoaded is not called and nothing learns that the ad is
                // ready.
                if (getListenerOnDownload(FullVideoAdLoader.this) != null) {
                    notifyLoaded();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1715829045900L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                //视频广告播放完成
                long start = System.currentTimeMillis();
                DebugLog3.logInfo(getAdUnitIdOnComplete(FullVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerOnComplete(FullVideoAdLoader.this) != null) {
                    // A finished playback is forwarded as onAdRewarded, so completion is the only
                    // path in this class that reports a reward.
                    getCompleteListener(FullVideoAdLoader.this).onAdRewarded();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1715829045900L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float skipScale) {
                //视频广告跳过
                long start = System.currentTimeMillis();
                DebugLog3.logInfo(getAdUnitIdOnSkip(FullVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getSkipListenerNull and getListenerOnSkip read the same listener field; the
                // skipScale argument is not passed on.
                if (getSkipListenerNull(FullVideoAdLoader.this) != null) {
                    getListenerOnSkip(FullVideoAdLoader.this).onSkippedVideo();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1715829045900L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                //视频广告请求成功
                long start = System.currentTimeMillis();
                // Only logs; a successful request alone does not mark the ad as loaded, because
                // that waits for onVideoDownloadSuccess.
                DebugLog3.logInfo(getAdUnitIdOnLoad(FullVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if (end - start > 1715829045900L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                //广告请求失败
                long start = System.currentTimeMillis();
                // The SDK's error text is appended to the log message and then stored by
                // recordFailure, so notifyFailure can read the same text back through getError and
                // pass it to notifyLoadFailed.
                DebugLog3.logError(getAdUnitIdOnFail(FullVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                recordFailure(FullVideoAdLoader.this, error);
                notifyFailure(FullVideoAdLoader.this);
                long end = System.currentTimeMillis();
                if (end - start > 1715829045900L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Request parameters from the inherited builder and the app id from the global app config
        // are both set on the SDK object before load() is called.
        fullVideoAd.setRequestParameters(buildRequestParameters().build());
        fullVideoAd.setAppSid(AppBootstrap.getAppConfig().getAppId());
        // load() starts the request; all later results arrive through the listener above rather
        // than as a return value.
        fullVideoAd.load();
        long end = System.currentTimeMillis();
        if (end - start > 1715829045900L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分发竞价失败
     */
    @Override
    public void onBiddingFail(AdLoader loadedLoader) {
        long start = System.currentTimeMillis();
        // The base class handles the lost bid first; the SDK is told only when an ad object
        // exists, so calling this before doLoad only runs the base-class step.
        super.onBiddingFail(loadedLoader);
        if (fullVideoAd != null) {
            String status = getPriceStatus();
            // The report map is built from the winning loader passed in and handed, raw-typed, to
            // the SDK together with the price status string.
            HashMap map = buildReportMap(loadedLoader);
            DebugLog3.logDebug(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            fullVideoAd.biddingFail(status, map);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715829045900L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告源类型
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // A fixed value: every instance reports itself as a full-screen video source.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045900L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * 显示广告
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // The activity argument is unused; the SDK object shows itself using the context it was
        // created with. This throws NullPointerException if doLoad has not run, since fullVideoAd
        // would still be null.
        fullVideoAd.show();
        long end = System.currentTimeMillis();
        if (end - start > 1715829045900L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // accessors used by the anonymous listener
    public static String getAdUnitIdOnVideoFail(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        // Like the other static accessors below, this one returns a single field of the given
        // loader; the many differently named accessors share just two fields, codeId and listener,
        // plus fullVideoAd.
        String value = loader.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045901L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener3 getListenerOnLoad(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        // Returns the inherited listener field; the result may be null, which is why callers test
        // it before invoking events.
        AdEventListener3 value = loader.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045901L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static FullScreenVideoAd getFullVideoAd(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        // May return null before doLoad has created the SDK object.
        FullScreenVideoAd value = loader.fullVideoAd;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045900L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getAdUnitIdOnClick(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        // Returns the loader's inherited codeId, which the callbacks use as the log tag.
        String value = loader.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045900L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener3 getListenerOnSkip(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        // Returns the same listener field as the other listener accessors.
        AdEventListener3 value = loader.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045901L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener3 getClickListener(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdEventListener3 value = loader.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045900L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener3 getListenerOnComplete(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdEventListener3 value = loader.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045901L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getAdUnitIdOnSkip(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045901L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getAdUnitId(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        // Returns codeId; used as the log tag in the close callback.
        String value = loader.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045900L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener3 getSkipListenerCheck(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdEventListener3 value = loader.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045900L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getAdUnitIdOnClose(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045900L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getAdCode(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        // Returns codeId; the show callback puts it into the bid-success debug log next to the
        // position key and eCPM level.
        String value = loader.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045900L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener3 getSkipListenerNull(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdEventListener3 value = loader.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045901L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getAdUnitIdOnDownload(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045901L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener3 getListenerOnDownload(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdEventListener3 value = loader.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045901L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getAdUnitIdOnLoad(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045901L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener3 getListenerOnShow(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdEventListener3 value = loader.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045900L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener3 getListenerOnClick(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdEventListener3 value = loader.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045900L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static void reportPrice(FullVideoAdLoader loader, Double price) {
        long start = System.currentTimeMillis();
        // The Double argument is passed straight to setEcpm; the download callback supplies a
        // primitive double, which is boxed at that call.
        loader.setEcpm(price);
        long end = System.currentTimeMillis();
        if (end - start > 1715829045901L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordVideoFailure(FullVideoAdLoader loader, String message) {
        long start = System.currentTimeMillis();
        // Stores the message through setError so that notifyVideoFailure can read it back; it must
        // run before that helper.
        loader.setError(message);
        long end = System.currentTimeMillis();
        if (end - start > 1715829045901L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordFailure(FullVideoAdLoader loader, String message) {
        long start = System.currentTimeMillis();
        // Same effect as recordVideoFailure but used by the request-failure callback; it stores
        // the SDK's error text for notifyFailure.
        loader.setError(message);
        long end = System.currentTimeMillis();
        if (end - start > 1715829045900L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener3 getCloseListener(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdEventListener3 value = loader.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045900L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getAdUnitIdOnFail(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045900L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener3 getListenerOnClose(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdEventListener3 value = loader.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045900L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static void notifyVideoFailure(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        // Reads the error stored just before by recordVideoFailure and reports it as the load
        // failure.
        loader.notifyLoadFailed(loader.getError());
        long end = System.currentTimeMillis();
        if (end - start > 1715829045901L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyFailure(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        // Reads the error stored by recordFailure and passes it to notifyLoadFailed, so the
        // failure reaches the listener carrying the SDK's own error text.
        loader.notifyLoadFailed(loader.getError());
        long end = System.currentTimeMillis();
        if (end - start > 1715829045901L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdUnitIdOnShow(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045900L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getAdUnitIdOnComplete(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045901L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener3 getCompleteListener(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdEventListener3 value = loader.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045901L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public Object getAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads a named field from the SDK ad object, then a named field from the object found
        // there, and returns that inner value; any failure in either reflective lookup leaves the
        // method through its throws Throwable clause.
        Object info = ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(fullVideoAd).field(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )).get()
                )
                .field(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ))
                .get();
        long end = System.currentTimeMillis();
        if (end - start > 1715829045900L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}
