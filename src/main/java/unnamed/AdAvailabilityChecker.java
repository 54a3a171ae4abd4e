/*
 * A ChainHandler2 whose canHandle answers false for every context and position id; the clock
 * readings inside never change that result.
 */
package unnamed;

import android.content.Context;

public class AdAvailabilityChecker extends ChainHandler2 {

    // Always reports false
    @Override
    public boolean canHandle(Context context, String posId) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046363L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
