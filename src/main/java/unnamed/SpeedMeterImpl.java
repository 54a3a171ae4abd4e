/*
 * Measures a rate from cumulative counts against SystemClock.uptimeMillis. tick samples the rate
 * at most once per interval, while start and end record totals for an average over the whole span.
 * getSpeed returns whichever value was computed last. The unit is counts per millisecond,
 * truncated to int.
 */
package unnamed;

import android.os.SystemClock;

public class SpeedMeterImpl implements Callbacks.TimerListener, Callbacks.SpeedListener {

    private long lastValue;

    private long lastSampleUptime;

    private long startValue;

    private long startUptime;

    private long reservedValue;

    private int speed;

    /**
     * speed采样的时间间隔，默认1s
     */
    private int sampleIntervalMs = 1000;

    @Override
    public void tick(long cumulative) {
        // An interval of zero or less, set through setSpeed, turns tick sampling off.
        if (sampleIntervalMs <= 0) {
            return;
        }
        boolean needSample = true;
        // The first tick after construction, reset or end only records a baseline.
        if (lastSampleUptime != 0) {
            long lastUsed = SystemClock.uptimeMillis() - lastSampleUptime;
            // A tick inside the interval is skipped, except that while speed is still 0 any
            // positive gap is sampled early. A zero or negative gap is never used as a divisor.
            // Example: speed 0, then 5000 counts after 500 ms gives speed 10.
            if (lastUsed < sampleIntervalMs && (speed != 0 || lastUsed <= 0)) {
                needSample = false;
            } else {
                // Integer division gives counts per millisecond. A cumulative value below the last
                // one would give a negative rate, which the next line clamps to 0.
                speed = (int) ((cumulative - lastValue) / lastUsed);
                speed = Math.max(0, speed);
            }
        }

        if (needSample) {
            lastValue = cumulative;
            lastSampleUptime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void setSpeed(int speed) {
        // Sets the tick sampling interval in milliseconds, not the speed value.
        this.sampleIntervalMs = speed;
    }

    @Override
    public void end(long cumulative) {
        // end does nothing unless start was called first.
        if (startUptime <= 0) {
            return;
        }

        long allCount = cumulative - startValue;
        // Clearing the sample time makes the next tick take a fresh baseline.
        lastSampleUptime = 0;
        long allTime = SystemClock.uptimeMillis() - startUptime;

        // If no time has passed, the whole count becomes the speed. Otherwise, for example, 30000
        // counts over 3000 ms gives 10.
        if (allTime <= 0) {
            speed = (int) allCount;
        } else {
            speed = (int) (allCount / allTime);
        }
    }

    @Override
    public int getSpeed() {
        return speed;
    }

    @Override
    public void reset() {
        // reset leaves the start values alone, so a later end still averages from the last start.
        speed = 0;
        lastSampleUptime = 0;
    }

    @Override
    public void start(long cumulative) {
        startUptime = SystemClock.uptimeMillis();
        startValue = cumulative;
    }
}
