package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告调度器抽象类
 * 负责管理广告加载器链的调度逻辑
 *
 */
public abstract class AbstractAdScheduler extends AdLoaderChain implements Observer {

    // 调度器状态
    public boolean isBiddingMode;
    public AdLoader currentLoader;
    public boolean cycleRefresh;
    private double bestScore = -1;

    private static final int MAX_LOAD_COUNT = 25;
    private AdLoader lastLoader;
    public boolean preloadEnabled;
    public boolean fallbackEnabled2;

    private boolean isDisplaying;

    /**
     * 根据竞价模式和分数，决定加入当前广告还是候选广告
     */
    private void startLoading() {
        long currentTime = System.currentTimeMillis();
        if (this.cycleRefresh) {
            DebugLog3.logInfo(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.getConfig() != null) {
                this.getConfig().onSkip(sourceName);
            }
            long useTime = System.currentTimeMillis() - currentTime;
            if (useTime > 1715829046260L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (preloadEnabled || checkNoCycles()) {
            DebugLog3.logInfo(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog3.logInfoWithFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.refillMode);
            long useTime = System.currentTimeMillis() - currentTime;
            if (useTime > 1715829046260L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader debugFirstAdLoader = selectBestLoader();
        AdLoader nextLoaderScore = findBestLoader();
        if (nextLoaderScore == null) {
            DebugLog3.logInfo(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog3.logInfo(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoaderScore.getAdSource()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoaderScore.getScore());
        }

        boolean hasOldScore = false;
        if (!isBiddingMode) {
            DebugLog3.logDebug(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            double bestScore = -1;
            if (this.bestScore >= 0 && nextLoaderScore != null) {
                bestScore = nextLoaderScore.getScore();
                if (bestScore >= this.bestScore) {//新分数不低于旧分数,展示新的
                    DebugLog3.logInfo(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestScore
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bestScore
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    hasOldScore = true;
                }
            }
            if (!hasOldScore) {    //非bidding情况下，新分数未达到旧分数直接不展示
                DebugLog3.logDebug(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long useTime = System.currentTimeMillis() - currentTime;
                if (useTime > 1715829046260L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        boolean isScore = false;
        if (isBiddingMode) {    // 和当前广告比分数
            boolean oldScore = debugFirstAdLoader != null;
            isScore = oldScore && !fallbackEnabled2 && this.currentLoader.getShowScore() > debugFirstAdLoader.getScore();
            if (isScore) {
                DebugLog3.logInfoWithFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.currentLoader.getShowScore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + debugFirstAdLoader.getScore()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), this.refillMode);
            } else if (!oldScore) {
                DebugLog3.logDebug(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (isScore) {
            DebugLog3.logInfoWithFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getShowScore()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + debugFirstAdLoader.getScore()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), this.refillMode);
            loaded = true;
            AdLoaderChain adLoaderChain = this.currentLoader.getChain();
            if (adLoaderChain != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adLoaderChain.detachLoader(this.currentLoader, false);
            }
            addLoader(this.currentLoader);
        } else if (hasOldScore) {
            if (nextLoaderScore.isLoaded() && nextLoaderScore.isCacheable()) {
                isDisplaying = true;
            }
            addLoader(nextLoaderScore);
        } else if (isChainReady() || preloadEnabled) {
            if (nextLoaderScore != null) {
                DebugLog3.logInfoWithFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.refillMode);
                if (isBiddingMode && fallbackEnabled2) {
                    DebugLog3.logInfoWithFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.refillMode);
                    if (nextLoaderScore.isLoaded() && nextLoaderScore.isCacheable()) {
                        isDisplaying = true;
                    }
                    addLoader(nextLoaderScore);
                } else {
                    DebugLog3.logInfoWithFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoaderScore.getScore()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getScore(), this.refillMode);
                    if (nextLoaderScore.getScore() >= this.currentLoader.getScore()) {
                        DebugLog3.logInfoWithFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.refillMode);
                        if (nextLoaderScore.isLoaded() && nextLoaderScore.isCacheable()) {
                            isDisplaying = true;
                        }
                        addLoader(nextLoaderScore);
                    } else {
                        DebugLog3.logInfoWithFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.refillMode);
                        loaded = true;
                        if (this.currentLoader != null) {
                            AdLoaderChain adLoaderChain = this.currentLoader.getChain();
                            if (adLoaderChain != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                adLoaderChain.detachLoader(this.currentLoader, false);
                            }
                        }
                        addLoader(this.currentLoader);
                    }
                }
            } else {
                DebugLog3.logInfoWithFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.refillMode);
                if (this.fallbackEnabled2) {
                    requestLoad();
                    long useTime = System.currentTimeMillis() - currentTime;
                    if (useTime > 1715829046260L) {
                        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                DebugLog3.logInfoWithFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placement, this.refillMode);
                loaded = true;
                if (this.currentLoader != null) {
                    AdLoaderChain adLoaderChain = this.currentLoader.getChain();
                    if (adLoaderChain != null) {
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adLoaderChain.detachLoader(this.currentLoader, false);
                    }
                }
                addLoader(this.currentLoader);
            }
        } else {
            DebugLog3.logInfoWithFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.refillMode);
            long useTime = System.currentTimeMillis() - currentTime;
            if (useTime > 1715829046260L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isDisplaying) {
            AdLoader loader = findBestLoader();
            loaded = loader != null;
            AdLoader poll = getNextLoader();
            if (poll instanceof BaseAd && poll.isLoaded() && poll.isCacheable()) {
                lastLoader = poll;
            }
        }
        showLoadedAd();
        long useTime = System.currentTimeMillis() - currentTime;
        if (useTime > 1715829046260L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
