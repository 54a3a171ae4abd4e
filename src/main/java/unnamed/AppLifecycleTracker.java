/*
 * Tracks the app's activities through one Application.ActivityLifecycleCallbacks registration,
 * keeping ActivityStack and AdStackManager in step with created, resumed and destroyed activities.
 * A count of started activities marks the switch between foreground (count going 0 to 1) and
 * background (1 to 0). On going to background it records a wall-clock stop time and may start a
 * repeating main-thread task. On the next first start it compares the gap with a configured
 * threshold and may open an ARouter route over the returning activity. Foreground and background
 * hooks are each debounced to one accepted call per second.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用生命周期跟踪器
 * 统一管理 Activity 生命周期
 */
public class AppLifecycleTracker {
    /**
     * Both getInstance methods return the one object created in SingletonHolder.
     */
    private static final AppLifecycleTracker instance = SingletonHolder.getInstance();
    
    // 防抖：记录最后一次onForeground/onBackground的时间
    private long lastForegroundTime = 0;
    private long lastBackgroundTime = 0;
    /**
     * Milliseconds, compared against SystemClock.elapsedRealtime, not against the wall-clock
     * startTime and stopTime.
     */
    private static final long DEBOUNCE_INTERVAL = 1000; // 1秒防抖

    // 时间相关变量
    private long startTime = System.currentTimeMillis();
    /**
     * -1 means no background period is pending; it is set when the last activity stops and cleared
     * after the next first start or when MainActivity is created.
     */
    private long stopTime = -1;
    /**
     * Grows by 10 on each run of delayedTask and is never reset here.
     */
    private int counter = 0;

    // 需要忽略的 Activity
    private static final List<String> ignoredActivities = new ArrayList<>();

    private AppLifecycleTracker() {
    }

    // 处于 started 状态的 Activity 数量
    private int activityCount;

    // 任务定义
    private Runnable emptyTask = () -> {
    };
    /**
     * Runs every 10000 ms on the main thread once scheduled, because it reposts itself; the loop
     * ends only when removeFromMain is called as the app returns to the foreground.
     */
    private Runnable delayedTask = () -> {
        counter += 10;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + counter;
        ThreadUtils2.postToMainDelayed(this.delayedTask, 10000);
    };

    static {
        // 初始化忽略的 Activity 列表
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The seven entries are matched exactly against Activity.getLocalClassName in
        // isIgnoredActivity.
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Call once per process: every call adds another callback set, and each would update
     * activityCount, so two registrations would count each activity twice.
     */
    public void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                // Activity 栈管理
                String localClassName = activity.getLocalClassName();
                // Only activities whose local class name contains either substring go onto
                // ActivityStack; the early return for the params provider's ignored name also
                // skips the MainActivity and AdStackManager steps below.
                if (localClassName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || localClassName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals(ComponentManager.iIll.iIll().getParamsProvider().getIgnoredActivityName(), localClassName)) {
                        return;
                    }
                    ActivityStack.getInstance().pushActivity(activity);
                }
                // Clearing stopTime here means that if MainActivity is created while the app is in
                // background, the next first start does not trigger the return-from-background
                // redirect.
                if (activity instanceof MainActivity) {
                    stopTime = -1;
                    if (!AppPrefs.getInstance().getBooleanPref()) {
                        AppInitializer3.getInstance().ensureStarted();
                    }
                }
                // Pairs with onActivityDestroyed, which removes an Endpoint built the same way
                // from the local class name when the same preference is true.
                if (AppPrefs.getInstance().getBooleanPref()) {
                    Endpoint.Info info = new Endpoint.Info();
                    info.value = activity.getLocalClassName();
                    Endpoint fromInfo = Endpoint.fromInfo(info);
                    AdStackManager.getInstance().push(fromInfo);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                // 从栈中移除当前 Activity
                ActivityStack.getInstance().removeActivity(activity);
                if (AppPrefs.getInstance().getBooleanPref()) {
                    Endpoint.Info info = new Endpoint.Info();
                    info.value = activity.getLocalClassName();
                    Endpoint fromInfo = Endpoint.fromInfo(info);
                    AdStackManager.getInstance().remove(fromInfo);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                ActivityStack.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                // Counts activities between onStart and onStop, so 1 here means the app has just
                // come to the foreground.
                activityCount++;

                if (activityCount == 1) {
                    UsageTimer.getInstance().onFinish();
                    startTime = System.currentTimeMillis();
                    if (stopTime != -1) {
                        String tag2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + isIgnoredActivity(activity);
                        // 仅在条件满足且非忽略的 Activity 中处理跳转
                        if (!isIgnoredActivity(activity)) {
                            // The cached value is in seconds; for example 30 gives 30000 ms, and a
                            // negative product falls back to ConfigKeys.sdkTimestamp.
                            long logo = AppPrefs.getInstance().getCachedInt() * 1000L;
                            if (logo < 0) {
                                logo = ConfigKeys.sdkTimestamp;
                            }
                            // Example: stopped at 100000 and started at 145000 gives a gap of
                            // 45000, which passes a 30000 threshold; a threshold of 0 lets any
                            // positive gap through.
                            if (startTime - stopTime > logo) {
                                // 首先检查开关是否开启
                                if (!AppPrefs.getInstance().isFeatureEnabled()) {
                                    // 开关未开启，不执行后续逻辑
                                } else if (AppPrefs.getInstance().getBooleanPref()
                                        && !SplashScreen.iIil11lIl()) {
                                    String tag4 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    String message4 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    if (ComponentManager.iIll.iIll().getMainBusinessService().isShortcutActivityOpen()) {
                                        // 不处理
                                    } else {
                                        // Opens the route from the activity that just started,
                                        // with no enter or exit animation.
                                        ARouter.getInstance()
                                                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .withTransition(0, 0)
                                                .navigation(activity);
                                    }
                                }
                            }
                        }
                        // Reset even for ignored activities so a later first start does not reuse
                        // this old stop time.
                        stopTime = -1;
                    }
                    ThreadUtils2.postToBackground(emptyTask);
                    // Stops the repeating delayedTask that onActivityStopped may have started.
                    ThreadUtils2.removeFromMain(delayedTask);
                    // For ignored activities the app counts as started, but deferred
                    // initialization and the foreground hook are skipped.
                    if (!isIgnoredActivity(activity)) {
                        ComponentManager.iIll.iIll().getMainBusinessService().runOrQueueInit();
                        onForeground();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                activityCount--;

                // No started activity remains, so the app is treated as in background.
                if (activityCount == 0) {
                    UsageTimer.getInstance().onFail();
                    stopTime = System.currentTimeMillis();
                    // 获取配置值并处理
                    PrefsManager prefsManager = PrefsManager.openQuaternaryPrefs(AppUtils2.getApplication());
                    String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    boolean booleanFlag = prefsManager.getBoolean(key1, false);
                    String key2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    int num = prefsManager.getInt(key2, 0);

                    String tag5 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message5 = StringDecoder.decode(new byte[]{}, new byte[]{}) + booleanFlag + num;
                    // Both tasks are scheduled only when the stored flag is false, resolveFlag is
                    // false and the stored delay is positive; for example num = 5 posts emptyTask
                    // after 5000 ms, and delayedTask begins after 10000 ms either way.
                    if (!booleanFlag && !AppPrefs.getInstance().resolveFlag() && num > 0) {
                        ThreadUtils2.postToBackgroundDelayed(emptyTask, num * 1000);
                        ThreadUtils2.postToMainDelayed(delayedTask, 10000);
                    }
                    // Unlike the foreground path, these calls are not filtered by
                    // isIgnoredActivity.
                    ComponentManager.iIll.iIll().getMainBusinessService().onPageStop();
                    onBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    // 判断当前 Activity 是否需要忽略逻辑
    private boolean isIgnoredActivity(Activity activity) {
        // Exact match against the static list first; no reflection is needed when it hits.
        if (ignoredActivities.contains(activity.getLocalClassName())) {
            return true;
        }

        // Only activities whose full class name contains ConfigKeys.sdkBuildHash get the
        // reflective check; all others count as not ignored.
        if (activity.getClass().getName().contains(ConfigKeys.sdkBuildHash)) {
            try {
                Class<?> activityFilter = Class.forName(ConfigKeys.sdkMetadata);
                String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
                java.lang.reflect.Method method = activityFilter.getMethod(methodName, Activity.class);
                // Invokes a static method taking an Activity; a null result fails on unboxing and,
                // like any other exception here, ends as false.
                return (Boolean) method.invoke(null, activity);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }

    /**
     * 前后台回调区域
     */

    private void onForeground() {
        // Monotonic time, so changes to the device clock do not affect the debounce.
        long elapsed = SystemClock.elapsedRealtime();

        // A zero timestamp means no call has been accepted yet; for example, accepted at 5000 and
        // called again at 5600 gives 600 < 1000, so the call is dropped.
        if (lastForegroundTime != 0 &&
                elapsed - lastForegroundTime < DEBOUNCE_INTERVAL) {
            // 1秒内重复调用，忽略
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        // Updated only when a call is accepted, so the one-second window starts from the last
        // accepted call.
        lastForegroundTime = elapsed;
        ComponentManager.iIll.iIll().getMainBusinessService().markFlag();
    }

    private void onBackground() {
        long elapsed = SystemClock.elapsedRealtime();

        // Same debounce as onForeground, with its own timestamp so foreground and background calls
        // do not suppress each other.
        if (lastBackgroundTime != 0 &&
                elapsed - lastBackgroundTime < DEBOUNCE_INTERVAL) {
            // 1秒内重复调用，忽略
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        lastBackgroundTime = elapsed;

        // Reports the current ad before the main business service is told the home screen is
        // shown.
        AdStackManager.getInstance().reportCurrentAd();
        ComponentManager.iIll.iIll().getMainBusinessService().onHomeShown();
    }

    public static class SingletonHolder {
        private static final AppLifecycleTracker instance = new AppLifecycleTracker();

        private SingletonHolder() {
        }

        public static AppLifecycleTracker getInstance() {
            return instance;
        }
    }

    public static AppLifecycleTracker getInstance() {
        return instance;
    }

}
