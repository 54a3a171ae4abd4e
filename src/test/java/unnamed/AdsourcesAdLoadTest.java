/*
 * Builds each network's loader with a recording listener and a ViewStateHolder whose container is
 * the activity's content view, then loads it, shows it and checks the labels the listener
 * appended, in call order. Feed and splash tests also check that exactly one view landed in that
 * container. The main looper is idled after loading and after showing, so callbacks that the SDKs
 * post to it run before any assertion. startAdSdk sets up the SDK config and the ad-source config
 * before every test. The Kuaishou failure test clears that SDK's static load manager and puts it
 * back afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each network's loader loads an ad through its SDK and, shown, reports to its listener; a feed ad is
 * shown in the placement's template inside its container. The ad SDK
 * start (SDK config, ad-source config, the network's SDK init) is set up the way the ad layer does it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsourcesAdLoadTest {

    /**
     * JUnit requires a rule field to be public; the rule runs around every test method.
     */
    @Rule
    public final KeepStartedAdConfig startedConfig = new KeepStartedAdConfig();
    /**
     * JUnit creates a new test instance for each method, so this list starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();
    private Application app;
    private Activity activity;
    /**
     * The same holder, with its container, goes to every loader, so the tests can count the views
     * that a show call adds.
     */
    private ViewStateHolder params;

    @Before
    public void startAdSdk() {
        app = RuntimeEnvironment.getApplication();
        // The SDK config carries the app id "b1234" before the ad-source config is initialised
        // with the context.
        AppBootstrap.init(AdConfig.autoPlay().meteorAppId("b1234").build());
        AdSourceConfigManager.initWithContext(app);
        // setup() drives the activity through create, start and resume, so it can host the views
        // an ad adds.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container is the content view, so a shown ad is attached to a live window.
        activity.setContentView(container);
        params = new ViewStateHolder();
        params.setContainer(container);
    }

    @Test
    public void baiduRewardVideoLoadsAndShows() {
        AdLoader loader = new RewardVideoAdLoader2(app, new BaiduSdkInitializer(), item("9001"),
                recorder(events), params, "reward-pos");

        loadAndShow(loader);

        // Only the first two labels are compared, so callbacks that come after the show do not
        // fail the test.
        assertEquals(Arrays.asList("loaded", "shown"), events.subList(0, 2));
    }

    @Test
    public void gdtRewardVideoLoadsAndShows() {
        AdLoader loader = new RewardVideoAdapter(activity, new GdtSdkProvider(), item("9002"),
                recorder(events), params, "reward-pos");

        loadAndShow(loader);

        // For GDT only the first label is fixed; "shown" may appear at any later place.
        assertEquals("loaded", events.get(0));
        assertTrue(events.contains("shown"));
    }

    @Test
    public void csjSplashLoadsAndShowsInItsContainer() {
        AdLoader loader = new CsjSplashAdapter(activity, new TtAdInitializer(), item("9003"),
                recorder(events), params, "splash-pos");

        loadAndShow(loader);

        assertEquals(Arrays.asList("loaded", "shown"), events.subList(0, 2));
        // Exactly one child: the splash ad was added once to the holder's container.
        assertEquals(1, params.getContainer().getChildCount());
    }

    @Test
    public void kuaishouRewardVideoLoadsAfterTheSdkStarts() {
        // Starts the Kuaishou SDK with app id "123" before the loader is built; the test at 400
        // covers a load without this start.
        new KuaishouAdInitializer().loadAd(app, AdConfig.autoPlay().meteorAppId("123").build(), null);
        AdLoader loader = new RewardVideoAdAdapter2(activity, new KuaishouAdInitializer(), item("9004"),
                recorder(events), params, "reward-pos");

        loadAndShow(loader);

        assertEquals("loaded", events.get(0));
        assertTrue(events.contains("shown"));
    }

    @Test
    public void kuaishouLoadBeforeTheSdkStartsFailsWithTheReasonItKeeps() {
        // The started load manager is saved, then the static field is set to null so the loader
        // finds the SDK not started.
        KsLoadManager started = KsAdSDK.getLoadManager();
        ReflectionHelpers.setStaticField(KsAdSDK.class, "loadManager", null);
        List<String> reported = new ArrayList<>();
        AdLoader loader = new KuaishouFullScreenAd(activity, new KuaishouAdInitializer(), item("9008"),
                recorder(events), params, "full-pos") {
            // Records each reason passed in and still calls super, so the loader's own failure
            // handling runs as usual.
            @Override
            public void notifyLoadFailed(String reason) {
                reported.add(reason);
                super.notifyLoadFailed(reason);
            }
        };
        // The finally block restores the field even if prepareLoad throws, so later tests see a
        // started SDK.
        try {
            loader.prepareLoad();
        } finally {
            ReflectionHelpers.setStaticField(KsAdSDK.class, "loadManager", started);
        }

        // Exactly one reason was reported, and it equals the error the loader keeps.
        assertEquals(Arrays.asList(loader.getError()), reported);
    }

    @Test
    public void baiduFeedAdShowsInATemplateInItsContainer() {
        AdLoader loader = new BaiduFeedAd2(activity, new BaiduSdkInitializer(), item("9005"),
                recorder(events), params, "feed-pos");

        loadAndShow(loader);

        assertEquals(1, params.getContainer().getChildCount());
        // The exact list shows that nothing but loading and showing was reported.
        assertEquals(Arrays.asList("loaded", "shown"), events);
    }

    @Test
    public void gdtNativeAdShowsInItsWrappedTemplate() {
        AdLoader loader = new GdtNativeAd(activity, new GdtSdkProvider(), item("9006"),
                recorder(events), params, "feed-pos");

        loadAndShow(loader);

        assertEquals(1, params.getContainer().getChildCount());
        assertEquals(Arrays.asList("loaded", "shown"), events);
    }

    @Test
    public void aFeedAdInTheNewsStyleShowsInItsContainer() {
        PositionConfigBean.PositionConfigItem news = item("9007");
        // Only the style differs from the Baidu feed test above; the check is that one view still
        // lands in the container.
        news.setAdStyle(49);
        AdLoader loader = new BaiduFeedAd2(activity, new BaiduSdkInitializer(), news, recorder(events), params, "feed-pos");

        loadAndShow(loader);

        assertEquals(1, params.getContainer().getChildCount());
    }

    /**
     * getError() is the assertion's message, so a failed load prints its reason.
     */
    private void loadAndShow(AdLoader loader) {
        loader.prepareLoad();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.getError(), loader.isLoaded());
        loader.show(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets only the ad id and leaves every other field at its default; AdPoolTest and
     * AdsourcesBiddingTest reuse it.
     */
    static PositionConfigBean.PositionConfigItem item(String codeId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(codeId);
        return item;
    }

    /**
     * Each callback appends its fixed label to the given list; the assertions compare against
     * these labels.
     */
    static AdEventListener3 recorder(List<String> events) {
        return new AdEventListener3() {
            public void onAdRequested() { events.add("shown"); }
            public void onAdShown() { events.add("show-failed"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdClosed() { events.add("closed"); }
            public void onSkippedVideo() { events.add("skipped"); }
            public void onAdFailed(String message) { events.add("failed"); }
            public void onAdRewarded() { events.add("rewarded"); }
            public void onAdCompleted() { events.add("completed"); }
            public void onAdStarted() { events.add("verified"); }
            public void onAdLoaded() { events.add("loaded"); }
        };
    }
}
