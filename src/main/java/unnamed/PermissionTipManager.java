/*
 * Shows a permission tip screen after a short delay and can withdraw it. showTip cancels any
 * earlier request, stores the text and schedules message 1 for 500 ms later on a main-looper
 * handler. When the message fires, TipHandler starts PermissionTipActivity from the application
 * context and passes it the stored text as an extra. cancelTip removes any scheduled message and
 * posts a sticky CloseEvent on the default EventBus, so a tip can be withdrawn both before and
 * after it opens.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipManager {
    /**
     * Read by the handler when the message fires, not when it is scheduled, so showTip sets it
     * before sending.
     */
    private String pendingTip;
    private final int MSG_SHOW_TIP = 1;
    /**
     * Bound to the main looper, so the activity launch runs on the UI thread whichever thread
     * calls showTip.
     */
    private Handler handler = new TipHandler(Looper.getMainLooper());

    /**
     * Static accessor the inner TipHandler uses to read the pending text of its outer manager.
     */
    public static String getPendingTip(PermissionTipManager permissionTipManager) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = permissionTipManager.pendingTip;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046473L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void cancelTip() {
        long currentTimeMillis = System.currentTimeMillis();
        // Removing message 1 drops a launch still waiting; the sticky CloseEvent stays held by
        // EventBus and also reaches subscribers that register later.
        this.handler.removeMessages(1);
        EventBus.getDefault().postSticky(new PermissionTipActivity.CloseEvent());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046473L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showTip(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Cancelling first means rapid calls leave at most one scheduled launch, so only the last
        // text given within 500 ms is shown.
        cancelTip();
        this.pendingTip = str;
        Message obtainMessage = this.handler.obtainMessage(1);
        this.handler.sendMessageDelayed(obtainMessage, 500L);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046473L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override // android.os.Handler
        public void handleMessage(Message message) {
            long currentTimeMillis = System.currentTimeMillis();
            if (message.what == 1) {
                Context application = AppBootstrap.getApplication();
                Intent intent = new Intent();
                // NEW_TASK is required because the launch uses the application context rather than
                // an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(application, PermissionTipActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), PermissionTipManager.getPendingTip(PermissionTipManager.this));
                application.startActivity(intent);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046473L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
