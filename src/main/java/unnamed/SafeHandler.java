/*
 * Handler that passes each message to a wrapped Handler, printing rather than rethrowing any
 * Exception it throws.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 安全的Handler，处理消息时捕获异常
 */
public class SafeHandler extends Handler {

    private Handler delegate;

    public SafeHandler(Handler handler) {
        this.delegate = handler;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            delegate.handleMessage(msg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
