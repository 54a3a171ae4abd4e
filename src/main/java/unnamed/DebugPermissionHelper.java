/*
 * Requests one runtime permission for the held Activity and, once it is granted, registers a debug
 * model carrying an information-edit item; on denial it informs the user. detectRomType separately
 * maps the install channel to a label.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 调试权限辅助工具类
 * 申请权限，授权后展示调试信息。
 */
public class DebugPermissionHelper {

    /**
     * Used by the permission callbacks as the host for dialogs and toasts and for creating the
     * item.
     */
    private Activity activity;

    public DebugPermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 根据渠道返回对应的字符串，不匹配时返回空串
     * @return 对应的字符串
     */
    public static String detectRomType() {
        // Channels are compared in a fixed order, and the first equal one decides the returned
        // string; any other channel gives an empty string.
        String channel = DeviceInfoHelper.getChannel(true);
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel) ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                ConfigKeys.sdkFileName.equals(channel)? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)? StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
    }

    /**
     * 获取Activity引用
     */
    public static Activity getActivity(DebugPermissionHelper helper) {
        // Static accessor that lets the anonymous callback reach the enclosing helper's activity.
        return helper.activity;
    }

    /**
     * 请求调试权限
     * 授权后展示调试信息，拒绝时给出提示。
     */
    public void requestDebugPermission() {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((context, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(List<String> deniedList, List<String> notAskAgain) {
                        // The dialog appears only when something was denied, while the toast below
                        // is shown on every onDenied call.
                        if (!deniedList.isEmpty()) {
                            AppUtils2.showConfirmDialog(getActivity(DebugPermissionHelper.this),
            StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtils2.showToast(getActivity(DebugPermissionHelper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onGranted(List<String> permissionsList) {
                        // The model is built against the Application, while the item is created
                        // from the held Activity; flush() runs after the model is added.
                        ManagerProvider.getManager(AppUtils2.getApplication())
            .addModel(DebugModel.newDebugModel(AppUtils2.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(
                InformationEdit.createItem(
                        getActivity(DebugPermissionHelper.this)
                ))).flush();
                    }
                }).theme(ScreenUtils::setFullScreen).request();
    }
}
