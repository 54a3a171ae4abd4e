/*
 * Wraps a result callback with a timeout fallback. The constructor schedules a task that delivers
 * a preset value after the delay. A real onResult cancels that task and forwards to the delegate;
 * if the timer fires first, the preset value goes through the same onResult path and then the
 * completion hook runs.
 */
package unnamed;

public class DelayedConsumer<T> implements ResultCallback9<T> {
    private final ResultCallback9<T> delegate;

    private Runnable onComplete;
    private final Runnable task;

    public DelayedConsumer(ResultCallback9<T> consumer, int timeoutMs, T data) {
        this.delegate = consumer;
        // 超时后以 data 回调
        this.task = () -> runTask(data);
        // The timer starts inside the constructor, so a very short timeout can fire before
        // setOnComplete attaches a hook.
        TaskExecutor5.postDelayed(task, timeoutMs);
    }

    private void runTask(Object data) {
        long startTime = System.currentTimeMillis();
        this.onResult((T) data);
        // onComplete runs only on the timeout path, after the delegate has received the fallback
        // value.
        if (this.onComplete != null) {
            this.onComplete.run();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOnComplete(Runnable onComplete) {
        long startTime = System.currentTimeMillis();
        this.onComplete = onComplete;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(T result) {
        long startTime = System.currentTimeMillis();
        // Cancelling first stops the fallback from also firing after a real result; repeated calls
        // are not guarded, so the delegate sees each one.
        TaskExecutor5.removeCallbacks(task);
        if (delegate != null) {
            delegate.onResult(result);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
