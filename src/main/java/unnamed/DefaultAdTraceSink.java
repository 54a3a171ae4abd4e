/*
 * Implements AdTraceSink so that no item, null included, is ever reported as blocked.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 调试构建里的默认检查：不拦截任何配置项。
 */
public class DefaultAdTraceSink implements AdTraceSink {
    @Override
    public boolean isBlocked(PositionConfigBean.PositionConfigItem item) {
        return false;
    }
}
