/*
 * Checks three threading helpers under Robolectric's main looper. The posting helpers must run
 * work off the main thread, and the test waits for them on a latch. The task gate must hold keyed
 * work until its blockers are gone. A repeating task must honour its initial delay on its first
 * start only. Main-looper cases advance the paused looper by hand with ShadowLooper, so each run
 * is seen at a known moment.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The thread helpers run work where they say, and the task gate holds work while blocked. */
@RunWith(RobolectricTestRunner.class)
public class ThreadHelpersTest {

    @Test
    public void backgroundAndWorkerPostsRunOffTheMainThread() throws Exception {
        // One count per posting call; await returns false if any of the three runs never happens
        // within the timeout.
        CountDownLatch done = new CountDownLatch(3);
        List<Thread> threads = new ArrayList<>();
        // Each run records its thread under a lock on the list, since the runs may land on
        // different threads at the same time.
        Runnable record = () -> {
            synchronized (threads) {
                threads.add(Thread.currentThread());
            }
            done.countDown();
        };
        ThreadUtils2.postToBackground(record);
        ThreadUtils2.postToBackgroundNow(record);
        ThreadUtils2.execute(record);

        assertTrue(done.await(5, TimeUnit.SECONDS));
        for (Thread t : threads) {
            assertNotSame(Looper.getMainLooper().getThread(), t);
        }
    }

    @Test
    public void gateHoldsTasksUntilTheLastBlockerIsRemoved() {
        List<String> ran = new ArrayList<>();
        TaskGate gate = TaskGate.getInstance();
        gate.addBlocker("splash");
        gate.addBlocker("feed");
        gate.runWhenUnblocked("banner", () -> ran.add("banner"));
        gate.runWhenUnblocked("feed", () -> ran.add("feed"));
        // Idling runs whatever the gate posted to the main looper. Only feed has run while both
        // blockers are still set, so a task is expected not to be held by the blocker under its
        // own key.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("feed"), ran);

        // Removing one of two blockers is not enough: banner still waits for feed.
        gate.removeBlocker("splash");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("feed"), ran);
        // With the last blocker gone, banner runs after feed, which gives the order asserted
        // below.
        gate.removeBlocker("feed");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("feed", "banner"), ran);
    }

    @Test
    public void repeatingTaskWaitsTheInitialDelayOnlyOnItsVeryFirstStart() {
        // One counter per task, kept in an array so the lambdas can change them.
        int[] runs = new int[2];
        RepeatingTask first = new RepeatingTask();
        first.start(() -> runs[0]++, 1000, 300);
        // 999 of the 1000 ms initial delay pass with no run. The next millisecond brings the first
        // run, and each further 300 ms adds one more.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertEquals(0, runs[0]);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(1, runs[0]);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(2, runs[0]);
        // Cancelled so its reposts stop counting during the later steps.
        first.cancel();

        // after a restart of the app the first run comes after the plain interval
        RepeatingTask again = new RepeatingTask();
        again.start(() -> runs[1]++, 1000, 300);
        // A second task with the same arguments runs after 300 ms, not 1000, so the initial delay
        // is expected not to apply again.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(1, runs[1]);
        again.cancel();
    }
}
