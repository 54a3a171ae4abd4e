/*
 * Drives the load cycle of one AbstractAdScheduler through the Controller callbacks. onStop is the
 * common entry point: onCancel, isCancelled (when the scheduler is empty) and getTask's runnable
 * all lead to it. onStop snapshots per-source weights from the loader chain and uses the started
 * flag so only one cycle is pending at a time. It routes a Boolean result, delivered at once when
 * AdPositionCache is valid and otherwise through an AdStrategyManager listener, into handleResult.
 * handleResult clears the flag and queues prepareLoad on TaskExecutor5. prepareLoad updates the
 * position flag, applies the weights, refreshes the slot and then submits onStart.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController implements Controller {
    private final AbstractAdScheduler scheduler;
    /**
     * Set true only by onStop's compareAndSet and set false only in handleResult. While it is
     * true, further onStop calls return early.
     */
    private final AtomicBoolean started;
    private final String logTag;
    private final String schedulerName;

    public AdLoadController(AbstractAdScheduler scheduler) {
        this.scheduler = scheduler;
        this.started = new AtomicBoolean(false);
        // logTag takes scheduler.key and schedulerName takes scheduler.tag, both captured once.
        // Log calls use logTag as the tag and start each message with schedulerName.
        this.logTag = scheduler.key;
        this.schedulerName = scheduler.tag;
    }

    /**
     * Writes hasAd as the enabled state of scheduler.adUnitId in the scheduler's config. It does
     * nothing if getConfig() returns null.
     */
    private void updateParentPosition(boolean hasAd) {
        long startTime = System.currentTimeMillis();
        AbstractAdScheduler adScheduler = this.scheduler;
        if (adScheduler.getConfig() != null) {
            adScheduler.getConfig().setPositionEnabled(adScheduler.adUnitId, hasAd);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046289L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    /**
     * Clears started before queuing prepareLoad, so a new onStop can begin another cycle while
     * this cycle's prepareLoad is still waiting on the executor.
     */
    private void handleResult(Map weightMap, Boolean success) {
        long startTime = System.currentTimeMillis();
        String tag = this.logTag;
        String message = this.schedulerName + StringDecoder.decode(new byte[]{  }, new byte[]{  });
        DebugLog3.logInfo(tag, message);
        this.started.set(false);
        TaskExecutor5.execute(() -> prepareLoad(weightMap));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046289L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    // Highest weight per source over all loaders in the chain; -1 where no weight is available.
    private Map<String, Double> computeWeights() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> map = new HashMap();

        AdLoader loader = this.scheduler.headLoader;

        while (loader != null) {
            // Only loaders that are loaded or cached count. Others are skipped, but the walk still
            // moves past them to the next loader.
            if (loader.isLoaded() || loader.isCached()) {
                String key = loader.getAdSource().getPositionKey();
                // The weight is getWeight() when hasWeight() or weightReady is true, otherwise
                // -1.0. For example, loaders A (hasWeight, 0.4) and B (neither flag) sharing one
                // key give 0.4 then -1.0, and the map keeps 0.4.
                double weight = loader.hasWeight() ? loader.getWeight() : (loader.weightReady ? loader.getWeight() : -1.0);
                if (!map.containsKey(key)) {
                    map.put(key, weight);
                } else {
                    Double current = map.get(key);
                    // A null stored value counts as -1.0, so any larger weight replaces it.
                    double currentValue = current != null ? current : -1.0;
                    if (weight > currentValue) {
                        map.put(key, weight);
                    }
                }
            }
            loader = loader.getNextLoader();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046289L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
        return map;
    }

    /**
     * Reached only through the runnable returned by getTask. It sets preloadEnabled before onStop,
     * so the flag is already set when the new cycle starts.
     */
    private void enablePreload() {
        long startTime = System.currentTimeMillis();
        this.scheduler.preloadEnabled = true;
        DebugLog3.logInfo(this.logTag, this.schedulerName + StringDecoder.decode(new byte[]{  }, new byte[]{  }));

        onStop();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046289L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    /**
     * Steps run in a fixed order: hasAd is computed, the position flag is written, the weights are
     * applied against parentController, the slot is refreshed, and only then is onStart submitted.
     * onStart therefore always sees the weights already applied.
     */
    private void prepareLoad(Map weightMap) {
        long startTime = System.currentTimeMillis();
        AbstractAdScheduler adScheduler = this.scheduler;
        boolean hasAd = AdSelector.hasAd(adScheduler.slotIndex, adScheduler.slotName, adScheduler.getMaxLoaders());
        updateParentPosition(hasAd);
        this.scheduler.applyWeights(weightMap, this.scheduler.parentController);

        // Built from the scheduler's config field directly, not from getConfig() as in
        // updateParentPosition.
        AdLoadController2.SlotHandle slotHandle = new AdLoadController2.SlotHandle(this.scheduler.config);
        slotHandle.refreshSlot();
        TaskExecutor5.submit(() -> onStart());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046289L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    /**
     * With a parent controller, this only calls getAdContext() and discards the result. Without
     * one, it marks the scheduler not loaded, then calls scheduleRefresh if caching is enabled or
     * executeDeferred otherwise.
     */
    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain parent = this.scheduler.parentController;
        if (parent != null) {
            parent.getAdContext();
        } else {
            DebugLog3.logInfo(this.logTag, this.schedulerName + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            this.scheduler.loaded = false;
            if (this.scheduler.cacheEnabled) {
                this.scheduler.scheduleRefresh();
            } else {
                this.scheduler.executeDeferred();
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046289L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    /**
     * Starts a load cycle unless one is already pending; only the first caller gets past the
     * started flag.
     */
    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        // Weights are computed before the flag check, so a call that returns early still walks the
        // chain and then discards the map.
        Map map = computeWeights();

        // compareAndSet lets exactly one of several concurrent callers flip the flag from false to
        // true and continue.
        if (!this.started.compareAndSet(false, true)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715829046289L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            }
            return;
        }

        // The lambda captures this call's map, so handleResult receives the weights as they were
        // when onStop ran, not when the result arrives.
        ResultCallback9<Boolean> callback = (bl) -> {
            handleResult(map, bl);
        };
        DelayedConsumer<Boolean> consumer = new DelayedConsumer<>(callback, 60, false);

        // When the cache is already valid, true is delivered at once. Otherwise the consumer is
        // registered with AdStrategyManager, and its completion hook removes it again so it does
        // not stay registered after finishing.
        if (AdPositionCache.isAdCacheValid()) {
            consumer.onResult(true);
        } else {
            consumer.setOnComplete(() -> {
                long innerStart = System.currentTimeMillis();
                AdStrategyManager.getInstance().removeListener(consumer);
                long innerDuration = System.currentTimeMillis() - innerStart;
                if (innerDuration > 1715829046289L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                }
            });
            AdStrategyManager.getInstance().addListener(consumer);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046289L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    /**
     * exhausted works as a one-shot guard: the first cancel sets it and runs onStop, and later
     * cancels do nothing until the scheduler clears it elsewhere.
     */
    @Override
    public void onCancel() {
        long startTime = System.currentTimeMillis();
        if (!this.scheduler.exhausted) {
            this.scheduler.exhausted = true;
            String tag = this.logTag;
            String message = this.schedulerName + StringDecoder.decode(new byte[]{  }, new byte[]{  });
            DebugLog3.logDebug(tag, message);
            onStop();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046289L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    /**
     * Records whether findBestLoader found a loader and clears all loaders when none is found.
     * scheduleRefresh runs in both cases.
     */
    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.scheduler.findBestLoader();
        this.scheduler.loaded = (loader != null);
        if (!this.scheduler.loaded) {
            this.scheduler.clearLoaders(true);
        }

        this.scheduler.scheduleRefresh();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046289L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    /**
     * Each call returns a new runnable. Nothing happens until it runs; then it sets preloadEnabled
     * and enters onStop.
     */
    @Override
    public Runnable getTask() {
        long startTime = System.currentTimeMillis();
        Runnable task = () -> {
            enablePreload();
        };
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046289L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
        return task;
    }

    /**
     * Has side effects despite its name. Without a parent controller it sets fallbackEnabled2 and
     * isBiddingMode to true. When the scheduler is empty, it starts onStop and returns false;
     * otherwise it returns true.
     */
    @Override
    public boolean isCancelled() {
        long startTime = System.currentTimeMillis();
        AbstractAdScheduler adScheduler = this.scheduler;
        String tag;
        String message;
        if (adScheduler.parentController == null) {
            adScheduler.fallbackEnabled2 = true;
            adScheduler.isBiddingMode = true;
        } else {
            tag = this.logTag;
            message = this.schedulerName + StringDecoder.decode(new byte[]{  }, new byte[]{  });
            DebugLog3.logDebug(tag, message);
        }
        if (this.scheduler.isEmpty()) {
            tag = this.logTag;
            message = this.schedulerName + StringDecoder.decode(new byte[]{  }, new byte[]{  });
            DebugLog3.logInfo(tag, message);

            onStop();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715829046289L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            }
            return false;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046289L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
        return true;
    }
}
