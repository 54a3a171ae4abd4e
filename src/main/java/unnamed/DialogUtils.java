/*
 * Shows or dismisses a Dialog only when it is in the matching showing state and the Activity
 * behind its context can still host it. Both paths use one helper that unwraps the dialog's
 * context to find that Activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

public class DialogUtils {

    /**
     * 安全地隐藏对话框，避免异常发生
     *
     * @param dialog 对话框对象
     */
    public static void dismissSafely(Dialog dialog) {

        if (dialog == null || !dialog.isShowing()) {
            return;
        }

        // Dismissing is skipped when no Activity is found or when it is finishing.
        Activity ownerActivity = getActivity(dialog);
        if (ownerActivity == null || ownerActivity.isFinishing()) {
            return;
        }

        dialog.dismiss();
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until an Activity appears. It returns
     * null as soon as a context is neither an Activity nor a wrapper.
     */
    private static Activity getActivity(Dialog dialog) {
        Context context = dialog.getContext();
        while (!(context instanceof Activity)) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        return (Activity) context;
    }

    /**
     * 安全地显示对话框，避免异常发生
     *
     * @param dialog 对话框对象
     */
    public static void showSafely(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Activity ownerActivity = getActivity(dialog);
        // The liveness rule is left to MainHandler.isAlive, which also receives null when no
        // Activity was found.
        if (!MainHandler.isAlive(ownerActivity)) {
            PluginLog.debug("Dialog shown failed:%s", "The Dialog bind's Activity was recycled or finished!");
            return;
        }
        dialog.show();
    }
}
