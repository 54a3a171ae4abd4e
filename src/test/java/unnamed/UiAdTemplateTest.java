/*
 * Renders the ad templates the factory builds for the listed type numbers, each fed a StandInAd
 * with fixed texts and images. For every style the test checks that the title and description are
 * bound, that the banner container is tagged with its renderer, and that click views are
 * registered with the ad. Further cases cover the close button, a style whose whole container is
 * the click target, a wrapper that takes a template's slot, the splash ring timeout, and the
 * banner image fitting rules. A last case builds a network feed ad from a dynamic proxy of its
 * response interface. setUp gives each test a fresh activity whose content is a FrameLayout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UiAdTemplateTest {

    /** An ad as a network's binder hands it over: texts, one image, and the click views it registers. */
    static class StandInAd extends AdViewBinder<Object> {
        /**
         * Every view passed to registerClickViews ends up here, so a test can see what a template
         * registered.
         */
        final List<View> clickViews = new ArrayList<>();
        /**
         * The listener logs the callbacks the tests check, by name; the other callbacks do
         * nothing.
         */
        final List<String> events = new ArrayList<>();

        /**
         * Mutable so one test can add a second image and reach the multi-image style.
         */
        final List<String> images = new ArrayList<>(List.of("https://img.example/main.png"));

        StandInAd() {
            super(new Object(), null);
            setAdListener(new AdEventListener3() {
                public void onAdRequested() { events.add("requested"); }
                public void onAdShown() { events.add("shown"); }
                public void onAdClicked() { events.add("clicked"); }
                public void onAdClosed() { events.add("closed"); }
                public void onSkippedVideo() { }
                public void onAdFailed(String message) { }
                public void onAdRewarded() { }
                public void onAdCompleted() { }
                public void onAdStarted() { }
                public void onAdLoaded() { }
            });
        }

        /**
         * The image list is returned here, and its size decides the multi-image case in the native
         * test.
         */
        @Override public List<String> getTagList() { return images; }
        @Override public String getClickUrl() { return "https://ad.example/"; }
        @Override public String getAdTitle() { return "Big sale"; }
        @Override public String getDescription() { return "Half price today"; }
        @Override public String getIconUrl() { return "https://img.example/icon.png"; }
        @Override public String getTitleText() { return "Shop"; }
        @Override public String getBrandName() { return "Open"; }
        @Override public int getDrawableRes() { return 0; }
        /**
         * With no view of its own and isTemplate false, the ad leaves all rendering to the
         * template under test.
         */
        @Override public View getAdView() { return null; }
        @Override public boolean isTemplate() { return false; }
        @Override public void refreshAd() { }
        /**
         * Records the views instead of wiring real click handling.
         */
        @Override public void registerClickViews(ViewGroup container, List<View> views) { clickViews.addAll(views); }
    }

    private Activity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // The image loader is a process-wide singleton, so init runs only in the first test of the
        // process to need it.
        if (!ImageLoader.getInstance().isInited()) {
            ImageCacheLoader.initImageLoader(activity.getApplicationContext()); // as the app does at start
        }
    }

    /**
     * Type numbers passed to createAdView; each must produce a NativeBannerView that passes
     * assertRendered.
     */
    private static final int[] NATIVE = {0, 1, 3, 4, 10, 11, 13, 14, 15, 21, 22, 23, 24, 34, 35, 36, 37, 38, 39, 40, 41,
            42, 43, 44, 45, 46, 47, 48, 49, 55, 56, 57};
    /**
     * Type numbers passed to createView, checked with the same assertRendered.
     */
    private static final int[] INTERSTITIAL = {0, 6, 7, 8, 9, 16, 17, 18, 19, 20, 25, 26, 33, 50};

    /**
     * Returns null for a style that has no such view, so callers can skip the check.
     */
    private static String text(TextView view) {
        return view == null ? null : view.getText().toString();
    }

    /**
     * Attaches the container before binding, as on screen. Titles and sub texts are compared only
     * where the style has those views, and the style string labels every failure message.
     */
    private void assertRendered(NativeBannerView view, StandInAd ad, String style) {
        parent.addView(view.getContainer());
        view.setNativeDate(ad);
        TextView title = view.getTitleView();
        TextView sub = view.getSubTextView();
        if (title != null) {
            // a style without its own description view shows the description in the title's place
            assertEquals(style, sub == title ? "Half price today" : "Big sale", text(title));
        }
        if (sub != null) {
            assertEquals(style, "Half price today", text(sub));
        }
        // The banner container carries its view under R.id.tag_native_render, so code that holds
        // only the container can get back to the renderer.
        assertSame(style, view, view.getBannerContainer().getTag(R.id.tag_native_render));
        // Click registration may be posted to the main looper, so 250 ms of idle time lets it run
        // before the lists are checked.
        ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(style + " registers its click views", ad.clickViews.isEmpty());
        assertTrue(style, ad.clickViews.contains(view.getBannerContainer()));
    }

    @Test
    public void everyNativeStyleBindsTheAdAndRegistersItsClicks() {
        for (int type : NATIVE) {
            StandInAd ad = new StandInAd();
            AdCallback view = AdViewFactory.createAdView(type, activity, parent, ad);
            assertRendered((NativeBannerView) view, ad, "native " + type + " " + view.getClass().getSimpleName());
        }
        // A second image turns type 4 into MultiImageNativeAdView, which must pass the same check.
        StandInAd multi = new StandInAd();
        multi.images.add("https://img.example/second.png");
        AdCallback view = AdViewFactory.createAdView(4, activity, parent, multi);
        assertTrue(view instanceof MultiImageNativeAdView);
        assertRendered((NativeBannerView) view, multi, "native 4 with two images");
    }

    @Test
    public void everyInterstitialStyleBindsTheAd() {
        for (int type : INTERSTITIAL) {
            StandInAd ad = new StandInAd();
            AdTextStyleTarget view = AdViewFactory.createView(type, activity, parent, ad);
            assertRendered((NativeBannerView) view, ad, "interstitial " + type + " " + view.getClass().getSimpleName());
        }
    }

    @Test
    public void interstitialCountdownHidesWhenItRunsOut() {
        StandInAd ad = new StandInAd();
        AdTextStyleTarget view = AdViewFactory.createView(8, activity, parent, ad);
        // The ad is bound before the countdown value is set.
        view.setNativeDate(ad);
        // A positive value keeps the countdown's text view visible; -1, as when the time has run
        // out, hides it.
        view.setStrokeWidth(3);
        assertEquals(View.VISIBLE, view.getTitleTextView().getVisibility());
        view.setStrokeWidth(-1);
        assertEquals(View.GONE, view.getTitleTextView().getVisibility());
    }

    @Test
    public void closeRemovesTheAdAndTellsItsListener() {
        StandInAd ad = new StandInAd();
        NativeBannerView view = shownBanner(0, ad);
        View close = view.getCloseButton();
        assertEquals(View.VISIBLE, close.getVisibility());
        // Clicking close detaches the container from its parent and reports closed to the ad's
        // listener.
        close.performClick();
        assertNull(view.getContainer().getParent());
        assertTrue(ad.events.contains("closed"));
    }

    @Test
    public void aTapOnTheWholeStyle26AdClicksItAndDoesNotCloseIt() {
        StandInAd ad = new StandInAd();
        // Type 48 registers its whole container as a click view, so a tap on it must neither close
        // the ad nor detach the container.
        NativeBannerView view = shownBanner(48, ad);
        assertTrue(ad.clickViews.contains(view.getContainer()));
        view.getContainer().performClick();
        assertFalse(ad.events.contains("closed"));
        assertSame(parent, view.getContainer().getParent());
    }

    /**
     * Builds the type through createAdView, attaches it to the page and binds the ad, in that
     * order.
     */
    private NativeBannerView shownBanner(int type, StandInAd ad) {
        NativeBannerView view = (NativeBannerView) AdViewFactory.createAdView(type, activity, parent, ad);
        parent.addView(view.getContainer());
        view.setNativeDate(ad);
        return view;
    }

    @Test
    public void aWrappedTemplateKeepsItsPlaceAndSizeInItsParent() {
        AdCallback view = AdViewFactory.createAdView(0, activity, parent, new StandInAd());
        LinearLayout column = new LinearLayout(activity);
        // Slot 0 gets explicit 300 by 200 params and a second child follows, so a wrapper that was
        // appended or that lost the params would fail below.
        column.addView(view.getContainer(), new LinearLayout.LayoutParams(300, 200));
        column.addView(new TextView(activity));
        // The wrapper must sit at the template's old index and keep its height of 200.
        ViewGroup wrapper = new NativeAdViewWrapper(view).getContainer();
        assertSame(wrapper, column.getChildAt(0));
        assertEquals(200, wrapper.getLayoutParams().height);
    }

    @Test
    public void splashRingFillsAndThenClosesTheAd() {
        StandInAd ad = new StandInAd();
        SplashAdView splash = new SplashAdView(activity, parent);
        parent.addView(splash.getContainer());
        splash.setNativeDate(ad);
        assertEquals("Big sale", text(splash.getTitleView()));
        // 3200 ms is past the ring's run, so by then its progress reads 1 and the ad has closed
        // itself.
        ShadowLooper.idleMainLooper(3200, java.util.concurrent.TimeUnit.MILLISECONDS);
        CircleProgressView2 ring = splash.getContainer().findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        assertEquals(1f, ring.getProcess(), 0f);
        assertTrue(ad.events.contains("closed"));
        assertNull(splash.getContainer().getParent());
    }

    @Test
    public void bannerImageIsFittedToSixteenByNineOrItsOwnShape() {
        FrameLayout container = new FrameLayout(activity);
        parent.addView(container, new FrameLayout.LayoutParams(1600, 100));
        // Measured and laid out at 1600 by 100 so the loader reads a real width.
        container.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 1600, 100);
        BannerImageLoader loader = new BannerImageLoader(container);
        ImageView image = loader.createImageView();

        // A 900 by 1600 portrait bitmap gets the 16:9 height of the 1600 wide container: 1600 * 9
        // / 16 = 900.
        loader.fitBitmap(Bitmap.createBitmap(900, 1600, Bitmap.Config.ARGB_8888), image);
        assertEquals(900, container.getLayoutParams().height);

        // A 1000 by 500 landscape bitmap keeps its own shape: 1600 * 500 / 1000 = 800, stretched
        // with FIT_XY.
        loader.fitBitmap(Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888), image);
        assertEquals(800, container.getLayoutParams().height);
        assertEquals(ImageView.ScaleType.FIT_XY, image.getScaleType());
    }

    /** A banner's 1600 by 100 container, laid out in the page. */
    private FrameLayout bannerContainer() {
        // Laid out but not measured; the loader's listener works from layout sizes.
        FrameLayout container = new FrameLayout(activity);
        parent.addView(container, new FrameLayout.LayoutParams(1600, 100));
        container.layout(0, 0, 1600, 100);
        return container;
    }

    @Test
    public void landscapeAdViewInACroppedBannerGetsASixteenByNineContainer() {
        FrameLayout container = bannerContainer();
        BannerImageLoader loader = new BannerImageLoader(container);
        // With image style 0 and a 1600 by 100 ad view, the container is expected to become 1600 *
        // 9 / 16 = 900 high, within one pixel.
        loader.setImageStyle(0);
        View ad = new View(activity);
        ad.layout(0, 0, 1600, 100);

        loader.adjustHeightOnLayout(ad);
        // Fires the listener that adjustHeightOnLayout registered, as a real layout pass would.
        ad.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(900, container.getLayoutParams().height, 1);
    }

    @Test
    public void adViewWithoutHeightOnTheFirstLayoutGetsItsShapeOnALaterOne() {
        FrameLayout container = bannerContainer();
        BannerImageLoader loader = new BannerImageLoader(container);
        View ad = new View(activity);
        // A height of zero on the first pass gives nothing to size from, so the listener must
        // still be in place for the second pass, whose 200 is copied to the container.
        ad.layout(0, 0, 1600, 0);

        loader.adjustHeightOnLayout(ad);
        ad.getViewTreeObserver().dispatchOnGlobalLayout();
        ad.layout(0, 0, 1600, 200);
        ad.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(200, container.getLayoutParams().height);
    }

    @Test
    public void aNetworksAdShowsItsTitleDescriptionIconAndButtonInTheirViews() {
        String icon = "https://img.example/icon.png";
        Map<String, String> texts = Map.of("getTitle", "Big sale", "getDesc", "Half price today", "getIconUrl", icon);
        // The proxy answers every int method with 0 and every other method from the map by name,
        // giving null for names not in it.
        NativeResponse response = (NativeResponse) Proxy.newProxyInstance(NativeResponse.class.getClassLoader(),
                new Class<?>[]{NativeResponse.class}, (proxy, method, args) -> method.getReturnType() == int.class ? 0 : texts.get(method.getName()));
        BaiduNativeAd ad = new BaiduNativeAd(activity, response, null); // Baidu's feed ad as its SDK hands it over
        NativeBannerView feed = (NativeBannerView) AdViewFactory.createAdView(0, activity, parent, ad);
        NativeBannerView interstitial = (NativeBannerView) AdViewFactory.createView(16, activity, parent, ad);
        // One feed type and one interstitial type are bound to the same ad.
        for (NativeBannerView view : List.of(feed, interstitial)) {
            parent.addView(view.getContainer());
            view.setNativeDate(ad);
        }

        assertEquals("Big sale", text(feed.getTitleView()));
        assertEquals("Half price today", text(feed.getSubTextView()));
        assertEquals(ad.getBrandName(), text(feed.getBrandView()));
        // The image loader's key for the icon view has to begin with the icon URL.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView(feed.getIconView()).startsWith(icon));
        // The interstitial shows the description in sub_title_2 and loads the icon into its small
        // icon view.
        assertEquals("Half price today", text(interstitial.getContainer().findViewById(R.id.sub_title_2)));
        ImageView smallIcon = interstitial.getContainer().findViewById(R.id.iv_app_icon_small);
        assertTrue(ImageLoader.getInstance().getLoadingUriForView(smallIcon).startsWith(icon));
    }
}
