package unnamed;

import android.app.Activity;

import java.io.File;

/**
 * apk文件监听下载源
 *
 */
public class ApkDownloadSource extends BaseDownloadSource {
    /**
     * 委托回调
     */
    private DownloadListener3 delegate;

    /**
     * 构造函数
     * @param listener 委托回调
     */
    public ApkDownloadSource(DownloadListener3 listener) {
        delegate = listener;
    }

    /**
     * 创建下载监听器，所有回调转发给委托回调
     *
     * @param request      请求
     * @param activity     活动
     * @return 下载监听器接口对象
     */
    @Override
    public DownloadListener3 createDownloadListener(AdRequest2 request, Activity activity) {
        return new DownloadListener3() {

            /**
             * 下载文件
             *
             * @param file 文件
             */
            @Override
            public void onDownloaded(File file) {
                delegate.onDownloaded(file);
            }

            /**
             * 监听器开始监听
             */
            @Override
            public void onStart() {
                delegate.onStart();
            }

            /**
             * 监听器处理委托过程
             *
             * @param total 总进度
             * @param current 当前进度
             */
            @Override
            public void onProgress(long total, long current) {
                delegate.onProgress(total, current);
            }

            /**
             * 监听运行异常
             *
             * @param throwable 抛出异常
             */
            @Override
            public void onError(Throwable throwable) {
                delegate.onError(throwable);
            }
        };
    }

}
