/*
 * Static helpers for app-level actions: feature switches, a persisted random ID, dialogs, opening
 * settings, sharing, APK install, installed-app labels and device IDs. The isPrivacyAllowed,
 * isAdsAllowed, isTrackingAllowed and isLocationAllowed checks each pass a fixed switch name to
 * isSwitchEnabled. When DebugFlags2 reports debug on, a stored property can force that answer;
 * otherwise the answer comes from AppUtils3.isAppInstalled. Helpers that take no Context get the
 * Application through getApplication, so they depend on AdConfigHolder2 having a config loader.
 * The confirm dialog's positive button hands off to openAppSettings.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppUtils2 {
    private AppUtils2() {
    }

    public static boolean isPrivacyAllowed(Context context) {
        return isSwitchEnabled(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Gets its answer in two stages. With debug on, the switch name is matched against four known
     * names, and each name reads its own property from MediaStorePropertyStore. A value equal to
     * the first marker returns true, and one equal to the second returns false. A value matching
     * neither marker falls through to AppUtils3.isAppInstalled with the switch name, which is also
     * the only path when debug is off.
     */
    public static boolean isSwitchEnabled(Context context, String switchPath) {
        if (DebugFlags2.isDebugEnabled()) {
            // a stored property can force the switch on or off
            String value = "";
            if (switchPath.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = MediaStorePropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (switchPath.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = MediaStorePropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (switchPath.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = MediaStorePropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (switchPath.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = MediaStorePropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
                return true;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
                return false;
            }
        }
        return AppUtils3.isAppInstalled(context, switchPath);
    }

    public static boolean isAdsAllowed() {
        return isSwitchEnabled(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The dialog is not cancelable, so back presses or outside taps cannot close it and the user
     * must press a button. With finish true, either button also closes the Activity resolved from
     * context, when one can be resolved.
     */
    public static void showConfirmDialog(Context context, String message, final boolean finish) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(message);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // Reports the click to the analytics helper after the dialog's own handling has
                // run.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }

                }
                // Runs even after the Activity may have been finished; openAppSettings uses the
                // Application context, so it does not depend on that Activity.
                AppUtils2.openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    public static void showDialog(Context context, String message) {
        showConfirmDialog(context, message, false);
    }

    public static boolean isTrackingAllowed() {
        return isSwitchEnabled(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shared source of the Application context for the switch checks, the unique ID, opening
     * settings and sharing.
     */
    public static Application getApplication() {
        return AdConfigHolder2.getInstance().getConfigLoader().getApplication();
    }

    /**
     * Returns the ID stored in the quaternary prefs, and creates and saves a new one only when the
     * stored value is missing or empty. Later calls then read back the same string.
     */
    public static String getOrCreateUniqueId() {
        PrefsManager preferences = PrefsManager.openQuaternaryPrefs(getApplication());
        String uuid = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = generateRandomId();
            preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid);
            preferences.commitAsync();
        }

        return uuid;
    }

    public static void openAppSettings() {
        Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The data URI is a fixed prefix followed by this app's package name, so settings open for
        // this app itself.
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        // The Application is not an Activity, so startActivity needs FLAG_ACTIVITY_NEW_TASK here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void shareText(String content, String subject) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), subject);
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        shareIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Wraps the send intent in the system chooser, with no chooser title.
        Intent chooser = Intent.createChooser(shareIntent, null);
        getApplication().startActivity(chooser);
    }

    /**
     * Appends five random decimal digits to the current time in milliseconds. For example, a time
     * of 1234 with draws 0, 7, 1, 9, 3 gives "123407193". The time prefix separates IDs made at
     * different milliseconds, and the digits separate IDs made in the same millisecond.
     */
    private static String generateRandomId() {
        StringBuilder output = new StringBuilder();
        output.append(String.valueOf(System.currentTimeMillis()));
        Random r = new Random();
        for (int i = 0; i < 5; i++) {
            output.append(r.nextInt(10));
        }
        return output.toString();
    }

    /**
     * Builds an install intent for the file at upgradAppPath, then starts it through
     * AppUtils3.startActivitySafely.
     */
    public static void installApk(String upgradAppPath, Context context) {
        Intent installIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        File file = new File(upgradAppPath);
        // Passing false leaves out the write grant, so on API 24+ the receiving app gets read
        // access only.
        FileUriUtils.setIntentData(context, installIntent, StringDecoder.decode(new byte[]{}, new byte[]{}), file, false);

        AppUtils3.startActivitySafely(context, installIntent);
    }

    public static Map<String, String> getUserAppLabels(Context context) {
        Map<String, String> appLabels = new HashMap<>();

        if (context != null) {
            PackageManager pm = context.getPackageManager();

            // Flags 0 asks for basic package info only, which is enough to read applicationInfo
            // and the label.
            List<PackageInfo> packagesInfo = pm.getInstalledPackages(0);
            for (int i = 0; i < packagesInfo.size(); i++) {
                PackageInfo pInfo = packagesInfo.get(i);
                // FLAG_SYSTEM marks preinstalled system apps, so only user-installed apps reach
                // the map.
                if ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                    continue; // skip system application
                }

                String packageName = pInfo.packageName;
                CharSequence appName = pm.getApplicationLabel(packagesInfo.get(i).applicationInfo);
                // An app whose label equals its package name is left out. For example, an app
                // labelled "x.y" with package x.y adds no entry.
                if (!appName.equals(packageName)) {
                    appLabels.put(packageName, String.valueOf(appName));
                }
            }
        }

        return appLabels;
    }

    /**
     * Returns a two-element array: index 0 holds the device ID and index 1 holds the MAC. With a
     * null context, both stay null.
     */
    public static String[] getDeviceIds(Context context) {
        String[] values = new String[2];

        if (context != null) {
            // If the second lookup throws, the first result is kept and index 1 stays null; any
            // exception is swallowed.
            try {
                values[0] = DeviceConfig.getDeviceId(context);
                values[1] = DeviceConfig.getMac(context);
            } catch (Exception ex) {

            }
        }

        return values;
    }

    /**
     * The positive button tells the permission request to ask again, and the negative button
     * declines. Each click is then reported to analytics.
     */
    public static void showRationaleDialog(Activity activity, String message, PermissionUtils.OnRationaleListener.ShouldRequest request) {
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), (dialog, which) -> {
                    request.again(true);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), (dialog, which) -> {
                    request.again(false);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .show();
    }

    public static boolean isLocationAllowed() {
        return isSwitchEnabled(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
