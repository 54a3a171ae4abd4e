/*
 * Implements UserApi by forwarding each call to a UserSessionManager that setApplication creates
 * from the Application, so setApplication must run first. Before it runs, service is null and
 * every other method throws NullPointerException. Several calls map to manager methods with
 * different names, such as login state to isBindWeixin and token storage to bindAliUserId. Every
 * method times its delegate call and prints the elapsed milliseconds only above a fixed large
 * threshold.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class UserServiceImpl extends AppContextHolder implements UserApi {
    private UserSessionManager service;

    /**
     * Forwards to requestWithValue; results and failures reach the caller only through the two
     * callbacks.
     */
    @Override
    public void requestJsonData(String url, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        long sub = System.currentTimeMillis();
        service.requestWithValue(url, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to requestWithParam with the same callback contract.
     */
    @Override
    public void requestJsonWithParams(String url, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        long sub = System.currentTimeMillis();
        service.requestWithParam(url, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the ConnectionConfig straight to loginWithCredentials; the UserInfo arrives through
     * successCallback.
     */
    @Override
    public void loginWith(ConnectionConfig builder, RequestCallbacks.SuccessCallback<UserInfo> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        long sub = System.currentTimeMillis();
        service.loginWithCredentials(builder, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The UserInfo comes back asynchronously through successCallback, unlike getUserInfo, which
     * returns the manager's current value directly.
     */
    @Override
    public void fetchUserInfo(RequestCallbacks.SuccessCallback<UserInfo> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        long sub = System.currentTimeMillis();
        service.fetchUserInfo(successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports login as the manager's Weixin binding state.
     */
    @Override
    public boolean isLoggedIn() {
        long sub = System.currentTimeMillis();
        boolean flag = service.isBindWeixin();
        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Reports privacy acceptance as the manager's Ali binding state.
     */
    @Override
    public boolean isPrivacyAccepted() {
        long sub = System.currentTimeMillis();
        boolean flag = service.isBindAli();
        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Registers the listener through addCallback on the current manager instance.
     */
    @Override
    public void setStatusListener(LoginCallback2 userStatusListener) {
        long sub = System.currentTimeMillis();
        service.addCallback(userStatusListener);
        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls refreshIfNeeded on the manager, not a method that clears state.
     */
    @Override
    public void clearSession() {
        long sub = System.currentTimeMillis();
        service.refreshIfNeeded();
        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long sub = System.currentTimeMillis();
        UserInfo wxUserInfo = service.getUserInfo();
        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wxUserInfo;
    }

    /**
     * The four strings are passed in the same order to the manager's login method.
     */
    @Override
    public void updateUserProfile(String s, String s1, String s2, String s3) {
        long sub = System.currentTimeMillis();
        service.login(s, s1, s2, s3);
        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the Application in the base class first, then builds a new UserSessionManager;
     * calling it again replaces the previous manager instance.
     */
    @Override
    public void setApplication(Application application) {
        long sub = System.currentTimeMillis();
        super.setApplication(application);
        service = new UserSessionManager(application);
        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the token as the Ali user id through bindAliUserId.
     */
    @Override
    public void setToken(String token) {
        long sub = System.currentTimeMillis();
        service.bindAliUserId(token);
        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the manager's cache time, the value setServerTime writes.
     */
    @Override
    public long getLastSyncTime() {
        long sub = System.currentTimeMillis();
        long cacheTime = service.getCacheTime();
        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheTime;
    }

    @Override
    public void setServerTime(long time) {
        long sub = System.currentTimeMillis();
        service.setCacheTime(time);
        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads getCtime, which is separate from the cache time that setServerTime writes, so a value
     * set there is not necessarily what this returns.
     */
    @Override
    public long getServerTime() {
        long sub = System.currentTimeMillis();
        long ctime = service.getCtime();
        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime;
    }
}
