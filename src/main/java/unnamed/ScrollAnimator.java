package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

/**
 * 继承自ScrollAnimatorBase的具体实现，负责控制View或AbsListView的滚动动画。
 * <p>
 * 该类提供了具体的动画准备和更新实现。
 * <p>
 *
 */
public class ScrollAnimator extends ScrollAnimatorBase {

	/**
	 * 构造函数，初始化目标View。
	 *
	 * @param targetView 目标View，需要滚动的视图。
	 */
	public ScrollAnimator(@NonNull View targetView) {
		super(targetView); // 调用父类构造函数初始化目标View
	}

	/**
	 * 准备滚动动画，决定是否需要进行滚动。
	 * <p>
	 * 如果偏移量不为零，且目标View可以沿对应方向滚动
	 * （负值检查能否向后滚动，正值检查能否向前滚动），
	 * 则记录偏移量并返回当前实例作为动画更新的Listener。
	 * 否则返回null，表示无需进行动画。
	 * </p>
	 *
	 * @param scrollOffset 目标滚动的偏移量。
	 * @return 返回用于更新滚动动画的Listener，如果滚动不需要执行，则返回null。
	 */
	@Override
	public ValueAnimator.AnimatorUpdateListener prepareUpdate(int scrollOffset) {
		if ((mView != null) && (scrollOffset != 0) &&
				(((scrollOffset < 0) && ViewScrollChecker.canScrollBackward(mView)) || ((scrollOffset > 0) &&
						ViewScrollChecker.canScrollForward(mView)))) {
			// 更新最后的偏移量
			this.lastOffset = scrollOffset;
			return ScrollAnimator.this; // 返回当前实例用于更新动画
		}
		return null; // 无法滚动或无偏移时返回null
	}

	/**
	 * 动画更新方法，根据ValueAnimator的值更新当前滚动位置。
	 * <p>
	 * 如果目标View是AbsListView，则使用ListViewScroller滚动；
	 * 否则，通过调用View的scrollBy方法进行水平滚动。
	 * 滚动过程中的异常会被忽略。
	 * </p>
	 *
	 * @param valueAnimator 当前动画的ValueAnimator，包含了动画的当前值。
	 */
	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		int currentValue = (Integer) valueAnimator.getAnimatedValue(); // 获取当前动画的值
		try {
			if (mView instanceof AbsListView) { // 判断是否为AbsListView
				ListViewScroller.scrollListView((AbsListView) mView, currentValue - this.lastOffset);
			} else {
				mView.scrollBy(currentValue - this.lastOffset, 0); // 普通View使用scrollBy方法进行滚动
			}
		} catch (Throwable ignored) {
		}
		this.lastOffset = currentValue; // 更新上一次的偏移量
	}

}
