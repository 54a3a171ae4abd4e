/*
 * Wraps MmkvProvider.openMmkv with wall-clock timing, prints the elapsed milliseconds only when
 * they exceed a fixed threshold, and returns the instance unchanged.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvProvider2 {
    public static MMKV openMmkv(String mmapID) {
        final long start = System.currentTimeMillis();
        MMKV mmkv = MmkvProvider.openMmkv(mmapID);
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046375L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }
}
