/*
 * Holds one PositionConfigBean, and reading it through getPositionConfig also flags that bean to
 * use the preset cache.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置持有者
 */
public class PositionConfigHolder {
    private PositionConfigBean positionConfig;
    public boolean presetCacheUsed;

    @Nullable
    public PositionConfigBean getPositionConfig() {
        long startTime = System.currentTimeMillis();
        long elapsed;
        // Every read, not only the first, sets the flag on the held bean; when nothing is held,
        // the getter returns null and changes nothing.
        if (positionConfig != null) {
            positionConfig.setUsePresetCache(true);
        }
        PositionConfigBean resultConfig = this.positionConfig;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046139L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resultConfig;
    }

    /**
     * Replaces the held bean without touching any flag on it; the next getPositionConfig call sets
     * the flag on the new bean.
     */
    public void setPositionConfig(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        positionConfig = config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046139L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
