/*
 * Callback for ad errors and display, with integer state codes 0 to 2 declared alongside.
 */
package unnamed;

public interface AdStateListener {
    public static final int STATE_FAILED = 2;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADED = 1;

    void onError(int i);

    void onShown();
}
