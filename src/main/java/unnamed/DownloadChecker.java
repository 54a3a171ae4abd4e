/*
 * Queries on download state: whether a model is complete, and a task's status for a URL.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface DownloadChecker {
    boolean isModelComplete(FileDownloadModel model);

    int getTaskStatus(String url, int pathAsDirectory);
}
