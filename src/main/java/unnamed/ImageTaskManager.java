/*
 * Coordinates image loading tasks across three executors and shared state. dispatchDisplay runs on
 * the work executor, checks the disk cache, recreates any executors that were shut down, and then
 * sends the task to the secondary executor when the file is on disk or the primary one otherwise.
 * Tasks read the pause, stop and network-only flags, wait on waitLock until resume() wakes them,
 * take per-URI locks, and record which URI each image view is showing. shutdown() stops only the
 * executors this manager created and clears the maps.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class ImageTaskManager {

    public final ImageLoaderConfig config;

    /**
     * Primary runs tasks whose image is not on disk; secondary runs disk-cached and post-process
     * tasks; the work executor only does dispatching.
     */
    private Executor primaryExecutor;
    private Executor secondaryExecutor;
    private Executor workExecutor;

    /**
     * Keyed by the ImageAware id, so a view that is reused for another URI has its old entry
     * overwritten.
     */
    private final Map<Integer, String> pathsById = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, ReentrantLock> locksByKey = new WeakHashMap<>();

    private final AtomicBoolean paused = new AtomicBoolean(false);
    private final AtomicBoolean stopped = new AtomicBoolean(false);
    private final AtomicBoolean networkOnly = new AtomicBoolean(false);

    /**
     * Waiting tasks block on this monitor, and resume() wakes them with notifyAll.
     */
    private final Object waitLock = new Object();

    public ImageTaskManager(ImageLoaderConfig imageConfig) {
        config = imageConfig;
        primaryExecutor = imageConfig.taskExecutor;
        secondaryExecutor = imageConfig.taskExecutorForCachedImages;
        workExecutor = ImageLoaderFactory.createDefaultExecutor();
    }

    private Executor createExecutor() {
        ImageLoaderConfig imageConfig = config;
        return ImageLoaderFactory.createTaskExecutor(imageConfig.threadPoolSize, imageConfig.threadPriority, imageConfig.tasksProcessingType);
    }

    private void recreateShutdownExecutors() {
        // Only pools this manager built itself are replaced, using the pool size, priority and
        // processing type from config; a custom executor is never cast or recreated.
        if (!config.customExecutor && ((ExecutorService) primaryExecutor).isShutdown()) {
            primaryExecutor = createExecutor();
        }
        if (!config.customExecutorForCachedImages && ((ExecutorService) secondaryExecutor).isShutdown()) {
            secondaryExecutor = createExecutor();
        }
    }

    public Object getWaitLock() {
        return waitLock;
    }

    public String getPathFor(ImageAware image) {
        return pathsById.get(image.getId());
    }

    public void executeOnWorker(Runnable runnable) {
        workExecutor.execute(runnable);
    }

    public void pause() {
        paused.set(true);
    }

    public AtomicBoolean getPausedFlag() {
        return paused;
    }

    public boolean isNetworkOnly() {
        return networkOnly.get();
    }

    /**
     * The first request for a URI creates and stores a lock, and later requests for the same key
     * return that same lock.
     */
    public ReentrantLock getLockFor(String uri) {
        ReentrantLock lock = locksByKey.get(uri);
        if (lock == null) {
            lock = new ReentrantLock();
            locksByKey.put(uri, lock);
        }
        return lock;
    }

    public void removePath(ImageAware image) {
        pathsById.remove(image.getId());
    }

    public boolean isStopped() {
        return stopped.get();
    }

    /**
     * The flag is cleared before notifyAll, so woken waiters see that pausing is over.
     */
    public void resume() {
        paused.set(false);
        synchronized (waitLock) {
            waitLock.notifyAll();
        }
    }

    public void setNetworkOnly(boolean defaultDenyNetwork) {
        networkOnly.set(defaultDenyNetwork);
    }

    public void submit(BitmapPostProcessTask task) {
        recreateShutdownExecutors();
        // Post-process tasks always go to the secondary executor, after any executor that was shut
        // down has been recreated.
        secondaryExecutor.execute(task);
    }

    public void setStopped(boolean stopped) {
        this.stopped.set(stopped);
    }

    public void putPath(ImageAware imageAware, String uri) {
        pathsById.put(imageAware.getId(), uri);
    }

    /**
     * The work executor is left running and custom executors are left alone; a later submit or
     * dispatch recreates the pools that were shut down here.
     */
    public void shutdown() {
        if (!config.customExecutor) {
            ((ExecutorService) primaryExecutor).shutdownNow();
        }
        if (!config.customExecutorForCachedImages) {
            ((ExecutorService) secondaryExecutor).shutdownNow();
        }

        pathsById.clear();
        locksByKey.clear();
    }

    public void dispatchDisplay(final LoadAndDisplayImageTask task) {
        workExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The disk lookup happens on the work executor, so the calling thread does not
                // touch the disk.
                File file = config.diskCache.get(task.getLoadingUri());
                boolean isImageCachedOnDisk = file != null && file.exists();
                recreateShutdownExecutors();
                if (isImageCachedOnDisk) {
                    // A file that exists sends the task here; a null result or a missing file
                    // sends it to the primary executor instead.
                    getSecondaryExecutor(ImageTaskManager.this).execute(task);
                } else {
                    getPrimaryExecutor(ImageTaskManager.this).execute(task);
                }
            }
        });
    }

    public static Executor getSecondaryExecutor(ImageTaskManager manager) {
        return manager.secondaryExecutor;
    }

    public static void refreshExecutors(ImageTaskManager manager) {
        manager.recreateShutdownExecutors();
    }

    public static Executor getPrimaryExecutor(ImageTaskManager manager) {
        return manager.primaryExecutor;
    }
}
