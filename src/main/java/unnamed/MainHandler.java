package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, and whether an activity can still show a dialog or a page.
 */
public final class MainHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
