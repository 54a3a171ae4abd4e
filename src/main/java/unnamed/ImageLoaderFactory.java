/*
 * Builds the parts an image-loading setup needs: memory and disk caches, file-name generator,
 * decoders, downloader and executors, each from a static factory method that keeps no state
 * between calls. The memory cache is sized from the device's per-app memory class unless a size is
 * given. The disk cache is a size- or count-bounded LRU cache when a limit is set, and an
 * unbounded FileStore otherwise or when the LRU cache fails to open. Both caches use a private
 * "uil-images" directory as their reserve location. All executors build threads through
 * NamedThreadFactory, so threads are non-daemon and carry a set priority and a numbered name.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageLoaderFactory {

    /**
     * Equals Thread.NORM_PRIORITY; used only by the default cached executor.
     */
    private static final int DEFAULT_THREAD_PRIORITY = 5;

    /**
     * Kept in its own TargetApi method so the Honeycomb-only call is reached only behind the
     * isHoneycombOrLater check in createMemoryCache.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static int getLargeMemoryClass(ActivityManager am) {
        return am.getLargeMemoryClass();
    }


    private static File getDiskCacheDir(Context context) {
        File appExDir = StorageUtils.getCacheDirectory(context, false);
        // Falls back to the plain cache directory when the "uil-images" subdirectory neither
        // exists nor can be created.
        File individualDir = new File(appExDir, "uil-images");
        if (individualDir.exists() || individualDir.mkdir()) {
            appExDir = individualDir;
        }
        return appExDir;
    }

    /**
     * A size of 0 means "derive it". The multiply runs before the divide, in int: a memory class
     * of 64 gives 1024*1024*64/8 = 8388608 bytes, an eighth of the app's heap budget. The
     * large-heap class is used only when the manifest asks for a large heap.
     */
    public static MemoryCache createMemoryCache(Context context, int memoryCacheSize) {
        if (memoryCacheSize == 0) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass = am.getMemoryClass();
            if (isHoneycombOrLater() && isLargeHeap(context)) {
                memoryClass = getLargeMemoryClass(am);
            }
            memoryCacheSize = 1024 * 1024 * memoryClass / 8;
        }
        return new LruMemoryCache(memoryCacheSize);
    }

    public static Executor createDefaultExecutor() {

        // Unbounded cached pool: a new thread is made whenever none is idle.
        return Executors.newCachedThreadPool(createThreadFactory(DEFAULT_THREAD_PRIORITY, ""));
    }

    public static DiskCache createDiskCache(Context context, StringGenerator StringGenerator, long diskCacheSize, int diskCacheFileCount) {
        File reserveCacheDir = getDiskCacheDir(context);
        // Either limit being positive selects the LRU cache. If it throws IOException, the error
        // is logged and control falls through to the unbounded FileStore, the same result as when
        // both limits are 0.
        if (diskCacheSize > 0 || diskCacheFileCount > 0) {
            File individualCacheDir = StorageUtils.getIndividualCacheDirectory(context);
            try {
                return new LruDiskCache(individualCacheDir, reserveCacheDir, StringGenerator, diskCacheSize, diskCacheFileCount);
            } catch (IOException ignored) {
                Logger2.logThrowable(ignored);
            }
        }
        File individualCacheDir = StorageUtils.getCacheDirectory(context);
        return new FileStore(individualCacheDir, reserveCacheDir, StringGenerator);
    }

    public static StringGenerator createFileNameGenerator() {
        // Adapts the hash-code generator's generate method to StringGenerator through a method
        // reference.
        return new HashCodeFileNameGenerator()::generate;
    }

    private static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static ImageDecoder createImageDecoder() {
        return new BaseImageDecoder(false);
    }

    public static ImageDownloader createImageDownloader(Context context) {
        return new BaseImageDownloader(context);
    }

    /**
     * Core and maximum size are equal and the queue is unbounded, so exactly threadPoolSize
     * threads serve all tasks. A size below 1 makes ThreadPoolExecutor throw
     * IllegalArgumentException.
     */
    public static Executor createTaskExecutor(int threadPoolSize, int threadPriority, QueueProcessingType tasksProcessingType) {
        boolean lifo = tasksProcessingType == QueueProcessingType.LIFO;
        // A LIFO deque hands the newest queued task out first; the linked queue keeps arrival
        // order.
        BlockingQueue<Runnable> taskQueue = lifo ? new LIFOLinkedBlockingDeque<Runnable>() : new LinkedBlockingQueue<Runnable>();
        return new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS, taskQueue, createThreadFactory(threadPriority, ""));
    }

    /**
     * Same decoder as createImageDecoder, with the flag passed through instead of fixed false.
     */
    public static ImageDecoder createReferenceCounter(boolean debug) {
        return new BaseImageDecoder(debug);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static boolean isLargeHeap(Context context) {
        // Reads the manifest's largeHeap bit from the application flags.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
    }

    private static ThreadFactory createThreadFactory(int threadPriority, String threadNamePrefix) {
        return new NamedThreadFactory(threadPriority, threadNamePrefix);
    }

    public static class NamedThreadFactory implements ThreadFactory {
        /**
         * Static, so it is shared by every factory: each new factory takes the next pool number.
         */
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        private final int priority;

        public NamedThreadFactory(int priority, String threadNamePrefix) {
            this.priority = priority;
            group = Thread.currentThread().getThreadGroup();
            // With the empty prefix used here, the first factory names its threads "1-thread-1",
            // "1-thread-2", and so on.
            namePrefix = threadNamePrefix + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 leaves the stack size to the VM.
            Thread thread = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0L);
            // New threads inherit daemon status from the creating thread. It is cleared so pool
            // threads keep the process alive.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            // The priority must lie between Thread.MIN_PRIORITY and MAX_PRIORITY, or setPriority
            // throws; it is also capped at the thread group's maximum.
            thread.setPriority(priority);
            return thread;
        }

    }

}
