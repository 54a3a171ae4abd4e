/*
 * Single-method callback whose onComplete signals that some work has finished.
 */
package unnamed;

public interface TaskCallback {
    /**
     * 用于通知已完成
     */
    void onComplete();
}
