package unnamed;

/**
 * 创建一个带结果返回的回调接口
 */
public interface ResultCallback2 {
    /**
     * 返回结果
     */
    void onResult(boolean success, String message);
}
