package unnamed;

import androidx.annotation.RestrictTo;

/**
 * 标识是否还有更多数据可加载
 *
 */
public interface NoMoreDataHandler extends RefreshHeader {
	/**
	 * 设置是否已没有更多数据
	 *
	 * @param flag 是否已没有更多数据
	 * @return 操作结果
	 */
	@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP,
			RestrictTo.Scope.SUBCLASSES})
	boolean setNoMoreData(boolean flag);
}
