/*
 * Callback pair reporting an enabled-state change and a ready signal.
 */
package unnamed;

public interface PageStateListener {
    void onEnabledChanged(boolean enabled);
    void onReady();
}
