/*
 * Callback contract that reports either a loaded UserAccount or a failure message.
 */
package unnamed;

/**
 * 结果接口
 */
public interface ResultHandler {
    void onLoaded(UserAccount user);
    void onFailed(String errorMessage);
}
