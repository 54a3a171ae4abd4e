package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 自定义广告视图工厂
 */
public interface AdViewFactory2 {

    /**
     * 根据类型创建对应自定义广告视图
     *
     * @param adsType 广告样式类型
     * @param context 视图环境
     * @param currentLayout 当前布局容器
     * @param adViewBeanBinder 广告视图业务Bean 信息类
     * @return 广告视图
     */
    AdCallback createView(int adsType, Context context, ViewGroup currentLayout, AdViewBinder<?> adViewBeanBinder);
}
