/*
 * Holds one configuration entry as public fields, and isEnabled() resolves its effective on/off
 * state.
 */
package unnamed;

import java.util.List;

public class ConfigInfo {
    public String key;
    public String name;
    public boolean active = true;
    public boolean enabled;
    public int type;
    public interface ConfigConstants {
        int CODE_NONE = -1;
        int CODE_INVALID = -2;
        int LIMIT_LOW = 200;
        int LIMIT_HIGH = 500;
    }

    public ShowRecord policy;
    public int level;
    public List<String> tags;
    public Boolean enabledOverride;

    /**
     * Returns enabledOverride when it is non-null; otherwise it returns active, which defaults to
     * true. Elapsed time is printed only when it exceeds the fixed threshold.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        // 如果 enabledOverride 不为 null，则直接返回其值
        if (enabledOverride != null) {
            boolean res = enabledOverride;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715829046393L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        boolean res = active; // 否则，返回 active 字段的值
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715829046393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


    public boolean debugMode;
    public long timeoutMillis;
    /**
     * Defaults to one attempt unless a caller sets it.
     */
    public int retryCount = 1;
}
