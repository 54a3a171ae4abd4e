/*
 * Schedules ad loading over a linked chain of AdLoader objects held by the AdLoaderChain base. It
 * picks the highest-eCPM loader that is ready, weighs it against a parent chain's held and winning
 * loaders or against a bidding source's first loader, and moves the winner to the head for
 * display. Loader callbacks (onLoad, onLoaderAttached, startLoad) go through processLoader when
 * cacheEnabled, otherwise through onAdLoaded. Those paths end in scheduleRefresh, which runs
 * startLoading on TaskExecutor5, or in executeDeferred, which runs requestNextAd there. As an
 * Observer, update turns RequestConfig notices into refreshes, a new bidding source or a floor
 * price. Shared state is the loaderStates map, the flags loaded, fallbackEnabled, isRequesting,
 * adShown, isDisplaying and finished2, and two main-looper handlers; subclasses supply
 * switchLoader.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import android.os.SystemClock;
import android.annotation.SuppressLint;
import java.util.Observable;

/**
 * 广告调度器抽象类：通用的广告加载调度策略。
 * <p>
 * 负责管理广告加载器链的调度逻辑，在广告链中挑选加载器、比较价格并调度加载流程。
 */
public abstract class AbstractAdScheduler extends AdLoaderChain implements Observer {
    /**
     * The `what` code of the delayed messages that scheduleLoadMessage posts to loadHandler.
     * processLoader cancels them with the literal 1, so that call and this value must stay equal.
     */
    public static final int MSG_LOAD_AD = 1;
    public static final int STATE_NONE = -1;
    /**
     * Cap on how many loaders findBestLoader and isChainReady walk, so a chain whose next links
     * loop back still ends. isLoaderChainValid uses the same limit as a literal 25.
     */
    private static final int MAX_LOAD_COUNT = 25;
    /**
     * 父级广告链，用于价格比较。
     */
    public AdLoaderChain parentController;
    /**
     * The bidding source chain set by setSource from a RequestConfig handler. updateLoadState and
     * onChainReady read its checkNoCycles() and prioritized flag to decide whether this scheduler
     * may settle.
     */
    public AbstractAdChain currentSource;
    /**
     * 当前加载器。
     */
    public AdLoader currentLoader;
    /**
     * Set true by startLoading(AdLoader) and startLoad() just before onLoaderReady. While it is
     * true, onAdLoaded only collects a finished lastLoader into readyLoaders instead of showing
     * it. requestNextAd proceeds only when this, preloadEnabled or isDisplaying is true.
     */
    public boolean isRequesting;
    /**
     * Set by setSource: true when there is no source or the source has no first loader, so it is
     * false only when currentLoader is non-null. When true in bidding mode, startLoading and
     * requestNextAd skip the price comparison and fall back to requestLoad or take their own
     * candidate.
     */
    public boolean fallbackEnabled2;
    /**
     * 主线程 Handler，用于延迟任务执行。
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives MSG_LOAD_AD messages once the delay in scheduleLoadMessage has passed. Both
     * handlers use the main looper, so these callbacks run on the main thread.
     */
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long s = System.currentTimeMillis();

            // Other message codes are ignored; only the load message changes state.
            if (msg.what == MSG_LOAD_AD) {
                // The loader travels in msg.obj, as put there by Message.obtain in
                // scheduleLoadMessage.
                AdLoader adLoader = (AdLoader) msg.obj;
                // 标记该 loader 已投递
                getLoaderStates(AbstractAdScheduler.this).put(adLoader, Boolean.TRUE);
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);

            }
            long e = System.currentTimeMillis() - s;
            if (e > 1715829046258L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    };

    /**
     * The retry controller set by setRetryPolicy. processLoader, getAdContext and destroyAd call
     * it without a null check, so setRetryPolicy must run before any of them.
     */
    private Controller config2;
    /**
     * Tracks the delayed load message per loader. A missing key means none was scheduled, false
     * means it is scheduled but not yet delivered (put by processLoader), and TRUE means
     * loadHandler has delivered it. isChainReady treats a ready loader as settled only when its
     * value is TRUE.
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    /**
     * Floor price stored by applyFloorPrice. The value -1 means no floor was set yet, and in
     * non-bidding mode startLoading then refuses to show anything because it needs a floor of at
     * least 0.
     */
    private double bestScore = -1.0;
    /**
     * 最近一次启动降级加载的加载器。
     */
    private AdLoader lastLoader;
    /**
     * Set true when the chosen loader is already loaded and ready at selection time. requestNextAd
     * lets a round run while it is true, and onChainReady uses it to decide whether to clear the
     * slot or keep waiting.
     */
    private boolean isDisplaying;
    /**
     * 是否处于竞价模式。
     */
    public boolean isBiddingMode;
    public AbstractAdScheduler(ConnectionInfo info) {
        super(info);
    }
    /**
     * Marks that a round has finished and was saved. requestNextAd, showLoadedAd, requestLoad and
     * onAdLoaded set it true, and onLoaderReady resets it. While it is true, requestNextAd only
     * stores currentLoader, applyFloorPrice loads nothing, and processLoader does not move the
     * best loader to the head.
     */
    public boolean fallbackEnabled;
    public boolean preloadEnabled;
    /**
     * Set true by onLoaderReady. From then on requestNextAd skips selectBestLoader, so its
     * candidate is null and it goes straight to the source or requestLoad branch.
     */
    private boolean adShown;
    /**
     * 待加载的广告Loader。
     */
    private AdLoader pendingLoader;
    /**
     * Makes showBestLoader notify winners and losers and rebuild the chain at most once. Only
     * showBestLoader sets it, and nothing shown resets it.
     */
    private boolean finished2 = false;
    private boolean hasRequested;
    /**
     * Cascade loaders that finished successfully while isRequesting was true. onAdLoaded adds them
     * here instead of showing them.
     */
    private final List<AdLoader> readyLoaders = new ArrayList<>();
    /** 延迟开始加载下级广告的毫秒数 */
    public long loadDelayMillis;
    public boolean exhausted = false;

    /**
     * 链中第一个可以接着加载下级广告的级联加载器
     */
    private AdLoader findCascadeLoader() {
        // Walks from the head with no step cap. It returns null on an empty chain, or when every
        // cascade loader is already marked consumed; showLoadedAd marks loaders consumed.
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
            if (loader instanceof AbstractCascadeAdLoader && !loader.isConsumed()) {
                return loader;
            }
        }
        return null;
    }

    /**
     * 选择最佳的广告加载器，基于eCPM和加载状态。
     */
    private AdLoader selectBestLoader() {
        long s = System.currentTimeMillis();

        AdLoader currentLoader = headLoader;
        AdLoader bestLoader = null;

        // An empty chain has nothing to compare, so it returns null at once.
        if (currentLoader == null) {
        long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L)System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }


        // Walks the whole chain with no step cap. Only loaders that pass isLoaderReady2 and carry
        // a non-null ecpm compete, and the strict `>` keeps the earliest loader on a tie. Example:
        // ecpm values 3.0, 5.0, 5.0 give the second loader. A required loader that failed also
        // passes isLoaderReady2, so it can win if it has an ecpm.
        while (currentLoader != null) {
            if (isLoaderReady2(currentLoader)) {
                // 没有 eCPM 的加载器不参与比较
                if (currentLoader.ecpm != null && (bestLoader == null || currentLoader.ecpm > bestLoader.ecpm)) {
                    bestLoader = currentLoader;
                }
            }

            currentLoader = currentLoader.getNextLoader();
        }
            long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L)System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bestLoader;

    }

    /**
     * 检查是否所有加载器都已结束且均未成功。
     */
    private boolean canLoadNext() {
        long s = System.currentTimeMillis();

        AdLoader currentLoader = headLoader;
        // Returns false as soon as a loader is loaded, ready and not expired, or has not finished,
        // or finished with success. It returns true only when every loader finished and failed,
        // and also for an empty chain. onAdLoaded then clears the chain and calls destroyAd.
        while (currentLoader != null) {
            if (!(currentLoader.isLoaded() && currentLoader.isReady() && !currentLoader.isExpired())) {
                if (currentLoader.loadFinished && !currentLoader.loadSucceeded) {
                    currentLoader = currentLoader.getNextLoader();
                } else {
                    long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L)System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
            } else {
                long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L)System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
            long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L)System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;

    }

    /**
     * 通知用户广告已加载。
     */
    private void notifyAdLoaded() {
        long s = System.currentTimeMillis();

        // The head loader after the round has rebuilt the chain. Its details go to the controller
        // log only when both config and the loader exist.
        AdLoader firstLoader = getFirstLoader();

        if (config != null) {
            if (firstLoader != null) {
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getAdSource().getPositionKey());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getEcpm());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getAdType());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.isEnabled2());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getPositionId());
            }
        }
        // The empty string stands in when no loader is at the head, so the log line never
        // dereferences null.
        String ecpm = firstLoader != null ? firstLoader.getPositionId() : "";
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);

        // 通知用户广告已加载
        if (dispatcher != null) {
            dispatcher.onAdLoaded();
        }
            long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L)System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void scheduleLoadMessage(AdLoader currentLoader) {
        long s = System.currentTimeMillis();

        // The loader rides as msg.obj so that loadHandler can mark it, and so processLoader can
        // remove exactly this loader's message with removeMessages(1, adLoader).
        Message msg = Message.obtain(loadHandler, MSG_LOAD_AD, currentLoader);
        // The delay is the inherited `timestamp` field in milliseconds. Until it passes, the
        // loader's loaderStates value stays false and isChainReady reports the chain as not ready.
        loadHandler.sendMessageDelayed(msg, timestamp);
            long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L)System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs the same log-and-notify steps as notifyAdLoaded(). This copy is posted by showLoadedAd
     * at the end of the startLoading path.
     */
    private void notifyLoadFinished() {
        long s = System.currentTimeMillis();

        AdLoader firstLoader = getFirstLoader();
        if (config != null) {
            if (firstLoader != null) {
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getAdSource().getPositionKey());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getEcpm());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getAdType());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.isEnabled2());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getPositionId());
            }
        }
        String ecpm = firstLoader != null ? firstLoader.getPositionId() : "";
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);

        // 通知用户广告已加载
        if (dispatcher != null) {
            dispatcher.onAdLoaded();
        }
            long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L)System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 开始广告加载的核心方法。
     */
    private void startLoading(AdLoader bestLoader) {
        long s = System.currentTimeMillis();

        // Set before onLoaderReady so that, in the round it starts, onAdLoaded only collects
        // lastLoader into readyLoaders instead of switching to it. This method is posted by
        // requestNextAd with its pendingLoader after loadDelayMillis.
        isRequesting = true;

        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);

        // 触发加载逻辑
        onLoaderReady(bestLoader);
        
            long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L)System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public boolean cycleRefresh;

    /**
     * 根据竞价模式和分数，决定加入当前广告还是候选广告
     */
    private void startLoading() {
        // Runs on TaskExecutor5 via scheduleRefresh. It decides whether this chain's best finished
        // loader or the bidding source's currentLoader goes to the head, then hands off to
        // showLoadedAd.
        long currentTime = System.currentTimeMillis();
        // In cycle-refresh mode it only saves the controller item and ends the round without
        // choosing a loader.
        if (this.cycleRefresh) {
            DebugLog3.logInfo(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.getConfig() != null) {
                this.getConfig().saveItem(sourceName);
            }
            long useTime = System.currentTimeMillis() - currentTime;
            if (useTime > 1715829046260L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Continues only when preloading or when checkNoCycles() holds; otherwise it logs and
        // leaves the chain as it is.
        if (preloadEnabled || checkNoCycles()) {
            DebugLog3.logInfo(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog3.logInfoWithFile(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);
            long useTime = System.currentTimeMillis() - currentTime;
            if (useTime > 1715829046260L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Two different picks are made here. selectBestLoader needs readiness and an ecpm, while
        // findBestLoader also needs loadFinished, not rejected, and stops after MAX_LOAD_COUNT
        // loaders.
        AdLoader debugFirstAdLoader = selectBestLoader();
        AdLoader nextLoaderScore = findBestLoader();
        if (nextLoaderScore == null) {
            DebugLog3.logInfo(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog3.logInfo(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoaderScore.getAdSource()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoaderScore.getEcpm());
        }

        boolean hasOldScore = false;
        // Non-bidding mode needs a floor (this.bestScore at least 0) and a finished candidate
        // whose ecpm reaches it. Example: with floor 2.0, a candidate at 2.5 sets hasOldScore,
        // while 1.5, no candidate, or no floor returns here. The local bestScore only holds the
        // candidate's ecpm and shadows the field.
        if (!isBiddingMode) {
            DebugLog3.logDebug(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            double bestScore = -1;
            if (this.bestScore >= 0 && nextLoaderScore != null) {
                bestScore = nextLoaderScore.getEcpm();
                if (bestScore >= this.bestScore) {//新分数不低于旧分数,展示新的
                    DebugLog3.logInfo(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestScore
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bestScore
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    hasOldScore = true;
                }
            }
            if (!hasOldScore) {    //非bidding情况下，新分数未达到旧分数直接不展示
                DebugLog3.logDebug(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long useTime = System.currentTimeMillis() - currentTime;
                if (useTime > 1715829046260L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        boolean isScore = false;
        // In bidding mode the source's currentLoader wins if it bids strictly more than
        // selectBestLoader's pick. Example: currentLoader 4.0 against 3.0 wins, while 3.0 against
        // 3.0 does not. `!fallbackEnabled2` guarantees currentLoader is non-null here, because
        // setSource sets the flag from whether currentLoader is null.
        if (isBiddingMode) {    // 和当前广告比分数
            boolean oldScore = debugFirstAdLoader != null;
            isScore = oldScore && !fallbackEnabled2 && this.currentLoader.getEcpm() > debugFirstAdLoader.getEcpm();
            if (isScore) {
                DebugLog3.logInfoWithFile(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + debugFirstAdLoader.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);
            } else if (!oldScore) {
                DebugLog3.logDebug(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The source loader wins. It is detached from its own chain first, so it is not linked
        // into two chains, then added here. Setting `loaded` lets getNextLoader and pollHead
        // return it.
        if (isScore) {
            DebugLog3.logInfoWithFile(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + debugFirstAdLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);
            loaded = true;
            AdLoaderChain adLoaderChain = this.currentLoader.getLoaderChain();
            if (adLoaderChain != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adLoaderChain.detachLoader(this.currentLoader, false);
            }
            addLoader(this.currentLoader);
        } else if (hasOldScore) {
            if (nextLoaderScore.isLoaded() && nextLoaderScore.isReady()) {
                isDisplaying = true;
            }
            addLoader(nextLoaderScore);
        } else if (isChainReady() || preloadEnabled) {
            if (nextLoaderScore != null) {
                DebugLog3.logInfoWithFile(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);
                // With no source loader to compare against, the chain's own candidate is taken as
                // is.
                if (isBiddingMode && fallbackEnabled2) {
                    DebugLog3.logInfoWithFile(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);
                    if (nextLoaderScore.isLoaded() && nextLoaderScore.isReady()) {
                        isDisplaying = true;
                    }
                    addLoader(nextLoaderScore);
                } else {
                    DebugLog3.logInfoWithFile(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoaderScore.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), this.autoRefill);
                    // Otherwise a tie goes to this chain's candidate. Example: candidate 3.0
                    // against currentLoader 3.0 keeps the candidate, and 2.9 hands the slot to
                    // currentLoader, detached from its chain as above.
                    if (nextLoaderScore.getEcpm() >= this.currentLoader.getEcpm()) {
                        DebugLog3.logInfoWithFile(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);
                        if (nextLoaderScore.isLoaded() && nextLoaderScore.isReady()) {
                            isDisplaying = true;
                        }
                        addLoader(nextLoaderScore);
                    } else {
                        DebugLog3.logInfoWithFile(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);
                        loaded = true;
                        if (this.currentLoader != null) {
                            AdLoaderChain adLoaderChain = this.currentLoader.getLoaderChain();
                            if (adLoaderChain != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                adLoaderChain.detachLoader(this.currentLoader, false);
                            }
                        }
                        addLoader(this.currentLoader);
                    }
                }
            } else {
                DebugLog3.logInfoWithFile(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);
                if (this.fallbackEnabled2) {
                    requestLoad();
                    long useTime = System.currentTimeMillis() - currentTime;
                    if (useTime > 1715829046260L) {
                        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                DebugLog3.logInfoWithFile(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placement, this.autoRefill);
                loaded = true;
                if (this.currentLoader != null) {
                    AdLoaderChain adLoaderChain = this.currentLoader.getLoaderChain();
                    if (adLoaderChain != null) {
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adLoaderChain.detachLoader(this.currentLoader, false);
                    }
                }
                addLoader(this.currentLoader);
            }
        } else {
            DebugLog3.logInfoWithFile(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);
            long useTime = System.currentTimeMillis() - currentTime;
            if (useTime > 1715829046260L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When the chosen ad was already loaded and ready, `loaded` is recomputed from the best
        // finished loader before getNextLoader reads it, because getNextLoader returns null while
        // `loaded` is false. A ready cascade loader at the head becomes lastLoader, so that its
        // later callback goes through onAdLoaded's lastLoader branch.
        if (isDisplaying) {
            AdLoader loader = findBestLoader();
            loaded = loader != null;
            AdLoader poll = getNextLoader();
            if (poll instanceof AbstractCascadeAdLoader && poll.isLoaded() && poll.isReady()) {
                lastLoader = poll;
            }
        }
        // Every path that reaches this line has placed a loader at the head. showLoadedAd consumes
        // it, notifies and marks the round done.
        showLoadedAd();
        long useTime = System.currentTimeMillis() - currentTime;
        if (useTime > 1715829046260L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 本轮选中的加载器是否已就绪且可用。
     */
    private boolean selectedLoaderReady;
    // endregion


    /**
     * 请求下一个广告，处理继续加载、停止加载、比价、切换顶级广告等操作。
     */
    private void requestNextAd() {
        // This local shadows the inherited `timestamp` field, which scheduleLoadMessage uses as a
        // delay. Here it only marks the start of the call.
        long timestamp = System.currentTimeMillis();
        // Step 1: 已处理过时只记录当前加载器
        if (fallbackEnabled) {
            if (currentLoader != null) {
                AdLoader topLoader = getNextLoader();
                if (topLoader == currentLoader) {
                    long time = System.currentTimeMillis() - timestamp;
                    if (time > 1715829046259L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (currentLoader.getLoaderChain() != null) {
                    currentLoader.getLoaderChain().storeLoader(sourceName, currentLoader);
                    if (currentLoader.getController() != null) {
                        currentLoader.getController().saveItem(sourceName);
                    }
                }
            }
            long time = System.currentTimeMillis() - timestamp;
            if (time > 1715829046259L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Step 2: 判断预加载是否启用或是否已在请求中或是否正在显示，若不成立，则放弃加载
        if (!preloadEnabled && !isRequesting && !isDisplaying) {
            DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            long time = System.currentTimeMillis() - timestamp;
            if (time > 1715829046259L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Step 3: 选出最优加载器
        AdLoader finalLoader = adShown ? null : selectBestLoader();
        if (finalLoader == null) {
            DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getPriority());
        }

        // 1. 初始化变量
        AdLoader compareWinnerLoader = null;
        boolean fallthroughCondA_passed = false;

        // 2. 非竞价模式下与父链的 secondaryLoader（持有）/ primaryLoader（胜出） 比较价格
        if (!isBiddingMode) {
            DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            if (finalLoader != null && parentController != null) {
                AdLoaderPair pair = parentController.getListener();
                AdLoader localHoldLoader = pair.secondaryLoader;
                AdLoader localWinnerLoader = pair.primaryLoader;

                double newEcpm = finalLoader.getEcpm();
                if (localHoldLoader != null) {
                    double holdWinnerEcpm = localHoldLoader.getEcpm();
                    DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + localHoldLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + holdWinnerEcpm);
                    // Ties pass, so a candidate equal to the held loader still goes on to the
                    // top-level step.
                    if (newEcpm >= holdWinnerEcpm) {
                        DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        compareWinnerLoader = localHoldLoader;
                        fallthroughCondA_passed = true;
                    } else if (!localHoldLoader.exhausted) {
                        if (localWinnerLoader == null) {
                            DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            compareWinnerLoader = null;
                            fallthroughCondA_passed = true;
                        } else {
                            double winnerEcpm = localWinnerLoader.getEcpm();
                            DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + localWinnerLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerEcpm);
                            if (newEcpm >= winnerEcpm) {
                                DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                compareWinnerLoader = localWinnerLoader;
                                fallthroughCondA_passed = true;
                            }
                        }
                    }
                } else if (localWinnerLoader != null) {
                    double winnerEcpm = localWinnerLoader.getEcpm();
                    DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + localWinnerLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerEcpm);
                    if (newEcpm >= winnerEcpm) {
                        compareWinnerLoader = localWinnerLoader;
                        fallthroughCondA_passed = true;
                        DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            // 3. 比较未通过则结束本轮
            if (!fallthroughCondA_passed) {
                long time = System.currentTimeMillis() - timestamp;
                if (time > 1715829046259L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }


        //---------------------------顶级开始-------------------------------------
        if (finalLoader != null) {
            DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            boolean needVerifyRating = !config.isEnabled2();
            boolean isBiddingFirst = config.isEnabled2();
            Double bidLimit = config.getBidLimitEcpm();
            // When the controller's isEnabled2 flag is on, a bid-limit check comes first; when it
            // is off, the rating comparison below always runs.
            if (isBiddingFirst) {
                // 价格低于门槛：通知链上的加载器并锁住当前链
                if (bidLimit != null && finalLoader.getPriority() < bidLimit) {
                    DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                    AdLoader current = finalLoader;
                    while (current != null) {
                        if (current.isReady()) {
                            if (current.isReady()) {
                                current.onWinnerLoaded(finalLoader);
                            } else if (current.cascaded && current.exhausted) {
                                current.onWinnerLoaded(finalLoader);
                            }
                        }
                        current = current.getNextLoader();
                    }
                    clearLoaders(false);
                    loaded = true;
                    selectedLoaderReady = false;
                    if (currentLoader != null) {
                        AdLoaderChain controller = currentLoader.getLoaderChain();
                        if (controller != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            controller.detachLoader(currentLoader, false);
                        }
                        addLoader(currentLoader);
                    }
                } else {
                    // At or above the limit, or with no limit, the candidate still goes through
                    // the normal rating comparison.
                    DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getBidLimitEcpm(), autoRefill);
                    needVerifyRating = true;
                }
            }
            if (needVerifyRating) {
                // A passed parent comparison, or bidding with no source loader, keeps the
                // candidate and links its best finished rival (topLoader) behind it. The parent's
                // winner replaces topLoader only when it is cascaded, exhausted and outranks
                // topLoader (or topLoader is null). Example: a cascaded, exhausted winner with
                // priority 4 beats topLoader 3, and otherwise topLoader is linked.
                if (fallthroughCondA_passed || isBiddingMode && fallbackEnabled2) {
                    if (fallthroughCondA_passed) {
                        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                    }
                    if (isBiddingMode && fallbackEnabled2) {
                        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                    }
                    AdLoader topLoader = findBestLoader(finalLoader);
                    finalLoader.setNextLoader(compareWinnerLoader == null || (!compareWinnerLoader.cascaded || !compareWinnerLoader.exhausted) || (topLoader != null && !(compareWinnerLoader.getPriority() > topLoader.getPriority())) ? topLoader : compareWinnerLoader);
                    if (finalLoader.isReady() && finalLoader.isReady()) {
                        selectedLoaderReady = true;
                    }
                    addLoader(finalLoader);
                } else {
                    // 常规的优先级对比
                    DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPriority(), autoRefill);
                    // The runner-up behind the candidate is topLoader if it outranks
                    // currentLoader, else currentLoader itself. Example: candidate 5, current 4,
                    // topLoader 4.5 links topLoader; a topLoader of 3 links currentLoader.
                    if (finalLoader.getPriority() >= currentLoader.getPriority()) {
                        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                        AdLoader topLoader = findBestLoader(finalLoader);
                        if (topLoader == null || !(topLoader.getPriority() > currentLoader.getPriority())) {
                            topLoader = currentLoader;
                        }
                        finalLoader.setNextLoader(topLoader);
                        if (finalLoader.isReady() && finalLoader.isReady()) {
                            selectedLoaderReady = true;
                        }
                        addLoader(finalLoader);
                    } else {
                        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                        loaded = true;
                        if (config.isEnabled2() && config.getBidLimitEcpm() != null && finalLoader.getEcpm() >= config.getBidLimitEcpm()) {
                            DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getBidLimitEcpm(), autoRefill);
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            detachLoader(finalLoader, false);
                            finalLoader.setNextLoader(null);
                            if (finalLoader.isReady()) {
                                if (finalLoader instanceof AbstractCascadeAdLoader && !finalLoader.exhausted) {
                                    fallbackEnabled = true;
                                    pendingLoader = finalLoader;
                                    mainHandler.postDelayed(() -> startLoading(finalLoader), loadDelayMillis);
                                    ((AbstractCascadeAdLoader) finalLoader).finishLoading();
                                }
                            } else if (finalLoader.exhausted) {
                                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                                storeLoader(sourceName, finalLoader);
                                detachLoader(finalLoader, false);
                            }
                        }
                        if (currentLoader != null) {
                            AdLoaderChain controller = currentLoader.getLoaderChain();
                            if (controller != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                controller.detachLoader(currentLoader, false);
                            }
                        }
                        addLoader(currentLoader);
                    }
                }
            }
        } else {
            DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            if (fallbackEnabled2) {
                requestLoad();
                long time = System.currentTimeMillis() - timestamp;
                if (time > 1715829046259L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement, autoRefill);
            loaded = true;
            if (currentLoader != null) {
                AdLoaderChain controller = currentLoader.getLoaderChain();
                if (controller != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    controller.detachLoader(currentLoader, false);
                }
            }
            addLoader(currentLoader);
        }
        //---------------------------顶级结束-------------------------------------
        showBestLoader();
        //---------------------------下级开始-------------------------------------
        if (selectedLoaderReady) {
            DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            AdLoader bottomLoader = findCascadeLoader();
            if (bottomLoader == null) {
                if (!loaded) {
                    DebugLog3.logWarn(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                bottomLoader.markReady();
            }
            if (bottomLoader instanceof AbstractCascadeAdLoader && bottomLoader.isReady() && bottomLoader.isReady() && !bottomLoader.exhausted) {
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                lastLoader = bottomLoader;
                fallbackEnabled = true;
                mainHandler.postDelayed(() -> startLoad(), loadDelayMillis);
                ((AbstractCascadeAdLoader) lastLoader).finishLoading();
                lastLoader.setLoadStartTime(SystemClock.uptimeMillis());
                long time = System.currentTimeMillis() - timestamp;
                if (time > 1715829046259L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Normal finish. getNextLoader yields null unless `loaded` is true. A ready head loader is
        // switched in and marked ready, the chain state is updated, tryLoad runs, the listener is
        // notified on TaskExecutor5, and the round is marked done and saved.
        AdLoader bottomLoader = getNextLoader();
        if (bottomLoader != null) {
            if (bottomLoader.isReady() || bottomLoader.isReady()) {
                switchLoader(bottomLoader, currentLoader);
            }
            bottomLoader.markReady();
        }
        onChainReady();
        String deal = "";
        if (bottomLoader != null) {
            deal = StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + deal, autoRefill);

        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
        tryLoad(bottomLoader);
        // The head is read again after tryLoad because tryLoad can change it; the second log line
        // records the result.
        bottomLoader = getNextLoader();
        String bottomdeal = "";
        if (bottomLoader != null) {
            bottomdeal = StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomdeal, autoRefill);
        TaskExecutor5.execute(() -> notifyAdLoaded());
        fallbackEnabled = true;
        if (config != null) {
            config.saveItem(sourceName);
        }
        //---------------------------下级结束-------------------------------------
        long time = System.currentTimeMillis() - timestamp;
        if (time > 1715829046259L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by requestLoad when no loader sits at the head after tryLoad. It logs to the
     * controller when one exists and reports the failure to the dispatcher when one exists.
     */
    private void notifyLoadFailed() {
        long startTime;
        startTime = System.currentTimeMillis();
        AdLoadController2 controller = config;
        if (controller != null) {
            controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
        AdEventListener3 listener = dispatcher;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on TaskExecutor5 from update and passes the request's weight on as the floor price.
     */
    private void handlePriceResult(RequestConfig ld) {
        long startTime;
        startTime = System.currentTimeMillis();
        applyFloorPrice(ld.weight);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by requestNextAd's cascade step after loadDelayMillis. isRequesting is set first, so
     * lastLoader's own callback during this round is only collected.
     */
    private void startLoad() {
        long startTime;
        startTime = System.currentTimeMillis();
        isRequesting = true;
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
        onLoaderReady(lastLoader);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The floor is stored before any early return, so a later startLoading round uses it even when
     * no load happens now.
     */
    private void applyFloorPrice(double dd) {
        long startTime;
        startTime = System.currentTimeMillis();
        this.bestScore = dd;
        long elapsed;
        // A finished round or preloading only records the floor. A chain that is not yet settled
        // also waits for the next round.
        if (fallbackEnabled) {
            // 不触发加载
            DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + dd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (preloadEnabled) {
            // 预加载模式，不触发加载
            DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + dd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!isChainReady()) {
            DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + dd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 查找当前链中最优的广告源
        AdLoader ld = findBestLoader();
        if (ld != null) {
            // 检查最优广告源的出价是否高于等于缓存底价
            if (ld.getEcpm() >= dd && dd >= 0) {
                DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + dd + StringDecoder.decode(new byte[]{}, new byte[]{}) + ld.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                addLoader(ld);
                showLoadedAd();
            } else {
                DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + dd + StringDecoder.decode(new byte[]{}, new byte[]{}) + ld.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + dd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedTime;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046259L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends the current display and starts a new round. The loader is released, the round flags are
     * reset, and adShown is set, so the next requestNextAd uses no local candidate.
     */
    private void onLoaderReady(AdLoader loader) {
        long startTime;
        startTime = System.currentTimeMillis();
        if (loader != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            releaseLoader(loader);
        }
        fallbackEnabled = false;
        loaded = false;
        adShown = true;
        // 执行下广告缓存加载
        if (cacheEnabled) {
            scheduleRefresh();
        } else {
            executeDeferred();
        }
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by requestLoad with a non-null head loader, whose position id is logged before the
     * dispatcher is told.
     */
    private void notifyAdLoaded(AdLoader loader) {
        long startTime;
        startTime = System.currentTimeMillis();
        // 通知加载成功
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
        AdEventListener3 listener = dispatcher;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final step of the startLoading and applyFloorPrice paths. The head loader is switched in
     * only if cached, and marked consumed so findCascadeLoader skips it afterwards.
     */
    private void showLoadedAd() {
        long startTime;
        startTime = System.currentTimeMillis();
        AdLoader ld = getFirstLoader();
        if (ld != null) {
            if (ld.isCached() || ld.isCached()) {
                switchLoader(ld, currentLoader);
            }
            ld.markConsumed();
        }
        String loaderInfo = ld != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + ld.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ld.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ld.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, autoRefill);
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
        // Chain state is updated before tryLoad, and the head is read again afterwards because
        // tryLoad can replace it.
        onChainReady();
        tryLoad(ld);
        ld = getFirstLoader();
        loaderInfo = ld != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + ld.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ld.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ld.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, autoRefill);
        TaskExecutor5.execute(this::notifyLoadFinished);
        // The round counts as done once the notification is posted; requestNextAd and
        // applyFloorPrice check this flag before touching the chain again.
        fallbackEnabled = true;
        AdLoadController2 controller = config;
        if (controller != null) {
            controller.saveItem(sourceName);
        }
        ld = getFirstLoader();
        loaderInfo = ld != null ? ld.getPositionId() : "";
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
        long elapsedTime;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046259L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the source chain's log buffer into this log between two marker strings. A null source
     * or buffer adds nothing. update calls it just before setSource.
     */
    private void appendDebugInfo(AbstractAdChain ld) {
        long startTime;
        startTime = System.currentTimeMillis();
        StringBuffer buffer = ld != null ? ld.getLogBuffer() : null;
        if (buffer != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(buffer);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted from startLoad(AdLoader) and onLoaderAttached; the loader must be non-null.
     */
    private void releaseLoader2(AdLoader loader) {
        long startTime;
        startTime = System.currentTimeMillis();
        loader.markReleased();
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by requestNextAd to find the best rival behind its candidate, so the candidate itself
     * is skipped. It walks the whole chain with no step cap.
     */
    private AdLoader findBestLoader(AdLoader excludeLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = this.headLoader;
        AdLoader bestLoader = null;
        if (currentLoader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046259L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (true) {
            if (currentLoader == null) {
                currentLoader = bestLoader;
                break;
            }
            if (currentLoader != excludeLoader) {
                // A ready, cached loader that outbids the best one so far is taken at once
                if (currentLoader.isReady() && currentLoader.isCached()) {
                    if (bestLoader == null && currentLoader.ecpm != null) {
                        break;
                    }
                    Double ecpm = currentLoader.ecpm;
                    if (ecpm != null && ecpm > bestLoader.ecpm) {
                        break;
                    }
                }
                // Otherwise only finished, successful loaders with an ecpm count, keeping the
                // highest; a tie keeps the earlier loader.
                if (currentLoader.loadFinished && currentLoader.loadSucceeded) {
                    if (bestLoader != null || currentLoader.ecpm == null) {
                        Double ecpm = currentLoader.ecpm;
                        if (ecpm != null && ecpm > bestLoader.ecpm) {
                            bestLoader = currentLoader;
                        }
                    } else {
                        bestLoader = currentLoader;
                    }
                }
            }
            currentLoader = currentLoader.getNextLoader();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046259L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // After a break currentLoader is the loader that caused it; after a full walk it has been
        // set to bestLoader.
        return currentLoader;
    }

    /**
     * Returns the scheduler's own map, not a copy. The handler's put through this accessor
     * therefore updates the same states that processLoader and isChainReady read.
     */
    public static Map getLoaderStates(AbstractAdScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        Map<AdLoader, Boolean> map = scheduler.loaderStates;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046260L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    // True only when every loader in the chain has finished without success
    private boolean isLoaderChainValid() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        // Same limit as MAX_LOAD_COUNT. An empty chain returns true.
        int maxIterations = 25;
        while (adLoader != null && maxIterations > 0) {
            boolean hasError = adLoader.loadFinished;
            if (!hasError) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715829046259L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (adLoader.loadSucceeded) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715829046259L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            maxIterations--;
            adLoader = adLoader.getNextLoader();
        }
        // Running out of iterations points to a cycle in the chain
        if (maxIterations == 0 && DebugLog3.isEnabled()) {
            DebugLog3.logDebugWithThrowable(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046259L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Settles a bid once per scheduler. The winner is getNextLoader(), which needs `loaded`, so
     * nothing happens before a loader is marked loaded.
     */
    private void showBestLoader() {
        long startTime = System.currentTimeMillis();
        if (this.finished2) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046259L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog3.logInfo(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.headLoader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046259L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader bestLoader = getNextLoader();
        if (bestLoader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046259L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Every other ready loader that is cached, or finished with success, gets
        // onBiddingFail(winner). Ready loaders that are neither get no call.
        AdLoader currentLoader = this.headLoader;
        while (currentLoader != null) {
            if (currentLoader != bestLoader) {
                boolean isReady = currentLoader.isReady();
                if (isReady) {
                    boolean isCached = currentLoader.isCached();
                    if (isCached) {
                        currentLoader.onBiddingFail(bestLoader);
                    } else {
                        boolean hasError = currentLoader.loadFinished;
                        boolean isBye = currentLoader.loadSucceeded;
                        if (hasError && isBye) {
                            currentLoader.onBiddingFail(bestLoader);
                        }
                    }
                }
            }
            currentLoader = currentLoader.getNextLoader();
        }
        // The winner is told it won, the chain is cut down to it alone, and finished2 stops any
        // repeat.
        bestLoader.onWinnerLoaded(bestLoader);
        clearLoaders(false);
        addLoader(bestLoader);
        DebugLog3.logInfo(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.finished2 = true;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046259L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateLoadState() {
        long startTime = System.currentTimeMillis();
        DebugLog3.logDebug(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean bye = false;
        boolean notify = false;
        // bye: the chain may settle because preloading is on or every loader is settled.
        if (this.preloadEnabled || isChainReady()) {
            bye = true;
        } else {
            bye = false;
        }
        // notify: nothing is left to wait for when there is no parent, when bidding has no source,
        // or when the source reports checkNoCycles or is prioritized.
        boolean isAllLoaded = this.parentController == null;
        boolean isCurrentLoaderException = this.isBiddingMode && this.currentSource == null;
        AdLoaderChain source = this.currentSource;
        boolean isSourceDone = source != null && (source.checkNoCycles() || this.currentSource.prioritized);
        if (isAllLoaded || isCurrentLoaderException || isSourceDone) {
            notify = true;
        }
        DebugLog3.logDebug(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bye
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + notify);
        // Only when both hold does the controller process the load for this ad unit; getConfig()
        // must be non-null then.
        if (bye && notify) {
            getConfig().processLoad(this.adUnitId);
            DebugLog3.logDebug(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046259L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by onAdLoaded after a successful lastLoader has been switched in. It logs the head's
     * details to the controller and tells the dispatcher.
     */
    private void notifyAdLoaded2() {
        long startTime = System.currentTimeMillis();
        if (this.config != null) {
            AdLoader firstLoader = getFirstLoader();
            if (firstLoader != null) {
                this.config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getAdInfo().getAdId());
                this.config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getPositionId());
                this.config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getSourceId());
                this.config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.config.getPositionKey());
                this.config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getAdType());
            }
        }
        if (this.dispatcher != null) {
            AdLoader firstLoader = getFirstLoader();
            String adType = firstLoader != null ? String.valueOf(firstLoader.getAdType()) : "";
            DebugLog3.logInfoWithFile(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);
            this.dispatcher.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046259L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any source switches the scheduler into bidding mode. currentLoader becomes the source's
     * first loader, and fallbackEnabled2 records whether that is missing. A null source leaves
     * currentLoader unchanged but still sets fallbackEnabled2.
     */
    private void setSource(AbstractAdChain source) {
        long startTime = System.currentTimeMillis();
        this.currentSource = source;
        this.isBiddingMode = true;
        if (source == null) {
            this.fallbackEnabled2 = true;
        } else {
            this.currentLoader = source.getFirstLoader();
            this.fallbackEnabled2 = this.currentLoader == null;
        }
        boolean hasAds = checkNoCycles();
        // A round starts right away only when checkNoCycles() holds or preloading; otherwise later
        // callbacks start it.
        if (hasAds || this.preloadEnabled) {
            if (this.cacheEnabled) {
                scheduleRefresh();
            } else {
                executeDeferred();
            }
        } else {
            DebugLog3.logInfoWithFile(this.key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.autoRefill);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046259L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when any loader is ready (or required and failed) and carries an ecpm, as found by
     * selectBestLoader.
     */
    public boolean hasLoadedAd() {
        long startTime = System.currentTimeMillis();
        boolean bye = selectBestLoader() != null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046259L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bye;
    }

    /**
     * Core handler when cacheEnabled; onLoad, onLoaderAttached and startLoad(AdLoader) route here.
     * An empty chain ignores the call.
     */
    public void processLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Boolean processed = loaderStates.get(adLoader);
        boolean shouldSkip = false;

        // A finished loader is dropped in two cases: a bidding loader whose delayed message was
        // already delivered (its state is removed), or a loaded or cached loader while preloading.
        // Dropped loaders are released and stored under sourceName, and the controller is saved if
        // the round is done.
        if (adLoader.loadFinished) {
            if (adLoader.isBidding() && Boolean.TRUE.equals(processed)) {
                loaderStates.remove(adLoader);
                shouldSkip = true;
            } else if (adLoader.isLoaded() || adLoader.isCached()) {
                if (preloadEnabled) {
                    shouldSkip = true;
                }
            }

            if (shouldSkip) {
                DebugLog3.logWarn(key, key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId());
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseLoader(adLoader);
                storeLoader(sourceName, adLoader);

                if (fallbackEnabled && config != null) {
                    config.saveItem(sourceName);
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046259L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Preloading: a bidding loader that can load and has no state yet gets its request and
        // show times stamped and event 500 reported. The round then runs synchronously through
        // requestNextAd instead of being posted.
        if (preloadEnabled) {
            if (adLoader.isBidding() && adLoader.canLoad() && !loaderStates.containsKey(adLoader)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                adLoader.getStatistics().setRequestTime(uptimeMillis);
                if (adLoader.isBidding()) {
                    adLoader.getStatistics().setShowTime(uptimeMillis);
                }
                DebugLog3.logInfoWithFile(key, tag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                EventReporter2.reportEvent(adLoader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog3.logInfoWithFile(key, tag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            }
            requestNextAd();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // When flag64 is set, a loaded loader below the bid limit is rejected. Clearing
        // loadFinished and setting needsReload keeps it out of findBestLoader and out of the
        // delayed-message branch below. The limit is unboxed here, so it must be non-null when
        // flag64 is on.
        if (config.hasFlag64() && adLoader.isLoaded()) {
            Double bidEcpm = config.getBidLimitEcpm();
            if (adLoader.getEcpm() < bidEcpm) {
                AdLoader loader = adLoader;
                loader.rejected = true;
                loader.loadFinished = false;
                loader.needsReload = true;
            }
        }

        // When checkNoCycles() holds, all pending main-handler tasks are dropped and the retry
        // controller is told to cancel.
        boolean maxLimitReached = checkNoCycles();
        if (maxLimitReached) {
            mainHandler.removeCallbacksAndMessages(null);
            config2.onCancel();
        }

        // On first sight, a loaded, bidding cascade loader that is not finished and does not need
        // a reload is given time. Its state becomes false, a delayed MSG_LOAD_AD is posted,
        // loading is finished and timed, and the call returns; it is judged when it calls back
        // again.
        if (!loaderStates.containsKey(adLoader)) {
            if (adLoader instanceof AbstractCascadeAdLoader) {
                boolean needsFinishing = adLoader.isLoaded() && adLoader.isBidding() && !adLoader.loadFinished && !adLoader.needsReload;
                if (needsFinishing) {
                    loaderStates.put(adLoader, false);
                    scheduleLoadMessage(adLoader);
                    DebugLog3.logDebug(key, tag
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((AbstractCascadeAdLoader) adLoader).finishLoading();
                    adLoader.setLoadStartTime(SystemClock.uptimeMillis());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046259L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        DebugLog3.logDebug(key, tag
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getLoaderId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Any other call drops this loader's pending message and state, so isChainReady no longer
        // waits on it.
        loadHandler.removeMessages(1, adLoader);
        loaderStates.remove(adLoader);

        // A ready loader, or a required one that failed: a finished one is notified, unlinked,
        // stored and re-appended at the tail. The best finished loader is then claimed for this
        // chain and, unless the round is done, moved to the head.
        if (isLoaderReady2(adLoader)) {
            AdLoader bestLoader;
            if (adLoader.loadFinished) {
                notifyListener(adLoader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(adLoader, false);
                storeLoader(sourceName, adLoader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoader(adLoader);
            }

            bestLoader = findBestLoader();
            if (bestLoader != null) {
                bestLoader.setLoaderChain(this);
                DebugLog3.logInfoWithFile(key, tag
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bestLoader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bestLoader.getEcpm(), autoRefill);

                if (!fallbackEnabled) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(bestLoader, false);
                    addLoader(bestLoader);
                }
            }

            // Once every loader is settled, timers stop, `loaded` is set if a best loader exists,
            // and startLoading is scheduled.
            if (isChainReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    loaded = true;
                    DebugLog3.logInfoWithFile(key, tag
                            + bestLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestLoader.getAdInfo().getAdName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestLoader.getLoadCount(), autoRefill);
                }
                scheduleRefresh();
            } else {
                DebugLog3.logInfoWithFile(key, tag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;

        } else if (isChainReady() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            scheduleRefresh();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;

        } else {
            // When every loader finished and failed, timers stop and the retry controller is told
            // the attempt is complete.
            boolean chainValid = isLoaderChainValid();
            if (chainValid) {
                mainHandler.removeCallbacksAndMessages(null);
                DebugLog3.logInfoWithFile(key, tag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                config2.onComplete();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Preloading zeroes the bid price before prepareLoad and sets state 2 only after routing, so
     * the routing steps still see the loader's earlier state.
     */
    public void startLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (preloadEnabled) {
            adLoader.setBidPrice(0.0);
        }
        adLoader.prepareLoad();
        releaseLoader2(adLoader);
        if (cacheEnabled) {
            processLoader(adLoader);
        } else {
            onAdLoaded(adLoader);
        }
        if (preloadEnabled) {
            adLoader.setState(2);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the head's inner loader only once `loaded` is set; until then it returns null, which
     * callers use to skip switching and notifying.
     */
    public AdLoader getNextLoader() {
        long startTime = System.currentTimeMillis();
        if (loaded && headLoader != null) {
            AdLoader copy = headLoader.getInnerLoader();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return copy;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        DebugLog3.logInfoWithFile(key, tag
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getLoaderId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getState())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cacheEnabled) {
            processLoader(adLoader);
        } else {
            onAdLoaded(adLoader);
        }
        if (!preloadEnabled || isBiddingMode) {
            onChainReady();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts requestNextAd to TaskExecutor5 instead of running it inline.
     */
    public void executeDeferred() {
        long startTime = System.currentTimeMillis();
        TaskExecutor5.execute(() -> requestNextAd(), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Highest ecpm among loaders that are ready (or required and failed), finished and not
     * rejected. Example: finished loaders at 1.0, 4.0 and 4.0 give the first 4.0, and an unpriced
     * loader never wins. At most MAX_LOAD_COUNT loaders are examined.
     */
    public AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        if (headLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        AdLoader current = headLoader;
        int count = MAX_LOAD_COUNT;
        while (current != null && count > 0) {
            if (isLoaderReady2(current) && !current.rejected && current.loadFinished) {
                // loaders without an ecpm are never picked
                if (current.ecpm != null && (best == null || current.ecpm > best.ecpm)) {
                    best = current;
                }
            }
            current = current.getNextLoader();
            count--;
        }
        // When the step limit is used up, a debug line with a stack trace is logged (only with
        // debug logging enabled), and the best found so far is still returned.
        if (count == 0 && DebugLog3.isEnabled()) {
            DebugLog3.logDebugWithThrowable(key, tag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Stores the controller that processLoader, getAdContext and destroyAd use. singleLoad is true
     * only for the two named controller types.
     */
    public void setRetryPolicy(Controller adLoadController) {
        long startTime = System.currentTimeMillis();
        config2 = adLoadController;
        singleLoad = adLoadController instanceof AdLoadController || adLoadController instanceof AdLoadController4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046258L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        super.release();
        if (parentController != null) {
            parentController.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChainReady() {
        long s = System.currentTimeMillis();
        if (cacheEnabled) {
            updateLoadState();
            long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean bidNextChain = false;
        // With a source, non-bidding mode never settles here. In bidding mode it waits while the
        // source is not prioritized and has not reached checkNoCycles.
        if (currentSource != null) {
            if (!isBiddingMode) {
                DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long e = System.currentTimeMillis() - s;
                if (e > 1715829046259L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            bidNextChain = !currentSource.prioritized;
            if (bidNextChain && !currentSource.checkNoCycles()) {
                DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long e = System.currentTimeMillis() - s;
                if (e > 1715829046259L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!isBiddingMode && !preloadEnabled) {
            DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean nextChainAvailable = false;
        // While displaying, a finished round with a head loader clears the slot at once; if no ad
        // has been shown yet, it keeps waiting.
        if (isDisplaying) {
            nextChainAvailable = fallbackEnabled && getFirstLoader() != null;
            if (nextChainAvailable) {
                DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getConfig().clearSlot(adUnitId);
                long e = System.currentTimeMillis() - s;
                if (e > 1715829046259L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!adShown) {
                DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long e = System.currentTimeMillis() - s;
                if (e > 1715829046259L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

        }

        // Otherwise the slot is cleared when preloading or when checkNoCycles() holds, and left
        // alone in all other cases.
        if (preloadEnabled || checkNoCycles()) {
            DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getConfig().clearSlot(adUnitId);
            long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long e = System.currentTimeMillis() - s;
        if (e > 1715829046259L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public AdLoader pollHead(boolean domBidding) {
        long s = System.currentTimeMillis();
        if (loaded) {
            if (headLoader != null) {
                AdLoader poll = headLoader.getAvailableLoader();
                long e = System.currentTimeMillis() - s;
                if (e > 1715829046259L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return poll;
            }
            // With an empty chain, a default loader is taken only when domBidding is true. It is
            // added and returned as the new first loader, and if there is none the result is null.
            if (!domBidding) {
                long e = System.currentTimeMillis() - s;
                if (e > 1715829046259L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader default_ = takeDefaultLoader(false);
            if (default_ != null) {
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + default_.getPositionId(), autoRefill);
                addLoader(default_);
                AdLoader loader = getFirstLoader();
                long e = System.currentTimeMillis() - s;
                if (e > 1715829046259L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loader;

            }
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1715829046259L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderAttached(AdLoader loader) {
        long s = System.currentTimeMillis();
        DebugLog3.logInfoWithFile(this.key, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, Integer.valueOf(loader.getIndex()), loader.getSourceId(), loader.getPositionId(), loader.getAdInfo().getAdName()), autoRefill);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cacheEnabled) {
            processLoader(loader);
        } else {
            onAdLoaded(loader);
        }

        if (preloadEnabled && !isBiddingMode) {
            releaseLoader2(loader);
        } else {
            onChainReady();
            releaseLoader2(loader);
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1715829046259L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getAdContext() {
        long s = System.currentTimeMillis();
        loaders.clear();
        if (config2.isCancelled()) {
            AdLoader loader = headLoader;
            DebugLog3.logInfo(key,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + (cacheEnabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
            );

            while (loader != null) {
                String status = loader.isLoading() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isReady() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isLoaded() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdInfo().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                loader.reset();
                getConfig().incrementCount2(adUnitId);
                loader = loader.getNextLoader();
            }
            this.mainHandler.postDelayed(this.config2.getTask(), this.timestamp);
            new AdLoadController2.SlotHandle(config).release();
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1715829046258L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parent chain whose held and primary loaders requestNextAd compares against in non-bidding
     * mode; release() also releases it.
     */
    public AdLoaderChain getParent2() {
        long s = System.currentTimeMillis();
        AdLoaderChain loaderChain = parentController;
        long e = System.currentTimeMillis() - s;
        if (e > 1715829046259L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderChain;
    }

    public void setParent2(AdLoaderChain parent) {
        long s = System.currentTimeMillis();
        this.parentController = parent;
        long e = System.currentTimeMillis() - s;
        if (e > 1715829046259L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroyAd() {
        long s = System.currentTimeMillis();
        this.config2.onStart();
        long e = System.currentTimeMillis() - s;
        if (e > 1715829046258L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A loader counts as ready when it is loaded, ready and not cancelled. A required loader that
     * failed also counts, so selection and settling do not wait on it forever.
     */
    public boolean isLoaderReady2(AdLoader loader) {
        long s = System.currentTimeMillis();
        if (loader.isLoaded() && loader.isReady() && loader.isReady() && !loader.cancelled) {
            long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        boolean ret = loader.required && loader.isFailed();
        long e = System.currentTimeMillis() - s;
        if (e > 1715829046259L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Posts startLoading to TaskExecutor5; processLoader, onLoaderReady, setSource and update use
     * it when cacheEnabled.
     */
    public void scheduleRefresh() {
        long s = System.currentTimeMillis();
        TaskExecutor5.execute(() -> startLoading(), false);
        long e = System.currentTimeMillis() - s;
        if (e > 1715829046258L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isChainReady() {
        long s = System.currentTimeMillis();
        AdLoader current = headLoader;
        // Walks at most MAX_LOAD_COUNT loaders so a cyclic chain cannot loop forever
        int threshold = MAX_LOAD_COUNT;
        // A loader is settled when it is required, or ready with its delayed message delivered
        // (TRUE). Example: a ready loader whose state is still false makes the chain not ready. An
        // empty chain is ready.
        while (current != null && threshold > 0) {
            Boolean command = loaderStates.get(current);
            boolean unit = current.isReady() && Boolean.TRUE.equals(command);
            if (current.required || unit) {
                threshold--;
                current = current.getNextLoader();
            } else {
                long e = System.currentTimeMillis() - s;
                if (e > 1715829046259L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }
        }

        if (threshold == 0 && DebugLog3.isEnabled()) {
            DebugLog3.logDebugWithThrowable(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }

        long e = System.currentTimeMillis() - s;
        if (e > 1715829046259L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Used when there is no source loader to compare against. It settles chain state, runs tryLoad
     * with no loader, and reports success if a head loader exists or failure if not; either way
     * the round is marked done and saved.
     */
    public void requestLoad() {
        long startTime = System.currentTimeMillis();
        onChainReady();
        tryLoad(null);

        AdLoader loader;
        if ((loader = getFirstLoader()) != null) {
            hasRequested = true;
            DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            TaskExecutor5.execute(()->{notifyAdLoaded(loader);});
        } else {
            DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement, autoRefill);
            DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            TaskExecutor5.execute(()->{notifyLoadFailed();});
        }
        fallbackEnabled = true;
        AdLoadController2 controller = config;
        if (controller != null) {
            controller.saveItem(sourceName);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理某个加载器加载完成的回调
     */
    public void onAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 加载成功的是lastLoader
        if (this.lastLoader != null && loader == this.lastLoader) {
            if (isRequesting) {
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                if (loader.isLoadFinished() && loader.isReady() && loader.loadSucceeded) {
                    readyLoaders.add(loader);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046259L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (loader.isLoadFinished() && loader.isReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (loader.loadSucceeded) {
                    notifyListener(loader);
                    switchLoader(loader, this.currentLoader);

                    AdLoader nextLoader = getFirstLoader();
                    String nextInfo = "";
                    if (nextLoader != null) {
                        nextInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextInfo, autoRefill);

                    DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                    tryLoad(nextLoader);

                    AdLoader newLoader = getFirstLoader();
                    String newInfo = "";
                    if (newLoader != null) {
                        newInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + newInfo, autoRefill);

                    TaskExecutor5.execute(() -> notifyAdLoaded2());
                    fallbackEnabled = true;
                    AdLoadController2 controller = config;
                    if (controller != null) {
                        controller.saveItem(sourceName);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046259L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                DebugLog3.logWarn(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastLoader.getPositionId());
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastLoader.getPositionId(), autoRefill);
                onLoaderReady(this.lastLoader);
            }
        }
        // pendingLoader's result: on success it is stored under sourceName and cleared; in both
        // cases the call ends here.
        if (this.pendingLoader != null && loader == this.pendingLoader) {
            if (loader.loadSucceeded) {
                mainHandler.removeCallbacksAndMessages(null);
                storeLoader(this.sourceName, loader);
                this.pendingLoader = null;
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            } else {
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Preloading: a ready loader not yet shown gets its load and ready times stamped and event
        // 500 reported; bidding mode then verifies the chain. Nothing is selected here.
        if (preloadEnabled) {
            if (loader.isReady() && loader.isReady() && !loader.isShown()) {
                long uptimeMillis = SystemClock.uptimeMillis();
                loader.getStatistics().markLoaded(uptimeMillis);
                if (loader.isReady()) {
                    loader.getStatistics().markReady(uptimeMillis);
                }
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);

                EventReporter2.reportEvent(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            }
            if (isBiddingMode) {
                verifyChain();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A ready loader, or a required one that failed: a successful one is notified. The best
        // priced ready loader moves to the head, and once checkNoCycles() holds, timers stop,
        // `loaded` is set if a best loader exists, and requestNextAd is posted.
        if (isLoaderReady2(loader)) {
            if (loader.loadSucceeded) {
                notifyListener(loader);
            }
            AdLoader bestLoader = selectBestLoader();
            if (bestLoader != null) {
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(bestLoader, false);
                addLoader(bestLoader);
            }
            if (checkNoCycles()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    loaded = true;
                    DebugLog3.logInfoWithFile(key, tag + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdInfo().getEcpmPrice(), autoRefill);
                }
                executeDeferred();
            } else {
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A loader that is not ready still lets the round run when checkNoCycles() holds and some
        // other loader is ready.
        if (checkNoCycles() && hasLoadedAd()) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            executeDeferred();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // When every loader finished and failed, timers stop, the chain is cleared with true, and
        // the retry controller is started through destroyAd.
        if (canLoadNext()) {
            mainHandler.removeCallbacksAndMessages(null);
            DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            clearLoaders(true);
            destroyAd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        long startTime = System.currentTimeMillis();
        // Only RequestConfig payloads are handled; anything else is ignored.
        if (!(data instanceof RequestConfig)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046259L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        RequestConfig requestConfig = (RequestConfig) data;
        String name = requestConfig.name;
        // The request name is matched against four keys in order, and the first equal one wins.
        // The first refreshes and updates chain state, the second installs a new source, the third
        // applies a floor price on TaskExecutor5, and the fourth only refreshes. Unmatched names
        // do nothing.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
            DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cacheEnabled) {
                scheduleRefresh();
            } else {
                executeDeferred();
            }
            onChainReady();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
            // The source's log is copied in before setSource, which may start a round right away.
            appendDebugInfo(requestConfig.handler);
            setSource(requestConfig.handler);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
            DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestConfig.weight);
            TaskExecutor5.execute(()-> {
                handlePriceResult(requestConfig);
            });
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
            DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cacheEnabled) {
                scheduleRefresh();
            } else {
                executeDeferred();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 切换Loader
     */
    public abstract void switchLoader(AdLoader loader, AdLoader current);
}
