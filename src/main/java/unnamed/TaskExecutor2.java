/*
 * Runs submitted Runnables on a shared cached thread pool reached through a lazily created
 * singleton. The instance is built when InstanceHolder is first initialized, which the JVM does
 * exactly once.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor2 {

    /**
     * A cached pool starts new threads on demand and reuses idle ones, so the number of concurrent
     * tasks has no fixed cap.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskExecutor2 getInstance() {
        return InstanceHolder.getInstance();
    }

    public void execute(Runnable action) {
        // Returns without waiting; the action runs later on a pool thread.
        executor.execute(action);
    }

    public static class InstanceHolder {
        private static final TaskExecutor2 INSTANCE = new TaskExecutor2();

        private InstanceHolder() {
        }

        public static TaskExecutor2 getInstance() {
            return INSTANCE;
        }
    }
}
