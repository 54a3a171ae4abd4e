/*
 * Declares the contract for a download service that is bound or started with a Context, starts
 * tasks by URL and target path, reports per-id status, byte progress and completion, pauses one
 * task or all, and runs the service in the foreground with a notification.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public interface DownloadService {
    boolean isServiceReady();
    boolean isDownloading(int id);
    boolean isFinished(int id);
    long getSoFarBytes(int id);
    void disconnectService();
    void bindService(Context context);
    byte getStatus(int id);
    void bindServiceAndRun(Context context, Runnable runnable);
    boolean isConnected();
    boolean isIdle();
    /**
     * Returns a boolean rather than an id, so callers look up the task's progress and status by id
     * separately.
     */
    boolean startTask(String url, String path, boolean isDirectory, int progressCount, int progressInterval, int retryTimes, boolean forceReload, FileDownloadHeader header, boolean wifiOnly);
    long getTotalBytes(int id);
    void startService(Context context);
    boolean checkFileExists(String url, String path);
    boolean pause(int id);
    void pauseAllTasks();
    void startForeground(int id, Notification notification);
    void stopForeground(boolean removeNotification);
}
