/*
 * Builds ThreadPoolExecutor instances whose threads are named from a tag through
 * FileDownloadUtils. createPool sets the core size equal to the maximum and lets idle core threads
 * expire after 15 seconds. createBoundedPool wraps createPool with an unbounded queue, while
 * createCachedPool starts with no threads and grows on demand through a hand-off queue.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池工厂类（统一管理线程池的创建和线程命名）
 */
public class ThreadPools {

    /**
     * Idle seconds before a thread exits; this also applies to core threads in createPool, because
     * core timeout is enabled there.
     */
    private static final int KEEP_ALIVE_SECONDS = 15;

    /**
     * 创建通用线程池
     *
     * @param corePoolSize 核心线程数
     * @param workQueue    等待队列
     * @param tag          线程池标识（用于线程命名）
     */
    public static ThreadPoolExecutor createPool(int corePoolSize, LinkedBlockingQueue<Runnable> workQueue, String tag) {
        // Core equals maximum, so extra tasks wait in the queue; with corePoolSize 3, three tasks
        // run and the rest queue. A full bounded queue makes submissions fail under the default
        // AbortPolicy.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize,
                corePoolSize,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                workQueue,
                new NamedThreadFactory(tag));
        // Lets a quiet pool shrink to zero threads after 15 idle seconds.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * 创建基础固定线程池
     *
     * @param corePoolSize 核心线程数
     * @param tag          线程池标识（用于线程命名）
     */
    public static ThreadPoolExecutor createBoundedPool(int corePoolSize, String tag) {
        // No capacity is given, so the queue is capped only at Integer.MAX_VALUE and tasks are in
        // practice never rejected.
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        return createPool(corePoolSize, workQueue, tag);
    }

    /**
     * 创建缓存池（线程池大小不受限制）
     */
    public static ThreadPoolExecutor createCachedPool(String tag) {
        // SynchronousQueue stores no tasks, so any submission that finds no idle thread starts a
        // new one, with no upper limit.
        return new ThreadPoolExecutor(0,
                Integer.MAX_VALUE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new SynchronousQueue<>(),
                new NamedThreadFactory(tag));
    }


    public static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        /**
         * A counter for each factory, so thread name suffixes start at 1 in every pool.
         */
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        public NamedThreadFactory(String tag) {
            group = Thread.currentThread().getThreadGroup();
            namePrefix = FileDownloadUtils.getThreadPoolName(tag);
        }

        @Override
        public Thread newThread(Runnable r) {
            // Stack size 0 leaves the VM default; names are the prefix plus 1, 2, 3 and so on, in
            // creation order.
            Thread t = new Thread(group,
                    r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            // New threads inherit daemon status and priority from the creating thread; these
            // resets make every pool thread non-daemon at normal priority.
            if (t.isDaemon()) t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY) t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }
}
