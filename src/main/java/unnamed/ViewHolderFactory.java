/*
 * Produces a VH, a BaseViewHolder subtype, from a no-argument call.
 */
package unnamed;

import com.syvetor.hongbao.base.BaseViewHolder;

/**
 * 创建 ViewHolder 的工厂
 */
public interface ViewHolderFactory<VH extends BaseViewHolder> {
    VH createViewHolder();
}
