/*
 * Immutable settings for the image loader, assembled through the nested Builder. The builder
 * stores optional settings and logs a warning when two settings that govern the same thing are
 * both given. build() then fills each unset component from ImageLoaderFactory before the private
 * constructor copies everything into final fields. From the chosen downloader the constructor
 * derives two wrappers: one that refuses HTTP/HTTPS URIs and one that wraps HTTP/HTTPS streams in
 * FullySkippingInputStream.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public final class ImageLoaderConfig {

    /**
     * Taken from the builder's application context; getMaxImageSize reads display metrics from it.
     */
    public final Resources resources;

    /**
     * Limits for memory-cached images; zero or below makes getMaxImageSize use the display size
     * instead.
     */
    public final int memoryCacheExtraWidth;
    public final int memoryCacheExtraHeight;

    /**
     * Copied from setDiskCacheExtraOptions; the sizes stay zero and the processor stays null when
     * that setter was never called.
     */
    public final int diskCacheExtraWidth;
    public final int diskCacheExtraHeight;
    public final BitmapProcessor diskProcessor;

    /**
     * Never null after build: when the caller gives none, ImageLoaderFactory creates one from the
     * pool size, priority and processing type.
     */
    public final Executor taskExecutor;
    public final Executor taskExecutorForCachedImages;
    /**
     * True only when the matching executor came from the caller rather than being created in
     * build.
     */
    public final boolean customExecutor;
    public final boolean customExecutorForCachedImages;

    /**
     * These shape only the executors that build creates; a caller-supplied executor ignores them.
     */
    public final int threadPoolSize;
    public final int threadPriority;
    public final QueueProcessingType tasksProcessingType;

    /**
     * Created by the factory when not supplied; the memory cache may be a ComparatorBitmapCache
     * wrapper if weak memory caching was enabled.
     */
    public final DiskCache diskCache;
    public final MemoryCache memoryCache;

    /**
     * Holds the ImageDecoder set through setFileNameGenerator, or by default the result of
     * ImageLoaderFactory.createReferenceCounter(writeDebugLogs).
     */
    public final ImageDecoder fileNameGenerator;

    /**
     * The downloader chosen by the caller or the factory; networkDownloader and offlineDownloader
     * both delegate to it.
     */
    public final ImageDownloader downloader;
    public final ImageDownloader networkDownloader;
    public final ImageDownloader offlineDownloader;

    /**
     * DisplayImageOptions.createSimple() when no default options were given.
     */
    public final DisplayImageOptions defaultDisplayImageOptions;

    /**
     * Called only from Builder.build, after initEmptyFieldsWithDefaultValues has set the
     * executors, caches, downloader, decoder and display options.
     */
    private ImageLoaderConfig(final Builder builder) {
        resources = builder.context.getResources();
        memoryCacheExtraWidth = builder.memoryCacheExtraWidth;
        memoryCacheExtraHeight = builder.memoryCacheExtraHeight;
        diskCacheExtraWidth = builder.diskCacheExtraWidth;
        diskCacheExtraHeight = builder.diskCacheExtraHeight;
        diskProcessor = builder.diskProcessor;
        taskExecutor = builder.taskExecutor;
        taskExecutorForCachedImages = builder.taskExecutorForCachedImages;
        threadPoolSize = builder.threadPoolSize;
        threadPriority = builder.threadPriority;
        tasksProcessingType = builder.tasksProcessingType;
        diskCache = builder.diskCache;
        memoryCache = builder.memoryCache;
        defaultDisplayImageOptions = builder.defaultDisplayImageOptions;
        downloader = builder.imageDownloader;
        fileNameGenerator = builder.fileNameGenerator;

        customExecutor = builder.customExecutor;
        customExecutorForCachedImages = builder.customExecutorForCachedImages;

        // Both wrappers share the one downloader, so callers pick network-refusing or
        // stream-wrapping behaviour without another instance.
        offlineDownloader = new NetworkDenyingDownloader(downloader);
        networkDownloader = new HttpStreamWrappingDownloader(downloader);

        // Static call: building any config switches Logger2's debug output for the whole process.
        Logger2.setDebugEnabled(builder.writeDebugLogs);
    }

    /**
     * Uses every builder default, so all components come from ImageLoaderFactory.
     */
    public static ImageLoaderConfig createDefault(Context context) {
        return new Builder(context).build();
    }

    /**
     * Takes each memory cache limit where positive, otherwise the display dimension. Example:
     * width 0 and height 800 on a 1080x1920 display give 1080x800.
     */
    public ImageSize getMaxImageSize() {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        int width = memoryCacheExtraWidth;
        if (width <= 0) width = displayMetrics.widthPixels;
        int height = memoryCacheExtraHeight;
        if (height <= 0) height = displayMetrics.heightPixels;

        return new ImageSize(width, height);
    }

    /**
     * Builder for {@link ImageLoaderConfig}
     */
    public static class Builder {
        /**
         * Used only as warning texts; both conflicting values are still stored, and build decides
         * which one takes effect.
         */
        private static final String ERROR_MEMORY_CACHE_OVERLAP = "memoryCache() and memoryCacheSize() calls overlap each other";
        private static final String ERROR_DISK_CACHE_SIZE_OVERLAP = "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other";
        private static final String DEFAULT_ERROR_DISK_CACHE_NAME_OVERLAP = "diskCache() and diskCacheFileNameGenerator() calls overlap each other";
        private static final String ERROR_THREAD_POOL_OVERLAP = "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.";

        /**
         * {@value}
         */
        public static final int DEFAULT_THREAD_POOL_SIZE = 3;
        /**
         * {@value}
         */
        public static final int DEFAULT_THREAD_PRIORITY = Thread.NORM_PRIORITY - 2;
        /**
         * {@value}
         */
        public static final QueueProcessingType DEFAULT_TASK_PROCESSING_TYPE = QueueProcessingType.FIFO;

        /**
         * The application context from the constructor; build passes it to the factory and reads
         * resources from it.
         */
        private Context context;

        /**
         * Zero means not set for all four extra sizes.
         */
        private int memoryCacheExtraWidth = 0;
        private int memoryCacheExtraHeight = 0;
        private int diskCacheExtraWidth = 0;
        private int diskCacheExtraHeight = 0;
        private BitmapProcessor diskProcessor = null;
        /**
         * Null until set by the caller or filled in by build.
         */
        private Executor taskExecutor = null;
        private Executor taskExecutorForCachedImages = null;
        private boolean customExecutor = false;
        private boolean customExecutorForCachedImages = false;
        /**
         * The executor setters compare these with the DEFAULT_ constants to tell whether they were
         * changed.
         */
        private int threadPoolSize = DEFAULT_THREAD_POOL_SIZE;
        /**
         * Defaults to Thread.NORM_PRIORITY - 2, which is 3.
         */
        private int threadPriority = DEFAULT_THREAD_PRIORITY;
        /**
         * When true, build wraps the memory cache in ComparatorBitmapCache, whether that cache was
         * supplied or created.
         */
        private boolean enableWeakMemoryCache = false;
        private QueueProcessingType tasksProcessingType = DEFAULT_TASK_PROCESSING_TYPE;

        /**
         * Zero means not set; when no cache is supplied, these values are passed to the factory
         * even if still zero.
         */
        private int memoryCacheSize = 0;
        private long diskCacheSize = 0;

        private int diskCacheFileCount = 0;

        private MemoryCache memoryCache = null;
        private DiskCache diskCache = null;
        /**
         * Only needed when no disk cache is supplied; build creates a default in that case.
         */
        private StringGenerator diskCacheFileNameGenerator = null;
        private ImageDownloader imageDownloader = null;
        /**
         * No initializer, so null until set or filled in by build.
         */
        private ImageDecoder fileNameGenerator;
        private DisplayImageOptions defaultDisplayImageOptions = null;

        private boolean writeDebugLogs = false;

        /**
         * Calls getApplicationContext at once, so a null context throws NullPointerException here.
         */
        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * 内存缓存的最大宽高
         */
        public Builder setMemoryCacheExtraOptions(int maxImageWidthForMemoryCache, int maxImageHeightForMemoryCache) {
            // No validation; zero or negative values make getMaxImageSize fall back to the display
            // size.
            this.memoryCacheExtraWidth = maxImageWidthForMemoryCache;
            this.memoryCacheExtraHeight = maxImageHeightForMemoryCache;
            return this;
        }

        /**
         * 磁盘缓存的扩展宽高和处理器
         */
        public Builder setDiskCacheExtraOptions(int maxImageWidthForDiskCache, int maxImageHeightForDiskCache, BitmapProcessor processor) {
            // Stored without checks; the processor may be null.
            this.diskCacheExtraWidth = maxImageWidthForDiskCache;
            this.diskCacheExtraHeight = maxImageHeightForDiskCache;
            this.diskProcessor = processor;
            return this;
        }

        /**
         * 磁盘缓存的扩展宽高和处理器
         */
        @Deprecated
        public Builder setDiskCacheExtraOptions2(int maxImageWidthForDiskCache, int maxImageHeightForDiskCache, BitmapProcessor processor) {
            // Delegates unchanged to setDiskCacheExtraOptions.
            return setDiskCacheExtraOptions(maxImageWidthForDiskCache, maxImageHeightForDiskCache, processor);
        }

        /**
         * 任务执行者，多个图片请求分发到多个线程去执行任务
         */
        public Builder setTaskExecutor(Executor executor) {
            // Warns if pool size, priority or order already differ from their defaults, because
            // those settings will not shape this executor; the executor is stored regardless.
            if (threadPoolSize != DEFAULT_THREAD_POOL_SIZE || threadPriority != DEFAULT_THREAD_PRIORITY || tasksProcessingType != DEFAULT_TASK_PROCESSING_TYPE) {
                Logger2.warn(ERROR_THREAD_POOL_OVERLAP);
            }
            taskExecutor = executor;
            return this;
        }

        /**
         * 图片已缓存的任务执行者
         */
        public Builder setTaskExecutorForCachedImages(Executor executor) {
            // Same overlap check as setTaskExecutor, for the executor used with cached images.
            if (threadPoolSize != DEFAULT_THREAD_POOL_SIZE || threadPriority != DEFAULT_THREAD_PRIORITY || tasksProcessingType != DEFAULT_TASK_PROCESSING_TYPE) {
                Logger2.warn(ERROR_THREAD_POOL_OVERLAP);
            }
            taskExecutorForCachedImages = executor;
            return this;
        }

        /**
         * 任务执行者的线程池大小
         */
        public Builder threadPoolSize2(int threadPoolSize) {
            // Sees only executors set earlier; an executor set after this call is caught by that
            // setter's own check.
            if (taskExecutor != null || taskExecutorForCachedImages != null) {
                Logger2.warn(ERROR_THREAD_POOL_OVERLAP);
            }
            this.threadPoolSize = threadPoolSize;
            return this;
        }

        /**
         * 任务执行者的线程优先级
         */
        public Builder threadPriority2(int threadPriority) {
            if (taskExecutor != null || taskExecutorForCachedImages != null) {
                Logger2.warn(ERROR_THREAD_POOL_OVERLAP);
            }
            // Clamps to Thread.MIN_PRIORITY..MAX_PRIORITY, that is 1..10: 0 becomes 1, 15 becomes
            // 10, 7 stays 7.
            if (threadPriority < Thread.MIN_PRIORITY) {
                this.threadPriority = Thread.MIN_PRIORITY;
            } else {
                if (threadPriority > Thread.MAX_PRIORITY) {
                    this.threadPriority = Thread.MAX_PRIORITY;
                } else {
                    this.threadPriority = threadPriority;
                }
            }
            return this;
        }

        /**
         * 多任务，多线程的执行策略
         */
        public Builder tasksProcessingOrder2(QueueProcessingType tasksProcessingType) {
            if (taskExecutor != null || taskExecutorForCachedImages != null) {
                Logger2.warn(ERROR_THREAD_POOL_OVERLAP);
            }
            // Stored without a null check.
            this.tasksProcessingType = tasksProcessingType;
            return this;
        }

        /**
         * 内存缓存最大的存储空间
         */
        public Builder memoryCacheSize2(int memoryCacheSize) {
            // The range check runs before the overlap warning, so a non-positive size throws even
            // when a cache was set.
            if (memoryCacheSize <= 0) throw new IllegalArgumentException("memoryCacheSize must be a positive number");
            if (memoryCache != null) Logger2.warn(ERROR_MEMORY_CACHE_OVERLAP);
            this.memoryCacheSize = memoryCacheSize;
            return this;
        }

        /**
         * 按可用内存的百分比设置内存缓存最大的存储空间
         */
        public Builder memoryCacheSizePercentage(int availableMemoryPercent) {
            if (availableMemoryPercent <= 0 || availableMemoryPercent >= 100) {
                throw new IllegalArgumentException("availableMemoryPercent must be in range (0 < % < 100)");
            }
            if (memoryCache != null) Logger2.warn(ERROR_MEMORY_CACHE_OVERLAP);
            // Takes a share of Runtime.maxMemory(); e.g. 25 with a 268435456-byte limit gives
            // 67108864. 0 and 100 are rejected above.
            long availableMemory = Runtime.getRuntime().maxMemory();
            memoryCacheSize = (int) (availableMemory * (availableMemoryPercent / 100f));
            return this;
        }

        /**
         * 磁盘缓存的最大空间
         */
        public Builder diskCacheSize2(int maxCacheSize) {
            if (maxCacheSize <= 0) throw new IllegalArgumentException("maxCacheSize must be a positive number");
            if (diskCache != null) Logger2.warn(ERROR_DISK_CACHE_SIZE_OVERLAP);
            // The int argument widens into the long field.
            diskCacheSize = maxCacheSize;
            return this;
        }

        /**
         * 磁盘缓存的最大空间
         */
        @Deprecated
        public Builder diskCacheSize3(int maxCacheSize) {
            return diskCacheSize2(maxCacheSize);
        }

        /**
         * 磁盘缓存的最大文件数
         */
        public Builder diskCacheFileCount(int maxFileCount) {
            // Non-positive counts throw; the value is kept even if a disk cache was already
            // supplied.
            if (maxFileCount <= 0) throw new IllegalArgumentException("maxFileCount must be a positive number");
            if (diskCache != null) Logger2.warn(ERROR_DISK_CACHE_SIZE_OVERLAP);
            diskCacheFileCount = maxFileCount;
            return this;
        }

        /**
         * 磁盘缓存的最大文件数
         */
        @Deprecated
        public Builder diskCacheFileCount2(int maxFileCount) {
            return diskCacheFileCount(maxFileCount);
        }

        /**
         * 图片下载器
         */
        public Builder imageDownloader(ImageDownloader imageDownloader) {
            // Passing null leaves the factory default to be created at build.
            this.imageDownloader = imageDownloader;
            return this;
        }

        public Builder setFileNameGenerator(ImageDecoder generator) {
            this.fileNameGenerator = generator;
            return this;
        }

        /**
         * 内存缓存器
         */
        public Builder memoryCache2(MemoryCache memoryCache) {
            // A supplied cache means build never reads memoryCacheSize, hence the warning when a
            // size was set first.
            if (memoryCacheSize != 0) Logger2.warn(ERROR_MEMORY_CACHE_OVERLAP);
            this.memoryCache = memoryCache;
            return this;
        }

        /**
         * 具有弱引用的内存缓存器
         */
        public Builder enableWeakMemoryCache() {
            // Wrapping happens in build, so the order relative to memoryCache2 does not matter.
            this.enableWeakMemoryCache = true;
            return this;
        }

        /**
         * 磁盘缓存器
         */
        public Builder diskCache2(DiskCache diskCache) {
            // With a supplied disk cache, build ignores the size, the file count and the file name
            // generator.
            if (diskCacheSize > 0 || diskCacheFileCount > 0) Logger2.warn(ERROR_DISK_CACHE_SIZE_OVERLAP);
            if (diskCacheFileNameGenerator != null) Logger2.warn(DEFAULT_ERROR_DISK_CACHE_NAME_OVERLAP);
            this.diskCache = diskCache;
            return this;
        }

        /**
         * 磁盘缓存器
         */
        @Deprecated
        public Builder diskCache3(DiskCache diskCache) {
            return diskCache2(diskCache);
        }

        /**
         * 磁盘缓存文件名生成器
         */
        public Builder diskCacheFileNameGenerator2(StringGenerator fileNameGenerator) {
            if (diskCache != null) Logger2.warn(DEFAULT_ERROR_DISK_CACHE_NAME_OVERLAP);
            this.diskCacheFileNameGenerator = fileNameGenerator;
            return this;
        }

        @Deprecated
        public Builder diskCacheFileNameGenerator3(StringGenerator fileNameGenerator) {
            // Delegates unchanged to diskCacheFileNameGenerator2.
            return diskCacheFileNameGenerator2(fileNameGenerator);
        }

        /**
         * 默认的展示选项
         */
        public Builder setDefaultDisplayImageOptions(DisplayImageOptions defaultDisplayImageOptions) {
            this.defaultDisplayImageOptions = defaultDisplayImageOptions;
            return this;
        }

        /**
         * 启用输出日志
         */
        public Builder enableWriteDebugLogs() {
            // Also feeds the default decoder created in build and Logger2's process-wide debug
            // flag.
            this.writeDebugLogs = true;
            return this;
        }

        /**
         * Builds configured {@link ImageLoaderConfig} object
         */
        public ImageLoaderConfig build() {
            // Defaults are written into the builder itself, so a second build shares the
            // components created by the first.
            initEmptyFieldsWithDefaultValues();
            return new ImageLoaderConfig(this);
        }

        /*增加默认值*/

        private void initEmptyFieldsWithDefaultValues() {
            // A caller-supplied executor is only flagged custom; otherwise one is created. Each of
            // the two executors gets its own factory call.
            if (taskExecutor == null) {
                taskExecutor = ImageLoaderFactory.createTaskExecutor(threadPoolSize, threadPriority, tasksProcessingType);
            } else {
                customExecutor = true;
            }
            if (taskExecutorForCachedImages == null) {
                taskExecutorForCachedImages = ImageLoaderFactory.createTaskExecutor(threadPoolSize, threadPriority, tasksProcessingType);
            } else {
                customExecutorForCachedImages = true;
            }

            // 缓存器初始化
            if (diskCache == null) {
                // The generator is needed only to create the default disk cache, so it is filled
                // in only on this path.
                if (diskCacheFileNameGenerator == null) {
                    diskCacheFileNameGenerator = ImageLoaderFactory.createFileNameGenerator();
                }
                // Size and file count are passed as stored, even when still zero.
                diskCache = ImageLoaderFactory.createDiskCache(context, diskCacheFileNameGenerator, diskCacheSize, diskCacheFileCount);
            }
            if (memoryCache == null) {
                memoryCache = ImageLoaderFactory.createMemoryCache(context, memoryCacheSize);
            }
            // Runs after the null check, so a supplied and a created cache are both wrapped with
            // the fuzzy key comparator.
            if (enableWeakMemoryCache) {
                memoryCache = new ComparatorBitmapCache(memoryCache, MemoryCacheUtils.createFuzzyKeyComparator());
            }

            if (imageDownloader == null) {
                imageDownloader = ImageLoaderFactory.createImageDownloader(context);
            }
            if (fileNameGenerator == null) {
                // The debug log flag given here is the one in effect at build time.
                fileNameGenerator = ImageLoaderFactory.createReferenceCounter(writeDebugLogs);
            }

            // 默认属性
            if (defaultDisplayImageOptions == null) {
                defaultDisplayImageOptions = DisplayImageOptions.createSimple();
            }
        }
    }

    /**
     * Refuses HTTP and HTTPS URIs with IllegalStateException and hands every other scheme to the
     * wrapped downloader; the config uses it as offlineDownloader.
     */
    public static class NetworkDenyingDownloader implements ImageDownloader {

        private final ImageDownloader delegate;

        public NetworkDenyingDownloader(ImageDownloader delegate) {
            this.delegate = delegate;
        }

        @Override
        public InputStream getStream(String imageUri, Object extra) throws IOException {
            // Any result of Scheme.ofUri other than HTTP or HTTPS goes to the delegate.
            switch (Scheme.ofUri(imageUri)) {
                case HTTP:
                case HTTPS:
                    throw new IllegalStateException();
                default:
                    return delegate.getStream(imageUri, extra);
            }
        }

    }

    /**
     * Fetches from the wrapped downloader and wraps only HTTP/HTTPS streams; the config uses it as
     * networkDownloader.
     */
    public static class HttpStreamWrappingDownloader implements ImageDownloader {

        private final ImageDownloader delegate;

        public HttpStreamWrappingDownloader(ImageDownloader delegate) {
            this.delegate = delegate;
        }

        @Override
        public InputStream getStream(String imageUri, Object extra) throws IOException {
            // The stream is fetched before the scheme check, so delegate failures surface for
            // every scheme.
            InputStream stream = delegate.getStream(imageUri, extra);
            switch (Scheme.ofUri(imageUri)) {
                case HTTP:
                case HTTPS:
                    return new FullySkippingInputStream(stream);
                default:
                    return stream;
            }
        }

    }
}
