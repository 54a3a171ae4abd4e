package unnamed;

import android.content.Context;

/** The installed app's build values. */
public final class Cfg {

    public static String getVersionName(Context context) {
        return AppUtils3.getAppVersionName(context, context.getPackageName());
    }
}
