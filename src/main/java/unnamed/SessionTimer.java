/*
 * Tracks a session start on the elapsed-realtime clock and reports a timeout once more than
 * timeoutMillis passes, 1,800,000 ms (30 minutes) by default. A startTime of 0 means not started,
 * so isTimedOut stays false until start().
 */
package unnamed;

import android.os.SystemClock;

public class SessionTimer {

    private long startTime;

    public long timeoutMillis = 1800000L;
    public boolean isActive;

    public long getStartTime() {
        return startTime;
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void expireIfTimedOut() {
        if (!isActive) {
            return;
        }

        // An expired session clears both the active flag and the start time, so it stays expired
        // until start() is called again.
        if (isTimedOut()) {
            isActive = false;
            reset();
        }
    }

    public boolean isTimedOut() {
        return startTime > 0 && SystemClock.elapsedRealtime() - startTime > timeoutMillis;
    }

    public void reset() {
        startTime = 0;
    }
}
