package unnamed;

/**
 * 请求结果回调接口
 * <p>
 * 成功时返回 UserSession 对象。
 * <p>
 * 失败时返回错误描述信息。
 */
public interface AdResponseCallback {

    /**
     * 请求成功回调
     *
     * @param session 返回的 UserSession 对象
     */
    void onSuccess(UserSession session);

    /**
     * 请求失败回调
     *
     * @param message 错误描述信息
     */
    void onError(String message);
}
