/*
 * Checks window helpers: the status bar colour and fitsSystemWindows on the content, a status bar
 * spacer when the bar height cannot be read, size scaling against a 480 by 800 base, and the
 * display cutout mode.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UiBarsTest {

    @Test
    public void statusBarTakesTheColourAndTheContentFitsUnderIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        // The colour only shows if the window draws system bar backgrounds, so both the colour and
        // that flag are checked.
        StatusBarUtil.setStatusBarColor(activity, 0xFF123456);
        assertEquals(0xFF123456, activity.getWindow().getStatusBarColor());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);

        // The flag is expected on the first child of android.R.id.content, the FrameLayout set
        // above.
        StatusBarUtil.setFitsSystemWindows(activity, true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0).getFitsSystemWindows());
    }

    @Test
    public void aStatusBarSpacerStaysOutOfTheWayWhenTheBarHeightIsUnknown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout spacer = new FrameLayout(activity);
        spacer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
        DeviceInfo2.applyStatusBarHeight(activity, spacer); // the internal dimension's lookup fails here
        // With no bar height found, the spacer's 50 is replaced by 0 rather than kept.
        assertEquals(0, spacer.getLayoutParams().height);
    }

    /**
     * w360dp by h640dp at xhdpi, twice the base density, is a 720 by 1280 pixel screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void sizesScaleWithAScreenWiderThanTheBase() {
        // the app's start measured the 720 by 1280 pixel screen against its 480 by 800 base
        assertEquals(150, ImageUtils2.scaleByWidthScale(100));
        // 720 / 480 = 1.5 scales 100 to 150 on the line above; 1280 / 800 = 1.6 scales it to 160.
        assertEquals(160, ImageUtils2.scaleByHeightScale(100));
    }

    @Test
    public void notchAdaptationLaysTheWindowIntoTheCutout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Expected to set the short-edges mode, so the window lays out into the cutout.
        NotchCompat.applyNotchAdaptation(activity);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }
}
