package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Popup frequency limits (StatsFacade -> ReportDispatcher), set from the ad config's request
 * frequency settings as AdConfigManager hands them on. The popup type is a hidden string (empty here).
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesStatPopupLimitTest {

    @Test
    public void popupsOverTheCountInTheWindowAreRefusedUntilTheWindowPasses() {
        StatsFacade.reportBatch(60, 2, 0, null); // two popups a minute
        for (int i = 0; i < 2; i++) {
            assertEquals(0, StatsFacade.recordEvent("task", "", "unit" + i, false, false));
            StatsFacade.sendEvent("task", "unit" + i, ""); // shown
        }
        assertEquals(6, StatsFacade.recordEvent("task", "", "unit2", false, false));
        assertEquals(0, StatsFacade.recordEvent("task", "", "unit2", true, false)); // the count rule ignored
        StatsFacade.logWithCode("task", "unit0", "", 0, null); // closed: counts in the window from now
        StatsFacade.logWithCode("task", "unit1", "", 0, null);
        assertEquals(6, StatsFacade.recordEvent("task", "", "unit2", false, false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(0, StatsFacade.recordEvent("task", "", "unit2", false, false));
    }

    @Test
    public void anAdSeenTodayIsSkippedForAListedPolicy() {
        StatsFacade.reportBatch(0, 0, 100, Collections.singletonList("policy"));
        assertEquals(0, StatsFacade.recordEvent("ad1", "", "policy", false, false));
        StatsFacade.logWithCode("load", "ad1", "", 20001, ""); // seen
        assertEquals(5, StatsFacade.recordEvent("ad1", "", "policy", false, false));
        assertEquals(0, StatsFacade.recordEvent("ad1", "", "other", false, false));
    }
}
