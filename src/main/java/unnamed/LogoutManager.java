/*
 * Decides whether to show a logout tip screen, using a flag kept in local preferences that is
 * refreshed from a remote JSON config. showLogoutTip asks UnlockManager first, and only a false
 * result leads to checkLogout. checkLogout answers at once when the stored flag is true; otherwise
 * it fetches the config, saves the parsed values through saveSettings and reports the flag. One
 * lazily created instance, built from the application context, owns the JSON client used by both
 * fetch paths. Every method but the constructor times itself and prints the elapsed milliseconds
 * only when they pass a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

/**
 * 注销提示相关的管理类。
 * <p>
 * 该类封装了注销提示相关的逻辑，包括：
 * <ul>
 *   <li>持久化存储注销提示开关及相关设置</li>
 *   <li>远程配置的获取</li>
 *   <li>在需要时显示注销提示界面</li>
 * </ul>
 * </p>
 * <p>
 * 采用单例模式实现。
 * </p>
 */
public class LogoutManager {

    private static final String key = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile LogoutManager instance;
    private final JsonApiClient2 client;

    /**
     * 私有构造函数，初始化网络请求客户端。
     *
     * @param context 上下文，内部使用其ApplicationContext
     */
    private LogoutManager(Context context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to an Activity passed to getInstance.
        client = new JsonApiClient2(context.getApplicationContext());
    }

    /**
     * 获取单例实例。
     * <p>
     * 使用双重检查锁定确保线程安全的单例实现。
     * </p>
     *
     * @param context 上下文
     * @return 单例实例
     */
    public static LogoutManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {

            // The first check skips the lock once the instance exists. The second check, inside
            // the lock, stops two threads that both saw null from each creating one. The context
            // passed on later calls is ignored.
            if (instance == null) {
                synchronized (LogoutManager.class) {
                    if (instance == null) {
                        instance = new LogoutManager(context);
                    }
                }
            }

            return instance;
        } finally {
            // 记录耗时，超过阈值时输出
            long elapsed = System.currentTimeMillis() - startTime;
            // This runs in finally, so the timing covers both the normal return and an exception
            // thrown during construction. The message prints only when the elapsed time exceeds
            // this constant.
            if (elapsed > 1715829046125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // ==================== 回调接口 ====================

    /**
     * 注销提示开关查询结果回调接口。
     */
    public interface Callback2 {
        /**
         * 查询结果回调。
         *
         * @param enabled 注销提示是否开启
         */
        void onResult(boolean enabled);
    }

    // ==================== 核心功能方法 ====================

    /**
     * 处理从服务器获取的配置信息。
     *
     * <p>
     * 从JSON配置中提取开关和相关参数，保存到本地存储，
     * 并通过回调返回开关状态。
     * </p>
     *
     * @param callback  配置处理完成后的回调接口
     * @param config    包含配置信息的JSON对象
     */
    private void handleConfig(Callback2 callback, JSONObject config) {
        long startTime = System.currentTimeMillis();

        // 提取配置中的两个开关
        boolean logoutEnabled = config.optBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        );

        // This flag is read whether or not the main switch is on, unlike the number below, which
        // is forced to 0 when logoutEnabled is false. Example: a config with the main switch false
        // and the number 30 stores false, this flag as given, and 0.
        boolean extraFlag = config.optBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        );

        // 仅当开关开启时才读取数值配置
        long extraValue = logoutEnabled ?
                config.optLong(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    0L
                ) : 0L;

        // 应用配置并通知结果
        saveSettings(logoutEnabled, extraFlag, extraValue);

        // Only the main switch reaches the caller; the second flag and the number are only
        // persisted. A config that has none of the keys saves false, false and 0, then reports
        // false.
        callback.onResult(logoutEnabled);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存设置到本地存储。
     *
     * @param logoutEnabled 注销提示开关状态
     * @param extraFlag 附加开关状态
     * @param extraValue 附加数值
     */
    public void saveSettings(boolean logoutEnabled, boolean extraFlag, long extraValue) {
        // Opens a new PrefsStore on the AppBootstrap application on each call and writes the three
        // values under three separate keys, in the order handleConfig passes them.
        long startTime = System.currentTimeMillis();

        // 初始化存储并保存设置
        PrefsStore store = new PrefsStore(
                AppBootstrap.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        store.putBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                logoutEnabled
        );
        store.putBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                extraFlag
        );
        store.putLong(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                extraValue
        );

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取远程配置信息。
     * <p>
     * 发起网络请求从服务器获取配置，
     * 支持成功和错误两种处理方式。
     * </p>
     *
     * @param response 请求成功时的回调
     * @param error 请求失败时的回调
     */
    public void fetchConfig(RequestCallbacks.SuccessCallback<JSONObject> response, RequestCallbacks.ErrorCallback error) {
        // Passes both callbacks straight to the client's primary fetch, while checkLogout uses the
        // secondary fetch instead.
        long startTime = System.currentTimeMillis();

        client.fetchJsonPrimary(response, error);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查注销提示是否已开启。
     * <p>
     * 首先检查本地存储中的状态，如果已开启则直接返回；
     * 否则从远程服务器获取配置进行判断。
     * </p>
     *
     * @param callback 结果回调接口
     */
    public void checkLogout(Callback2 callback) {
        // Once the stored flag is true, every later call answers true without any request. Only
        // overwriting that stored value through saveSettings brings back the remote check.
        long startTime = System.currentTimeMillis();

        // 检查本地存储状态
        PrefsStore store = new PrefsStore(
                AppBootstrap.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        boolean isLogoutEnabled = store.getBooleanOrDefault(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        );

        // When the flag is false, the result comes from the secondary fetch. Only its success
        // callback is wired, to handleConfig, and the error callback argument is null.
        if (isLogoutEnabled) {
            callback.onResult(true);
        } else {
            // 从远程获取配置
            client.fetchJsonSecondary(
                    (JSONObject config) -> handleConfig(callback, config),
                    null
            );
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示注销提示界面。
     * <p>
     * 先通过 UnlockManager 检查状态，结果为 false 时再检查注销提示开关，
     * 开关开启则启动提示界面。
     * </p>
     *
     * @param activity 目标Activity
     */
    public void showLogoutTip(Activity activity) {
        long startTime = System.currentTimeMillis();

        // Nothing is decided here because the outcome arrives through the listener, so the timing
        // below measures only the checkAndUnlock call itself.
        UnlockManager.getInstance().checkAndUnlock(new ForegroundListener() {
            @Override
            public void onUnlockResult(boolean isForegroundUnlocked) {
                long stateStartTime = System.currentTimeMillis();

                // Only a false unlock result goes on to the logout check; a true result ends here
                // with no tip shown.
                if (!isForegroundUnlocked) {
                    checkLogout(remoteLogoutEnabled -> {
                        long resultStartTime = System.currentTimeMillis();

                        // Starts the tip screen from the activity passed to showLogoutTip, which
                        // both nested callbacks capture.
                        if (remoteLogoutEnabled) {
                            LogoutTipActivity.start(activity);
                        }

                        long resultElapsed = System.currentTimeMillis() - resultStartTime;
                        if (resultElapsed > 1715829046125L) {
                            System.out.println(resultElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }

                long stateElapsed = System.currentTimeMillis() - stateStartTime;
                if (stateElapsed > 1715829046125L) {
                    System.out.println(stateElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Does nothing apart from its own timing.
            @Override
            public void onUnlockDone() {
                long stopStartTime = System.currentTimeMillis();

                // 停止状态处理，当前为空实现

                long stopElapsed = System.currentTimeMillis() - stopStartTime;
                if (stopElapsed > 1715829046125L) {
                    System.out.println(stopElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查注销提示是否已开启。
     * <p>
     * 直接从本地持久化存储中读取状态信息，
     * 不进行任何网络请求。
     * </p>
     *
     * @return 如果已开启返回true，否则返回false
     */
    public boolean isEnabled() {
        // Reads only the stored flag and makes no request; the flag defaults to false when it was
        // never saved. Unlike checkLogout, this method never refreshes the value.
        long startTime = System.currentTimeMillis();

        PrefsStore store = new PrefsStore(
                AppBootstrap.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        boolean enabled = store.getBooleanOrDefault(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        );

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }
}
