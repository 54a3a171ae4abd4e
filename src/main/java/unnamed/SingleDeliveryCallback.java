/*
 * Wrapper that passes only the first onResult to its delegate. compareAndSet on the flag keeps
 * this true even when results arrive on several threads at once, and every later result is
 * dropped.
 */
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
        long start = System.currentTimeMillis();
        // A null delegate still uses up the single delivery, so later calls do nothing either.
        if (delivered.compareAndSet(false, true)) {
            if (this.delegate != null) {
                this.delegate.onResult(result);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046363L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
