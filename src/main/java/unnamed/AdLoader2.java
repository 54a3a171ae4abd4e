/*
 * Drives one ad object from the component manager's ad provider through load, show and timed
 * dismiss, passing its callbacks via an inner wrapper to a caller's NoOpListener. Show methods
 * store a pending tip text or dialog config and call onPause on the ad; the wrapper's next
 * onLoadEnd shows them over the top activity and clears them. scheduleDismiss arms a handler
 * timeout that sends one onMessage and sets the destroyed flag, so the ad's next onMessage or
 * onStart is dropped once. When a debug flag is on and a stored property matches, those entry
 * points post simulated callbacks to the main thread instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.web.view.webdialog.Dialog2;

public class AdLoader2 {

    /**
     * Created by the provider in every constructor; each public operation delegates to it.
     */
    private final RewardAdWrapper adManager;
    /**
     * Stays null after the AdParam-only constructor until setAdListener runs, which is why the
     * private callback helpers check it before use.
     */
    private AdListenerWrapper adListener;
    /**
     * Pending text shown as an AdTipView at the next onLoadEnd and then cleared; show() leaves it
     * null.
     */
    private String tipText;
    /**
     * The no-argument Handler binds to the looper of the constructing thread; it only ever holds
     * the dismiss timeout, and every show and dismiss entry point clears it first.
     */
    private Handler handler = new Handler();
    /**
     * True only between the dismiss timeout firing and the next onMessage or onStart from the ad,
     * which resets it instead of forwarding.
     */
    private boolean destroyed = false;
    /**
     * Pending dialog settings shown once at the next onLoadEnd and then cleared.
     */
    private Dialog2.Config dialogConfig = null;


    /**
     * Installs no wrapper, so simulated callbacks do nothing and no caller listener is reached
     * until setAdListener is called.
     */
    public AdLoader2(AdParam adParam) {
        this.adManager = ComponentManager.Companion.getInstance().getAdProvider().createAd(adParam);
    }

    public AdLoader2(Context context, String adCode, NoOpListener adListener) {
        AdParam adParam = new AdParam();
        adParam.setContext(context);
        adParam.setPositionId(adCode);

        this.adManager = ComponentManager.Companion.getInstance().getAdProvider().createAd(adParam);
        // The same wrapper object is stored and installed, so the ad's real callbacks and the
        // simulated ones from the private helpers go through one path.
        adManager.setListener(this.adListener = new AdListenerWrapper(this.adManager, adListener));
    }

    public AdLoader2(Context context, String adCode, ViewGroup container, NoOpListener adListener) {
        AdParam adParam = new AdParam();
        adParam.setContext(context);
        adParam.setPositionId(adCode);
        // Same as the two-argument form, but the AdParam also carries the container for a banner.
        adParam.setBannerContainer(container);

        this.adManager = ComponentManager.Companion.getInstance().getAdProvider().createAd(adParam);
        adManager.setListener(this.adListener = new AdListenerWrapper(this.adManager, adListener));
    }

    public AdLoader2(AdParam adParam, NoOpListener adListener) {
        this.adManager = ComponentManager.Companion.getInstance().getAdProvider().createAd(adParam);
        adManager.setListener(this.adListener = new AdListenerWrapper(this.adManager, adListener));
    }

    /**
     * The wrapper reads the Context for the tip view from this object.
     */
    public AdParam getAdParam() {
        return adManager.getLoader();
    }

    public void load() {
        adManager.load();
    }

    /**
     * Calls the ad's onDestroy; the ad's onPause is reached through the show methods.
     */
    public void pause() {
        adManager.onDestroy();
    }

    /**
     * Builds a new wrapper around the same ad and registers it on the ad's AdParam rather than
     * through setListener.
     */
    public void setAdListener(NoOpListener listener) {
        adListener = new AdListenerWrapper(adManager, listener);
        adManager.getLoader().setAdListener(adListener);
    }

    public boolean isLoaded() {
        return this.adManager.isReady();
    }

    /**
     * Loads only when the app preferences say the user should be prompted; otherwise does nothing.
     */
    public void loadIfPrompted() {
        if (AppPrefs.getInstance().shouldPromptUser()) {
            adManager.load();
        }
    }

    /**
     * No tip text is stored, so the next onLoadEnd shows no tip view.
     */
    public void show(Activity activity) {
        this.showBanner(activity, null);
    }

    public void notifyLoaded() {
        adManager.onLoaded();
    }

    public void destroyManager() {
        adManager.reset();
    }

    /**
     * Fixed timeout of 5000 ms.
     */
    public void scheduleDefaultDismiss() {
        this.scheduleDismiss(5000);
    }

    /**
     * Builds its own config with the text as message and duration -1, and leaves tipText
     * unchanged, so only a dialog is pending.
     */
    public void showTip(Activity activity, String text) {
        handler.removeCallbacksAndMessages(null);
        // 调试开关命中时不展示广告，直接模拟回调
        if (DebugFlags2.isEnabled()
                && MediaStorePropertyStore.getInstance()
                .getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Debug path: one millisecond later the wrapper gets onLoadEnd then onRetry; nothing
            // new is queued here, so onLoadEnd only shows state left by earlier calls.
            ThreadUtils2.postToMainDelayed(this::closeDialog, 1);
        } else {
            Dialog2.Config config = new Dialog2.Config();
            // Stored before onPause so it is already pending if the wrapper's onLoadEnd follows.
            this.dialogConfig = config;
            config.duration = (-1);
            config.message = text;
            adManager.onPause(activity);
        }
    }

    /**
     * Queues both the tip text and the caller's config; on the next onLoadEnd the tip view is
     * shown first, then the dialog.
     */
    public void showDialog(Activity activity, String text, Dialog2.Config config) {
        handler.removeCallbacksAndMessages(null);
        // 调试开关命中时不展示广告，直接模拟回调
        if (DebugFlags2.isEnabled()
                && MediaStorePropertyStore.getInstance()
                .getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Same simulated onLoadEnd then onRetry sequence as the other debug paths.
            ThreadUtils2.postToMainDelayed(this::closeBanner, 1);
        } else {
            this.tipText = text;
            this.dialogConfig = config;
            adManager.onPause(activity);
        }
    }

    /**
     * Queues only the tip text; any dialog config left by an earlier call stays pending.
     */
    public void showBanner(Activity activity, String text) {
        handler.removeCallbacksAndMessages(null);
        // 调试开关命中时不展示广告，直接模拟回调
        if (DebugFlags2.isEnabled()
                && MediaStorePropertyStore.getInstance()
                .getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ThreadUtils2.postToMainDelayed(this::closeTip, 1);
        } else {
            this.tipText = text;
            adManager.onPause(activity);
        }
    }

    public AdContainer getAdContainer() {
        return adManager.getReward();
    }

    /**
     * Example: scheduleDismiss(5000) calls onRewardEarned; if neither onMessage nor onStart
     * reaches the wrapper within 5000 ms, destroyAd forwards one onMessage and sets destroyed, so
     * the ad's later onMessage or onStart is dropped once.
     */
    public void scheduleDismiss(long delay) {
        handler.removeCallbacksAndMessages(null);
        // 调试开关命中时不展示广告，直接模拟回调
        if (DebugFlags2.isEnabled()
                && MediaStorePropertyStore.getInstance()
                .getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Debug path ignores the delay argument and sends onStart after 2000 ms.
            ThreadUtils2.postToMainDelayed(this::dispatchStart, 2000);
        } else {
            adManager.onRewardEarned();
            // Cleared so a flag left by an earlier timeout does not swallow this round's callback.
            this.destroyed = false;
            handler.postDelayed(this::destroyAd, delay);
        }
    }

    /**
     * Calls super and then the caller's listener for every callback, adding the pending tip and
     * dialog display on onLoadEnd and the timeout handling on onMessage and onStart.
     */
    public class AdListenerWrapper extends NoOpListener {

        private final NoOpListener listener;
        private final RewardAdWrapper manager;

        public AdListenerWrapper(RewardAdWrapper manager, NoOpListener listener) {
            this.manager = manager;
            this.listener = listener;
        }

        @Override
        public void onLoadStart() {
            super.onLoadStart();
            this.listener.onLoadStart();
        }

        @Override
        public void onLoadEnd() {
            super.onLoadEnd();
            // The tip is consumed once: it is cleared even when no top activity exists, so it
            // never appears at a later load end.
            if (!TextUtils.isEmpty(AdLoader2.this.tipText)) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    AdTipView tip = new AdTipView(activity);
                    // The view is built on the top activity but bound and shown with the Context
                    // held in the ad's AdParam.
                    tip.bind(AdLoader2.this.getAdParam().getContext(), AdLoader2.this.tipText, null);
                    tip.show(AdLoader2.this.getAdParam().getContext());
                }
                AdLoader2.this.tipText = null;
            }
            // Handled after the tip and cleared whether or not a dialog could be shown.
            if (AdLoader2.this.dialogConfig != null) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    new Dialog2(activity).show(AdLoader2.this.dialogConfig);
                }
                AdLoader2.this.dialogConfig = null;
            }
            // The caller hears onLoadEnd only after the pending tip and dialog have been shown.
            this.listener.onLoadEnd();
        }

        @Override
        public void onResult(CountedLabel errorInfo) {
            super.onResult(errorInfo);
            this.listener.onResult(errorInfo);
        }

        @Override
        public void onCancel() {
            super.onCancel();
            this.listener.onCancel();
        }

        @Override
        public void onRetry() {
            super.onRetry();
            this.listener.onRetry();
        }

        @Override
        public void onMessage(String msg) {
            super.onMessage(msg);
            // A callback before the timeout cancels it; if the timeout already fired, destroyAd
            // has delivered an onMessage, so this one is dropped and the flag reset.
            AdLoader2.getHandler(AdLoader2.this).removeCallbacksAndMessages(null);
            if (AdLoader2.isDestroyed(AdLoader2.this)) {
                AdLoader2.setDestroyed(AdLoader2.this, false);
            } else {
                this.listener.onMessage(msg);
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            this.listener.onPause();
        }

        @Override
        public void onResume() {
            super.onResume();
            this.listener.onResume();
        }

        @Override
        public void onDismiss() {
            super.onDismiss();

            this.listener.onDismiss();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            this.listener.onFinish();
        }

        @Override
        public void onStart() {
            super.onStart();
            // Same timeout handling as onMessage, applied to onStart.
            AdLoader2.getHandler(AdLoader2.this).removeCallbacksAndMessages(null);
            if (AdLoader2.isDestroyed(AdLoader2.this)) {
                AdLoader2.setDestroyed(AdLoader2.this, false);
            } else {
                this.listener.onStart();
            }
        }

        @Override
        public void onProgress() {
            super.onProgress();
            this.listener.onProgress();
        }

    }

    /**
     * Each close helper sends onLoadEnd then onRetry through the wrapper and does nothing while no
     * wrapper is installed.
     */
    private void closeTip() {
        if (adListener != null) {
            adListener.onLoadEnd();
            adListener.onRetry();
        }
    }

    private void closeBanner() {
        if (adListener != null) {
            adListener.onLoadEnd();
            adListener.onRetry();
        }
    }

    private void closeDialog() {
        if (adListener != null) {
            adListener.onLoadEnd();
            adListener.onRetry();
        }
    }

    /**
     * Passes through the wrapper, so it also cancels any pending timeout.
     */
    private void dispatchStart() {
        if (adListener != null) {
            adListener.onStart();
        }
    }

    /**
     * Order matters: onMessage is sent while destroyed is still false, so the wrapper forwards it;
     * only afterwards is the flag set. The flag is set even without a wrapper.
     */
    private void destroyAd() {
        if (adListener != null) {
            adListener.onMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        destroyed = true;
    }

    /**
     * Static accessors that the inner wrapper uses to reach the outer instance's state.
     */
    public static boolean isDestroyed(AdLoader2 aAdLoader2) {
        return aAdLoader2.destroyed;
    }

    public static String getTipText(AdLoader2 aAdLoader2) {
        return aAdLoader2.tipText;
    }

    public static Handler getHandler(AdLoader2 aAdLoader2) {
        return aAdLoader2.handler;
    }

    public static Dialog2.Config getDialogConfig(AdLoader2 aAdLoader2) {
        return aAdLoader2.dialogConfig;
    }

    /**
     * Each setter returns the value it assigned.
     */
    public static boolean setDestroyed(AdLoader2 aAdLoader2, boolean z) {
        aAdLoader2.destroyed = z;
        return z;
    }

    public static String setTipText(AdLoader2 aAdLoader2, String str) {
        aAdLoader2.tipText = str;
        return str;
    }

    public static Dialog2.Config setDialogConfig(AdLoader2 aAdLoader2, Dialog2.Config config) {
        aAdLoader2.dialogConfig = config;
        return config;
    }

    /**
     * Creates a separate ad that no AdLoader2 holds and loads it: after delay ms on the main
     * thread when delay is positive, otherwise at once on the calling thread.
     */
    public static void preLoad(AdParam adParam, int delay) {
        if (delay > 0) {
            ThreadUtils2.postToMainDelayed(() ->
                    ComponentManager.Companion.getInstance().getAdProvider().createAd(adParam).load(), delay);
        } else {
            ComponentManager.Companion.getInstance().getAdProvider().createAd(adParam).load();
        }
    }
}
