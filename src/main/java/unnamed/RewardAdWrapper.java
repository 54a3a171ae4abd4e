/*
 * Base for a reward ad that keeps the AdParam it was built with and leaves loading, showing,
 * reward lookup and lifecycle hooks to subclasses. RewardAdController gets one from the ad
 * provider, sets its listener, calls onRewardEarned, reads getReward, and calls onDestroy on
 * release.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class RewardAdWrapper {
    private final AdParam loader;

    public RewardAdWrapper(AdParam loader) {
        this.loader = loader;
    }

    /**
     * Stores the listener on the AdParam, not the wrapper; subclasses can reach it only through
     * getLoader.
     */
    public void setListener(NoOpListener noOpListener) {
        loader.setListener(noOpListener);
    }

    public AdParam getLoader() {
        return loader;
    }

    public abstract void show(Activity activity, @NonNull AdParam callback);

    public abstract void onResume(Activity activity);

    public abstract void onClosed();

    public abstract AdContainer getReward();

    public abstract void onRewardEarned();

    public abstract void onPause(Activity activity);

    public abstract void onDestroy();

    public abstract void load();

    public abstract void onLoaded();

    public abstract boolean isReady();

    public abstract void reset();
}
