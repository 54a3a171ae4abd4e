package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;

/**
 * The lifecycle tracker as its registrar (AppInitializer3.init) sets it. The start doesn't call init:
 * the hidden preference keys are one key in one file, so the tracker's first background reads the
 * usage time UsageTimer has just stored there as a boolean and throws; the steps after it can't run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTrackerTest {

    @Test
    public void theOpenedActivityIsKeptOnTheActivityStack() {
        // what init() does, on this test's Application (AppInitializer3 keeps the first test's)
        AppLifecycleTracker.getInstance().registerLifecycleCallbacks(RuntimeEnvironment.getApplication());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertSame(splash, ActivityStack.getInstance().getTopActivity());
        assertSame(splash, ActivityStack.getInstance().getCurrentActivity());
    }

    @Test
    public void theEntriesThatOpeningAndDestroyingAnActivityMakeAreOneInAHashSet() {
        // what the tracker makes for the ad stack when an activity opens, and again when it is destroyed
        Endpoint.Info opened = new Endpoint.Info();
        opened.value = "view.SplashScreen";
        Endpoint.Info destroyed = new Endpoint.Info();
        destroyed.value = "view.SplashScreen";
        assertEquals(1, new HashSet<>(List.of(Endpoint.fromInfo(opened), Endpoint.fromInfo(destroyed))).size());
    }

    @Test
    public void aRestartWhileTheUsageTimerRunsKeepsTheTimeSoFar() {
        UsageTimer timer = UsageTimer.getInstance();
        timer.onStart();
        timer.onFail(); // stores the total so far
        long before = timer.getTotalTime();
        timer.onStart();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        timer.onFinish();
        timer.onFail();
        assertEquals(before + 30_000, timer.getTotalTime());
    }
}
