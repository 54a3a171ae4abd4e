/*
 * Parses a fixed JSON string into a BottomAdPoolConfig and passes it to the callback, if one is
 * given. It then measures the elapsed milliseconds and prints them when they exceed a threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolLoader {
    private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void loadConfig(ResultCallback7<BottomAdPoolConfig> configLoaderCallback) {
        final long start = System.currentTimeMillis();
        BottomAdPoolConfig bottomAdPoolConfig = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        if (configLoaderCallback != null) {
            configLoaderCallback.onSuccess(bottomAdPoolConfig);
        }
        // The time covers both the parse and the callback's onSuccess, since it is read after the
        // callback returns.
        final long loadCost = System.currentTimeMillis() - start;
        if (loadCost > 1715829046295L) {
            System.out.println(loadCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }
}
