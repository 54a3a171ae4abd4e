/*
 * These static helpers wrap PackageManager, ActivityManager and Intent calls to read package
 * details, find the current process name and start activities such as market pages, installers,
 * settings and the home screen. Most lookups catch their exceptions, print them and return a
 * default of null, 0, an empty string or false. Each method times itself and prints the elapsed
 * milliseconds only when they exceed one fixed constant. The only shared state is the cached first
 * install time. The market, rating, install and settings launchers go through startActivitySafely,
 * and getProcessName falls back to getProcessNameReflect.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils4 {
    /**
     * Cached result of getFirstInstallTime, where 0 means not read yet. It is written only after a
     * successful package lookup, so a failed lookup leaves 0 and the next call tries again.
     */
    private static long firstInstallTime = 0;

    /**
     * 返回进程名，把一堆 getProcessName 的实现集中在一起。
     *
     * @return null 表示未获取到 processName。
     */
    public static String getProcessName(Context context) {
        // Tries three sources in order and returns the first one that gives a name. First is
        // Application.getProcessName on API 28 and later, then a file path built around the pid,
        // then the running-process list matched by pid. Reflection is used only when that list is
        // null. A non-null list with no matching pid falls through to null.
        long t0 = System.currentTimeMillis();
        try {
            // Application.getProcessName exists only from Android 9, so older devices skip
            // straight to the file read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = Application.getProcessName();
                if (!TextUtils.isEmpty(processName)) {
                    return processName;
                }
            }
            BufferedReader reader;
            try {
                // The path is a decoded prefix, then the numeric pid, then a decoded suffix. Only
                // the first line is read and trimmed. Any exception here is printed and control
                // moves on to the next strategy.
                reader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
                String processName = reader.readLine().trim();
                reader.close();
                if (!TextUtils.isEmpty(processName)) {
                    return processName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            int pid = Process.myPid();
            // The service name comes from the decoder, and the result is cast to ActivityManager,
            // so the string must name that service or the cast throws.
            ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
            if (processInfoList != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                    if (processInfo.pid == pid) {
                        return processInfo.processName;
                    }
                }
            } else {
                return getProcessNameReflect();
            }
        } finally {
            // This finally block runs on every return from the try above, including the early
            // returns, so each path is timed once.
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    public static int getVersionCode(Context context, String packageName) {
        // Returns the legacy int versionCode of the named package. Any failure, including a
        // package that is not installed, is printed and gives 0.
        long t0 = System.currentTimeMillis();
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取应用程序的名称
     */
    public static String getAppLabel(Context context, String packageName) {
        long t0 = System.currentTimeMillis();
        // Stays as the empty string when the package is missing or the label lookup throws, so
        // callers never get null here.
        String appLabel = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            appLabel = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return appLabel;
    }

    /**
     * 用给定的 uri 启动 activity。
     *
     * @return 是否成功。
     */
    public static boolean openUri(Context context, String uriString) {
        // Returns true only when startActivity completed without throwing. A null string gives
        // false without any attempt. The intent action comes from the decoder, and NEW_TASK is set
        // because a non-Activity context can only start an activity with that flag.
        long t0 = System.currentTimeMillis();
        boolean res = false;
        if (uriString != null) {
            Uri uri = Uri.parse(uriString);
            if (uri != null) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                    res = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        long d = System.currentTimeMillis() - t0;
        if (d > 1715829046710L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public static long getFirstInstallTime(Context context) {
        long t0 = System.currentTimeMillis();
        // Fast path: once a non-zero time is cached, the package manager is not queried again.
        if (firstInstallTime != 0) {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // 取当前安装包的信息
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long installTime = packageInfo.firstInstallTime;
            // Hands the first install and last update times, joined with decoded text, to
            // DebugLog3.logDebug before caching.
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + installTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageInfo.lastUpdateTime);
            // Caching happens only here. If getPackageInfo throws, the method returns the
            // unchanged field, which is 0 on a first call.
            firstInstallTime = installTime;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return firstInstallTime;
    }

    /**
     * 检查是否有 activity 能响应指向该 component 的 Intent。
     *
     * @return {@code true} 如果存在
     */
    public static boolean isComponentAvailable(Context context, ComponentName primaryComponent) {
        long t0 = System.currentTimeMillis();
        try {
            // Null inputs give false before any query. This early return still passes through the
            // finally timing block.
            if (context == null || primaryComponent == null) {
                return false;
            }

            PackageManager packageManager = context.getPackageManager();
            Intent launchIntent = new Intent();
            launchIntent.setComponent(primaryComponent);

            // An intent that holds only an explicit component, with flags 0, resolves to that one
            // activity if it exists. A non-empty list means true, while a null or empty list, or
            // any exception, gives false.
            List<ResolveInfo> infoList = packageManager.queryIntentActivities(launchIntent, 0);
            if (infoList == null || infoList.isEmpty()) {
                return false;
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    /**
     * 获取应用程序的版本名
     */
    public static String getVersionName(Context context, String packageName) {
        long t0 = System.currentTimeMillis();
        // Defaults to the empty string when the lookup throws. On success, whatever
        // PackageInfo.versionName holds is returned.
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            versionName = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return versionName;
    }

    /**
     * 获取第三方应用
     *
     * @return context 为 null 时返回 null。
     */
    public static List<String> getNonSystemPackages(Context context) {
        // Returns null only for a null context. Otherwise it returns a new list, which may be
        // empty, holding the package names of non-system apps.
        long t0 = System.currentTimeMillis();
        if (context == null) {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        PackageManager packageManager = context.getPackageManager();
        // Contains only the packages that PackageManager exposes to this caller, so the result can
        // be smaller than everything installed.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packages = new ArrayList<>();
        for (PackageInfo packageInfo : packageInfos) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            // Keeps a package when its FLAG_SYSTEM bit is clear. For example, flags 0x1 masked
            // with FLAG_SYSTEM gives 1, so that package is skipped, while flags 0x4 gives 0, so
            // that package is added.
            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // 第三方应用
                packages.add(packageInfo.packageName);
            }
        }
        {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return packages;
    }

    /**
     * 获取应用程序的图标
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        // Returns null for null arguments, for an unknown package, or when decoding the icon runs
        // out of memory. The OutOfMemoryError is swallowed without printing.
        long t0 = System.currentTimeMillis();
        if (context != null && packageName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                // The finally block below still runs before this value is returned.
                return packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError ignored) {
            } finally {
                long d = System.currentTimeMillis() - t0;
                if (d > 1715829046710L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    public static String getExternalStorageDir() {
        long t0 = System.currentTimeMillis();
        String dir = null;
        // Returns the storage root path only when the current state equals the decoded expected
        // state, compared case-insensitively. Otherwise it returns null.
        String sDStateString = Environment.getExternalStorageState();
        String expectedState = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (sDStateString.equalsIgnoreCase(expectedState)) {
            dir = Environment.getExternalStorageDirectory().toString();
        }
        {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return dir;
    }

    /**
     * Builds the data URI from a decoded prefix plus the given package name. If no activity
     * resolves it, the method swaps in a second decoded prefix and tries once more. When neither
     * resolves, nothing starts and the caller is not told.
     */
    public static void openAppMarket(Context context, String marketPackageName) {
        long t0 = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + marketPackageName);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking with resolveActivity first means startActivitySafely is only called when some
        // activity can take the intent.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else { // 无法处理时换用另一个 uri
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + marketPackageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Loads a class named by the decoder without initialising it, using the class loader of
     * Application. It then calls a declared no-argument method on it with a null receiver, so that
     * method must be static.
     */
    public static String getProcessNameReflect() {
        long t0 = System.currentTimeMillis();
        try {
            String className = StringDecoder.decode(new byte[]{}, new byte[]{});
            Class<?> aClass = Class.forName(className, false, Application.class.getClassLoader());
            Method method = aClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // setAccessible lets the call reach a method that is not public.
            method.setAccessible(true);
            Object invoke = method.invoke(null);
            // A result that is not a String, including null, gives null. Any Throwable from
            // loading, lookup or invoke also gives null and is not printed.
            if (invoke instanceof String) {
                String processName = (String) invoke;
                return processName;
            }
            return null;
        } catch (Throwable e) {
            return null;
        } finally {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static boolean launchApp(Context context, String packageName) {
        long t0 = System.currentTimeMillis();
        // Starts as true and is cleared only when the lookup or startActivity throws, so the
        // result reflects only whether an exception happened.
        boolean successful = true;
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            successful = false;
            e.printStackTrace();
        } finally {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return successful;
    }

    public static void goToHomeScreen(Context context) {
        // There is no catch here, so an exception from startActivity reaches the caller and the
        // timing print is skipped.
        long t0 = System.currentTimeMillis();
        Intent home = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(home);
        {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 创建安装应用的 intent。配合 startActivitySafely 使用。
     *
     * @param context Context
     * @param file    要打开的文件
     * @return 安装应用的 intent；文件不可用时不带 data。
     */
    public static Intent buildInstallIntent(Context context, File file) {
        // Always returns an intent with the decoded action, NEW_TASK and read-URI permission set.
        // Data and type are added only when the context is non-null and the file exists as a
        // regular file.
        long t0 = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The read-permission grant lets the receiving activity open a content URI from
        // FileProvider. NEW_TASK allows installApk to launch it from the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (context != null && file.exists() && file.isFile()) {
            Uri uri;
            // 兼容 FileProvider 写法
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is this package name plus a decoded suffix.
                // FileProvider.getUriForFile throws unless a provider with that authority is
                // declared in the manifest and its paths cover the file.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
            } else {
                uri = Uri.fromFile(file);
            }
            // The MIME type is decoded and set together with the URI, because setDataAndType sets
            // both in one call.
            intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return intent;
    }

    /**
     * Reports false when startActivity throws and true otherwise. The timing check runs on both
     * paths, because the catch returns before the shared block at the end.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long t0 = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            {
                long d = System.currentTimeMillis() - t0;
                if (d > 1715829046710L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return true;
    }

    public static void openSystemSettings(Context context) {
        long t0 = System.currentTimeMillis();
        // The result of startActivitySafely is ignored, so a failed launch here is only printed.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 查询给定包名有没有安装过。
     *
     * @param packageName 第三 package 名字。
     * @return boolean
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null context or package name gives false without a lookup. Any exception from
        // getPackageInfo, such as a package that is not found, leaves packageInfo null and is not
        // printed, so the result is false.
        long t0 = System.currentTimeMillis();
        if (context == null || packageName == null) {
            {
                long d = System.currentTimeMillis() - t0;
                if (d > 1715829046710L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return packageInfo != null;
    }

    /**
     * 获取应用程序的名称
     */
    public static String getApplicationLabel(Context context, ApplicationInfo applicationInfo) {
        // Returns the empty string for null arguments or a null label. Unlike getAppLabel, it
        // takes an ApplicationInfo the caller already has, so no lookup by name is done.
        long t0 = System.currentTimeMillis();
        String application = "";
        if (context == null || applicationInfo == null) {
            {
                long d = System.currentTimeMillis() - t0;
                if (d > 1715829046710L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return application;
        }
        PackageManager packageManager = context.getPackageManager();
        CharSequence chars = applicationInfo.loadLabel(packageManager);
        if (chars != null) {
            application = chars.toString();
        }
        {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return application;
    }

    // 已有权限时打开对应页面，否则在 Activity 中申请权限
    public static void checkAndRequestPermission(Context context) {
        // When the decoded permission is already granted, this starts an activity for a decoded
        // action. Otherwise it requests a decoded permission only if the context is an Activity,
        // and that Activity later gets request code 1001 in onRequestPermissionsResult. For any
        // other context without the permission, nothing happens.
        long t0 = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{StringDecoder.decode(new byte[]{}, new byte[]{})}, 1001);
        }
        {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * There is no try block here, so any exception from loadIcon reaches the caller. Null
     * arguments give null.
     */
    public static Drawable getApplicationIcon(Context context, ApplicationInfo applicationInfo) {
        long t0 = System.currentTimeMillis();
        if (context != null && applicationInfo != null) {
            PackageManager packageManager;
            packageManager = context.getPackageManager();
            Drawable loadIcon = applicationInfo.loadIcon(packageManager);
            {
                long d = System.currentTimeMillis() - t0;
                if (d > 1715829046710L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return loadIcon;
        }
        {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    // 返回应用图标的资源 id，失败时返回 0
    public static int getAppIconResId(Context context, String packageName) {
        // Returns ApplicationInfo.icon, a resource id inside the target package. It must be
        // resolved against that package's resources, not this app's. Null arguments, an unknown
        // package and running out of memory all give 0.
        long t0 = System.currentTimeMillis();
        if (context != null && packageName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();//获取包管理器

                ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
                int icon = appInfo.icon;  //返回图片的资源id值
                return icon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError ignored) {
            } finally {
                long d = System.currentTimeMillis() - t0;
                if (d > 1715829046710L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return 0;
        }
        {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return 0;
    }

    /**
     * 用 buildInstallIntent 生成的 intent 打开文件
     *
     * @param context context
     * @param file    file
     * @return 是否启动成功
     */
    public static boolean installApk(Context context, File file) {
        // buildInstallIntent is called first, and the application context then launches it, which
        // is possible because that intent already carries NEW_TASK. If the file is missing, the
        // intent has no data and its launch may fail, giving false.
        long t0 = System.currentTimeMillis();
        Intent intent = buildInstallIntent(context, file);
        boolean ret;
        ret = startActivitySafely(context.getApplicationContext(), intent);
        {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return ret;
    }

    /**
     * 获取指定包的启动页 intent
     *
     * @param launcher      包名
     * @param paramsContext 上下文
     * @return the result
     */
    public static Intent getLaunchIntent(String launcher, Context paramsContext) {
        // Returns null when either argument is null, and also when getLaunchIntentForPackage finds
        // no launcher activity for that package.
        long t0 = System.currentTimeMillis();
        if (launcher == null || paramsContext == null) {
            {
                long d = System.currentTimeMillis() - t0;
                if (d > 1715829046710L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return null;
        }
        PackageManager pm = paramsContext.getPackageManager();
        Intent resIntent = pm.getLaunchIntentForPackage(launcher);
        {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return resIntent;
    }

    public static void openAppRating(Context context) {
        long t0 = System.currentTimeMillis();
        // Follows the same two-URI fallback as openAppMarket, but always uses this app's own
        // package name.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else { // 无法处理时换用另一个 uri
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * getActivityIcon throws when the component cannot be found. That exception is printed and
     * gives null, while running out of memory gives null silently.
     */
    public static Drawable getActivityIcon2(Context paramsContext, ComponentName componentName) {
        long t0 = System.currentTimeMillis();
        if (paramsContext != null && componentName != null) {
            try {
                PackageManager packageManager;
                packageManager = paramsContext.getPackageManager();
                Drawable myIcon = packageManager.getActivityIcon(componentName);
                return myIcon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError ignored) {
            } finally {
                long d = System.currentTimeMillis() - t0;
                if (d > 1715829046710L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return null;
        }
        {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    // 检查是否有 activity 能处理该 uri 的 intent
    public static boolean hasActivityForUri(Context context) {
        // Builds an intent from a decoded action and a decoded URI, and reports only whether some
        // activity resolves it. Nothing is started.
        long t0 = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean resolvable = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri)
                .resolveActivity(context.getPackageManager()) != null;
        {
            long d = System.currentTimeMillis() - t0;
            if (d > 1715829046710L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return resolvable;
    }
}
