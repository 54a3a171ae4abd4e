/*
 * Schedules one-shot and repeating alarms through the system alarm service and sends each firing
 * back to a callback chosen by alarm id. The set methods put the id into a broadcast intent, wrap
 * that intent in a PendingIntent keyed by the id, and record an AlarmTask in the shared tasks
 * array. When the broadcast arrives, the receiver registered in the constructor looks the id up in
 * that array. It drops one-shot tasks, re-arms repeating ones, and then calls the callback.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 任务调度器，提供任务的添加，删除能力，注意监听
 * {@link Intent#ACTION_TIMEZONE_CHANGED} 和 {@link Intent#ACTION_TIME_CHANGED}
 * 时间的改变导致闹钟的失效
 */
public class AlarmScheduler {

    /**
     * 无效的ID
     */
    public static final int INVALID_ID = -1;

    /**
     * Intent extra key under which both set methods store the alarm id.
     */
    private static final String EXTRA_ALARM_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 关联的Context
     */
    private Context context;

    /**
     * 系统管理器
     */
    private AlarmManager alarmManager = null;

    /**
     * 闹钟的接收者
     */
    private AlarmReceiver receiver = null;

    /**
     * 当前的注册任务
     */
    private SparseArray<AlarmTask> tasks = new SparseArray<>();

    /**
     * 当前注册的Action
     */
    private String action;

    /**
     * Registers the receiver during construction, so alarms set right after creating the scheduler
     * can already be delivered.
     */
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.receiver = new AlarmReceiver();
        this.action = action;

        registerReceiver();
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // 定时器
        intentFilter.addAction(action);
        // Only broadcasts with this instance's action reach the receiver, so schedulers built with
        // different actions do not see each other's alarms.
        context.registerReceiver(receiver, intentFilter);
    }

    /**
     * 判断某个任务是否已经注册
     *
     * @param id 任务编号
     * @return 是否注册
     */
    public boolean hasTask(int id) {
        // True from a successful set call until cancel; for a one-shot alarm, also until its
        // broadcast is received.
        return tasks.get(id) != null;
    }

    /**
     * 取消所有的闹钟，包括已经触发或没有触发的闹钟
     */
    public void cancelAll() {
        for (int i = 0; i < tasks.size(); ++i) {
            AlarmScheduler.AlarmTask task = tasks.valueAt(i);
            alarmManager.cancel(task.pendingIntent);
        }
    }

    /**
     * 设置一个闹钟
     *
     * @param id       闹钟的编号
     * @param delay    闹钟触发的延迟,相对于当前时间
     * @param wakeUp   是否唤醒系统
     * @param callback 监听闹钟触发的回调
     */
    public void setAlarm(int id, long delay, boolean wakeUp, AlarmCallback callback) {
        // A null callback is rejected before anything is scheduled, because the receiver calls the
        // callback unconditionally.
        if (callback == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ALARM_ID, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The id is also the request code, and FLAG_UPDATE_CURRENT reuses a matching
            // PendingIntent. So setting the same id again replaces the earlier alarm, and
            // tasks.put overwrites its entry.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The trigger time is wall-clock: with delay 5000 at 1,000,000 ms, the alarm is due at
            // 1,005,000 ms. A change to the system clock therefore shifts when it fires.
            long next = System.currentTimeMillis() + delay;
            int type = wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

            alarmManager.set(type, next, pendingIntent);

            // 注册当前任务
            tasks.put(id, new AlarmTask(pendingIntent, callback, false, 0, 0));
        } catch (Exception e) {
            // A failure is only printed, and this call records no task.
            e.printStackTrace();
        }
    }

    /**
     * 设置一个重复执行的闹钟
     *
     * @param id       闹钟的编号
     * @param delay    闹钟触发的延迟,相对于当前时间
     * @param interval 闹钟间隔
     * @param wakeUp   是否唤醒系统
     * @param callback 监听闹钟触发的回调
     */
    public void setRepeatingAlarm(int id, long delay, long interval, boolean wakeUp, AlarmCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ALARM_ID, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            long next = System.currentTimeMillis() + delay;
            int type = wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

            // From M on, an exact one-shot alarm is set and the receiver re-arms it after each
            // firing. From KitKat up to M, a window alarm of length interval is set and also
            // re-armed by the receiver. Below KitKat, setRepeating makes the system repeat the
            // alarm itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next, pendingIntent);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setWindow(AlarmManager.RTC_WAKEUP, next, interval, pendingIntent);
                } else {
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, next, interval, pendingIntent);
                }
            }

            // 注册当前任务
            tasks.put(id, new AlarmTask(pendingIntent, callback, true, type, interval));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消一个闹钟
     *
     * @param id 闹钟的编号
     */
    public void cancel(int id) {
        // Unknown ids are ignored. A found task is cancelled with the alarm service and removed,
        // so hasTask reports false afterwards.
        AlarmTask task = tasks.get(id);
        if (task != null) {
            alarmManager.cancel(task.pendingIntent);
            tasks.remove(id);
        }
    }

    /**
     * 闹钟的回调
     */
    public interface AlarmCallback {
        /**
         * 闹钟触发
         *
         * @param id 闹钟的编号
         */
        void onAlarm(int id);
    }

    /**
     * 闹钟的任务
     */
    public class AlarmTask {

        /**
         * Record of one scheduled alarm. repeating decides whether the receiver keeps the task,
         * and interval is the delay used when re-arming it.
         */
        public AlarmTask(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int type, long interval) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.type = type;
            this.interval = interval;
        }

        public PendingIntent pendingIntent;

        public AlarmCallback callback;

        public boolean repeating;

        public int type;

        public long interval;
    }

    /**
     * 闹钟的接收者
     */
    public class AlarmReceiver extends BroadcastReceiver {
        /**
         * An intent without the id extra yields INVALID_ID, whose lookup normally finds no task,
         * so the intent is ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();

            if (AlarmScheduler.this.action.equals(action)) {
                int alarmId = intent.getIntExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), INVALID_ID);
                AlarmTask alarmTask = tasks.get(alarmId);

                if (alarmTask != null) {
                    // A one-shot task is removed before its callback runs, so a callback that
                    // schedules the same id again keeps its newly recorded task.
                    if (!alarmTask.repeating) {
                        // 如果当前的任务不是重复型的，则直接去除
                        tasks.remove(alarmId);
                    } else {
                        // Re-arm errors are swallowed, so the callback still runs even if the next
                        // firing could not be scheduled.
                        try {
                            // 如果为重复型的任务则重新设置下一场
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // The next trigger is counted from when the broadcast is handled.
                                // With interval 60000, a firing handled at 2,000,500 ms is
                                // re-armed for 2,060,500 ms, so delivery delays carry into later
                                // firings.
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                        System.currentTimeMillis() + alarmTask.interval,
                                        alarmTask.pendingIntent);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                alarmManager.setWindow(AlarmManager.RTC_WAKEUP,
                                        System.currentTimeMillis() + alarmTask.interval,
                                        alarmTask.interval, alarmTask.pendingIntent);
                            }
                        } catch (Throwable ex) {
                        }
                    }

                    // 发送闹钟警报
                    alarmTask.callback.onAlarm(alarmId);
                }
            }
        }
    }
}
