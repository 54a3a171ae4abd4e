/*
 * Requests two groups of Android permissions for an HBCheckPermissionActivity through
 * PermissionsDispatcher's PermissionUtils. The full group, which includes READ_PHONE_STATE, uses
 * request code 0, and the two storage permissions alone use code 1. Each request method calls the
 * activity's granted callback when everything is already held, hands it a Cancellable request when
 * a rationale should be shown, and otherwise asks the system. onRequestPermissionsResult routes
 * the system's answer back by request code, and the nested request classes let the rationale UI
 * either re-issue the request or report denial.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

import com.syvetor.hongbao.permission.HBCheckPermissionActivity;

import java.lang.ref.WeakReference;

/**
 * Storage 存储权限
 */
public final class StoragePermissionHelper {
    /**
     * The two request codes must stay distinct, because onRequestPermissionsResult tells the
     * groups apart only by this value.
     */
    private static final int STORAGE_REQUEST_CODE = 0;
    private static final String[] STORAGE_PERMISSIONS = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"
    };

    private static final int PHONE_STATE_REQUEST_CODE = 1;
    private static final String[] STORAGE_NOT_PHONE_STATE_PERMISSIONS = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
    };


    private StoragePermissionHelper() {
    }

    public static String[] getStorageNotPhoneStatePermissions() {
        return STORAGE_NOT_PHONE_STATE_PERMISSIONS;
    }

    public static void requestStorageNotPhoneState(@NonNull HBCheckPermissionActivity target) {
        String[] storageNotPhoneStatePermissions = STORAGE_NOT_PHONE_STATE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, storageNotPhoneStatePermissions)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else {
            // The rationale is consulted only when something is missing. The activity then chooses
            // to proceed through the request's onComplete or to decline through cancel.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, storageNotPhoneStatePermissions)) {
                target.onStorageNotPhoneStateShowRationale(new StorageNotPhoneStatePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, storageNotPhoneStatePermissions, PHONE_STATE_REQUEST_CODE);
            }
        }
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static void requestStorage(@NonNull HBCheckPermissionActivity target) {
        String[] storagePermissions = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
            target.checkStorageNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
                target.onStorageShowRationale(new StoragePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, storagePermissions, STORAGE_REQUEST_CODE);
            }
        }
    }

    /**
     * Codes other than 0 and 1 match no case and are ignored.
     */
    public static void onRequestPermissionsResult(@NonNull HBCheckPermissionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else {
                    // After a denial, a false rationale flag is read as the user having chosen not
                    // to be asked again, so that case gets its own callback instead of the plain
                    // denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                        target.onStorageNeverAskAgain();
                    } else {
                        target.onStorageDenied();
                    }
                }
                break;
            case PHONE_STATE_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
                        target.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        target.onStorageNotPhoneStateDenied();
                    }
                }
                break;
        }
    }


    public final static class StoragePermissionRequest implements Cancellable {
        /**
         * Held weakly so that a pending rationale does not keep a finished activity alive. Once
         * the activity is collected, both cancel and onComplete return without doing anything.
         */
        private final WeakReference<HBCheckPermissionActivity> activityRef;

        @Override
        public void cancel() {
            HBCheckPermissionActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageDenied();
        }

        @Override
        public void onComplete() {
            HBCheckPermissionActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            // Re-issues the request under code 0, so the result arrives in the
            // STORAGE_REQUEST_CODE branch of onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
        }

        /**
         * Private, so instances come only from the rationale branch of requestStorage.
         */
        private StoragePermissionRequest(@NonNull HBCheckPermissionActivity activity) {
            this.activityRef =  new WeakReference<>(activity);
        }
    }

    public final static class StorageNotPhoneStatePermissionRequest implements Cancellable {
        private final WeakReference<HBCheckPermissionActivity> activityRef;

        @Override
        public void cancel() {
            HBCheckPermissionActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageNotPhoneStateDenied();
        }

        @Override
        public void onComplete() {
            HBCheckPermissionActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            // Re-issues the request under code 1, so the result reaches this group's own granted,
            // denied and never-ask callbacks.
            ActivityCompat.requestPermissions(activity, STORAGE_NOT_PHONE_STATE_PERMISSIONS, PHONE_STATE_REQUEST_CODE);
        }

        private StorageNotPhoneStatePermissionRequest(@NonNull HBCheckPermissionActivity activity) {
            this.activityRef =  new WeakReference<>(activity);
        }
    }

}
