/*
 * Callback contract for progress updates, with two completion forms: one carrying data and one
 * without.
 */
package unnamed;

/**
 * 进度回调接口
 */
public interface ProgressCallback {
    void setProgressData(String value);
    void complete(String data);
    void complete();
}
