/*
 * Loads one Baidu feed ad through BaiduNativeManager and wraps it in one of the template binders
 * with a CountingListener. The binder then renders into a container whose only click view is a
 * Button. Each test checks that the impression is counted once while binding, and that a performed
 * click on the button is counted once. The third test renders again into a different container and
 * view list, and checks that neither count changes, so the second render registers nothing new and
 * the first click view stays bound.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A Baidu feed ad, loaded as the Baidu loaders load it, is bound to the page's views by the
 * template binders: its impression and a tap on a click view reach the loader's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsourcesNativeBindingTest {

    @Test
    public void baiduNativeAdViewReportsImpressionAndClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountingListener listener = new CountingListener();
        BaiduNativeAdView binder = new BaiduNativeAdView(activity, loadFeedAd(activity), listener);

        // bindInto makes the container the content view before binding, so the impression can be
        // counted during binding.
        Button cta = bindInto(activity, binder);

        // The impression is counted by binding and idling alone, before any click.
        assertEquals(1, listener.shown);
        cta.performClick();
        // The click callback may be posted to the main looper; idling delivers it before the count
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, listener.clicked);
    }

    @Test
    public void baiduNativeAdReportsImpressionAndClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountingListener listener = new CountingListener();
        BaiduNativeAd binder = new BaiduNativeAd(activity, loadFeedAd(activity), listener);

        Button cta = bindInto(activity, binder);

        assertEquals(1, listener.shown);
        cta.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, listener.clicked);
    }

    @Test
    public void viewsAreRegisteredOnlyOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountingListener listener = new CountingListener();
        BaiduNativeAdView binder = new BaiduNativeAdView(activity, loadFeedAd(activity), listener);

        Button cta = bindInto(activity, binder);
        FrameLayout other = new FrameLayout(activity);
        // A second render with a new container whose click view is the container itself.
        binder.renderOnce(other, Collections.singletonList(other));
        shadowOf(Looper.getMainLooper()).idle();

        // Still one impression and, below, one click from the first button: the second render
        // neither counted again nor replaced the first registration.
        assertEquals(1, listener.shown);
        cta.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, listener.clicked);
    }

    /**
     * The listener collects the loaded responses and ignores every other callback. The size check
     * makes a failed or empty load fail here rather than later inside a binder.
     */
    private static NativeResponse loadFeedAd(Activity activity) {
        List<NativeResponse> loaded = new ArrayList<>();
        new BaiduNativeManager(activity, "feed-slot").loadFeedAd(new RequestParameters.Builder().build(),
                new BaiduNativeManager.FeedAdListener() {
                    public void onNativeLoad(List<NativeResponse> list) { loaded.addAll(list); }
                    public void onNativeFail(int code, String msg) { }
                    public void onNoAd(int code, String msg) { }
                    public void onVideoDownloadSuccess() { }
                    public void onVideoDownloadFailed() { }
                    public void onLpClosed() { }
                });
        // onNativeLoad runs only when the main looper is idled, so the list is read after this.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded.size());
        assertNotNull(loaded.get(0));
        return loaded.get(0);
    }

    /**
     * Gives the binder the button as its only click view and returns it, so the test can click it.
     */
    private static Button bindInto(Activity activity, AdViewBinder<?> binder) {
        FrameLayout container = new FrameLayout(activity);
        Button cta = new Button(activity);
        container.addView(cta);
        activity.setContentView(container);
        binder.renderOnce(container, Collections.singletonList(cta));
        shadowOf(Looper.getMainLooper()).idle();
        return cta;
    }

    static class CountingListener implements AdEventListener3 {
        int shown;
        int clicked;

        /**
         * The impression count goes up on onAdRequested, the callback the binders' impression
         * reaches; onAdShown is not counted.
         */
        public void onAdRequested() { shown++; }
        public void onAdShown() { }
        public void onAdClicked() { clicked++; }
        public void onAdClosed() { }
        public void onSkippedVideo() { }
        public void onAdFailed(String message) { }
        public void onAdRewarded() { }
        public void onAdCompleted() { }
        public void onAdStarted() { }
        public void onAdLoaded() { }
    }
}
