/*
 * Decides whether storage permissions, plus phone state on older setups, still need asking. If so,
 * it opens this activity to request them and reports the outcome through a static
 * PermissionCallback. requestPermission stores the callback and starts the activity. onCreate
 * either rejects at once when a denial was recorded in the last day, or shows the statement screen
 * and starts the request through StoragePermissionHelper. The PermissionsDispatcher-annotated
 * methods then receive the grant, denial or never-ask-again result, and each one ends in
 * allowAndFinish or rejectAndFinish. A plain denial records its time, which keeps
 * needRequestPermission false for 24 hours.
 */
package com.syvetor.hongbao.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.hongbao.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.AppUtils2;
import unnamed.ActivityOrientationFixer;
import unnamed.Cancellable;
import unnamed.PrefsManager;
import unnamed.StoragePermissionHelper;
import unnamed.EventTracker;
import unnamed.AppPrefs;
import unnamed.StringDecoder;

@RuntimePermissions
public class HBCheckPermissionActivity extends AppCompatActivity {

    /**
     * Only one callback is held at a time: a second requestPermission call replaces it, and the
     * shown code never clears it after use.
     */
    public static PermissionCallback mHBPermissionCallback;

    public interface PermissionCallback {
        void onAllowed();

        void onRejected();
    }

    public static boolean hasPermission(Context context) {
        // Checks two permissions when phone state is not needed and three otherwise, matching the
        // branch onCreate takes.
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            return PermissionUtils.isGranted(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     *读取手机权限
     */
    public static boolean hasPhoneStatePermission() {
        boolean hasGrantedPhoneState = PermissionUtils.isGranted(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});

        String permissionState = StringDecoder.decode(new byte[]{}, new byte[]{}) + hasGrantedPhoneState;
        return hasGrantedPhoneState;
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    private static boolean hasDenied() {
        PrefsManager prefs = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        // A missing entry defaults to 0, so the elapsed time is huge and hasDenied returns false.
        long lastDeniedTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        //1天内被拒绝过，就认为被拒绝了，不会被申请
        if (System.currentTimeMillis() - lastDeniedTime < 24 * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    private static boolean isNotNeedImeiPermission() {
        // Either condition alone is enough: API 29 or higher, or AppPrefs reporting a non-default
        // value.
        boolean notNeed = Build.VERSION.SDK_INT >= 29 || !AppPrefs.getInstance().isDefaultValue();
        if (notNeed) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return notNeed;
    }

    /**
     * 需要申请：有权限不需要申请，没权限未超过拒绝时长需要申请
     */
    public static boolean needRequestPermission(Context context) {
        // For example, if permission is missing but was denied two hours ago, this returns false
        // and the caller should not request.
        return !hasPermission(context) && !hasDenied();
    }

    public static void requestPermission(PermissionCallback callback) {
        // The callback must be stored before the start, because onCreate may reject at once and
        // read it.
        mHBPermissionCallback = callback;
        Intent it = new Intent(AppUtils2.getApplication(), HBCheckPermissionActivity.class);
        ActivityUtils.startActivity(it);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityOrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // Repeats the 24-hour check, so a launch soon after a denial closes immediately and
        // reports rejection without asking.
        if (hasDenied()) {
            rejectAndFinish();
        } else {
            setContentView(R.layout.permission_statement);
            TextView title = findViewById(R.id.title);
            title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            TextView permissionStorage = findViewById(R.id.permission_storage);
            SpannableString sp = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Bolds the first five characters of the storage text; the phone-state text below gets
            // its first eight characters bolded.
            sp.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            permissionStorage.setText(sp);
            TextView permissionPhoneState = findViewById(R.id.permission_phonestate);
            sp = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sp.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            permissionPhoneState.setText(sp);
            // This branch mirrors hasPermission. Without phone state, its row is hidden and only
            // the two storage permissions are requested, so the results land in the NotPhoneState
            // handlers.
            if (isNotNeedImeiPermission()) {
                permissionPhoneState.setVisibility(View.GONE);
                StoragePermissionHelper.requestStorageNotPhoneState(this);
                EventTracker.reportLevel2_1();
            } else {
                StoragePermissionHelper.requestStorage(this);
                EventTracker.reportLevel2_1();
                EventTracker.reportLevel2_2();
            }
        }
    }

    public void rejectAndFinish() {
        // finish runs first, which also reports reportLevel3(true), and only then is the callback
        // told. Every exit, whether allowed or rejected, goes through this finish.
        finish();
        if (mHBPermissionCallback != null) {
            mHBPermissionCallback.onRejected();
        }
    }

    public void allowAndFinish() {
        finish();
        if (mHBPermissionCallback != null) {
            mHBPermissionCallback.onAllowed();
        }
    }

    /**
     * 被禁止再次询问
     */
    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE",
                       "android.permission.WRITE_EXTERNAL_STORAGE",
                       "android.permission.READ_PHONE_STATE"})
    public void onStorageNeverAskAgain() {
        // The real state is reported because part of the three-permission set may have been
        // granted.
        EventTracker.reportLevel2_11_12(hasStoragePermission());
        EventTracker.reportLevel2_21_22(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE",
                       "android.permission.WRITE_EXTERNAL_STORAGE",
                       "android.permission.READ_PHONE_STATE"})
    public void onStorageShowRationale(final Cancellable request) {
        // The request goes ahead at once; no explanation is shown beyond the statement screen.
        request.onComplete();
    }

    /**
     * 拒绝
     */
    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE",
                          "android.permission.WRITE_EXTERNAL_STORAGE",
                          "android.permission.READ_PHONE_STATE"})
    public void onStorageDenied() {
        // Only a plain denial starts the 24-hour window. The never-ask-again handlers do not
        // record it, so later launches after that path reach the request again.
        saveDenied();
        EventTracker.reportLevel2_11_12(hasStoragePermission());
        EventTracker.reportLevel2_21_22(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * 需要申请
     */
    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE",
                       "android.permission.WRITE_EXTERNAL_STORAGE",
                       "android.permission.READ_PHONE_STATE"})
    public void checkStorageNeedPermission() {
        //允许
        EventTracker.reportLevel2_11_12(true);
        EventTracker.reportLevel2_21_22(true);
        allowAndFinish();
    }

    /**
     * Stores the current time as the start of the window that hasDenied checks.
     */
    private static void saveDenied() {
        PrefsManager prefs = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        prefs.commit2();
    }

    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE",
                      "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void checkStorageNotPhoneStateNeedPermission() {
        //允许
        EventTracker.reportLevel2_11_12(true);
        allowAndFinish();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE",
                       "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateShowRationale(final Cancellable request) {
        request.onComplete();
    }
    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateNeverAskAgain() {
        // A fixed false is reported because this path covers only the storage pair.
        EventTracker.reportLevel2_11_12(false);
        rejectAndFinish();
    }
    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE",
                          "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        EventTracker.reportLevel2_11_12(false);
        rejectAndFinish();
    }

    @Override
    public void finish() {
        EventTracker.reportLevel3(true);
        super.finish();
        // Called after super.finish() so the activity closes with no transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on to StoragePermissionHelper so the annotated handlers run. Without
        // this, none of them would call allowAndFinish or rejectAndFinish.
        StoragePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
