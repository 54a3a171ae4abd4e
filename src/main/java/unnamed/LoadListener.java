package unnamed;

/**
 * 定义加载事件监听器的接口
 */
public interface LoadListener {

    /**
     * 加载开始时的回调方法
     */
    void onStart2();

    /**
     * 取消加载时的回调方法
     */
    void onCancel();

    /**
     * 加载完成时的回调方法
     */
    void onComplete();

    /**
     * 加载失败时的回调方法，接受一个Throwable参数
     *
     * @param error 加载失败的异常
     */
    void onError2(Throwable error);

    /**
     * 加载就绪时的回调方法，接受一个AdRequest2参数
     *
     * @param data 包含加载结果数据
     */
    void onReady(AdRequest2 data);

    /**
     * 加载结果的回调方法，接受一个AdRequest2参数
     *
     * @param data 包含加载结果数据
     */
    void onResult(AdRequest2 data);

}
