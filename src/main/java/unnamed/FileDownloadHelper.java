/*
 * Holds a process-wide application Context and offers static checks that post a message snapshot
 * through the shared DownloadMessageDispatcher and return true when a download needs no further
 * work. Each notify method returns false when its condition fails, and the caller then goes on
 * with the normal download path. Nested interfaces only declare hook signatures for progress, path
 * checks, output files, connections and storage.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.stream.FileDownloadOutputStream;

import java.io.File;
import java.io.IOException;

public class FileDownloadHelper {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    /**
     * getContext returns null until this is called; the field is static, so the last value set
     * applies to every caller.
     */
    public static void setContext(Context context) {
        appContext = context;
    }


    /**
     * A call with isManager set returns false with no dispatch. Otherwise an existing file at path
     * is reported as reusable, with isCompleted passed into the snapshot; a null path or a missing
     * file returns false.
     */
    public static boolean notifyCompleted(int type, String path, boolean isManager, boolean isCompleted) {
        if (isManager) return false;
        File file = null;
        if (path != null && (file = new File(path)) != null && file.exists()) {
            DownloadMessageDispatcher.getInstance().dispatch(MessageSnapshotTaker.catchCanReusedOldFile(type, file, isCompleted));
            return true;
        } else {
            return false;
        }
    }

    public static Context getContext() {
        return appContext;
    }

    public static boolean notifyPathConflict(int type, long length, String expectedPath, String existingPath, DownloadChecker checker) {
        int result;
        // A null for either path returns false without asking the checker. A status of 0 also
        // returns false, and any other status is carried into the PathConflictException.
        if (expectedPath == null || existingPath == null || (result = checker.getTaskStatus(expectedPath, type)) == 0) {
            return false;
        }

        DownloadMessageDispatcher.getInstance().dispatch(MessageSnapshotTaker.catchException(
                type, length, new PathConflictException(result, expectedPath, existingPath)));
        return true;
    }

    public static boolean notifyExistingModel(int type, FileDownloadModel fileDownloadModel, DownloadChecker checker, boolean expectedType) {
        // Only a model that the checker reports as complete is dispatched, as a warning carrying
        // its bytes so far and its total; otherwise nothing is sent and false is returned.
        if (checker.isModelComplete(fileDownloadModel)) {
            DownloadMessageDispatcher.getInstance().dispatch(MessageSnapshotTaker.catchWarn(
                    type, fileDownloadModel.getSoFar(), fileDownloadModel.getTotal(), expectedType));
            return true;
        }
        return false;
    }

    public interface ProgressReporter {
        int report(int id, String url, String path, long length);
    }

    public interface PathChecker {
        int checkPaths(String url, String path, boolean flag);

        int checkConflict(int id, String url, String path, boolean flag);
    }

    public interface FileHandler {
        boolean isReady();

        FileDownloadOutputStream handle(File file) throws IOException;
    }

    public interface StreamOpener {
        HttpConnection open(String url) throws IOException;
    }

    public interface StreamProvider {
        DownloadStore provide();
    }
}
