/*
 * Adds version codes, a channel string and an asynchronous agreement check that reports a Boolean
 * to an app context provider.
 */
package unnamed;

import android.content.Context;

public interface AppInfoProvider2 extends AppContextProvider {
    int getVersionCode(Context context);

    int getTargetVersionCode(Context context);

    String getChannel();

    void checkAgreement(Context context, ResultCallback7<Boolean> callback);

}
