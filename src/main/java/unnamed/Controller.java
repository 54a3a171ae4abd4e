/*
 * Lifecycle contract for a runnable task, with a cancellation query.
 */
package unnamed;

public interface Controller {
    Runnable getTask();

    void onCancel();

    void onComplete();

    void onStart();

    void onStop();

    boolean isCancelled();

}
