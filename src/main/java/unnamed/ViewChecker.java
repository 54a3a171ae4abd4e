package unnamed;

import android.view.View;

/**
 * 视图检查
 */
public interface ViewChecker {

    /**
     * 是否在可见范围
     *
     * @param view View
     * @return true 可见
     */
    boolean isShown(View view);

    /**
     * 是否与用户可交互
     *
     * @param view View
     * @return true 可交互
     */
    boolean isInteractive(View view);

}
