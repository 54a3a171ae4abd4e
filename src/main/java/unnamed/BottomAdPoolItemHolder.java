/*
 * Holds one bottom ad pool config item, fixed when the holder is built, and hands it back
 * unchanged from its getter.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolItemHolder {

    private final BottomAdPoolConfig.BottomAdPoolConfigItem poolItem;

    public BottomAdPoolItemHolder(BottomAdPoolConfig.BottomAdPoolConfigItem poolItem) {
        this.poolItem = poolItem;
    }

    /**
     * Returns the item given to the constructor, null if null was passed; the timing check around
     * the read does not alter the result.
     */
    public BottomAdPoolConfig.BottomAdPoolConfigItem getPoolItem() {
        long start = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem item = poolItem;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }
}
