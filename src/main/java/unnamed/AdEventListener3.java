package unnamed;

/**
 * 广告事件监听器3
 *
 */
public interface AdEventListener3 {
    /**
     * 广告请求
     */
    void onAdRequested();
    /**
     * 广告展示
     */
    void onAdShown();
    /**
     * 广告点击
     */
    void onAdClicked();
    /**
     * 广告关闭
     */
    void onAdClosed();
    /**
     * 忽略视频
     */
    void onSkippedVideo();
    /**
     * 广告加载失败
     * @param message 错误信息
     */
    void onAdFailed(String message);
    /**
     * 广告奖励回调
     */
    void onAdRewarded();
    /**
     * 广告完成回调
     */
    void onAdCompleted();
    /**
     * 广告开始回调
     */
    void onAdStarted();
    /**
     * 广告加载成功回调
     */
    void onAdLoaded();
}
