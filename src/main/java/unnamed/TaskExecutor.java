/*
 * Lazily created singleton that turns a RequestBuilder3 into a running task. It builds a callback
 * wrapper, reflectively instantiates the class the builder names, wires builder and callback into
 * that task and hands it to the builder's configured executor. startTask uses the view class as a
 * BaseTask, and startActionTask uses the adapter class as a DownloadTask2 tied to an AdRequest2.
 */
package unnamed;

/**
 * 任务执行代理，默认实现是交给对应 Executor 去执行
 */
public final class TaskExecutor {
    private static TaskExecutor instance;

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    /**
     * 启动任务，加载广告
     */
    public void startTask(RequestBuilder3 requestBuilder) {
        SafeCallbackDelegate toutiaoFullOnlyHandMgr = new SafeCallbackDelegate();
        toutiaoFullOnlyHandMgr.bindPresenter(requestBuilder);
        // onStart2 runs before the task is created, so it has already been called even when
        // instantiation below fails.
        toutiaoFullOnlyHandMgr.onStart2();
        BaseTask task = null;
        try {
            // newInstance needs an accessible no-arg constructor. Any reflection or cast failure
            // is rethrown unchecked, naming the class.
            task = (BaseTask) requestBuilder.getViewClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s", requestBuilder.getViewClass().getCanonicalName()), e);
        }
        task.setRequestBuilder(requestBuilder);
        task.setCallback(toutiaoFullOnlyHandMgr);
        // Threading is decided by the executor in the builder's config, not here.
        requestBuilder.getConfig().getExecutor().execute(task);
    }

    /**
     * 启动任务，处理广告行为
     */
    public void startActionTask(AdRequest2 downloadXxTask, RequestBuilder3 requestBuilder) {
        DownloadTaskProxy tmlSafetyProxyMgr = new DownloadTaskProxy();
        tmlSafetyProxyMgr.setTask(requestBuilder);
        tmlSafetyProxyMgr.setTag(downloadXxTask);
        DownloadTask2 downloadTask2 = null;
        try {
            downloadTask2 = (DownloadTask2) requestBuilder.getAdapterClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s", requestBuilder.getAdapterClass().getCanonicalName()), e);
        }
        downloadTask2.setRequest(downloadXxTask);
        downloadTask2.setContext(requestBuilder);
        downloadTask2.setCallback(tmlSafetyProxyMgr);
        requestBuilder.getConfig().getExecutor().execute(downloadTask2);
    }
}
