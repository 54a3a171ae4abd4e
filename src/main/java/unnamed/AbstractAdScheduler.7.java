package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdScheduler extends AdLoaderChain implements Observer {
    private AdLoader lastLoader;
    private AdLoader pendingLoader;
    private boolean isDisplaying;
    private boolean adShown;
    public AdLoaderChain parentController;
    public boolean preloadEnabled;
    public boolean isBiddingMode;
    private Controller config2;
    public boolean fallbackEnabled;
    public AbstractAdChain currentSource;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private static final int MAX_LOAD_COUNT = 25;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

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
        if (isDisplaying) {
            nextChainAvailable = fallbackEnabled && getFirstLoader() != null;
            if (nextChainAvailable) {
                DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getConfig().evict(adUnitId);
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

        if (preloadEnabled || checkNoCycles()) {
            DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getConfig().evict(adUnitId);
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
                AdLoader poll = headLoader.getFallbackLoader();
                long e = System.currentTimeMillis() - s;
                if (e > 1715829046259L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return poll;
            }
            if (!domBidding) {
                long e = System.currentTimeMillis() - s;
                if (e > 1715829046259L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader default_ = takeDefaultLoader(false);
            if (default_ != null) {
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + default_.getPosition(), config);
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
        DebugLog3.logInfoWithFile(this.key, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, Integer.valueOf(loader.getId()), loader.sourceName, loader.getPosition(), loader.getAdConfig().getName()), config);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPosition()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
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
                String status = loader.isRequesting() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isValid() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isLoaded() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosition() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdConfig().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}), config);
                loader.reset();
                getConfig().markRequested(adUnitId);
                loader = loader.getNext();
            }
            this.mainHandler.postDelayed(this.config2.getTask(), this.timestamp);
            new AdLoadController2.SlotHandle(adSlot).release();
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1715829046258L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public boolean isLoaderReady2(AdLoader loader) {
        long s = System.currentTimeMillis();
        if (loader.isLoaded() && loader.isValid() && loader.isAvailable() && !loader.cancelled) {
            long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        boolean ret = loader.required && loader.failed;
        long e = System.currentTimeMillis() - s;
        if (e > 1715829046259L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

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
        while (current != null && threshold > 0) {
            Boolean command = loaderStates.get(current);
            boolean unit = current.isValid() && Boolean.TRUE.equals(command);
            if (current.required || unit) {
                threshold--;
                current = current.getNext();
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
}
