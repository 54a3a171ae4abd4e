package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告调度器抽象类。
 * <p>
 * 负责在广告链中挑选加载器、比较价格并调度加载流程。
 */
public abstract class AbstractAdScheduler extends AdLoaderChain implements Observer {
    // region 常量与静态成员

    private static final int MAX_LOAD_COUNT = 25;

    // endregion
    // region 普通成员变量

    /**
     * 主线程 Handler，用于延迟任务执行。
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean preloadEnabled;
    /**
     * 当前加载器。
     */
    public AdLoader currentLoader;
    public boolean isRequesting;
    public boolean fallbackEnabled2;
    /**
     * 父级广告链，用于价格比较。
     */
    public AdLoaderChain parentController;
    public boolean fallbackEnabled;
    /**
     * 是否处于竞价模式。
     */
    public boolean isBiddingMode;
    /**
     * 最近一次启动降级加载的加载器。
     */
    private AdLoader lastLoader;
    /**
     * 本轮选中的加载器是否已就绪且可用。
     */
    private boolean selectedLoaderReady;
    private boolean adShown;
    /**
     * 待加载的广告Loader。
     */
    private AdLoader pendingLoader;
    // endregion


    /**
     * 请求下一个广告，处理继续加载、停止加载、比价、切换顶级广告等操作。
     */
    private void requestNextAd() {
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
                if (currentLoader.getChain() != null) {
                    currentLoader.getChain().storeLoader(sourceName, currentLoader);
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
        if (!preloadEnabled && !isRequesting && !isDisplaying()) {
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
            DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getPriority());
        }

        // 1. 初始化变量
        AdLoader compareWinnerLoader = null;
        boolean fallthroughCondA_passed = false;

        // 2. 非竞价模式下与父链的 holdLoader / winnerLoader 比较价格
        if (!isBiddingMode) {
            DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
            if (finalLoader != null && parentController != null) {
                AdLoaderPair pair = parentController.getListener();
                AdLoader localHoldLoader = pair.holdLoader;
                AdLoader localWinnerLoader = pair.winnerLoader;

                double newEcpm = finalLoader.getEcpm();
                if (localHoldLoader != null) {
                    double holdWinnerEcpm = localHoldLoader.getEcpm();
                    DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + localHoldLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + holdWinnerEcpm);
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
                            DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + localWinnerLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerEcpm);
                            if (newEcpm >= winnerEcpm) {
                                DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                compareWinnerLoader = localWinnerLoader;
                                fallthroughCondA_passed = true;
                            }
                        }
                    }
                } else if (localWinnerLoader != null) {
                    double winnerEcpm = localWinnerLoader.getEcpm();
                    DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + localWinnerLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerEcpm);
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
            boolean needVerifyRating = !config.isEnabled();
            boolean isBiddingFirst = config.isEnabled();
            Double bidLimit = config.getBidLimit();
            if (isBiddingFirst) {
                // 价格低于门槛：通知链上的加载器并锁住当前链
                if (bidLimit != null && finalLoader.getPriority() < bidLimit) {
                    DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.chainIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getBidLimit() + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                    AdLoader current = finalLoader;
                    while (current != null) {
                        if (current.isReady()) {
                            if (current.isAvailable()) {
                                current.onWinnerLoaded(finalLoader);
                            } else if (current.cascaded && current.exhausted) {
                                current.onWinnerLoaded(finalLoader);
                            }
                        }
                        current = current.getNext();
                    }
                    clearLoaders(false);
                    loaded = true;
                    selectedLoaderReady = false;
                    if (currentLoader != null) {
                        AdLoaderChain controller = currentLoader.getChain();
                        if (controller != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            controller.detachLoader(currentLoader, false);
                        }
                        addLoader(currentLoader);
                    }
                } else {
                    DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getBidLimit(), autoRefill);
                    needVerifyRating = true;
                }
            }
            if (needVerifyRating) {
                if (fallthroughCondA_passed || isBiddingMode && fallbackEnabled2) {
                    if (fallthroughCondA_passed) {
                        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                    }
                    if (isBiddingMode && fallbackEnabled2) {
                        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                    }
                    AdLoader topLoader = findBestLoader(finalLoader);
                    finalLoader.setNextLoader(compareWinnerLoader == null || (!compareWinnerLoader.cascaded || !compareWinnerLoader.exhausted) || (topLoader != null && !(compareWinnerLoader.getPriority() > topLoader.getPriority())) ? topLoader : compareWinnerLoader);
                    if (finalLoader.isReady() && finalLoader.isAvailable()) {
                        selectedLoaderReady = true;
                    }
                    addLoader(finalLoader);
                } else {
                    // 常规的优先级对比
                    DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPriority(), autoRefill);
                    if (finalLoader.getPriority() >= currentLoader.getPriority()) {
                        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                        AdLoader topLoader = findBestLoader(finalLoader);
                        if (topLoader == null || !(topLoader.getPriority() > currentLoader.getPriority())) {
                            topLoader = currentLoader;
                        }
                        finalLoader.setNextLoader(topLoader);
                        if (finalLoader.isReady() && finalLoader.isAvailable()) {
                            selectedLoaderReady = true;
                        }
                        addLoader(finalLoader);
                    } else {
                        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                        loaded = true;
                        if (config.isEnabled() && config.getBidLimit() != null && finalLoader.getEcpm() >= config.getBidLimit()) {
                            DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getBidLimit(), autoRefill);
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            detachLoader(finalLoader, false);
                            finalLoader.setNextLoader(null);
                            if (finalLoader.isAvailable()) {
                                if (!finalLoader.exhausted) {
                                    fallbackEnabled = true;
                                    pendingLoader = finalLoader;
                                    mainHandler.postDelayed(() -> startLoading(finalLoader), loadDelayMillis);
                                    ((AbstractCascadeAdLoader) finalLoader).finishLoading();
                                }
                            } else if (finalLoader.exhausted) {
                                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                                storeLoader(sourceName, finalLoader);
                                removeLoader(finalLoader);
                            }
                        }
                        if (currentLoader != null) {
                            AdLoaderChain controller = currentLoader.getChain();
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
                AdLoaderChain controller = currentLoader.getChain();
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
                bottomLoader.prepareShow();
            }
            if (bottomLoader instanceof AbstractCascadeAdLoader && bottomLoader.isReady() && bottomLoader.isAvailable() && !bottomLoader.exhausted) {
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
                lastLoader = bottomLoader;
                fallbackEnabled = true;
                mainHandler.postDelayed(() -> startLoad(), loadDelayMillis);
                ((AbstractCascadeAdLoader) lastLoader).finishLoading();
                lastLoader.timer.setStartTime(SystemClock.uptimeMillis());
                long time = System.currentTimeMillis() - timestamp;
                if (time > 1715829046259L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        AdLoader bottomLoader = getNextLoader();
        if (bottomLoader != null) {
            if (bottomLoader.isReady() || bottomLoader.isPrepared()) {
                switchLoader(bottomLoader, currentLoader);
            }
            bottomLoader.prepareShow();
        }
        onChainReady();
        String deal = "";
        if (bottomLoader != null) {
            deal = StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomLoader.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + deal, autoRefill);

        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
        tryLoad(bottomLoader);
        bottomLoader = getNextLoader();
        String bottomdeal = "";
        if (bottomLoader != null) {
            bottomdeal = StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomLoader.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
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
}
