/*
 * Static Android helpers that query the package manager and activity manager. They check whether
 * the app is in the foreground or among running tasks, look up another package's install state,
 * version, label and icon, start activities, post a briefly shown notification and work out the
 * current process name. The methods share no state. Many of them catch exceptions and return
 * false, null, 0 or an empty string instead of throwing. System service names and reflection
 * targets come from StringDecoder.decode, and the results are cast to the expected manager types.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class AppUtils3 {

    /**
     * 检查应用程序是否在前台运行
     */
    public static boolean isAppInForeground(Context pContext) {
        ActivityManager activityManager = (ActivityManager) pContext.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // ApplicationInfo.processName is the app's default process name, so a foreground secondary
        // process with a different name does not match.
        final String packageName = pContext.getApplicationInfo().processName;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only the exact IMPORTANCE_FOREGROUND level counts; a process that is merely visible
            // or running a service yields false.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses the archive at path without installing it; returns true only when a non-empty package
     * name comes out, and false for a null PackageInfo or any exception, so the boxed result is
     * never null.
     */
    public static Boolean isApkValid(Context mContext, String path) {
        String pkgName = "";
        try {
            PackageInfo info = mContext.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                pkgName = info.applicationInfo.packageName;
            }
        } catch (Exception e) {
        }
        return !TextUtils.isEmpty(pkgName);
    }

    public static String getTopActivityClassName(Context pContext) {
        ActivityManager am = (ActivityManager) pContext.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Looks at no more than the 10 most recent tasks.
        List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(10);
        final String packageName = pContext.getPackageName();
        if (rti == null || rti.isEmpty()) {
            return null;
        }
        int size = rti.size();
        int index = 0;
        // Picks the first task whose top or base activity belongs to this package; if none
        // matches, index stays 0 and the first listed task's top activity is returned, even when
        // it belongs to another app.
        for (int i = 0; i < size; i++) {
            ActivityManager.RunningTaskInfo task = rti.get(i);
            if (task.topActivity.getPackageName().equals(packageName)
                    || task.baseActivity.getPackageName().equals(packageName)) {
                index = i;
                break;
            }
        }
        return rti.get(index).topActivity.getClassName();
    }

    public static boolean startActivitySafely(Context pContext, Intent intent) {
        try {
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws, so the flag is added here; it is added to the caller's own Intent object.
            if (!(pContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            pContext.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String pkgName) {
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // An unknown package makes getPackageInfo throw NameNotFoundException, which is
            // caught, so packageInfo stays null and the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Exception e) {

        }
        return packageInfo != null;
    }

    public static String getAppLabel(Context context, String pkgName) {
        try {
            PackageManager pm = context.getPackageManager();
            // Returns the user-visible label from loadLabel; any lookup failure returns null.
            return pm.getApplicationInfo(pkgName, 0).loadLabel(pm).toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppVersionName(Context context, String packageName) {
        // Starts as an empty string, so a failed lookup returns "" rather than null.
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static void showNotification(@DrawableRes int iconId, Context context, String title, String text) {
        try {
            final NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // The app_name string serves as the channel id, the channel name and the notification
            // tag; the cancel call below rebuilds the tag from the same resource, so they must
            // stay in step.
            String channelId = context.getString(R.string.app_name);
            final Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(iconId)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setChannelId(channelId)
                    .build();
            // A fixed id with a fixed tag means a second call replaces the notification still
            // showing from the first, and each call's cancel removes whichever one is current.
            final int id = 65670;
            // From API 26 a notification whose channel does not exist is not shown, so the channel
            // is created before notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH));
            }
            notificationManager.notify(channelId, id, notification);
            // Passes the same manager, tag, id and notification to the analytics helper so the
            // posted notification is recorded.
            PushAutoTrackHelper.onNotify(notificationManager, channelId, id, notification);
            // Dismiss the notification again after two seconds
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), id);
                }
            }).start();
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only if startActivity returned; a failed lookup of the launch intent or a
     * failed start is caught and yields false.
     */
    public static boolean launchApp(Context context, String packageName) {
        boolean isSuccess = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent openapp_intent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(openapp_intent);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        Drawable icon;
        // A null context or an empty package name skips the lookup and yields null, as does a
        // lookup that throws.
        if (context != null && !TextUtils.isEmpty(packageName)) {
            PackageManager packageManager = context.getPackageManager();
            try {
                int flags = 0;
                icon = packageManager.getApplicationInfo(packageName, flags).loadIcon(packageManager);
            } catch (Exception e) {
                icon = null;
            }
        } else {
            icon = null;
        }
        return icon;
    }

    /**
     * Loads the class named by the first decoded string with Application's class loader without
     * initializing it, then calls the static no-argument method named by the second. The result is
     * returned only if it is a String; any Throwable, including reflection failures, gives null.
     */
    public static String getCurrentProcessName() {
        try {
            Class<?> activityThread = Class.forName(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    false,
                    Application.class.getClassLoader());
            Method method = activityThread.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}));
            method.setAccessible(true);
            Object invoke = method.invoke(null);
            if (invoke instanceof String) {
                return (String) invoke;
            }
        } catch (Throwable e) {

        }
        return null;
    }

    public static int getAppVersionCode(Context context, String packageName) {
        // 0 is returned when the package cannot be found.
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Tries sources in order and returns the first usable answer: Application.getProcessName on
     * API 28 and up, then the first line of a file whose path wraps the pid in two decoded
     * strings, then the running-process entry with this pid. The reflection lookup is used only
     * when the running-process list is null.
     */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        try {
            String path = StringDecoder.decode(new byte[] {}, new byte[] {}) + Process.myPid()
                    + StringDecoder.decode(new byte[] {}, new byte[] {});
            BufferedReader reader = new BufferedReader(new FileReader(new File(path)));
            // A missing first line makes readLine return null, so trim throws inside the try and
            // control falls through to the next source.
            String processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int myPid = Process.myPid();
        ActivityManager manager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        // With a non-null list and no entry for this pid, the method returns null without trying
        // reflection.
        if (infos != null) {
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (info.pid == myPid) {
                    return info.processName;
                }
            }
        } else {
            return AppUtils3.getCurrentProcessName();
        }
        return null;
    }

    /**
     * Moves to the front the first of up to 50 recent tasks whose top activity belongs to this
     * package, and does nothing if none does; moveTaskToFront needs the REORDER_TASKS permission.
     */
    public static void bringAppToFront(Context context) {
        ActivityManager acm = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        List<ActivityManager.RunningTaskInfo> taskInfos = acm.getRunningTasks(50);
        Iterator<ActivityManager.RunningTaskInfo> iterator = taskInfos.iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningTaskInfo info = iterator.next();
            String topActName = info.topActivity.getPackageName();
            if (topActName.equals(context.getPackageName())) {
                acm.moveTaskToFront(info.id, 0);
                return;
            }
        }
    }

    /**
     * Uses the same 50-task scan as bringAppToFront and checks only each task's top activity, not
     * its base activity.
     */
    public static boolean isAppRunningInTasks(Context context) {
        ActivityManager acm = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        List<ActivityManager.RunningTaskInfo> taskInfos = acm.getRunningTasks(50);
        Iterator<ActivityManager.RunningTaskInfo> iterator = taskInfos.iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningTaskInfo info = iterator.next();
            String topActName = info.topActivity.getPackageName();
            if (topActName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

}
