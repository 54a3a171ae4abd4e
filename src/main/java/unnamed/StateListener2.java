/*
 * Listener receiving a connected flag through onChanged.
 */
package unnamed;

public interface StateListener2 {
    void onChanged(boolean connected);
}
