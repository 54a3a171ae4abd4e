package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Install attribution after an ad click (PendingAppQueue): the clicked ad's app waits in the queue
 * until it is installed, then its click record is reported and it leaves the queue. A click record
 * can be kept in a hash set.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesStatInstallAttributionTest {
    private static final String APP = "com.example.advertised";

    @Test
    public void clickedAppLeavesTheQueueOnceInstalled() throws Exception {
        TrackedRecord click = new TrackedRecord();
        click.setPackageName(APP); // as the ad loader records the ad's app
        PendingAppQueue queue = PendingAppQueue.getInstance();
        queue.submitApp(AdCacheEntry.create(click));
        Map<?, ?> pending = pending(queue);
        Thread.sleep(100);
        assertTrue(pending.containsKey(APP)); // not installed yet: kept for the next check

        PackageInfo app = new PackageInfo();
        app.packageName = APP;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = APP;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        queue.flush();
        for (int i = 0; i < 300 && pending.containsKey(APP); i++) {
            Thread.sleep(10);
        }
        assertFalse(pending.containsKey(APP));
    }

    @Test
    public void aClickRecordCanBeKeptInAHashSet() {
        TrackedRecord click = new TrackedRecord();
        click.setPackageName(APP);
        Set<TrackedRecord> records = new HashSet<>();
        records.add(click);
        assertTrue(records.contains(click));
    }

    private static Map<?, ?> pending(PendingAppQueue queue) throws Exception {
        Field field = PendingAppQueue.class.getDeclaredField("pending");
        field.setAccessible(true);
        return (Map<?, ?>) field.get(queue);
    }
}
