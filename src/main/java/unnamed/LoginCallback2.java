/*
 * Callback pair reporting a login's outcome: an error message or the user info.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

public interface LoginCallback2 {

    /**
     * 登录失败回调
     */
    void onLoginError(String msg);

    /**
     * 登录成功回调
     */
    void onLoginSuccess(UserInfo userInfo);

}
