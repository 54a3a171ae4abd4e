/*
 * Callbacks for a download: errors, a retry decision, per-segment and total progress, failure and
 * completion.
 */
package unnamed;

public interface DownloadCallback {
    void onError(Exception e);

    boolean shouldRetry(Exception e);

    void onSegmentDone(DownloadSegment pair, long progress, long total);

    void onFailure(Exception e);

    void onFinish();

    void onProgress(long total);
}
