/*
 * Adapts one ad placement to the RewardAdWrapper contract by forwarding lifecycle and show calls
 * to a NativeAdManager delegate built once from the constructor's AdParam. Loads and reloads wait
 * on TaskGate.runWhenUnblocked, then pass a disabled check and a frequency check before reaching
 * the delegate; otherwise a callback message is posted on the main thread. The nested
 * AdSlotListener turns delegate events into AdParam.callback calls and shares three flags with the
 * controller. adShown pairs each AdStackManager push with a remove, while adDismissed and paused
 * limit the back-key callbacks to once between resetFlags calls.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

class AdSlotController(adParam: AdParam) : RewardAdWrapper(adParam) {

    /**
     * Built once during construction; the AdSlotListener keeps a reference to this controller and
     * reads and writes the three flags below through it.
     */
    private val delegate = NativeAdManager(
        adParam.context,
        createConfig(adParam),
        createParam(adParam),
        AdSlotListener(adParam, this)
    )

    /**
     * Set in onAdRequested and cleared in onAdClosed, so a close removes the stack entry only when
     * a request pushed one.
     */
    private var adShown = false
    /**
     * Set by markAdShowing right after it fires callback.onProgress and cleared by resetFlags. For
     * example, two back-key events in one display produce one onProgress.
     */
    private var adDismissed = false
    /**
     * The same once-only guard as adDismissed, but for hideAdLoading and callback.onRetry.
     */
    private var paused = false

    /**
     * 从 AdParam 构建 ViewStateHolder
     */
    private fun createParam(adParam: AdParam): ViewStateHolder {
        // Container and viewHolder are copied only when non-null, so a null leaves the
        // ViewStateHolder default in place.
        val configParam = ViewStateHolder()
        val container = adParam.container
        if (container != null) {
            configParam.container = container
        }
        val viewHolder = adParam.viewHolder
        if (viewHolder != null) {
            // The lambda ignores index and adClickListener and wraps a new BannerWrapper on every
            // call.
            configParam.listener = AdViewFactory2 { index, context, parent, adClickListener ->
                this.createAdViewFactory(viewHolder, index, context, parent, adClickListener)
            }
        }
        // Any Throwable from reading isClosable is swallowed, and isClosed keeps its default.
        try {
            configParam.isClosed = adParam.isClosable
        } catch (e: Throwable) {
        }
        return configParam
    }

    /**
     * 重置跳过与关闭回调的标记，展示标记不受影响
     */
    private fun resetFlags() {
        // adShown is left alone, so an ad that is already pushed is still removed on its later
        // close.
        adDismissed = false
        paused = false
    }

    private fun createConfig(adParam: AdParam): ValueHolder =
        ValueHolder(adParam.placementId)

    /**
     * A null adLoader counts as not ready.
     */
    override fun isReady(): Boolean = delegate.adLoader?.isReady() == true

    override fun getReward(): AdContainer {
            // A new snapshot is built on each call. Fields stay at AdContainer defaults when
            // adLoader or adInfo is null, and each statistics field is null-safe on its own.
            val info = AdContainer()
            delegate.adLoader?.let {
                info.positionKey = it.getPositionId()
                info.recordId = it.getSessionId()
                info.loadState = it.getState()
                info.playing = it.getStatistics()?.requestId
                info.recordTag = it.getStatistics()?.tag
                info.recordValue = it.getStatistics()?.code
                info.loaderFlag = it.getCacheType()
            }
            delegate.adInfo?.let {
                info.placementId = it.adPlacement
                it.sourceType?.let { type ->
                    info.sourceType = when (type) {
                        AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                        AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                        AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                        AdSourceType.FEED -> AInfoAdSourceType.FEED
                        AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                        AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                        AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                        AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                        AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    }
                }
            }
            return info
        }

    private fun notifyRewardStart() {
        // Only REWARD_VIDEO toggles the TaskGate ready state; FULL_VIDEO and all other types leave
        // it unchanged.
        if (getReward().sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            TaskGate.getInstance().setReady(true)
        }
    }
    private fun notifyRewardStop() {
        if (getReward().sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            TaskGate.getInstance().setReady(false)
        }
    }

    override fun onLoaded() {
        delegate.resumeAd()
    }

    override fun onResume(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loader.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The ready state is cleared and the flags are reset before showAd, so the back-key
        // callbacks can fire again for this display.
        notifyRewardStop()
        resetFlags()
        delegate.showAd(activity)
    }

    override fun onRewardEarned() {
        // The reload runs only once TaskGate lets this placement through.
        TaskGate.getInstance().runWhenUnblocked(loader.placementId) { this@AdSlotController.reloadAdOrFallback() }
    }

    override fun show(activity: Activity?, params: AdParam) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loader.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        notifyRewardStop()
        // The view state comes from the params argument, not the constructor's AdParam, and views
        // are built with createAdView.
        val configParam = ViewStateHolder()
        val container = params.container
        if (container != null) {
            configParam.container = container
        }
        val viewHolder = params.viewHolder
        if (viewHolder != null) {
            configParam.listener = AdViewFactory2 { index, context, parent, adClickListener ->
                this.createAdView(viewHolder, index, context, parent, adClickListener)
            }
        }
        try {
            configParam.isClosed = params.isClosable
        } catch (e: Throwable) {
        }
        resetFlags()
        delegate.loadAdWithConfig(activity, configParam)
    }

    override fun onPause(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loader.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        notifyRewardStop()
        resetFlags()
        delegate.bindActivity(activity)
    }

    /**
     * These hooks forward to delegate methods whose names differ from the hook: onDestroy reaches
     * preloadAd, and only reset reaches destroyAd.
     */
    override fun onClosed() {
        delegate.pauseAd()
    }
    override fun onDestroy() {
        delegate.preloadAd()
    }

    override fun reset() {
        delegate.destroyAd()
    }
    override fun load() {
        TaskGate.getInstance().runWhenUnblocked(loader.placementId) { this@AdSlotController.loadAdOrFallback() }
    }

    /**
     * Checks run in order. A disabled placement posts notifyAdLoadSuccess, and an isAllowed result
     * of true posts notifyAdLoadFailed. Only when both return false does delegate.startAd run.
     */
    private fun loadAdOrFallback() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loader.placementId
        if (ComponentManager.getInstance().getAdService().isAdDisabled(loader.placementId)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loader.placementId
            // Callbacks are posted through ThreadUtils2.runOnMainThread, while startAd runs on
            // whichever thread TaskGate runs this block on.
            ThreadUtils2.runOnMainThread { this@AdSlotController.notifyAdLoadSuccess() }
            return
        }
        if (AdFrequencyLimiter.getInstance().isAllowed(loader.placementId)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loader.placementId
            ThreadUtils2.runOnMainThread { this@AdSlotController.notifyAdLoadFailed() }
            return
        }
        delegate.startAd()
    }

    /**
     * Same two checks as loadAdOrFallback, but the outcomes are notifyAdReloadSuccess,
     * notifyAdStart and delegate.stopAd.
     */
    private fun reloadAdOrFallback() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loader.placementId
        if (ComponentManager.getInstance().getAdService().isAdDisabled(loader.placementId)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loader.placementId
            ThreadUtils2.runOnMainThread { this@AdSlotController.notifyAdReloadSuccess() }
            return
        }
        if (AdFrequencyLimiter.getInstance().isAllowed(loader.placementId)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loader.placementId
            ThreadUtils2.runOnMainThread { this@AdSlotController.notifyAdStart() }
            return
        }
        delegate.stopAd()
    }


    /**
     * Each notify method sends one fixed message to loader.callback and does nothing when callback
     * is null.
     */
    private fun notifyAdLoadSuccess() {
        loader.callback?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun notifyAdReloadSuccess() {
        loader.callback?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun notifyAdLoadFailed() {
        loader.callback?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun notifyAdStart() {
        loader.callback?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }



    /**
     * Receives delegate events and maps each one onto an AdParam.callback method, with no
     * one-to-one match of names. currentAd holds the entry last pushed to AdStackManager.
     */
    class AdSlotListener(
        private val adParam: AdParam,
        private val controller: AdSlotController
    ) : AdListenerRegistry {
        private var currentAd: Endpoint? = null

        /**
         * Both success and failure call removeBlocker for the placement, so the blocker is cleared
         * whichever way the load ends.
         */
        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adParam.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            TaskGate.getInstance().removeBlocker(adParam.placementId)
            adParam.callback?.onStart()
        }

        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adParam.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            TaskGate.getInstance().removeBlocker(adParam.placementId)
            adParam.callback?.onMessage(msg)
        }

        override fun onAdShown() {
            controller.notifyRewardStop()
        }
        override fun onAdClicked() {
            adParam.callback?.onResume()
        }

        override fun onSkippedVideo() {
            adParam.callback?.onProgress()
        }

        /**
         * callback.onRetry fires on every close, separately from the once-only hideAdLoading path.
         */
        override fun onAdClosed() {
            if (controller.adShown) {
                if (currentAd != null) {
                    AdStackManager.getInstance().remove(currentAd)
                }
                controller.adShown = false
            }
            controller.notifyRewardStop()
            adParam.callback?.onRetry()
        }

        override fun onAdRequested() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adParam.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The Endpoint is built from a fresh getReward snapshot and labelled before it is
            // pushed. adShown is then set, so the matching close can remove it.
            currentAd = Endpoint.fromToken(controller.getReward())?.apply { label = adParam.label }
            AdStackManager.getInstance().push(currentAd)
            controller.adShown = true
            controller.notifyRewardStart()
            adParam.callback?.onLoadEnd()
            ShowCountCache.getInstance().recordShow(adParam.placementId)
            // The dialog is shown only when back-key handling is enabled and the snapshot type is
            // REWARD_VIDEO or FULL_VIDEO. No top activity means no dialog, and any exception while
            // building or showing it is ignored.
            if (adParam.isBackKeyEnabled) {
                when (controller.getReward().sourceType) {
                    AInfoAdSourceType.REWARD_VIDEO, AInfoAdSourceType.FULL_VIDEO -> {
                        ActivityUtils.getTopActivity()
                            ?.let { topActivity ->
                                try {
                                    AdDialog(topActivity)
                                        .apply {
                                            // The listener hands each key event to handleBackKey
                                            // together with the activity captured when the dialog
                                            // was created.
                                            setOnKeyListener { dialogInterface, keyCode, keyEvent ->
                                                handleBackKey(
                                                    topActivity,
                                                    adParam,
                                                    this@AdSlotListener,
                                                    dialogInterface,
                                                    keyCode,
                                                    keyEvent
                                                )
                                            }
                                            show()
                                        }
                                } catch (exception: Exception) {
                                }
                            }
                    }

                    else -> {
                    }
                }
            }
        }

        override fun onAdCompleted() {
            adParam.callback?.onCancel()
        }

        override fun removeAdListener(error: IndexedValue?) {

        }

        override fun onAdStarted() {
            adParam.callback?.onLoadStart()
        }
        override fun onAdRewarded() {
            adParam.callback?.onPause()
        }
        override fun addAdListener(label: IndexedValue?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(adParam.placementId)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(if (label == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label)
                .toString()
            // A null label gives a CountedLabel with a null label and a count of 0.
            adParam.callback?.onResult(CountedLabel().apply {
                this.label = label?.label
                count = label?.index ?: 0
            })
        }
        private fun handleBackKey(
            activity: Activity,
            adParam: AdParam,
            listener: AdSlotListener,
            dialog: DialogInterface,
            keyCode: Int,
            event: KeyEvent?
        ): Boolean {
            // There is no check on the key action, so a single press can arrive here twice, as
            // down and up. The adDismissed and paused guards keep onProgress and onRetry to one
            // call each until the next resetFlags.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                try {
                    // A failure to finish the activity is ignored, so the callbacks below still
                    // run.
                    activity.finish()
                } catch (_: Exception) {}
                // dismissing is true only while the two callbacks run and is set back to false
                // afterwards.
                adParam.dismissing = true
                listener.markAdShowing()
                listener.hideAdLoading()
                adParam.dismissing = false
            }
            // Returning false leaves the key unconsumed, so the dialog's default back handling
            // still applies.
            return false
        }

        /**
         * The Placeholder argument is ignored; callback.onFinish is the only effect.
         */
        override fun setShowCallback(callback: Placeholder?) {
            adParam.callback?.onFinish()
        }

        /**
         * Fires callback.onRetry only on the first call after resetFlags and records it in
         * controller.paused.
         */
        private fun hideAdLoading() {
            if (!controller.paused) {
                adParam.callback?.onRetry()
                controller.paused = true
            }
        }

        /**
         * Fires callback.onProgress only on the first call after resetFlags and records it in
         * controller.adDismissed.
         */
        private fun markAdShowing() {
            if (!controller.adDismissed) {
                adParam.callback?.onProgress()
                controller.adDismissed = true
            }
        }
    }


    /**
     * Used by the constructor-time view state; its body is identical to createAdView, which show
     * uses.
     */
    private fun createAdViewFactory(
        viewHolder: BaseViewHolder2,
        index: Int,
        context: Context,
        container: ViewGroup,
        adClickListener: AdViewBinder<*>
    ): AdCallback {
        return BannerWrapper(
            context,
            container,
            viewHolder
        ).renderer
    }

    private fun createAdView(
        viewHolder: BaseViewHolder2,
        index: Int,
        context: Context,
        container: ViewGroup,
        adClickListener: AdViewBinder<*>
    ): AdCallback {
        return BannerWrapper(
            context,
            container,
            viewHolder
        ).renderer
    }
}
