package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.syvetor.hongbao.R;
import com.syvetor.hongbao.shortcut.ShortcutPolytechnicActivity;
import com.syvetor.hongbao.shortcut.UninstallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * The uninstall page's events (SensorsEventTracker): entering, the page's end (no ad here) and the
 * click that leaves it, each once; then the page on top of the ad stack is reported as the app goes
 * to the background (SensorsTracker, through AdStackManager.reportCurrentAd, which the lifecycle
 * tracker calls then), once the user has agreed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServicesAnalyticsTracked.class, instrumentedPackages = ServicesAnalyticsTracked.SDK)
public class ServicesAnalyticsUninstallTest {

    @Test
    public void theUninstallPageTracksEnterEndAndClickOnceThenItsPageIsReported() {
        ServicesAnalyticsTracked.BY.clear();
        Intent click = new Intent(RuntimeEnvironment.getApplication(), ShortcutPolytechnicActivity.class)
                .setAction(ShortcutPolytechnicActivity.ACTION_CLICK_SHORTCUT_UNINSTALL);
        ShortcutPolytechnicActivity trampoline = Robolectric.buildActivity(ShortcutPolytechnicActivity.class, click).setup().get();
        UninstallActivity page = Robolectric.buildActivity(UninstallActivity.class,
                shadowOf(trampoline).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        page.findViewById(R.id.ok_tv).performClick();
        page.findViewById(R.id.close_iv).performClick();

        AdStackManager.getInstance().reportCurrentAd();
        AppPrefs.getInstance().markAsTrue();
        AdStackManager.getInstance().reportCurrentAd();

        assertEquals(List.of("SensorsEventTracker", "SensorsEventTracker", "SensorsEventTracker", "SensorsTracker"),
                ServicesAnalyticsTracked.BY);
    }
}
