/*
 * Extends AppContextProvider with three UI hooks: a notice shown on a Context, and an ad dialog
 * and a privacy dialog shown on an Activity, each dialog reporting to a callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface PrivacyDialogProvider extends AppContextProvider {

    void showNotice(Context context, String message);

    void showAdDialog(Activity activity, String title, String dialogTitle, ResultListener2 callback);

    void showPrivacyDialog(Activity activity, boolean isFirst, AdListener2 listener);

}
