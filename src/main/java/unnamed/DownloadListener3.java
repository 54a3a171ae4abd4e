/*
 * Receives a download's start, byte progress against the total, resulting file, or failure.
 */
package unnamed;

import java.io.File;

public interface DownloadListener3 {
    void onStart();
    void onProgress(long finishedLengthByte, long totalLengthByte);
    void onDownloaded(File file);
    void onError(Throwable throwable);
}
