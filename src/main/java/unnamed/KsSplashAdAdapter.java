/*
 * Loads and shows a Kuaishou SDK splash ad for one ad position and forwards the SDK's callbacks to
 * the shared AdEventListener3 held by the KsBiddingAd base. releaseResources starts a load through
 * runWhenSdkReady, and requestSplashAd's SDK listener either stores the returned KsSplashScreenAd
 * and calls notifyLoaded, or records an error and calls notifyLoadFailed. showAd needs that stored
 * ad and a container from viewStateHolder; it attaches the SDK view, whose interaction callbacks
 * become click, request and close events on the listener. getAdObject also depends on a finished
 * load, because it reads the stored ad's internal AdTemplate by reflection. The many static
 * helpers each read or write one adapter field (positionId, listener, splashAd, the error) so the
 * anonymous SDK listeners can reach it.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * 快手广告 SDK 开屏广告
 */
public class KsSplashAdAdapter extends KsBiddingAd {

    /**
     * Loaded SDK ad. It stays null until onSplashScreenAdLoad delivers a non-null instance. showAd
     * checks it for null, but getAdObject dereferences it directly, so calling getAdObject before
     * a successful load throws a NullPointerException.
     */
    private KsSplashScreenAd splashAd;

    /**
     * Keeps no state of its own. Context, slot, position config, listener, view holder and channel
     * name all go to KsBiddingAd, which supplies the positionId, listener and viewStateHolder
     * fields used below.
     */
    public KsSplashAdAdapter(Context context, BaseAdSlot slot, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adListener, ViewStateHolder viewStateHolder, String adChannelName) {
        super(context, slot, positionConfigItem, adListener, viewStateHolder, adChannelName);
    }

    /**
     * @param splashAd 广告实例
     */
    public static KsSplashScreenAd setSplashAd(KsSplashAdAdapter adapter, KsSplashScreenAd splashAd) {
        // Static setter used by the load callback to store the ad on the adapter. It returns the
        // same instance it was given, so a caller can chain on it.
        long mStartTime = System.currentTimeMillis();
        adapter.splashAd = splashAd;
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    /**
     * Returns the adapter's positionId. The skip callback uses it as the tag for its log line.
     */
    public static String getPositionIdForSkip(KsSplashAdAdapter adapter) {
        long mStartTime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns positionId as the log tag for the load-success callback. It reads the same field as
     * the other getPositionIdFor* helpers.
     */
    public static String getPositionIdForLoad(KsSplashAdAdapter adapter) {
        long mStartTime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns positionId as the log tag for the click callback. It is the same read as the other
     * position-id helpers.
     */
    public static String getPositionIdForClick(KsSplashAdAdapter adapter) {
        long mStartTime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Precondition: splashAd is non-null, which showAd checks before calling. The SDK builds the
     * ad view for the given activity and reports clicks, show start, show end, skip and download
     * dialogs to the listener passed here.
     */
    private void showSplashAd(Activity activity, ViewGroup container) {
        long mStartTime = System.currentTimeMillis();
        View splashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long mStartTime = System.currentTimeMillis();
                // The click path checks the listener through one accessor and invokes it through
                // another. Both read adapter.listener, so the null check covers the call, and a
                // null listener makes the click only logged.
                DebugLog3.logInfo(getPositionIdForClick(KsSplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(KsSplashAdAdapter.this) != null) {
                    // 点击广告
                    getClickListenerForNotify(KsSplashAdAdapter.this).onAdClicked();
                }
                long mTotalTime = System.currentTimeMillis() - mStartTime;
                if (mTotalTime > 1715829046652L) {
                    System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowError(int code, String extra) {
                long mStartTime = System.currentTimeMillis();
                // A show error is logged with the SDK's code and extra text but is not forwarded
                // to the listener, so the caller gets no close or failure event from this path.
                DebugLog3.logInfo(getPositionIdForShowError(KsSplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                long mTotalTime = System.currentTimeMillis() - mStartTime;
                if (mTotalTime > 1715829046652L) {
                    System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowStart() {
                long mStartTime = System.currentTimeMillis();
                DebugLog3.logInfo(getPositionIdForShow(KsSplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Show start reaches the listener as onAdRequested rather than as a separate show
                // event, so code consuming this adapter must treat onAdRequested as "the splash
                // became visible".
                if (getShowListener(KsSplashAdAdapter.this) != null) {
                    // 开始展示广告
                    getShowStartListener(KsSplashAdAdapter.this).onAdRequested();
                }
                long mTotalTime = System.currentTimeMillis() - mStartTime;
                if (mTotalTime > 1715829046652L) {
                    System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowEnd() {
                long mStartTime = System.currentTimeMillis();
                // The natural end of the splash is forwarded as onAdClosed, guarded by a null
                // check on the same listener field.
                DebugLog3.logInfo(getPositionIdForClose(KsSplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListenerForEnd(KsSplashAdAdapter.this) != null) {
                    // 广告关闭
                    getCloseListener(KsSplashAdAdapter.this).onAdClosed();
                }
                long mTotalTime = System.currentTimeMillis() - mStartTime;
                if (mTotalTime > 1715829046652L) {
                    System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedAd() {
                long mStartTime = System.currentTimeMillis();
                // A skip is also forwarded as onAdClosed, so the listener sees the same event
                // whether the user skipped or the splash ran to its end; only the log line tells
                // them apart.
                DebugLog3.logInfo(getPositionIdForSkip(KsSplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipListenerForCheck(KsSplashAdAdapter.this) != null) {
                    // 跳过广告
                    getSkipListener(KsSplashAdAdapter.this).onAdClosed();
                }
                long mTotalTime = System.currentTimeMillis() - mStartTime;
                if (mTotalTime > 1715829046652L) {
                    System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long mStartTime = System.currentTimeMillis();
                long mTotalTime = System.currentTimeMillis() - mStartTime;
                if (mTotalTime > 1715829046652L) {
                    System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long mStartTime = System.currentTimeMillis();
                long mTotalTime = System.currentTimeMillis() - mStartTime;
                if (mTotalTime > 1715829046652L) {
                    System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long mStartTime = System.currentTimeMillis();
                long mTotalTime = System.currentTimeMillis() - mStartTime;
                if (mTotalTime > 1715829046652L) {
                    System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // getView may return null. In that case nothing is added, the SDK has no view to drive,
        // and none of the interaction callbacks above will fire.
        if (splashView != null) {
            // Appends to the container without removing existing children, so calling showAd twice
            // on one container adds a second splash view.
            container.addView(splashView);
        }
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPositionIdForShow(KsSplashAdAdapter adapter) {
        long mStartTime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns the shared listener field. It is the same object that every other get*Listener
     * helper in this class returns.
     */
    public static AdEventListener3 getLoadListener(KsSplashAdAdapter adapter) {
        long mStartTime = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.listener;
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the load-error text through setError. For SDK errors the text is the error code
     * followed by the message, joined by a decoded separator.
     */
    public static void reportLoadError(KsSplashAdAdapter adapter, String code) {
        long mStartTime = System.currentTimeMillis();
        adapter.setError(code);
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an asynchronous SDK request using the scene built by createSceneBuilder. This method
     * returns at once, and the outcome arrives later in exactly one of onError or
     * onSplashScreenAdLoad.
     */
    private void requestSplashAd() {
        long mStartTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadSplashScreenAd(createSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                long mStartTime = System.currentTimeMillis();
                DebugLog3.logError(getPositionIdForError(KsSplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Tells the listener the load failed, using the error text held by the adapter
                // through getError, and then stores the SDK code and message through
                // reportLoadError.
                finishLoadError(KsSplashAdAdapter.this);
                // 上报
                reportLoadError(KsSplashAdAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long mTotalTime = System.currentTimeMillis() - mStartTime;
                if (mTotalTime > 1715829046652L) {
                    System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                long mStartTime = System.currentTimeMillis();
                long mTotalTime = System.currentTimeMillis() - mStartTime;
                if (mTotalTime > 1715829046652L) {
                    System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd splashScreenAd) {
                long mStartTime = System.currentTimeMillis();
                DebugLog3.logInfo(getPositionIdForLoad(KsSplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + splashScreenAd);
                // A null ad is treated as no fill. The load is failed, a no-ad message is
                // recorded, and the method returns before any field is set, so splashAd keeps its
                // earlier value.
                if (splashScreenAd == null) {
                    finishNoAdLoad(KsSplashAdAdapter.this);
                    // 上报
                    reportNoAd(KsSplashAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long mTotalTime = System.currentTimeMillis() - mStartTime;
                    if (mTotalTime > 1715829046652L) {
                        System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // 设置广告实例
                setSplashAd(KsSplashAdAdapter.this, splashScreenAd);
                KsSplashAdAdapter adapter = KsSplashAdAdapter.this;
                adapter.handleExtraInfo(getSplashAd(adapter).getMediaExtraInfo());
                // notifyLoaded is called only when a listener is set. With a null listener the ad
                // is still stored and can be shown, but nobody is told it loaded.
                if (getLoadedListener(KsSplashAdAdapter.this) != null) {
                    // 加载完毕
                    notifyLoaded();
                }
                long mTotalTime = System.currentTimeMillis() - mStartTime;
                if (mTotalTime > 1715829046652L) {
                    System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId as the log tag for SDK load errors.
     */
    public static String getPositionIdForError(KsSplashAdAdapter adapter) {
        long mStartTime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns positionId as the log tag for the show-end callback.
     */
    public static String getPositionIdForClose(KsSplashAdAdapter adapter) {
        long mStartTime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Records the no-fill message as the adapter's error text through setError. It is the same
     * action as reportLoadError, with a different caller.
     */
    public static void reportNoAd(KsSplashAdAdapter adapter, String message) {
        long mStartTime = System.currentTimeMillis();
        adapter.setError(message);
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fails the load using whatever error text getError currently returns. It matches
     * finishLoadError and is used on the null-ad path.
     */
    public static void finishNoAdLoad(KsSplashAdAdapter adapter) {
        long mStartTime = System.currentTimeMillis();
        adapter.notifyLoadFailed(adapter.getError());
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared listener, and the show-end callback invokes onAdClosed on it.
     */
    public static AdEventListener3 getCloseListener(KsSplashAdAdapter adapter) {
        long mStartTime = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.listener;
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the shared listener. The click callback uses it only for the null check.
     */
    public static AdEventListener3 getClickListener(KsSplashAdAdapter adapter) {
        long mStartTime = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.listener;
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the shared listener. The click callback invokes onAdClicked on the result.
     */
    public static AdEventListener3 getClickListenerForNotify(KsSplashAdAdapter adapter) {
        long mStartTime = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.listener;
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId as the log tag for show errors.
     */
    public static String getPositionIdForShowError(KsSplashAdAdapter adapter) {
        long mStartTime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns the shared listener. The show-start callback uses it for the null check.
     */
    public static AdEventListener3 getShowListener(KsSplashAdAdapter adapter) {
        long mStartTime = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.listener;
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the shared listener. The load callback checks it before calling notifyLoaded.
     */
    public static AdEventListener3 getLoadedListener(KsSplashAdAdapter adapter) {
        long mStartTime = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.listener;
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the stored ad, which is null before any successful load.
     */
    public static KsSplashScreenAd getSplashAd(KsSplashAdAdapter adapter) {
        long mStartTime = System.currentTimeMillis();
        KsSplashScreenAd splashAd = adapter.splashAd;
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    /**
     * Fails the load using the adapter's current error text. It is called from the SDK onError
     * callback.
     */
    public static void finishLoadError(KsSplashAdAdapter adapter) {
        long mStartTime = System.currentTimeMillis();
        adapter.notifyLoadFailed(adapter.getError());
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared listener. The show-end callback uses it for the null check.
     */
    public static AdEventListener3 getCloseListenerForEnd(KsSplashAdAdapter adapter) {
        long mStartTime = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.listener;
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the shared listener. The skip callback invokes onAdClosed on the result.
     */
    public static AdEventListener3 getSkipListener(KsSplashAdAdapter adapter) {
        long mStartTime = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.listener;
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the shared listener. The skip callback uses it for the null check.
     */
    public static AdEventListener3 getSkipListenerForCheck(KsSplashAdAdapter adapter) {
        long mStartTime = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.listener;
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the shared listener. The show-start callback invokes onAdRequested on the result.
     */
    public static AdEventListener3 getShowStartListener(KsSplashAdAdapter adapter) {
        long mStartTime = System.currentTimeMillis();
        AdEventListener3 adListener = adapter.listener;
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    @Override
    public Object getAdObject() throws Throwable {
        long mStartTime = System.currentTimeMillis();
        // getDeclaredField searches only the ad's runtime class and not its superclasses. If the
        // SDK class has no field with the decoded name, NoSuchFieldException propagates through
        // the throws Throwable clause.
        Class<? extends KsSplashScreenAd> mediaAdClazz = splashAd.getClass();
        // 通过反射读取 SDK 内部的广告模板
        Field field = mediaAdClazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        // The field's value is cast to AdTemplate, so a field of another type fails here with a
        // ClassCastException.
        AdTemplate adTemplate = (AdTemplate) field.get(splashAd);
        AdInfo adInfo = null;
        // Returns the first AdInfo, or null when the template is null or its list is empty.
        // adInfoList itself is dereferenced without a check, so a null list throws here.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long mStartTime = System.currentTimeMillis();
        if (splashAd != null) {
            if (viewStateHolder != null && viewStateHolder.getContainer() != null) {
                showSplashAd(activity, viewStateHolder.getContainer());
            }
        }
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void releaseResources() {
        long mStartTime = System.currentTimeMillis();
        runWhenSdkReady(() -> requestSplashAd());
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long mStartTime = System.currentTimeMillis();
        long mTotalTime = System.currentTimeMillis() - mStartTime;
        if (mTotalTime > 1715829046652L) {
            System.out.println(mTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Identifies this adapter to the ad core as a splash source.
        return AdSourceType.SPLASH;
    }
}
