package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 下拉刷新头部接口
 */
public interface RefreshHeader extends RefreshStateListener {
    /**
     * 头部视图
     *
     * @return 头部视图
     */
    @NonNull()
    View getView();

    /**
     * 变换类型
     *
     * @return 头部变换类型
     */
    @NonNull()
    SpinnerStyle getSpinnerStyle();

    /**
     * 设置主题颜色
     *
     * @param colors 颜色数组
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);

    /**
     * 初始化
     *
     * @param maxDragHeight 最大拖动高度
     * @param headerHeight  Header标准高度
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshLayoutApi refreshLayout, int headerHeight, int maxDragHeight);

    ///////////////////////////////////////////////////////////////////////////
    // 各种监听
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 手指拖动下拉
     *
     * @param isDragging  是否处于正在拖动
     * @param percent     拖动下拉的百分比
     * @param offset      下拉的偏移量
     * @param H     Header标准高度
     * @param maxDragHeight 最大拖动高度
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoving(boolean isDragging, float percent, int offset, int H, int maxDragHeight);

    /**
     * 释放了
     *
     * @param layout  RefreshLayout实例
     * @param headerHeight     Header标准高度
     * @param maxDragHeight 最大拖动高度
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleased(@NonNull AdRequest layout, int headerHeight, int maxDragHeight);

    /**
     * 惯性滚动到了开始触发刷新事件时的最终位置
     *
     * @param layout        RefreshLayout实例
     * @param height        Header高度
     * @param maxDragHeight 最大拖动高度
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull AdRequest layout, int height, int maxDragHeight);

    ///////////////////////////////////////////////////////////////////////////
    // 生命周期
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 完成刷新
     *
     * @param refreshLayout 刷新布局RefreshLayout实例
     * @param success       数据是否成功刷新或加载
     * @return 完成动画需要的时长
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull AdRequest refreshLayout, boolean success);

    /**
     * 是否支持水平拖动
     */
    boolean isSupportHorizontalDrag();

    /**
     * 水平拖动
     *
     * @param percentX 右边横坐标占于宽的百分比
     * @param offsetX  当前X的坐标
     * @param offsetMax 最大偏移值
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);
}
