/*
 * Process-wide singleton that queues tasks while any blocking key is registered, and separately
 * holds a ready flag with listeners. The public blocker and task methods hand off through
 * ThreadUtils2.postOrRunOnMain to private methods that add keys, run or queue tasks, and run the
 * queue in order once the last key is removed. setReady updates a SessionTimer and notifies
 * listeners; isReady calls expireIfTimedOut on that timer before reading the flag.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 任务门控。
 *
 * <p>该组件维护一组阻塞键和一个就绪状态：
 * <ul>
 *   <li>当没有阻塞键时，任务会立即执行</li>
 *   <li>如果存在阻塞键，新任务会被放入队列中等待</li>
 *   <li>当阻塞键全部清除后，队列中的任务将按提交顺序依次执行</li>
 *   <li>如果设置某个阻塞键本身，可用于只允许该key的任务先执行</li>
 * </ul>
 */
public class TaskGate {
    /**
     * Filled only by runOrDefer while some key blocks, and emptied by removeBlockerNow once the
     * last key is removed.
     */
    private final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();

    // 等待清除的阻塞key
    private final List<String> blockingKeys = new CopyOnWriteArrayList<>();

    // 关注就绪状态的监听器
    private final List<ResultCallback6<Boolean>> listeners = new CopyOnWriteArrayList<>();

    private final SessionTimer gateState = new SessionTimer();


    private TaskGate() {
    }

    /**
     * The nested holder defers creating the single instance until getInstance first touches it,
     * relying on JVM class initialization for one-time creation.
     */
    public static class InstanceHolder {
        private static final TaskGate instance = new TaskGate();

        private InstanceHolder() {
        }

        public static TaskGate getInstance() {
            return instance;
        }
    }

    public static TaskGate getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 添加一个阻塞键。
     */
    public void addBlocker(String key) {
        ThreadUtils2.postOrRunOnMain(() -> addBlockerNow(key), false);
    }


    /**
     * 将任务提交为：如果当前满足条件→立即执行；否则进入待处理队列。
     */
    public void runWhenUnblocked(String callerKey, Runnable task) {
        ThreadUtils2.postOrRunOnMain(() -> runOrDefer(callerKey, task), false);
    }

    /**
     * 设置“就绪状态”，并通知所有监听器。
     */
    public void setReady(boolean ready) {
        // Runs on the caller's thread, unlike the blocker methods. Listeners are notified even
        // when the value does not change.
        gateState.isActive = ready;
        if (ready) {
            gateState.start();
        } else {
            gateState.reset();
        }
        // 注册者回调
        for (ResultCallback6<Boolean> callback : listeners) {
            callback.onResult(ready);
        }
    }

    /**
     * 注册就绪状态监听。
     */
    public void addListener(ResultCallback6<Boolean> callback) {
        if (callback != null) {
            listeners.add(callback);
        }
    }

    /**
     * 注销就绪状态监听。
     */
    public void removeListener(ResultCallback6<Boolean> callback) {
        if (callback != null) {
            listeners.remove(callback);
        }
    }

    /**
     * 就绪状态
     *
     * @return boolean
     */
    public boolean isReady() {
        gateState.expireIfTimedOut();
        return gateState.isActive;
    }

    /**
     * 移除一个阻塞键。
     */
    public void removeBlocker(String key) {
        ThreadUtils2.postOrRunOnMain(() -> removeBlockerNow(key), false);
    }

    /* ----------------------- 内部实现 ----------------------- */
    private void addBlockerNow(String key) {
        if (key != null) {
            // Duplicates are ignored, so one removeBlocker clears a key however often it was
            // added.
            if (blockingKeys.contains(key)) {
                return;
            }
            blockingKeys.add(key);
        }
    }

    private void runOrDefer(String callerKey, Runnable task) {
        // Example: with blockers {A}, a task submitted under key A runs at once, while one under
        // key B waits in the queue.
        if (blockingKeys.isEmpty() || blockingKeys.contains(callerKey)) {
            task.run();
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + callerKey;
        pendingTasks.add(task);
    }

    private void removeBlockerNow(String key) {
        blockingKeys.remove(key);
        // 清除阻塞键后，执行所有待处理的任务
        if (blockingKeys.isEmpty()) {
            // The loop walks the list as it was when iteration began, running the tasks in
            // submission order before the queue is cleared.
            for (Runnable task : pendingTasks) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                task.run();
            }
            pendingTasks.clear();
        }

    }


}
