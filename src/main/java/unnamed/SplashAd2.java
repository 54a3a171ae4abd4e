/*
 * Wraps an ad from the component manager's ad provider and adds a load timeout and callback
 * relaying. Constructors build or accept an AdParam. When given a listener, they install a
 * ListenerWrapper that forwards each callback to it. preload starts loading and schedules a
 * timeout on the shared handler. The ad's first onMessage or onStart cancels that timeout, while a
 * timeout that fires reports a message itself and sets skipPending so the ad's next such callback
 * is dropped. When a debug flag is on and a stored property matches, preload and show skip the ad
 * and post synthetic callbacks instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.syvetor.basis.componentprovider.ComponentManager;

public class SplashAd2 {
    private final RewardAdWrapper rewardAd;
    /**
     * The no-argument Handler binds to the constructing thread's looper, so construction needs a
     * thread with a looper. It only ever holds the timeout task, and each
     * removeCallbacksAndMessages(null) call cancels it.
     */
    private Handler handler = new Handler();

    /**
     * Stays null with the request-only constructor, which is why showAd, dismissAd and releaseAd
     * check it before calling.
     */
    private ListenerWrapper listenerWrapper;

    // Set when the timeout fired, so the next failure callback is swallowed once
    private boolean skipPending = false;

    /**
     * Timeout task: it forwards onMessage first, while skipPending is still false so the delegate
     * does hear it, and then arms skipPending. E.g. preload(3000) with no callback by 3000 ms
     * reports a message, and an onStart arriving afterwards is swallowed once.
     */
    private void showAd() {
        if (listenerWrapper != null) {
            listenerWrapper.onMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        skipPending = true;
    }

    /**
     * Posted by preload's debug path; it goes through the wrapper's onStart, so a set skipPending
     * would swallow it.
     */
    private void dismissAd() {
        if (listenerWrapper != null) {
            listenerWrapper.onStart();
        }
    }

    /**
     * Debug path of show: reports load end, then retry, in that order.
     */
    private void releaseAd() {
        if (listenerWrapper != null) {
            listenerWrapper.onLoadEnd();
            listenerWrapper.onRetry();
        }
    }

    public SplashAd2(AdParam request) {
        rewardAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(request);
    }

    public SplashAd2(AdParam request, final NoOpListener listener) {
        rewardAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(request);
        rewardAd.setListener(listenerWrapper = new ListenerWrapper(rewardAd, listener));
    }

    public SplashAd2(Context context, String codeId, final NoOpListener listener) {
        AdParam request = new AdParam();
        request.setContext(context);
        request.setCodeId(codeId);
        rewardAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(request);
        rewardAd.setListener(listenerWrapper = new ListenerWrapper(rewardAd, listener));
    }

    public SplashAd2(Context context, String codeId, ViewGroup container, final NoOpListener listener) {
        AdParam request = new AdParam();
        request.setContext(context);
        request.setCodeId(codeId);
        request.setContainer(container);
        rewardAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(request);
        rewardAd.setListener(listenerWrapper = new ListenerWrapper(rewardAd, listener));
    }

    public boolean isAdReady() {
        return rewardAd.isReady();
    }

    public AdParam getRequest() {
        return rewardAd.getLoader();
    }

    /**
     * Uses a 5000 ms timeout.
     */
    public void preload() {
        preload(5000L);
    }

    public void pause() {
        rewardAd.onLoaded();
    }

    public void resume() {
        rewardAd.load();
    }

    public void promptUserAd() {
        if (AppPrefs.getInstance().shouldPromptUser()) {
            rewardAd.onRewardEarned();
        }
    }

    public void show(final Activity activity) {
        show(activity, null);
    }

    public void show(final Activity activity, String flag) {
        // Cancels any pending preload timeout, so showAd cannot fire once show has started.
        handler.removeCallbacksAndMessages(null);
        if (DebugFlags2.isEnabled() && MediaStorePropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The 1 ms post delivers the callbacks later on the main thread rather than inside
            // show.
            ThreadUtils2.postToMainDelayed(() -> releaseAd(), 1L);
            return;
        }

        rewardAd.onPause(activity);
    }

    public void destroy() {
        rewardAd.reset();
    }

    public AdContainer getReward() {
        return rewardAd.getReward();
    }

    /**
     * If the wrapped ad reports onMessage or onStart within timeout ms, the wrapper clears the
     * handler and the timeout never runs.
     */
    public void preload(final long timeout) {
        // Drops an earlier timeout so repeated preloads leave only one pending.
        handler.removeCallbacksAndMessages(null);
        if (DebugFlags2.isEnabled() && MediaStorePropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ThreadUtils2.postToMainDelayed(() -> dismissAd(), 2000L);
            return;
        }

        rewardAd.load();
        // Reset after load so a flag left by an earlier timeout does not swallow this load's first
        // callback.
        skipPending = false;

        handler.postDelayed(() -> showAd(), timeout);
    }

    public void release() {
        rewardAd.onDestroy();
    }

    /**
     * Replaces the wrapper used by the timeout and debug paths, and registers it on the AdParam
     * returned by getLoader rather than on the ad itself.
     */
    public void setAdListener(NoOpListener listener) {
        listenerWrapper = new ListenerWrapper(rewardAd, listener);
        rewardAd.getLoader().setListener(listenerWrapper);
    }

    /**
     * Inner class so it shares the outer handler and skipPending; each callback runs the base
     * implementation and then the delegate.
     */
    public class ListenerWrapper extends NoOpListener {
        private final NoOpListener delegate;
        private final RewardAdWrapper loader;

        public ListenerWrapper(RewardAdWrapper nullableRewardAd, NoOpListener listener) {
            loader = nullableRewardAd;
            delegate = listener;
        }

        @Override
        public void onLoadStart() {
            super.onLoadStart();
            delegate.onLoadStart();
        }

        @Override
        public void onLoadEnd() {
            super.onLoadEnd();
            delegate.onLoadEnd();
        }

        @Override
        public void onResult(CountedLabel result) {
            super.onResult(result);
            delegate.onResult(result);
        }

        @Override
        public void onCancel() {
            super.onCancel();
            delegate.onCancel();
        }

        @Override
        public void onRetry() {
            super.onRetry();
            delegate.onRetry();
        }

        @Override
        public void onMessage(String message) {
            super.onMessage(message);
            // Any message from the ad cancels the pending timeout.
            handler.removeCallbacksAndMessages(null);

            if (skipPending) {
                skipPending = false;
                return;
            }

            delegate.onMessage(message);
        }

        @Override
        public void onPause() {
            super.onPause();
            delegate.onPause();
        }

        @Override
        public void onResume() {
            super.onResume();
            delegate.onResume();
        }

        @Override
        public void onDismiss() {
            super.onDismiss();
            delegate.onDismiss();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            delegate.onFinish();
        }

        @Override
        public void onStart() {
            super.onStart();
            // Same cancel-and-swallow-once rule as onMessage. One skipPending covers both
            // callbacks, so whichever arrives first after a timeout is the one dropped.
            handler.removeCallbacksAndMessages(null);

            if (skipPending) {
                skipPending = false;
                return;
            }

            delegate.onStart();
        }

        @Override
        public void onProgress() {
            super.onProgress();
            delegate.onProgress();
        }
    }

    /**
     * Creates a new ad from request on each call, with no listener attached. A delay of zero or
     * less runs on the calling thread; otherwise it runs on the main thread after delay ms.
     */
    public static void showAdDelayed(final AdParam request, int delay) {
        if (delay > 0) {
            ThreadUtils2.postToMainDelayed(() -> ComponentManager.Companion.getInstance().getAdProvider().createAd(request).onRewardEarned(), delay);
        } else {
            ComponentManager.Companion.getInstance().getAdProvider().createAd(request).onRewardEarned();
        }
    }
}
