/*
 * Checks whether the app may post notifications and opens the matching system settings screen.
 * isNotificationEnabled picks its check by SDK level: below KitKat it returns true, on 4.4 to 6.x
 * it queries AppOpsManager by reflection, and from 7.0 it uses NotificationManagerCompat.
 * isChannelEnabled builds on that result and adds a per-channel importance test on 8.0+.
 * openSettings chooses an intent by device model and SDK level, and falls back to the app details
 * screen if the launch throws. invokeSystemServiceMethod separately calls a no-argument method on
 * a system service through reflection.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtils {

    /**
     * 判断当前机型是否为指定机型
     *
     * @return
     */
    public static boolean isTargetModel(){
        // The decoded string is the receiver of equals, so the comparison is exact and
        // case-sensitive, and a null Build.MODEL yields false.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL)){
            return true;
        }
        return false;
    }

    // 反射AppOpsManager所用的方法名及字段名
    private static final String opMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Both names are decoded once at class initialisation. isEnableV19 uses them to look up the
     * check method and the op-code field on AppOpsManager.
     */
    private static final String opFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 判断通知是否开启
     *
     * @param context
     * @return
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 19 there is no AppOps check here, so notifications are treated as enabled.
        if (sdkInt < Build.VERSION_CODES.KITKAT) {
            return true;
        } else if (sdkInt < Build.VERSION_CODES.N) {
            // Android 4.4-6.x
            return isEnableV19(context);
        } else {
            // Android 7.0+
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    /**
     * 反射方式判断通知是否开启
     *
     * @param context
     * @return
     */
    private static boolean isEnableV19(Context context) {
        // If this service lookup returns null, the reflective invoke below throws, the catch
        // handles it, and the method returns false.
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            // AppOpsManager类
            Class appOpsClazz = Class.forName(AppOpsManager.class.getName());
            // 获取检测方法
            Method checkMethod = appOpsClazz.getMethod(opMethodName, new Class[]{Integer.TYPE,
                    Integer.TYPE, String.class});
            // 获取操作码字段的值(int类型)
            Field opField = appOpsClazz.getDeclaredField(opFieldName);
            // Field.get ignores the Integer.class argument when the field is static. The int read
            // here is the op code, passed with the uid and package to the check method, whose
            // result must equal MODE_ALLOWED.
            int value = (int) opField.get(Integer.class);
            // 调用检测方法, 结果为MODE_ALLOWED表示开启
            return ((int) checkMethod.invoke(appOps, value, uid, pkg) == AppOpsManager
                    .MODE_ALLOWED);
        } catch (Exception e) {
            // Any reflection failure, including a missing method or field, denied access or a
            // non-int result, is printed and reported as disabled.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 通过反射调用系统服务上的无参方法
     *
     * @param context
     */
    public static void invokeSystemServiceMethod(Context context) {
        Object service = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns quietly when the decoded service is not available on this device.
        if (service == null) {
            return;
        }
        try {
            Class serviceClazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = null;
            // Each SDK range looks up its own decoded method name. Both must be public methods
            // without parameters, since getMethod is given no parameter types.
            if (Build.VERSION.SDK_INT <= 16) {
                method = serviceClazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                method = serviceClazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Every failure from lookup to invoke is printed and swallowed, so callers get no
            // signal that the call did not happen.
            method.setAccessible(true);
            method.invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知渠道是否开启
     *
     * @param context
     * @param channelId 渠道id
     * @return true:开启
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        // A globally disabled app makes every channel count as disabled, before any channel
        // lookup.
        if (!isNotificationEnabled(context))
            return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService
                    (StringDecoder.decode(new byte[]{}, new byte[]{}));
            NotificationChannel channel = nm.getNotificationChannel(channelId);
            // A channel that does not exist counts as enabled. An existing channel counts as
            // enabled unless its importance is IMPORTANCE_NONE.
            return channel == null || channel != null &&
                    channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        // Before Android 8.0 there are no channels, so the global check alone decides.
        return true;
    }

    /**
     * 跳转设置页面, 失败时跳转应用详情设置页
     *
     * @param context
     */
    public static void openSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets the intent start from a non-Activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The target model takes its own branch, using a data URI built from a decoded scheme and
        // the package name, whatever the SDK level.
        if (isTargetModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    context.getPackageName(), null));
        } else {
            // API 26+ and API 22 to 25 both pass the package name and uid as extras under decoded
            // keys. LOLLIPOP is 21, so the second branch starts at 22.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                // API 21 and below use the package data URI form.
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        context.getPackageName(), null));
            }
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // If the chosen screen cannot be started, the app details settings screen opens
            // instead. An exception from this second launch is not caught.
            Intent ii = IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true);
            context.startActivity(ii);
        }
    }

}
