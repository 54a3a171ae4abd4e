/*
 * Builds and shares Volley request queues and the executors behind them. getDefaultQueue and
 * getFixedQueue each create their queue lazily under the class lock and return the same one
 * afterwards. The fixed queue comes from newRequestQueue and delivers responses through
 * serialExecutor, while the default queue keeps the delivery of RequestQueue's own constructor.
 * serialExecutor runs its tasks one at a time in submission order, handing each to the shared
 * thread pool only after the previous one ends. Every queue built here caches to a subdirectory of
 * the context's cache directory.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueues {

  private static final int DEFAULT_THREAD_COUNT = 1;

  private static RequestQueue defaultQueue;
  private static RequestQueue fixedQueue;

  private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
  /**
   * With 4 processors the pool keeps 5 core threads and can grow to 9.
   */
  private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
  private static final int MAX_POOL_SIZE = 2 * CPU_COUNT + 1;
  /**
   * Each new thread's name ends with the next value of an atomic counter that starts at 1.
   */
  private static final ThreadFactory threadFactory = new ThreadFactory() {
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        long amIg4minn4t0r = System.currentTimeMillis();
    Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadNumber.getAndIncrement());
        amIg4minn4t0r = System.currentTimeMillis() - amIg4minn4t0r;
        if (amIg4minn4t0r > 1715829046692L) System.out.println(amIg4minn4t0r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return thread;
    }
  };

  /**
   * Holds at most 128 waiting tasks. ThreadPoolExecutor adds threads beyond the core size only
   * when this queue is full, and with the default handler it rejects new tasks once the queue is
   * full and MAX_POOL_SIZE threads are busy.
   */
  private static final BlockingQueue<Runnable> poolQueue = new LinkedBlockingQueue<>(128);
  public static final Executor serialExecutor = new SerialExecutor();
  private static final Executor threadPoolExecutor = new ThreadPoolExecutor(
      CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS, poolQueue, threadFactory);

  /**
   * Network thread count for the fixed queue; it is read only when that queue is first created.
   */
  private static int fixedQueueThreads = 3;

  private RequestQueues() {
  }

  /**
   * Flips the marker file in dir through TaskExecutor5: the file is deleted if it exists and
   * created otherwise. The results of delete and createNewFile are ignored, and an IOException is
   * only printed.
   */
  private static void touchMarkerFile(File dir) {
      long millis = System.currentTimeMillis();
    TaskExecutor5.execute(() -> {
        long amIg4minn4t0r = System.currentTimeMillis();
      File markerFile = new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (markerFile.exists()) {
        markerFile.delete();
      } else {
        try {
          //noinspection ResultOfMethodCallIgnored
          markerFile.createNewFile();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
        amIg4minn4t0r = System.currentTimeMillis() - amIg4minn4t0r;
        if (amIg4minn4t0r > 1715829046693L) System.out.println(amIg4minn4t0r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    });
        millis = System.currentTimeMillis() - millis;
        if (millis > 1715829046693L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Each call builds and starts a new queue that nothing here keeps. Every queue built this way
   * shares serialExecutor for delivery, so their response callbacks run one at a time on pool
   * threads.
   */
  public static RequestQueue newRequestQueue(Context context, int threads) {
      long millis = System.currentTimeMillis();
    File cacheDir = new File(new File(context.getCacheDir(), "volley"), StringDecoder.decode(new byte[]{}, new byte[]{}));
    HttpStack stack = new HurlStack();
    BasicNetwork network = new BasicNetwork(stack);
    RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threads, new ExecutorDelivery(serialExecutor));
    queue.start();
      millis = System.currentTimeMillis() - millis;
      if (millis > 1715829046693L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return queue;
  }

  /**
   * Synchronized on the class so that concurrent first calls create only one queue; the context
   * matters only on that first call.
   */
  public synchronized static RequestQueue getDefaultQueue(Context context) {
      long millis = System.currentTimeMillis();
    if (defaultQueue == null) {
      defaultQueue = createDefaultQueue(context);
    }
      RequestQueue queue = defaultQueue;
      millis = System.currentTimeMillis() - millis;
      if (millis > 1715829046692L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return queue;
  }

  public static Executor getThreadPoolExecutor() {
      long millis = System.currentTimeMillis();
      Executor executor = threadPoolExecutor;
      millis = System.currentTimeMillis() - millis;
      if (millis > 1715829046693L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return executor;
  }

  private static RequestQueue createDefaultQueue(Context context) {
      long millis = System.currentTimeMillis();
    BasicNetwork network = new BasicNetwork(new HurlStack());

    File cacheDir = new File(new File(context.getCacheDir(), "volley"), StringDecoder.decode(new byte[]{}, new byte[]{}));
    // between 4 and 6 network threads
    int threads = Math.min(6, Math.max(MAX_POOL_SIZE, 4));
    // For example, one processor gives max(3, 4) = 4, two give 5, and three or more give 6.
    RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir),network, threads);
    queue.start();
      millis = System.currentTimeMillis() - millis;
      if (millis > 1715829046693L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return queue;
  }


  /**
   * Changing fixedQueueThreads after the first call does not affect the queue already returned.
   */
  public synchronized static RequestQueue getFixedQueue(Context context) {
      long millis = System.currentTimeMillis();
    if (fixedQueue == null) {
      fixedQueue = newRequestQueue(context, fixedQueueThreads);
    }
      RequestQueue queue = fixedQueue;
      millis = System.currentTimeMillis() - millis;
      if (millis > 1715829046692L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return queue;
  }


  /**
   * Wraps each command so the next task is scheduled when it ends. active holds the wrapper
   * currently handed to the pool; when it is null nothing is running, and execute starts the chain
   * itself.
   */
  public static class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    private SerialExecutor() {
    }

    @Override
    public synchronized void execute(final Runnable command) {
        long millis = System.currentTimeMillis();
      // The finally block lets a command that throws still pass control on; without it, one
      // failure would stall every later task.
      tasks.offer(() -> {
          long amIg4minn4t0r = System.currentTimeMillis();
        try {
          command.run();
        } finally {
          scheduleNext();
            amIg4minn4t0r = System.currentTimeMillis() - amIg4minn4t0r;
            if (amIg4minn4t0r > 1715829046692L) System.out.println(amIg4minn4t0r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      });
      if (active == null) {
        scheduleNext();
      }
        millis = System.currentTimeMillis() - millis;
        if (millis > 1715829046692L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Polls the next wrapper and submits it. An empty deque sets active to null, so the next
     * execute restarts the chain. It shares the instance lock with execute, so the check of active
     * and the poll never interleave.
     */
    public synchronized void scheduleNext() {
        long millis = System.currentTimeMillis();
      if ((active = tasks.poll()) != null) {
        getThreadPoolExecutor().execute(active);
      }
        millis = System.currentTimeMillis() - millis;
        if (millis > 1715829046692L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
