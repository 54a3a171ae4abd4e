/*
 * A single lazily created instance serves as a one-shot handoff between the code that prepares an
 * ad request and the code that uses it. A caller stores a URL with a WebViewHolder subclass, and a
 * CloseListener, through the setters. Another caller later reads each one through the take
 * methods. Each value can be read only once per set, so callers must set before they take.
 */
package unnamed;

import android.util.Pair;

/**
 * Holds a pending pair and a {@link CloseListener} for the next ad request.
 * Each value is cleared when it is taken.
 */
public class AdRequestHolder {

    /**
     * Stays null until setPendingPair runs, and becomes null again after each takePendingPair.
     */
    private Pair<String, Class<? extends WebViewHolder>> pendingPair;
    private CloseListener callback;

    /**
     * Marked volatile so that the double-checked creation in getInstance publishes a fully built
     * object to other threads.
     */
    private volatile static AdRequestHolder instance;

    public static AdRequestHolder getInstance() {
        {
            long start = System.currentTimeMillis();
            // The first check skips the lock once the instance exists. The second check, inside
            // the lock, stops two racing threads from each creating an instance.
            if (instance == null) {
                synchronized (AdRequestHolder.class) {
                    if (instance == null) {
                        instance = new AdRequestHolder();
                    }
                }
            }
            final AdRequestHolder rt = instance;
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829046372L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rt;
        }
    }

    public Pair<String, Class<? extends WebViewHolder>> takePendingPair() {
        {
            long start = System.currentTimeMillis();
            Pair<String, Class<? extends WebViewHolder>> pair = pendingPair;
            // Clearing the field makes the pair one-shot: a second call with no set in between
            // returns null.
            pendingPair = null;
            final Pair<String, Class<? extends WebViewHolder>> rt = pair;
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829046372L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rt;
        }
    }

    public void setCallback(CloseListener callback) {
        {
            long start = System.currentTimeMillis();
            this.callback = callback;
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829046372L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public CloseListener takeCallback() {
        {
            long start = System.currentTimeMillis();
            CloseListener c = callback;
            // Clearing the listener here means a later take returns null until setCallback runs
            // again.
            callback = null;
            final CloseListener rt = c;
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829046372L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rt;
        }
    }

    public void setPendingPair(String url, Class<? extends WebViewHolder> webClass) {
        {
            long start = System.currentTimeMillis();
            // Each call builds a new Pair and replaces any pair that has not yet been taken, so
            // only the latest URL and class are kept.
            this.pendingPair = new Pair<>(url, webClass);
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829046372L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
