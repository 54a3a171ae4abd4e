package com.syvetor.basis.componentprovider.account.other;

/**
 * The outcome of a sign-in (LoginHelper.login).
 */
public interface LoginCallback {
    enum LOGIN_STYLE {
        WEIXIN
    }

    void onSuccess();

    void onError();

    void onLoginStart(LOGIN_STYLE loginStyle);
}
