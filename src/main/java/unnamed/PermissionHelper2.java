/*
 * Process-wide singleton that requests one runtime permission with a one-day throttle.
 * requestPermission succeeds at once when the permission is already held. If lastDeniedTime falls
 * within the last day, it reports denial and shows a dialog instead of prompting. Otherwise it
 * stores the request time, shows a tip through PermissionTipManager, asks through PermissionUtils,
 * and cancels the tip when the result arrives. Timestamps live in a preferences file and are
 * mirrored in two fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

/**
 * 权限请求助手类
 * <p>
 * 负责处理权限申请逻辑，包括频控和被拒绝后的提示。
 */
public class PermissionHelper2 {

    // 日志标签
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Equals 86,400,000 ms, which fits in an int; it is widened to long when compared with elapsed
     * time.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000; // 1天的毫秒数
    private PermissionTipManager recordStore;

    /**
     * Loaded once in the constructor and afterwards changed only by recordRequestTime, for
     * matching keys.
     */
    private long lastGrantedTime = 0L;
    private long lastDeniedTime = 0L;

    private static PermissionHelper2 instance;

    /**
     * 私有构造函数
     */
    private PermissionHelper2() {
        // 从本地存储读取权限记录
        PrefsStore sp = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastGrantedTime = sp.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDeniedTime = sp.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordStore = new PermissionTipManager();
    }

    /**
     * 获取单例实例
     *
     * @return PermissionHelper2实例
     */
    public static PermissionHelper2 getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (PermissionHelper2.class) {
                if (instance == null) {
                    instance = new PermissionHelper2();
                }
            }
        }
        return instance;
    }

    /**
     * 展示权限提示对话框
     *
     * @param message 权限说明信息
     */
    private void showPermissionTipDialog(Activity activity, String message) {
        // The first Runnable shows a toast and starts an activity for a URI built from this app's
        // package name; the second Runnable does nothing.
        new PermissionTipDialog2(activity).showDialog(StringDecoder.decode(new byte[]{}, new byte[]{}), message, new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }, new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * 记录权限申请时间
     *
     * @param recordType 记录类型
     */
    public void recordRequestTime(String recordType) {
        long currentTime = System.currentTimeMillis();
        PrefsStore sp = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The value is persisted first, so getRecordedTime sees it, and then cached only for the
        // two keys the fields mirror; any other key is stored without touching them.
        sp.putLong(recordType, currentTime);

        // 同时更新内存中的缓存值
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(recordType)) {
            lastGrantedTime = currentTime;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(recordType)) {
            lastDeniedTime = currentTime;
        }
    }

    public void markRequested(String message) {
        // Only shows the tip through PermissionTipManager; no time is recorded here.
        recordStore.showTip(message);
    }


    /**
     * 取消权限提示
     */
    public void resetRecords() {
        // Cancels the tip shown by markRequested; stored timestamps are left as they are.
        recordStore.cancelTip();
    }

    /**
     * 详细的权限请求方法
     * <p>
     * 包含完整的权限请求流程、频控检查和结果处理
     *
     * @param activity  当前Activity
     * @param message   权限说明信息
     * @param onGranted 权限授予回调
     * @param onDenied  权限拒绝回调
     */
    public void requestPermission(final Activity activity, String message, final Runnable onGranted, final Runnable onDenied) {
        // 首先检查是否已经获得授权
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            // Already granted: no throttle check runs, no time is recorded and no tip is shown.
            onGranted.run();
            return;
        }
        // 准备权限说明信息
        final String finalMessage = TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;


        // 1. 首先检查上次被拒绝的时间，如果在24小时内被拒绝过，则不再展示系统权限申请对话框
        if (lastDeniedTime != 0 && System.currentTimeMillis() - lastDeniedTime < ONE_DAY_MILLIS) {
            DebugLog3.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDenied.run();
            showPermissionTipDialog(activity, finalMessage);
            return;
        }
        // 2. 否则直接申请

        // 记录本次权限申请时间
        recordRequestTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The tip is shown before the request and is cancelled by resetRecords in both result
        // callbacks.
        markRequested(finalMessage);

        // 使用PermissionUtils直接请求权限
        long requestStartTime = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity transActivity, ShouldRequest shouldRequest) {
                        // Always continues the request after a rationale, without showing an
                        // explanation of its own.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        resetRecords();
                        onGranted.run();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        resetRecords();
                        // 判断是否是点击了不再询问
                        boolean isDeniedForever = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                        boolean isDenied = permissionsDenied != null && permissionsDenied.size() > 0;
                        // The dialog is considered only when both lists are non-empty. Example: a
                        // callback 120 ms after requestStartTime gives costTime 120 < 500, so the
                        // dialog is shown; at 800 ms it is not. onDenied runs either way.
                        if (isDeniedForever && isDenied) {
                            long costTime = System.currentTimeMillis() - requestStartTime;
                            boolean isWillPause = costTime < 500;
                            if (isWillPause) {
                                // 500毫秒内返回时展示提示对话框
                                showPermissionTipDialog(activity, finalMessage);
                            }
                        }
                        onDenied.run();

                    }
                }).theme(activity1 -> ScreenUtils.setFullScreen(activity1)).request();

    }

    /**
     * 获取上次记录的时间
     *
     * @param recordType 记录类型
     * @return 记录的时间戳
     */
    public long getRecordedTime(String recordType) {
        // Reads the preference on every call instead of the cached fields, so it reflects any key
        // written by recordRequestTime.
        PrefsStore sp = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sp.getLong(recordType);
    }

    /**
     * 更新权限状态，通过SyncManager发送
     *
     * @param context 上下文
     */
    public void updatePermissionState(Context context) {
        // Below API 23 there are no runtime permissions, so this posts event 1 and returns; newer
        // releases post event 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            DebugLog3.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SyncManager.getInstance().postLifecycleEvent(1);
            return;
        }
        SyncManager.getInstance().postLifecycleEvent(2);
    }

}
