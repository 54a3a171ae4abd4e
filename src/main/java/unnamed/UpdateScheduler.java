/*
 * Base listener that gives every LoadListener and DownloadListener3 callback an empty body, so
 * subclasses override only what they need. It also adds a delayed restart loop on the main thread.
 * schedule stores a RequestBuilder3 and an interval, and scheduleRestart then posts a RestartTask
 * that calls callback.schedule with that interval. scheduleRestart does nothing until schedule has
 * run, and clearCallback makes any pending task do nothing.
 */
package unnamed;

import java.io.File;

public abstract class UpdateScheduler implements LoadListener,DownloadListener3 {
    /**
     * Created on the first restart and reused, so removeCallbacks can find the post that is still
     * pending.
     */
    private RestartTask restartTask;
    public RequestBuilder3 callback;
    public long intervalSeconds;

    public UpdateScheduler() {
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onResult(AdRequest2 response) {

    }

    @Override
    public void onReady(AdRequest2 response) {

    }

    @Override
    public void onProgress(long current, long total) {

    }

    @Override
    public void onDownloaded(File targetFile) {

    }

    @Override
    public void onError2(Throwable error) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {

    }

    public final void schedule(RequestBuilder3 callback, long intervalSeconds) {
        this.callback = callback;
        // Clamps to at least one second: 0 or -5 become 1, giving a 1000 ms delay.
        this.intervalSeconds = Math.max(1L, intervalSeconds);
    }

    public final void clearCallback() {
        this.callback = null;
    }

    public final void scheduleRestart() {
        if (callback == null) {
            return;
        }
        if (restartTask == null) {
            restartTask = new RestartTask();
        }
        // Dropping the pending post first keeps at most one restart queued, so repeated calls push
        // the restart back instead of stacking.
        MainHandler.getHandler().removeCallbacks(restartTask);
        MainHandler.getHandler().postDelayed(restartTask, intervalSeconds * 1000L);
    }

    public class RestartTask implements Runnable {

        private RestartTask() {
        }

        /**
         * Reads callback when it runs, so a clearCallback after posting turns the task into a
         * no-op.
         */
        @Override
        public void run() {
            if (callback != null) {
                PluginLog.debug("Restart update for daemon");
                callback.schedule(intervalSeconds);
            }
        }
    }
}
