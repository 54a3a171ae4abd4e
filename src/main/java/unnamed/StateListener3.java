/*
 * Listener with a first-event hook and an int state callback.
 */
package unnamed;

public interface StateListener3 {
    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_ZERO = 0;

    void onFirst();

    void onState(int state);
}
