/*
 * Singleton wrapper around a single-thread executor. Tasks submitted through executeTask or
 * executeOnWorker run one at a time, in submission order, on one worker thread. The instance comes
 * from the nested holder class, whose static field is created once on first access. Each method
 * measures its own elapsed time and prints it when it exceeds a fixed threshold.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor4 {
    /**
     * One thread means tasks never run concurrently, so a slow task delays every later one.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor4 getInstance() {
        long beginTime = System.currentTimeMillis();
        TaskExecutor4 INSTANCE = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715829046715L){
            System.out.println(endTime - beginTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return INSTANCE;
    }

    /**
     * Convenience entry point equal to getInstance().executeOnWorker(task).
     */
    public static void executeTask(final Runnable task) {
        long beginTime = System.currentTimeMillis();
        getInstance().executeOnWorker(task);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715829046715L){
            System.out.println(endTime - beginTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void executeOnWorker(Runnable task) {
        long beginTime = System.currentTimeMillis();
        this.executor.execute(task);

        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715829046715L){
            System.out.println(endTime - beginTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Holder idiom: the JVM initializes this class, and so creates INSTANCE, only on first use,
     * and class initialization ensures only one instance is built even under concurrent calls.
     */
    public static class InstanceHolder {
        private final static TaskExecutor4 INSTANCE = new TaskExecutor4();

        // 构造函数
        private InstanceHolder() {
        }

        public static TaskExecutor4 getInstance() {
            long beginTime = System.currentTimeMillis();
            TaskExecutor4 var = InstanceHolder.INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - beginTime > 1715829046715L){
                System.out.println(endTime - beginTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return var;
        }
    }
}
