package unnamed;

/** Answer of UnlockManager.checkAndUnlock: whether a notice took over, then when the user is done with it. */
public interface ForegroundListener {

    void onUnlockResult(boolean unlocked);

    void onUnlockDone();
}
