/*
 * Debounces permission tips on the main thread. Each postText cancels any queued message and
 * schedules a new one 500 ms later, so when posts arrive less than 500 ms apart only the last text
 * reaches GZPermissionTipActivity.showTip. The Runnable returned by showTip is kept, and
 * cancelPending runs it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.syvetor.basis.permission.standard.GZPermissionTipActivity;

/**
 * 延迟分发提示事件
 *
 */
public class DebouncedTipDispatcher {
    /**
     * 延时 Handler
     */
    private Handler handler;

    /**
     * 延时消息的 what
     */
    private final int messageWhat = 1;

    /**
     * 取消时执行的任务
     */
    private Runnable pendingTask = null;

    /**
     * 延时执行文字
     */
    private String pendingText;

    public DebouncedTipDispatcher() {
        // Bound to the main looper, so handleMessage and showTip run on the main thread whichever
        // thread calls postText.
        handler = new TipHandler(Looper.getMainLooper());
    }

    /**
     * 发送文字
     * @param text 文字
     */
    public void postText(String text) {
        // Cancelling first removes a queued message from an earlier call; the text is read only
        // when the message is handled, so the latest value is used.
        cancelPending();
        pendingText = text;
        Message message = handler.obtainMessage(messageWhat);
        handler.sendMessageDelayed(message, 500);
    }

    /**
     * 取消
     */
    public void cancelPending() {
        handler.removeMessages(messageWhat);
        if (pendingTask != null) {
            pendingTask.run();
        }
    }

    public class TipHandler extends Handler {

        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == messageWhat) {
                pendingTask = GZPermissionTipActivity.showTip(pendingText);
            }
        }
    }

}
