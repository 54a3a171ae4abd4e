/*
 * Process-wide singleton that routes file-download message snapshots to one listener. Snapshots
 * that implement Marker go straight to the listener. All others go through a FlowDispatcher built
 * around that same listener. Both paths drop messages silently until setListener receives a
 * non-null listener.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public class DownloadMessageDispatcher {
    private volatile MessageListener listener;
    private volatile FlowDispatcher fallbackHandler;

    public static DownloadMessageDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    public void dispatch(MessageSnapshot messageSnapshot) {
        // Marker snapshots skip the FlowDispatcher.
        if (messageSnapshot instanceof Marker) {
            if (this.listener != null) {
                this.listener.onMessage(messageSnapshot);
            }
            return;
        }
        if (this.fallbackHandler != null) {
            this.fallbackHandler.dispatch(messageSnapshot);
        }
    }

    public void setListener(MessageListener messageListener) {
        this.listener = messageListener;
        // A new listener also gets a new FlowDispatcher, so both routes always reach the same
        // listener; null clears both.
        if (messageListener == null) {
            this.fallbackHandler = null;
        } else {
            this.fallbackHandler = new FlowDispatcher(5, messageListener);
        }

    }

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first loaded, on the first
     * getInstance call.
     */
    public static final class InstanceHolder {
        private static final DownloadMessageDispatcher INSTANCE = new DownloadMessageDispatcher();

        public static DownloadMessageDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public interface MessageListener {
        void onMessage(MessageSnapshot messageSnapshot);
    }
}
