/*
 * Thin wrappers over StatusBarUtils for status bar appearance, plus a toggle for the content
 * view's fitsSystemWindows.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtil {

    /**
     * 设置状态栏文字和图标颜色
     */
    public static void setLightStatusBar(Activity activity, boolean isLight) {
        if (activity == null) return;

        // With isLight true this passes (false, 0, 0); with false it passes (true, 0, 0x33000000).
        boolean flag1 = !isLight;
        int flag2 = flag1 ? 0x33000000 : 0;
        StatusBarUtils.setStatusBarColor(activity, flag1, 0, flag2);

    }

    /**
     * 设置内容是否适应系统窗口
     */
    public static void setFitsSystemWindows(Activity activity, boolean fits) {
        // Targets the first child of the content frame, the layout the activity set; when there is
        // no child, nothing changes.
        View contentParent = activity.findViewById(android.R.id.content);
        if (contentParent instanceof ViewGroup) {
            View contentView = ((ViewGroup) contentParent).getChildAt(0);
            if (contentView != null) {
                contentView.setFitsSystemWindows(fits);
            }
        }
    }

    /**
     * 设置状态栏背景颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) return;
        // Passes the same color in both color positions, with the boolean false.
        StatusBarUtils.setStatusBarColor(activity, false, color, color);
    }
}
