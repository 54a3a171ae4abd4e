/*
 * Contract for objects that report whether they are active and receive pause and resume
 * notifications.
 */
package unnamed;

public interface LifecycleCallback {
    boolean isActive();
    void onPause();
    void onResume();
}
