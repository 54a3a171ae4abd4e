/*
 * Routes MessageTask callbacks to onStarted, choosing between a background pool, single
 * main-thread messages and batched main-thread messages. submit runs attached tasks inline and
 * sends large-file tasks to a five-thread pool. Otherwise, when concurrencyLimit is positive and
 * the call is not immediate, tasks go into the pending queue, and scheduleBatch moves up to
 * batchSize of them into the shared batch list, which is posted as MSG_BATCH after
 * concurrencyLimit ms. The main-thread MessageCallback runs the batch, clears it and calls
 * scheduleNext, so only one batch is in flight at a time. With concurrencyLimit at zero or below,
 * each task goes out as its own MSG_SINGLE message.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 任务分发器，单例。
 * 任务可直接经Handler在主线程分发，或先在pending队列中积压，再通过Handler分批延迟分发。
 */
public class BlockCompletedDispatcher {
    public static final int MSG_SINGLE = 1;
    public static final int MSG_BATCH = 2;
    public static final int POOL_SIZE = 5;
    public static final int MAX_PENDING = 10;
    private static final Executor executor = ThreadPools.createBoundedPool(POOL_SIZE, "BlockCompleted");
    /**
     * Public and mutable: a value of zero or below switches the dispatcher to per-task messages,
     * and a positive value is also the delay in ms before each batch is posted.
     */
    public static int concurrencyLimit = MAX_PENDING;
    /**
     * Maximum number of tasks moved from pending into one batch in high-concurrency mode; for
     * example, 12 pending tasks with batchSize 5 go out as batches of 5, 5, then 2.
     */
    public static int batchSize = POOL_SIZE;
    private final Object lock = new Object();
    /**
     * The batch list itself is the MSG_BATCH payload, so it stays non-empty until the main thread
     * has run and cleared it, and that is what makes scheduleBatch hold back the next batch.
     */
    private final ArrayList<MessageTask> batch = new ArrayList<>();
    /**
     * Bound to the main looper, so every onStarted reached through a message runs on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());
    private final LinkedBlockingQueue<MessageTask> pending = new LinkedBlockingQueue<>();

    private BlockCompletedDispatcher() {
    }

    public static BlockCompletedDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    public static void scheduleNext(BlockCompletedDispatcher instance) {
        instance.scheduleBatch();
    }

    /**
     * Large-file tasks bypass the handler and run onStarted on the pool; the return value tells
     * the caller whether the task was taken.
     */
    private static boolean tryRunNow(MessageTask listener) {
        if (listener.isLargeFile()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onStarted();
                }
            });
            return true;
        }
        return false;
    }

    public static boolean tryRunImmediately(MessageTask listener) {
        return tryRunNow(listener);
    }

    /**
     * 批量调度:从pending中取出下一批任务，交给Handler分发
     */
    private void scheduleBatch() {
        int limit;
        synchronized (lock) {
            //上一批尚未分发完，就不往下
            if (!batch.isEmpty()) {
                return;
            }
            //总任务队列为空，就不往下
            if (pending.isEmpty()) {
                return;
            }

            limit = 0;
            if (!isConcurrencyEnabled()) {
                //低并发场景，整个队列全部加进批处理。
                pending.drainTo(batch);
            } else {
                //高并发场景，每批最多取batchSize个，队列中不够就全取，并延迟concurrencyLimit毫秒分发。
                limit = concurrencyLimit;
                int limitedSize = Math.min(pending.size(), batchSize);
                for (int i = 0; i < limitedSize; i++) {
                    MessageTask poll = pending.remove();
                    batch.add(poll);
                }
            }
        }
        //低并发场景下，立即发给主线程。
        //高并发场景下，延迟发给主线程。
        handler.sendMessageDelayed(handler.obtainMessage(MSG_BATCH, batch), limit);
    }

    /**
     * 分發單條事件
     */
    private void sendToHandler(MessageTask task) {
        handler.sendMessage(handler.obtainMessage(MSG_SINGLE, task));
    }

    public void submit(MessageTask task) {
        submit(task, false);
    }

    /**
     * @param task:      单条事件
     * @param immediate: 是否立即交给主线程执行
     */
    public void submit(MessageTask task, boolean immediate) {
        // Attached tasks run inline on the caller's thread and never reach the queue or the
        // handler.
        if (task.isAttached()) {
            task.onStarted();
            return;
        }
        if (tryRunNow(task)) {
            return;
        }

        // Before the new task is sent, any tasks still in pending from a time when concurrency was
        // enabled are posted as single messages, so they run ahead of it.
        if (!isConcurrencyEnabled()) {
            if (!pending.isEmpty()) {//低并发，立即执行
                synchronized (lock) {
                    if (!pending.isEmpty()) {
                        for (MessageTask poll : pending) {
                            sendToHandler(poll);
                        }
                    }
                    pending.clear();
                }
            }
        }

        if (isConcurrencyEnabled() && !immediate) {//高并发
            enqueue(task);
        } else {//低并发
            sendToHandler(task);
        }
    }

    private void enqueue(MessageTask task) {
        synchronized (lock) {
            pending.offer(task);
        }
        // Called outside the lock; it returns at once if a batch is already posted, and the queued
        // task is then picked up by the main thread's scheduleNext.
        scheduleBatch();
    }

    /**
     * 是否启用高并发模式，用于控制是否采用批量事件分发方式
     */
    public static boolean isConcurrencyEnabled() {
        return concurrencyLimit > 0;
    }

    public static final class InstanceHolder {
        private static final BlockCompletedDispatcher INSTANCE = new BlockCompletedDispatcher();

        private InstanceHolder() {
        }

        public static BlockCompletedDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public static class MessageCallback implements Handler.Callback {
        private MessageCallback() {
        }

        /**
         * Rechecks the large-file flag so those tasks still go to the pool instead of running
         * here; clearing the list afterwards lets scheduleBatch fill it again.
         */
        private void runBatch(ArrayList<MessageTask> tasks) {
            for (MessageTask task : tasks) {
                if (tryRunImmediately(task)) {
                    continue;
                }
                task.onStarted();
            }
            tasks.clear();
        }

        @Override
        public boolean handleMessage(Message message) {
            int what = message.what;
            switch (what) {
                case MSG_SINGLE:
                    MessageTask task = (MessageTask) message.obj;
                    task.onStarted();
                    break;
                case MSG_BATCH:
                    ArrayList<MessageTask> tasks = (ArrayList<MessageTask>) message.obj;
                    runBatch(tasks);
                    // Chains the next batch after this one finishes, which keeps draining pending
                    // until it is empty.
                    scheduleNext(getInstance());
                    break;
            }
            return true;
        }
    }
}
