/*
 * Decides whether the view under a touch point has reached its top or bottom scroll edge. The
 * point methods check the view itself, find the child containing the point, shift the point into
 * that child's coordinates, recurse, and shift it back. A child tagged "fixed" ends the search
 * with false. canScrollUp and canScrollDown use canScrollVertically from API 14 and manual checks
 * below that.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

/**
 * 滚动工具类
 */
public class ScrollUtils {

    /**
     * 判断触点处的View是否已不能向上滚动
     *
     * @param view  ListView ScrollView RecyclerView NestedScrollView ViewGroup
     * @param point 触点
     * @return true=触点处已不能向上滚动 false=还能向上滚动或触点落在固定的View上
     */
    public static boolean canScrollUpAtPoint(@NonNull View view, PointF point) {
        // An invisible view is treated as unable to scroll, so the search continues into its
        // children.
        if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) { // 判断View是否可以向上滚动
            return false;
        }
        if (view instanceof ViewGroup && null != point) {
            ViewGroup group = ((ViewGroup) view);
            int childCount = group.getChildCount();
            PointF pointF = new PointF();
            // Children are scanned from the last index down, so where children overlap the one
            // drawn on top wins.
            for (int i = childCount; i > 0; i--) {
                View child = group.getChildAt(i - 1);
                //判断触摸点是否在View的内部
                if (isPointInChild(group, child, point.x, point.y, pointF)) {
                    if ("fixed".equals(child.getTag())) {//遇到固定的表头或者底部，直接返回 false
                        return false;
                    }
                    // The point is moved into the child's coordinates only for the recursive call
                    // and restored afterwards, so the caller's PointF is unchanged on return.
                    point.offset(pointF.x, pointF.y);
                    boolean value = canScrollUpAtPoint(child, point);
                    point.offset(-pointF.x, -pointF.y);
                    return value;
                }
            }
        }
        // Also reached for a non-ViewGroup, a null point, or when no visible child contains the
        // point.
        return true;
    }

    /**
     * 判断View是否可以向上滚动
     *
     * @param view ListView ScrollView RecyclerView NestedScrollView ViewGroup
     * @return 是否能够滚动
     */
    public static boolean canScrollUp(@NonNull View view) {
        // Below API 14 a list counts as scrolled when its first visible position is past 0 or its
        // first child's top sits above the top padding; an empty list counts as not scrollable.
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            // A negative direction asks about scrolling toward the top.
            return view.canScrollVertically(-1);
        }
    }

    /**
     * 判断触点处的View是否已不能向下滚动
     *
     * @param view  ListView ScrollView RecyclerView NestedScrollView ViewGroup
     * @param point 触点
     * @return true=触点处已不能向下滚动 false=还能向下滚动或触点落在固定的View上
     */
    public static boolean canScrollAtPoint(@NonNull View view, PointF point, boolean creator) {
        // Mirrors canScrollUpAtPoint for the downward edge, but scans children from index 0 upward
        // and takes the first match.
        if (canScrollDown(view) && view.getVisibility() == View.VISIBLE) { // 判断View是否可以向下滚动
            return false;
        }
        // Descent is skipped whenever ListViewScroller.canScrollUp reports true for this view.
        if (view instanceof ViewGroup && null != point && !ListViewScroller.canScrollUp(view)) {
            ViewGroup decorView = (ViewGroup) view;
            int childCount = decorView.getChildCount();
            PointF pointF = new PointF();
            for (int i = 0; i < childCount; i++) {
                View child = decorView.getChildAt(i);
                //判断触摸点是否在View的内部
                if (isPointInChild(decorView, child, point.x, point.y, pointF)) {
                    if ("fixed".equals(child.getTag())) {//遇到固定的表头或者底部，直接返回 false
                        return false;
                    }
                    point.offset(pointF.x, pointF.y);
                    boolean value = canScrollAtPoint(child, point, creator);
                    point.offset(-pointF.x, -pointF.y);
                    return value;
                }
            }
        }
        // With no matching child, creator true forces true; otherwise the answer is whether this
        // view can still scroll up.
        return creator || canScrollUp(view);
    }

    /**
     * 是否向下滚动
     *
     * @param view ListView ScrollView RecyclerView NestedScrollView ViewGroup
     * @return 是否能够滚动
     */
    public static boolean canScrollDown(@NonNull View view) {
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                int count = absListView.getChildCount();
                // An empty AbsListView reports false.
                if (count > 0) {
                    int lastChildIndex = count - 1;
                    int lastPosition = absListView.getLastVisiblePosition();
                    return lastPosition < lastChildIndex
                            || absListView.getChildAt(lastChildIndex).getBottom() > absListView.getPaddingBottom();
                }
                return false;
            } else {
                return view.getScrollY() < 0;
            }
        } else {
            // A positive direction asks about scrolling toward the bottom.
            return view.canScrollVertically(1);
        }
    }

    /**
     * 判断触摸点是否在View的内部
     *
     * @param decorView 外层容器View
     * @param view      子View
     * @param x         触摸点X
     * @param y         触摸点Y
     * @param point     容器offset
     * @return 是否触摸到View
     */
    public static boolean isPointInChild(@NonNull View decorView, @NonNull View view, float x, float y, PointF point) {
        // Invisible children never count as hit.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] localPoint = {x, y};
        // Moves the point from container coordinates into child-local ones; for example, with no
        // container scroll, a child at left 100, top 50 and touch (120, 80) gives (20, 30).
        localPoint[0] += decorView.getScrollX() - view.getLeft();
        localPoint[1] += decorView.getScrollY() - view.getTop();
        // Bounds are half-open, so a point exactly at the child's width or height is outside.
        boolean isInView = localPoint[0] >= 0 && localPoint[1] >= 0 && localPoint[0] < view.getWidth() && localPoint[1] < view.getHeight();
        if (isInView && null != point) {
            // The stored offset is local minus original, (-100, -50) in that example, which the
            // callers add to the point before recursing.
            point.set(localPoint[0] - x, localPoint[1] - y);
        }
        return isInView;
    }
}
