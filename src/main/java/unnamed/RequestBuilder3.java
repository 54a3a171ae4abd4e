package unnamed;

/**
 * 构建者
 */
public class RequestBuilder3 {
    private SdkConfig2 config;
    private ConditionFilter dispatcher;
    private RequestBuilder2 request;
    private RequestPipeline pipeline;
    private UpdateScheduler monitor;
    private BaseDownloadSource executor;
    private Fetcher reporter;
    private CheckTask policy;
    private DialogController timeout;
    private ResponseCallback callback;
    private SwitchGate condition;
    private BaseFileCache tracker;
    private TaskBuilder listener;
    private boolean dispatched;
    private Class<? extends BaseTask> viewClass;
    private Class<? extends DownloadTask2> adapterClass;

    private RequestBuilder3(SdkConfig2 config) {
        this.config = config;
        pipeline = new RequestPipeline();
        pipeline.setLoadListener(config.getUpdateHandler());
        pipeline.setDownloadListener(config.getHttpClient());
    }

    public static RequestBuilder3 create(SdkConfig2 config) {
        return new RequestBuilder3(config);
    }

    /**
     * 新建一个 请求构建者
     * 使用默认的 SDK 配置
     *
     * @return 请求构建者
     */
    public static RequestBuilder3 createDefault() {
        return create(SdkConfig2.getInstance());
    }

    public BaseDownloadSource getExecutor() {
        if (executor == null) {
            executor = config.getDownloadSource();
        }
        return executor;
    }

    public Class<? extends BaseTask> getViewClass() {
        if (viewClass == null) {
            viewClass = config.getViewClass();
        }
        return viewClass;
    }

    public DialogController getTimeout() {
        if (timeout == null) {
            timeout = config.getAdLoader();
        }
        return timeout;
    }

    public ResponseCallback getCallback() {
        if (callback == null) {
            callback = config.getLogger();
        }
        return callback;
    }

    /**
     * 获取 任务 工厂类
     *
     * @return 任务 工厂类
     */
    public TaskBuilder getListener() {
        if (listener == null) {
            listener = config.getRequestFactory();
        }
        return listener;
    }

    /**
     * 设置 请求
     *
     * @param request 请求
     * @return 请求构建者
     */
    public RequestBuilder3 setRequest(RequestBuilder2 request) {
        this.request = request;
        return this;
    }

    /**
     * 获取 sdk 配置信息
     *
     * @return sdk 配置信息
     */
    public final SdkConfig2 getConfig() {
        return config;
    }

    /**
     * 设置任务类
     *
     * @param adapterClass 任务类
     * @return 请求构建者
     */
    public RequestBuilder3 setAdapterClass(Class<? extends DownloadTask2> adapterClass) {
        this.adapterClass = adapterClass;
        return this;
    }

    /**
     * 派发请求，并添加队列
     *
     * @param delay 延迟
     */
    public void schedule(long delay) {
        UpdateScheduler updateScheduler = getMonitor();
        updateScheduler.schedule(this, delay);
        pipeline.setScheduler(updateScheduler);
        dispatched = true;
        TaskExecutor.getInstance().startTask(this);
    }

    /**
     * 释放引用
     */
    public void release() {
        if (dispatched) {
            monitor.clearCallback();
        }
    }

    public BaseFileCache getTracker() {
        if (tracker == null) {
            tracker = config.getAdView();
        }
        return tracker;
    }

    /**
     * 获取 缓存存储类
     *
     * @return 缓存存储类
     */
    public ConditionFilter getDispatcher() {
        if (dispatcher == null) {
            dispatcher = config.getCacheStore();
        }
        return dispatcher;
    }

    /**
     * 获取处理类类型
     *
     * @return 类型
     */
    public Class<? extends DownloadTask2> getAdapterClass() {
        if (adapterClass == null) {
            adapterClass = config.getTaskClass();
        }
        return adapterClass;
    }

    /**
     * 设置 适配器
     *
     * @param adapter 适配器
     * @return 请求构建者
     */
    public RequestBuilder3 setAdapter(DownloadListener3 adapter) {
        if (adapter == null) {
            pipeline.setDownloadListener(config.getHttpClient());
        } else {
            pipeline.setDownloadListener(adapter);
        }
        return this;
    }

    /**
     * 设置 策略
     *
     * @param policy 策略
     * @return 请求构建者
     */
    public RequestBuilder3 setPolicy(CheckTask policy) {
        this.policy = policy;
        return this;
    }


    /**
     * 判断是否 派发任务
     *
     * @return true 派发
     */
    public boolean isDispatched() {
        return dispatched;
    }

    /**
     * 设置 url
     *
     * @param url url
     * @return 请求构建者
     */
    public RequestBuilder3 setUrl(String url) {
        this.request = new RequestBuilder2().setUrl(url);
        return this;
    }


    public RequestBuilder3 setMonitor(UpdateScheduler monitor) {
        this.monitor = monitor;
        return this;
    }

    public void dispatch() {
        TaskExecutor.getInstance().startTask(this);
    }

    /**
     * 设置 条件
     *
     * @param condition 条件
     * @return 请求构建者
     */
    public RequestBuilder3 setCondition(SwitchGate condition) {
        this.condition = condition;
        return this;
    }

    /**
     * 设置 缓存存储类
     *
     * @param dispatcher 缓存类
     * @return 请求构建者
     */
    public RequestBuilder3 setDispatcher(ConditionFilter dispatcher) {
        this.dispatcher = dispatcher;
        return this;
    }

    /**
     * 设置 调度器
     *
     * @param executor 调度器
     * @return 请求构建者
     */
    public RequestBuilder3 setExecutor(BaseDownloadSource executor) {
        this.executor = executor;
        return this;
    }

    /**
     * 设置 响应监听
     *
     * @param handler 监听
     * @return 请求构建者
     */
    public RequestBuilder3 setHandler(LoadListener handler) {
        if (handler == null) {
            pipeline.setLoadListener(config.getUpdateHandler());
        } else {
            pipeline.setLoadListener(handler);
        }
        return this;
    }

    /**
     * 设置 超时类
     *
     * @param timeout 超时类
     * @return 请求构建者
     */
    public RequestBuilder3 setTimeout(DialogController timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * 获取 请求
     *
     * @return 请求
     */
    public RequestBuilder2 getRequest() {
        if (request == null) {
            request = config.getCheckEntity();
        }
        return request;
    }

    /**
     * 设置 排序
     *
     * @param reporter 排序接口
     * @return 请求构建者
     */
    public RequestBuilder3 setReporter(Fetcher reporter) {
        this.reporter = reporter;
        return this;
    }

    /**
     * 获取 队列监听
     *
     * @return 队列监听
     */
    public UpdateScheduler getMonitor() {
        if (monitor == null) {
            monitor = new NoOpCallback();
        }
        return monitor;
    }

    /**
     * 设置 队列 工厂类
     *
     * @param listener 工厂类
     * @return 请求构建者
     */
    public RequestBuilder3 setListener(TaskBuilder listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置 日志接口
     *
     * @param callback 日志接口
     * @return 请求构建者
     */
    public RequestBuilder3 setCallback(ResponseCallback callback) {
        this.callback = callback;
        return this;
    }

    public RequestBuilder3 setTracker(BaseFileCache tracker) {
        this.tracker = tracker;
        return this;
    }

    /**
     * 获取 管道
     *
     * @return 管道
     */
    public LoadListener getPipeline() {
        return pipeline;
    }

    /**
     * 获取 排序接口
     *
     * @return 排序接口
     */
    public Fetcher getReporter() {
        if (reporter == null) {
            reporter = config.getUpdateParser();
        }
        return reporter;
    }

    /**
     * 获取 策略
     *
     * @return 策略
     */
    public CheckTask getPolicy() {
        if (policy == null) {
            policy = config.getImageLoader();
        }
        return policy;
    }

    /**
     * 获取 条件判断
     *
     * @return 条件判断
     */
    public SwitchGate getCondition() {
        if (condition == null) {
            condition = config.getEventHandler();
        }
        return condition;
    }

    public RequestBuilder3 setViewClass(Class<? extends BaseTask> entity) {
        this.viewClass = entity;
        return this;
    }

    public DownloadListener3 getPipelineView() {
        return pipeline;
    }
}
