/*
 * handleResponse reads neither the listener nor the BaseResp; it only times its own body and
 * prints the elapsed milliseconds past a fixed threshold.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WxRespHandler {
    public static void handleResponse(ResponseListener listener, BaseResp res) {
        final long start = System.currentTimeMillis();
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046676L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
