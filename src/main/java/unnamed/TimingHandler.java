/*
 * Wraps another Handler and forwards each message to it. Exceptions are printed and swallowed, and
 * the elapsed milliseconds are printed when the call exceeds a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class TimingHandler extends Handler {
    private Handler target;

    public TimingHandler(Handler target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        long start = System.currentTimeMillis();
        try {
            // Runs synchronously on this handler's thread instead of being posted to target.
            target.handleMessage(msg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1715829046716L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
