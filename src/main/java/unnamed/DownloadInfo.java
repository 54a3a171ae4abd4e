/*
 * Read-only view of one download: id, file name, etag, byte progress, status and flags, retry
 * count, error and timestamps.
 */
package unnamed;

public interface DownloadInfo {
    int getCompletedBytes();

    String getEtag();

    Throwable getException();

    String getFileName();

    int getId();

    int getRetryCount();

    byte getStatus();

    long getStartTime();

    long getUpdateTime();

    boolean isCancelled();

    boolean isCompleted();

    boolean isPaused();

    int getTotalBytes();
}
