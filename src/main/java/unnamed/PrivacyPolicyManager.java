/*
 * Decides at startup whether the privacy consent dialog must be shown, and tracks a persisted
 * opt-out flag, a policy config URL and a device id in a PrefsStore. checkAndShowPrivacy branches
 * on the UnlockManager notice, the stored flag, a forced-show config and the account token and
 * channel, then either reports straight to the AdStateListener or opens the dialog through
 * showPrivacyDialogImpl. The revoke dialog and doLogout clear the stored values and end the
 * process. fetchPolicyConfig replaces the stored URL from a remote JSON reply and may show a
 * change notice. All callers share one lazily built instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * 隐私政策同意状态管理
 */
public class PrivacyPolicyManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile PrivacyPolicyManager instance;

    private PrefsStore localStore;
    private SyncManager accountManager;

    /**
     * Held only in memory, so each new process starts with false until setPrivacyAgreed is called.
     */
    private boolean privacyAgreed = false;
    /**
     * Loaded from the store in the constructor and written back by setLoggedOutFlag, so it
     * survives restarts until doLogout resets it.
     */
    private boolean loggedOut;
    private String cachedId;
    private String configUrl;

    /**
     * Reads the persisted flag and URL once, so later store writes by other code are not seen by
     * these fields.
     */
    private PrivacyPolicyManager() {
        accountManager = SyncManager.getInstance();
        Application app = AppBootstrap.getApplication();
        localStore = new PrefsStore(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loggedOut = localStore.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        configUrl = localStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static PrivacyPolicyManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyPolicyManager.class) {
                if (instance == null) {
                    instance = new PrivacyPolicyManager();
                }
            }
        }
        return instance;
    }

    public boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    public boolean isLoggedOut() {
        return loggedOut;
    }

    /**
     * The first dialog action does nothing; the second runs the app's revoke callback if one is
     * configured, then logs out and exits.
     */
    public void showRevokeDialog(final Activity activity) {
        RevokePrivacyPolicyDialog.show(activity, new Runnable() {
            @Override
            public void run() {

            }
        }, new Runnable() {
            @Override
            public void run() {
                AdConfig webSocketConfig = AppBootstrap.getAppConfig();
                if (webSocketConfig != null && webSocketConfig.getRevokeCallback() != null) {
                    webSocketConfig.getRevokeCallback().onRevoke();
                }
                performLogout(PrivacyPolicyManager.this, activity);
            }
        });
    }

    /**
     * Checks are ordered: a notice already shown wins, then the stored flag, then forced display,
     * and only then the token and channel rules. When there is no token, user info is loaded first
     * and the decision runs in its callback.
     */
    public void checkAndShowPrivacy(Activity activity, AdStateListener listener) {
        if (UnlockManager.getInstance().getNoticeShown()) {
            UnlockManager.getInstance().bindActivity(activity, listener);
            return;
        }
        if (loggedOut) {
            listener.onShown();
            return;
        }
        // Forced display skips the token and channel checks entirely.
        if (AppBootstrap.getAppConfig().isForceShowPrivacy()) {
            showPrivacyDialogImpl(activity, listener);
            BlackBoxManager.reportElapsed(2000L);
            return;
        }
        if (TextUtils.isEmpty(accountManager.getToken())) {
            accountManager.loadUserInfo(new OnResultListener2() {
                @Override
                public void onResult(UserInfoResult adLoadResult) {
                    // With the channel allowed, an invalid result sets the persisted flag and the
                    // dialog is skipped; on an excluded channel the dialog is shown without
                    // checking the result.
                    if (isChannelAllowed()) {
                        if (adLoadResult.isValid()) {
                            showPrivacyDialog(PrivacyPolicyManager.this, activity, listener);
                        } else {
                            markLoggedOut(PrivacyPolicyManager.this);
                            listener.onShown();
                        }
                    } else {
                        showPrivacyDialog(PrivacyPolicyManager.this, activity, listener);
                    }
                }
            }, false);
        } else {
            // Same decision as the callback above, but it uses the account's current state,
            // because a token is already present.
            if (isChannelAllowed()) {
                if (accountManager.isValidState()) {
                    showPrivacyDialogImpl(activity, listener);
                } else {
                    setLoggedOutFlag();
                    listener.onShown();
                }
            } else {
                showPrivacyDialogImpl(activity, listener);
            }
        }
    }

    /**
     * If UnlockManager reports that it showed something, the listener is bound to it and no dialog
     * opens.
     */
    private void showPrivacyDialogImpl(Activity activity, AdStateListener listener) {
        UnlockManager.getInstance().checkAndUnlock(new ForegroundListener() {
            @Override
            public void onUnlockResult(boolean shown) {
                if (shown) {
                    UnlockManager.getInstance().bindActivity(activity, listener);
                    return;
                }
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                // Code 0 goes to the listener before the dialog opens; the first dialog action
                // reports 1 then onShown, and the second reports 2 only.
                listener.onError(0);
                dialog.show(new Runnable() {
                    @Override
                    public void run() {
                        // Persists the flag and calls setPrivacyAgreed with false and true, which
                        // does work only if consent was true before.
                        markLoggedOut(PrivacyPolicyManager.this);
                        PrivacyPolicyManager.this.setPrivacyAgreed(false, true);
                        listener.onError(1);
                        listener.onShown();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(2);
                    }
                });
            }

            @Override
            public void onUnlockDone() {
            }
        });
    }

    private void setLoggedOutFlag() {
        loggedOut = true;
        localStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * Writes false and null to two store keys, starts the tip screen, resets UnlockManager, and
     * finishes every activity.
     */
    private void doLogout(Activity activity) {
        localStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        localStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.start(activity);
        UnlockManager.getInstance().setNoticeShown(false);
        UnlockManager.getInstance().clearPending(false);
        ActivityUtils.finishAllActivities();
        // The exit runs 100 ms later on the main thread, after the tip start and the finish calls
        // have been issued.
        ThreadUtils2.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        }, 100L);
    }

    /**
     * Acts only on a true-to-false change. For example, previous true and agreed false calls
     * updateDeferredState(true) and flushPending(false), and it reloads user info only when
     * loadCaseInfoAfterOptOut is set and the saved flag is clear. A call from false to false
     * changes nothing.
     */
    public void setPrivacyAgreed(boolean agreed, boolean loadCaseInfoAfterOptOut) {
        boolean previousState = privacyAgreed;
        privacyAgreed = agreed;
        if (previousState && !agreed) {
            EventReporter5.getInstance().updateDeferredState(!agreed);
            EventReporter.getInstance(AppBootstrap.getApplication()).flushPending(agreed);
            if (loadCaseInfoAfterOptOut && !SyncManager.getInstance().isSavedFlagSet()) {
                SyncManager.getInstance().loadUserInfo(new OnResultListener2() {
                    @Override
                    public void onResult(UserInfoResult result) {

                    }
                }, true);
            }
        }
    }

    /**
     * The stored flag forces false. Otherwise an allowed channel returns result.isValid(), and an
     * excluded channel always returns true.
     */
    public boolean checkConsent(UserInfoResult result) {
        if (loggedOut) {
            return false;
        }
        if (isChannelAllowed()) {
            return result.isValid();
        } else {
            return true;
        }
    }

    public int getDefaultCode() {
        return 0;
    }

    /**
     * The id is re-read from the store on each call and generated only when empty, so after the
     * first save every call returns the same value.
     */
    public String getUniqueId() {
        cachedId = localStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = DeviceIdUtils.generateDeviceId();
            localStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedId);
        }
        return cachedId;
    }

    /**
     * Errors are ignored, so configUrl keeps its previous value when the request fails.
     */
    public void fetchPolicyConfig(Activity activity) {
        StandardDialogManager.markItemRead(1);
        ApiClient5.getInstance().fetchJson(configUrl, new RequestCallbacks.SuccessCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jSONObject) {
                applyPolicyConfig(activity, jSONObject);
            }
        }, new RequestCallbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
            }
        });
    }

    private void applyPolicyConfig(Activity activity, JSONObject jSONObject) {
        boolean force = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String newUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String tip = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The URL is replaced with whatever optString yields, even when the key is absent, and
        // that value is also persisted below.
        configUrl = newUrl;
        if (force) {
            PrivacyPolicyVChangeDialog.show(activity, tip);
        }
        localStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), newUrl);
    }

    /**
     * A token listed in the excluded tokens returns false regardless of mode. For example, token
     * "abc" with "abc" excluded gives false even when privacy mode is 0. Otherwise only mode 0
     * allows the channel, and a missing config allows it.
     */
    public boolean isChannelAllowed() {
        AdConfig config = AppBootstrap.getAppConfig();
        if (config != null) {
            if (config.getExcludedTokens() != null && !TextUtils.isEmpty(accountManager.getToken())) {
                for (String symbol : config.getExcludedTokens()) {
                    if (accountManager.getToken().equals(symbol)) {
                        return false;
                    }
                }
            }
            return config.getPrivacyMode() == 0;
        }
        return true;
    }

    /**
     * Static bridges used by the anonymous callbacks above; each forwards to the private instance
     * method.
     */
    public static void markLoggedOut(PrivacyPolicyManager privacyPolicyManager) {
        privacyPolicyManager.setLoggedOutFlag();
    }

    public static void showPrivacyDialog(PrivacyPolicyManager privacyPolicyManager, Activity activity, AdStateListener listener) {
        privacyPolicyManager.showPrivacyDialogImpl(activity, listener);
    }

    public static void performLogout(PrivacyPolicyManager privacyPolicyManager, Activity activity) {
        privacyPolicyManager.doLogout(activity);
    }
}
