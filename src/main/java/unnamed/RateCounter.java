/*
 * Measures the average number of tick calls per second from millisecond timestamps. Each tick
 * moves the count of each elapsed second into countSum, and once periodSeconds have passed it
 * divides that sum into rate. reset clears every counter so that the next tick restarts both
 * windows.
 */
package unnamed;

public class RateCounter {
    private static final int INTERVAL_MS = 1000;

    public float rate; // average ticks per second over the last period

    public float countSum;
    public long windowStart;
    public int frameCount;

    public long lastTime;

    public long sampleStart;

    private int periodSeconds;

    public RateCounter(int periodSeconds) {
        this.periodSeconds = periodSeconds;
        reset();
    }

    public float getRate() {
        return rate;
    }

    // Counts one tick; returns true when a new rate has been computed.
    public boolean tick(long now){
        lastTime = now;
        if (sampleStart == 0) {
            windowStart = now;
            sampleStart = now;
        }
        boolean result = false;
        if (now >= windowStart + INTERVAL_MS) {
            windowStart = now;
            countSum += frameCount;
            frameCount = 0;
        }
        // This check comes after the one-second fold so that a tick ending both windows still
        // counts that second. For example, with period 2 and a tick every 100 ms, countSum reaches
        // 20 and rate becomes 10.
        if (now >= sampleStart + periodSeconds * 1000) {
            sampleStart = now;
            rate = countSum / periodSeconds;
            countSum = 0;
            result = true;
        }
        // The tick is counted after both checks, so it belongs to the window that starts now.
        frameCount++;
        return result;
    }

    public void reset() {
        lastTime = 0;
        windowStart = 0;
        sampleStart = 0;
        frameCount = 0;
        countSum = 0;
    }

}
