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
public class FoundationBThreadsTest {

    @Test
    public void backgroundAndWorkerPostsRunOffTheMainThread() throws Exception {
        CountDownLatch done = new CountDownLatch(3);
        List<Thread> threads = new ArrayList<>();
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
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("feed"), ran);

        gate.removeBlocker("splash");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("feed"), ran);
        gate.removeBlocker("feed");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("feed", "banner"), ran);
    }
}
