/*
 * Accepts an AdRequest2 only when its version is newer than the installed app's version code and
 * the request is either forced or not among the ignored versions.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionChecker extends ConditionFilter {

    public int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    @Override
    public boolean accept(AdRequest2 c) throws Exception {
        int versionNow = getVersionCode(ActivityTracker3.getInstance().getAppContext());
        // The ignored list is matched by the version's decimal string, e.g. version 12 is skipped
        // only if "12" is stored. A forced request bypasses that list but still needs a higher
        // version.
        return c.getVersion() > versionNow && (c.isForce() || !IgnoredVersionStore.getIgnoredVersions().contains(String.valueOf(c.getVersion())));
    }
}
