/*
 * Wraps an optional ConfigParser and forwards handleConfig to it. When no delegate was given it
 * reports false instead of failing.
 */
package unnamed;

import org.json.JSONObject;

public class DelegatingEventHandler implements ConfigParser {

    private final ConfigParser delegate;

    public DelegatingEventHandler(ConfigParser delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handleConfig(String type, JSONObject config) {
        long currentTimeMillis = System.currentTimeMillis();
        // Short-circuits: a null delegate yields false without any call; otherwise the delegate's
        // own result is returned unchanged.
        boolean z = this.delegate != null && this.delegate.handleConfig(type, config);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715829045933L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
