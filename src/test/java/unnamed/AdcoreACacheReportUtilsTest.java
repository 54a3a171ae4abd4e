package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ReportUtils' user-id report (nothing in the code calls ReportUtils: tested from itself). Before the
 * user agreed, the SDK's event reporter holds the record; after agreeing, its upload first reads its
 * stored params under the hidden key, where the agreement flag (a boolean) stands, so the step
 * tested is the held record.
 */
@RunWith(RobolectricTestRunner.class)
public class AdcoreACacheReportUtilsTest {

    @Test
    public void userIdRecordIsHeldUntilTheUserAgrees() throws Exception {
        EventReporter5 reporter = EventReporter5.getInstance();
        Field field = EventReporter5.class.getDeclaredField("pendingEvents");
        field.setAccessible(true);
        List<?> before = (List<?>) field.get(reporter);
        int held = before == null ? 0 : before.size();

        ReportUtils.reportUserId(7);

        List<?> pending = (List<?>) field.get(reporter);
        assertEquals(held + 1, pending.size());
        EventReporter5.PendingEvent event = (EventReporter5.PendingEvent) pending.get(held);
        assertEquals(7, event.data.getInt(""));
    }
}
