/*
 * Checks that SparseItemCache stores and finds notification entries by their notification id, not
 * by the size set with setAppearance. An update passes through to the item's applyNotification,
 * and after disposal the entry is gone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Download progress notifications are kept and found by their notification id. */
@RunWith(RobolectricTestRunner.class)
public class ServicesDownloadNotificationTest {

    /**
     * Counts how often the cache asks it to show itself instead of posting a real notification.
     */
    static class Progress extends NotificationConfig {
        int shown;

        Progress(int notificationId) {
            super(notificationId, "apk", "downloads");
        }

        @Override
        public void applyNotification(boolean hasChanged, int stateValue, boolean forceUpdate) {
            shown++;
        }
    }

    @Test
    public void notificationsAreKeyedByTheirIdNotTheDownloadSize() {
        SparseItemCache<Progress> cache = new SparseItemCache<>();
        Progress item = new Progress(7);
        // 4096 is the total size; the lookup by 4096 below must miss.
        item.setAppearance(0, 4096);
        cache.put(item);
        assertSame(item, cache.get(7));
        assertNull(cache.get(4096));
        cache.updateItemState(7, 2048, 4096);
        // By this point applyNotification has run twice.
        assertEquals(2, item.shown);
        cache.disposeItem(7);
        assertNull(cache.get(7));
    }
}
