/*
 * Runnable wrapper that runs a task and swallows any Throwable it throws, printing stack traces
 * except for NoClassDefFoundError. delayMillis is only stored here for whoever schedules it.
 */
package unnamed;

public class SafeRunnable implements Runnable {
    private Runnable task;
    public long delayMillis;

    public SafeRunnable(Runnable runnable, long delayMillis) {
        this.task = runnable;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (task != null) {
                task.run();
                // Cleared only after a normal finish, so later run calls do nothing; a task that
                // throws stays set and runs again on the next call.
                task = null;
            }
        } catch (Throwable e) {
            if (!(e instanceof NoClassDefFoundError)) {
                e.printStackTrace();
            }
        }
    }
}
