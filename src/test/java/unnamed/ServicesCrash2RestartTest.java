/*
 * Installs CrashHandler2 over a default handler that records what it receives, then lets a thread
 * die with an exception. The test checks that the same exception still reaches that earlier
 * handler and that a restart activity was started. The original default handler is put back
 * whatever happens.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The restart on a crash (CrashHandler2, installed by AppComponentInitializer at the start). */
@RunWith(RobolectricTestRunner.class)
public class ServicesCrash2RestartTest {

    @Test
    public void anUncaughtCrashRestartsTheAppAndStillReachesTheHandlerBefore() throws Exception {
        Thread.UncaughtExceptionHandler started = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> reached = new ArrayList<>();
        // Set before install, so CrashHandler2 finds this recorder as the handler it passes
        // crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> reached.add(e));
        try {
            new CrashHandler2().install();
            IllegalStateException crash = new IllegalStateException("boom");
            Thread crashing = new Thread(() -> {
                throw crash;
            });
            crashing.start();
            // The uncaught handler runs on the dying thread before it ends, so after join the
            // record is complete.
            crashing.join();
            assertEquals(1, reached.size());
            assertSame(crash, reached.get(0));
            Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.jakewharton.processphoenix.ProcessPhoenix", restart.getComponent().getClassName());
        } finally {
            // The default handler is JVM-wide, and restoring it keeps this crash handling out of
            // later tests.
            Thread.setDefaultUncaughtExceptionHandler(started);
        }
    }
}
