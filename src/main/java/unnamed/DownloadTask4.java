/*
 * Declares the contract of one download task: its id, start, pause, reset and free, status and
 * byte-count queries, the target file path and any failure, plus the speed callbacks it inherits
 * from SpeedListener.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadTask4 extends Callbacks.SpeedListener {
    interface DownloadStarter {
        boolean onReady(final AbstractAdListener listener);

        void start();
    }

    int getTaskId();

    void startTask();

    boolean isRunning();

    long getTotalBytes();

    Throwable getThrowable();

    boolean isStarted();

    boolean isFinished();

    byte getStatus();

    long getDownloadedBytes();

    boolean pause();

    void reset();

    void free();

    String getFilePath();

    interface DownloadListener {

        DownloadListener2 getMessageQueue();

        /**
         * Each handler takes a state snapshot from the downloader library and returns a boolean.
         */
        boolean handlePending(MessageSnapshot ms);

        boolean handleProgress(MessageSnapshot ms);

        boolean handleCompleted(MessageSnapshot ms);

        boolean handlePaused(MessageSnapshot ms);

        MessageSnapshot buildErrorSnapshot(Throwable ex);
    }
}
