/*
 * Builds the ad-loading pipeline for one ad position from a LoadParams bundle. buildChain first
 * turns the position's bid-config items into loaders held by one scheduler: a BiddingAdStrategy in
 * bid mode, otherwise an AdWaterfallLoader. It then turns the dispatch items into a singly linked
 * list of chain nodes, one node per run of equal priority. createLoader and createAdLoader resolve
 * a platform adapter and try two factories, treating the DownloadTaskImpl fallback as no loader.
 * tryLoadItem runs the per-item admission checks and reports the outcome in a LoadResult. The
 * caller gets back the scheduler with the chain head attached, or just the chain head when no
 * scheduler was built, or null when neither exists.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

public class AdChainBuilder {

    /**
     * Runs two passes over the position config. The first pass fills at most one scheduler from
     * getBidConfigs(). The second pass builds the priority chain from getAdConfig().
     * params.session and params.positionConfig must be non-null because both are dereferenced
     * right away.
     */
    public static AdLoaderChain buildChain(LoadParams params) {
        long currentTimeMillis = System.currentTimeMillis();
        final String tag = params.tag;
        boolean isBidding = params.bidMode;
        Context context = params.context;
        PositionConfigBean adPositionConfig = params.positionConfig;
        final AdLoadController2 session = params.session;
        String positionKey = session.getPositionKey();
        String sceneId = params.sceneId;
        AdListenerRegistry eventListener = session.getLoaderConfig();
        ViewStateHolder viewControl = session.getAdRequest();
        ValueHolder listener = params.listener;

        long requestTime = params.requestTime;
        int autoStrategy = adPositionConfig.getAutoStrategyType();
        boolean isAutoStrategy = adPositionConfig.isAutoStrategy();
        boolean isVisibleStrategy = adPositionConfig.isBidStrategy();

        // Local bidding needs all three conditions at once: the bid strategy is on, at least one
        // bid config exists, and the config was not served from cache. For example, with the bid
        // strategy on and two bid configs loaded from cache, the result is false.
        boolean isLocalBid =
                isVisibleStrategy && adPositionConfig.getBidConfigs() != null && adPositionConfig.getBidConfigs().size() > 0
                        && !adPositionConfig.isConfigFromCache();
        // Warns only when the bid strategy is on but local bidding was not chosen; the message
        // varies with whether the config came from cache.
        if (DebugLog3.isEnabled()) {
            boolean needWarn = isVisibleStrategy && !isLocalBid;
            if (needWarn) {
                if (adPositionConfig.isConfigFromCache()) {
                    DebugLog3.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog3.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        String url = adPositionConfig.getAutoStrategyId();

        LoaderTracker tracker = new LoaderTracker(positionKey);

        int adPositionType = adPositionConfig.getAdPositionType();
        // The strategy is looked up by the position's ad type; its overTime becomes the timeout
        // for the scheduler, every chain node and each loader's statistics.
        AdConfig3.PositionAdTypeConfig adTypeConfig = AdConfigManager.getInstance().getStrategy(adPositionType);

        final int expireTime = adTypeConfig.expireTime;
        final int timeOutMillis = adTypeConfig.overTime;

        // A null bid-config list becomes empty, so the first loop simply runs zero times.
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = adPositionConfig.getBidConfigs() != null
                ? adPositionConfig.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> dispatchConfigs = adPositionConfig.getAdConfig();
        // Replacing the dispatch list with one empty item means the second loop makes exactly one
        // chain node: priority is forced to 1 and no loader is created for dynamic items.
        if (isLocalBid) {
            //当是竞价模式时，不再有轮询
            dispatchConfigs = new ArrayList<>();
            dispatchConfigs.add(new PositionConfigBean.PositionConfigItem());
        }

        // When the feature is off the sink stays null, and no item is then ever rejected by it in
        // either loop or in tryLoadItem.
        AdTraceSink adTraceSink = null;

        if (AppBootstrap.isFeatureOn()) {
            adTraceSink = new DefaultAdTraceSink();
        }

        boolean hasBlocked = false;

        // One Counter, carrying the listener token and request time, is shared by every
        // ConnectionInfo built in this call, both the scheduler's and each chain node's.
        ConnectionInfo.Counter bidAdTracker = new ConnectionInfo.Counter();
        bidAdTracker.setToken(listener);
        bidAdTracker.setTimestamp(requestTime);
        // 加载竞价的类型
        BiddingAdStrategy bidLoad = null;
        AdWaterfallLoader wf = null;
        for (PositionConfigBean.PositionConfigItem item : bidConfigs) {
            // A sink-blocked item is dropped before any loader is built; hasBlocked only triggers
            // the single toast at the end.
            if (adTraceSink != null && adTraceSink.isBlocked(item)) {
                hasBlocked = true;
                continue;
            }
            AdLoader loader = createLoader(tag, context, item, eventListener, viewControl, listener,
                    requestTime, positionKey, session, expireTime);
            // Null means either no adapter exists for the platform or the factories fell back to
            // DownloadTaskImpl; createLoader has already reported which.
            if (loader == null) {
                String adPlatform = item.getAdPlatform();
                DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
                DebugLog3.logError(null, adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            loader.setPositionConfig(adPositionConfig);
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
            // Reports codes 1, 2 and 3 distinguish blocked, skipped and limited items. With the
            // filter methods shown, each check returns false, so none of these branches drops an
            // item.
            AdItemFilter filter = new AdItemFilter();
            boolean blocked = filter.checkBlockedPlatform(item);
            if (blocked) {
                EventReporter2.reportWithCode(loader.getStatistics(), 1);
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            boolean skip = filter.checkSkipPlatform(item);
            if (skip) {
                EventReporter2.reportWithCode(loader.getStatistics(), 2);
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            boolean limited = filter.checkLimitedPlatform(item);
            if (limited) {
                EventReporter2.reportWithCode(loader.getStatistics(), 3);
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only loaders that report bidding support enter the scheduler. Other bid-config items
            // are dropped silently, whatever the bid mode.
            boolean isBiddingLoaderAvailable = loader.isBidding();
            if (!isBiddingLoaderAvailable) {
                continue;
            }
            ConnectionInfo baseInfo = new ConnectionInfo();
            baseInfo.setSettings(session);
            baseInfo.setVersion(0); //设置优先级
            baseInfo.setDescription(positionKey); //设置策略位的id
            baseInfo.setTitle(sceneId);   //设置这个位置的场景id
            baseInfo.setListener(eventListener);  //监听的事件
            baseInfo.setContext(context);          //设置上下文
            baseInfo.setEndpoint(viewControl);    //设置view的控制状态
            baseInfo.setLabel(adPositionConfig.getStgId());
            baseInfo.setSize(adPositionType);  //设置当前策略位的组件类型
            baseInfo.setTag(tag);
            baseInfo.setMode(adPositionConfig.getFillAdTargetNum());
            baseInfo.setCounter(bidAdTracker);
            baseInfo.setEnabled(isAutoStrategy);
            baseInfo.setPriority(autoStrategy);
            baseInfo.setUrl(url);
            baseInfo.setVisible(isVisibleStrategy);

            if (isBidding) {
                if (!loader.isBidding()) {
                    loader.setBidding(false);
                    EventReporter2.reportEvent(loader.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                    continue;
                }
                // The scheduler is created lazily, so a position whose bid items all get filtered
                // out yields no scheduler at all. The retry policy is chosen by createStrategy
                // from the auto and local-bid flags.
                if (bidLoad == null) {
                    bidLoad = new BiddingAdStrategy(baseInfo);
                    bidLoad.setTimestamp(timeOutMillis);
                    bidLoad.setRetryPolicy(createStrategy(bidLoad, isAutoStrategy, isLocalBid));
                }
                // The state must be set before the loader is appended, so the scheduler sees it as
                // a server-bidding loader from the start.
                loader.setState(AdLoader.STATE_SERVER_BIDDING); // 竞价配置的加载器先竞价再加载
                bidLoad.appendLoader(loader);
                // The loader's statistics take the same timeout as the scheduler, which is
                // timeOutMillis.
                loader.getStatistics().setOverTime(bidLoad.getTimestamp());
            } else {
                // Outside bid mode, the same bidding-capable loaders go into a waterfall scheduler
                // instead.
                if (wf == null) {
                    wf = new AdWaterfallLoader(baseInfo);
                    wf.setTimestamp(timeOutMillis);
                    wf.setRetryPolicy(createStrategy(wf, isAutoStrategy, isLocalBid));
                }
                wf.appendLoader(loader);
                loader.getStatistics().setOverTime(wf.getTimestamp());
            }
        }

        // -1 is the starting sentinel, so the first item always opens a node. Adjacent items that
        // share a priority share a node. For example, priorities 1,1,2,1 give nodes [1: a,b] → [2:
        // c] → [1: d].
        int lastPriority = -1;
        AdLoaderChain chainHeader = null;
        AdLoaderChain lastNode = null;

        for (PositionConfigBean.PositionConfigItem item : dispatchConfigs) {
            boolean isDynamic = isAutoStrategy || isLocalBid;
            AdLoader loader = null;
            if (!isDynamic) {
                // In static mode each item must pass tryLoadItem. A rejected item is skipped
                // before lastPriority changes, so it neither creates a node nor breaks a run of
                // equal priorities.
                LoadResult result = tryLoadItem(params, item, adTypeConfig, adTraceSink);
                hasBlocked |= result.blocked;

                loader = result.loader;
                if (loader != null) {
                    tracker.bindLoader(loader);
                } else {
                    continue;
                }
            }

            int priority = item.getPriorityS();
            if (isDynamic) {
                // Under auto strategy or local bidding every item gets priority 1, so all dispatch
                // items fold into one node that receives no loaders. For example, three dispatch
                // items under auto strategy give one empty node.
                priority = 1;
            }
            AdLoaderChain chain;

            // A new priority gets its own ConnectionInfo, whose version carries that priority.
            if (lastPriority != priority) {
                ConnectionInfo info = new ConnectionInfo();
                info.setSettings(session);
                info.setVersion(priority);
                info.setDescription(positionKey);
                info.setTitle(sceneId);
                info.setListener(eventListener);
                info.setContext(context);
                info.setEndpoint(viewControl);
                info.setLabel(adPositionConfig.getStgId());
                info.setTag(tag);
                info.setCounter(bidAdTracker);
                info.setSize(adPositionType);
                info.setMode(adPositionConfig.getFillAdTargetNum());
                info.setCounter(bidAdTracker);
                info.setEnabled(isAutoStrategy);
                info.setPriority(autoStrategy);
                info.setUrl(url);
                info.setVisible(isVisibleStrategy);

                // The node class depends on the strategy and the bid mode. Auto strategy is
                // checked before local bidding, so when both flags are set the auto classes win.
                if (isAutoStrategy) {
                    if (isBidding) {
                        chain = new AdPositionHandler(info, adPositionConfig);
                    } else {
                        chain = new ChainedAdLoader(info, adPositionConfig);
                    }
                } else if (isLocalBid) {
                    if (isBidding) {
                        chain = new AdSplashLoader(info, adPositionConfig);
                    } else {
                        chain = new FullScreenAdSource(info, adPositionConfig);
                    }
                } else {
                    if (isBidding) {
                        chain = new ChainedAdLoader2(info);
                    } else {
                        chain = new AdWaterfall(info);
                    }
                }
                // Each new node observes the scheduler that matches the current mode, if one was
                // built, so the node can react to that scheduler.
                AbstractAdScheduler group = isBidding ? bidLoad : wf;
                if (group != null) {
                    chain.addObserver(group);
                }
                chain.setTimestamp(timeOutMillis);
                // The first node becomes the head. Every later node is attached through the
                // previous node's setParent, so parent links run from the head down the list in
                // dispatch order.
                if (chainHeader == null) {
                    chainHeader = chain;
                } else {
                    lastNode.setParent(chain);
                }
                lastPriority = priority;
            } else {
                chain = lastNode;
            }

            // Loaders are appended only in static mode. Dynamic nodes get their loaders elsewhere.
            if (!isDynamic && loader != null) {
                chain.appendLoader(loader);
            }
            lastNode = chain;
        }
        // One toast covers every item the trace sink blocked in either loop.
        if (hasBlocked) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Only the scheduler that matches isBidding can be non-null, because the first loop fills
        // bidLoad only in bid mode and wf only otherwise.
        AbstractAdScheduler group = isBidding ? bidLoad : wf;
        if (!isAutoStrategy) {
            tracker.bindLoaderChain(group, positionKey);
        }

        // When a scheduler exists it is the entry point, with the chain head linked through
        // setParent2. The elapsed-time print fires only above the fixed threshold.
        if (group != null) {
            if (chainHeader != null) {
                group.setParent2(chainHeader);
            }
            long time = System.currentTimeMillis() - currentTimeMillis;
            if (time > 1715829046281L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return group;
        } else {
            long time = System.currentTimeMillis() - currentTimeMillis;
            if (time > 1715829046281L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // This is null when there was no scheduler and every dispatch item was rejected, or
            // the dispatch list was empty.
            return chainHeader;
        }

    }

    /**
     * Returns a fully configured loader, or null. Null covers two cases: no adapter is registered
     * for the item's platform, or the factories only produced the DownloadTaskImpl fallback. Each
     * null case is reported through a loader's statistics with event 501 or 502. The positionKey
     * argument is used both for the loader and for the placeholder built on failure.
     */
    private static AdLoader createLoader(String tag, Context context, PositionConfigBean.PositionConfigItem item, AdListenerRegistry loaderConfig, ViewStateHolder config, ValueHolder listener, long requestId, String positionKey, AdLoadController2 settings, int expireTime) {
        long currentTimeMillis = System.currentTimeMillis();
        String adPlatform = item.getAdPlatform();
        BaseAdSlot adapter = AdSourceManager.getInstance().getAdapter(adPlatform);
        if (adapter == null) {
            DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);

            // A placeholder loader is built only so that event 501 has a statistics object to
            // attach to; it is discarded right after.
            AdUnitHandler noneAdapter = new AdUnitHandler(adPlatform);
            DownloadTaskImpl noneLoader = new DownloadTaskImpl(context, noneAdapter, item, loaderConfig, config, positionKey);
            EventReporter2.reportEvent(noneLoader.getStatistics(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - currentTimeMillis;
            if (time > 1715829046281L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Session, tag, request time and expiry are applied before the fallback check, so the 502
        // report below carries the tag and session data.
        AdLoader loader = createAdLoader(context, adapter, item, loaderConfig, config, positionKey);
        loader.setValueHolder(listener);
        loader.setRequestTime(requestId);
        loader.bindSession(settings, tag);
        loader.logTag = tag;
        loader.setExpireTime(expireTime);
        loader.getStatistics().setTag(tag);
        // A DownloadTaskImpl here means neither factory recognised the adapter, so the item is
        // treated as having no loader.
        if (loader instanceof DownloadTaskImpl) {
            EventReporter2.reportEvent(loader.getStatistics(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - currentTimeMillis;
            if (time > 1715829046281L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1715829046281L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Factories are tried in a fixed order, and the first non-null loader wins. DownloadTaskImpl
     * is the last resort, so the return value is never null. createLoader relies on that type to
     * detect that no factory matched.
     */
    public static AdLoader createAdLoader(Context context, BaseAdSlot adapter, PositionConfigBean.PositionConfigItem item, AdEventListener3 loaderConfig, ViewStateHolder config, String positionKey) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = AdLoaderFactory5.createAdLoader(context, adapter, item, loaderConfig, config, positionKey);
        if (loader != null) {
            long time = System.currentTimeMillis() - currentTimeMillis;
            if (time > 1715829046281L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        loader = AdLoaderFactory8.createAdLoader(context, adapter, item, loaderConfig, config, positionKey);
        if (loader != null) {
            long time = System.currentTimeMillis() - currentTimeMillis;
            if (time > 1715829046281L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        DownloadTaskImpl noneLoader = new DownloadTaskImpl(context, adapter, item, loaderConfig, config, positionKey);
        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1715829046281L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return noneLoader;
    }


    /**
     * Runs the admission checks for one dispatch item in order: trace-sink block, ecpm against the
     * session, loader creation, bidding support, the three filter checks, then the show-count cap.
     * The first failure returns with result.loader null and a message set. Only the trace-sink
     * case sets blocked, so only that case reaches the toast in buildChain.
     */
    public static LoadResult tryLoadItem(LoadParams params, PositionConfigBean.PositionConfigItem item, AdConfig3.PositionAdTypeConfig adTypeConfig, @Nullable AdTraceSink traceSink) {
        long currentTimeMillis = System.currentTimeMillis();
        LoadResult result = new LoadResult();
        String tag = params.tag;
        boolean isBidding = params.bidMode;
        Context context = params.context;
        PositionConfigBean adPositionConfig = params.positionConfig;
        AdLoadController2 session = params.session;
        String positionKey = session.getPositionKey();
        // Here the scene id is the position key, and that is the value passed to createLoader as
        // its positionKey argument.
        String sceneId = positionKey;
        long requestTime = params.requestTime;
        final int expireTime = adTypeConfig.expireTime;
        final int timeOutMillis = adTypeConfig.overTime;

        ValueHolder listener = params.listener;

        AdListenerRegistry eventListener = session.getLoaderConfig();
        ViewStateHolder viewControl = session.getAdRequest();

        if (traceSink != null && traceSink.isBlocked(item)) {
            result.blocked = true;
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long time = System.currentTimeMillis() - currentTimeMillis;
            if (time > 1715829046281L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        Double thirdEcpm = item.getThirdEcpm();

        // The item is rejected only when the session's flag is closed, both ecpm values are
        // present, and the session ecpm is at least the item's. For example, a session ecpm of 50
        // rejects an item at 30, while an item at 60 continues.
        if (session.hasFlagClosed() && session.getEcpm() != null && thirdEcpm != null) {
            if (session.getEcpm() >= thirdEcpm) {
                result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + session.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                long time = System.currentTimeMillis() - currentTimeMillis;
                if (time > 1715829046281L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        AdLoader loader = createLoader(tag, context, item, eventListener, viewControl, listener, requestTime, sceneId, session, expireTime);
        if (loader == null) {
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform();
            DebugLog3.logError(null, result.message);
            long time = System.currentTimeMillis() - currentTimeMillis;
            if (time > 1715829046281L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        loader.setPositionConfig(adPositionConfig);

        // In bid mode a loader without bidding support is marked non-bidding and reported with
        // event 508. It is never returned.
        if (isBidding) {
            boolean targetLoader = loader.isBidding();
            if (!targetLoader) {
                //如果SDK目前不支持竞价模式，不会尝试加载
                loader.setBidding(false);
                EventReporter2.reportEvent(loader.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform();
                DebugLog3.logError(null, result.message);
                long time = System.currentTimeMillis() - currentTimeMillis;
                if (time > 1715829046281L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
        AdItemFilter filter = new AdItemFilter();
        boolean blocked = filter.checkBlockedPlatform(item);


        if (blocked) {
            EventReporter2.reportWithCode(loader.getStatistics(), 1);
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long time = System.currentTimeMillis() - currentTimeMillis;
            if (time > 1715829046281L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        boolean skip = filter.checkSkipPlatform(item);
        if (skip) {
            EventReporter2.reportWithCode(loader.getStatistics(), 2);
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long time = System.currentTimeMillis() - currentTimeMillis;
            if (time > 1715829046281L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        boolean limited = filter.checkLimitedPlatform(item);
        if (limited) {
            EventReporter2.reportWithCode(loader.getStatistics(), 3);
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long time = System.currentTimeMillis() - currentTimeMillis;
            if (time > 1715829046281L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // The flag is reset first, so it is true only when the frequency-cap path below actually
        // applies.
        loader.setShowCountLimited(false);
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The cap applies only with a record key, an ecpm limit other than Integer.MAX_VALUE, and
        // a non-null item ecpm at or above the limit. For example, with limit 20, item 25, max 3
        // and 3 shows today, the item is rejected with code 4. With 2 shows it passes, flagged
        // limited. An item at 15 is not flagged.
        String recordShowCountKey = item.getRecordShowCountKey();
        if (recordShowCountKey == null) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);
            // 频控ecpm限制，需要判断下面阈值

            int ecpmLimit = adPositionConfig.getEcpmLimit();
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);

            if (ecpmLimit == Integer.MAX_VALUE) {
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm);
                if (thirdEcpm != null) {
                    if (thirdEcpm >= ecpmLimit) {
                        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int maxShowCount = item.getMaxShowCount();
                        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                        int showCount = ShowCountCache.getInstance().getTodayShowCount(recordShowCountKey);
                        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
                        loader.setShowCountLimited(true);
                        if (showCount >= maxShowCount) {
                            EventReporter2.reportWithCode(loader.getStatistics(), 4);
                            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long time = System.currentTimeMillis() - currentTimeMillis;
                            if (time > 1715829046281L) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }


        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // result.loader is assigned only here, so a non-null loader means every check above
        // passed.
        loader.getStatistics().setOverTime(timeOutMillis);
        result.loader = loader;
        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1715829046281L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Auto strategy takes precedence over the third flag. buildChain passes isLocalBid as that
     * flag, so it decides between the other two controllers only when auto strategy is off.
     */
    private static Controller createStrategy(AbstractAdScheduler group, boolean isAutoStrategy, boolean isVisibleStrategy) {
        long currentTimeMillis = System.currentTimeMillis();
        Controller strategy = isAutoStrategy ? new AdLoadController(group) :
                isVisibleStrategy ? new AdLoadController4(group)
                        : new AdFlowController(group);

        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1715829046281L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * The private constructor still allows the outer class to create instances, since Java grants
     * the enclosing class access. Each check logs, compares or reads the item, and returns false
     * on every path shown.
     */
    public static final class AdItemFilter {
        private AdItemFilter() {
        }

        /**
         * Both branches return false. The platform comparison only chooses which log line is
         * written, and a null platform would throw.
         */
        public boolean checkBlockedPlatform(PositionConfigBean.PositionConfigItem item) {
            long currentTimeMillis = System.currentTimeMillis();
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (item.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - currentTimeMillis;
                if (time > 1715829046280L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long time = System.currentTimeMillis() - currentTimeMillis;
            if (time > 1715829046280L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        public boolean checkSkipPlatform(PositionConfigBean.PositionConfigItem item) {
            long currentTimeMillis = System.currentTimeMillis();

            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String adPlatform = item.getAdPlatform();

            item.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - currentTimeMillis;
                if (time > 1715829046280L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long time = System.currentTimeMillis() - currentTimeMillis;
            if (time > 1715829046280L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Always returns false after logging.
         */
        public boolean checkLimitedPlatform(PositionConfigBean.PositionConfigItem item) {
            long currentTimeMillis = System.currentTimeMillis();
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - currentTimeMillis;
            if (time > 1715829046280L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

    }

    /**
     * Outcome of tryLoadItem. message is set on each rejection path, loader only on success, and
     * blocked only when the trace sink rejected the item.
     */
    public static final class LoadResult {
        public String message;
        public AdLoader loader;
        public boolean blocked;
    }

    /**
     * Inputs shared by buildChain and tryLoadItem. tryLoadItem ignores sceneId and uses the
     * session's position key instead. listener becomes each loader's value holder and the shared
     * counter's token.
     */
    public static final class LoadParams {
        public String tag;
        public boolean bidMode;
        public Context context;
        public PositionConfigBean positionConfig;
        public AdLoadController2 session;
        public String sceneId;
        public ValueHolder listener;
        public long requestTime;
    }
}
