package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hands download messages to a listener off the caller's thread (DownloadMessageDispatcher): one
 * single-thread lane per task id modulo the lane count, so one task's messages keep their order.
 */
public class FlowDispatcher {
    private final ExecutorService[] lanes;
    private final DownloadMessageDispatcher.MessageListener listener;

    public FlowDispatcher(int laneCount, DownloadMessageDispatcher.MessageListener listener) {
        this.listener = listener;
        lanes = new ExecutorService[laneCount];
        for (int i = 0; i < laneCount; i++) {
            lanes[i] = Executors.newSingleThreadExecutor();
        }
    }

    public void dispatch(final MessageSnapshot snapshot) {
        lanes[Math.abs(snapshot.getId() % lanes.length)].execute(() -> listener.onMessage(snapshot));
    }
}
