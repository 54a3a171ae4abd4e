/*
 * Loads ad position configuration through AdConfigRequester and returns the parsed beans to caller
 * callbacks, using fastjson for parsing and Volley error types for failures. The main path runs
 * from loadPositionConfig to the preset slot or a remote request. A remote result goes through
 * loadWithLocalFallback, which may swap in a cached bean, then dispatchBean, which stamps position
 * metadata onto each config item and notifies the caller. Failures go through handleConfigError,
 * which falls back to the cache, then to the policy default slot, and otherwise reports a code
 * built by buildErrorPair. A lazily created singleton holds the requester, and AdPositionCache is
 * the state shared across calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPositionConfigManager {

    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Volatile is needed by the double-checked locking in getInstance, so that a thread reading a
     * non-null reference sees a fully constructed manager.
     */
    private static volatile AdPositionConfigManager instance = null;
    private final Context appContext;
    private final AdConfigRequester configClient;
    private final BottomAdPoolLoader strategyHelper;

    private AdPositionConfigManager(Context context) {
        // The application context is kept instead of the caller's context, so this long-lived
        // singleton holds no reference to a shorter-lived component.
        this.appContext = context.getApplicationContext();
        configClient = new AdConfigRequester(this.appContext);
        strategyHelper = new BottomAdPoolLoader();
    }

    /**
     * Double-checked lazy creation: only the first caller's context is used, and later calls
     * ignore their argument and return the same manager.
     */
    public static AdPositionConfigManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdPositionConfigManager.class) {
                if (instance == null) {
                    instance = new AdPositionConfigManager(context);
                }
            }
        }
        AdPositionConfigManager manager = instance;
        long cost = System.currentTimeMillis() - start;
        // This elapsed-time check recurs throughout the class. It prints the measured milliseconds
        // only when they exceed this fixed threshold, and it never changes a result or a callback.
        if (cost > 1715829046134L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * Parses the whole session-info response as one HighEcpmPositionConfigBean. Each of its four
     * pool lists is normalized with fillPoolConfigs before the caller sees it, so pool items
     * already carry their pool ids.
     */
    private void handleHighEcpmConfig(ResultCallback7<HighEcpmPositionConfigBean> responseCallback, JSONObject result) {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean bean = JSON.parseObject(
                result.toString(),
                HighEcpmPositionConfigBean.class
        );
        if (bean != null) {
            fillPoolConfigs(bean.poolConfigs);
            fillPoolConfigs(bean.errorPoolConfigs);
            fillPoolConfigs(bean.bottomAdPoolConfigs);
            fillPoolConfigs(bean.errorBottomAdPoolConfigs);
        }
        // onSuccess is called even when parsing produced null, so the callback must accept a null
        // bean.
        responseCallback.onSuccess(bean);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715829046134L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Session-info requests report a Volley failure as onError with the error's message. The
     * success path is delegated to handleHighEcpmConfig.
     */
    public void requestHighEcpmConfig(ResultCallback7<HighEcpmPositionConfigBean> responseCallback) {
        long start = System.currentTimeMillis();
        configClient.requestSessionInfo(result -> handleHighEcpmConfig(responseCallback, result), volleyError -> {
            long startTime = System.currentTimeMillis();
            responseCallback.onError(volleyError.getMessage());
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1715829046134L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046134L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Fetches the backup config and maps one array field of the response to a list of
     * product-to-position mappings. A missing array and a network failure both reach the caller as
     * onError(null), so the two cases cannot be told apart.
     */
    public void requestAdProdIdMappings(ResultCallback7<List<AdProdID2PosAdIDBean>> responseCallback) {
        long start = System.currentTimeMillis();
        configClient.requestAdConfigBackup(result -> {
            long startTime = System.currentTimeMillis();;
            // optJSONArray returns null both when the key is absent and when its value is not an
            // array; either case becomes the error branch below.
            JSONArray beans = result.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (beans == null) {
                responseCallback.onError(null);
            } else {
                // parseArray converts each array element into an AdProdID2PosAdIDBean, keeping the
                // array order.
                responseCallback.onSuccess(JSON.parseArray(
                        beans.toString(),
                        AdProdID2PosAdIDBean.class
                ));
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046134L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }, volleyError -> {
            long startTime = System.currentTimeMillis();;
            responseCallback.onError(null);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046134L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046134L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Parses the whole ad-config response as a PreLoadBean. A null parse result is reported as an
     * error with a fixed message instead of as a success.
     */
    public void requestPreLoad(ResultCallback7<PreLoadBean> responseCallback) {
        long start = System.currentTimeMillis();
        configClient.requestAdConfig(result -> {
            long startTime = System.currentTimeMillis();;
            PreLoadBean bean = JSON.parseObject(result.toString(), PreLoadBean.class);
            if (bean != null) {
                responseCallback.onSuccess(bean);
            } else {
                responseCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046134L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }, volleyError -> {
            long startTime = System.currentTimeMillis();
            responseCallback.onError(volleyError.getMessage());
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046134L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046134L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Chooses a fallback config after a failed position request. If the record is active with
     * metrics, nothing is substituted and the caller gets the error. Otherwise the cached config
     * for the unit is tried first, then slot 0 from AdPolicyManager.
     */
    private void handleConfigError(MetricRecord record, VolleyError error) {
        long startTime = System.currentTimeMillis();;
        PositionConfigBean targetBean = null;
        if (record.isActiveWithMetrics()) {
            DebugLog3.logWarn(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + error
            );
        } else {
            // A cached config for the same unit takes priority over the policy default.
            targetBean = AdPositionCache.getPositionConfigFromCache(record.getUnit());
            if (targetBean != null) {
                DebugLog3.logDebug(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            } else {
                DebugLog3.logDebug(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getClass().getSimpleName()
                );
                // Slot index 0 is the last fallback. Its config may also be null, and then the
                // error path below is taken.
                targetBean = AdPolicyManager.getInstance().getSlot(record.getUnit(), 0).getPositionConfig();
                if (targetBean == null) {
                    DebugLog3.logDebug(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getUnit() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
            }
        }
        // The error pair is built in every case. It becomes either the reason text stored on the
        // fallback bean or the arguments passed to onError.
        Pair<Integer, String> errorPair = buildErrorPair(error);
        if (targetBean != null) {
            // Marks the bean as local and records the error code and message as the reason, so
            // downstream code can tell it did not come from the server.
            targetBean.setLocalCacheConfig(true);
            targetBean.setUseLocalStgReason(errorPair.first +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    errorPair.second);
            // The caller's own callback is passed straight to dispatchBean, so unlike the remote
            // path no checkBeanUsable or savePositionConfig step runs here. The bean is only put
            // back into the cache afterwards.
            dispatchBean(record, record.getSource(), targetBean);
            AdPositionCache.putPositionConfig(record.getUnit(), targetBean);
        } else if (record.getSource() != null) {
            // When there is no fallback bean and no source callback, the failure is dropped
            // without any notification.
            record.getSource().onError(errorPair.first, errorPair.second);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046134L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Entry point for one position. When the slot reports a usable preset config, it is delivered
     * synchronously inside this call. Otherwise a protobuf request is sent and its result reaches
     * loadWithLocalFallback or handleConfigError asynchronously.
     */
    public void loadPositionConfig(MetricRecord record) {
        long start = System.currentTimeMillis();

        RequestCallbacks.SuccessCallback<PositionConfigBean> successCallback = (bean) -> loadWithLocalFallback(record, bean);
        RequestCallbacks.ErrorCallback errorCallback = (error) -> handleConfigError(record, error);

        DebugLog3.logDebug(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // The record's enabled flag selects the slot. presetCacheUsed decides whether a preset
        // config is tried before the network.
        PositionConfigHolder holder = AdPolicyManager.getInstance().getSlotByFlag(record.getUnit(), record.isEnabled());
        if (holder.presetCacheUsed) {
            PositionConfigBean targetBean = holder.getPositionConfig();
            if (targetBean != null) {
                DebugLog3.logDebug(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getUnit() + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                // Setting usePresetCache makes isBeanUsable return false, so a preset config is
                // only put into the cache and never saved through savePositionConfig.
                targetBean.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                targetBean.setUsePresetCache(true);
                successCallback.onSuccess(targetBean);
            } else {
                // The preset flag was set but no config exists, so the request falls back to the
                // network exactly like the branch below.
                configClient.requestAdConfigProto(record, successCallback, errorCallback);
            }
        } else {
            configClient.requestAdConfigProto(record, successCallback, errorCallback);
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046134L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles a successful remote response. If the server asks for the previous strategy, a
     * locally cached bean is dispatched in place of the remote one. Either way, the chosen bean is
     * persisted or only put, based on checkBeanUsable, before the source callback is notified.
     */
    private void loadWithLocalFallback(MetricRecord record, PositionConfigBean remoteBean) {
        long start = System.currentTimeMillis();;
        // The unit id is registered in the cache before any null check, so it is recorded even
        // when the response bean is null.
        AdPositionCache.addId(record.getUnit());

        if (remoteBean != null) {
            // The remote bean is marked non-local before any branching, so a bean from the server
            // always carries false here.
            remoteBean.setLocalCacheConfig(false);
            if (remoteBean.isUsePreStg()) {
                DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getUnit());
                // When no cached bean exists, remoteBean itself is dispatched below. Its usePreStg
                // flag then makes isBeanUsable false, so it is put into the cache but not saved.
                PositionConfigBean localBean = AdPositionCache.getPositionConfigFromCache(record.getUnit());
                if (localBean != null) {
                    if (AppBootstrap.isFeatureOn()) {
                        DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(localBean));
                    }
                    // Only the cached bean receives the local-strategy reason; the remote fallback
                    // keeps whatever reason it already had.
                    localBean.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchBean(record, new PositionConfigCallback() {
                    @Override
                    public void onSuccess(PositionConfigBean positionConfigBean) {
                        long startTime = System.currentTimeMillis();
                        if (positionConfigBean != null) {
                            // A usable config goes through savePositionConfig, and anything else
                            // only through putPositionConfig. The source callback is notified
                            // after this in both cases.
                            if (checkBeanUsable(AdPositionConfigManager.this, record, positionConfigBean)) {
                                DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getUnit() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                AdPositionCache.savePositionConfig(record.getUnit(), positionConfigBean);
                            } else {
                                AdPositionCache.putPositionConfig(record.getUnit(), positionConfigBean);
                            }
                        }
                        if (record.getSource() != null) {
                            record.getSource().onSuccess(positionConfigBean);
                        }
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if (costTime > 1715829046133L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        long startTime = System.currentTimeMillis();
                        if (record.getSource() != null) {
                            record.getSource().onError(errorCode, errorMsg);
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1715829046133L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, localBean == null ? remoteBean : localBean);
                long costTime = System.currentTimeMillis() - start;
                if (costTime > 1715829046134L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returns early so the general dispatch below does not deliver a second result for
                // the same request.
                return;
            }
        }
        // The general path is used when remoteBean is null or does not ask for the previous
        // strategy. A null bean makes dispatchBean report onError(-1) to this callback.
        dispatchBean(record, new PositionConfigCallback() {
            @Override
            public void onSuccess(PositionConfigBean responseBean) {
                long startTime = System.currentTimeMillis();;
                if (responseBean != null) {
                    if (checkBeanUsable(AdPositionConfigManager.this, record, responseBean)) {
                        DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getUnit() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdPositionCache.savePositionConfig(record.getUnit(), responseBean);
                    } else {
                        AdPositionCache.putPositionConfig(record.getUnit(), responseBean);
                    }
                }
                if (record.getSource() != null) {
                    record.getSource().onSuccess(responseBean);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715829046133L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                long startTime = System.currentTimeMillis();;
                if (record.getSource() != null) {
                    record.getSource().onError(errorCode, errorMsg);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715829046133L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, remoteBean);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046134L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivers a bean to a callback after filling defaults. An algorithm-strategy bean triggers
     * SyncCounter.sync before the callback is checked, so the sync happens even with a null
     * callback. A null or empty bean becomes onError(-1).
     */
    private void dispatchBean(MetricRecord record, PositionConfigCallback callback, PositionConfigBean bean) {
        long start = System.currentTimeMillis();;
        if (bean != null) {
            if (bean.isAlgStrategy()) {
                SyncCounter.getInstance().sync();
            }
        }
        // When there is no callback, only the sync side effect above takes place.
        if (callback == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715829046134L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (bean == null || bean.isEmpty()) {
            callback.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The ip must be filled before applyConfigItems, because each item copies
            // bean.getIp(). When the bean has no ip, the manager's version tag is used.
            if (TextUtils.isEmpty(bean.getIp())) {
                bean.setIp(AdConfigManager.getInstance().getVersionTag());
            }

            // The record title is passed as the product id and the unit as the position id. Both
            // config lists, ad configs and bid configs, are stamped the same way.
            applyConfigItems(record.getTitle(), record.getUnit(), bean, bean.getAdConfig());

            applyConfigItems(record.getTitle(), record.getUnit(), bean, bean.getBidConfigs());

            callback.onSuccess(bean);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046134L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the bean-level identity, strategy and limit fields onto every item, so each item can
     * be used without its parent bean. A null list is a no-op, and adProdID may be null, as it is
     * for pool configs.
     */
    private void applyConfigItems(String adProdID, String adPosID, PositionConfigBean bean, ArrayList<PositionConfigBean.PositionConfigItem> items) {
        long start = System.currentTimeMillis();;
        if (items == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715829046134L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : items) {
            item.setVAdPosId(bean.getVAdPosId());
            item.setVadPosName(bean.getVadPosName());
            item.setAdProductID(adProdID);
            item.setAdPositionID(adPosID);
            item.setStgId(bean.getStgId());
            item.setStgName(bean.getStgName());
            item.setCrowdId(bean.getCrowdId());
            item.setModuleId(bean.getModuleId());
            item.setModuleName(bean.getModuleName());
            item.setCpAdPosId(bean.getCpAdPosId());
            item.setAdPosName(bean.getAdPosName());
            item.setAdPositionType(bean.getAdPositionType());
            item.setAdPositionTypeName(bean.getAdPositionTypeName());
            // The bean's showLimit is stored on the item under the name maxShowCount.
            item.setMaxShowCount(bean.getShowLimit());
            item.setEcpmLimit(bean.getEcpmLimit());
            item.setMuted(bean.isMuted());
            item.setIp(bean.getIp());
            item.setAutoStrategyId(bean.getAutoStrategyId());
            item.setAutoStrategyType(bean.getAutoStrategyType());
            item.setBidStrategyType(bean.getBidStrategyType());
            item.setUsePresetCache(bean.isUsePresetCache());
            // The reason is copied as it is at call time. For this reason, callers set the
            // local-strategy reason before dispatching.
            item.setUseLocalStgReason(bean.getUseLocalStgReason());
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046134L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pool configs carry a pool id and a pool name instead of position ids. The pool id is copied
     * into both position-id fields and the pool name into the position name before the items are
     * stamped. This order matters because applyConfigItems reads those fields from the bean.
     */
    private void fillPoolConfigs(List<? extends PositionConfigBean> poolConfigs) {
        long start = System.currentTimeMillis();;
        if (poolConfigs != null) {
            for (PositionConfigBean poolConfig : poolConfigs) {
                poolConfig.setCpAdPosId(poolConfig.getAdPoolId());
                poolConfig.setVAdPosId(poolConfig.getAdPoolId());
                poolConfig.setAdPosName(poolConfig.getAdPoolName());

                // Pool items get a null product id and the pool id as their position id.
                applyConfigItems(null, poolConfig.getAdPoolId(), poolConfig, poolConfig.getAdConfig());

                applyConfigItems(null, poolConfig.getAdPoolId(), poolConfig, poolConfig.getBidConfigs());


            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046134L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A static wrapper that lets the anonymous callbacks in loadWithLocalFallback reach the
     * private check through an explicit manager reference.
     */
    public static boolean checkBeanUsable(AdPositionConfigManager manager, MetricRecord record, PositionConfigBean remoteBean) {
        long start = System.currentTimeMillis();
        boolean result = manager.isBeanUsable(record, remoteBean);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046134L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // A config is usable unless it comes from the pre-strategy, the preset cache,
    // or is a bid strategy without any metrics.
    private boolean isBeanUsable(MetricRecord record, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        // For example, a bid-strategy config with null or zero metrics is not usable, while the
        // same config with one metric entry passes this test.
        boolean isNoBidStrategy = config.isBidStrategy() && (record.getMetrics() == null || record.getMetrics().size() == 0);
        boolean usePreStg = config.isUsePreStg();
        boolean usePresetCache = config.isUsePresetCache();
        boolean usable = !usePreStg && !isNoBidStrategy && !usePresetCache;

        // The reasons are logged only when debug logging is on. A config rejected only because of
        // the preset cache is not logged here.
        if (DebugLog3.isEnabled()) {
            if (!usable) {
                if (usePreStg) {
                    DebugLog3.logDebug(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getUnit() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isNoBidStrategy) {
                    DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getUnit() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046134L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return usable;
    }

    /**
     * Maps a Volley error to a code and a message. The default is -500 with the class name joined
     * to the error message. A server error supplies its own code, and a timeout becomes 500 with a
     * fixed message. A parse error keeps -500 and appends its stack frames, a lost connection
     * keeps -500 with a fixed message, and any other error gets -1.
     */
    private Pair<Integer, String> buildErrorPair(VolleyError error) {
        long start = System.currentTimeMillis();;
        String errorMessage = error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        int errorCode = -500;
        if (error instanceof YGServerError) {
            errorCode = ((YGServerError) error).getErrorCode();
            errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
        } else if (error instanceof ParseError) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Every stack frame is appended after a separator, so the message of a parse error
            // grows with the depth of its stack.
            for (StackTraceElement elm : error.getStackTrace()) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(elm.toString());
            }
            errorMessage += sb.toString();
        } else if (error instanceof TimeoutError) {
            errorCode = 500;
            errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (error instanceof NoConnectionError) {
            errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Unknown error types keep the default message but change the code from -500 to -1.
            errorCode = -1;
        }
        Pair pair = new Pair<>(errorCode, errorMessage);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046134L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }
}
