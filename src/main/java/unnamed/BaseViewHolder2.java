package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * 视图持有者基类
 * 具体视图由子类提供
 */
public abstract class BaseViewHolder2 {
    // 模式标记：次要模式
    public static final int MODE_SECONDARY = 0;
    // 模式标记：主要模式
    public static final int MODE_PRIMARY = 1;

    // 状态标志位
    private int statusFlag = 0;
    // 容器视图
    public ViewGroup container;

    /**
     * 获取内容视图
     * @return 视图组件
     */
    @NonNull
    public abstract View getContentView();

    /**
     * 获取标题视图
     * @return 文本视图组件
     */
    public abstract TextView getTitleView();

    /**
     * 获取副标题视图
     * @return 文本视图组件
     */
    public abstract TextView getSubtitleView();

    /**
     * 获取图标视图
     * @return 图片视图组件
     */
    public abstract ImageView getIconView();

    /**
     * 获取操作文本视图
     * @return 文本视图组件
     */
    public abstract TextView getActionTextView();

    /**
     * 获取操作图标视图
     * @return 图片视图组件
     */
    public abstract ImageView getActionIconView();

    /**
     * 获取关闭图标视图
     * @return 图片视图组件
     */
    public abstract ImageView getCloseIconView();

    /**
     * 获取视图布局ID
     * @return 布局资源ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 获取根视图
     * @return 视图组件
     */
    public abstract View getRootView();

    /**
     * 获取布局标志
     * @return 布局标志位
     */
    public int getLayoutFlags() {
        return 0;
    }

    /**
     * 获取容器视图组
     * @return 视图组
     */
    public abstract ViewGroup getContainer();

    /**
     * 设置容器视图组
     * @param viewGroup 视图组
     */
    public void setContainer(ViewGroup viewGroup) {
        this.container = viewGroup;
    }
}
