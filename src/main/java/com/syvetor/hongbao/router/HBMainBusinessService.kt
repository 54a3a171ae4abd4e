/*
 * Supplies the main-module hooks that the base SensorMainBusinessService exposes, covering launch
 * and open tracking, splash and settings callbacks, the permission flow, home fragment routing and
 * status-bar styling. Three pieces of state link the calls. pendingTasks is filled by
 * runOrQueueInit when a boolean preference is false, and onAppResumed drains it. pendingUrl is
 * captured by captureIntentUrl and posted as a sticky InitParams event by postStartupOnce.
 * startupPosted limits that post to one per capture, because captureIntentUrl resets it.
 * routeToTarget picks a fragment route based on AppPrefs.shouldPromptUser.
 */
package com.syvetor.hongbao.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.hongbao.R
import com.syvetor.hongbao.debug.JYDebug
import com.syvetor.hongbao.permission.HBCheckPermissionActivity
import com.syvetor.hongbao.shortcut.ShortcutPolytechnicActivity
import com.syvetor.hongbao.util.UserGroupTestManager
import com.talratra.guang.debugtools.model.DebugModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AdConfig2
import unnamed.AdEventListener
import unnamed.AppOpenTracker
import unnamed.AppPrefs
import unnamed.AppStartTracker
import unnamed.AppUtils2
import unnamed.BaseMarker
import unnamed.ConfigHolder
import unnamed.I1IiII1II
import unnamed.InitParams
import unnamed.JsonCallback2
import unnamed.JsonEventListener2
import unnamed.NotchCompat
import unnamed.ResultCallback6
import unnamed.ShortcutHelper
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 功能描述：业务模块内部调用
 */
@Route(path = "/main_business/service/main")
class HBMainBusinessService : SensorMainBusinessService() {

    /**
     * Holds work that runOrQueueInit defers until the next onAppResumed; the copy-on-write list
     * lets onAppResumed iterate over a snapshot.
     */
    private val pendingTasks = CopyOnWriteArrayList<Runnable>()
    /**
     * Holds a string extra read from the launching activity's intent; it is null when the
     * activity, its intent or the extra is absent.
     */
    private var pendingUrl: String ? = null
    /**
     * Built on first demand in getResultCallback and reused after that.
     */
    private var resultCallback: ResultCallback6<Boolean>? = null
    /**
     * The main-looper Handler is only created the first time getMainHandler is called.
     */
    private val mainThreadHandler = lazy { Handler(Looper.getMainLooper()) }
    /**
     * Stops postStartupOnce from posting more than once until captureIntentUrl clears it.
     */
    private var startupPosted = false
    private var markedFlag = false

    private fun getMainHandler(): Handler = mainThreadHandler.value

    override fun getSharedConfig(): JsonCallback2 {
        return JsonEventListener2.getInstance()
    }

    /**
     * Runs the runnable at once on the caller's thread; the activity argument is not used.
     */
    override fun runWhenReady(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    override fun releaseResources(activity: Activity?) {
        ConfigHolder.release()
    }

    // Deliberately forwards to the base onSplashAdFinished handler.
    override fun onSplashAdFailed(json: JSONObject?) {
        super.onSplashAdFinished(json)
        AppStartTracker.setSplashAdPassState(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onAppResumed() {
        super.onAppResumed()
        AppStartTracker.setAgreePrivacyTime(System.currentTimeMillis())
        // Each queued task runs once, in insertion order, and then the queue is emptied.
        if (pendingTasks.isNotEmpty()) {
            for (task in pendingTasks) {
                task.run()
            }
            pendingTasks.clear()
        }
    }

    override fun onSplashAdFinished(json: JSONObject?) {
        super.onSplashAdFinished(json)
        // Records the launch duration before it updates the splash pass state.
        AppStartTracker.recordLaunchDuration()
        AppStartTracker.setSplashAdPassState(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun applyUserGroup(json: JSONObject?) {
        json?.let {
            // Returns without changes when the json is null or has no nested object under the
            // decoded key; a missing name field sets the group name to an empty string.
            val obj = it.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return@let
            UserGroupTestManager.instance.groupName = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        }
    }

    /**
     * When permission is needed, the listener gets onStop and the request starts; rejection then
     * maps to onStart and approval to onFinish. When no permission is needed, the listener gets
     * onFail right away.
     */
    override fun requestPermissionThen(listener: AdEventListener?) {
        if (HBCheckPermissionActivity.needRequestPermission(AppUtils2.getApplication())) {
            listener?.onStop()
            HBCheckPermissionActivity.requestPermission(PermissionResultWrapper(listener))
        } else {
            listener?.onFail()
        }
    }

    override fun getResultCallback(): ResultCallback6<Boolean>? {
        // Returns null while the user still has to be prompted; otherwise it returns one cached
        // StickyEventCallback.
        if (AppPrefs.getInstance().shouldPromptUser()) return null
        if (resultCallback == null) {
            resultCallback = StickyEventCallback()
        }
        return resultCallback
    }

    override fun postStartupOnce(activity: Activity?) {
        if (!startupPosted) {
            // Posting delays the sticky event until the current main-thread message finishes, and
            // the flag is set before that, so a second call made earlier does not queue a second
            // post.
            getMainHandler().post { postStickyPendingUrl(this) }
            startupPosted = true
        }
    }

    override fun isAgreementRequired(key: String?): Boolean {
        // Returns true exactly when AppPrefs says no prompt is needed; the key argument is
        // ignored.
        return !AppPrefs.getInstance().shouldPromptUser()
    }


    override fun getDebugModel(): DebugModel ? {
        return JYDebug.createDebugModel()
    }

    override fun applyFullscreenStyle(activity: Activity) {
        NotchCompat.applyNotchAdaptation(activity)
        BarUtils.setStatusBarVisibility(activity, false)
        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff))
    }

    override fun onSettingsLoaded(json: JSONObject?) {
        super.onSettingsLoaded(json)
        AppStartTracker.setSplashAdPassState(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun captureIntentUrl(activity: Activity?, intent: Intent?) {
        // The URL comes from the activity's own intent rather than the intent argument, and
        // clearing startupPosted lets the next postStartupOnce send this new URL.
        startupPosted = false
        pendingUrl = activity?.let {
            it.intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun onPageStop() {
        super.onPageStop()
        // markedFlag is cleared here and set again only by markFlag.
        markedFlag = false
        AppOpenTracker.setOpenAppEntry(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        AppOpenTracker.setColdStartUp(false)
    }

    override fun markFlag() {
        markedFlag = true
    }

    override fun routeToTarget(activity: Activity?, config: AdConfig2?, callback: IMainBusinessService.FragmentCallback?) {
        // While prompting, routes with the config's gamePageUrl (or an empty string when it is
        // absent) plus a true flag. Otherwise it uses pageUrlHead, and routes nothing when that is
        // null. The callback only receives results that are LayoutBaseFragment instances.
        if (AppPrefs.getInstance().shouldPromptUser()) {
            AppStartTracker.setHomePage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), config?.gamePageUrl ?: "")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
            if (fragment is LayoutBaseFragment) {
                callback?.onFragmentCreated(fragment)
            }
        } else {
            config?.pageUrlHead?.let { url ->
                AppStartTracker.setHomePage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), config.pageUrlHead)
                // If either check on the URL passes, the URL is sent as an extra to a fixed route;
                // if not, the URL itself is parsed as the route URI.
                if (I1IiII1II.iIl1i(url, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, 2, null) ||
                    I1IiII1II.iIl1i(url, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, 2, null)
                ) {
                    val fragment = ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), config.pageUrlHead)
                        .navigation()
                    if (fragment is LayoutBaseFragment) {
                        callback?.onFragmentCreated(fragment)
                    }
                } else {
                    val fragment = ARouter.getInstance().build(Uri.parse(config.pageUrlHead)).navigation()
                    if (fragment is LayoutBaseFragment) {
                        callback?.onFragmentCreated(fragment)
                    }
                }
            }
        }

        // The shortcut refresh runs on a background thread after every call, whichever branch was
        // taken.
        ThreadUtils2.postToBackgroundNow {
            dispatchPendingEvents()
        }
    }

    override fun onBackgrounded(activity: Activity?) {
        AppOpenTracker.setOpenAppEntry(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        AppOpenTracker.setColdStartUp(true)
    }

    override fun restoreStatusBar(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        // Showing the status bar again also closes out the launch by recording the duration and
        // the app-start event.
        BarUtils.transparentStatusBar(activity)
        AppStartTracker.recordLaunchDuration()
        AppStartTracker.trackAppStart()
    }

    override fun onHomeShown() {
        AppStartTracker.reset()
    }

    override fun runOrQueueInit() {
        super.runOrQueueInit()
        // When the preference is true, the app open is tracked now; when it is false, tracking
        // waits for the next onAppResumed.
        if (AppPrefs.getInstance().getBooleanPref()) {
            AppOpenTracker.trackAppOpen()
        } else {
            pendingTasks.add { runDeferredInit() }
        }
    }

    override fun isShortcutActivityOpen(): Boolean {
        // Scans every live activity and returns true only when one has
        // ShortcutPolytechnicActivity's canonical name while that class's isNeedLaunchAdPage flag
        // is false.
        val activities = ActivityUtils.getActivityList()
        if (!activities.isNullOrEmpty()) {
            var activity: Activity
            for (i in activities.indices) {
                activity = activities[i]
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val simpleName = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity.javaClass.canonicalName
                val currentName = activity.javaClass.canonicalName ?: ""
                val targetName = ShortcutPolytechnicActivity::class.java.canonicalName ?: ""
                if (targetName == currentName && !ShortcutPolytechnicActivity.isNeedLaunchAdPage) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    return true
                }
            }
        }
        return false
    }

    /**
     * Converts the permission screen's outcome into AdEventListener calls.
     */
    private class PermissionResultWrapper(
        private val listener: AdEventListener?
    ) : HBCheckPermissionActivity.PermissionCallback {
        override fun onRejected() {
            listener?.onStart()
        }

        override fun onAllowed() {
            listener?.onFinish()
        }
    }

    /**
     * On any result, including null, it posts a sticky BaseMarker so that subscribers registered
     * later still receive it, then tracks the home page.
     */
    private class StickyEventCallback : ResultCallback6<Boolean>() {
        override fun onResult(result: Boolean?) {
            EventBus.getDefault().postSticky(BaseMarker())
            AppStartTracker.trackHomePage()
        }
    }

    companion object {

        private val encodedKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private fun postStickyPendingUrl(service: HBMainBusinessService) {
            // Nothing is posted when the service has no pending URL.
            service.pendingUrl?.let {
                EventBus.getDefault().postSticky(InitParams(it))
            }
        }

        private fun dispatchPendingEvents() {
            ShortcutHelper.instance.refreshShortcuts()
        }

        private fun runDeferredInit() {
            AppOpenTracker.trackAppOpen()
        }
    }
}
