/*
 * Shows the splash ad view held by SplashClickEyeManager over the activity's content view and
 * tidies up when that view closes. show first checks isClickEyeShown and otherwise just clears the
 * manager. buildSplashView then has the manager attach its view to the content root, with a
 * callback that lets the CSJSplashAd show its click-eye view and then clears the manager. show
 * finally registers a ClickEyeListener on the ad so that closing removes the view. Most methods
 * time themselves and print the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏广告显示类
 */
public class SplashAdShower {

    private final Activity activity;

    public SplashAdShower(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns null when the manager holds no ad, otherwise the container returned by attachTo.
     */
    private View buildSplashView() {
        final long start = System.currentTimeMillis();
        final SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
        final CSJSplashAd splashAd = manager.getSplashAd();
        if (splashAd == null) {
            final long cost = System.currentTimeMillis() - start;
            if (cost > 1715829046024L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup splashClickEyeView = manager.attachTo(decorView, new SplashClickEyeManager.SplashClickEyeListener() {
            @Override
            public void onAttached() {
                // Runs once the view is attached: the ad gets the content root to draw into, and
                // then the manager's state is cleared.
                final long s = System.currentTimeMillis();
                splashAd.showSplashClickEyeView((ViewGroup) SplashAdShower.getActivity(SplashAdShower.this)
                        .findViewById(android.R.id.content));
                manager.clear();
                final long cost = System.currentTimeMillis() - s;
                if (cost > 1715829046024L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onStart(int screenHeight) {
                final long s = System.currentTimeMillis();

                final long cost = System.currentTimeMillis() - s;
                if (cost > 1715829046024L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046025L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashClickEyeView;
    }

    /**
     * Static accessor the anonymous listener uses to reach the outer activity field.
     */
    public static Activity getActivity(SplashAdShower shower) {
        final long start = System.currentTimeMillis();
        Activity activity = shower.activity;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046025L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Soft references keep the listener from holding the view and ad alive; both are set to
         * null after the first close, so a later close only clears the manager.
         */
        private SoftReference<View> viewRef;
        private SoftReference<CSJSplashAd> adRef;

        public ClickEyeListener(View view, CSJSplashAd ad) {
            viewRef = new SoftReference<>(view);
            adRef = new SoftReference<>(ad);
        }

        @Override
        public void onSplashClickEyeClick() {
            final long start = System.currentTimeMillis();

            final long cost = System.currentTimeMillis() - start;
            if (cost > 1715829046024L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            final long start = System.currentTimeMillis();
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ViewUtils2.removeFromParent(viewRef.get());
                viewRef = null;
                adRef = null;
            }
            // Runs even when the view was already collected or removed, so the manager is reset on
            // every close.
            SplashClickEyeManager.getInstance().clear();
            final long cost = System.currentTimeMillis() - start;
            if (cost > 1715829046024L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            final long start = System.currentTimeMillis();
            final long cost = System.currentTimeMillis() - start;
            if (cost > 1715829046024L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns early, clearing the manager, when no click-eye view is shown, and returns without
     * registering a listener when buildSplashView yields null.
     */
    public void show() {
        final long start = System.currentTimeMillis();
        SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
        if (!manager.isClickEyeShown()) {
            manager.clear();
            final long cost = System.currentTimeMillis() - start;
            if (cost > 1715829046025L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        View splashClickEyeView = buildSplashView();
        if (splashClickEyeView == null) {
            final long cost = System.currentTimeMillis() - start;
            if (cost > 1715829046025L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Passing 0 for both animations turns off the activity transition animation.
        activity.overridePendingTransition(0, 0);
        // The ad is read from the manager again after attaching, and the listener is registered
        // only if the ad is still present.
        CSJSplashAd splashAd = manager.getSplashAd();
        ClickEyeListener listener = new ClickEyeListener(splashClickEyeView, splashAd);
        if (splashAd != null) {
            splashAd.setSplashClickEyeListener(listener);
        }
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046025L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
