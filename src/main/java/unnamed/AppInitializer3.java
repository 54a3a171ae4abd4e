/*
 * Drives app startup as a singleton in stages. init() sets up key-value storage, Umeng pre-init,
 * debug-only logging and lifecycle tracking. start(callback) stores the ad callback, starts image
 * loading and Sensors analytics, syncs the user through a worker-to-main hop, and pre-initialises
 * the ad and mediation components. The main flow runs either from start(), when
 * AppPrefs.getBooleanPref() is true, or later from ensureStarted(). The static initialized flag
 * keeps ensureStarted() from running it a second time. The main flow fully initialises components,
 * crash reporting, stats, config fetch, analytics identity and plugins.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer3 {

    /**
     * Static, so it guards the main flow for the whole process; ensureStarted() sets it, and so
     * does start() when it takes the direct path.
     */
    private static boolean initialized = false;

    /**
     * Supplied by start(); registerActivities() and registerComponents() write activityClass into
     * it, so both throw a NullPointerException if start() has not run first.
     */
    private AdSourceConfig callback;

    private final Application application = AppUtils2.getApplication();

    /**
     * Taken from SingletonHolder, whose own static field builds the only instance through the
     * private constructor.
     */
    private static final AppInitializer3 instance = SingletonHolder.getInstance();

    /**
     * Called from startMainFlow() after registerComponents(). The locals keep their names: appName
     * holds Cfg's version name, channel holds the numeric version code and versionName the package
     * version name.
     */
    private void initUmengCrash() {
        String appName = String.valueOf(Cfg.getVersionName(AppUtils2.getApplication()));
        String channel = Integer.toString(AppUtils3.getAppVersionCode(AppUtils2.getApplication(), AppUtils2.getApplication().getPackageName()));
        String versionName = AppUtils3.getAppVersionName(AppUtils2.getApplication(), AppUtils2.getApplication().getPackageName());
        // Debug builds use the parsed int from AppPrefs and release builds use
        // ConfigKeys.bufferSize; the resulting string feeds both setAppVersion and the crash
        // callback.
        String buildType = DebugFlags2.isDebug() ? Integer.toString(AppPrefs.getInstance().getParsedIntValue()) : Integer.toString(ConfigKeys.bufferSize);
        UMConfigure.init(AppUtils2.getApplication(), MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})), appName, UMConfigure.DEVICE_TYPE_PHONE, ConfigKeys.sdkOptions);
        UMCrash.setAppVersion(versionName, buildType, channel);
        // The callback rebuilds its string on each crash, but buildType is captured once here and
        // does not change afterwards.
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + buildType;
            }
        });
        LogWriter.obtain().sendLog(appName, versionName, buildType);
    }

    /**
     * Tells the launch component that startup has finished; start() calls it last, after pre-init
     * and any direct main flow.
     */
    private void initComponents() {
        ComponentManager.Companion manager = ComponentManager.Companion;
        manager.getInstance().getLaunchComponent().onLaunchFinished();
    }

    private void registerComponents() {
        // TextUtils.isEmpty covers both null and "", so either case falls back to Cfg's version
        // name before the event is tracked.
        String channel = ComponentManager.Companion.getInstance().getUserComponent().getChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = Cfg.getVersionName(AppUtils2.getApplication());
        }
        try {
            // 创建JSON对象
            JSONObject eventProperties = new JSONObject();
            // 添加属性并设置值
            eventProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            // 记录事件
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), eventProperties);
        } catch (Exception e) {
            // A tracking failure is only printed, and component initialisation below still runs.
            e.printStackTrace();
        }
        ComponentManager.Companion manager = ComponentManager.Companion;
        // Leaves the pre-init mode that registerActivities() switched on, then fully initialises
        // with the same callback that was given to start().
        manager.getInstance().getAdComponent().setPreInitMode(application, false);
        manager.getInstance().getMediationComponent().setPreInitMode(application, false);
        callback.activityClass = MainActivity.class;
        manager.getInstance().getAdComponent().init(application, callback);
        manager.getInstance().getMediationComponent().init(application, callback);
        manager.getInstance().getPushComponent().initialize(AppUtils2.getApplication());
        // Home is shown only after ad, mediation and push setup are done.
        showHome();
    }

    private void preInitUmeng() {
        // Umeng logging follows the debug flag; the full UMConfigure.init happens later, in
        // initUmengCrash().
        UMConfigure.setLogEnabled(DebugFlags2.isDebug());
        UMConfigure.preInit(application, MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})), String.valueOf(Cfg.getVersionName(application)));
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initLogger() {
        LogFactory logFormat = LogFactory.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();

        // validate ignores the level and returns only the debug flag, so every log is dropped in
        // non-debug builds.
        Logger.addLogger(new DefaultEventLogger(logFormat) {
            @Override
            public boolean validate(int logLevel, @Nullable String level) {
                return DebugFlags2.isDebug();
            }
        });
    }

    public static AppInitializer3 getInstance() {
        return instance;
    }

    private void startMainFlow() {
        registerComponents();
        initUmengCrash();
        ComponentManager.Companion manager = ComponentManager.Companion;
        // Activity is reported only for a logged-in user with a non-empty token, and only when
        // AppPrefs.isSameDay() returns false; openApp is sent on every run of the main flow.
        if (!TextUtils.isEmpty(manager.getInstance().getUserComponent().getAccessToken())) {
            boolean isOneDay = AppPrefs.getInstance().isSameDay();
            if (!isOneDay) {
                manager.getInstance().getStatComponent().reportActive();
            }
        }
        manager.getInstance().getStatComponent().openApp();
        manager.getInstance().getConfigComponent().fetchConfig();

        String oaid = DeviceInfoHelper.getOaidCompat(AppUtils2.getApplication());
        // The distinct id joins ConfigKeys.sdkCipherIv, a decoded string and oaid; an empty oaid
        // still yields an id made of the first two parts.
        SensorsDataAPI.sharedInstance().identify(ConfigKeys.sdkCipherIv + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        try {
            JSONObject userInfo = new JSONObject();
            // The guard is needed because charAt(length - 1) throws on an empty string. For
            // example, an oaid ending in 'F' stores 'f', hexDigitMod8('f') and the check digit of
            // the whole oaid.
            if (!TextUtils.isEmpty(oaid)) {
                char lastChar = Character.toLowerCase(oaid.charAt(oaid.length() - 1));
                int hexValue = DeviceCodeUtils.hexDigitMod8(lastChar);
                int luhn = DeviceCodeUtils.computeCheckDigit(oaid);
                userInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastChar);
                userInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hexValue);
                userInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), luhn);
            }
            String manufacturerName = Build.MANUFACTURER;
            userInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), manufacturerName);
            // Manufacturer is added for every device; any JSON or profile failure is swallowed, so
            // startup continues to the plugin install.
            AnalyticsUtil.setProfile(userInfo, true);
        } catch (Exception ignored) {

        }

        manager.getInstance().getPluginComponent().install(application);
        OverScroller mScroller = new OverScroller(AppUtils2.getApplication());
    }

    private void registerActivities() {
        // Only debug builds hand a test device id to the ad component, and only when a cached
        // value exists.
        if (DebugFlags2.isDebug()) {
            String token = DeviceInfoHelper.getCachedValue();
            if (!TextUtils.isEmpty(token)) {
                ComponentManager.Companion.getInstance().getAdComponent().setTestDeviceId(token);
            }
        }
        ComponentManager.Companion manager = ComponentManager.Companion;
        // Pre-init mode is switched on before preInit; registerComponents() switches it off later
        // for the full init.
        manager.getInstance().getAdComponent().setPreInitMode(application, true);
        manager.getInstance().getMediationComponent().setPreInitMode(application, true);

        new AdProvider().prepare();
        callback.activityClass = MainActivity.class;
        manager.getInstance().getAdComponent().preInit(application, callback);
        manager.getInstance().getMediationComponent().preInit(application, callback);
        manager.getInstance().getHomeComponent().register(application);
    }

    public void showHome() {
        ComponentManager.Companion.getInstance().getHomeComponent().show();
    }

    public void ensureStarted() {
        // 防止重复初始化 (Prevent repeated initialization)
        if (initialized) return;
        // The flag is set before the flow runs, so a re-entrant call during startMainFlow()
        // returns at once.
        initialized = true;
        AppPrefs.getInstance().markAsTrue();
        EventReporter5.getInstance().updateDeferredState(false);
        // 进入主流程 (Enter main flow)
        startMainFlow();

        // Data collection is enabled after the main flow, and the distinct id is then set again
        // using the same formula as in startMainFlow().
        SensorsDataAPI.sharedInstance().enableDataCollect();
        String oaid = DeviceInfoHelper.getOaidCompat(AppUtils2.getApplication());
        SensorsDataAPI.sharedInstance().identify(ConfigKeys.sdkCipherIv + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
    }

    public void start(AdSourceConfig callback) {
        // Must be stored first, because registerActivities() below dereferences it.
        this.callback = callback;
        ComponentManager.Companion manager = ComponentManager.Companion;
        manager.getInstance().getStatComponent().openApp();
        ImageUtils2.initIfNeeded(application);
        AnalyticsUtil.initSensors(application);
        // On the worker, user sync is posted to the main thread and default preferences are
        // cleared right after posting, so the two have no fixed order.
        ThreadUtils2.executeOnWorker(() -> {
            ThreadUtils2.runOnMainThread(() -> {
                ComponentManager.Companion.getInstance().getUserComponent().syncUserInfo();
            });
            PrefsManager.clearDefaultPreferences();
        });

        registerActivities();

        try {
            int versionCode = manager.getInstance().getAdComponent().getSDKVersionCode();
            String adTest = manager.getInstance().getAdComponent().getSDKVersionName();
            // Super properties are registered only when the SDK version name is non-empty; a
            // JSONException skips them silently.
            if (!TextUtils.isEmpty(adTest)) {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionCode);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adTest);
                SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
            }
        } catch (JSONException ignored) {
        }

        // When this pref is true, the main flow runs now and initialized blocks a later
        // ensureStarted(); otherwise the flow waits for ensureStarted().
        if (AppPrefs.getInstance().getBooleanPref()) {
            // 防止重复初始化 (Prevent repeated initialization)
            initialized = true;
            // 进入主流程 (Enter main flow)
            startMainFlow();
        }

        initComponents();
    }

    public void init() {
        // Storage is initialised first, before Umeng pre-init, logger setup and lifecycle
        // registration.
        MmkvManager.getInstance().initialize();
        preInitUmeng();
        initLogger();
        AppLifecycleTracker.getInstance().registerLifecycleCallbacks(application);
    }

    private AppInitializer3() {
    }

    /**
     * Its static field is created when the class is first loaded, which gives one shared instance.
     */
    public static class SingletonHolder {
        private static final AppInitializer3 instance = new AppInitializer3();

        private SingletonHolder() {
        }

        public static AppInitializer3 getInstance() {
            return instance;
        }
    }
}
