/*
 * Coordinates loading of a prioritised list of ad slots and picks the one to show, driving the
 * work through a main-looper Handler and a task handed to ThreadUtils2. Loader callbacks and the
 * per-loader timeout feed loadItem and canShow, while onLoadStart and MSG_SHOW feed startLoad.
 * startLoad lets only one loadAndShow pass run at a time and records later requests in pendingShow
 * for a single replay. Each pass asks computeLoadRange for a priority window and starts idle slots
 * in it through their channel, arming a timeout for each. canShow marks the chain ended once a
 * shown-ready slot is not blocked by unfinished earlier slots, then detaches every non-pending
 * loader; ended, loadingKeys and loadItems are the state these paths share.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Registered as the host's AdLoaderListener; readiness, visibility and the timeout path all end in
 * loadItem or canShow.
 */
public class AdLoadManager implements AdLoaderListener {

    /**
     * Means no priority: findReadyPriority returns it when no slot is ready, and it is the
     * position passed for non-serial loads and replays.
     */
    private static final int NO_INDEX = -1;
    /**
     * Posted by loadItem; the handler turns it into a MSG_SHOW unless the chain has ended.
     */
    private static final int MSG_LOAD = 2;
    /**
     * arg1 of a MSG_LOAD from a non-replacing loadItem call; the handler then passes NO_INDEX
     * onward.
     */
    private static final int LOAD_MODE_SINGLE = 1;
    /**
     * arg1 when loadItem was called with replace true; arg2 then carries the loader's
     * predictEcpmFloor, which becomes the position given to startLoad.
     */
    private static final int LOAD_MODE_SERIAL = 2;
    /**
     * arg1 is the position and obj the reason string for startLoad; the message is ignored once
     * host.released is set.
     */
    private static final int MSG_SHOW = 3;
    /**
     * Delayed per-loader message armed by scheduleTimeout; its obj is the AdLoader, which is also
     * the token removeMessages matches on.
     */
    private static final int MSG_TIMEOUT = 4;

    /**
     * 广告生命周期控制器
     */
    private final AbstractAdCacheLoader host;

    /**
     * 加载中标识
     */
    private final AtomicBoolean loadingInProgress;

    /**
     * Raised when startLoad is called while a pass is running; a pass that finishes normally
     * clears it and posts one MSG_SHOW, so several requests during one pass collapse into a single
     * replay.
     */
    public final AtomicBoolean pendingShow = new AtomicBoolean(false);

    /**
     * 链式完成标识
     */
    private final AtomicBoolean ended;

    /**
     * Prefix of every log line; written by both setPositionKey and onReport, so the later call
     * wins.
     */
    private String slotId;
    /**
     * Tag used by the debug logs of loadItemsInRange and canShow in place of sessionId.
     */
    private String logTag;

    /**
     * 正在加载的广告key
     */
    public final Set<String> loadingKeys;
    /**
     * Bound to the main looper, so every message handled below runs on the main thread whichever
     * thread posts it.
     */
    public final Handler handler;

    /**
     * Slots in priority order as given by onListLoaded; computeLoadRange reads the last element's
     * retryCount as the largest priority, so the list is expected sorted ascending by it. destroy
     * sets it to null.
     */
    public List<AdSlotState> loadItems;

    private String scene;

    private String sessionId;

    /**
     * Maps each loader to the AdChannelListener that starts it and is told of finished loads.
     */
    private final AdProviderResolver channelProvider;

    public AdLoadManager(AbstractAdCacheLoader host) {
        this.host = host;
        loadingInProgress = new AtomicBoolean(false);
        ended = new AtomicBoolean(false);
        loadingKeys = new HashSet<>();
        handler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(@NonNull Message msg) {
                // A timeout runs the same finishLoad path the static dispatcher exposes.
                if (msg.what == MSG_TIMEOUT) {
                    AdLoader adLoader = (AdLoader) msg.obj;

                    dispatchFinishLoad(AdLoadManager.this, adLoader);
                } else if (msg.what == MSG_LOAD) {
                    // Only serial loads forward arg2, the loader's predictEcpmFloor; single loads
                    // pass NO_INDEX.
                    boolean serialLoad = msg.arg1 == LOAD_MODE_SERIAL;
                    int retry = (serialLoad ? msg.arg2 : NO_INDEX);

                    String key = (String) msg.obj;
                    // After a winner was chosen or onTimeout fired no new pass starts; tryFinish
                    // lets the host check whether the chain is complete.
                    if (getEnded(AdLoadManager.this).get()) {
                        StringBuilder reason = new StringBuilder(StringDecoder.decode(new byte[]{},new byte[]{}));
                        reason.append(key).append(StringDecoder.decode(new byte[]{},new byte[]{}));

                        reason.append(serialLoad
                                ? StringDecoder.decode(new byte[]{-56, -106, -110, -43, -77, -78, -33, -80, -90, -48, -89, -88}, new byte[]{})
                                : StringDecoder.decode(new byte[]{-56, -106, -110, -43, -77, -78, -36, -100, -121, -35, -103, -110}, new byte[]{}));

                        DebugLog3.logInfo(getSessionId(AdLoadManager.this), getSlotId(AdLoadManager.this) + reason.toString() + StringDecoder.decode(new byte[]{},new byte[]{}));

                        tryFinish();
                    } else {
                        // Re-posting as MSG_SHOW puts startLoad behind messages already queued
                        // instead of calling it inline.
                        obtainMessage(MSG_SHOW, retry, 0, key).sendToTarget();
                    }
                } else if (msg.what == MSG_SHOW) {
                    Object obj = msg.obj;

                    int retry = msg.arg1;
                    String key = obj == null ? null : (String) obj;
                    // A released host takes no further loads, though messages already queued still
                    // arrive here.
                    if (!host.released) {
                        startLoad(key, retry);
                    }
                }
            }
        };
        channelProvider = new AdProviderResolver();
    }

    /**
     * Static accessors let the anonymous Handler read this instance's state.
     */
    public static String getSlotId(AdLoadManager obj) {
        return obj.slotId;
    }

    public static String getSessionId(AdLoadManager obj) {
        return obj.sessionId;
    }

    public static AtomicBoolean getEnded(AdLoadManager obj) {
        return obj.ended;
    }

    /**
     * Lets the Handler run the timeout path on this instance.
     */
    public static void dispatchFinishLoad(AdLoadManager obj, AdLoader loader) {
        obj.finishLoad(loader);
    }

    private boolean isLogEnabled() {
        return DebugLog3.isEnabled();
    }

    /**
     * Delay is host.timestamp in milliseconds; onReadyChanged cancels it for the same loader
     * object.
     */
    private void scheduleTimeout(AdLoader loader) {
        Handler h = getHandler();
        h.sendMessageDelayed(h.obtainMessage(MSG_TIMEOUT, loader), host.timestamp);
    }

    private Handler getHandler() {
        return handler;
    }

    /**
     * Removes only timeout messages whose obj is this exact loader; other loaders' timeouts stay
     * armed.
     */
    private void cancelTimeout(AdLoader target) {
        getHandler().removeMessages(MSG_TIMEOUT, target);
    }

    /**
     * One pass; the finally block clears loadingInProgress on every exit so the next startLoad can
     * win the compare-and-set.
     */
    private void loadAndShow(String key, int retry) {
        try {
            // Once the chain has ended nothing more is loaded; the log wording depends on whether
            // retry is positive.
            if (ended.get()) {
                if (DebugLog3.isEnabled()) {
                    StringBuilder reason = new StringBuilder(StringDecoder.decode(new byte[]{},new byte[]{}));

                    reason.append(key).append(StringDecoder.decode(new byte[]{},new byte[]{}));
                    reason.append(retry > 0 ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{}));

                    DebugLog3.logInfo(sessionId, slotId + reason.toString() + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
            // Null means no slot is left to start, so the pass ends without loading.
            int[] indexInfo = computeLoadRange();
            if (indexInfo == null) {
                return;
            }
            int start = indexInfo[0];
            int end = indexInfo[1];

            // Example: with window {2, 4}, each slot whose retryCount is 2, 3 or 4 and is not
            // already loading is offered to its channel.
            loadItemsInRange(start, end);

            DebugLog3.logInfo(sessionId, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + key + StringDecoder.decode(new byte[]{},new byte[]{}));
        } finally {
            // Lowered before the replay check so the MSG_SHOW posted below can start a new pass
            // instead of only raising pendingShow again.
            loadingInProgress.compareAndSet(true, false);
        }
        // 加载期间有新的展示请求，补发一次
        if (pendingShow.compareAndSet(true, false)) {
            if (!ended.get()) {
                DebugLog3.logInfo(sessionId, slotId + StringDecoder.decode(new byte[]{},new byte[]{}));
                // The replay goes through MSG_SHOW with a null reason, so startLoad logs nothing
                // for it and host.released is still checked.
                handler.obtainMessage(MSG_SHOW, NO_INDEX, 0, null).sendToTarget();
            }
        }
    }

    /**
     * Only writes a warning log; no state changes here.
     */
    @Override
    public void onLoadFinished(AdLoader loader, int reason) {
        boolean loaded = loader.loadSucceeded;
        DebugLog3.logBannerWarn(sessionId, slotId + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Timeout path: the loader is reset, sent through loadItem as a non-replacing load (ignored if
     * its id was already seen), then canShow re-evaluates the winner.
     */
    private void finishLoad(AdLoader loader) {
        DebugLog3.logWarn(sessionId, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{},new byte[]{}));

        loader.reset();
        loadItem(loader, false);
        canShow(loader);

        DebugLog3.logDebug(sessionId, slotId + StringDecoder.decode(new byte[]{},new byte[]{}));

        // Runs after canShow has had the chance to set ended.
        host.tryLoadFallback(loader);
    }

    @Override
    public void onVisibilityChanged(AdLoader loader, boolean show) {
        loadItem(loader, show);
    }

    @Override
    public void onReadyChanged(AdLoader loader, boolean show) {
        // Disarms this loader's timeout first so finishLoad does not also run for it later.
        cancelTimeout(loader);
        canShow(loader);
    }

    @Override
    public void setPositionKey(String positionKey) {
        slotId = positionKey;
    }

    @Override
    public void onLoadStart() {
        // A null reason makes startLoad skip its logs; NO_INDEX marks no position.
        startLoad(null, NO_INDEX);
    }

    @Override
    public void onReport(String adAppId, String placementId, String reportTag) {
        // slotId takes the placement id and sessionId the app id; both prefix later logs.
        slotId = placementId;
        logTag = reportTag;
        sessionId = adAppId;
    }

    @Override
    public void onClick() {
        // Clearing loadingKeys lets loadItem accept the same loader ids again, and dropping all
        // queued messages cancels pending loads, shows and every armed timeout.
        loadingKeys.clear();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void destroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        loadingKeys.clear();
        loadItems = null;
    }

    public void tryFinish() {
        // The host is told only when host.checkNoCycles() is true; called from the MSG_LOAD
        // handler once the chain has ended.
        if (host.checkNoCycles()) {
            DebugLog3.logDebug(sessionId, slotId + StringDecoder.decode(new byte[]{},new byte[]{}));
            host.onChainReady();
        }
    }

    @Override
    public void onListLoaded(List<AdSlotState> items) {
        // Keeps the given list reference; later passes read that list.
        loadItems = items;
    }

    /**
     * 启动优先级在 [start, end] 区间内、尚未加载的广告
     */
    public void loadItemsInRange(int start, int end) {
        // Slots are visited in list order, with retryCount serving as the priority. Example:
        // window {1, 3} over slots at 0, 1, 1 and 4 touches only the two at 1.
        for (AdSlotState item : loadItems) {
            int priority = item.retryCount;
            if (priority >= start && priority <= end) {
                // Already started slots are logged with their status label and skipped, so a pass
                // does not start a slot again while its loading flag is set.
                if (item.loading.get()) {
                    if (DebugLog3.isEnabled()) {
                        String state = getAdPlatform(item.adLoader);
                        DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + item.adLoader.getLoaderId()
                                + StringDecoder.decode(new byte[]{},new byte[]{}) + item.retryCount
                                + StringDecoder.decode(new byte[]{},new byte[]{}) + state + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    continue;
                }
                AdChannelListener channel = getChannel(item.adLoader);
                // Accepted slots count against the host's ad unit, are flagged loading and get a
                // timeout; refused slots are only logged and stay idle for a later pass.
                if (channel.canLoad(item.adLoader)) {
                    host.getConfig().incrementCount(host.adUnitId);
                    item.loading.set(true);
                    scheduleTimeout(item.adLoader);
                    DebugLog3.logInfo(sessionId, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + item.adLoader.getLoaderId()
                            + StringDecoder.decode(new byte[]{},new byte[]{}) + item.retryCount
                            + StringDecoder.decode(new byte[]{},new byte[]{}) + channel.getChannelName()
                            + StringDecoder.decode(new byte[]{},new byte[]{}));
                    continue;
                }
                DebugLog3.logDebug(sessionId, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + item.adLoader.getLoaderId()
                        + StringDecoder.decode(new byte[]{},new byte[]{}) + item.retryCount + StringDecoder.decode(new byte[]{},new byte[]{})
                        + channel.getChannelName() + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public AdChannelListener getChannel(AdLoader loader) {
        return channelProvider.resolve(loader);
    }

    /**
     * Returns the first slot in list order that is not both loading and loaded. With a positive
     * stopIdx the scan gives up at a loaded slot beyond that priority; example: stopIdx 2, slots 1
     * (loaded), 3 (loaded), 4 (idle) returns null at slot 3.
     */
    public AdSlotState findNextItem(int stopIdx) {
        for (AdSlotState item : loadItems) {
            boolean skip = item.loading.get() && item.adLoader.loadSucceeded;
            if (!skip) {
                return item;
            }
            if (stopIdx > 0 && item.retryCount > stopIdx) {
                DebugLog3.logInfo(sessionId, slotId + StringDecoder.decode(new byte[]{},new byte[]{}));
                break;
            }
        }

        return null;
    }

    /**
     * Returns {start, end} of the priority window for the next pass, or null when nothing is
     * pending. If a shown-ready slot exists at priority p > 0, the window runs from the first
     * pending slot to p. Otherwise it spans maxBidCount priorities (the config value, 3 without
     * config) from the first pending slot, clipped to the last slot's priority. Example: first
     * pending at 2, maxBidCount 3, last slot at 4: 2 + 3 = 5, clipped to 4, giving {2, 4}.
     */
    @WorkerThread
    public int[] computeLoadRange() {
        int[] info = new int[2];

        int stopIdx = findReadyPriority();

        AdSlotState firstPending = findNextItem(stopIdx);
        if (firstPending == null) {
            if (DebugLog3.isEnabled()) {
                int displayIdx = stopIdx == NO_INDEX ? loadItems.get(loadItems.size() - 1).retryCount : stopIdx;
                StringBuilder segment = new StringBuilder();

                if (stopIdx > 0) {
                    segment.append(StringDecoder.decode(new byte[]{},new byte[]{}))
                            .append(displayIdx)
                            .append(StringDecoder.decode(new byte[]{},new byte[]{}));
                } else {
                    segment.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                DebugLog3.logWarn(sessionId, slotId + segment.toString() + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }

        // Priority 0 falls through to the bid-count window, as NO_INDEX does.
        if (stopIdx > 0) {
            info[0] = firstPending.retryCount;
            info[1] = stopIdx;

            return info;
        }

        int startIdx = firstPending.retryCount;
        AdConfig3 cfg = AdPositionCache.getSourceInfo();
        int maxBidCount = cfg != null ? cfg.maxBidCount : 3;
        int endIdx = startIdx + maxBidCount;

        // The list is non-empty here because findNextItem just returned one of its elements.
        int maxIdx = loadItems.get(loadItems.size() - 1).retryCount;
        endIdx = Math.min(maxIdx, endIdx);

        if (DebugLog3.isEnabled()) {
            DebugLog3.logDebug(sessionId, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + firstPending.adLoader.getLoaderId()
                    + StringDecoder.decode(new byte[]{},new byte[]{}) + firstPending.adLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + startIdx
                    + StringDecoder.decode(new byte[]{},new byte[]{}) + maxBidCount + StringDecoder.decode(new byte[]{},new byte[]{}) + startIdx + StringDecoder.decode(new byte[]{},new byte[]{}) + endIdx
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        info[0] = startIdx;
        info[1] = endIdx;
        return info;
    }

    /**
     * Gate for passes: the compare-and-set lets one caller start loadAndShow, and callers arriving
     * while it runs only raise pendingShow. position is used only in logs, with extra wording when
     * positive.
     */
    public void startLoad(String reason, int position) {
        if (loadingInProgress.compareAndSet(false, true)) {
            if (DebugLog3.isEnabled() && !TextUtils.isEmpty(reason)) {
                String positionText = position > 0
                        ? StringDecoder.decode(new byte[]{},new byte[]{}) + position + StringDecoder.decode(new byte[]{},new byte[]{})
                        : StringDecoder.decode(new byte[]{},new byte[]{});
                DebugLog3.logInfo(sessionId, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + reason + StringDecoder.decode(new byte[]{},new byte[]{}) + positionText);
            }

            // The pass is handed to ThreadUtils2.execute; computeLoadRange, which it reaches, is
            // marked for worker threads.
            ThreadUtils2.execute(() -> loadAndShow(reason, position));
        } else {
            if (DebugLog3.isEnabled() && !TextUtils.isEmpty(reason)) {
                String positionText = position > 0
                        ? StringDecoder.decode(new byte[]{},new byte[]{}) + position + StringDecoder.decode(new byte[]{},new byte[]{})
                        : StringDecoder.decode(new byte[]{},new byte[]{});
                DebugLog3.logInfo(sessionId, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + reason + StringDecoder.decode(new byte[]{},new byte[]{}) + positionText);
            }
            pendingShow.set(true);
        }
    }

    /**
     * Membership is by loader id, so two loader objects with the same id count as one.
     */
    public boolean containsLoader(AdLoader loader) {
        return loadingKeys.contains(loader.getLoaderId());
    }

    @Override
    public boolean isLoading() {
        return ended.get();
    }

    /**
     * Returns true when firstLoader's predictEcpmFloor is higher. On a tie it compares 1-based
     * positions in loadItems and returns true only when firstLoader sits later; a loader missing
     * from the list keeps position 0. Example: floors 50 and 50, first at position 3, second at 1:
     * 3 > 1, so true.
     */
    @Override
    public boolean isSameAd(AdLoader firstLoader, AdLoader secondLoader) {
        int floorFirst = firstLoader.predictEcpmFloor;
        int floorSecond = secondLoader.predictEcpmFloor;

        if (floorFirst == floorSecond) {
            int index = 0;
            int orderFirst = 0;
            int orderSecond = 0;
            for (AdSlotState item : loadItems) {
                index++;
                AdLoader current = item.adLoader;
                if (current == firstLoader) {
                    orderFirst = index;
                } else if (current == secondLoader) {
                    orderSecond = index;
                }

                if (orderFirst > 0 && orderSecond > 0) {
                    break;
                }
            }

            return orderFirst > orderSecond;
        }

        return floorFirst > floorSecond;
    }

    /**
     * Builds a status label from the loader's flags: an optional expiry part, then one part for
     * loaded ads (shown, or cached versus not) or for unloaded ones (pending or not). The debug
     * logs here use it.
     */
    @Override
    public String getAdPlatform(AdLoader adLoader) {
        StringBuilder builder = new StringBuilder();
        if (adLoader.isExpired()) {
            builder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        if (adLoader.loadSucceeded) {
            if (adLoader.isShown()) {
                builder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            } else {
                builder.append(adLoader.isCached() ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            if (adLoader.isPending()) {
                builder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            } else {
                builder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        return builder.toString();
    }


    /**
     * Admits each loader id once until onClick or destroy clear loadingKeys. The channel is told
     * first, then MSG_LOAD carries the mode in arg1, the floor in arg2 and the id in obj, so the
     * follow-up pass starts from the handler.
     */
    public void loadItem(AdLoader loader, boolean replace) {
        if (containsLoader(loader)) {
            return;
        }

        loadingKeys.add(loader.getLoaderId());

        getChannel(loader).onLoadFinished(loader, replace);

        Message msg = handler.obtainMessage(MSG_LOAD, replace ? LOAD_MODE_SERIAL : LOAD_MODE_SINGLE, loader.predictEcpmFloor, loader.getLoaderId());
        msg.sendToTarget();
    }

    /**
     * Priority of the first slot in list order whose loader is loaded, shown and not expired, else
     * NO_INDEX; expired shown slots are passed over.
     */
    private int findReadyPriority() {
        for (AdSlotState item : loadItems) {
            AdLoader loader = item.adLoader;

            if (loader.loadSucceeded && loader.isShown()) {
                if (!loader.isExpired()) {
                    DebugLog3.logDebug(sessionId, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + item.adLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{},new byte[]{}) + item.retryCount + StringDecoder.decode(new byte[]{},new byte[]{}));

                    return item.retryCount;
                }
            }
        }

        return NO_INDEX;
    }

    /**
     * Returns true when the chain can stop waiting: no slots, already ended, or a winner found
     * now. A slot that is idle, or loading but not loaded, blocks every later priority group,
     * while slots sharing its priority are still examined; the first loaded and shown slot reached
     * wins. Example: priorities 1 (idle), 1 (shown), 2 (shown): the second slot wins and 2 is
     * never reached; with 1 (idle), 2 (shown) the walk stops at 2 and returns false.
     */
    @Override
    public boolean canShow(AdLoader winner) {
        // winner only names the caller in logs; the decision does not depend on it.
        String fromName = winner != null ? winner.getLoaderId() : "";

        if (isLogEnabled()) {
            DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + fromName + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        if (loadItems == null || loadItems.size() == 0) {
            if (isLogEnabled()) {
                DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + fromName + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return true;
        }

        if (ended.get()) {
            if (isLogEnabled()) {
                DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + fromName + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return true;
        }

        int prevPriority = -1;
        boolean blocked = false;
        AdSlotState candidate = null;

        for (AdSlotState item : loadItems) {
            int priority = item.retryCount;
            // prevPriority holds the previous slot's priority, so the break comes at the first
            // change of priority after a block.
            if (blocked) {
                if (isLogEnabled()) {
                    DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + prevPriority + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                if (prevPriority != priority) {
                    if (isLogEnabled()) {
                        DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + prevPriority + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    break;
                }
            }

            if (item.loading.get()) {
                if (item.adLoader.loadSucceeded) {
                    if (item.adLoader.isShown()) {
                        candidate = item;
                        if (isLogEnabled()) {
                            DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + item.adLoader.getLoaderId() + StringDecoder.decode(new byte[]{},new byte[]{})
                                    + priority + StringDecoder.decode(new byte[]{},new byte[]{}) + getAdPlatform(item.adLoader) + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                        break;
                    }
                    // Loaded but not shown neither wins nor blocks; the walk goes on.
                    if (isLogEnabled()) {
                        DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + item.adLoader.getLoaderId() + StringDecoder.decode(new byte[]{},new byte[]{})
                                + priority + StringDecoder.decode(new byte[]{},new byte[]{}) + getAdPlatform(item.adLoader));
                    }
                } else {
                    if (isLogEnabled()) {
                        DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + item.adLoader.getLoaderId() + StringDecoder.decode(new byte[]{},new byte[]{})
                                + priority + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    blocked = true;
                }
            } else {
                if (isLogEnabled()) {
                    DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + item.adLoader.getLoaderId() + StringDecoder.decode(new byte[]{},new byte[]{})
                            + priority + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                blocked = true;
            }
            prevPriority = priority;
        }

        if (candidate != null) {
            AdLoader selected = candidate.adLoader;

            // From here on loadAndShow, the MSG_LOAD handler and canShow itself treat the chain as
            // finished.
            ended.set(true);
            DebugLog3.logDebug(sessionId, slotId + scene + StringDecoder.decode(new byte[]{},new byte[]{}) + selected.getLoaderId()
                    + StringDecoder.decode(new byte[]{},new byte[]{}) + selected.predictEcpmFloor + StringDecoder.decode(new byte[]{},new byte[]{}) + selected.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}));

            // Walks the host's linked chain from headLoader and detaches each loader that is not
            // pending; the next link is read before detachLoader runs, so the walk does not depend
            // on links the detach may change.
            AdLoader node = host.headLoader;
            while (node != null) {
                AdLoader nextNode = node.getNextLoader();
                boolean keepPending = node.isPending();
                if (!keepPending) {
                    host.detachLoader(node, true);
                    if (isLogEnabled()) {
                        DebugLog3.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + node.getLoaderId() + StringDecoder.decode(new byte[]{},new byte[]{}) + node.predictEcpmFloor
                                + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
                node = nextNode;
            }
        }

        return candidate != null;
    }

    /**
     * The stored scene only appears in the winner log of canShow.
     */
    @Override
    public void onFail(String failScene) {
        scene = failScene;
    }

    @Override
    public void onTimeout() {
        ended.set(true);
    }
}
