package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

public class RemoteDownloadServiceProxy extends BaseServiceProxy<RemoteDownloadServiceProxy.FileDownloadCallbackStub, DownloadAidl> {

    public static class FileDownloadCallbackStub extends FileDownloadCallback.Stub {
        @Override
        public void notifySnapshot(MessageSnapshot messageSnapshot) throws RemoteException {
            DownloadMessageDispatcher.getInstance().dispatch(messageSnapshot);
        }
    }


    public RemoteDownloadServiceProxy() {
        super(FileDownloadService.SeparateProcessService.class);
    }

    @Override
    public boolean isDownloading(int downloadId) {
        if (!isConnected()) {
            return NotConnectedFallback.isDownloading(downloadId);
        }
        try {
            return this.getService().isDownloading(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean clearTaskData(int downloadId) {
        if (!isConnected()) {
            return NotConnectedFallback.clearTaskData(downloadId);
        }
        try {
            return this.getService().clearTaskData(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void registerCallback(DownloadAidl downloadAidl, FileDownloadCallbackStub callback) throws RemoteException {
        downloadAidl.registerCallback(callback);
    }

    @Override
    public long getSoFar(int downloadId) {
        if (!isConnected()) {
            return NotConnectedFallback.getSoFar(downloadId);
        }
        try {
            return this.getService().getSoFar(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void clearAllTaskData() {
        if (!isConnected()) {
            NotConnectedFallback.clearAllTaskData();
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
            return NotConnectedFallback.getStatus(downloadId);
        }
        try {
            return this.getService().getStatus(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public DownloadAidl asInterface(IBinder binder) {
        return DownloadAidl.Stub.asInterface(binder);
    }

    @Override
    public FileDownloadCallbackStub createCallback() {
        return new FileDownloadCallbackStub();
    }

    @Override
    public void unregisterCallback(DownloadAidl downloadAidl, FileDownloadCallbackStub callback) throws RemoteException {
        downloadAidl.unregisterCallback(callback);
    }

    @Override
    public boolean isIdle() {
        if (!isConnected()) {
            return NotConnectedFallback.isIdle();
        }
        try {
            return this.getService().isIdle();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean start(String url, String path, boolean pathAsDirectory,
                         int callbackProgressTimes, int callbackProgressMinInterval,
                         int autoRetryTimes, boolean forceReDownload,
                         FileDownloadHeader header, boolean isWifiRequired) {
        if (!isConnected()) {
            return NotConnectedFallback.start(url, path, pathAsDirectory);
        }
        try {
            this.getService().start(url, path, pathAsDirectory,
                    callbackProgressTimes, callbackProgressMinInterval,
                    autoRetryTimes, forceReDownload, header, isWifiRequired);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public long getTotal(int downloadId) {
        if (!isConnected()) {
            return NotConnectedFallback.getTotal(downloadId);
        }
        try {
            return this.getService().getTotal(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean checkDownloading(String url, String path) {
        if (!isConnected()) {
            return NotConnectedFallback.checkDownloading(url, path);
        }
        try {
            return this.getService().checkDownloading(url, path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean pause(int downloadId) {
        if (!isConnected()) {
            return NotConnectedFallback.pause(downloadId);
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
            NotConnectedFallback.pauseAllTasks();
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
            NotConnectedFallback.startForeground(id, notification);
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
            NotConnectedFallback.stopForeground(removeNotification);
            return;
        }
        try {
            this.getService().stopForeground(removeNotification);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            this.runServiceForeground = false;
        }
    }
}
