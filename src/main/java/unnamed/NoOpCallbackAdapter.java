/*
 * Gives empty bodies for onStart, onStop, onPause, onResume, onCreate and onDestroy so a subclass
 * overrides only the LifecycleListener callbacks it needs. It stays abstract and keeps no state.
 */
package unnamed;

public abstract class NoOpCallbackAdapter implements LifecycleListener {
    @Override
    public void onStart() {
        // No-op
    }

    @Override
    public void onStop() {
        // No-op
    }

    @Override
    public void onPause() {
        // No-op
    }

    @Override
    public void onResume() {
        // No-op
    }

    @Override
    public void onCreate() {
        // No-op
    }

    @Override
    public void onDestroy() {
        // No-op
    }
}
