/*
 * Watches activity lifecycle callbacks to detect when the app returns after a long enough gap and
 * reports an event each time that happens. onActivityPaused stamps the current time into
 * sessionTimer, and onActivityStarted asks checkSessionTimeout whether the gap since that stamp is
 * longer than the timer's timeout. On a timeout it makes sure an install time is stored, clears
 * the flag in flagStore if it is set, and sends an event through EventReporter5 with eventSent and
 * the activity class name. It then sets eventSent to true. Every callback also measures its own
 * run time in a finally block.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动生命周期观察者
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Log tag that checkSessionTimeout passes to DebugLog3.
     */
    private final static String timingKey = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    /**
     * 数据是否上传了
     */
    private boolean eventSent = false;

    /**
     * 首次启动的日期时间
     */
    private TimedStore installStore = new TimedStore();
    /**
     * 标识对象，检测到新会话时重置
     */
    private PreferenceFlagStore flagStore = new PreferenceFlagStore();
    /**
     * 会话计时器
     */
    private TimedCache sessionTimer = new TimedCache();

    /**
     * 是否超时新会话
     * @return 是否超时了
     */
    private boolean checkSessionTimeout() {
        long currentTimeMillis;// 当前时间
        long gapTimeMillis;// 会话间隔
        boolean isTimeOut;// 是否超时会话
        long cacheTimeMillis;// 会话计时
        long systemTimeMillis = System.currentTimeMillis();
        try {
            currentTimeMillis = System.currentTimeMillis();

            // 前端检测是否新会话
            // 当前时间与最后一存活时间间隔超过配置超时时间
            cacheTimeMillis = sessionTimer.getCachedValue();
            // The current time is raised to at least the constant before the subtraction, and
            // Math.abs keeps the gap positive even if the stored stamp is later than now. Example:
            // stamp = now - 1000 gives a gap of 1000.
            gapTimeMillis = Math.abs(Math.max(currentTimeMillis, 946656000000L) - cacheTimeMillis);
            // Strictly greater, so a gap equal to the timeout does not start a new session; with a
            // 1000 ms timeout, the 1000 ms gap above gives false.
            isTimeOut = gapTimeMillis > sessionTimer.getTimeoutMillis();

            // Logs the decision, appended to a decoded prefix, under timingKey.
            DebugLog3.logDebug(timingKey, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + isTimeOut);

            return isTimeOut;
        } finally {
            // The variable is reused here to hold the elapsed time since the method began, and it
            // is printed only when it passes the constant threshold; the other callbacks follow
            // the same pattern.
            currentTimeMillis = System.currentTimeMillis() - systemTimeMillis;
            if (currentTimeMillis > 1715829046464L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * 确认安装时间是否存在
     */
    private void ensureInstallTime() {
        long currentTimeMillis;
        long systemTimeMillis = System.currentTimeMillis();
        try {
            currentTimeMillis = System.currentTimeMillis();

            // Writes only when the stored value is null or empty, so the first recorded time is
            // kept and later timeouts never overwrite it.
            if (TextUtils.isEmpty(installStore.read())) {
                // Formats the time captured at the top of the try block with a decoded pattern.
                String formattedTime = DateUtils3.formatTimestamp(currentTimeMillis, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
                installStore.write(formattedTime);
            }
        } finally {
            currentTimeMillis = System.currentTimeMillis() - systemTimeMillis;
            if (currentTimeMillis > 1715829046464L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * 活动创建了
     * @param activity 活动对象
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only the timing in finally runs here; the session check is done in onActivityStarted.
        long currentTimeMillis = System.currentTimeMillis();
        try {
        // 切到前台才检测上传

        } finally {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1715829046464L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * 活动销毁了
     * @param activity 活动对象
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        try {

        } finally {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1715829046464L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * 活动暂停了
     * @param activity 活动对象
     */
    @Override
    public void onActivityPaused(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Records the last time the app was active; the next onActivityStarted measures the
            // session gap from this value.
            sessionTimer.setCachedValue(System.currentTimeMillis());
        } finally {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1715829046464L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * 活动恢复了
     * @param activity 活动对象
     */
    @Override
    public void onActivityResumed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        try {

        } finally {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1715829046464L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * 活动保存了实例状态
     * @param activity 活动对象
     * @param outState 保存的实例状态
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long currentTimeMillis = System.currentTimeMillis();
        try {

        } finally {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1715829046464L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * 活动启动了
     * @param activity 活动对象
     */
    @Override
    public void onActivityStarted(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();

        try {
            // 切回前台才检测上传
            if (checkSessionTimeout()) {
                // The install time is ensured before the event is built, so it exists by the time
                // any event is reported.
                ensureInstallTime();
                // Writes only when the flag is currently true, which skips a redundant store
                // write.
                if (flagStore.readFlag()) flagStore.writeFlag(false);

                JSONObject jsonObject = new JSONObject();
                // eventSent is read before it is set at the end of this block, so the first
                // reported event carries false and later ones carry true.
                jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ), eventSent);

                try {
                    // Has its own try so that a failure drops only the class name and still lets
                    // the event go out.
                    jsonObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ), activity.getClass().getName());
                } catch (Exception ignored) {}

                EventReporter5.getInstance().trackEventWithParams(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ), jsonObject);
                // Reached only after the report call returns; if the first put throws, control
                // jumps to the catch and eventSent keeps its old value.
                eventSent = true;
            }
        } catch (JSONException e) {
            // A JSONException from the first put skips the event for this start; the finally still
            // runs.
            e.printStackTrace();
        } finally {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1715829046464L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * 活动停止了
     * @param activity 活动对象
     */
    @Override
    public void onActivityStopped(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        try {

        } finally {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1715829046464L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

}
