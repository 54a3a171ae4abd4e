package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Whether an app market is there to open this app's page (AlipayAuthManager reports it).
 */
public final class AppInstallChecker {
    private AppInstallChecker() {
    }

    public static boolean isMarketInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
