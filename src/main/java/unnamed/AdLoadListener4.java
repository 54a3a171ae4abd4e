package unnamed;

/**
 * 广告加载监听器接口
 *
 * @see StateListener2
 */
public interface AdLoadListener4 {

    /**
     * 成功回调
     */
    void onSuccess(StateListener2 ad);

    /**
     * 失败回调
     */
    void onFailure(StateListener2 ad);
}
