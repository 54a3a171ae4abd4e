package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 每个广告平台一个加载通道：同一平台同时加载的加载器数不超过上限。
 */
public class ChannelProvider {
    /** 一个平台同时加载的默认上限，与 AdLoadManager 未下发配置时的窗口大小一致 */
    public static final int DEFAULT_PARALLEL = 3;

    private final Map<String, AdChannelListener> channels = new HashMap<>();

    public synchronized AdChannelListener resolve(AdLoader loader) {
        String platform = String.valueOf(loader.getSourceId());
        AdChannelListener channel = channels.get(platform);
        if (channel == null) {
            PlatformChannel created = new PlatformChannel(platform);
            created.onLoadError(DEFAULT_PARALLEL);
            channels.put(platform, created);
            channel = created;
        }
        return channel;
    }

    private static final class PlatformChannel extends AbstractLoaderPool {
        private final String platform;

        PlatformChannel(String platform) {
            this.platform = platform;
        }

        @Override
        public String getChannelName() {
            return platform;
        }
    }
}
