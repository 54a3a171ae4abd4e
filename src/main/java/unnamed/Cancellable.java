package unnamed;

/**
 * 可取消的有生命周期接口
 */
public interface Cancellable {

    /**
     * 完成
     */
    void onComplete();

    /**
     * 取消
     */
    void cancel();
}
