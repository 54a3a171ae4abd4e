/*
 * Accumulates elapsed running time and persists the total in preferences. onStart stamps the
 * uptime and schedules run on a dedicated handler thread one minute later. run adds a full minute
 * and restarts the segment, so the total grows minute by minute while running. onStop, onFail and
 * onFinish close the segment, adding any remainder under a minute and cancelling the pending run.
 * startTime is 0 whenever no segment is open.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class UsageTimer implements AdStateListener2, Runnable {

    private static final String KEY_TOTAL_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int TIMEOUT_MS = 1000 * 60;

    private TimerHandler handler;
    private long totalTime;
    private long startTime;


    public static UsageTimer getInstance() {
        return SingletonHolder.getInstance();
    }


    private UsageTimer() {
        // Starts from the stored total; the handler thread started here runs for the rest of the
        // process.
        totalTime = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        thread.start();
        handler = new TimerHandler(thread.getLooper());
    }


    @Override
    public void onStart() {
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, TIMEOUT_MS);
    }

    @Override
    public void onStop() {
        onFail();
    }

    @Override
    public void onFinish() {
        onFail();
        onStart();
    }

    @Override
    public void onFail() {
        // startTime 0 means no open segment, so a repeated stop adds nothing. For example, a
        // segment started at uptime 10000 and closed at 55000 adds 45000 ms.
        if (startTime != 0) {
            long t = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            // 满一分钟的部分已由 run 累加
            if (t < TIMEOUT_MS) {
                addTime(t);
            }
        }
        handler.removeCallbacks(this);
    }

    public long getTotalTime() {
        // Adds the open segment's elapsed time to the stored total without persisting it.
        long t = startTime != 0 ? (SystemClock.uptimeMillis() - startTime) : 0;
        return t + PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication()).getLong(KEY_TOTAL_TIME, 0);
    }


    // 每满一分钟累加一次，并重新开始计时
    @Override
    public void run() {
        startTime = 0;
        // Runs on the handler thread once a segment reaches TIMEOUT_MS.
        addTime(TIMEOUT_MS);
        onStart();
    }

    private void addTime(long t) {
        PrefsManager prefs = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
        // Updates the in-memory total and stores the new value in one step; commit2 then persists
        // it.
        prefs.putLong(KEY_TOTAL_TIME, totalTime += t);
        prefs.commit2();
    }


    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }


    public static class SingletonHolder {
        private static final UsageTimer INSTANCE = new UsageTimer();

        private SingletonHolder() {}

        public static UsageTimer getInstance() {
            return INSTANCE;
        }
    }
}
