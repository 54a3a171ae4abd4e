/*
 * Decides whether the app may go on by combining a persisted block flag, two persisted display
 * flags and the latest server response, and starts one of two notice activities when a gate
 * applies. checkAndUnlock answers a ForegroundListener at once from the stored flags, or parks it
 * in pendingCallbacks while the first response is awaited. onResponse then persists the new state
 * and answers every parked listener. Listeners that saw the logout tip may be copied to
 * waitingCallbacks, and clearPending later either hands a bound activity to the privacy flow or
 * calls onUnlockDone on them.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnlockManager {

    private static UnlockManager instance;
    /**
     * Block flag set from the response's enabled3. While true, checkAndUnlock always shows the
     * unusable notice and bindActivity ignores its calls. It is loaded at construction and
     * rewritten by storeUnlockFlag.
     */
    private boolean unlocked = false;
    /**
     * Mirrors the response's visible value through saveState. When it is true and unlocked is
     * false, checkAndUnlock shows the logout tip.
     */
    private boolean adUnlocked;
    /**
     * Mirrors the response's hidden value and decides whether listeners and bound activities are
     * kept for clearPending.
     */
    private boolean popupEnabled;
    /**
     * Set to true by either notice method and cleared only through setNoticeShown.
     */
    private boolean noticeShown = false;
    /**
     * Null until the first accepted response. checkAndUnlock reads null as "no response yet" when
     * deciding whether to park a listener.
     */
    private AdItemInfo lastResponse;
    /**
     * Listeners parked by checkAndUnlock until onResponse answers them and empties the list.
     */
    private List<ForegroundListener> pendingCallbacks;
    /**
     * Set together with pendingCallback by bindActivity and reset together with it by
     * clearPending.
     */
    private Activity activity;
    private AdStateListener pendingCallback;
    /**
     * Listeners that saw the logout tip while popupEnabled was true. clearPending sends them
     * onUnlockDone.
     */
    private List<ForegroundListener> waitingCallbacks;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Creates the instance lazily, checking again inside a class-level lock so that concurrent
     * first calls build only one manager. The elapsed-time prints run only when the measured span
     * exceeds the constant, and the catch blocks rethrow the error unchanged.
     */
    public static UnlockManager getInstance() {
        long procBegin = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (UnlockManager.class) {
                    try {
                        if (instance == null) {
                            instance = new UnlockManager();
                        }
                    } catch (Throwable e) {
                        long procEnd = System.currentTimeMillis();
                        if (procEnd - procBegin > 1715829046398L) {
                            System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
            }
            UnlockManager result = instance;
            long procEnd = System.currentTimeMillis();
            if (procEnd - procBegin > 1715829046398L) {
                System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Reads the three flags from PrefsStore with false as the default. A fresh install therefore
     * starts with every gate off, and checkAndUnlock falls through to the sync, network and
     * privacy checks.
     */
    private UnlockManager() {
        unlocked = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        PrefsStore sp = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        adUnlocked = sp.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        popupEnabled = sp.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        pendingCallbacks = Collections.synchronizedList(new ArrayList<ForegroundListener>());
        waitingCallbacks = Collections.synchronizedList(new ArrayList<ForegroundListener>());
    }

    public void onResponse(AdItemInfo adItemInfo) {
        long procBegin = System.currentTimeMillis();
        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only a non-null response with code 200 changes state. Anything else answers all parked
        // listeners with false and logs the code, or null when no response object came.
        if (adItemInfo != null && adItemInfo.code == 200) {
            // Must be assigned before storeUnlockFlag, which reads source and category from
            // lastResponse and would fail on null.
            lastResponse = adItemInfo;
            storeUnlockFlag(adItemInfo.enabled3);
            // applyResponse runs before the branches below, so popupEnabled there already holds
            // this response's hidden value.
            applyResponse(adItemInfo);
            if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
                // Example: enabled3 false, visible true and hidden true shows the logout tip,
                // copies the parked listeners into waitingCallbacks, then answers them true and
                // empties pendingCallbacks. With enabled3 true only the unusable notice starts.
                // With both enabled3 and visible false no activity starts and the listeners get
                // false.
                if (adItemInfo.enabled3) {
                    showUnusableNotice();
                } else if (adItemInfo.visible) {
                    if (popupEnabled) {
                        waitingCallbacks.addAll(pendingCallbacks);
                    }
                    showLogoutTip();
                }
                notifyPending(adItemInfo.enabled3 || adItemInfo.visible);
            }
            long procEnd = System.currentTimeMillis();
            if (procEnd - procBegin > 1715829046398L) {
                System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        notifyPending(false);
        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adItemInfo != null ? adItemInfo.code : null));
        long procEnd = System.currentTimeMillis();
        if (procEnd - procBegin > 1715829046398L) {
            System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the two in-memory flags first, then hands them with stateTime to LogoutManager for
     * storage. visible goes to adUnlocked and hidden goes to popupEnabled.
     */
    public void saveState(boolean visible, boolean hidden, long stateTime) {
        long procBegin = System.currentTimeMillis();
        adUnlocked = visible;
        popupEnabled = hidden;
        LogoutManager manager = LogoutManager.getInstance(AppBootstrap.getApplication());
        manager.saveSettings(visible, hidden, stateTime);
        long procEnd = System.currentTimeMillis();
        if (procEnd - procBegin > 1715829046398L) {
            System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the activity and callback only when unlocked is false and popupEnabled is true.
     * Otherwise any earlier binding is left as it was, and clearPending is what consumes and
     * resets it.
     */
    public void bindActivity(Activity activity, AdStateListener callback) {
        long procBegin = System.currentTimeMillis();
        if (unlocked) {
            long procEnd = System.currentTimeMillis();
            if (procEnd - procBegin > 1715829046398L) {
                System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!popupEnabled) {
            long procEnd = System.currentTimeMillis();
            if (procEnd - procBegin > 1715829046398L) {
                System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.activity = activity;
        this.pendingCallback = callback;
        long procEnd = System.currentTimeMillis();
        if (procEnd - procBegin > 1715829046398L) {
            System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets unlocked and persists it together with the source and category of lastResponse, so
     * lastResponse must already be non-null.
     */
    private void storeUnlockFlag(boolean enabled) {
        long procBegin = System.currentTimeMillis();
        unlocked = enabled;
        PrefsStore sp = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        sp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), lastResponse.source);
        sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), lastResponse.category);
        long procEnd = System.currentTimeMillis();
        if (procEnd - procBegin > 1715829046398L) {
            System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks run in a fixed order and the first match wins. unlocked shows the unusable notice and
     * answers true. adUnlocked shows the logout tip and answers true. A set saved flag in
     * SyncManager answers false. Otherwise the listener is either parked or answered false.
     */
    public void checkAndUnlock(ForegroundListener callback) {
        long procBegin = System.currentTimeMillis();
        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unlocked);
        if (unlocked) {
            showUnusableNotice();
            callback.onUnlockResult(true);
            long procEnd = System.currentTimeMillis();
            if (procEnd - procBegin > 1715829046398L) {
                System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adUnlocked) {
            if (popupEnabled) {
                // Kept only when popupEnabled is true, so that clearPending can later send it
                // onUnlockDone.
                waitingCallbacks.add(callback);
            }
            showLogoutTip();
            callback.onUnlockResult(true);
            long procEnd = System.currentTimeMillis();
            if (procEnd - procBegin > 1715829046398L) {
                System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (SyncManager.getInstance().isSavedFlagSet()) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onUnlockResult(false);
            long procEnd = System.currentTimeMillis();
            if (procEnd - procBegin > 1715829046398L) {
                System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // No response yet while online: hold the callback until onResponse arrives
        if (DeviceInfo.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext())
                && lastResponse == null && !PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
            // Parking needs all three conditions: a network connection, no accepted response yet,
            // and privacy not yet agreed. The listener gets no answer until onResponse runs, and
            // it stays parked if none arrives.
            pendingCallbacks.add(callback);
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long procEnd = System.currentTimeMillis();
            if (procEnd - procBegin > 1715829046398L) {
                System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reached when offline, when a response already exists, or once privacy has been agreed.
        callback.onUnlockResult(false);
        long procEnd = System.currentTimeMillis();
        if (procEnd - procBegin > 1715829046398L) {
            System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls each parked listener with the same value, then empties the list so a later response
     * cannot answer them twice. With nothing parked it only clears the list.
     */
    private void notifyPending(boolean accepted) {
        long procBegin = System.currentTimeMillis();
        for (ForegroundListener cb : pendingCallbacks) {
            cb.onUnlockResult(accepted);
        }
        pendingCallbacks.clear();
        long procEnd = System.currentTimeMillis();
        if (procEnd - procBegin > 1715829046398L) {
            System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A missing timestamp is passed on as 0.
     */
    private void applyResponse(AdItemInfo adItemInfo) {
        long procBegin = System.currentTimeMillis();
        saveState(adItemInfo.visible, adItemInfo.hidden,
                adItemInfo.timestamp != null ? adItemInfo.timestamp.longValue() : 0L);
        long procEnd = System.currentTimeMillis();
        if (procEnd - procBegin > 1715829046398L) {
            System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both notice methods mark noticeShown before starting their activity from the application
     * object rather than from a bound activity.
     */
    private void showLogoutTip() {
        long procBegin = System.currentTimeMillis();
        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        noticeShown = true;
        LogoutTipActivity.start(AppBootstrap.getApplication());
        long procEnd = System.currentTimeMillis();
        if (procEnd - procBegin > 1715829046398L) {
            System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showUnusableNotice() {
        long procBegin = System.currentTimeMillis();
        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        noticeShown = true;
        AppUnusableNoticeActivity.start(AppBootstrap.getApplication());
        long procEnd = System.currentTimeMillis();
        if (procEnd - procBegin > 1715829046398L) {
            System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when either the block flag or the logout-tip flag is set.
     */
    public boolean isUnlocked() {
        long procBegin = System.currentTimeMillis();
        boolean result = unlocked || adUnlocked;
        long procEnd = System.currentTimeMillis();
        if (procEnd - procBegin > 1715829046398L) {
            System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setNoticeShown(boolean shown) {
        long procBegin = System.currentTimeMillis();
        noticeShown = shown;
        long procEnd = System.currentTimeMillis();
        if (procEnd - procBegin > 1715829046398L) {
            System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getNoticeShown() {
        long procBegin = System.currentTimeMillis();
        boolean result = noticeShown;
        long procEnd = System.currentTimeMillis();
        if (procEnd - procBegin > 1715829046398L) {
            System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * With wasUnlocked true, a bound activity goes to the privacy check with its stored callback,
     * and waitingCallbacks are then dropped without onUnlockDone. Without a bound activity, every
     * waiting listener gets onUnlockDone. In all cases the waiting list and the binding are reset,
     * so a second call does nothing until new listeners or a new binding arrive.
     */
    public void clearPending(boolean wasUnlocked) {
        long procBegin = System.currentTimeMillis();
        if (wasUnlocked) {
            if (activity != null) {
                PrivacyPolicyManager.getInstance().checkAndShowPrivacy(activity, pendingCallback);
            } else {
                for (ForegroundListener cb : waitingCallbacks) {
                    cb.onUnlockDone();
                }
            }
        }
        waitingCallbacks.clear();
        activity = null;
        pendingCallback = null;
        long procEnd = System.currentTimeMillis();
        if (procEnd - procBegin > 1715829046398L) {
            System.out.println((procEnd - procBegin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
