package unnamed;

/** A download message that BlockCompletedDispatcher hands on: run off the main thread or in a batch. */
public interface MessageTask {

    /** Handled at once on the dispatcher's own executor. */
    boolean isLargeFile();

    /** Its listener is still attached, so it is handled immediately on submit. */
    boolean isAttached();

    void onStarted();
}
