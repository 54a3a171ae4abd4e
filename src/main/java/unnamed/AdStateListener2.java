/*
 * Callback contract with start, stop, finish and fail hooks, none taking arguments.
 */
package unnamed;

public interface AdStateListener2 {
    void onStart();

    void onStop();

    void onFinish();

    void onFail();
}
