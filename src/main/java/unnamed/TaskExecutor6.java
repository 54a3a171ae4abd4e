/*
 * Provides one lazily created, process-wide thread pool. getInstance returns a double-checked
 * singleton, and getExecutorHolder lazily builds one ExecutorHolder sized from the CPU count. The
 * holder creates its ThreadPoolExecutor only on the first execute call. Threads come from a shared
 * static factory that names each one with a decoded prefix plus a running number. The call path is
 * getInstance, then getExecutorHolder, then execute or remove.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor6 {
    /**
     * 管理所有线程
     */
    private volatile ExecutorHolder executorHolder;

    private TaskExecutor6() {
    }

    private final static ThreadFactory threadFactory = new ThreadFactory() {
        // Starts at 1, so the first thread's name ends in 1, the next in 2, and so on; the atomic
        // increment keeps the numbers unique across concurrent newThread calls.
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            long startTime = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + counter.getAndIncrement());
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715829046715L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };

    public static ThreadFactory getThreadFactory() {
        long startTime = System.currentTimeMillis();
        ThreadFactory threadFactory1 = threadFactory;
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime)) > 1715829046716L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return threadFactory1;
    }

    /**
     * volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a partly constructed instance.
     */
    private static volatile TaskExecutor6 instance;

    public static TaskExecutor6 getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (TaskExecutor6.class) {
                if (instance == null) {
                    instance = new TaskExecutor6();
                }
            }
        }
        TaskExecutor6 result = instance;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046716L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取线程池管理
     *
     * @return 非空
     */
    public ExecutorHolder getExecutorHolder() {
        long startTime = System.currentTimeMillis();
        if (executorHolder == null) {
            // Second null check inside the lock, so two threads racing past the first check still
            // create only one holder.
            synchronized (lock) {
                if (executorHolder == null) {
                    int cpuCount = DeviceInfo.getCpuCount();
                    // With 4 CPUs this gives 5 core threads, at most 9 threads, and 30000 ms idle
                    // time before extra threads end.
                    int coreSize = cpuCount + 1;        //核心线程数
                    int maxSize = cpuCount * 2 + 1;     //最大线程数
                    long keepAliveTime = 30 * 1000;     //非核心线程空闲30s后被清理
                    executorHolder = new ExecutorHolder(coreSize, maxSize, keepAliveTime);
                }
            }
        }
        ExecutorHolder result = executorHolder;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046716L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * An instance field initialised during construction, so it already exists when
     * getExecutorHolder runs even though it is declared later; the empty array serves only as a
     * monitor.
     */
    private final Byte[] lock = new Byte[0];

    public static class ExecutorHolder {
        private volatile ThreadPoolExecutor executor;

        private int corePoolSize;

        private int maxPoolSize;

        private long keepAliveMillis;

        public ExecutorHolder(int corePoolSize, int maxPoolSize, long keepAliveMillis) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        /**
         * synchronized ensures the executor is created once per holder; it also serialises every
         * submission through this holder.
         */
        public synchronized void execute(Runnable command) {
            long startTime = System.currentTimeMillis();
            if (this.executor == null) {
                // With a queue bounded at 128, the pool grows past corePoolSize only after the
                // queue is full. When maxPoolSize threads are busy and the queue is full,
                // DiscardOldestPolicy drops the oldest queued task to admit the new one instead of
                // throwing.
                this.executor = new ThreadPoolExecutor(corePoolSize,        //核心线程数
                        maxPoolSize,        //最大线程数
                        keepAliveMillis,    //非核心线程等待时间
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(128),  //最多接受128
                        TaskExecutor6.getThreadFactory(),      //创建线程的工厂类
                        new ThreadPoolExecutor.DiscardOldestPolicy()
                );
            }
            executor.execute(command);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715829046715L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        public synchronized void remove(Runnable command) {
            long startTime = System.currentTimeMillis();
            // Acts only on a created, running pool; ThreadPoolExecutor.remove takes a task only
            // from the queue, so a task already running or finished is unaffected.
            if (command != null && executor != null && !executor.isShutdown() && !executor.isTerminated()) {
                executor.remove(command);
            }
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715829046715L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
