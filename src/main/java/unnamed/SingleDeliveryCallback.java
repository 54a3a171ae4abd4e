package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleDeliveryCallback<T> implements ResultCallback9<T> {

    private final ResultCallback9<T> delegate;

    private final AtomicBoolean delivered;

    public SingleDeliveryCallback(ResultCallback9<T> callback) {
        this.delegate = callback;
        this.delivered = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T result) {
        long __startMs = System.currentTimeMillis();
        if (delivered.compareAndSet(false, true)) {
            if (this.delegate != null) {
                this.delegate.onResult(result);
            }
        }
        long __costMs = System.currentTimeMillis() - __startMs;
        if (__costMs > 1715829046363L) System.out.println(__costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
