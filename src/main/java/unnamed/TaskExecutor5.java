/*
 * All main-thread methods post to one Handler on the main Looper, while submit, runAsync and
 * runInBackground hand the Runnable to TaskExecutor2's shared instance. post and postToMainThread
 * equal execute(runnable); runOnMainThread, runTask and showToast equal execute(runnable, false);
 * postDelayed and runDelayed equal the delayed execute.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs the SDK's tasks: callbacks on the main thread, work on TaskExecutor2's pool. */
public final class TaskExecutor5 {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TaskExecutor5() {
    }

    public static void execute(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void execute(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /** Runs at once when already on the main thread, unless forceQueue. */
    public static void execute(Runnable runnable, boolean forceQueue) {
        // Example: on the main thread with forceQueue false, the runnable runs before this method
        // returns; from another thread, or with forceQueue true, it waits behind the messages
        // already queued.
        if (!forceQueue && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void post(Runnable runnable) {
        execute(runnable);
    }

    public static void post(Runnable runnable, boolean forceQueue) {
        execute(runnable, forceQueue);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        // Removes only pending posts of this same Runnable object; work already running or sent to
        // TaskExecutor2 is untouched.
        mainHandler.removeCallbacks(runnable);
    }

    public static void postToMainThread(Runnable runnable) {
        execute(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        execute(runnable, false);
    }

    public static void runTask(Runnable runnable) {
        execute(runnable, false);
    }

    public static void showToast(Runnable runnable) {
        execute(runnable, false);
    }

    public static void submit(Runnable runnable) {
        TaskExecutor2.getInstance().execute(runnable);
    }

    public static void runAsync(Runnable runnable) {
        TaskExecutor2.getInstance().execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        TaskExecutor2.getInstance().execute(runnable);
    }
}
