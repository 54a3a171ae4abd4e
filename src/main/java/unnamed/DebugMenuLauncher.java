/*
 * Shows the debug menu for an activity once a runtime permission request succeeds. On grant, it
 * builds debug models from several debug helpers, registers them with the application's
 * DebugManager and flushes it. On denial, it shows a toast, plus a confirm dialog when some
 * permission was denied permanently.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugMenuLauncher {


    public static void showDebugMenu(Activity hostActivity){

        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale((activity1, shouldRequest) -> {
            // The rationale handler always asks again, so the request goes on after the rationale
            // step instead of stopping.
            shouldRequest.again(true);
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {


                DebugModel functionSwitch = InformationDisplay.getDebugModel(hostActivity);
                //创建的路由
                DebugModel debugCreateRoute = new DebugCreateRoute().getDebugModel(hostActivity);
                //创建的跳转指令
                DebugModel debugCreateJump = new DebugCreateJump().getDebugModel(hostActivity);
                //创建的广告
                DebugModel debugCreateJumpAd = new DebugCreateJumpAd().getDebugModel(hostActivity);
                //修改后的内容
                DebugModel informationName = InformationEdit.getDebugModel(hostActivity);

                // Models are chained onto the manager in this sequence. The first is a model built
                // on the application context whose only item comes from InformationEdit. The
                // models created above are added here in a different order from the one they were
                // created in.
                DebugManager debugManager = ManagerProvider.getManager(AppUtils2.getApplication())
                        .addModel(DebugModel.newDebugModel(AppUtils2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(InformationEdit.getDebugItem(hostActivity)))
                        .addModel(debugCreateJumpAd)
                        .addModel(functionSwitch)
                        .addModel(debugCreateRoute)
                        .addModel(debugCreateJump)
                        .addModel(informationName)
                        .addModel(FunctionSwitch.getDebugModel());

                DebugModel componentDebugModels = ComponentManager.holder.getInstance().getDebugProvider().getDebugModel();
                // The component provider may supply no model, and null is skipped rather than
                // added.
                if (componentDebugModels != null) {
                    debugManager.addModel(componentDebugModels);
                }
                // Called only after every model, including the optional component model, has been
                // added.
                debugManager.flush();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                if (!permissionsDeniedForever.isEmpty()) {
                    AppUtils2.showConfirmDialog(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                ToastUtils2.showToast(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).theme(activity -> {
            // Applies full-screen mode to the activity that hosts the permission request.
            ScreenUtils.setFullScreen(activity);
        }).request();
    }

}
