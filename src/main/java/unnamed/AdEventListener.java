/*
 * Callback contract with four hooks: start, stop, finish and fail.
 */
package unnamed;

public interface AdEventListener {
    void onStart();
    void onStop();
    void onFinish();
    void onFail();
}
