package unnamed;

/**
 * 生命周期 事件监听
 */
public interface LifecycleListener {
    /**
     * 开始
     */
    void onStart();

    /**
     * 停止
     */
    void onStop();

    /**
     * 暂停
     */
    void onPause();

    /**
     * 恢复
     */
    void onResume();

    /**
     * 创建
     */
    void onCreate();

    /**
     * 销毁
     */
    void onDestroy();
}
