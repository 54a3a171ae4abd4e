/*
 * Client-side proxy for FileDownloader's download service running in a separate process. Each
 * operation first checks isConnected. When disconnected it delegates to
 * DownloadServiceNotConnectedHelper; otherwise it calls the bound IFileDownloadIPCService over
 * Binder and turns a RemoteException into a printed stack trace plus a default result. The base
 * guard uses createCallback, asInterface and the register and unregister hooks to attach the stub,
 * through which service messages reach DownloadMessageDispatcher.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.i.IFileDownloadIPCCallback;
import com.liulishuo.filedownloader.i.IFileDownloadIPCService;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.BaseFileServiceUIGuard;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.DownloadServiceNotConnectedHelper;

public class RemoteDownloadServiceProxy extends BaseFileServiceUIGuard<RemoteDownloadServiceProxy.FileDownloadCallbackStub, IFileDownloadIPCService> {

    /**
     * Binder stub that the remote service calls with each MessageSnapshot. Incoming Binder calls
     * run on a Binder thread, and the snapshot goes straight to the shared dispatcher.
     */
    public static class FileDownloadCallbackStub extends IFileDownloadIPCCallback.Stub {
        @Override
        public void callback(MessageSnapshot messageSnapshot) throws RemoteException {
            DownloadMessageDispatcher.getInstance().dispatch(messageSnapshot);
        }
    }


    public RemoteDownloadServiceProxy() {
        // Binding to SeparateProcessService selects the download service variant that runs in its
        // own process, which is why every call here crosses an IPC boundary.
        super(FileDownloadService.SeparateProcessService.class);
    }

    @Override
    public boolean setMaxNetworkThreadCount(int downloadId) {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.setMaxNetworkThreadCount(downloadId);
        }
        try {
            return this.getService().setMaxNetworkThreadCount(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failed remote call reports false, the same result as the service declining the
            // change.
            return false;
        }
    }

    @Override
    public boolean clearTaskData(int downloadId) {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.clearTaskData(downloadId);
        }
        try {
            return this.getService().clearTaskData(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void registerCallback(IFileDownloadIPCService downloadAidl, FileDownloadCallbackStub callback) throws RemoteException {
        // Registering the stub is what lets the service push MessageSnapshots back into this
        // process; unregisterCallback undoes it.
        downloadAidl.registerCallback(callback);
    }

    @Override
    public long getSofar(int downloadId) {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.getSofar(downloadId);
        }
        try {
            return this.getService().getSofar(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Falls through to 0 after a RemoteException, so callers cannot tell a failed query from a
        // download with no bytes yet.
        return 0;
    }

    @Override
    public void clearAllTaskData() {
        if (!isConnected()) {
            DownloadServiceNotConnectedHelper.clearAllTaskData();
            return;
        }
        try {
            this.getService().clearAllTaskData();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte getStatus(int downloadId) {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.getStatus(downloadId);
        }
        try {
            return this.getService().getStatus(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Like getSofar and getTotal, a RemoteException yields 0 here.
        return 0;
    }

    @Override
    public IFileDownloadIPCService asInterface(IBinder binder) {
        return IFileDownloadIPCService.Stub.asInterface(binder);
    }

    @Override
    public FileDownloadCallbackStub createCallback() {
        return new FileDownloadCallbackStub();
    }

    @Override
    public void unregisterCallback(IFileDownloadIPCService downloadAidl, FileDownloadCallbackStub callback) throws RemoteException {
        downloadAidl.unregisterCallback(callback);
    }

    @Override
    public boolean isIdle() {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.isIdle();
        }
        try {
            return this.getService().isIdle();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed remote check reports idle (true), while the other queries fall back to 0 or
        // false.
        return true;
    }

    @Override
    public boolean start(String url, String path, boolean pathAsDirectory,
                         int callbackProgressTimes, int callbackProgressMinInterval,
                         int autoRetryTimes, boolean forceReDownload,
                         FileDownloadHeader header, boolean isWifiRequired) {
        if (!isConnected()) {
            // When disconnected, only url, path and pathAsDirectory reach the helper. The
            // progress, retry, force, header and Wi-Fi arguments are not passed on that path.
            return DownloadServiceNotConnectedHelper.start(url, path, pathAsDirectory);
        }
        try {
            this.getService().start(url, path, pathAsDirectory,
                    callbackProgressTimes, callbackProgressMinInterval,
                    autoRetryTimes, forceReDownload, header, isWifiRequired);
            // true means only that the request was sent without a RemoteException; the remote
            // start method returns no result here.
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public long getTotal(int downloadId) {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.getTotal(downloadId);
        }
        try {
            return this.getService().getTotal(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean isDownloading(String url, String path) {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.isDownloading(url, path);
        }
        try {
            // Forwards to the service's checkDownloading, which answers this isDownloading query.
            return this.getService().checkDownloading(url, path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean pause(int downloadId) {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.pause(downloadId);
        }
        try {
            return this.getService().pause(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void pauseAllTasks() {
        if (!isConnected()) {
            DownloadServiceNotConnectedHelper.pauseAllTasks();
            return;
        }
        try {
            this.getService().pauseAllTasks();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startForeground(int id, Notification notification) {
        if (!isConnected()) {
            DownloadServiceNotConnectedHelper.startForeground(id, notification);
            return;
        }
        try {
            this.getService().startForeground(id, notification);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (!isConnected()) {
            DownloadServiceNotConnectedHelper.stopForeground(removeNotification);
            return;
        }
        try {
            this.getService().stopForeground(removeNotification);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            // runServiceForeground is cleared in finally, so it is reset whether the remote call
            // succeeds or throws. The disconnected path returns before the try and leaves the flag
            // untouched.
            this.runServiceForeground = false;
        }
    }
}
