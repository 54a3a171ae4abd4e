package unnamed;

/** Writes one foreground session of the tracked activity to the log: its length and the day's session count. */
public class LogBroadcastTask implements Runnable {
    private final long durationMillis;
    private final int dailyCount;

    public LogBroadcastTask(long durationMillis, int dailyCount) {
        this.durationMillis = durationMillis;
        this.dailyCount = dailyCount;
    }

    @Override
    public void run() {
        DebugLog3.logInfo(ActivityUsageTracker.logTag, "session " + durationMillis / 1000 + " s, sessions today " + dailyCount);
    }
}
