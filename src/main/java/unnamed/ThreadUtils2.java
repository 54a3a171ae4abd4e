/*
 * Static helpers that send Runnables to the main thread through a lazily created main-looper
 * Handler, to a lazily started HandlerPool, or to TaskExecutor2. Most methods ignore a null
 * runnable; execute and executeOnWorker pass it to TaskExecutor2 unchanged. The ensure methods are
 * synchronized, so concurrent first calls create one instance of each.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils2 {

    private static Handler mainHandler = null;
    private static HandlerPool backgroundThread = null;

    public static void postToMainDelayed(Runnable runnable, long delay) {
        if (runnable == null)
            return;

        ensureMainHandler();
        mainHandler.postDelayed(runnable, delay);
    }

    public static void postToBackgroundDelayed(Runnable runnable, long delay) {
        if (runnable == null)
            return;

        ensureBackgroundThread();
        backgroundThread.postDelayed(runnable, delay);
    }

    /**
     * forceQueue is true, so even on the main thread the runnable is posted and runs later rather
     * than inline.
     */
    public static void runOnMainThread(Runnable runnable) {
        postOrRunOnMain(runnable, true);
    }

    private static synchronized void ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static synchronized void postToBackground(Runnable runnable) {
        if (runnable == null)
            return;

        ensureBackgroundThread();
        backgroundThread.removeCallbacks(runnable);
        backgroundThread.postDelayed(runnable, 0);
    }

    public static void executeOnWorker(Runnable runnable) {
        TaskExecutor2.getInstance().execute(runnable);
    }

    public static void execute(Runnable runnable) {
        executeOnWorker(runnable);
    }

    public static void postToBackgroundFlagged(Runnable runnable, boolean flag) {
        if (runnable == null)
            return;

        ensureBackgroundThread();
        backgroundThread.postRunnable(runnable, flag);
    }

    public static void postToBackgroundNow(Runnable runnable) {
        postToBackgroundFlagged(runnable, true);
    }

    private static synchronized void ensureBackgroundThread() {
        if (backgroundThread == null) {
            backgroundThread = new HandlerPool();
            backgroundThread.start();
        }
    }

    public static void removeFromMain(Runnable runnable) {
        if (runnable == null)
            return;
        ensureMainHandler();
        mainHandler.removeCallbacks(runnable);
    }

    public static void postOrRunOnMain(Runnable runnable, boolean forceQueue) {
        if (runnable == null)
            return;
        ensureMainHandler();
        // The runnable runs inline only when the caller is already on the main looper and
        // forceQueue is false; otherwise it is posted to the main queue.
        if (Looper.myLooper() == Looper.getMainLooper() && !forceQueue) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
