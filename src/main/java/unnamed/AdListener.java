package unnamed;

/**
 * 广告监听器
 */
public interface AdListener {
    /**
     * 广告事件
     *
     * @param event 事件
     */
    void onEvent(AdEvent event);

    /**
     * 广告完成
     */
    void onComplete();
}
