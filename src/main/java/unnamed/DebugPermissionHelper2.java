/*
 * Requests the debug tools' permissions through PermissionUtils; this method only starts the
 * request, and the outcome arrives later in the callback. When every permission is granted, two
 * debug models are registered with the manager and flushed. On denial, a confirmation dialog is
 * added if any permission is permanently denied.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 请求相关权限的辅助类
 */
public class DebugPermissionHelper2 {

    /**
     * 请求调试功能所需要的相关权限，授权后显示调试信息
     */
    public static void requestDebugPermissions(Activity hostActivity) {
        PermissionUtils
                .permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        //进入到这里代表着所有权限都同意了
                        DebugModel hackifyDebugModel = InformationDisplay.createDebugModel(hostActivity);
                        // The second model receives its items as a lambda, so
                        // SdkInformationDisplay.createDebugItems runs only when the model calls
                        // it, not here.
                        DebugModel sdkHackDebugModel = DebugModel
                                .newDebugModel(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> SdkInformationDisplay.createDebugItems(hostActivity));
                        // Both models are added before one flush; the manager is looked up with
                        // the application, not the host activity.
                        ManagerProvider.getManager(AppUtils2.getApplication()).addModel(hackifyDebugModel).addModel(sdkHackDebugModel).flush();

                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        //1、权限被拒绝
                        //2、还存在永久拒绝的
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppUtils2.showConfirmDialog(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        // The toast is shown for every denial, including after the dialog for
                        // permanent denials.
                        ToastUtils2.showToast(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();


    }

}
