/*
 * Static wrappers around the crash-reporting library's CrashReport. initCrashReport builds a
 * UserStrategy from the caller's channel, device, model and version values, lets only one process
 * upload, and forwards crash-time extras to a caller-supplied provider. readProcFile supplies the
 * process name for that upload decision. The remaining methods read the version name, post a
 * caught throwable, or raise test Java, native and ANR crashes.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashHelper {

    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }

    /**
     * Returns the trimmed first line of a file whose path is a decoded prefix, the pid and a
     * decoded suffix; any failure to open or read yields null.
     */
    public static String readProcFile(int pid) {
        String procName = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{})));
            procName = reader.readLine();
            if (!TextUtils.isEmpty(procName)) {
                procName = procName.trim();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null)
                    reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return procName;

    }

    /**
     * 上报统计自定义异常
     */
    public static void reportException(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }

    /**
     * Yields an empty string when the package lookup throws NameNotFoundException, and null when
     * getPackageInfo returns null.
     */
    public static String getAppVersion(Context context) {
        String version = "";
        try {
            // ---get the package info---
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (pi == null)
                return null;
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    /**
     * Called at crash time with that crash's type, error type, message and stack trace; the
     * returned map is attached to the report.
     */
    public interface CrashExtrasProvider {
        Map<String, String> createCrashExtras(int crashType, String errorType,
                                              String message, String stackTrace);

    }

    /**
     * Any exception during setup is caught and printed, which leaves the library uninitialised.
     */
    public static void initCrashReport(Context context, String channel, String deviceId, String model, String version, String appVersion, boolean debug, final CrashExtrasProvider extrasProvider) {
        try {
            String packageName = context.getPackageName();
            String processName = readProcFile(android.os.Process.myPid());

            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Uploads only when the process name equals the package name, so other processes of
            // the app stay silent; an unreadable name counts as the main process.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setDeviceID(deviceId);
            strategy.setDeviceModel(model);
            strategy.setAppChannel(channel);
            // The reported version joins version and appVersion, in that order, through a decoded
            // format pattern.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), version, appVersion));
            strategy.setAppPackageName(packageName);
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

                // Synchronized on this callback object, so crashes raised on several threads build
                // their extras one at a time.
                @Override
                synchronized public Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                           String message, String stackTrace) {
                    return extrasProvider.createCrashExtras(crashType, errorType, message, stackTrace);
                }

            });

            // The app identifier is read from application meta-data under a decoded key; a lookup
            // failure or a null metaData throws into the catch below.
            CrashReport.initCrashReport(context, context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{})), debug, strategy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }

}
