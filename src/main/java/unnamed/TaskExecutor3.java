/*
 * Shared wrapper around one cached thread pool: callers pass Runnables to executeTask or runTask,
 * and these run asynchronously on pool threads. The single instance lives in the nested
 * SingletonHolder. As a result, the JVM creates it, and the pool with it, lazily and thread-safely
 * the first time the holder class is initialized.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor3 {
    /**
     * A cached pool reuses idle threads and starts new ones when none is free, so the thread count
     * has no fixed cap.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskExecutor3() {
    }

    public static TaskExecutor3 getInstance() {
        long startTime = System.currentTimeMillis();
        TaskExecutor3 TaskExecutor3 = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return TaskExecutor3;
    }

    /**
     * Static shortcut for getInstance().runTask; it returns without waiting for the task to run.
     */
    public static void executeTask(Runnable command) {
        long startTime = System.currentTimeMillis();
        getInstance().runTask(command);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void runTask(Runnable command) {
        long startTime = System.currentTimeMillis();
        executor.execute(command);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class SingletonHolder {
        private static final TaskExecutor3 INSTANCE = new TaskExecutor3();

        public static TaskExecutor3 getInstance() {
            long startTime = System.currentTimeMillis();
            TaskExecutor3 TaskExecutor3 = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046714L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return TaskExecutor3;
        }

        private SingletonHolder() {
        }
    }
}
