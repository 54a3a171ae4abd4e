/*
 * Wraps an AdLoadController2 for one ad request and fans its events out to listeners. The full
 * constructor builds an AdListenerRegistry that the controller reports to. Each forwarded event
 * goes first to the replaceable primary listener, if set, and then to every listener added through
 * addListener, in the order they were added. Most public methods delegate straight to the
 * controller. startAd and stopAd first ask PreloadManager, and they call the controller only when
 * its result is false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NativeAdManager {
    /**
     * Built at the end of the full constructor with the forwarding registry as its event sink;
     * every delegating method below goes through it.
     */
    private final AdLoadController2 adController;
    /**
     * Extra listeners; nothing removes them. A CopyOnWriteArrayList lets a callback add a listener
     * while events are being forwarded: each loop walks a snapshot, so the new entry sees only
     * later events.
     */
    private final List<AdListenerRegistry> listeners = new CopyOnWriteArrayList<>();
    /**
     * Optional primary listener, may be null; it is read at each event, so setListener affects
     * events after the call.
     */
    private AdListenerRegistry listener;
    /**
     * Set by startAd and cleared by stopAd before PreloadManager answers, so it reflects the last
     * call, not the load outcome.
     */
    private boolean started = false;

    public NativeAdManager(Context context, @NonNull ValueHolder request) {
        // Defaults to a fresh ViewStateHolder and no primary listener.
        this(context, request, new ViewStateHolder(), null);
    }

    public NativeAdManager(Context context, @NonNull ValueHolder request, ViewStateHolder viewConfig) {
        this(context, request, viewConfig, null);
    }

    public NativeAdManager(Context context, @NonNull ValueHolder request, ViewStateHolder viewConfig, AdListenerRegistry listener) {
        this.listener = listener;
        /**拦截上报事件*/
        AdListenerRegistry adListener = new AdListenerRegistry() {
            @Override
            public void addAdListener(IndexedValue listener) {
                // Here the bare name is the IndexedValue argument, passed to the primary listener
                // and then to each extra one.
                if (NativeAdManager.this.listener != null) {
                    NativeAdManager.this.listener.addAdListener(listener);
                }
                for (AdListenerRegistry l : listeners) {
                    l.addAdListener(listener);
                }
            }

            @Override
            public void removeAdListener(IndexedValue listener) {

            }

            @Override
            public void setShowCallback(Placeholder showCallback) {

            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String text = adController.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Primary listener before the extra ones; every forwarded event below keeps this
                // order.
                if (NativeAdManager.this.listener != null) {
                    NativeAdManager.this.listener.onAdLoaded();
                }
                for (AdListenerRegistry l : listeners) {
                    l.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String message) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String text = adController.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (NativeAdManager.this.listener != null) {
                    NativeAdManager.this.listener.onAdFailed(message);
                }
                for (AdListenerRegistry l : listeners) {
                    l.onAdFailed(message);
                }
            }

            @Override
            public void onAdClicked() {
                if (NativeAdManager.this.listener != null) {
                    NativeAdManager.this.listener.onAdClicked();
                }
                for (AdListenerRegistry l : listeners) {
                    l.onAdClicked();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (NativeAdManager.this.listener != null) {
                    NativeAdManager.this.listener.onSkippedVideo();
                }
                for (AdListenerRegistry l : listeners) {
                    l.onSkippedVideo();
                }
            }

            @Override
            public void onAdClosed() {
                if (NativeAdManager.this.listener != null) {
                    NativeAdManager.this.listener.onAdClosed();
                }
                for (AdListenerRegistry l : listeners) {
                    l.onAdClosed();
                }
            }

            @Override
            public void onAdCompleted() {
                if (NativeAdManager.this.listener != null) {
                    NativeAdManager.this.listener.onAdCompleted();
                }
                for (AdListenerRegistry l : listeners) {
                    l.onAdCompleted();
                }
            }

            @Override
            public void onAdShown() {
                if (NativeAdManager.this.listener != null) {
                    NativeAdManager.this.listener.onAdShown();
                }
                for (AdListenerRegistry l : listeners) {
                    l.onAdShown();
                }
            }

            @Override
            public void onAdRequested() {
                if (NativeAdManager.this.listener != null) {
                    NativeAdManager.this.listener.onAdRequested();
                }
                for (AdListenerRegistry l : listeners) {
                    l.onAdRequested();
                }
            }

            @Override
            public void onAdRewarded() {
                if (NativeAdManager.this.listener != null) {
                    NativeAdManager.this.listener.onAdRewarded();
                }
                for (AdListenerRegistry l : listeners) {
                    l.onAdRewarded();
                }
            }

            @Override
            public void onAdStarted() {

            }
        };
        // Assigned only once the registry exists, since the controller is built with it.
        adController = new AdLoadController2(context, request, viewConfig, adListener);
    }

    public boolean isStarted() {
        return started;
    }

    public String getPlacementId() {
        return adController.getPositionKey();
    }

    public AdSlotInfo getAdInfo() {
        return adController.getLoaderInfo();
    }

    /**
     * Forwards the activity to adController.showAd; nothing is stored here.
     */
    public void bindActivity(Activity activity) {
        adController.showAd(activity);
    }

    public void setListener(AdListenerRegistry listener) {
        this.listener = listener;
    }

    public ViewStateHolder getConfig() {
        return adController.getAdRequest();
    }

    public void addListener(AdListenerRegistry listener) {
        listeners.add(listener);
    }

    public void startAd() {
        started = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String text = adController.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The callback is the only path to a load here. A true result ends the call, while false
        // hands a method reference bound to adController to ThreadUtils2.runOnMainThread.
        PreloadManager.getInstance().load(NativeAdManager.this, new ResultCallback9<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    /**如果预加载等待成功，准备返回已有广告，此时不再调用*/
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultText = adController.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultText = adController.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    ThreadUtils2.runOnMainThread(adController::loadWithFallback);
                }
            }
        });
    }

    public void showAd(Activity activity) {
        // Passes -1 to the int overload of loadAd; loadAdWithConfig uses the ViewStateHolder
        // overload instead.
        adController.loadAd(activity, -1);
    }

    /**
     * Same PreloadManager path as startAd, except that a false result leads to
     * adController.loadStandard rather than loadWithFallback.
     */
    public void stopAd() {
        started = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String text = adController.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        PreloadManager.getInstance().load(NativeAdManager.this, new ResultCallback9<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    /**如果预加载等待成功，准备返回已有广告，此时不再调用*/
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultText = adController.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultText = adController.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    ThreadUtils2.runOnMainThread(adController::loadStandard);
                }
            }
        });
    }

    public void preloadAd() {
        adController.postRelease();
    }

    public void loadAdWithConfig(Activity activity, ViewStateHolder viewConfig) {
        adController.loadAd(activity, viewConfig);
    }

    public void pauseAd() {
        adController.handleAdClosed();
    }

    public void resumeAd() {
        adController.dispatchCurrentLoader();
    }

    public void cancelAd() {
        // Calls loadStandard directly on the calling thread, with no PreloadManager step and no
        // change to started.
        adController.loadStandard();
    }

    public void destroyAd() {
        // Delegates to reportAndReset; listeners and the started flag are left as they are.
        adController.reportAndReset();
    }

    public AdLoader getAdLoader() {
        return adController.getActiveLoader();
    }
}
