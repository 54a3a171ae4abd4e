/*
 * Contract for the user session: cached user info, login and session clearing, the token, privacy
 * acceptance, server time and the last sync time, and URL-based JSON requests. Each fetch, request
 * and login method takes separate success and error callbacks instead of returning a value. It
 * extends AppContextProvider, so implementers also supply what that interface declares.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public interface UserApi extends AppContextProvider {
    UserInfo getUserInfo();

    void setStatusListener(LoginCallback2 listener);

    void fetchUserInfo(RequestCallbacks.SuccessCallback<UserInfo> successCallback, RequestCallbacks.ErrorCallback errorCallback);

    long getServerTime();

    void setServerTime(long serverTime);

    long getLastSyncTime();

    void requestJsonData(String url, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback);

    void updateUserProfile(String nick_name, String showTime, String login_time, String name);

    void loginWith(ConnectionConfig profile, RequestCallbacks.SuccessCallback<UserInfo> successCallback, RequestCallbacks.ErrorCallback errorCallback);

    void clearSession();

    void requestJsonWithParams(String url, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback);

    void setToken(String token);

    boolean isLoggedIn();

    boolean isPrivacyAccepted();


}
