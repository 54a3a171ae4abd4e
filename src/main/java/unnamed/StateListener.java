/*
 * Receives integer state changes: 1 active, 2 paused, 3 done.
 */
package unnamed;

public interface StateListener {
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_DONE = 3;
    public static final int STATE_PAUSED = 2;

    void onStateChanged(int i);
}
