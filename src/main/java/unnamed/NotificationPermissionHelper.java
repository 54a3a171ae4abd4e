/*
 * Checks whether the app may post notifications and opens the matching system settings screen.
 * isNotificationEnabled picks its check by API level. openNotificationSettings builds an intent
 * whose action and extras depend first on isTargetModel and then on the API level, and starts it
 * as a new task.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionHelper {
    /**
     * Names of the AppOpsManager method and field that are looked up by reflection on API levels
     * 19 to 23.
     */
    private static final String REFLECT_METHOD_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String REFLECT_FIELD_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean isEnabled;
        // Below API 19 no check is made and notifications count as enabled.
        if (Build.VERSION.SDK_INT < 19) {
            isEnabled = true;
        } else if (Build.VERSION.SDK_INT < 24) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                // Queries AppOpsManager reflectively on API levels 19 to 23
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method appOpsMethod = appOpsClass.getMethod(
                        REFLECT_METHOD_NAME,
                        int.class, int.class, String.class
                );

                Field opField = appOpsClass.getDeclaredField(REFLECT_FIELD_NAME);
                int value = (int) opField.get(Integer.class);
                // The field's int value is passed, together with the uid and package name, to the
                // reflected method. A result of 0 counts as enabled, and any reflection failure
                // returns false rather than true.
                int mode = (Integer) appOpsMethod.invoke(manager, value, uid, pkg);
                isEnabled = mode == 0;
            } catch (Exception e) {
                e.printStackTrace();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046376L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else {
            // From API 24 the support library's check is used directly.
            isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEnabled;
    }

    public static boolean isTargetModel() {
        long startTime = System.currentTimeMillis();
        // Compares the exact device model string with one fixed value, so no other model name
        // matches.
        boolean isTarget = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isTarget;
    }

    public static void openNotificationSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent();
        // Needed because the context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model check comes first, so on that device the version-based branches are never
        // used.
        if (isTargetModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > 21) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        // Throws if no activity handles the intent, and nothing here catches that.
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
