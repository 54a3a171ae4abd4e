/*
 * Checks the ad activity tracker. An activity whose class name matches a keyword list registered
 * under a key gets its decor child replaced by a ProxyAdFrameLayout, and taps on that proxy let
 * the tracker notice two touches at the same point. Releasing a key succeeds once, and destroying
 * the activity clears the repeat state. An activity outside the keywords stays unwrapped, and
 * duplicate clicks are counted per action and id pair.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UiAdActivityTrackerTest {

    /**
     * Both tests share this one instance, each under its own key, reward_1 or reward_2.
     */
    private final AdActivityTracker tracker = AdActivityTracker.getInstance();

    /** An ad page of its own, so that no page another test left open counts as already wrapped. */
    public static class RewardAdActivity extends Activity {
    }

    /**
     * Sends only an ACTION_DOWN with no matching UP, which is enough for the tracker to record the
     * point. The event is recycled after dispatch because obtain takes it from a pool.
     */
    private static void tap(ViewGroup root, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        down.recycle();
    }

    @Test
    public void adActivityIsWrappedAndARepeatedTapAtOnePointIsNoticed() {
        // Set before the activity is built, because the wrapping is checked straight after setup.
        tracker.putKeywords("reward_1", new ArrayList<>(List.of("RewardAdActivity")));
        ActivityController<RewardAdActivity> controller = Robolectric.buildActivity(RewardAdActivity.class).setup();
        ViewGroup decor = (ViewGroup) controller.get().getWindow().getDecorView();

        // The decor has exactly one child and that child is the proxy, so the proxy took the
        // original child's place rather than sitting beside it.
        assertEquals(1, decor.getChildCount());
        assertTrue(decor.getChildAt(0) instanceof ProxyAdFrameLayout);
        ViewGroup proxy = (ViewGroup) decor.getChildAt(0);
        tap(proxy, 40f, 80f);
        // The first tap at (40, 80) is not a repeat; the second tap at the same point is.
        assertFalse(tracker.isTouchRepeated());
        tap(proxy, 40f, 80f);
        assertTrue(tracker.isTouchRepeated());

        // releaseKey returns true only while the key is held, so the second call finds nothing to
        // release.
        assertTrue(tracker.releaseKey("reward_1"));
        assertFalse(tracker.releaseKey("reward_1"));
        controller.pause().stop().destroy();
        // Destroying the activity must reset the repeat flag that the taps above set.
        assertFalse(tracker.isTouchRepeated());
    }

    @Test
    public void activityOutsideTheKeywordsIsLeftAloneAndDuplicateClicksCountPerKey() {
        tracker.putKeywords("reward_2", new ArrayList<>(List.of("SomeAdActivity")));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // RewardAdActivity is not in this key's keyword list, so the decor child is left as it was
        // and nothing is held under reward_2.
        assertFalse(decor.getChildAt(0) instanceof ProxyAdFrameLayout);
        assertFalse(tracker.releaseKey("reward_2"));

        // The first close on ad-7 is new and the second is a duplicate. A different action on the
        // same id, and a close on an empty id, are each reported as new.
        assertFalse(tracker.isDuplicateClick("close", "ad-7"));
        assertTrue(tracker.isDuplicateClick("close", "ad-7"));
        assertFalse(tracker.isDuplicateClick("bar", "ad-7"));
        assertFalse(tracker.isDuplicateClick("close", ""));
    }
}
