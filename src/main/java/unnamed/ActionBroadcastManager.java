/*
 * Turns one system broadcast into callbacks on an ActionListener. The constructor builds a
 * receiver and an intent filter for a single action. register and unregister attach and detach
 * that receiver on the stored Context, so they must be paired and called in that order. On a
 * matching broadcast the receiver reads a string extra: one value fires onAction, and repeats
 * within 500 ms are dropped; another value fires onStop. The receiver reads the listener through
 * getListener on every broadcast, so setListener may be called before or after register.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.alibaba.android.arouter.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ActionBroadcastManager {
    private static final String actionName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String extraValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Context context;
    private ActionListener listener;
    private BroadcastReceiver actionReceiver;
    private IntentFilter intentFilter;

    public ActionBroadcastManager(Context activity) {
        this.intentFilter = null;
        this.actionReceiver = new BroadcastReceiver() {
            // Elapsed-realtime stamp of the last accepted action broadcast; -1 means none yet, so
            // the first matching broadcast always passes the time check.
            private long lastActionTime;

            {
                this.lastActionTime = -1L;
            }

            @Override
            public void onReceive(Context context, Intent intent) {
                // Analytics hook that runs on every broadcast, before any action or extra
                // filtering.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    String stringExtra = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A missing or empty extra is dropped without notifying the listener.
                    if (TextUtils.isEmpty(stringExtra)) {
                        return;
                    }
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(stringExtra)) {
                        // ignore repeats within 500 ms
                        if (this.lastActionTime == -1 || SystemClock.elapsedRealtime() - this.lastActionTime >= 500) {
                            // Example: a broadcast at 1000 ms fires and stamps 1000; one at 1300
                            // is dropped (300 < 500) and leaves the stamp alone, so one at 1550
                            // fires (550 ≥ 500).
                            if (ActionBroadcastManager.getListener(ActionBroadcastManager.this) != null) {
                                ActionBroadcastManager.getListener(ActionBroadcastManager.this).onAction();
                            }
                            // The stamp moves even when no listener is set, so a broadcast
                            // arriving before setListener still starts a 500 ms quiet window.
                            this.lastActionTime = SystemClock.elapsedRealtime();
                            return;
                        }
                        return;
                    }
                    // onStop has no time check; every matching broadcast carrying this extra calls
                    // it.
                    if (stringExtra.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && ActionBroadcastManager.getListener(ActionBroadcastManager.this) != null) {
                        ActionBroadcastManager.getListener(ActionBroadcastManager.this).onStop();
                    }
                }
            }
        };
        this.context = activity;
        this.intentFilter = new IntentFilter();
        this.intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessor the anonymous receiver uses to read the current listener; a null listener
     * makes the receiver skip the callback.
     */
    public static ActionListener getListener(ActionBroadcastManager actionBroadcastManager) {
        return actionBroadcastManager.listener;
    }

    public void setListener(ActionListener callback) {
        this.listener = callback;
    }

    /**
     * Does nothing when context is null; Android's unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, so call this only after
     * register.
     */
    public void unregister() {
        if (this.context != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            this.context.unregisterReceiver(this.actionReceiver);
        }
    }

    /**
     * Registers with the filter built in the constructor, which accepts only one action.
     */
    public void register() {
        if (this.context != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            this.context.registerReceiver(this.actionReceiver, this.intentFilter);
        }
    }

    /**
     * With registerReceiver and no Handler, Android delivers these callbacks on the main thread.
     */
    public interface ActionListener {
        public abstract void onStop();

        public abstract void onAction();
    }
}
