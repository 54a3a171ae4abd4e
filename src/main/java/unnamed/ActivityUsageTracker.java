/*
 * Measures the time from a stop of an Android activity to the next start, and keeps a per-day
 * count of pauses of one target activity in a PrefsStore. Stopping the target activity creates a
 * RepeatingTask that runs ReportTask. Each run flushes the current session (elapsed time, saved
 * counter, LogBroadcastTask), then reportUsage resets it. onActivityStarted sets isResuming so
 * that the following reset zeroes the start time, and the next onActivityStopped then begins a new
 * session.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

// Activity 在前台使用时间统计
public class ActivityUsageTracker {
    // 排除的 Activity
    public static final String[] excludedNames = new String[]{};

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String sessionTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String usageTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 目标类名
    private final String targetClassName;
    // 上报任务
    private final Runnable reportRunnable;
    // 重复任务
    private RepeatingTask timer;
    // 存储
    private PrefsStore storage;
    // 每日计数
    private int dailyCount;
    // 一年中的天数
    private int dayOfYear;
    // 会话开始时间
    private long sessionStartMillis;
    // 会话时间
    private long sessionDurationMillis;
    // 是否正在恢复
    private boolean isResuming;
    // 3分钟(毫秒)
    private static final int THREE_MINUTES_MILLIS = 3 * 60 * 1000;
    // 1分钟(毫秒)
    private static final int ONE_MINUTE_MILLIS = 60 * 1000;

    /**
     * Takes the canonical class name of the activity to watch. loadDailyCount runs here, so the
     * PrefsStore is open before any lifecycle callback uses it.
     */
    public ActivityUsageTracker(String targetClassName) {
        this.targetClassName = targetClassName;
        this.reportRunnable = this::reportUsage;
        this.sessionStartMillis = 0L;
        this.sessionDurationMillis = 0L;
        this.isResuming = false;
        loadDailyCount();
    }

    /**
     * Compares full canonical names, so a class with the same simple name in another package does
     * not match.
     */
    private boolean matchesTargetActivity(Activity activity) {
        return activity.getClass().getCanonicalName().equals(targetClassName);
    }

    /**
     * Substring test, so a name "MainActivity" matches an entry "Main". With the empty array it
     * returns false.
     */
    private boolean isExcludedName(String name) {
        for (String excluded : excludedNames) {
            if (name.contains(excluded)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A start time of 0 means no session, and onActivityStopped only starts a new one in that
     * case. Without isResuming the session restarts at the current time.
     */
    private void resetSession() {
        if (isResuming) {
            isResuming = false;
            sessionStartMillis = 0;
        } else {
            sessionStartMillis = System.currentTimeMillis();
        }
        sessionDurationMillis = 0L;
    }

    /**
     * Called from ReportTask. updateDailyCount(false) only handles a change of day, and count and
     * day are saved before the broadcast is queued.
     */
    private void persistSession() {
        sessionDurationMillis = computeElapsedMillis();
        updateDailyCount(false);
        saveDailyCount();
        TaskExecutor3.executeTask(new LogBroadcastTask(sessionDurationMillis, dailyCount));
    }

    private boolean isTimerRunning() {
        return timer != null;
    }

    public static Runnable getReportRunnable(ActivityUsageTracker tracker) {
        return tracker.reportRunnable;
    }

    private long computeElapsedMillis() {
        return System.currentTimeMillis() - sessionStartMillis;
    }

    public static void flushSession(ActivityUsageTracker tracker) {
        tracker.persistSession();
    }

    /**
     * Only the day of year is stored and compared, not the year. A stored day 100 read on day 101
     * resets the counter to 0.
     */
    private void loadDailyCount() {
        storage = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        dailyCount = storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dayOfYear = storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear != today) {
            dailyCount = 0;
            dayOfYear = today;
        }
    }

    private void saveDailyCount() {
        storage.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyCount);
        storage.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayOfYear);
    }

    /**
     * Example: on day 100 with count 5, a pause on day 100 gives 6. A flush on day 101 gives count
     * 1 and day 101.
     */
    private void updateDailyCount(boolean increment) {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear == today) {
            if (increment) {
                dailyCount++;
            }
        } else {
            dailyCount = 1;
            dayOfYear = today;
        }
    }

    /**
     * Truncating division: 59,999 ms gives 59 seconds.
     */
    private int getDurationSeconds() {
        return (int) (sessionDurationMillis / 1000);
    }

    private void reportUsage() {
        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetSession();
    }

    public void onActivityStarted(Activity activity, int changingConfigurations) {
        if (!isTimerRunning()) {
            return;
        }
        sessionDurationMillis = computeElapsedMillis();
        // Only a start with changingConfigurations equal to 0 ends the session. Other starts just
        // refresh the duration and log it.
        if (changingConfigurations == 0) {
            String className = activity.getClass().getSimpleName();
            if (isExcludedName(className)) {
                DebugLog3.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + className);
                return;
            }
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before runOnce so that the next reportUsage zeroes sessionStartMillis instead of
            // restarting it at the current time.
            isResuming = true;
            timer.runOnce();
        }
        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getDurationSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void onActivityPaused(Activity activity) {
        if (!matchesTargetActivity(activity)) {
            return;
        }
        // Each pause of the target activity adds one to today's count and writes it at once.
        updateDailyCount(true);
        saveDailyCount();
    }

    public void onActivityStopped(Activity activity, int changingConfigurations) {
        // 初始化和启动定时任务
        if (timer == null && matchesTargetActivity(activity)) {
            timer = new RepeatingTask();
            timer.start(new ReportTask(), 60 * 1000, 3 * 60 * 1000);
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (!isTimerRunning()) {
            return;
        }
        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A running session only refreshes its duration here and keeps its start time.
        if (sessionStartMillis != 0L) {
            sessionDurationMillis = computeElapsedMillis();
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getDurationSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 初始化 sessionStartMillis
        else {
            String className = activity.getClass().getSimpleName();
            if (isExcludedName(className)) {
                DebugLog3.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + className);
            } else {
                // Starts the new session, then calls begin() on a local copy of the timer after a
                // null check.
                sessionStartMillis = System.currentTimeMillis();
                RepeatingTask task = timer;
                if (task != null) {
                    task.begin();
                }
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Timer job. It flushes first, so duration and count are saved, then hands reportUsage to
     * TaskExecutor5 to log and reset the session.
     */
    public class ReportTask implements Runnable {
        private ReportTask() {
        }

        @Override
        public void run() {
            flushSession(ActivityUsageTracker.this);
            TaskExecutor5.execute(getReportRunnable(ActivityUsageTracker.this));
        }
    }
}
