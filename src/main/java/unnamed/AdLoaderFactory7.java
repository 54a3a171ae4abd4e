package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂接口
 */
public interface AdLoaderFactory7 {
    /**
     * 创建广告加载器
     *
     * @param context           上下文
     * @param adParams          广告参数
     * @param resultbeanListapi 广告位配置项
     * @param listener          监听器
     * @param adConfig          广告配置
     * @param groupIdCopy       广告组ID
     * @return 广告加载器
     */
    AdLoader createAdLoader(Context context, BaseAdSlot adParams,
                            PositionConfigBean.PositionConfigItem resultbeanListapi, AdEventListener3 listener,
                            ViewStateHolder adConfig, String groupIdCopy);
}
