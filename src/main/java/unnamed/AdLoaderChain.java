/*
 * Keeps an intrusive doubly linked list of AdLoader objects for one ad placement, built from a
 * ConnectionInfo, and hands selection, caching and slot-state work to its AdLoadController2.
 * appendLoader adds loaders at the tail and addLoader moves a loader to the front; detachLoader
 * and releaseLoader rewire the prev/next links and may destroy the loader, while each loader keeps
 * a back-reference to its owning chain. verifyChain checks a root chain (one with no parent) for
 * readiness and cycles before it calls the subclass hook onChainReady. scheduleLoad and loadAsync
 * start a loader on TaskExecutor5, and the loader's loadStarted flag makes each path start it only
 * once. tryLoad can replace the whole list with one loader taken from AdLoaderRegistry3.
 * applyWeights turns a weight map into AdSelector results, stores them here, pushes them to the
 * controller and copies them up the parent chain.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * 广告加载链 <br/>
 */
public abstract class AdLoaderChain {

    /**
     * Prefix for every DebugLog3 message this chain writes, placed after the key tag.
     */
    public String tag;
    /**
     * Taken from ConnectionInfo.getTag(); used as the slot key for every controller lookup here:
     * copyLoaderStateToSlot, hasSlotResult, applySlotConfig, isPositionReady and loadAd.
     */
    public String adUnitId;
    public boolean paused;
    public boolean skipLoad;
    /**
     * Taken from ConnectionInfo.getVersion(); in applyWeights, results are pushed onto every
     * loader in the list only when this is 0.
     */
    public final int position;
    public boolean enabled;
    /**
     * Taken from ConnectionInfo.getSize() and passed unchanged to AdSelector.chooseAd as its limit
     * argument.
     */
    private final int maxLoaders;
    public final Context context;
    /**
     * Scene id of the controller plus a fixed decoded suffix; used as the DebugLog3 tag by all
     * logging in this class.
     */
    public String key;
    public boolean visible;
    public boolean singleLoad;
    public boolean released;
    public final String placement;
    /**
     * Running trace of list operations; detach, add, setHead and cycle detection append to it, and
     * checkNoCycles sends its whole content to EventReporter2 when it finds a repeated node.
     */
    public StringBuffer log;
    public boolean prioritized;
    /**
     * Set to true by tryLoad when the head was replaced by a loader from the registry without a
     * new loader being supplied; isLoaded returns this flag.
     */
    public boolean loadedFromCache;
    public boolean flagged;
    public long timestamp;
    public boolean finished;
    /**
     * Per-weight-key AdSelector results written by applyWeights; null when applyWeights got an
     * empty weight map.
     */
    public Map<String, AdSelector.AdResult> resultMap;
    public int retryCount;
    /**
     * Assigned only through setParent, which requires the same runtime class; a non-null parent
     * makes verifyChain a no-op, and release walks up through it.
     */
    public AdLoaderChain parent;
    /** 日志同时写入文件 */
    public boolean autoRefill;
    /** 已有加载成功的广告 */
    public boolean loaded;
    /** 加载结果先进缓存池，再统一比价 */
    public boolean cacheEnabled;

    /**
     * Final controller read from ConnectionInfo.getSettings(); most selection, registration and
     * slot-state work in this class is delegated to it.
     */
    public final AdLoadController2 config;
    public ConnectionInfo.Counter loaderOptions;

    /**
     * 构造方法
     */
    public AdLoaderChain(ConnectionInfo aConnectionInfo) {
        // Must be assigned first, because sourceName and key below read from config.
        config = aConnectionInfo.getSettings();
        adUnitId = aConnectionInfo.getTag();
        position = aConnectionInfo.getVersion();
        placement = aConnectionInfo.getDescription();

        subType = aConnectionInfo.getTitle();
        sourceName = config.getAdSourceName();

        dispatcher = aConnectionInfo.getListener();
        source = aConnectionInfo.getEndpoint();
        context = aConnectionInfo.getContext();
        this.maxLoaders = aConnectionInfo.getSize();
        loaderOptions = aConnectionInfo.getCounter();
        retryCount = aConnectionInfo.getMode();
        paused = false;
        // The key is built once here, so a later change to the controller's scene id does not
        // affect the log tag.
        key = config.getSceneId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        loaders = new ArrayList<>();
        // Snapshot of the global AdConfigManager setting at construction time; later changes to
        // that setting are not seen by this chain.
        skipLoad = AdConfigManager.getInstance().shouldSkipLoad();
        log = new StringBuffer();
        enabled = aConnectionInfo.isEnabled();
        visible = aConnectionInfo.isVisible();
        slotName = aConnectionInfo.getUrl();
        slotIndex = aConnectionInfo.getPriority();
        // The constructor sets this to false; isSingleLoad only reads it back.
        singleLoad = false;
    }

    /**
     * 执行单个加载器
     */
    private void runLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loadStarted check makes repeated scheduleLoad calls start a loader at most once; a
        // loader already started returns at once without calling onLoad.
        if (loader.loadStarted) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046263L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // prepareLoad runs before the flag is set and before the subclass hook onLoad gets the
        // loader.
        loader.prepareLoad();
        loader.loadStarted = true;
        onLoad(loader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除加载器
     */
    private void removeLoader(AdLoader loader, boolean aFlag) {
        // Unlinks a loader from whichever chain owns it, and when aFlag is true also destroys it
        // if this chain is the owner.
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046263L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The owner decides the path: this chain unlinks the loader itself, another chain gets the
        // call forwarded, and an unowned loader that still has links only produces log entries.
        AdLoaderChain owner = loader.getLoaderChain();
        if (owner == this) {
            // Walks from head; after the loop nextLoader is the loader if it is in this list, or
            // null if it is not, in which case no links are changed.
            AdLoader nextLoader = this.headLoader;
            if (loader != nextLoader) {
                while (nextLoader != null && nextLoader != loader) {
                    nextLoader = nextLoader.getNextLoader();
                }
                if (nextLoader == this.headLoader) {
                    nextLoader = null;
                }
            }
            if (nextLoader != null) {
                // Removing the head only moves headLoader to the next node; for A<->B<->C,
                // removing A makes B the head.
                if (nextLoader == this.headLoader) {
                    this.headLoader = nextLoader.getNextLoader();
                } else if (nextLoader == this.tailLoader) {
                    this.tailLoader = nextLoader.getPrevLoader();
                    if (nextLoader.getPrevLoader() != null) {
                        nextLoader.getPrevLoader().setNextLoader(null);
                    }
                } else {
                    // A middle node is bridged out: for A<->B<->C, removing B gives A.next = C and
                    // C.prev = A.
                    if (nextLoader.getPrevLoader() != null) {
                        nextLoader.getPrevLoader().setNextLoader(nextLoader.getNextLoader());
                    }
                    if (nextLoader.getNextLoader() != null) {
                        nextLoader.getNextLoader().setPrevLoader(nextLoader.getPrevLoader());
                    }
                }
                // The removed node's own links are cleared, so later walks that start from it see
                // it alone.
                nextLoader.setPrevLoader(null);
                nextLoader.setNextLoader(null);
            }
            // Destruction depends only on aFlag and on this chain being the owner, so it happens
            // even when the loader was not found in this list.
            if (aFlag) {
                loader.destroy();
            }
        } else if (owner != null) {
            owner.removeLoader(loader, aFlag);
        } else if (loader.getPrevLoader() != null || loader.getNextLoader() != null) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 校验加载链，无环时通知链表就绪 <br/>
     */
    public void verifyChain(){
        long startTime = System.currentTimeMillis();
        // Only a root chain with no parent runs the check; child chains skip it and never call
        // onChainReady from here.
        if(parent == null){
            // checkNoCycles returns false only when some loader is not ready; when it finds a
            // cycle it cuts the link and still returns true, so onChainReady runs on the repaired
            // list.
            if(checkNoCycles()){
                DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onChainReady();
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告并上报
     */
    private void loadAndReport(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Same once-only guard as runLoad, but this path calls onLoaderAttached and may also write
        // a bid record.
        if (loader.loadStarted) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046263L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.prepareLoad();
        loader.loadStarted = true;
        onLoaderAttached(loader);
        // For prioritized chains, a BidCache record is written with the loader's ad type, source
        // id, position id, loader id, bid type, eCPM price, type name and the current time.
        if (prioritized) {
            BidCache.getInstance().putRecord(false, loader.getAdInfo().getAdType(), loader.getSourceId(),
                    loader.getAdInfo().getAdPositionID(), loader.getLoaderId(), loader.getBidType(), loader.getAdInfo().getEcpmPrice(),
                    loader.getAdInfo().getAdTypeName(), false, System.currentTimeMillis());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取或者创建适合当前广告位置的 广告加载器
     */
    public AdLoader takeLoader(boolean aPrimary, boolean aFlag) {
        long startTime = System.currentTimeMillis();
        // Selection is done entirely by the controller; this chain adds no filtering of its own.
        AdLoader loader1 = config.selectBestLoader(aPrimary, aFlag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader1;
    }

    /**
     * Same as takeLoader with the second flag fixed to false.
     */
    public AdLoader takeDefaultLoader(boolean aPrimary) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = this.takeLoader(aPrimary, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 剥离加载器
     */
    public void detachLoader(AdLoader loader, boolean aFlag) {
        long startTime = System.currentTimeMillis();
        // Logs the loader id and priority before unlinking; the loader is destroyed only when
        // aFlag is true.
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        removeLoader(loader, aFlag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将链表中从 node 到 until 的各节点名称写入日志
     */
    public void logChain(AdLoader node, AdLoader until) {
        long startTime = System.currentTimeMillis();
        // Writes loader ids starting at node and following next links; it stops after writing
        // until, or at the end of the list if until is never reached. For A->B->C with until B it
        // writes A then B.
        while (node != null) {
            this.log.append(node.getLoaderId());
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Stopping at until keeps the walk finite when the list loops back to until, which is
            // how checkNoCycles uses it.
            if (node == until) {
                node = null;
            } else {
                node = node.getNextLoader();
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放广告加载器，从链表中移除
     */
    public void releaseLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Unlinks and destroys the loader; this is detachLoader with aFlag set to true.
        this.detachLoader(loader, true);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 计算链条中加载器的数量
     */
    public int countLoaders() {
        long startTime = System.currentTimeMillis();
        int count = 0;
        // Counts by following next links from head, so an empty list gives 0 and A->B->C gives 3.
        AdLoader temp = this.headLoader;
        while (temp != null) {
            temp = temp.getNextLoader();
            count++;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 储存加载器 <br/>
     */
    public void storeLoader(String context, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The string argument is the key the controller registers the loader under; tryLoad passes
        // sourceName here.
        config.registerLoader(context, loader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从链条中找到第一个未完成加载的加载器<br/>
     */
    public AdLoader firstIdleLoader() {
        long startTime = System.currentTimeMillis();
        // Returns the first loader in list order whose loadFinished is false, or null when the
        // list is empty or every loader has finished.
        AdLoader loader = this.headLoader;
        AdLoader idleLoader = null;
        while (loader != null) {
            if (!loader.loadFinished) {
                idleLoader = loader;
                break;
            }
            loader = loader.getNextLoader();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return idleLoader;
    }

    /**
     * 通知监听器
     */
    public void notifyListener(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Copies the loader's state into the controller's slot entry for adUnitId; no listener
        // object is called here.
        this.getConfig().copyLoaderStateToSlot(this.adUnitId, loader);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加观察者
     */
    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();


        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从加载器链条中获取一个可用的加载器
     */
    public abstract AdLoader pollHead(boolean aFlag);

    /**
     * 是否完成
     */
    public boolean isFinished() {
        // Returns the finished field as it stands; nothing in this class assigns it.
        long startTime = System.currentTimeMillis();
        boolean finished = this.finished;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finished;
    }

    /**
     * 比较加载器 <br/>
     * 依次比较分值、权重、优先级；空加载器排在后面<br/>
     */
    public int compareLoaders(AdLoader first, AdLoader second) {
        // Orders two loaders by eCPM, then weight, then priority, and returns 1 only when first
        // ranks strictly higher.
        long startTime = System.currentTimeMillis();
        // Starts at -1, so both a lower rank and a full tie on all three values return -1; 0 comes
        // back only when both arguments are null.
        int result = -1;
        if (first != null && second != null) {
            // Example: equal eCPM and weight with priorities 3 and 2 gives 1, while priorities 2
            // and 2 give -1.
            if (first.getEcpm() == second.getEcpm()) {
                if (first.getWeight() == second.getWeight()) {
                    if (first.getPriority() > second.getPriority()) {
                        result = 1;
                    }
                } else if (first.getWeight() > second.getWeight()) {
                    result = 1;
                }
            } else if (first.getEcpm() > second.getEcpm()) {
                result = 1;
            }
        } else if (first != null) {
            result = 1;
        } else if (second == null) {
            result = 0;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 是否当前加载器 <br/>
     */
    public boolean isCurrent(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean isCurrent = false;
        // Compares by identity against what the subclass pollHead returns when called with false.
        AdLoader head = this.pollHead(false);
        if (head != null && head == loader) {
            isCurrent = true;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isCurrent;
    }

    /**
     * 释放广告所有资源
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        // Clearing the dispatcher turns later dispatchEvent calls into no-ops; release then goes
        // up through every ancestor chain.
        this.released = true;
        this.dispatcher = null;
        if (this.parent != null) {
            this.parent.release();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过广告来源、广告位标识、位置查找加载器
     *
     * @param source 广告来源
     * @param position 位置
     */
    public AdLoader findLoader(String source, int position) {
        long startTime = System.currentTimeMillis();
        // Looks the loader up in the controller by source, this chain's adUnitId and the given
        // position.
        AdLoader loader = config.loadAd(source, adUnitId, position);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 尝试用缓存中的加载器替换当前链表头
     *
     * @return true 表示已替换链表头
     */
    public boolean tryLoad(AdLoader aNewLoader){
        // Stays false unless the head was replaced with a loader from AdLoaderRegistry3; a null
        // config or a position that is not ready leaves the list unchanged.
        boolean insert = false;
        long startTime = System.currentTimeMillis();
        if(config != null){
            if(config.isPositionReady(adUnitId)){
                // The registry's current loader for this controller's priority text, position key
                // and slot id; the false argument is passed through to getOrCreate.
                AdLoader curLoader = AdLoaderRegistry3.defaultRegistry().getOrCreate(config.getPriorityText(), config.getPositionKey(), config.getSlotId(), false);
                if (curLoader != null) {
                    // A swap is considered only when the registry's loader belongs to a different
                    // controller; if it belongs to this controller the method only logs.
                    if (curLoader.getController() != config) {
                        DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // With no new loader, the registry's loader becomes the sole node of this
                        // list and the chain is marked as loaded from cache.
                        if (aNewLoader == null) {
                            AdLoader highNewLoader = AdLoaderRegistry3.defaultRegistry().getAdLoader(
                                    config.getPriorityText(), config.getPositionKey(), config.getSlotId());
                            if (null != highNewLoader) {
                                DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                setHeadLoader(highNewLoader);
                                loadedFromCache = true;
                                insert = true;
                            }
                        } else {
                            // A supplied loader is swapped out only when its eCPM is strictly
                            // lower; for example new 50 against current 80 swaps, while new 100 or
                            // an equal 80 keeps the new loader.
                            if (aNewLoader.getEcpm() < curLoader.getEcpm()) {
                                DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                AdLoader highNewLoader = AdLoaderRegistry3.defaultRegistry().getAdLoader(
                                        config.getPriorityText(), config.getPositionKey(), config.getSlotId());
                                if (null != highNewLoader) {
                                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    // The new loader is unlinked without being destroyed, then
                                    // registered under sourceName and, if it has a controller,
                                    // under its own cache key, so it stays reachable after leaving
                                    // the list.
                                    detachLoader(aNewLoader, false);
                                    storeLoader(sourceName, aNewLoader);
                                    if (aNewLoader.getController() !=null) {
                                        aNewLoader.getController().registerLoader(aNewLoader.getCacheKey(), aNewLoader);
                                    }
                                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    // This path replaces the head but leaves loadedFromCache as it
                                    // was, unlike the other two replacement paths.
                                    setHeadLoader(highNewLoader);
                                    insert = true;
                                }
                            }
                        }
                    } else {
                        DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no current loader in the registry, BidLimitChecker decides from the
                    // position key and its cached position config whether a cached loader may be
                    // taken.
                    boolean aSingleLoad = BidLimitChecker.getInstance().isAllowed(config.getPositionKey(), AdPositionCache.getPositionConfig(config.getPositionKey()));
                    // A loader is polled from the default manager only when no new loader was
                    // supplied and the limit check passes.
                    if (aNewLoader == null && aSingleLoad) {
                        DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Polling takes the loader at this controller's load index; a null result
                        // leaves the list unchanged.
                        AdLoader highNewLoader = AdLoaderRegistry3.defaultManager().pollLoader(config.getLoadIndex());
                        if (highNewLoader != null) {
                            DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + highNewLoader.getLoaderId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + highNewLoader.getEcpm());
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHeadLoader(highNewLoader);
                            loadedFromCache = true;
                            insert = true;
                        }
                    } else if (!aSingleLoad) {
                            DebugLog3.logDebug(key, StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getPositionKey()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return insert;
    }

    /**
     * 是否能够加载广告
     */
    public abstract boolean canLoad();

    /**
     * 加载器加载失败
     */
    public abstract void onLoad(AdLoader loader);

    /**
     * 加载器加载成功
     */
    public abstract void onLoaderAttached(AdLoader loader);

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long timestamp = this.timestamp;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * 链表校验通过后回调
     */
    public abstract void onChainReady();

    /**
     * 选择下一个加载器
     */
    public AdLoader findNextLoader(AdLoader current, boolean aFlag) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = AdLoaderManager.selectLoader(this.placement, this.config, current, aFlag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 加载广告
     */
    public abstract void getAdContext();

    /**
     * 异步加载广告
     */
    public void loadAsync(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        TaskExecutor5.execute(() -> loadAndReport(loader), false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用权重
     */
    public void applyWeights(Map<String, Double> weights, AdLoaderChain parentChain) {
        long startTime = System.currentTimeMillis();
        // Starts as a fixed decoded default and is replaced by the key of the largest non-negative
        // weight.
        String topName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Collects every non-null result through addListener while the weight entries are
        // processed.
        AdLoadController2.SlotHandle slotHandle = new AdLoadController2.SlotHandle(this.config);
        double upper;
        AdSelector.AdResult topResult;
        double lower;
        Map<String, AdSelector.AdResult> weightMap;
        // An empty map skips all selection: upper and lower become 0, resultMap becomes null, and
        // a fallback result is built further down.
        if (weights.size() > 0) {
            weightMap = new HashMap<>();
            upper = 0.0D;
            double sum = 0.0D;
            int count = 0;

            // 统计非负权重：最大值、总和、个数
            for (Map.Entry<String, Double> entry : weights.entrySet()) {
                double weight = entry.getValue().doubleValue();
                String bottomName = entry.getKey();
                if (weight < 0.0D) {
                    continue;
                }
                ++count;
                if (upper < weight) {
                    topName = bottomName;
                    upper = weight;
                }
                sum += weight;
            }

            // lower is the average of the non-negative weights; for {a:2, b:4, c:-1} this gives
            // upper 4, topName b, sum 6, count 2 and lower 3, and if no weight is positive it is
            // 0.
            if (sum > 0.0D) {
                lower = sum / count;
            } else {
                lower = 0.0D;
            }

            // Adds an extra entry holding the average to the caller's map, so the loop below also
            // processes it and the caller's map keeps it afterwards.
            weights.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lower);
            topResult = null;

            for (Map.Entry<String, Double> entry : weights.entrySet()) {
                String bottomName = entry.getKey();
                String topKey;
                // The extra average entry is shown under a different label; topKey is used only in
                // log messages.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bottomName)) {
                    topKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    topKey = bottomName;
                }
                AdSelector.AdResult result;
                // Without a parent chain no selection runs and every key maps to null in the
                // result map.
                if (parentChain != null) {
                    double weight = entry.getValue().doubleValue();
                    boolean isTop;

                    // 负权重按最大权重处理
                    if (weight < 0.0D) {
                        isTop = true;
                        weight = upper;
                    } else {
                        isTop = false;
                    }

                    DebugLog3.logInfo(key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + topKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + weight
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Asks AdSelector for a result for this slot, using slotIndex, slotName,
                    // maxLoaders, the adjusted weight and the original key.
                    result = AdSelector.chooseAd(this.slotIndex, this.slotName, this.maxLoaders, weight, bottomName);
                    // topResult is the first result seen unless the topName entry comes up, which
                    // then overrides it, even with a null result.
                    if (topResult == null || bottomName.equals(topName)) {
                        topResult = result;
                    }

                    // A failed selection asks AdConfigManager to request the position config for
                    // the parent chain's placement.
                    if (result == null) {
                        DebugLog3.logWarn(key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotName
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + topKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + weight
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigManager.getInstance().requestPosition(parentChain.getPlacement());
                    } else {
                        // Every successful result records the maximum weight, the average weight
                        // and topName; only results marked for renaming also take topName as their
                        // name.
                        result.lowerBound = upper;
                        result.upperBound = lower;
                        result.extraInfo = topName;
                        if (isTop) {
                            result.name = topName;
                        }

                        DebugLog3.logInfo(key, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotName
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + topKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + weight
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.describe());
                        slotHandle.addListener(result);
                    }
                } else {
                    result = null;
                }

                // The result map is keyed by the original weight key and can hold null values.
                weightMap.put(bottomName, result);
            }

            // Only a chain at position 0 pushes results onto its loaders, matched by each loader's
            // ad platform.
            if (this.position == 0) {
                AdLoader loader = this.headLoader;

                while (loader != null) {
                    AdSelector.AdResult curResult = weightMap.get(loader.getAdInfo().getAdPlatform());
                    if (curResult == null) {
                        // A loader whose platform has no result gets a new one built from
                        // slotName, the maximum, the average and topName.
                        curResult = AdSelector.AdResult.create(this.slotName, upper, lower, topName);
                    }

                    loader.applyResult(curResult, null);
                    loader = loader.getNextLoader();
                }
            }
        } else {
            lower = 0.0D;
            topResult = null;
            weightMap = null;
            upper = 0.0D;
        }

        // Replaced on every call; an empty weight map clears any earlier results.
        this.resultMap = weightMap;
        // Makes sure the controller always gets a result, even when no selection ran or every
        // selection failed.
        if (topResult == null) {
            topResult = AdSelector.AdResult.create(this.slotName, upper, lower, topName);
        }

        if (this.getConfig() != null) {
            this.getConfig().applySlotConfig(this.adUnitId, topResult);
        }

        // resultMap is copied to parentChain and all its ancestors; the instanceof check runs
        // after moving up one level, so adResult is set on reward ancestors above parentChain but
        // not on parentChain itself.
        AdLoaderChain chain = parentChain;

        while (chain != null) {
            chain.resultMap = weightMap;
            chain = chain.parent;
            if (chain instanceof AbstractRewardAdLoader) {
                ((AbstractRewardAdLoader) chain).adResult = topResult;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 告知监听器，派发广告事件
     */
    public void dispatchEvent(IndexedValue deliverableEvent) {
        long startTime = System.currentTimeMillis();
        // After release, or when ConnectionInfo gave no listener, events are silently dropped.
        if (this.dispatcher == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046263L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.dispatcher.addAdListener(deliverableEvent);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置 父Chain <br/>
     */
    public void setParent(AdLoaderChain loaderChain) {
        long startTime = System.currentTimeMillis();
        // The parent must have exactly the same runtime class, so a subclass instance is rejected;
        // a null argument throws NullPointerException from getClass.
        if (loaderChain.getClass() != this.getClass()) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046263L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        } else {
            this.parent = loaderChain;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046263L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 广告位是否已有结果 <br/>
     */
    public boolean hasResults() {
        long startTime = System.currentTimeMillis();
        // False when there is no controller; otherwise the controller decides from the slot keyed
        // by adUnitId.
        boolean hasResult = this.getConfig() != null && this.getConfig().hasSlotResult(this.adUnitId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasResult;
    }

    /**
     * 将广告加载器移到加载链的最前方。<br/>
     * 1、已是链表头则直接返回。<br/>
     * 2、剥离该加载器，再接到链表头。<br/>
     * 3、更新加载器所属链表及位置。<br/>
     *
     * @param loader 广告加载器
     */
    public void addLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A loader that is already the head only gets the log entry and keeps its links.
        if (loader == this.headLoader) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046263L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //剥离对象
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Detaching first, without destroying, takes the loader out of this chain or any other
        // owning chain before it is relinked.
        this.detachLoader(loader, false);
        // In a non-empty list the loader goes in front of the old head, and the old head keeps its
        // place.
        if (this.headLoader != null) {
            //之前存在广告，建立链接关系
            this.headLoader.setPrevLoader(loader);
            loader.setNextLoader(this.headLoader);
            // If the old head had no successor it was the only node, so it becomes the tail; for a
            // longer list the tail is unchanged.
            if (this.headLoader.getNextLoader() == null) {
                this.tailLoader = this.headLoader;
            }
        } else {
            loader.setPrevLoader(null);
            loader.setNextLoader(null);
            this.tailLoader = loader;
        }
        //设置头指针
        this.headLoader = loader;
        loader.setLoaderChain(this);
        // At the head, indexOfLoader gives 0, so the stored index is 0.
        loader.setIndex(this.indexOfLoader(loader));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取第一位加载器 <br/>
     */
    public AdLoader getFirstLoader() {
        long startTime = System.currentTimeMillis();
        // Delegates to the subclass pollHead with true; isCurrent uses false.
        AdLoader loader = this.pollHead(true);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 设置头指针 <br/>
     */
    public void setHeadLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Replaces the whole list with this one loader; the previous nodes are neither unlinked
        // nor destroyed, they just stop being reachable from this chain.
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.headLoader = loader;
        this.tailLoader = loader;
        //尚未归属任何链表时，走剥离流程
        if (loader.getLoaderChain() == null) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.releaseLoader(loader);
            this.headLoader = loader;
            this.tailLoader = loader;
            loader.setLoaderChain(this);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否为空
     */
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        // Looks only at headLoader.
        boolean isEmpty = this.headLoader == null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEmpty;
    }

    /**
     * 是否优选过的 加载器链
     */
    public boolean isPrioritized() {
        long startTime = System.currentTimeMillis();
        // Returns the prioritized flag, which also decides whether loadAndReport writes a BidCache
        // record.
        boolean prioritized = this.prioritized;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prioritized;
    }

    /**
     * Returns the candidate array that AdLoaderManager picks for this placement and controller
     * around the current loader; the last flag is fixed to false.
     */
    public AdLoader[] takeLoaders(AdLoader aCurrentLoader, boolean aHighBid) {
        long startTime = System.currentTimeMillis();
        AdLoader[] loaders = AdLoaderManager.selectLoaderCandidates(placement, config, aCurrentLoader, aHighBid, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * 查找加载器在链表中的位置
     *
     * @param loader 需要查找的目标广告加载器
     *
     * @return 链表为空返回-1, 否则返回遍历到目标前经过的节点数
     */
    public int indexOfLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // An empty list gives -1 before any walk.
        if (this.headLoader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046263L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdLoader adLoader = this.headLoader;
        int i = 0;
        // Counts the steps from head to the loader; for A->B->C, B gives 1, and a loader not in
        // the list gives the list length, here 3.
        while (adLoader != null && adLoader != loader) {
            adLoader = adLoader.getNextLoader();
            i++;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * 异步执行加载器
     */
    public void scheduleLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Runs runLoad on TaskExecutor5 with the false flag, which leads to the onLoad hook;
        // loadAsync uses the same executor but goes through loadAndReport.
        TaskExecutor5.execute(() -> runLoad(loader), false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示广告
     */
    public abstract void displayAd(Activity activity, int position);

    /**
     * 销毁广告
     */
    public abstract void destroyAd();

    /**
     * 获取广告位
     */
    public String getPlacement() {
        long startTime = System.currentTimeMillis();
        String placement = this.placement;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placement;
    }

    /**
     * 从头节点检查链表是否有环
     */
    public boolean checkNoCycles() {
        long startTime = System.currentTimeMillis();

        // Visited nodes are tracked in a HashSet, which uses AdLoader's equals and hashCode.
        AdLoader current = headLoader;
        Set<AdLoader> visited = new HashSet<>();

        while (current != null) {
            //判断广告加载器是否准备完成
            if(!isLoaderReady(current)){
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715829046263L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // 如果已经访问过该节点，说明有环
            if (visited.contains(current)) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logChain(headLoader, current);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 断开该节点前驱的后继引用
                AdLoader previous = current.getPrevLoader();
                if(previous!=null){
                    previous.setNextLoader(null);
                }
                EventReporter2.reportError(1, log.toString());
                current = null;
                continue;
            }

            visited.add(current);  // 标记当前节点为已访问
            // An empty list or an acyclic list of ready loaders reaches the end of the walk and
            // returns true.
            current = current.getNextLoader();  // 移动到下一个节点
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * 判断目标 AdLoader 之前的加载器是否都已完成
     *
     * @param loader 要检查的目标 AdLoader
     * @return 可以则返回 true，否则返回 false
     */
    public boolean canInsertBefore(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // Needs a non-empty list unless loader is the head; with an empty list and a non-null
        // loader, current.loadFinished throws NullPointerException.
        AdLoader current = headLoader;

        // 从头开始遍历链表，直到找到目标加载器
        while (current != loader) {
            // 如果在到达目标之前发现有未完成的加载器，返回false
            if (!current.loadFinished) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715829046263L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // 如果当前加载器已成功但未被消费，返回false
            if (current.loadSucceeded && !current.consumed) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715829046263L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            current = current.getNextLoader();

            // 到达链尾或后续加载器优先级高于目标时停止
            if (current == null || current.getPriority() > loader.getPriority()) {
                break;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 广告配置
     */
    public AdLoadController2 getConfig() {
        long startTime = System.currentTimeMillis();
        AdLoadController2 config = this.config;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 获取监听器，默认为空 <br/>
     */
    public AdLoaderPair getListener() {
        // Always returns null in this class.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 添加一个广告加载器
     */
    public void appendLoader(AdLoader loader){
        long startTime = System.currentTimeMillis();
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty list makes the loader the head; otherwise it is linked after the current tail,
        // and in both cases it becomes the new tail.
        if (this.headLoader == null) {
            this.headLoader = loader;
        } else {
            this.tailLoader.setNextLoader(loader);
            loader.setPrevLoader(this.tailLoader);
        }
        this.tailLoader = loader;
        loader.setLoaderChain(this);
        // The stored index is the loader's position from the head, so the third appended loader
        // gets 2.
        loader.setIndex(this.indexOfLoader(loader));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取 位置
     */
    public int getPosition() {
        long startTime = System.currentTimeMillis();
        int position = this.position;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return position;
    }

    /**
     * 是否单阶
     */
    public boolean isSingleLoad() {
        long startTime = System.currentTimeMillis();
        boolean singleLoad = this.singleLoad;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return singleLoad;
    }

    /**
     * 广告位ID
     */
    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String adUnitId = this.adUnitId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * 是否暂停 <br/>
     */
    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        boolean paused = this.paused;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return paused;
    }

    /**
     * 获取父广告加载链
     */
    public AdLoaderChain getParent() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain parent = this.parent;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parent;
    }

    /**
     * 是否已用缓存中的加载器补位
     */
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        // Returns loadedFromCache, which tryLoad sets; the loaded field is not read here.
        boolean loaded = this.loadedFromCache;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * 判断广告链表中的所有节点是否都已完成加载且都未成功 <br/>
     */
    public boolean isAllReady() {
        long startTime = System.currentTimeMillis();
        // True only when every loader has finished and none succeeded; an empty list gives true.
        AdLoader temp = this.headLoader;
        while (temp != null) {
            if (!temp.loadFinished) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715829046263L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // For example, A finished and failed plus B finished and succeeded gives false at B.
            if (temp.loadSucceeded) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715829046263L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            temp = temp.getNextLoader();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 清空链表 <br/>
     */
    public void clearLoaders(boolean aRelease) {
        long startTime = System.currentTimeMillis();
        // An empty list returns at once and destroyChain is not called.
        AdLoader loader = this.headLoader;
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046263L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (aRelease) {
            // Only the head is asked to destroy its chain; the walk over the other nodes is left
            // to AdLoader.destroyChain.
            loader.destroyChain();
        }
        // Only headLoader is cleared; tailLoader keeps its reference until appendLoader or
        // addLoader resets it.
        this.headLoader = null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 挑选出最佳广告 <br/>
     */
    public AdLoader pickBestLoader(List<AdLoader> loaderList) {
        long startTime = System.currentTimeMillis();
        // A null or empty list gives null, and so does a list in which no loader has loadSucceeded
        // set.
        if (loaderList == null || loaderList.size() == 0) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046263L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            AdLoader selectedLoader = null;

            for (AdLoader loader : loaderList) {
                // Among loaders that succeeded, picks the highest eCPM, then the higher weight,
                // then the higher priority; strict comparisons keep the earlier loader on a full
                // tie. For example, eCPMs 10, 12, 12 with weights 1, 1, 3 pick the third.
                if (loader.loadSucceeded && (selectedLoader == null
                        || selectedLoader.getEcpm() < loader.getEcpm()
                        || selectedLoader.getEcpm() == loader.getEcpm()
                        && (selectedLoader.getWeight() < loader.getWeight()
                        || selectedLoader.getWeight() == loader.getWeight()
                        && selectedLoader.getPriority() < loader.getPriority()))) {
                    selectedLoader = loader;
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046263L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return selectedLoader;
        }
    }

    /**
     * 判断广告加载器是否准备完毕
     * @param loader 加载器
     * @return 是否准备完毕
     */
    public boolean isLoaderReady(AdLoader loader){
        long startTime = System.currentTimeMillis();
        // Defers to AdLoader.isReady; checkNoCycles uses this for each node.
        boolean ready = loader.isReady();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 上报错误
     */
    public void reportError(AdLoader loader){
        long startTime = System.currentTimeMillis();
        // Event 515 is dispatched first, which does nothing when no dispatcher is present; the
        // custom report is sent only for a non-null loader.
        IndexedValue event = new IndexedValue();
        event.setIndex(515);
        event.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dispatchEvent(event);
        if(loader == null){
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046263L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The bid config comes from the controller and is null when there is none.
        EventReporter2.reportCustom(loader.getAdInfo(),
                config != null ?    config.getBidConfig() : null,
                515,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置 开始加载时间
     */
    public void setTimestamp(long timestamp){
        long startTime = System.currentTimeMillis();
        this.timestamp = timestamp;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载器列表
     */
    public List<AdLoader> loaders;
    /**
     * Read from the controller at construction; tryLoad uses it as the registration key when it
     * parks a displaced loader.
     */
    public final String sourceName;
    public final String subType;
    /**
     * 广告加载监听
     */
    @Nullable
    public AdListenerRegistry dispatcher;
    /**
     * Taken from ConnectionInfo.getEndpoint() at construction.
     */
    public final ViewStateHolder source;
    @Nullable
    public final String slotName;
    /**
     * Taken from ConnectionInfo.getPriority() and passed as the first argument to
     * AdSelector.chooseAd.
     */
    public final int slotIndex;
    /**
     * 广告加载链中的头节点
     */
    public AdLoader headLoader;
    /**
     * 广告加载链中的尾节点
     */
    public AdLoader tailLoader;

    public int getMaxLoaders() {
        long startTime = System.currentTimeMillis();
        int maxLoaders = this.maxLoaders;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046263L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxLoaders;
    }
}
