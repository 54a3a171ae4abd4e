package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** The background thread of ThreadUtils2: a HandlerThread that runs posted work in order. */
public class HandlerPool extends HandlerThread {

    private Handler handler;

    public HandlerPool() {
        super("HandlerPool");
    }

    private synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        return handler;
    }

    public void postDelayed(Runnable runnable, long delay) {
        getHandler().postDelayed(runnable, delay);
    }

    public void removeCallbacks(Runnable runnable) {
        getHandler().removeCallbacks(runnable);
    }

    /** Runs on this thread: inline when already on it, unless forceQueue asks to queue it anyway. */
    public void postRunnable(Runnable runnable, boolean forceQueue) {
        if (!forceQueue && Looper.myLooper() == getLooper()) {
            runnable.run();
        } else {
            getHandler().post(runnable);
        }
    }
}
