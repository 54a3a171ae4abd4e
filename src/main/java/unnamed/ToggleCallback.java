/*
 * Notified with the new opened state and a userMadeInteraction flag when visibility changes.
 */
package unnamed;

public interface ToggleCallback {

    void onVisibilityChanged(boolean opened, boolean userMadeInteraction);
}
