/*
 * Singleton that runs account authorisation flows behind ad-named interface methods. Each entry
 * point turns the Context into an Activity, falling back to the top of ActivityStack, and returns
 * without any callback when neither exists. onAdStart runs WeChatAuth.getWeChatUserInfo after a
 * privacy check. preloadAds runs AlipayAuthHelper.authenticate after an ads check, and onAdEnd
 * runs WeChatAuth.deleteWeChatOauth. login drives onAdStart and maps its results onto a
 * LoginCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginHelper implements AdLifecycleListener, AdPreloader2, LoginLauncher {

    private LoginHelper() {
    }

    /**
     * Holding the instance in a nested class creates it on the first getInstance call, and class
     * initialisation makes that creation happen once.
     */
    public static class SingletonHolder {
        private static final LoginHelper INSTANCE = new LoginHelper();

        private SingletonHolder() {
        }

        public static LoginHelper getInstance() {
            return INSTANCE;
        }
    }

    public static LoginHelper getInstance() {
        return SingletonHolder.getInstance();
    }


    @Override
    public void onAdStart(Context context, AdLoadResult listener) {
        // A null context ends the call without notifying the listener.
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            Activity topActivity = ActivityStack.getInstance().getTopActivity();
            if (topActivity == null) {
                return;
            } else {
                activity = topActivity;
            }
        }
        // When privacy is not allowed, the listener gets an error and no user info request is
        // made.
        if (!AppUtils2.isPrivacyAllowed(activity)) {
            listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            WeChatAuth.getWeChatUserInfo(activity, listener);
        }
    }

    @Override
    public void preloadAds(Context context, AlipayAuthCallback callback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            Activity topActivity = ActivityStack.getInstance().getTopActivity();
            if (topActivity == null) {
                return;
            } else {
                activity = topActivity;
            }
        }
        // This gate uses the ads setting rather than the privacy check. When it fails, the
        // callback gets an error and authentication does not start.
        if (!AppUtils2.isAdsAllowed()) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AlipayAuthHelper.authenticate(activity, callback);
        }

    }

    @Override
    public void login(String qqOrWechat,final Context context, @Nullable final LoginCallback loginCallback) {
        // When privacy is not allowed, nothing happens and loginCallback is never called.
        // Otherwise onLoginStart fires before the request starts.
        if(AppUtils2.isPrivacyAllowed(context)) {
            if (loginCallback != null) {
                loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            // Success maps to loginCallback.onSuccess, while cancel and error both map to onError,
            // each after the base listener's own handling.
            onAdStart(context, new AbstractResultListener() {
                @Override
                public void onSuccess(AdConfigParams data) {
                    super.onSuccess(data);
                    if (loginCallback != null) {
                        loginCallback.onSuccess();
                    }
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    super.onError(errorMsg);
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }
            });
        }
    }

    /**
     * Does nothing, and the callback is never invoked.
     */
    @Override
    public void releaseAds(Context context, AlipayAuthCallback callback) {
    }

    @Override
    public void onAdEnd(Context context, AdLoadResult listener) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            Activity topActivity = ActivityStack.getInstance().getTopActivity();
            if (topActivity == null) {
                return;
            } else {
                activity = topActivity;
            }
        }
        // No privacy or ads check guards this removal.
        WeChatAuth.deleteWeChatOauth(activity, listener);

    }
}
