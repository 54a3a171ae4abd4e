package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * @dccdescription: Starts a login and reports the result to a callback.
 */
public interface LoginLauncher {
    void login(String mark, Context context, LoginCallback callback);
}
