/*
 * Drives one ad-loading cycle against a shared AbstractAdScheduler whose public fields hold all
 * the state. getTask hands out a Runnable that performs the load, while onStart, onComplete and
 * the empty branch of isCancelled restart the cycle by clearing loaded. Each path then picks its
 * next step by cacheEnabled: with caching it calls scheduleRefresh, without it calls
 * executeDeferred. onCancel marks the scheduler exhausted and schedules a refresh.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdFlowController implements Controller {
    private final AbstractAdScheduler config;
    public AdFlowController(AbstractAdScheduler config) {
        this.config = config;
    }

    @Override
    public Runnable getTask() {
        long methodTimeMills = System.currentTimeMillis();
        // The load is deferred, so nothing touches the scheduler until the caller runs the
        // returned Runnable; getTask itself has no side effects.
        Runnable runnable = () -> loadAd();
        long costTime = System.currentTimeMillis() - methodTimeMills;
        if (costTime > 1715829046289L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return runnable;
    }

    private void loadAd() {
        long methodTimeMills = System.currentTimeMillis();
        config.preloadEnabled = true;
        DebugLog3.logInfoWithFile(config.key, config.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.log, config.autoRefill);
        if (config.cacheEnabled) {
            AdLoader bestLoader = config.findBestLoader();
            // loaded only records whether a loader was found; a null from findBestLoader leaves it
            // false, but scheduleRefresh still runs.
            config.loaded = bestLoader != null;
            config.scheduleRefresh();
        } else {
            config.loaded = config.hasLoadedAd();
            config.executeDeferred();
        }
        long costTime = System.currentTimeMillis() - methodTimeMills;
        if (costTime > 1715829046290L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onStart() {
        long methodTimeMills = System.currentTimeMillis();
        config.loaded = false;
        if (config.cacheEnabled) {
            config.scheduleRefresh();
        } else {
            config.executeDeferred();
        }
        long costTime = System.currentTimeMillis() - methodTimeMills;
        if (costTime > 1715829046290L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onStop() {
        long methodTimeMills = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - methodTimeMills;
        if (costTime > 1715829046290L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCancel() {
        long methodTimeMills = System.currentTimeMillis();
        // The exhausted check makes this a one-shot: once exhausted is true, later calls skip the
        // log and the refresh.
        if (!config.exhausted && !config.isChainReady()) {
            config.exhausted = true;
            DebugLog3.logDebug(config.key, config.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.scheduleRefresh();
        }
        long costTime = System.currentTimeMillis() - methodTimeMills;
        if (costTime > 1715829046290L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isCancelled() {
        long methodTimeMills = System.currentTimeMillis();
        // Despite reading like a query, this mutates state: it pauses the parent controller when
        // one exists, otherwise it turns on fallbackEnabled2 and isBiddingMode.
        if (null != config.parentController) {
            config.parentController.paused = true;
        } else {
            config.fallbackEnabled2 = true;
            config.isBiddingMode = true;
        }
        // An empty scheduler restarts the cycle through onStart and reports false; a non-empty one
        // reports true without restarting.
        if (config.isEmpty()) {
            onStart();
            long costTime = System.currentTimeMillis() - methodTimeMills;
            if (costTime > 1715829046289L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long costTime = System.currentTimeMillis() - methodTimeMills;
        if (costTime > 1715829046289L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public void onComplete() {
        long methodTimeMills = System.currentTimeMillis();
        // finished is set before onStart, so the step onStart triggers already sees the cycle as
        // finished.
        config.finished = true;
        onStart();
        long costTime = System.currentTimeMillis() - methodTimeMills;
        if (costTime > 1715829046290L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
