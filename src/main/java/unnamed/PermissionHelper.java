/*
 * Lazily created singleton that requests a runtime permission group from an Activity through
 * blankj PermissionUtils. requestPermission runs accept at once if the permissions are already
 * granted. If a refusal time stored in the last day exists, it runs reject and offers a dialog
 * that leads to the app's settings page. Otherwise it saves the ask time, posts the tip text to a
 * DebouncedTipDispatcher and starts the system request; both callbacks cancel any pending tip
 * before running accept or reject. Ask and refuse times live in MMKV and are copied into fields
 * when the instance is built, and saveRequestTime keeps them in sync.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 权限一定要在 activity 里申请，context 没有权限申请弹窗事件
 */
public class PermissionHelper {

    public interface Keys {
        String permissionKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
    }

    private static final String statusKey = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    private long lastAskTime;// 上一次授权对话框弹窗时的时间
    private long lastRefuseTime;// 上一次拒绝对话框弹窗时的时间

    private static volatile PermissionHelper instance;
    /**
     * Both timestamps default to 0 when the MMKV key is absent, and requestPermission treats a
     * refusal time of 0 as no refusal at all.
     */
    private PermissionHelper() {
        MMKV mmKV = MmkvManager.getInstance().getMmkv(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        lastAskTime = mmKV.getLong(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), 0L);
        lastRefuseTime = mmKV.getLong(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), 0L);
        requestLog = new DebouncedTipDispatcher();
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads, and the second null check stops two threads from each creating one.
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    private final DebouncedTipDispatcher requestLog;

    /**
     * 显示引导去设置页对话框
     * @param activity
     * @param text 文案
     */
    public static void showPermissionDialog(PermissionHelper permissionHelper, Activity activity, String text) {
        // Static entry point that lets the anonymous callback below reach the private dialog
        // method through PermissionHelper.this.
        permissionHelper.showGoToSettingsDialog(activity, text);
    }

    /**
     * 86,400,000 ms, which fits in an int.
     */
    private static final int ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;
    private void showGoToSettingsDialog(Activity activity, String text) {
        // The confirm action shows a toast and opens a settings intent whose data URI carries this
        // app's package name; the cancel action does nothing.
        new PermissionTipDialog2(activity)
            .showDialog(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ), text,
                () -> {
                    ToastUtils.showLong(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ));

                    Intent goSettingsIntent = new Intent(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ));
                    goSettingsIntent.setData(Uri.fromParts(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ), activity.getPackageName(), null));
                    goSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(goSettingsIntent);
                }, () -> {
            });
    }

    public void logRequest(String text) {
        requestLog.postText(text);
    }

    /**
     * 弹窗申请权限
     * @param activity 活动对象
     * @param text 文案
     * @param accept 接受权限回调
     * @param reject 拒绝权限回调
     */
    public void requestPermission(
        Activity activity,
        String text,
        Runnable accept,
        Runnable reject
    ) {//弹窗申请权限
        // PermissionUtils.isGranted with several names is true only when each one is granted.
        if (PermissionUtils.isGranted(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ))) {
            accept.run();
            return;
        }

        // A null or empty text is replaced by a decoded default, so the dialogs and the tip always
        // have text to show.
        if (TextUtils.isEmpty(text)) {
            text = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        }

        // 防止被拒,一天不再弹窗
        if (lastRefuseTime != 0 && System.currentTimeMillis() - lastRefuseTime < ONE_DAY_MILLIS) {
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            // Example: a refusal saved at T and a new ask at T+3h gives 3h < 24h, so reject runs
            // and the settings dialog is shown; at T+25h the request goes ahead.
            reject.run();
            showGoToSettingsDialog(activity, text);
            return;
        }

        // The ask time is saved before the system request starts, so it is recorded even if no
        // callback ever fires.
        saveRequestTime(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        // Effectively final copy of the reassigned text, needed by the anonymous callback below.
        String finalText = text;
        logRequest(finalText);
        // Start time used in onDenied to measure how quickly the result came back.
        long timeMillis = System.currentTimeMillis();
        PermissionUtils
            .permission(PermissionConstants.getPermissions(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )))
            .rationale((activityParent, shouldRequest) -> shouldRequest.again(true))
            .callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissionsGranted) {
                    // Cancels the tip still waiting in the dispatcher so it does not appear after
                    // a result has arrived.
                    resetRequestLog();
                    accept.run();
                }

                @Override
                public void onDenied(
                    @NonNull List<String> permissionsDeniedForever,
                    @NonNull List<String> permissionsDenied) {
                    resetRequestLog();
                    boolean hasPermanentlyDenied = !permissionsDeniedForever.isEmpty();
                    boolean hasDenied = !permissionsDenied.isEmpty();
                    long gap = System.currentTimeMillis() - timeMillis;
                    // The settings dialog needs both lists to be non-empty and the result to
                    // arrive within 500 ms. Example: one permission denied forever and one denied
                    // after 200 ms shows the dialog, while the same result after 2 s only runs
                    // reject.
                    if (hasPermanentlyDenied && hasDenied && gap < 500) showPermissionDialog(PermissionHelper.this, activity, finalText);
                    // reject runs in every denial case, including when the dialog was just shown.
                    reject.run();
                }
            }).theme(ScreenUtils::setFullScreen).request();
    }

    /**
     * 记录时间
     * @param who 记录的键
     */
    public void saveRequestTime(final String who) {
        // The time is always stored under the given key; only the two decoded keys compared below
        // also update an in-memory field.
        long timeMillis = System.currentTimeMillis();
        MmkvManager.getInstance()
            .getMmkv(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ))
            .putLong(who, timeMillis);

        if (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(who)) {
            this.lastAskTime = timeMillis;
        } else if (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(who)) {
            this.lastRefuseTime = timeMillis;
        }
    }

    /**
     * 取消待显示的请求提示
     */
    public void resetRequestLog() {
        requestLog.cancelPending();
    }

    /**
     * Reads straight from MMKV and returns 0 when nothing is stored under the key.
     */
    public long getSavedTime(String who) {
        return MmkvManager.getInstance()
            .getMmkv(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ))
            .getLong(who, 0L);
    }

}
