package unnamed;

import android.graphics.PointF;
import android.view.View;

/**
 * 按坐标点检测View滚动状态，实现 ViewChecker
 */
public class ScrollCheckFilter implements ViewChecker {

    /**
     * 检测所用的坐标点
     */
    public PointF startPoint;

    /**
     * 传给 ScrollUtils.canScrollAtPoint 的标志，默认为 true
     */
    public boolean includeChildren = true;

    /**
     * ViewChecker 的代理对象，非空时优先使用
     */
    public ViewChecker delegate;

    /**
     * 有代理时交给代理，否则按坐标点检测
     *
     * @param view 要检测的控件
     * @return 检测结果
     */
    @Override
    public boolean isShown(View view) {
        return delegate != null
                ? delegate.isShown(view)
                : ScrollUtils.canScrollAtPoint(view, startPoint, includeChildren);
    }

    /**
     * 有代理时交给代理，否则按坐标点检测
     *
     * @param view 要检测的控件
     * @return 检测结果
     */
    @Override
    public boolean isInteractive(View view) {
        return delegate != null
                ? delegate.isInteractive(view)
                : ScrollUtils.canScrollUpAtPoint(view, startPoint);
    }
}
