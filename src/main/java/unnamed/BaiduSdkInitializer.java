/*
 * Sets up the Baidu ad SDK and the MdidSdkHelper identifier SDK for this ad slot. doLoad first
 * requires an app id. It then gives secondary processes their own WebView data directory suffix
 * and initialises Baidu and starts loading only in processes named after the package. Last, it
 * starts the identifier SDK, whose callback logs the OAID. bindActivity sets the SDK's permission
 * flags once, on API 23 or later. Availability is always reported as true, and codes 5 and 6 are
 * reported as blocked.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * 百度广告 SDK 初始化。
 */
public class BaiduSdkInitializer extends BaseAdSlot {

    /**
     * Preference key that records that the app-list permission flag has already been set once.
     */
    private static final String PERMISSION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Fixed value returned by getPositionKey.
     */
    private static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Needs API 23 because Activity.checkSelfPermission exists only from then on, and bindActivity
     * guards the call with that version check.
     */
    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        long start = System.currentTimeMillis();
        // 设置是否允许 SDK 读取设备信息
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            // Each SDK flag is set to true only when the matching permission is not granted; a
            // granted permission leaves its flag untouched.
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        // 设置是否允许 广告接口 读取设备存储信息
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // 设置是否允许 SDK 读取位置信息
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            // The location flag is set when either one of the two permissions is missing.
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        // 设置是否允许 广告接口 读取应用列表，只在首次设置
        PrefsStore prp = new PrefsStore(activity,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The stored flag is written before the SDK call. In later sessions the persisted true
        // skips this block, so the app-list flag is not set again.
        if (!prp.getBooleanOrDefault(PERMISSION_KEY, false)) {
            prp.putBoolean(PERMISSION_KEY, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1715829045914L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化。
     */
    private void initBaiduSdk(Context context, AdConfig config) {
        // Builds the SDK config from the app name and app id with the application context and
        // initialises it. It then enables device-id reading whatever the permission state.
        long start = System.currentTimeMillis();
        BDAdConfig baiduAdConfig = new BDAdConfig.Builder()
                .setAppName(config.getAppName())
                .setAppsid(config.getAppId()).build(context.getApplicationContext());
        baiduAdConfig.init();
        // 设置是否允许 SDK 读取设备信息
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1715829045914L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前进程名
     */
    private String getCurrentProcessName(Context context) {
        // Looks for the running process whose pid equals this process's pid and returns its name.
        // It returns null for a null context or when no entry matches.
        long start = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - start;
            long threshold = 1715829045914L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == android.os.Process.myPid()) {
                String processName = appProcess.processName;
                long elapsed = System.currentTimeMillis() - start;
                long threshold = 1715829045914L;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1715829045914L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 不提供具体的可用性检测。
     */
    @Override
    public boolean checkAvailable(int code) {
        // Ignores the code and always returns true.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1715829045914L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void doLoad(Context context, AdConfig config) {
        long start = System.currentTimeMillis();
        // Without an app id nothing is initialised: the error is logged and the method returns
        // before the WebView, Baidu and identifier SDK steps.
        if (TextUtils.isEmpty(config.getAppId())) {
            DebugLog3.logError(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            long threshold = 1715829045914L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String processName = AppUtils4.getProcessName(context);
        // From Android P, an app's processes may not share one WebView data directory. Each
        // process whose name differs from the package therefore gets its own suffix, and this must
        // happen before any WebView is created in that process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Baidu is set up and loading starts only in processes whose name begins with the package
        // name, such as the main process or the package name plus a colon suffix. A null name
        // skips both steps.
        if (processName != null && processName.startsWith(context.getPackageName())) {
            initBaiduSdk(context, config);
            startLoading();
        }

        // The identifier SDK starts in every process that passes the app id check. Any Throwable
        // from it is caught and printed, so doLoad still reaches its end.
        try {
            int initResult = MdidSdkHelper.InitSdk(AppBootstrap.getApplication(), true,
                    (supported, idSupplier) -> {
                        long callbackStart = System.currentTimeMillis();
                        // The OAID is logged only when the supplier is non-null.
                        if (null != idSupplier) {
                            String oaid = idSupplier.getOAID();
                            DebugLog3.logWarn(null,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
                        }
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        long callbackThreshold = 1715829045914L;
                        if (callbackElapsed > callbackThreshold) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + initResult);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1715829045914L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getPositionKey() {
        long start = System.currentTimeMillis();
        String result = CHANNEL_NAME;
        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1715829045914L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isBlocked(int code) {
        long start = System.currentTimeMillis();
        // Codes 5 and 6, the values of CODE_5 and CODE_6 in StatusCodes3, count as blocked. For
        // example, code 5 gives true and code 4 gives false.
        boolean result = code == 6 || code == 5;
        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1715829045914L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void bindActivity(Activity activity) {
        long start = System.currentTimeMillis();
        // The parent binding runs before enabled is read and then cleared.
        super.bindActivity(activity);
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        // Cleared even when the version check failed, so only the first bind while enabled is true
        // can request permissions.
        enabled = false; // 强制只有第一次初始化权限。
        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1715829045914L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
