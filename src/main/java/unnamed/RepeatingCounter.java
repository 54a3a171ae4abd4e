/*
 * A PausableTimer that starts itself again each time a run finishes, until its repeat count runs
 * out. The started flag blocks a second start while running, and stop, pause, reset and
 * markStopped clear it so start works again. onFinish restarts through reset then start, reports
 * the remaining count through onCountChanged, and at zero reports 0 and marks itself stopped
 * instead of restarting.
 */
package unnamed;

public class RepeatingCounter extends PausableTimer {
    /**
     * Marks an endless count: onFinish never decrements a remaining count equal to this value.
     */
    public static final int MAX_COUNT = Integer.MAX_VALUE;
    /**
     * Repeats left; decremented on each finish unless it equals MAX_COUNT.
     */
    private int remaining;
    /**
     * True between a successful start and the next stop, pause, reset or markStopped; it makes
     * repeated start calls no-ops.
     */
    private boolean started = false;

    public RepeatingCounter(long duration, long interval) {
        // With no count given, the counter repeats forever.
        this(duration, interval, Integer.MAX_VALUE);
    }

    /**
     * For example, repeatCount 3 gives three runs: finishes leave 2 and 1 and restart each time,
     * and the third finish reaches 0 and stops. Any count of 1 or less stops after the first run.
     */
    public RepeatingCounter(long duration, long interval, int repeatCount) {
        super(duration, interval);
        this.remaining = repeatCount;
    }

    private void restartTimer() {
        long currentTimeMillis = System.currentTimeMillis();
        // reset clears started first; without it, start would see started still true and return
        // without restarting.
        reset();
        start();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046124L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.PausableTimer
    public void onTick(long timeLeft) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046124L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.PausableTimer
    public final synchronized void stop() {
        long currentTimeMillis = System.currentTimeMillis();
        super.stop();
        this.started = false;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046124L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears only the flag without calling super.stop. onFinish uses it after the last run, when
     * the timer has already finished.
     */
    public void markStopped() {
        long currentTimeMillis = System.currentTimeMillis();
        this.started = false;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046124L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook, overridable, that receives the remaining count after each finish: MAX_COUNT when
     * endless, 0 on the last run.
     */
    public void onCountChanged(int count) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046124L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.PausableTimer
    public final synchronized PausableTimer pause() {
        long currentTimeMillis = System.currentTimeMillis();
        // Clearing the flag lets a later start() pass the guard and reach super.start().
        this.started = false;
        PausableTimer pause = super.pause();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046124L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pause;
    }

    @Override // unnamed.PausableTimer
    public final synchronized void reset() {
        long currentTimeMillis = System.currentTimeMillis();
        super.reset();
        this.started = false;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046124L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void restart() {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls only pause(), which clears started and pauses the underlying timer; it does not
        // start it again.
        pause();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046124L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startCycle() {
        long currentTimeMillis = System.currentTimeMillis();
        // Goes through the guarded start(), so calling it while running does nothing.
        start();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046124L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.PausableTimer
    public final synchronized PausableTimer start() {
        long currentTimeMillis = System.currentTimeMillis();
        // Already running: returns this without calling super.start again.
        if (this.started) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046124L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        // Set before super.start so that a nested or concurrent start sees the timer as running.
        this.started = true;
        PausableTimer start = super.start();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715829046124L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return start;
    }

    @Override // unnamed.PausableTimer
    public final void onFinish(long time) {
        long currentTimeMillis = System.currentTimeMillis();
        // The endless path skips the decrement, so remaining stays at MAX_COUNT and every finish
        // reports MAX_COUNT.
        if (this.remaining == Integer.MAX_VALUE) {
            restartTimer();
            onCountChanged(Integer.MAX_VALUE);
        } else {
            int i = this.remaining - 1;
            this.remaining = i;
            // For example, remaining 2 becomes 1, which is above 0, so the timer restarts and
            // reports 1.
            if (i > 0) {
                restartTimer();
                onCountChanged(this.remaining);
            } else {
                // 0 is reported before the flag is cleared.
                onCountChanged(0);
                markStopped();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046124L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
