/*
 * Abstract timer, driven by an Android Handler, that reports accumulated running time through
 * onTick and onFinish and can be paused and resumed without losing progress. start stamps
 * startTime with the elapsedRealtime clock and posts a tick. Each tick folds the time since
 * startTime into elapsedTime, restamps startTime, and then either finishes or reschedules itself
 * on interval boundaries. pause folds in the running span and cancels ticks, reset clears the
 * total, and stop cancels without folding. Instance methods and ticks share state under the
 * timer's monitor.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PausableTimer {

    private static final int MSG_TICK = 1;

    private final long duration;
    private final long interval;

    /**
     * Stamp on the elapsedRealtime clock from which the current running span is measured; it is
     * restamped at each tick, pause and start.
     */
    private long startTime;
    /**
     * Running time already folded in, in ms; it is zeroed only by reset.
     */
    private long elapsedTime = 0;
    /**
     * Set only by stop and cleared by start and reset; a tick that arrives while it is set does
     * nothing.
     */
    private boolean paused = false;

    public PausableTimer(long duration, long interval) {
        this.duration = duration;
        this.interval = interval;
    }

    /**
     * The no-arg Handler binds to the Looper of the thread that constructs the timer, so ticks and
     * their callbacks run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long currentTime = System.currentTimeMillis();
            try {
                synchronized (PausableTimer.this) {
                    if (PausableTimer.this.paused)
                        return;

                    long lastTime = startTime;
                    startTime = SystemClock.elapsedRealtime();
                    elapsedTime += startTime - lastTime;
                    if (elapsedTime >= duration)
                        onFinish(elapsedTime);
                    else {
                        onTick(elapsedTime);
                        // Example with duration 10000 and interval 1000: a tick 5 ms after start
                        // gives elapsedTime 5 and remaining 9995, so the delay becomes 1000 - 5 =
                        // 995 and the next tick lands near 1000. When 1000 or less remains, the
                        // delay is exactly the remainder, so the last tick lands on duration.
                        long delay = duration - elapsedTime;
                        if (delay > interval)
                            // interval对齐下，和时间刻度尽量对齐
                            delay = startTime + interval - SystemClock.elapsedRealtime() -
                                elapsedTime % interval;
                        // 矫正时差，至少补补时差
                        while (delay < 0)
                            delay += interval;
                        sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                    }
                }
            } finally {
                long l = System.currentTimeMillis() - currentTime;
                if (l > 1715829046123L) {
                    System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    };

    /**
     * The static accessors read or write a given timer's private fields; unlike the instance
     * methods, they do not take the timer's lock.
     */
    public static long getInterval(PausableTimer timer) {
        long time = System.currentTimeMillis();
        long v = timer.interval;
        long l = System.currentTimeMillis() - time;
        if (l > 1715829046124L) {
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static long getStartTime(PausableTimer timer) {
        long time = System.currentTimeMillis();
        long v = timer.startTime;
        long l = System.currentTimeMillis() - time;
        if (l > 1715829046124L) {
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static long getElapsedTime(PausableTimer timer) {
        long time = System.currentTimeMillis();
        long v = timer.elapsedTime;
        long l = System.currentTimeMillis() - time;
        if (l > 1715829046124L) {
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static boolean isPaused(PausableTimer timer) {
        long time = System.currentTimeMillis();
        boolean v = timer.paused;
        long l = System.currentTimeMillis() - time;
        if (l > 1715829046124L) {
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static long getDuration(PausableTimer timer) {
        long time = System.currentTimeMillis();
        long v = timer.duration;
        long l = System.currentTimeMillis() - time;
        if (l > 1715829046124L) {
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Returns the value passed in, not the previous one.
     */
    public static long setStartTime(PausableTimer timer, long startTime) {
        long time = System.currentTimeMillis();
        timer.startTime = startTime;
        long l = System.currentTimeMillis() - time;
        if (l > 1715829046124L) {
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startTime;
    }

    /**
     * Returns the new accumulated total.
     */
    public static long addElapsedTime(PausableTimer timer, long elapsedTime) {
        long time = System.currentTimeMillis();
        long v = timer.elapsedTime += elapsedTime;
        long l = System.currentTimeMillis() - time;
        if (l > 1715829046124L) {
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public abstract void onTick(long elapsedTime);

    public abstract void onFinish(long elapsedTime);

    /**
     * Unlike pause, it does not fold the current span into elapsedTime and does not call onTick.
     */
    public synchronized void stop() {
        long time = System.currentTimeMillis();
        paused = true;
        handler.removeMessages(MSG_TICK);
        long l = System.currentTimeMillis() - time;
        if (l > 1715829046124L) {
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For example, 3000 ms folded in plus 400 ms since startTime gives 3400.
     */
    public final synchronized long getTotalElapsed() {
        long time = System.currentTimeMillis();
        long l1 = elapsedTime + SystemClock.elapsedRealtime() - startTime;
        long l = System.currentTimeMillis() - time;
        if (l > 1715829046124L) {
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l1;
    }

    /**
     * paused stays false here; only the pending tick is cancelled. Each call counts the time since
     * the previous startTime, so with two pause calls and no start between them, the gap between
     * those calls is counted as running time.
     */
    public synchronized PausableTimer pause() {
        long time = System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);
        // 记录一下暂停时间
        long lastTime = startTime;
        startTime = SystemClock.elapsedRealtime();
        elapsedTime += startTime - lastTime;
        onTick(elapsedTime);
        long l = System.currentTimeMillis() - time;
        if (l > 1715829046124L) {
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Leaves startTime and any pending tick as they are, so a tick already scheduled adds its span
     * since startTime onto zero.
     */
    public synchronized void reset() {
        long time = System.currentTimeMillis();
        elapsedTime = 0;
        paused = false;
        long l = System.currentTimeMillis() - time;
        if (l > 1715829046124L) {
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public synchronized PausableTimer start() {
        long time = System.currentTimeMillis();
        paused = false;
        // 如果已经运行超过duration，则直接结束
        if (duration <= elapsedTime) {
            onFinish(elapsedTime);
        } else {
            // Restamping here keeps the paused gap out of the total; the immediate tick then calls
            // onTick with the saved elapsedTime plus a few ms.
            startTime = SystemClock.elapsedRealtime();
            handler.sendMessage(handler.obtainMessage(MSG_TICK));
        }
        long l = System.currentTimeMillis() - time;
        if (l > 1715829046124L) {
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
}
