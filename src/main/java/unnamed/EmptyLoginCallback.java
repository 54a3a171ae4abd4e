/*
 * Implements LoginCallback with success, error and login-start methods that all do nothing, for
 * callers that must pass some callback.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class EmptyLoginCallback implements LoginCallback {

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoginStart(LOGIN_STYLE loginStyle) {

    }

}
