/*
 * Answers version, channel and agreement queries from the package manager, the application info
 * and AppBootstrap.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's AppInfoProvider2 (RouteRegistry registers it): version codes, channel and privacy agreement. */
public class AppStartupTask extends AppContextHolder implements AppInfoProvider2 {

    @Override
    public int getVersionCode(Context context) {
        try {
            // On NameNotFoundException the method returns 0 instead of throwing.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @Override
    public int getTargetVersionCode(Context context) {
        // This is the manifest's targetSdkVersion, not an app version code.
        return context.getApplicationInfo().targetSdkVersion;
    }

    @Override
    public String getChannel() {
        // Returns whatever AppBootstrap.setChannel stored, or null before it is called.
        return AppBootstrap.getChannel();
    }

    @Override
    public void checkAgreement(Context context, ResultCallback7<Boolean> callback) {
        // The callback runs on the calling thread before checkAgreement returns.
        callback.onSuccess(AppUtils2.isPrivacyAllowed(context));
    }
}
