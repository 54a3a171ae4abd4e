package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

/**
 * 下载服务绑定器
 * <p>
 * 该类继承自{@link DownloadAidl.Stub}，实现了{@link DownloadServiceContract}接口，
 * 将各项下载操作委托给任务管理器执行。
 * <p>
 * 主要功能包括：
 * 1. 提供下载任务的启动、暂停和状态查询
 * 2. 支持获取下载进度信息
 * 3. 管理服务生命周期事件
 * 4. 提供前台服务状态管理
 *
 */
public class DownloadServiceBinder extends DownloadAidl.Stub implements DownloadServiceContract {
    // 任务管理器，负责下载任务的具体实现
    private final DownloadTaskManager taskManager;
    // 服务引用，使用弱引用持有
    private final WeakReference<FileDownloadService> serviceRef;

    /**
     * 构造函数
     * <p>
     * 初始化下载服务绑定器，接收服务实例和任务管理器。
     *
     * @param service 文件下载服务的弱引用
     * @param taskManager 下载任务管理器实例
     * @see FileDownloadService 文件下载服务
     */
    public DownloadServiceBinder(WeakReference<FileDownloadService> service, DownloadTaskManager taskManager) {
        serviceRef = service;
        this.taskManager = taskManager;
    }

    /**
     * 注册下载回调
     * <p>
     * 当前为空实现。
     *
     * @param callback 下载回调接口
     * @see FileDownloadCallback 下载回调接口
     */
    @Override
    public void registerCallback(FileDownloadCallback callback) { }

    /**
     * 取消注册下载回调
     * <p>
     * 当前为空实现。
     *
     * @param callback 要取消注册的回调接口
     * @see FileDownloadCallback 下载回调接口
     */
    @Override
    public void unregisterCallback(FileDownloadCallback callback) { }

    /**
     * 检查是否正在下载指定URL和保存路径的文件
     *
     * @param downloadUrl 下载地址URL
     * @param targetDir 目标保存目录
     * @return 任务管理器返回的结果
     */
    @Override
    public boolean isDownloading(String downloadUrl, String targetDir) {
        return taskManager.isDownloading(downloadUrl, targetDir);
    }

    /**
     * 检查指定ID的下载任务是否正在运行
     *
     * @param taskId 下载任务ID
     * @return 任务管理器返回的结果
     * @see #isPaused(int)
     */
    @Override
    public boolean isRunning(int taskId) {
        return taskManager.isRunning(taskId);
    }

    /**
     * 检查指定ID的下载任务是否已暂停
     *
     * @param taskId 下载任务ID
     * @return 任务管理器返回的结果
     * @see #isRunning(int)
     */
    @Override
    public boolean isPaused(int taskId) {
        return taskManager.isPaused(taskId);
    }

    /**
     * 获取指定任务已下载的字节数
     *
     * @param taskId 下载任务ID
     * @return 已下载的字节数
     * @see #getTotal(int) 获取文件总大小的方法
     */
    @Override
    public long getSoFar(int taskId) {
        return taskManager.getSoFar(taskId);
    }

    /**
     * 获取指定任务的文件总大小
     *
     * @param taskId 下载任务ID
     * @return 文件总字节数
     * @see #getSoFar(int) 获取已下载文件大小的方法
     */
    @Override
    public long getTotal(int taskId) {
        return taskManager.getTotal(taskId);
    }

    /**
     * 获取指定ID下载任务的状态
     *
     * @param taskId 下载任务ID
     * @return 下载任务的状态码
     */
    @Override
    public byte getStatus(int taskId) {
        return taskManager.getStatus(taskId);
    }

    /**
     * 检查下载队列是否空闲
     *
     * @return 如果下载队列空闲返回true，否则返回false
     */
    @Override
    public boolean isIdle() {
        return taskManager.isIdle();
    }

    /**
     * 启动下载任务
     * <p>
     * 将所有参数原样交给任务管理器。
     */
    @Override
    public void start(String url, String path, boolean pathAsDirectory, int progressTimes, int progressInterval,
            int retryTimes, boolean forceRedownload, FileDownloadHeader header, boolean wifiRequired) {
        taskManager.start(url, path, pathAsDirectory, progressTimes, progressInterval, retryTimes, forceRedownload,
                header, wifiRequired);
    }

    /**
     * 暂停所有下载任务
     */
    @Override
    public void pauseAllTasks() {
        taskManager.pauseAll();
    }

    /**
     * 暂停指定ID的下载任务
     *
     * @param taskId 下载任务ID
     * @return 任务管理器返回的结果
     */
    @Override
    public boolean pause(int taskId) {
        return taskManager.pauseTask(taskId);
    }

    /**
     * 清除所有下载任务数据
     */
    @Override
    public void clearAll() {
        taskManager.clearAll();
    }

    /**
     * 返回空的Binder对象
     *
     * @param intent 绑定意图
     * @return 始终为null
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 将服务设置为前台服务
     *
     * @param id 通知ID
     * @param notification 通知对象
     */
    @Override
    public void startForeground(int id, Notification notification) {
        if (serviceRef != null && serviceRef.get() != null) {
            serviceRef.get().startForeground(id, notification);
        }
    }

    /**
     * 停止前台服务
     *
     * @param removeNotification 是否移除通知
     */
    @Override
    public void stopForeground(boolean removeNotification) {
        if (serviceRef != null && serviceRef.get() != null) {
            serviceRef.get().stopForeground(removeNotification);
        }
    }

    /**
     * 服务生命周期回调接口
     * <p>
     * 定义了服务连接和断开时的回调方法，用于通知服务状态变化。
     */
    public interface ServiceListener {
        void onConnected(DownloadServiceBinder binder);

        void onDisconnected();
    }

    /**
     * 服务启动命令回调
     * <p>
     * 通知DownloadServiceHolder服务已连接。
     *
     * @param intent 启动意图
     * @param flags 启动标志
     * @param startId 启动ID
     */
    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
        DownloadServiceHolder.getInstance().onConnected(this);
    }

    /**
     * 服务销毁回调
     * <p>
     * 通知DownloadServiceHolder服务已断开连接。
     */
    @Override
    public void onDestroy() {
        DownloadServiceHolder.getInstance().onDisconnected();
    }
}
