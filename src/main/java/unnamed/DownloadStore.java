/*
 * Declares the storage contract for download tasks keyed by an integer id. It covers inserting,
 * removing and clearing ConnectionModel entries, and updating each task's connection count, file
 * info, status, progress, speed and errors. It also covers marking tasks running or pending and
 * keeping FileDownloadModel records.
 */
package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public interface DownloadStore {

    void insertTask(ConnectionModel downloadTask);
    boolean remove(int id);
    void clear();

    void updateConnectionCount(int id, int connectionCount);
    void updateFileInfo(int id, long totalBytes, String etag, String fileName);
    void updateStatus(int id, String status, long sofarBytes, long totalBytes, int speed);
    void updateProgress(int id, int soFar, long sofarBytes);
    void updateTotalBytes(int id, long totalBytes);
    void updateSpeed(int id, long speed);
    void updateError(int id, Throwable e);

    void onError(int id, Throwable e, long speedBytesPerSecond);

    void updateSoFarBytes(int id, long soFarBytes);

    void markRunning(int id);
    void markPending(int id);

    List<ConnectionModel> getPendingTasks(int count);
    DownloadModelList getModelList();

    void saveModel(FileDownloadModel model);

    void insertModel(FileDownloadModel model);

    FileDownloadModel findModel(int downloadId);

    void deleteModel(int id);

    /**
     * An iterable collection of FileDownloadModel that also supports appending, positional
     * insertion, removal and clearing.
     */
    interface DownloadModelList extends Iterable<FileDownloadModel> {
        void addModel(FileDownloadModel model);
        void insertAt(int i, FileDownloadModel model);
        void removeModel(FileDownloadModel model);

        void clearAll();
    }
}
