/*
 * Base class for code that sends Volley requests. It keeps the application context and the shared
 * queue obtained for it, and lets callers cancel queued requests by tag.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

public abstract class BaseNetworkHolder {

    public Context context;
    public RequestQueue queue;

    public BaseNetworkHolder(Context ctx) {
        context = ctx.getApplicationContext();
        queue = VolleyQueues.getContextQueue(context);
    }

    /**
     * After release, cancelRequests finds a null queue and does nothing.
     */
    public void release() {
        if (queue != null) {
            queue = null;
        }
        context = null;
    }

    public abstract String getTag();

    public void cancelRequests(Object tag) {
        // The field is read once into a local, so a release between the null check and the call
        // cannot null it.
        RequestQueue queue = this.queue;
        if (queue != null) {
            queue.cancelAll(tag);
        }
    }

    public String getRequestTag() {
        return getTag();
    }
}
