package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 每个广告位置使用一个实例，负责控制广告的加载和展示。
 */
public class AdLoadController2 {
    public volatile boolean loadActive;

    private List<AdEventListener3> listeners = new CopyOnWriteArrayList<>();
    private ViewStateHolder adRequest; // 广告请求对象
    private final Handler mainHandler;
    private String adPositionKey;
    private ValueHolder config;
    private final AtomicBoolean cancelled;
    private Context context;
    private String logTag;
    private final String appKey;
    private final String positionKey;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    private AdLoader cachedLoader = null;
    private StringBuilder logBuffer;
    private AdEventDispatcher adCallback;
    private AdLoader currentLoader;

    private final AdPositionController adManager;
    private boolean autoRetry;

    private AdLoaderChain adConfig;


    private AdLoaderRegistry2 adDisplayer;
    public String sourceName;
    private static final int FLAG_ENABLED = 1;
    private static final int FLAG_FAILED = 1 << 1;
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_32 = 1 << 5;

    private static final int BATCH_SIZE = 8;

    public void requestLoadFull() {
        long start = System.currentTimeMillis();
        clearFlags();
        addFlag(2048);
        addFlag(2);
        startLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    // 统计当前加载链的长度
    public int countChain() {
        long start = System.currentTimeMillis();
        AdLoaderChain chain = this.adConfig;
        if (chain instanceof AbstractAdScheduler) {
            chain = ((AbstractAdScheduler) chain).getParent2();
        }

        int count;
        for (count = 0; chain != null; ++count) {
            chain = chain.getParent();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return count;
    }

    public boolean isPositionReady(String key) {
        long start = System.currentTimeMillis();
        ReadingState slot = getOrCreateSlot(key);
        boolean running = slot.isRunning();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return running;
    }

    public boolean hasStateFlagOne() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_ENABLED);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return result;
    }

    public boolean tryAddLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLoaderChain chain = this.adConfig;
        boolean result;
        if (chain != null) {
            result = chain.isCurrent(loader);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }

            return result;
        } else {
            result = false;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }

            return result;
        }
    }

    public void setCacheKey(String logTag) {
        long start = System.currentTimeMillis();
        this.logTag = logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

    }

    public AdLoaderRegistry2 getStore() {
        long start = System.currentTimeMillis();
        AdLoaderRegistry2 store = this.adDisplayer;
        if (store != null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }

            return store;
        } else {
            if (this.hasFlag64()) {
                this.adDisplayer = AdLoaderRegistry3.newEncoder(this.sourceName);
            } else if (this.isStateFlag1024()) {
                this.adDisplayer = AdLoaderRegistry3.newLogSink(this.sourceName);
            } else {
                this.adDisplayer = AdLoaderRegistry3.newLoaderFactory(this.sourceName);
            }

            store = this.adDisplayer;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }

            return store;
        }
    }

    public boolean hasFlagShown() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_32);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return result;
    }

    public void saveItem(String key) {
        long start = System.currentTimeMillis();
        AdLoaderRegistry2 store = getStore();
        if (hasFlag64()) {
            AdLoaderRegistry3.obtainEncoder().addSubRegistry(key, store);
        } else if (isStateFlag1024()) {
            AdLoaderRegistry3.getLogSink().addSubRegistry(key, store);
        } else {
            AdLoaderRegistry3.getLoaderFactory().addSubRegistry(key, store);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

    }

    public MessageRecord getBidConfig() {
        long start = System.currentTimeMillis();
        MessageRecord config = adManager.getAdState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return config;
    }

    public boolean hasFlagClosed() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_4);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return result;
    }

    public void showAd(final Activity activity, final int index, ViewStateHolder request) {
        long start = System.currentTimeMillis();
        if (request != null) {
            this.adRequest = request;
        }

        TaskExecutor5.runTask(() -> showAdInActivity(activity, index));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

    }

    public void loadSilently() {
        long start = System.currentTimeMillis();
        clearFlags();
        addFlag(512);
        addFlag(2);
        startLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    public void postRelease() {
        long start = System.currentTimeMillis();
        TaskExecutor5.execute(() -> {
            release();
        }, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

    }

    public void incrementCount2(String key) {
        long start = System.currentTimeMillis();
        ReadingState slot = getOrCreateSlot(key);
        slot.setPageIndex(slot.getPageIndex() + 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

    }

    public void loadPartial() {
        long start = System.currentTimeMillis();
        clearFlags();
        addFlag(32);
        startLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    public void loadLight() {
        long start = System.currentTimeMillis();
        addFlag(16);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    public AdEventHandler getLoaderConfig() {
        long start = System.currentTimeMillis();
        AdEventDispatcher callback = this.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return callback;
    }

    public boolean hasFlagPending() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(16);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    public boolean canShowAd() {
        long start = System.currentTimeMillis();
        AdLoaderChain chain = this.adConfig;
        boolean result;
        if (chain != null) {
            if (chain.canLoad()) {
                result = false;
                if (!this.isBelowBidLimit(null, this.getActiveLoader())) {
                    result = true;
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829046344L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }

                return result;
            } else {
                result = false;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829046344L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }

                return result;
            }
        } else {
            result = false;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }

            return result;
        }
    }

    public boolean hasFlagFailed() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_FAILED);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return result;
    }

    public void loadWithFallback() {
        long start = System.currentTimeMillis();
        clearFlags();
        addFlag(FLAG_FAILED);
        addFlag(128);
        startLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    public void setPositionEnabled(String key, boolean enabled) {
        long start = System.currentTimeMillis();
        getOrCreateSlot(key).getRange().setEnabled(enabled);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    public String getLogBuffer() {
        long start = System.currentTimeMillis();
        if (this.logBuffer == null) {
            this.logBuffer = new StringBuilder("");
        }

        String text = this.logBuffer.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return text;
    }

    public String getSlotId() {
        long start = System.currentTimeMillis();
        String adPositionKey = this.adPositionKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return adPositionKey;
    }

    public void loadStandard() {
        long start = System.currentTimeMillis();
        clearFlags();
        addFlag(256);
        addFlag(32);
        startLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    public int getPositionCount(String key) {
        long start = System.currentTimeMillis();
        ReadingState slot = getOrCreateSlot(key);
        int count = slot.getCount();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return count;
    }

    public AdLoadController2(Context context, @NonNull ValueHolder config, ViewStateHolder adRequest) {
        this(context, config, adRequest, null);
    }

    public AdLoadController2(Context context, @NonNull ValueHolder config, ViewStateHolder adRequest, AdEventListener3 listener) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        if (AdConfigManager.getInstance().hasPosition(config.getRawValue())) {
            this.appKey = config.getRawValue();
            this.positionKey = AdConfigManager.getInstance().getPositionId(this.appKey);
        } else {
            this.appKey = null;
            this.positionKey = config.getRawValue();
        }

        this.adRequest = adRequest;
        this.setLoadCallback(listener);
        this.config = config;
        this.logTag = StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + this.positionKey;
        this.cancelled = new AtomicBoolean(false);
        this.adManager = new AdPositionController(this.positionKey);
        this.loadActive = false;
    }

    public static final class SlotHandle {
        private final AdLoadController2 owner;

        public SlotHandle(AdLoadController2 owner) {
            this.owner = owner;
        }

        public void addListener(AdResults.AdResult result) {
            long start = System.currentTimeMillis();
            AdLoadController2.getRequestDispatcher(this.owner).applyAdId(result);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }

        public void refreshSlot() {
            long start = System.currentTimeMillis();
            AdLoadController2.getRequestDispatcher(this.owner).markStrategyTwo();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }

        public boolean isReady() {
            long start = System.currentTimeMillis();
            boolean ready = AdLoadController2.isReady(this.owner);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }

            return ready;
        }

        public void release() {
            long start = System.currentTimeMillis();
            AdLoadController2.getRequestDispatcher(this.owner).markStrategyOne();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }

        public void updateBidPrice(double price, String label, String key) {
            long start = System.currentTimeMillis();
            TrackedRecord record = this.owner.getOrCreateSlot(key).getRange();
            if (record != null) {
                record.setScore(price);
                record.setWeight(price);
                record.setTitle2(label);
                record.setCaption(label);
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    public static class ErrorHandler implements PositionConfigCallback {
        private final String adUnitId;
        private final AdLoadController2 owner;

        public ErrorHandler(AdLoadController2 owner, String adUnitId) {
            this.adUnitId = adUnitId;
            this.owner = owner;
        }

    }

}
