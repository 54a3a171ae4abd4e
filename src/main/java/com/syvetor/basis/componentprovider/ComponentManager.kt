package com.syvetor.basis.componentprovider

import android.app.Activity
import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import android.util.Base64
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import com.syvetor.main.MainActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.syvetor.basis.componentprovider.push.IPushService
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdParam
import unnamed.AdPreloadManager
import unnamed.AdSdkFactory
import unnamed.AdSlotController
import unnamed.AdSourceConfig
import unnamed.AdStatsCounter
import unnamed.AdConfigManager
import unnamed.AdSourceManager
import unnamed.NoOpListener
import unnamed.RewardAdWrapper
import unnamed.AppBootstrap
import unnamed.AppOpenTracker
import unnamed.AppStartTracker
import unnamed.SdkHost
import unnamed.ServiceLocator
import unnamed.UserApi
import unnamed.StatusCodes4
import unnamed.AppInfo
import unnamed.ComponentConfig
import unnamed.ThreadUtils2

/**
 * Hands out the components that the app's modules reach one another through. The program creates
 * each component here; each does its work through the app's own classes.
 */
class ComponentManager private constructor() {

    private val appProvider = AppProvider()
    private val configProvider = ConfigProvider()
    private val settingService = SettingService()
    private val sdkConfig = SdkConfig()
    private val baseProvider = BaseProvider()
    private val initProvider = InitProvider()
    private val paramsProvider = ParamsProvider()
    private val idProvider = IdProvider()
    private val mdidProvider = MdidProvider()
    private val eventMonitor = EventMonitor()
    private val appService = AppService()
    private val sdkService = SdkService()
    private val pushComponent = PushComponent()
    private val rewardListener = RewardListener()
    private val adService = AdService()
    private val adProvider = AdProvider()
    private val adComponent = AdComponent()
    private val mediationComponent = AdComponent()
    private val userComponent = UserComponent()
    private val statComponent = StatComponent()
    private val homeComponent = HomeComponent()
    private val launchComponent = LaunchComponent()
    private val pluginComponent = PluginComponent()
    private val configComponent = ConfigComponent()
    private val userService = UserService()
    private val provider = Provider()
    private val adConfig = AdConfig()
    private val userProvider = UserProvider(userService)
    private val accountService = AccountService(userService)
    private val deviceService = DeviceService()
    private val syncService = SyncService()
    private val shareService = ShareService()

    fun getAppProvider() = appProvider
    fun getConfigProvider() = configProvider
    fun getSettingService() = settingService
    fun getSdkConfig() = sdkConfig
    fun getBaseProvider() = baseProvider
    fun getInitProvider() = initProvider
    fun getParamsProvider() = paramsProvider
    fun getIdProvider() = idProvider
    fun getDeviceProvider() = idProvider
    fun getMdidProvider() = mdidProvider
    fun getDebugProvider() = DebugProvider(getMainBusinessService())
    fun getEventMonitor() = eventMonitor
    fun getAppService() = appService
    fun getSdkService() = sdkService
    fun getPushComponent() = pushComponent
    fun getPushService(): IPushService = pushComponent
    fun getRewardListener() = rewardListener
    fun getRewardStateProvider() = rewardListener
    fun getAdService() = adService
    fun getAdProvider() = adProvider
    fun getAdComponent() = adComponent
    fun getMediationComponent() = mediationComponent
    fun getUserComponent() = userComponent
    fun getStatComponent() = statComponent
    fun getHomeComponent() = homeComponent
    fun getLaunchComponent() = launchComponent
    fun getPluginComponent() = pluginComponent
    fun getConfigComponent() = configComponent
    fun getUserService() = userService
    fun getProvider() = provider
    fun getAdConfig() = adConfig
    fun getUserProvider() = userProvider
    fun getAccountService() = accountService
    fun getDeviceService() = deviceService
    fun getSyncService() = syncService
    fun getShareService() = shareService

    /** Today's show counts per ad source (the splash rules cap a source by them). */
    fun getCountProvider(): AdStatsCounter = AdStatsCounter.getInstance()

    /** The app module's business service, as its @Route registers it. */
    fun getMainBusinessService(): IMainBusinessService =
        ARouter.getInstance().build("/main_business/service/main").navigation() as IMainBusinessService

    companion object {
        private val manager by lazy { ComponentManager() }

        @JvmStatic
        fun getInstance(): ComponentManager = manager

        @JvmField
        val holder = Holder
    }

    object Holder {
        @JvmStatic
        fun getInstance(): ComponentManager = ComponentManager.getInstance()
    }

    @Suppress("ClassName")
    object iIll {
        @JvmStatic
        fun iIll(): ComponentManager = ComponentManager.getInstance()
    }

    /** The app's own answers about its screens. */
    class AppProvider {
        /** How long the uninstall page's ad may stay before it is dismissed, in milliseconds. */
        fun getChargeADismissTime(): Int = 5000

        fun isMainActivity(activity: Activity): Boolean = activity is MainActivity
    }

    /** Splash rules that a server config may set; none is set by default. */
    class ConfigProvider {
        fun isFirstSplashDisabled(): Boolean = false
        fun getFirstSplashRule(): String? = null
    }

    /** A setting that overrides the app's own flag when it is set; unset by default. */
    class SettingService {
        fun getFlagOverride(): Boolean? = null
    }

    /** A feature switch that overrides the built-in checks when it is set; unset by default. */
    class SdkConfig {
        fun getFeatureSwitch(): Boolean? = null
    }

    class BaseProvider {
        fun isReportEnabled(): Boolean = true
    }

    class InitProvider {
        /** Runs the callback on the main thread once the app has started. */
        fun waitForReady(context: Context, callback: Runnable) = ThreadUtils2.runOnMainThread(callback)
    }

    class ParamsProvider {
        /** The channel the app was installed from. */
        fun getEntryChannel(): String? = AppBootstrap.getChannel()

        /** An activity that is kept off the activity stack; none by default. */
        fun getIgnoredActivityName(): String? = null
    }

    /** The device's ids: the id SDK's device id, else the Android id. */
    class IdProvider {
        fun getDeviceId(): String = AppBootstrap.getPropertyValue(AppBootstrap.getApplication())
        fun getUniqueId(): String = getDeviceId()
    }

    class MdidProvider {
        fun getMdidInfo(): MdidInfoBean = MdidInfoBean(AppBootstrap.getPropertyStore().oaid, null)

        /** The id as it is sent in requests. */
        fun encodeId(id: String): String = Base64.encodeToString(id.toByteArray(), Base64.NO_WRAP)
    }

    class DebugProvider(private val service: IMainBusinessService) {
        fun getDebugModel(): DebugModel? = service.debugModel
    }

    class EventMonitor {
        fun trackEvent(eventId: String, params: JSONObject?) = SensorsDataAPI.sharedInstance().track(eventId, params)
    }

    class AppService {
        /** The installed app's name and build number (the package's version code). */
        fun getAppInfo(): AppInfo {
            val provider = unnamed.AdConfigHolder2.getInstance().configLoader
            val app = unnamed.AppUtils2.getApplication()
            return AppInfo().apply {
                name = provider.appName
                version = unnamed.AppUtils3.getAppVersionCode(app, app.packageName).toString()
            }
        }
    }

    /** Keeps the component settings the app starts with. */
    class SdkService {
        var config: ComponentConfig? = null
            private set

        fun init(config: ComponentConfig) {
            this.config = config
        }
    }

    /** Push messages: none reach the app without a push service, so starting it only marks it started. */
    class PushComponent : IPushService {
        var initialized = false
            private set

        fun initialize(context: Context) {
            initialized = true
        }
    }

    /** The reward state that the reward flow reports; the last result is kept for whoever asks. */
    class RewardListener {
        var rewarded = false
            private set

        fun onRewardResult(shouldSave: Boolean, rewarded: Boolean) {
            if (shouldSave) this.rewarded = rewarded
        }

        fun onRewardTimeout() {
            rewarded = false
        }

        fun refreshRewardState() {}
    }

    /** Whether an ad position is turned off; none is by default. */
    class AdService {
        fun isAdDisabled(placementId: String?): Boolean = false
    }

    /** Creates the ad worker for a position: one AdSlotController per request. */
    class AdProvider {
        private val wrappers = HashMap<String?, RewardAdWrapper>()

        fun createAd(param: AdParam): RewardAdWrapper = AdSlotController(param).also { wrappers[param.placementId] = it }

        fun createAd(param: AdParam, listener: NoOpListener?): RewardAdWrapper = createAd(param).also { it.setListener(listener) }

        fun createRewardAd(param: AdParam): RewardAdWrapper = createAd(param)

        /** Creates the worker and starts its load. */
        fun loadRewardAd(param: AdParam, listener: NoOpListener?): RewardAdWrapper = createAd(param, listener).also { it.load() }

        fun isAdReady(placementId: String?): Boolean = wrappers[placementId]?.isReady == true

        /** Shows a loaded ad on the given page. */
        fun performAction(activity: Activity, json: JSONObject?, wrapper: RewardAdWrapper) = wrapper.show(activity, wrapper.loader)
    }

    /** An ad layer's start: pre-init before privacy is agreed, init after; keeps what it was started with. */
    class AdComponent {
        var preInitMode = false
            private set
        var config: AdSourceConfig? = null
            private set
        var testDeviceId: String? = null
            private set

        fun setPreInitMode(application: Application, preInit: Boolean) {
            preInitMode = preInit
        }

        /** Builds the ad SDK's config once, which the consent gate already reads. */
        fun preInit(application: Application, config: AdSourceConfig) {
            this.config = config
            if (!AppBootstrap.isInitialized()) AppBootstrap.init(AdSdkFactory.getInstance().createSdk(config))
        }

        /** After consent: the OAID, the ad-source registry, the ad config and the global config, then the preload pools (each starts once). */
        fun init(application: Application, config: AdSourceConfig) {
            preInit(application, config)
            try {
                unnamed.DeviceIdLoader.getInstance(application).fetchDeviceId(application, null)
            } catch (hiddenKey: ClassCastException) {
                // its store reads its kept id under the agreement's hidden key (README, "Hidden strings")
            }
            AdSourceManager.create(AppBootstrap.getAppConfig())
            AdConfigManager.getInstance().init()
            AdConfigManager.getInstance().cachedOrFetchForServer()
            AdPreloadManager.getInstance().preloadAll()
        }

        fun getSDKVersionCode(): Int = ServiceLocator.get(SdkHost::class.java)?.sdkVersionCode ?: 0

        fun getSDKVersionName(): String? = ServiceLocator.get(SdkHost::class.java)?.sdkVersionName

        fun setTestDeviceId(id: String) {
            testDeviceId = id
        }
    }

    /** The user as the user service (UserApi) keeps it: its install channel, its token, its load at the start. */
    class UserComponent {
        fun getChannel(): String? = AppBootstrap.getChannel()
        fun getAccessToken(): String? = getInstance().getUserService().userInfo?.accessToken
        fun syncUserInfo() = ServiceLocator.get(UserApi::class.java)?.fetchUserInfo(null, null)
    }

    class StatComponent {
        fun openApp() = AppOpenTracker.trackAppOpen()
        fun reportActive() = AppStartTracker.trackAppStart()
    }

    /** The home page is MainActivity, which the splash starts: nothing to register or show here. */
    class HomeComponent {
        fun register(application: Application) {}
        fun show() {}
    }

    class LaunchComponent {
        fun onLaunchFinished() = AppStartTracker.recordLaunchDuration()
    }

    /** The app's own config: fetching it drops what is held so that the next read comes from storage. */
    class ConfigComponent {
        fun fetchConfig() = unnamed.ConfigHolder.refresh()
    }

    /** A route the host app hands the route manager; none is set by default. */
    class Provider {
        fun getValue(): String? = null
    }

    /** The user's session: the user service's (UserApi), read as the session its readers take, unless one is set here. */
    class UserService {
        var userInfo: unnamed.UserInfo? = null
            get() = field ?: JSON.parseObject(JSON.toJSONString(ServiceLocator.get(UserApi::class.java)?.userInfo), unnamed.UserInfo::class.java)
    }

    /** The app loads no plug-ins. */
    class PluginComponent {
        fun install(application: Application) {}
    }

    /** Codes the ad layer reports. */
    class AdConfig {
        /** The code a show reports when no ad is ready to show (AdLoadController2.showAdAt). */
        fun getShowingCode(): Int = StatusCodes4.CODE_701
    }

    /** The user as the web pages and reward rules see it: the user service's. */
    class UserProvider(private val users: UserService) {
        fun getUserInfo(): unnamed.UserInfo? = users.userInfo
        fun getUserValue(): String? = users.userInfo?.userId
    }

    /** The user's account: the user service's; its current value stays unread (ConfigRepository.recordEvent keeps it under a hidden key). */
    class AccountService(private val users: UserService) {
        fun getAccountId(): String? = users.userInfo?.userId
        fun getCurrentValue(): String? = null
    }

    class DeviceService {
        /** Reads the device id once so that later requests find it at hand. */
        fun prepare() {
            AppBootstrap.getPropertyValue(AppBootstrap.getApplication())
        }
    }

    /** After the config arrives: drops the held config so that the next read comes from storage. */
    class SyncService {
        fun refresh() = unnamed.ConfigHolder.refresh()
    }

    /** The user's invite code; none without a signed-in user. */
    class ShareService {
        fun getShareCode(): String? = null
    }
}
