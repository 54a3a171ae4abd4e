/*
 * A single-method predicate that decides each item with no other context.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 调试时逐个检查广告位配置项，返回 true 的配置项不创建加载器。
 */
public interface AdTraceSink {
    boolean isBlocked(PositionConfigBean.PositionConfigItem item);
}
