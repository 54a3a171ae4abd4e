package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

/**
 * Where the start's steps report in: the permission step (events 1 and 2) and the device-id step
 * (3: the id was saved, 4: it could not be had), and the account's login state.
 */
public class SyncManager {

    public static final int EVENT_ID_SAVED = 3;
    public static final int EVENT_ID_FAILED = 4;

    private static final SyncManager INSTANCE = new SyncManager();

    private volatile int lastEvent;
    private volatile boolean idSaved;
    private volatile boolean loggedIn;

    public static SyncManager getInstance() {
        return INSTANCE;
    }

    public void postLifecycleEvent(int event) {
        lastEvent = event;
        if (event == EVENT_ID_SAVED) {
            idSaved = true;
        }
    }

    /** Whether the device id was saved, so the account needs no further wait. */
    public boolean isSavedFlagSet() {
        return idSaved;
    }

    /** Whether the device-id step is over, saved or failed. */
    public boolean isValidState() {
        return idSaved || lastEvent == EVENT_ID_FAILED;
    }

    /** The signed-in account's token; empty when no one is signed in. */
    public String getToken() {
        return ComponentManager.Companion.getInstance().getUserComponent().getAccessToken();
    }

    /** Loads the user's info and answers whether the account may go on: the device-id step must be over. */
    public void loadUserInfo(OnResultListener2 listener, boolean force) {
        listener.onResult(new UserInfoResult(isValidState()));
    }

    public void onLoginStateChanged(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
